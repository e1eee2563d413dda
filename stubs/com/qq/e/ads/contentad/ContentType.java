// Stand-in for the GDT content SDK's article kind (not served).
package com.qq.e.ads.contentad;

public enum ContentType {
    ARTICLE, VIDEO
}
