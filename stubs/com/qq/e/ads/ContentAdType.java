// Stand-in for the GDT content SDK's item kind (not served).
package com.qq.e.ads;

public enum ContentAdType {
    AD, INFORMATION
}
