/*
 * Plain field holder for JSON parameters carried by a schema URI: page link and title, cache mode,
 * file data, callback and package name.
 */
package com.qm.calendar.webview.schema;

import com.qm.calendar.core.entity.IBaseJsonEntity;

public class UriMatcherJson implements IBaseJsonEntity {
    public String id;
    public String type;
    public String url;
    public String title;
    public String author;
    public String image_link;

    public String chapterId;
    public String cache_mode; // WebView Cache Mode
    public String file_name;
    public String content;

    public String call_back;
    public String pkg_name;
}
