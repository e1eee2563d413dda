// Stand-in for the com.apk.channel channel reader (not served): the build's channel from the manifest or the APK.
package com.apk.channel.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ChannelHelper {

    private static final String APK_ENTRY = "META-INF/channel_";

    private ChannelHelper() {
    }

    /**
     * The application meta-data "CHANNEL" if set, else the name of a "META-INF/channel_&lt;name&gt;" entry of the
     * installed APK, else defaultChannel.
     */
    public static String readChannel(Context context, String defaultChannel) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
            try (ZipFile apk = new ZipFile(info.sourceDir)) {
                Enumeration<? extends ZipEntry> entries = apk.entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    if (name.startsWith(APK_ENTRY) && name.length() > APK_ENTRY.length()) {
                        return name.substring(APK_ENTRY.length());
                    }
                }
            }
        } catch (Exception e) {
            // no package info or no readable APK: the default applies
        }
        return defaultChannel;
    }
}
