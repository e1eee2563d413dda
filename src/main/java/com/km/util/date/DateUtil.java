package com.km.util.date;

import java.util.Calendar;
import java.util.TimeZone;

public class DateUtil {

    /**
     * Calendar days from the day of fromMillis to the day of toMillis in the local time zone,
     * negative when to is earlier; a day of a daylight-saving change counts as one day.
     */
    public static int daysBetween(long fromMillis, long toMillis) {
        return (int) (epochDay(toMillis) - epochDay(fromMillis));
    }

    private static long epochDay(long millis) {
        Calendar local = Calendar.getInstance();
        local.setTimeInMillis(millis);
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis() / (24L * 60 * 60 * 1000);
    }

    /**
     * Calendar months from the month of from to the month of to, whatever the days.
     */
    public static int monthsBetween(Calendar from, Calendar to) {
        return (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12
                + to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
    }
}
