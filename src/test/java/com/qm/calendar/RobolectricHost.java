package com.qm.calendar;

import com.facebook.imagepipeline.memory.NativeMemoryChunk;
import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.util.Map;
import java.util.TreeMap;

/**
 * The host's part under Robolectric, before the application is created: Robolectric gives the app no native-library
 * folder, which Fresco's SoLoader reads at start, and the JVM loads no Android native library; SoLoader's test mode
 * stands for the device's loader, and {@link NativeMemory} for the native memory of Fresco's image pipeline.
 */
public class RobolectricHost implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        SoLoader.setInTestMode();
    }

    /** Fresco's native memory chunks (libimagepipeline) on the Java heap; addresses are offsets into the blocks. */
    @Implements(NativeMemoryChunk.class)
    public static class NativeMemory {
        private static final TreeMap<Long, byte[]> blocks = new TreeMap<>();
        private static long next = 1 << 16;

        @Implementation
        protected static synchronized long nativeAllocate(int size) {
            long address = next;
            next += size + 16;
            blocks.put(address, new byte[size]);
            return address;
        }

        @Implementation
        protected static synchronized void nativeFree(long address) {
            blocks.remove(address);
        }

        @Implementation
        protected static synchronized void nativeCopyToByteArray(long address, byte[] array, int offset, int count) {
            Map.Entry<Long, byte[]> block = blocks.floorEntry(address);
            System.arraycopy(block.getValue(), (int) (address - block.getKey()), array, offset, count);
        }

        @Implementation
        protected static synchronized void nativeCopyFromByteArray(long address, byte[] array, int offset, int count) {
            Map.Entry<Long, byte[]> block = blocks.floorEntry(address);
            System.arraycopy(array, offset, block.getValue(), (int) (address - block.getKey()), count);
        }

        @Implementation
        protected static synchronized void nativeMemcpy(long target, long source, int count) {
            Map.Entry<Long, byte[]> from = blocks.floorEntry(source);
            Map.Entry<Long, byte[]> to = blocks.floorEntry(target);
            System.arraycopy(from.getValue(), (int) (source - from.getKey()), to.getValue(), (int) (target - to.getKey()), count);
        }

        @Implementation
        protected static synchronized byte nativeReadByte(long address) {
            Map.Entry<Long, byte[]> block = blocks.floorEntry(address);
            return block.getValue()[(int) (address - block.getKey())];
        }
    }
}
