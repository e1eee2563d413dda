/*
 * Supplies the device and app parameters that requests carry, plus the auth token, and reads and
 * persists identifiers in the preferences store. The parameter map is built once, on the first
 * getInfo call, and then reused. Each identifier getter returns the stored value or, when that is
 * empty, obtains a fresh one and commits it so later calls read it back. The constructor registers
 * this object as a preference listener, so once the map exists one preference is copied into it
 * whenever that key changes.
 */
package com.qm.calendar.app.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.apk.channel.util.ChannelHelper;
import com.km.network.ParamsSource;
import com.km.util.device.DeviceUtils;
import com.qm.calendar.core.data.prefs.PreferencesHelper;

import java.util.concurrent.ConcurrentHashMap;

public class DeviceInfo implements ParamsSource, PreferencesHelper.PreferenceChangeListener {

  private PreferencesHelper store;

  private Context context;

  /**
   * Null until the first getInfo call. It is a ConcurrentHashMap, so the listener's put can run
   * while other threads read the map.
   */
  private ConcurrentHashMap<String, String> infoMap;

  public DeviceInfo(Context context, PreferencesHelper store) {
    this.context = context;
    this.store = store;
    // From here on the store holds a reference to this object and calls onPreferenceChanged when a
    // preference changes.
    this.store.registerListener(this);
  }

  @SuppressLint("MissingPermission")
  @NonNull
  public String readDeviceId(Context context) {
    // Never returns null: a missing telephony service, an empty id, or any exception such as a
    // missing permission all fall back to the empty default.
    TelephonyManager tm;
    String deviceId = "";
    try {
      tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      if (tm != null) {
        deviceId = tm.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
          deviceId = "";
        }
      }
    } catch (Exception e) {
      deviceId = "";
    }
    return deviceId;
  }

  private void refreshInfo() {
    infoMap = buildInfo();
  }

  private ConcurrentHashMap<String, String> buildInfo() {
    ConcurrentHashMap<String, String> info = new ConcurrentHashMap<>(13);
    // These getters can write to the store, because each one commits a freshly obtained id when
    // none is saved yet.
    info.put("uuid", getUuid());
    info.put("imei", getDeviceId());
    info.put("wlb_imei", getWlbId());
    info.put("channel", getChannel());
    // app_ver is a fixed number here; it is not read from the installed package.
    info.put("app_ver", String.valueOf(10100));
    info.put("app_name", "com.qm.calendar");
    info.put("mac", DeviceUtils.getMacAddress());
    info.put("platform", "android");
    info.put("brand", DeviceUtils.getBrand());
    info.put("model", DeviceUtils.getModel());
    info.put("sys_ver", DeviceUtils.getSystemVersion());
    info.put("client_id", getAndroidId());
    return info;
  }

  @Override
  public String sign(String key) {
    return "";
  }

  @Override
  public ConcurrentHashMap<String, String> getInfo() {
    // The map is built on the first call and returned as-is afterwards, so values read at that
    // moment (channel, MAC, model) are not read again.
    if (infoMap == null) {
      refreshInfo();
    }
    return infoMap;
  }

  @Override
  public void onPreferenceChanged(PreferencesHelper preferences, String key) {
    // Changes that arrive before the first getInfo call are ignored. buildInfo never adds
    // device-id, so the key appears only after a change that arrives once the map exists.
    if (infoMap != null) {
      if ("SP_USER_SHUMEI_DEVICE_ID".equals(key)) {
        infoMap.put("device-id", store.getString("SP_USER_SHUMEI_DEVICE_ID", ""));
      }
    }
  }

  @Override
  public String getAuthToken() {
    return store.getString("SP_AUTHOR_TOKEN", "");
  }

  public String getUuid() {
    // Empty means nothing is stored yet. The generated UUID is committed, so later calls return
    // the same value.
    String uuid = store.getString("SP_UUID", "");
    if (uuid.equals("")) {
      uuid = DeviceUtils.getUuid(context);
      store.commitString("SP_UUID", uuid);
    }
    return uuid;
  }

  public String getDeviceId() {
    String deviceId = store.getString("SP_DEVICE_ID", "");
    // TextUtils.isEmpty also treats null as empty, unlike the equals check used in getUuid.
    if (TextUtils.isEmpty(deviceId)) {
      deviceId = DeviceUtils.getDeviceId(context);
      store.commitString("SP_DEVICE_ID", deviceId);
    }
    return deviceId;
  }

  public String getWlbId() {
    String wlbId = store.getString("SP_WLB_ID", "");
    if (TextUtils.isEmpty(wlbId)) {
      // If readDeviceId yields the empty default, that value is committed, and the read is retried
      // on every later call.
      wlbId = readDeviceId(context);
      store.commitString("SP_WLB_ID", wlbId);
    }
    return wlbId;
  }

  @NonNull
  public String getChannel() {
    String channelId;
    try {
      // Any exception thrown while reading the channel falls back to "unknown", the same value
      // passed as the default.
      channelId = ChannelHelper.readChannel(context, "unknown");
    } catch (Exception e) {
      e.printStackTrace();
      channelId = "unknown";
    }
    return channelId;
  }

  public String getAndroidId() {
    String androidId = store.getString("SP_ANDROID_ID", "");
    if (androidId.equals("")) {
      androidId = DeviceUtils.getAndroidId(context);
      store.commitString("SP_ANDROID_ID", androidId);
    }
    return androidId;
  }
}
