/*
 * Holds three data sets parsed from raw JSON resources: holidays, almanac day entries and a
 * key-to-text translation table. loadAll reads them in that order and must run before the getters,
 * which see null fields until then. getDayInfo turns a month and day cyclical value into a
 * four-digit key and returns the pair of texts stored under it.
 */
package com.qm.calendar.support;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qm.calendar.R;
import com.qm.calendar.home.entity.HolidayEntity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CalendarData {
    private JSONObject huangliJson;
    private JSONObject translations;
    private List<HolidayEntity> holidays;

    private void loadTranslations(Context context) {
        String translationsStr = AppUtils.readRawResource(context, R.raw.huanglitrans);
        translations = new JSONObject();
        try {
            JSONArray array = new JSONArray(translationsStr);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                // Flattens an array of {key, value} objects into one lookup object. A repeated key
                // keeps its last value, and a parse failure keeps the pairs read before it.
                translations.put(obj.getString("key"), obj.getString("value"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadHolidays(Context context) {
        String holidayStr = AppUtils.readRawResource(context, R.raw.holiday);
        // Malformed holiday JSON makes Gson throw, and nothing catches it, so loadAll stops before
        // loading the other two sets.
        holidays = new Gson().fromJson(holidayStr, new TypeToken<List<HolidayEntity>>() {
        }.getType());
    }

    public String getTranslation(String key) {
        String result = "";
        try {
            // A missing key returns the empty string.
            result = translations.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public List<HolidayEntity> getHolidays() {
        return holidays;
    }

    public void loadAll(Context context) {
        loadHolidays(context);
        loadHuangli(context);
        loadTranslations(context);
    }

    public String[] getDayInfo(int monthCyclical, int dayCyclical) {
        int dayIndex = HuangliUtil.getYiJiGroup(monthCyclical, dayCyclical);
        // Four-digit key dayIndex*100 + dayCyclical%60; e.g. dayIndex 3, day 125 gives 305,
        // formatted "0305".
        String index = String.format("%04d", dayIndex * 100 + dayCyclical % 60);
        return parseDayInfo(index);
    }

    public void loadHuangli(Context context) {
        // Only this loader skips work when its data is already loaded; the other two re-read their
        // resource on every call.
        if (huangliJson == null) {
            String huangliJsonString = AppUtils.readRawResource(context, R.raw.huangli);
            try {
                huangliJson = new JSONObject(huangliJsonString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String[] parseDayInfo(String index) {
        String[] result;
        try {
            JSONObject info = huangliJson.getJSONObject(index);
            String y = info.getString("Y").trim();
            String j = info.getString("J").trim();
            // Index 0 comes from Y and index 1 from J; each is trimmed and replaced by the
            // fallback text when blank.
            result = new String[]{TextUtils.isEmpty(y) ? "无" : y, TextUtils.isEmpty(j) ? "无" : j};
        } catch (Exception e) {
            e.printStackTrace();
            // A missing key, a missing field or an unloaded table all end here, with the fallback
            // text in both slots.
            result = new String[]{"无", "无"};
        }
        return result;
    }
}
