package cn.mibetia.supersdk.data;

import android.content.Context;

import cn.mibetia.supersdk.bean.GlobalData;
import cn.mibetia.supersdk.bean.InitData;
import cn.mibetia.supersdk.bean.UserData;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1563348746;

/**
 * 数据管理器
 * 负责应用数据的存储、读取和管理
 *
 */
public class DataManager {

    private static DataManager instance;
    private static final String TAG = LogUtil.makeLogTag("DataManager");
    private static final byte[] LOCK = new byte[0];

    private GlobalData globalData;

    private DataManager() {
    }

    /**
     * 获取单例实例
     */
    public static DataManager getInstance() {
        return (DataManager) JniLib1563348746.cL(new Object[]{448});
    }

    private GlobalData loadGlobalData(Context context) {
        return (GlobalData) JniLib1563348746.cL(new Object[]{this, context, 449});
    }

    public void initialize(Context context) {
        JniLib1563348746.cV(new Object[]{this, context, 438});
    }

    public synchronized GlobalData getGlobalData(Context context) {
        return (GlobalData) JniLib1563348746.cL(new Object[]{this, context, 439});
    }





    public synchronized InitData getInitData(Context context) {
        return (InitData) JniLib1563348746.cL(new Object[]{this, context, 440});
    }

    public synchronized UserData getUserData(Context context) {
        return (UserData) JniLib1563348746.cL(new Object[]{this, context, 441});
    }


    public synchronized void saveInitData(Context context) {
        JniLib1563348746.cV(new Object[]{this, context, 442});
    }




    public String getPacketId(Context context) {
        return (String) JniLib1563348746.cL(new Object[]{this, context, 443});
    }

    public boolean isFirstLaunch(Context context) {
        return JniLib1563348746.cZ(new Object[]{this, context, 444});
    }

    public void clearCache(Context context) {
        JniLib1563348746.cV(new Object[]{this, context, 445});
    }


    public synchronized void saveUserData(Context context) {
        JniLib1563348746.cV(new Object[]{this, context, 446});
    }

    public synchronized void clearUserData(Context context) {
        JniLib1563348746.cV(new Object[]{this, context, 447});
    }
}
