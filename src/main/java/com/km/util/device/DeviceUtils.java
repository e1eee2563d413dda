/*
 * Reads device facts, each as a String: the Wi-Fi MAC address, build brand, model and release, a
 * random id, and a device id. Reads that can throw are caught, so a failure ends in an empty
 * string. getDeviceId falls back to getAndroidId when telephony gives nothing.
 */
package com.km.util.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

/**
 * Device facts for request parameters. None returns null: what cannot be read gives "".
 */
public class DeviceUtils {

    /**
     * The wlan0 hardware address as "aa:bb:cc:dd:ee:ff".
     */
    public static String getMacAddress() {
        try {
            // Only an interface named wlan0, in any case, that has a hardware address counts, and
            // the first such interface returns.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (!"wlan0".equalsIgnoreCase(nif.getName()) || mac == null) {
                    continue;
                }
                StringBuilder text = new StringBuilder();
                for (byte b : mac) {
                    // Each byte becomes two lower-case hex digits, with a colon before all but the
                    // first; bytes 0x0a and 0xff give "0a:ff".
                    text.append(text.length() == 0 ? "" : ":").append(String.format("%02x", b & 0xff));
                }
                return text.toString();
            }
        } catch (Exception ignored) {
        }
        // Reached when no wlan0 address is found or when any exception is thrown while listing
        // interfaces.
        return "";
    }

    public static String getBrand() {
        return orEmpty(Build.BRAND);
    }

    public static String getModel() {
        return orEmpty(Build.MODEL);
    }

    public static String getSystemVersion() {
        return orEmpty(Build.VERSION.RELEASE);
    }

    /**
     * A new random id; the caller keeps it.
     */
    public static String getUuid(Context context) {
        // Each call makes a new random version-4 UUID, and nothing is stored here.
        return UUID.randomUUID().toString();
    }

    /**
     * The telephony device id, or the Android id where it cannot be read.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context) {
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // Without the phone-state permission this can throw SecurityException, which is
                // caught so the Android id is used instead.
                id = tm.getDeviceId();
            }
        } catch (Exception ignored) {
        }
        // Both null and empty ids fall back.
        return TextUtils.isEmpty(id) ? getAndroidId(context) : id;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        try {
            return orEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Build fields can be null; this turns them into "".
     */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
