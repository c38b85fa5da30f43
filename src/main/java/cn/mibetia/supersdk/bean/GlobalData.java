/*
 * Plain holder for the game's app id, sign key, debug model, packet id and server URL. It also
 * holds the InitData and UserData the server gives back, and the manifest meta-data Bundle. Every
 * field starts at null or 0 until set, and setters store the reference they get, so later changes
 * to a passed Bundle or bean show here.
 */
package cn.mibetia.supersdk.bean;

import android.os.Bundle;

/**
 * The game's settings and what the SDK keeps while it runs.
 */
public class GlobalData {
    private String appId;
    private String signKey;
    /**
     * An int here, while InitInfo carries debug mode as a boolean.
     */
    private int debugModel;
    private String packetId;
    private String serverUrl;
    private InitData initData;
    private UserData userData;
    /** The manifest meta-data: FeatureKeys and SERVER_URL_KEY */
    private Bundle metaData;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSignKey() {
        return signKey;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    public int getDebugModel() {
        return debugModel;
    }

    public void setDebugModel(int debugModel) {
        this.debugModel = debugModel;
    }

    public String getPacketId() {
        return packetId;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public InitData getInitData() {
        return initData;
    }

    public void setInitData(InitData initData) {
        this.initData = initData;
    }

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public Bundle getMetaData() {
        return metaData;
    }

    public void setMetaData(Bundle metaData) {
        this.metaData = metaData;
    }
}
