// Stand-in for the GDT content SDK's article (not served); ContentAD fills it from the stand-in server's item JSON.
package com.qq.e.ads.contentad;

import android.view.View;

import com.qq.e.ads.ContentAdType;

import java.util.List;

public class ContentData implements ContentAdData {

    /** The field names are the item's JSON keys. */
    private String title;
    private String from;
    private ContentType content_type;
    private List<String> images;
    private boolean big_pic;
    private int comments;
    private long post_time;

    @Override
    public ContentAdType getType() {
        return ContentAdType.INFORMATION;
    }

    public ContentType getContentType() {
        return content_type;
    }

    public List<String> getImages() {
        return images;
    }

    public boolean isBigPic() {
        return big_pic;
    }

    /** Seconds since the epoch. */
    public long getPostTime() {
        return post_time;
    }

    public String getTitle() {
        return title;
    }

    public int getcommentNum() {
        return comments;
    }

    public String getFrom() {
        return from;
    }

    public void onExpouse(View view) {
        ContentAD.REPORTS.add("exposure:" + title);
    }

    /** Recorded only: the stand-in has no browser to open the article in. */
    public void onClick(View view) {
        ContentAD.REPORTS.add("click:" + title);
    }
}
