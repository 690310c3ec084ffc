/*
 * Holds the device and game parameters that DataSdkUtils.getBaseJSONObject fills one setter at a
 * time and then hands to Gson, so each field name here becomes a key in the resulting JSON object.
 * These keys match the ones DataSdkUtils.getBaseParameter writes into its map by hand. Renaming,
 * adding or removing a field therefore changes only the JSON form unless the map keys are changed
 * to match. Every field is a String and stays null until it is set.
 */
package com.ixnofen.sdk.impl.jzsdk.da.model;

public class InitInfo {

    //androidid	设备id
    //imei	设备id
    //deviceId	设备id
    //osVersion	操作系统版本号
    //osModel	型号
    //osBrand	品牌
    //osNetMode	网络类型，如：wifi
    //gameVersion	游戏版本名称
    //gameVersionCode	游戏版本号,
    //gamePackage	游戏包名，android
    private String androidid;
    /**
     * deviceId and imei both come from DataSdkUtils.getIMEI, which returns an empty string, so
     * both are empty when the parameters are built there.
     */
    private String deviceId;
    private String gamePackage;
    private String gameVersion;
    private String gameVersionCode;
    private String imei;
    /**
     * Both builders in DataSdkUtils set this to the fixed string "202".
     */
    private String jhsdkVersion;
    /**
     * Set from DataSdkUtils.getOaid, which starts as "0" and afterwards returns the value cached
     * from its latest fetch.
     */
    private String oaid;
    private String osBrand;
    private String osModel;
    private String osNetMode;
    private String osVersion;
    private String pf;
    private String sdkVersion;
    private String sdkappid;

    public String getAndroidid() {
        return androidid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getGamePackage() {
        return gamePackage;
    }

    public String getGameVersion() {
        return gameVersion;
    }

    public String getGameVersionCode() {
        return gameVersionCode;
    }

    public String getImei() {
        return imei;
    }

    public String getJhsdkVersion() {
        return jhsdkVersion;
    }

    public String getOaid() {
        return oaid;
    }

    public String getOsBrand() {
        return osBrand;
    }

    public String getOsModel() {
        return osModel;
    }

    public String getOsNetMode() {
        return osNetMode;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPf() {
        return pf;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getSdkappid() {
        return sdkappid;
    }


    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setGamePackage(String gamePackage) {
        this.gamePackage = gamePackage;
    }

    public void setGameVersion(String gameVersion) {
        this.gameVersion = gameVersion;
    }

    public void setGameVersionCode(String gameVersionCode) {
        this.gameVersionCode = gameVersionCode;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setJhsdkVersion(String jhsdkVersion) {
        this.jhsdkVersion = jhsdkVersion;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setOsBrand(String osBrand) {
        this.osBrand = osBrand;
    }

    public void setOsModel(String osModel) {
        this.osModel = osModel;
    }

    public void setOsNetMode(String osNetMode) {
        this.osNetMode = osNetMode;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setSdkappid(String sdkappid) {
        this.sdkappid = sdkappid;
    }
}
