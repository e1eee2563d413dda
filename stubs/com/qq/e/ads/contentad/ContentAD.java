// Stand-in for the GDT content SDK's ContentAD (not served): pages of a channel from the stand-in server
// (base URL in the system property calendar.content.url), answered on the main thread.
package com.qq.e.ads.contentad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qq.e.ads.cfg.BrowserType;
import com.qq.e.ads.nativ.NativeMediaADData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ContentAD {

    /** The exposures and clicks reported to the SDK, oldest first: "exposure:&lt;title&gt;", "click:&lt;title&gt;". */
    public static final List<String> REPORTS = Collections.synchronizedList(new ArrayList<String>());

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private final String appId;
    private final String posId;
    private final ContentADListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ContentAD(Context context, String appId, String posId, ContentADListener listener) {
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    /** Items open nothing in the stand-in, so there is no browser to choose. */
    public void setBrowserType(BrowserType browserType) {
    }

    /**
     * Asks the server for page (from 1) of the channel. The answer comes on the main thread: onContentADLoaded with
     * the page's items, or onNoContentAD with 0 for an empty page, the HTTP status for a refusal, -1 when no
     * answer could be read.
     */
    public void loadAD(int page, int channel, boolean manual) {
        String base = System.getProperty("calendar.content.url");
        HttpUrl baseUrl = base == null ? null : HttpUrl.parse(base);
        if (baseUrl == null) {
            answer(-1, null);
            return;
        }
        HttpUrl url = baseUrl.resolve("content").newBuilder()
                .addQueryParameter("channel", String.valueOf(channel))
                .addQueryParameter("page", String.valueOf(page))
                .addQueryParameter("app_id", appId)
                .addQueryParameter("pos_id", posId)
                .build();
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(-1, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        answer(response.code(), null);
                        return;
                    }
                    List<ContentAdData> items = new ArrayList<>();
                    JsonObject page = new JsonParser().parse(response.body().string()).getAsJsonObject();
                    for (JsonElement element : page.getAsJsonArray("items")) {
                        JsonObject item = element.getAsJsonObject();
                        boolean ad = "ad".equals(item.get("type").getAsString());
                        items.add(GSON.fromJson(item, ad ? NativeMediaADData.class : ContentData.class));
                    }
                    answer(0, items);
                } catch (IOException | RuntimeException e) {
                    answer(-1, null);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void answer(final int error, final List<ContentAdData> items) {
        mainHandler.post(() -> {
            if (items == null || items.isEmpty()) {
                listener.onNoContentAD(error);
            } else {
                listener.onContentADLoaded(items);
            }
        });
    }

    public interface ContentADListener {
        void onContentADLoaded(List<ContentAdData> list);

        void onNoContentAD(int errorCode);

        void onContentADStatusChanged(ContentAdData data);

        void onContentADError(ContentAdData data, int errorCode);

        void onADVideoLoaded(ContentAdData data);
    }
}
