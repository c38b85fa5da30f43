/*
 * Process-wide singleton holding the SDK's GlobalData: settings read from asset files and manifest
 * meta-data, plus InitData and UserData, which are cached in memory and kept as JSON in a private
 * SharedPreferences file. getGlobalData loads the settings on first use. getInitData and
 * getUserData fill their object from the preferences only while memory holds none; the save
 * methods write the in-memory object back, and clearUserData and clearCache drop it from both
 * places. initialize may run again to reread the settings while keeping the init and user data
 * already held. It also records, once per install, whether the current process is the first
 * launch.
 */
package cn.mibetia.supersdk.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.mibetia.supersdk.bean.GlobalData;
import cn.mibetia.supersdk.bean.InitData;
import cn.mibetia.supersdk.bean.UserData;
import cn.mibetia.supersdk.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 数据管理器
 * 负责应用数据的存储、读取和管理
 *
 */
public class DataManager {

    /**
     * Created lazily by getInstance and never replaced.
     */
    private static DataManager instance;
    private static final String TAG = LogUtil.makeLogTag("DataManager");
    /**
     * Guards only the creation of the singleton; instance methods synchronize on the instance.
     */
    private static final byte[] LOCK = new byte[0];

    /**
     * Null until initialize runs; each initialize replaces the whole object.
     */
    private GlobalData globalData;
    /** Whether this process is the first launch of the install; worked out once per process. */
    private Boolean firstLaunch;

    private DataManager() {
    }

