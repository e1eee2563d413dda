/*
 * Serves the news list. It reads the ad config from the cache, maps GDT SDK pages through a
 * GDTDataMapper built on first use, and passes exposure and click reports back to the SDK objects.
 * The shared state is dataMap: the mapper fills it by row id and the report methods read it. A row
 * must therefore be mapped by getNewsListFromGDT before its reports reach the SDK; unknown ids
 * just complete. clearAdData empties the map on ON_DESTROY.
 */
package com.qm.calendar.news.model;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.text.TextUtils;
import android.view.View;

import com.qm.calendar.app.error.AppError;
import com.qm.calendar.core.data.AppDataManager;
import com.qm.calendar.core.data.BaseRepository;
import com.qm.calendar.news.NewsContract;
import com.qm.calendar.news.entity.ADConfigEntity;
import com.qm.calendar.news.entity.NewsSummaryEntity;
import com.qm.calendar.news.model.cache.NewsCache;
import com.qq.e.ads.ContentAdType;
import com.qq.e.ads.contentad.ContentAdData;
import com.qq.e.ads.contentad.ContentData;
import com.qq.e.ads.nativ.NativeMediaADData;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NewsListRepository extends BaseRepository implements NewsContract.NewsListModel {

    /**
     * Keys are row ids such as GDT_2_0. ConcurrentHashMap rejects null keys.
     */
    private Map<String, ContentAdData> dataMap = new ConcurrentHashMap<>(10); // 广点通数据MAP
    private GDTDataMapper mGDTDataMapper;

    public NewsListRepository(AppDataManager moduleManager) {
        super(moduleManager);
    }

    /**
     * Drops every SDK object on destroy. After that, exposure and click reports for old entities
     * skip the SDK callback.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void clearAdData() {
        if (dataMap != null && dataMap.size() > 0) {
            dataMap.clear();
        }
    }

    @Override
    public Completable reportExposure(View view, NewsSummaryEntity entity) {
        // The SDK call runs when the Completable is subscribed, not when it is built, so nothing
        // is reported without a subscriber. If the id is absent, or the type is neither AD nor
        // INFORMATION, it completes without calling the SDK.
        return Completable.create(emitter -> {
            if (dataMap != null && dataMap.containsKey(entity.getNewsId())) {
                ContentAdData data = dataMap.get(entity.getNewsId());

                if (data.getType() == ContentAdType.AD) {
                    ((NativeMediaADData) data).onExposured(view);
                } else if (data.getType() == ContentAdType.INFORMATION) {
                    ((ContentData) data).onExpouse(view);
                }
            }
            emitter.onComplete();
        });
    }

    @Override
    public Completable reportClick(View v, NewsSummaryEntity entity) {
        // Same lookup as reportExposure, but calls the click callback instead.
        return Completable.create(emitter -> {
            if (dataMap != null && dataMap.containsKey(entity.getNewsId())) {
                ContentAdData data = dataMap.get(entity.getNewsId());

                if (data.getType() == ContentAdType.AD) {
                    ((NativeMediaADData) data).onClicked(v);
                } else if (data.getType() == ContentAdType.INFORMATION) {
                    ((ContentData) data).onClick(v);
                }
            }
            emitter.onComplete();
        });
    }

    @Override
    public Observable<ADConfigEntity> getADConfig() {
        // Both values come from the cache, where NewsRepository.getADConfig stores them, so that
        // call must succeed first. A missing or empty value emits AppError KM_ERROR_DATA_ERROR.
        String appID  = (String) mModuleManager.getCache().get(NewsCache.NEWS_CONFIG_APPID);
        String adID  = (String) mModuleManager.getCache().get(NewsCache.NEWS_CONFIG_ADID);

        if (TextUtils.isEmpty(appID) || TextUtils.isEmpty(adID)) {
            return Observable.error(new AppError("KM_ERROR_DATA_ERROR"));
        }

        return Observable.just(new ADConfigEntity(appID, adID));
    }

    @Override
    public Observable<List<NewsSummaryEntity>> getNewsListFromGDT(int page, List<ContentAdData> data) {
        // Built on first use around this same dataMap instance, so the entries the mapper writes
        // are the ones the report methods see.
        if (mGDTDataMapper == null) {
            mGDTDataMapper = new GDTDataMapper(dataMap);
        }

        return Observable.just(mGDTDataMapper.mappingDataList(page, data));
    }
}
