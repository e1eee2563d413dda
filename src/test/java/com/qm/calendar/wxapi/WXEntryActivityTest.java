package com.qm.calendar.wxapi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J17: WeChat's answers reach the manifest's WXEntryActivity through the served SDK. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** A login answer closes the screen; any other answer goes to the umeng base, which closes it too. */
    @Test
    public void aLoginAnswerClosesTheScreenAndAShareAnswerGoesToTheBase() {
        SendAuth.Resp login = new SendAuth.Resp();
        login.code = "auth-code";
        assertTrue(answer(login).isFinishing());
        assertTrue(answer(new SendMessageToWX.Resp()).isFinishing());
    }

    /** The intent WeChat sends to the app's .wxapi.WXEntryActivity, signed with the SDK's checksum. */
    private static WXEntryActivity answer(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.flags = -1;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }
}
