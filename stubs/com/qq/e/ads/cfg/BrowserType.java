// Stand-in for the GDT SDK's browser choice (not served).
package com.qq.e.ads.cfg;

public enum BrowserType {
    Inner
}
