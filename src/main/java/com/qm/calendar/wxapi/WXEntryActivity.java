/*
 * Receives WeChat SDK callbacks through the Umeng callback activity, closing at once on login
 * authorisation responses and passing all other responses to the parent.
 */
package com.qm.calendar.wxapi;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {

        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        try {
            // SendAuth responses are never passed to super.onResp, so the parent does not process
            // them.
            if (baseResp instanceof SendAuth.Resp) {
                finish();
            } else {
                super.onResp(baseResp);
            }
        } catch (Exception e) {

        }
    }
}
