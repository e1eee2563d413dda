/*
 * Turns a page of GDT SDK feed objects into NewsSummaryEntity rows and records each mapped SDK
 * object in a caller-supplied map under the new row's id. mappingDataList sends each item, by its
 * type, to the ad or the content overload. That overload builds the id from page and list
 * position, picks newsType and viewHolderType, and fills the map. Items of any other type are
 * dropped, and a null object yields empty() with no map entry.
 */
package com.qm.calendar.news.model;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qm.calendar.news.entity.NewsSummaryEntity;
import com.qm.calendar.support.AppUtils;
import com.qq.e.ads.ContentAdType;
import com.qq.e.ads.contentad.ContentAdData;
import com.qq.e.ads.contentad.ContentData;
import com.qq.e.ads.contentad.ContentType;
import com.qq.e.ads.nativ.NativeMediaADData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 广点通数据转换器
 */
public class GDTDataMapper {

    /**
     * Map owned by the caller and written through by reference. NewsListRepository passes the same
     * map that reportExposure and reportClick read, so mapping is what makes items exposable and
     * clickable.
     */
    private Map<String, ContentAdData> dataMap = null;

    public GDTDataMapper(@NonNull Map<String, ContentAdData> map) {
        this.dataMap = map;
    }

    /**
     * For ads, the first match sets viewHolderType: a main image URL gives 4, otherwise at least
     * three list images give 3, an icon URL gives 2, and anything else gives 1. For example, no
     * image URL, two list images and an icon give 2.
     */
    private NewsSummaryEntity mappingData(int page, int position, NativeMediaADData data) {
        NewsSummaryEntity entity = null;
        if (data != null) {
            String newsId = NewsSummaryEntity.NEWS_FROM_GDT_ID + page + "_" + position; // 广点通编号ID 保证唯一性

            entity = new NewsSummaryEntity(newsId, NewsSummaryEntity.NEWS_FROM_SOURCE_GDT, data.getTitle(), data.getDesc(), data.getImgUrl(), data.getIconUrl(), data.getImgList(), 0);

            if (!TextUtils.isEmpty(data.getImgUrl())) {
                entity.setViewHolderType(4);
            } else if (data.getImgList() != null && data.getImgList().size() >= 3) {
                entity.setViewHolderType(3);
            } else if (!TextUtils.isEmpty(data.getIconUrl())) {
                entity.setViewHolderType(2);
            } else {
                entity.setViewHolderType(1);
            }

            // put replaces any earlier entry, so mapping the same page and position again points
            // the id at the newer SDK object.
            dataMap.put(newsId, data);
        } else {
            entity = NewsSummaryEntity.empty();
        }

        return entity;
    }

    /**
     * For content, newsType is 1 for ARTICLE, 2 for VIDEO and 0 otherwise. viewHolderType is 1
     * when images are null or empty, 4 or 2 for one or two images depending on isBigPic, and 3 for
     * three or more. For example, two images with isBigPic false give 2.
     */
    private NewsSummaryEntity mappingData(int page, int position, ContentData data) {
        NewsSummaryEntity entity = null;

        if (data != null) {
            String newsId = NewsSummaryEntity.NEWS_FROM_GDT_ID + page + "_" + position; // 广点通编号ID 保证唯一性
            int newsType = 0;
            if (data.getContentType() == ContentType.ARTICLE) {
                newsType = 1;
            } else if (data.getContentType() == ContentType.VIDEO) {
                newsType = 2;
            }

            int viewHolderType = 1;
            List<String> images = data.getImages();
            if (images != null) {
                int size = images.size();
                if (size >= 1 && size < 3) {
                    viewHolderType = data.isBigPic() ? 4 : 2;
                } else if (size >= 3) {
                    viewHolderType = 3;
                }
            }

            String elapseTime = "";
            // A postTime of 0 or less keeps elapseTime empty. Otherwise postTime is multiplied by
            // 1000 before formatting, so 1500 becomes 1500000.
            if (data.getPostTime() > 0) {
                elapseTime = AppUtils.formatRelativeTime(data.getPostTime() * 1000);
            }

            entity = new NewsSummaryEntity(newsId, NewsSummaryEntity.NEWS_FROM_SOURCE_GDT, data.getTitle(), newsType, data.getImages(), data.isBigPic(),
                    data.getcommentNum(), elapseTime, data.getFrom(), viewHolderType);

            dataMap.put(newsId, data);
        } else {
            entity = NewsSummaryEntity.empty();
        }

        return entity;
    }

    /**
     * A null or empty input returns a new empty list.
     */
    public List<NewsSummaryEntity> mappingDataList(int page, List<ContentAdData> data) {
        List<NewsSummaryEntity> list = new ArrayList<>();
        if (data != null && data.size() > 0) {
            int size = data.size();
            // i is the index in the input list, not in the output, so skipped items leave gaps: on
            // page 2, the types AD, INFORMATION, other, AD give ids GDT_2_0, GDT_2_1 and GDT_2_3.
            for (int i = 0; i < size; i++) {
                ContentAdData contentAdData = data.get(i);

                if (contentAdData.getType() == ContentAdType.AD) { // 广告
                    list.add(mappingData(page, i, (NativeMediaADData) contentAdData));
                } else if (contentAdData.getType() == ContentAdType.INFORMATION) { // 内容
                    list.add(mappingData(page, i, (ContentData) contentAdData));
                }
            }
        }

        return list;
    }

}