    /**
     * 获取单例实例
     */
    public static DataManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                // The second check inside the lock stops two racing threads from each creating an
                // instance.
                if (instance == null) {
                    instance = new DataManager();
                }
            }
        }
        return instance;
    }

    private GlobalData loadGlobalData(Context context) {
        // The order here matches the indexes 0 to 3 used below.
        String[] files = {SdkConstants.FilePaths.APP_ID_FILE, SdkConstants.FilePaths.SIGN_KEY_FILE,
                SdkConstants.FilePaths.DEBUG_MODEL_FILE, SdkConstants.FilePaths.PACKET_ID_FILE};
        String[] values = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            // Each asset is read whole and trimmed; a missing asset is logged, leaves its value
            // null, and the other assets are still read.
            try (InputStream in = context.getAssets().open(files[i])) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[256];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                values[i] = out.toString("UTF-8").trim();
            } catch (IOException e) {
                LogUtil.w(TAG, "loadGlobalData: cannot read asset " + files[i], e);
            }
        }
        GlobalData data = new GlobalData();
        data.setAppId(values[0]);
        data.setSignKey(values[1]);
        // Only the exact text "1" after trimming selects debug: "1\n" trims to "1" and gives
        // ENV_DEBUG, while a missing file or any other text gives ENV_RELEASE.
        data.setDebugModel("1".equals(values[2])
                ? SdkConstants.ServerUrls.ENV_DEBUG : SdkConstants.ServerUrls.ENV_RELEASE);
        data.setPacketId(values[3]);
        Bundle metaData = null;
        try {
            metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.w(TAG, "loadGlobalData: no application info", e);
        }
        // An empty Bundle stands in, so getMetaData never returns null for the next line or for
        // callers.
        data.setMetaData(metaData != null ? metaData : new Bundle());
        // Null when the key is absent; openUrl then keeps request addresses as they are given.
        data.setServerUrl(data.getMetaData().getString(SdkConstants.NetworkConfig.SERVER_URL_KEY));
        return data;
    }

    public void initialize(Context context) {
        // Asset and package reads happen outside the lock; only the swap below is synchronized.
        GlobalData data = loadGlobalData(context.getApplicationContext());
        synchronized (this) {
            if (globalData != null) {
                // settings read again: what this run already holds stays
                data.setInitData(globalData.getInitData());
                data.setUserData(globalData.getUserData());
            }
            globalData = data;
        }
    }

    /**
     * initialize synchronizes on this same object again, which works because monitors are
     * re-entrant.
     */
    public synchronized GlobalData getGlobalData(Context context) {
        if (globalData == null) {
            initialize(context);
        }
        return globalData;
    }





    public synchronized InitData getInitData(Context context) {
        GlobalData data = getGlobalData(context);
        // Preferences are read only while memory holds no InitData; once loaded, later calls
        // return the in-memory object even if the preferences change. With no saved text the
        // result is null.
        String json = data.getInitData() == null
                ? prefs(context).getString(SdkConstants.PrefKeys.PREF_INIT_DATA, null) : null;
        if (json != null) {
            try {
                JSONObject o = new JSONObject(json);
                InitData initData = new InitData();
                // optBoolean gives false when the key is absent.
                initData.setPayEnabled(o.optBoolean("payEnabled"));
                initData.setNotice(o.optString("notice", null));
                data.setInitData(initData);
            } catch (JSONException e) {
                LogUtil.w(TAG, "getInitData: bad saved data", e);
            }
        }
        return data.getInitData();
    }

    public synchronized UserData getUserData(Context context) {
        GlobalData data = getGlobalData(context);
        // Same pattern as getInitData: memory first, the saved JSON only while memory is empty.
        String json = data.getUserData() == null
                ? prefs(context).getString(SdkConstants.PrefKeys.PREF_USER_DATA, null) : null;
        if (json != null) {
            try {
                JSONObject o = new JSONObject(json);
                UserData userData = new UserData();
                userData.setOpenId(o.optString("openId", null));
                userData.setToken(o.optString("token", null));
                userData.setUserName(o.optString("userName", null));
                data.setUserData(userData);
            } catch (JSONException e) {
                LogUtil.w(TAG, "getUserData: bad saved data", e);
            }
        }
        return data.getUserData();
    }


    public synchronized void saveInitData(Context context) {
        InitData initData = getGlobalData(context).getInitData();
        SharedPreferences.Editor editor = prefs(context).edit();
        // Null InitData removes the key, so the next process starts with none; apply writes in the
        // background.
        if (initData == null) {
            editor.remove(SdkConstants.PrefKeys.PREF_INIT_DATA).apply();
            return;
        }
        try {
            JSONObject o = new JSONObject();
            o.put("payEnabled", initData.isPayEnabled());
            o.put("notice", initData.getNotice());
            editor.putString(SdkConstants.PrefKeys.PREF_INIT_DATA, o.toString()).apply();
        } catch (JSONException e) {
            LogUtil.w(TAG, "saveInitData failed", e);
        }
    }




    public String getPacketId(Context context) {
        return getGlobalData(context).getPacketId();
    }

    public boolean isFirstLaunch(Context context) {
        synchronized (this) {
            if (firstLaunch == null) {
                SharedPreferences prefs = prefs(context);
                // The first call in a process caches the answer, so every call in that process
                // returns the same value; the flag is stored only when it was unset, so the next
                // process gets false.
                firstLaunch = !prefs.getBoolean(SdkConstants.PrefKeys.PREF_LAUNCHED, false);
                if (firstLaunch) {
                    prefs.edit().putBoolean(SdkConstants.PrefKeys.PREF_LAUNCHED, true).apply();
                }
            }
            return firstLaunch;
        }
    }

    /**
     * Drops the init data from memory and the preferences, along with the PREF_ORDER entry; user
     * data is kept, and getInitData returns null until new data is set.
     */
    public void clearCache(Context context) {
        getGlobalData(context).setInitData(null);
        prefs(context).edit().remove(SdkConstants.PrefKeys.PREF_INIT_DATA)
                .remove(SdkConstants.PrefKeys.PREF_ORDER).apply();
    }


    public synchronized void saveUserData(Context context) {
        UserData userData = getGlobalData(context).getUserData();
        SharedPreferences.Editor editor = prefs(context).edit();
        // Null UserData removes the saved entry, matching clearUserData.
        if (userData == null) {
            editor.remove(SdkConstants.PrefKeys.PREF_USER_DATA).apply();
            return;
        }
        try {
            JSONObject o = new JSONObject();
            o.put("openId", userData.getOpenId());
            o.put("token", userData.getToken());
            o.put("userName", userData.getUserName());
            editor.putString(SdkConstants.PrefKeys.PREF_USER_DATA, o.toString()).apply();
        } catch (JSONException e) {
            LogUtil.w(TAG, "saveUserData failed", e);
        }
    }

    public synchronized void clearUserData(Context context) {
        getGlobalData(context).setUserData(null);
        prefs(context).edit().remove(SdkConstants.PrefKeys.PREF_USER_DATA).apply();
    }

    /**
     * Every key lives in the single private file named by PREF_CORE_DATA.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SdkConstants.PrefKeys.PREF_CORE_DATA, Context.MODE_PRIVATE);
    }
}
