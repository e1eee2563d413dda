// Stand-in for the GDT SDK's native ad (not served); ContentAD fills it from the stand-in server's item JSON.
package com.qq.e.ads.nativ;

import android.view.View;

import com.qq.e.ads.ContentAdType;
import com.qq.e.ads.contentad.ContentAD;
import com.qq.e.ads.contentad.ContentAdData;

import java.util.List;

public class NativeMediaADData implements ContentAdData {

    /** The field names are the item's JSON keys. */
    private String title;
    private String desc;
    private String img_url;
    private String icon_url;
    private List<String> img_list;

    @Override
    public ContentAdType getType() {
        return ContentAdType.AD;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return img_url;
    }

    public String getIconUrl() {
        return icon_url;
    }

    public List<String> getImgList() {
        return img_list;
    }

    public void onExposured(View view) {
        ContentAD.REPORTS.add("exposure:" + title);
    }

    /** Recorded only: the stand-in has no landing page to open. */
    public void onClicked(View view) {
        ContentAD.REPORTS.add("click:" + title);
    }
}
