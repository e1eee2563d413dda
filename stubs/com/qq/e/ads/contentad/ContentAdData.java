// Stand-in for the GDT content SDK's feed item (not served): an article (ContentData) or an ad (NativeMediaADData).
package com.qq.e.ads.contentad;

import com.qq.e.ads.ContentAdType;

public interface ContentAdData {
    ContentAdType getType();
}
