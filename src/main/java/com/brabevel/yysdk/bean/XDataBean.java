/*
 * Flattens a thirty-field device report into one parameter map and posts it to /device through
 * SdkManager.post, which adds the game id and key; a failure is only logged. The single shared
 * instance holds no state, and no caller gets an answer back.
 */
package com.brabevel.yysdk.bean;

import com.brabevel.SdkManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The device report DeviceInfo gathers.
 */
public class XDataBean {

    private static final XDataBean instance = new XDataBean();

    public static XDataBean getInstance() {
        return instance;
    }

    /**
     * Sends the report to the BrabeVel server, one field per parameter under the parameter's name.
     */
    public void setData(String appId, String deviceId, String imei, String imsi, String macAddress,
                        String wifiMac, String adId, String serial, String brand, String model, String abi,
                        String androidId, String deviceModel, String osVersion,
                        String sdkVersion, String extraInfo, String packageName, String networkType,
                        String timeZone, int battery, String wifiIp,
                        int brightness, int screenHeight, int screenWidth,
                        String userAgent, String ssid, int emulator,
                        String deviceName, String vendorId, String productId) {
        // keys and values are paired by index, so a field added to one array must go at the same
        // place in the other.
        String[] keys = {"appId", "deviceId", "imei", "imsi", "macAddress", "wifiMac", "adId", "serial", "brand",
                "model", "abi", "androidId", "deviceModel", "osVersion", "sdkVersion", "extraInfo", "packageName",
                "networkType", "timeZone", "battery", "wifiIp", "brightness", "screenHeight", "screenWidth",
                "userAgent", "ssid", "emulator", "deviceName", "vendorId", "productId"};
        // The Object array boxes the int fields. String.valueOf then turns a battery of 85 into
        // "85" and a null String into "null".
        Object[] values = {appId, deviceId, imei, imsi, macAddress, wifiMac, adId, serial, brand,
                model, abi, androidId, deviceModel, osVersion, sdkVersion, extraInfo, packageName,
                networkType, timeZone, battery, wifiIp, brightness, screenHeight, screenWidth,
                userAgent, ssid, emulator, deviceName, vendorId, productId};
        Map<String, String> params = new HashMap<String, String>();
        for (int i = 0; i < keys.length; i++) {
            params.put(keys[i], String.valueOf(values[i]));
        }
        // post also adds appId from AppConstants as gameId, apart from this report's own appId
        // field.
        SdkManager.getInstance().post("/device", params, SdkManager.LOG_FAILURE);
    }
}
