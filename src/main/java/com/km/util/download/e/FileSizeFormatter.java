/*
 * Formats a byte count as text with one decimal, in SI (1000) or binary (1024) units.
 */
package com.km.util.download.e;

import java.util.Locale;

public class FileSizeFormatter {

    public static String formatSize(long bytes, boolean useSi) {
        int unit = useSi ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        // exp picks the unit power, e.g. 1536 in binary gives exp 1 and prefix Ki, so the result
        // is "1.5 KiB".
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (useSi ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (useSi ? "" : "i");
        return String.format(Locale.ENGLISH, "%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

}
