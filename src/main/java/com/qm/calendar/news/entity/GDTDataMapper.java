/*
 * Converts a list of ad-SDK content items into NewsSummaryEntity rows for a news channel.
 * mappingDataList walks the list and sends ad items and information-feed items to the matching
 * overload by their reported type. Each overload picks a layout id and builds an entity. Each
 * non-null mapped item is also stored in the shared map under its generated doc id, so whoever
 * supplied the map can later find the SDK object behind a row.
 */
package com.qm.calendar.news.entity;

import android.support.annotation.NonNull;
import android.text.TextUtils;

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
 * 把GDTDataData映射到NewsSummaryEntity
 */

public class GDTDataMapper {
    /**
     * Supplied by the caller and filled with docid-to-SDK-object entries; a repeated docid
     * overwrites the earlier entry.
     */
    private Map<String, ContentAdData> dataMap;

    public GDTDataMapper(@NonNull Map<String, ContentAdData> dataMap) {
        this.dataMap = dataMap;
    }

    /**
     * Ad items use the layout order one big image (4), then three or more images (3), then icon
     * only (2), else no image (1). A null item yields NewsSummaryEntity.empty() and is not
     * recorded in the map.
     */
    private NewsSummaryEntity mappingData(int channelId, int index, NativeMediaADData data) {

        NewsSummaryEntity newsSummaryEntity;
        if (data != null) {
            // Plain string concatenation of channel and position, e.g. channel 7 and index 3 give
            // "GDT_73".
            String docid = "GDT_" + channelId + index;
            // 匹配布局样式
            int layoutId = 3;

            if (!TextUtils.isEmpty(data.getImgUrl())) {
                layoutId = 4;
            } else if (data.getImgList() != null && data.getImgList().size() >= 3) {
                layoutId = 3;
            } else if (!TextUtils.isEmpty(data.getIconUrl())) {
                layoutId = 2;
            } else {
                // 无图
                layoutId = 1;
            }

            newsSummaryEntity = new NewsSummaryEntity(docid, 1,
                    data.getTitle(), data.getDesc(), data.getImgUrl(), data.getIconUrl(), data.getImgList(),
                    layoutId);

            dataMap.put(docid, data);
        } else {
            newsSummaryEntity = NewsSummaryEntity.empty();
        }

        return newsSummaryEntity;
    }

    private NewsSummaryEntity mappingData(int channelId, int index, ContentData data) {
        NewsSummaryEntity newsSummaryEntity;
        if (data != null) {
            String docid = "GDT_" + channelId + index;
            // 匹配类型
            int type;
            // Content type maps ARTICLE to 1, VIDEO to 2 and anything else to 0.
            if (data.getContentType() == ContentType.ARTICLE) {
                type = 1;
            } else if (data.getContentType() == ContentType.VIDEO) {
                type = 2;
            } else {
                type = 0;
            }

            // 匹配布局样式
            int layoutId = 1;
            List<String> images = data.getImages();
            // A null or empty image list keeps layout 1. One or two images give 4 when flagged
            // big-picture and 2 otherwise, and three or more give 3; e.g. two images with isBigPic
            // false give 2.
            if (images != null) {
                int size = images.size();
                if(size >= 1 && size < 3) {
                    layoutId = data.isBigPic() ? 4 : 2;
                } else if(size >= 3) {
                    layoutId = 3;
                }
            }

            String ts = "";
            // Post time is in seconds and is scaled to milliseconds; zero or negative leaves the
            // timestamp empty.
            if (data.getPostTime() > 0) {
                ts = AppUtils.formatRelativeTime(data.getPostTime() * 1000L);
            }

            // 映射数据
            newsSummaryEntity = new NewsSummaryEntity(docid, 1,
                    data.getTitle(), type, data.getImages(), data.isBigPic(), data.getcommentNum(),
                    ts, data.getFrom(), layoutId);

            dataMap.put(docid, data);
        } else {
            newsSummaryEntity = NewsSummaryEntity.empty();
        }

        return newsSummaryEntity;
    }

    /**
     * Returns an empty list for null or empty input. Items of any other type are skipped, so the
     * result can be shorter than the input, while the index passed on is still the item's position
     * in the original list.
     */
    public List<NewsSummaryEntity> mappingDataList(int channelId, List<ContentAdData> adDataList) {
        List<NewsSummaryEntity> newsSummaryList = new ArrayList<>();

        if (adDataList != null && adDataList.size() > 0) {
            int size = adDataList.size();

            for (int i = 0; i < size; i++) {
                ContentAdData adData = adDataList.get(i);

                if (adData.getType() == ContentAdType.AD) {
                    // 如果是广告类型
                    NewsSummaryEntity newsSummaryEntity = mappingData(channelId, i, (NativeMediaADData) adData);
                    newsSummaryList.add(newsSummaryEntity);
                } else if (adData.getType() == ContentAdType.INFORMATION) {
                    // 如果是广点通信息流类型
                    NewsSummaryEntity newsSummaryEntity = mappingData(channelId, i, (ContentData) adData);
                    newsSummaryList.add(newsSummaryEntity);
                }
            }
        }

        return newsSummaryList;
    }
}
