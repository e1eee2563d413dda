/*
 * Static helpers for relative-time text, reading raw resources, reporting analytics events and
 * debouncing clicks. lastClickTime is the only shared state, and isRepeatClick uses it for every
 * caller.
 */
package com.qm.calendar.support;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.statistic2345.log.Statistics;
import com.umeng.analytics.MobclickAgent;

import com.qm.calendar.core.logging.AppLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUtils {

	/**
	 * format as X minutes ago
	 */
	public static String formatRelativeTime(long timestamp) {

		String displayTime;

		// A future timestamp gives a negative count and takes the first branch.
		int seconds = (int) ((System.currentTimeMillis() - timestamp) / 1000);

        // Exactly 60 s still takes this branch; 61 s to 3599 s gives minutes, e.g. 150 s gives 2.
        // A gap of 90000 s lands in the days branch as 1.
        if (seconds <= 60) { // less than 1 minute
			displayTime = "刚刚";
		} else if (seconds >= 60 && seconds < 60 * 60) {// less than 1 hour
			int minutes = Math.max(seconds / 60, 1);
			displayTime = minutes + "分钟前";
		} else if (seconds >= 60 * 60 && seconds < 60 * 60 * 24) {// hours
			displayTime = seconds / 60 / 60 + "小时前";
		} else if (seconds >= 60 * 60 * 24 && seconds < 60 * 60 * 24 * 30) {// days
			displayTime = seconds / 60 / 60 / 24 + "天前";
		} else {
			Date date = new Date(timestamp);
			// Gaps of 30 days (2592000 s) or more show the absolute time in the device's default
			// time zone.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			displayTime = sdf.format(date);
		}

		return displayTime;
	}

	/**
	 * Lines are joined without separators and read in the default charset; on IOException the text
	 * read so far is returned.
	 */
	public static String readRawResource(Context context, int rawResId) {
		Resources res = context.getResources();
		InputStream is = res.openRawResource(rawResId);
		BufferedReader bf = new BufferedReader(new InputStreamReader(is));
		String line = "";
		StringBuilder sb = new StringBuilder();
		try {
			while ((line = bf.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				bf.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	public static void reportEvent(Context context, String event) {
		// A null context or an empty event is ignored; otherwise the event is sent to both
		// analytics SDKs.
		if (context == null || TextUtils.isEmpty(event)) {
			return;
		}

		AppLogger.logWithTag("EventStatistic", " OnClick Event ---> " + event);

		MobclickAgent.onEvent(context, event);
		Statistics.onEvent(context, event);
	}

	private static long lastClickTime;

	public static boolean isRepeatClick() {
		long time = System.currentTimeMillis();
		long sinceLastClick = time - lastClickTime;
		// A rejected click does not move lastClickTime, so the 500 ms window runs from the last
		// accepted click: clicks at 1000, 1300 and 1600 ms return false, true and false. A zero or
		// negative gap counts as a new click.
		if (0 < sinceLastClick && sinceLastClick < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
}
