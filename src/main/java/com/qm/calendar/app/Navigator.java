/*
 * Static helpers that build intents and start the app's screens, an email composer and an external
 * QR join link. Several target activities supply their own intent factories with extras; the
 * helper then sets the target class and starts it. Only sendEmail adds FLAG_ACTIVITY_NEW_TASK for
 * non-Activity contexts; the other helpers start the intent as built. The two external launches
 * report failure through an ErrorListener and a boolean result.
 */
package com.qm.calendar.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.qm.calendar.home.view.HomeActivity;
import com.qm.calendar.huangli.view.FindGoodDayActivity;
import com.qm.calendar.huangli.view.FindGoodDayResultActivity;
import com.qm.calendar.huangli.view.HuangliDetailActivity;
import com.qm.calendar.news.entity.ChannelEntity;
import com.qm.calendar.news.view.ChannelActivity;
import com.qm.calendar.setting.view.AboutUsActivity;
import com.qm.calendar.setting.view.SettingActivity;
import com.qm.calendar.support.ErrorListener;
import com.qm.calendar.update.view.UpdateVersionActivity;
import com.qm.calendar.webview.view.WebViewActivity;

public class Navigator {

    public static void startHome(Context context) {
        context.startActivity(new Intent(context, HomeActivity.class));
    }

    public static void startHuangliDetail(Context context, int year, int month, int day, boolean clickable) {
        // The factory supplies only the extras; setClass then makes the intent explicit for this
        // context.
        Intent intent = HuangliDetailActivity.createIntent(year, month, day, clickable);
        intent.setClass(context, HuangliDetailActivity.class);
        context.startActivity(intent);
    }

    public static void startChannel(Context context, ChannelEntity channelEntity) {
        Intent intent = ChannelActivity.newIntent(channelEntity);
        intent.setClass(context, ChannelActivity.class);
        context.startActivity(intent);
    }

    public static void startWebView(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // The "url" key must match the one WebViewActivity reads.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void startUpdateVersion(Context context, String version, String updateLog,
                                          String downloadUrl, String fileName, String size,
                                          String md5, boolean isForce) {
        // The factory's parameter order differs from this method's: downloadUrl, fileName,
        // updateLog and version come first. Keep the mapping when editing either side.
        Intent intent = UpdateVersionActivity.newIntent(downloadUrl, fileName, updateLog, version, size, md5, isForce);
        intent.setClass(context, UpdateVersionActivity.class);
        context.startActivity(intent);
    }

    public static void startFindGoodDayResult(Context context, String selectedDay, boolean isSolar) {
        Intent intent = FindGoodDayResultActivity.createIntent(selectedDay, isSolar);
        intent.setClass(context, FindGoodDayResultActivity.class);
        context.startActivity(intent);
    }

    public static boolean sendEmail(Context context, String email, ErrorListener listener) {
        Intent i = new Intent(Intent.ACTION_SEND);
        // Only the recipient is filled, as a one-element array in EXTRA_EMAIL.
        i.setType("plain/text");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        try {
            // Starting an activity from a non-Activity context needs a new task flag.
            if (!(context instanceof Activity)) {
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(i);

            return true;
        } catch (ActivityNotFoundException e) {
            listener.onError(e, "");
            return false;
        }
    }

    public static void startSettings(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    public static boolean openQrLink(Context context, String qrKey, ErrorListener listener) {
        boolean joinNow = true;
        Intent intent = new Intent();
        // The nested URL is percent-encoded as a query value, and qrKey is appended raw at its
        // end. It must therefore hold no characters that break that value.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + qrKey));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            joinNow = false;
            listener.onError(e, "");
        }
        return joinNow;
    }

    public static void startAboutUs(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    public static void startFindGoodDay(Context context) {
        context.startActivity(new Intent(context, FindGoodDayActivity.class));
    }

}
