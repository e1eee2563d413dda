// Stand-in for RxCache 2 (io.rx_cache2.internal.RxCache, obfuscated here; not served): its builder's persistence setup.
package c.b.a;

import java.io.File;
import java.security.InvalidParameterException;

import io.victoralbertos.jolyglot.GsonSpeaker;

public final class a_2 {

    private final File cacheDirectory;
    private final boolean useExpiredDataIfLoaderNotAvailable;
    private final GsonSpeaker jolyglot;

    private a_2(File cacheDirectory, boolean useExpiredDataIfLoaderNotAvailable, GsonSpeaker jolyglot) {
        this.cacheDirectory = cacheDirectory;
        this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
        this.jolyglot = jolyglot;
    }

    /** RxCache.Builder */
    public static final class a_3 {

        private boolean useExpiredDataIfLoaderNotAvailable;

        /** useExpiredDataIfLoaderNotAvailable */
        public a_3 a(boolean useExpired) {
            useExpiredDataIfLoaderNotAvailable = useExpired;
            return this;
        }

        /** persistence: the cache directory must exist and be writable. */
        public a_2 a(File cacheDirectory, GsonSpeaker jolyglot) {
            if (cacheDirectory == null || !cacheDirectory.isDirectory()) {
                throw new InvalidParameterException("File cache directory does not exist: " + cacheDirectory);
            }
            if (!cacheDirectory.canWrite()) {
                throw new InvalidParameterException("File cache directory is not writable: " + cacheDirectory);
            }
            if (jolyglot == null) {
                throw new InvalidParameterException("Jolyglot can not be null");
            }
            return new a_2(cacheDirectory, useExpiredDataIfLoaderNotAvailable, jolyglot);
        }
    }
}
