/*
 * Holds one news-feed row, either a content item or an ad, as public mutable fields with matching
 * getters and setters. Three constructors fill every field: one for content items blanks the
 * ad-only text and image URLs, one for ads sets isAd and blanks the content-only metadata, and one
 * takes every field as given. empty() returns an all-blank instance, which GDTDataMapper uses when
 * an SDK object is null. viewHolderType carries the layout code the mapper picks, 1 through 4.
 */
package com.qm.calendar.news.entity;

import java.util.Collections;
import java.util.List;

public class NewsSummaryEntity {
    /**
     * Prefix for ids of items mapped from the GDT SDK; the mapper appends the page number and the
     * list position, e.g. page 3, position 7 gives "GDT_3_7".
     */
    public static final String NEWS_FROM_GDT_ID = "GDT_";
    /**
     * The newsSource the mapper gives every item it maps.
     */
    public static final int NEWS_FROM_SOURCE_GDT = 1;

    public String    newsId; // 资讯ID
    public int       newsSource; // 资讯来源 1.广点通
    public String    title; // 资讯标题
    public String    desc; // 资讯描述
    public boolean   isAd; // 是否为广告
    public int       newsType; // 资讯类型 1图文 2视频
    public String    bigImageUrl; // 大图地址
    public String    smallImageUrl; // 小图地址
    /**
     * Held by reference: the constructors and setImageList store the caller's list without
     * copying, so later changes to that list show through here.
     */
    public List<String> imageList;
    /**
     * GDTDataMapper copies isBigPic for content items; the ad constructor always sets it false.
     */
    public boolean   isBigImage;
    public int       commentNum; // 评论数量
    /**
     * Relative time text from the mapper, or "" for ads and for items whose post time is not
     * positive.
     */
    public String    elapseTime;
    /**
     * Source text for content items; the ad constructor leaves it as "".
     */
    public String    newsFrom;
    /**
     * The mapper sets 1 to 4 from the images available; empty() leaves it 0.
     */
    public int       viewHolderType;

    public NewsSummaryEntity() {
    }

    /**
     * Content-item constructor: desc and both image URLs become "" and isAd false, so only
     * imageList carries pictures. GDTDataMapper uses it for ContentData.
     */
    public NewsSummaryEntity(String newsId, int newsSource, String title, int newsType, List<String> imageList,
                             boolean isBigImage, int commentNum, String elapseTime, String newsFrom,
                             int viewHolderType) {
        this.newsId = newsId;
        this.newsSource = newsSource;
        this.title = title;
        this.desc = "";
        this.isAd = false;
        this.newsType = newsType;
        this.bigImageUrl = "";
        this.smallImageUrl = "";
        this.imageList = imageList;
        this.isBigImage = isBigImage;
        this.commentNum = commentNum;
        this.elapseTime = elapseTime;
        this.newsFrom = newsFrom;
        this.viewHolderType = viewHolderType;
    }

    /**
     * Ad constructor: isAd true, newsType 0, isBigImage false, commentNum 0, and elapseTime and
     * newsFrom "". The mapper passes viewHolderType 0 here and sets the real value right after.
     */
    public NewsSummaryEntity(String newsId, int newsSource, String title, String desc, String bigImageUrl,
                             String smallImageUrl, List<String> imageList, int viewHolderType) {
        this.newsId = newsId;
        this.newsSource = newsSource;
        this.title = title;
        this.desc = desc;
        this.isAd = true;
        this.newsType = 0;
        this.bigImageUrl = bigImageUrl;
        this.smallImageUrl = smallImageUrl;
        this.imageList = imageList;
        this.isBigImage = false;
        this.commentNum = 0;
        this.elapseTime = "";
        this.newsFrom = "";
        this.viewHolderType = viewHolderType;
    }

    /**
     * Stores every argument as given, with no checks; nulls are kept as they are.
     */
    public NewsSummaryEntity(String newsId, int newsSource, String title, String desc, boolean isAd, int newsType,
                             String bigImageUrl, String smallImageUrl, List<String> imageList, boolean isBigImage,
                             int commentNum, String elapseTime, String newsFrom, int viewHolderType) {
        this.newsId = newsId;
        this.newsSource = newsSource;
        this.title = title;
        this.desc = desc;
        this.isAd = isAd;
        this.newsType = newsType;
        this.bigImageUrl = bigImageUrl;
        this.smallImageUrl = smallImageUrl;
        this.imageList = imageList;
        this.isBigImage = isBigImage;
        this.commentNum = commentNum;
        this.elapseTime = elapseTime;
        this.newsFrom = newsFrom;
        this.viewHolderType = viewHolderType;
    }

    /**
     * All strings are "", numbers 0 and flags false. The list is Collections.emptyList(), which is
     * immutable, so adding to this instance's getImageList() throws UnsupportedOperationException;
     * replace it with setImageList instead.
     */
    public static NewsSummaryEntity empty() {
        return new NewsSummaryEntity("", 0, "", "",
                false, 0, "", "",
                Collections.emptyList(), false, 0, "", "",
                0);
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getDesc() {
        return desc;
    }

    public String getElapseTime() {
        return elapseTime;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getImageList() {
        return imageList;
    }

    public String getNewsFrom() {
        return newsFrom;
    }

    public String getNewsId() {
        return newsId;
    }

    public int getNewsSource() {
        return newsSource;
    }

    public int getNewsType() {
        return newsType;
    }

    public String getSmallImageUrl() {
        return smallImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getViewHolderType() {
        return viewHolderType;
    }

    public boolean isAd() {
        return isAd;
    }

    public boolean isBigImage() {
        return isBigImage;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public void setBigImage(boolean bigImage) {
        isBigImage = bigImage;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setElapseTime(String elapseTime) {
        this.elapseTime = elapseTime;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setNewsFrom(String newsFrom) {
        this.newsFrom = newsFrom;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setNewsSource(int newsSource) {
        this.newsSource = newsSource;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public void setSmallImageUrl(String smallImageUrl) {
        this.smallImageUrl = smallImageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewHolderType(int viewHolderType) {
        this.viewHolderType = viewHolderType;
    }

    /**
     * Null fields print as null, and imageList prints through List.toString, e.g. [a, b].
     */
    @Override
    public String toString() {
        return "NewsSummaryEntity{" +
                "newsId='" + newsId + '\'' +
                ", newsSource=" + newsSource +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", isAd=" + isAd +
                ", newsType=" + newsType +
                ", bigImageUrl='" + bigImageUrl + '\'' +
                ", smallImageUrl='" + smallImageUrl + '\'' +
                ", imageList=" + imageList +
                ", isBigImage=" + isBigImage +
                ", commentNum='" + commentNum + '\'' +
                ", elapseTime='" + elapseTime + '\'' +
                ", newsFrom='" + newsFrom + '\'' +
                ", viewHolderType='" + viewHolderType + '\'' +
                "}";
    }
}
