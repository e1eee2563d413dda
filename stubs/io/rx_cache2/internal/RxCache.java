// Stand-in for RxCache 2 (not served): its builder's persistence setup.
package io.rx_cache2.internal;

import java.io.File;
import java.security.InvalidParameterException;

import io.victoralbertos.jolyglot.GsonSpeaker;

/**
 * Unlike RxCache, which builds cached providers through its using method, this stub only keeps the
 * builder's settings, so it creates no providers and caches nothing.
 */
public final class RxCache {

    private final File cacheDirectory;
    private final boolean useExpiredDataIfLoaderNotAvailable;
    private final GsonSpeaker jolyglot;

    private RxCache(File cacheDirectory, boolean useExpiredDataIfLoaderNotAvailable, GsonSpeaker jolyglot) {
        this.cacheDirectory = cacheDirectory;
        this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
        this.jolyglot = jolyglot;
    }

    public static final class Builder {

        private boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpired) {
            useExpiredDataIfLoaderNotAvailable = useExpired;
            return this;
        }

        /** The cache directory must exist and be writable. */
        public RxCache persistence(File cacheDirectory, GsonSpeaker jolyglot) {
            if (cacheDirectory == null || !cacheDirectory.isDirectory()) {
                throw new InvalidParameterException("File cache directory does not exist: " + cacheDirectory);
            }
            if (!cacheDirectory.canWrite()) {
                throw new InvalidParameterException("File cache directory is not writable: " + cacheDirectory);
            }
            if (jolyglot == null) {
                throw new InvalidParameterException("Jolyglot can not be null");
            }
            return new RxCache(cacheDirectory, useExpiredDataIfLoaderNotAvailable, jolyglot);
        }
    }
}
