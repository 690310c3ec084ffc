/*
 * Gathers device, system and app details and packs them into the common request parameters, either
 * as a JSON object built through the InitInfo model and Gson or as a string map with the same
 * keys. Both builders call the same helpers, including getOaid, whose cached value and toggle flag
 * are static state shared by every caller. getIMEI, getIMEINew and getDeviceId return an empty
 * string. The other helpers fall back to "0", "null", "" or null when a value is missing or a
 * lookup fails.
 */
package com.ixnofen.sdk.impl.jzsdk.da.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.SDKTools;
import com.ixnofen.sdk.impl.jzimp.game.JZSDKImplApplication;
import com.ixnofen.sdk.impl.jzsdk.da.model.InitInfo;
import com.ixnofen.sdk.utils.ConfigWrapper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：获取设备信息Utils
 */
public class DataSdkUtils {
    /**
     * The last OAID fetched; it stays "0" until the first getOaid call fetches a value.
     */
    private static String sOAID = "0";
    /**
     * When true, the next getOaid call fetches a fresh value; each call flips this flag.
     */
    private static boolean FIRST_GET_OAID = true;

    /**
     * 获取AndroidId
     *
     * @param context context
     * @return AndroidId
     */
    public static String getAndroidId(Context context) {
        // Reads the ANDROID_ID key through the content resolver; a null or empty result is
        // replaced by "0", so callers always get a non-empty string.
        String androidId = Settings.System.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            return "0";
        } else if ("".equals(androidId)) {
            return "0";
        } else {
            return androidId;
        }
    }

    /**
     * 获取公共参数（Json）
     */
    public static JSONObject getBaseJSONObject(Context context, ConfigWrapper.Action... action) {
        // Gson turns the model's field names into the JSON keys below, so the setters here decide
        // which keys appear.
        InitInfo baseParameter = new InitInfo();
        String sdkAppId = JZSDK.getInstance().getSdkAppId();
        // pf comes from JZSDK.getPf with the optional action values passed straight through;
        // calling with no action passes an empty array.
        String pf = JZSDK.getInstance().getPf(action);
        String imei = getIMEI(context);
        String deviceId = getDeviceId(context);
        String osModel = getSystemModel();
        String osBrand = getDeviceBrand();
        String osVersion = getSystemVersion();
        String osNetMode = NetWorkUtils.getAPNType2(context);
        String gameVersion = getVersionName(context);
        String gamePackage = context.getPackageName();
        String gameVersionCode = getVersionCode(context);

        baseParameter.setSdkappid(sdkAppId);
        baseParameter.setPf(pf);
        baseParameter.setImei(imei);
        baseParameter.setDeviceId(deviceId);
        baseParameter.setOsModel(osModel);
        baseParameter.setOsBrand(osBrand);
        baseParameter.setOsVersion(osVersion);
        baseParameter.setOsNetMode(osNetMode);
        baseParameter.setGameVersion(gameVersion);
        baseParameter.setGamePackage(gamePackage);
        baseParameter.setGameVersionCode(gameVersionCode);
        // Fixed version string; getBaseParameter writes the same value, and the two must stay
        // equal for both forms to agree.
        baseParameter.setJhsdkVersion("202");
        baseParameter.setSdkVersion(SDKTools.getMetaData(context, "sdkLogicVersionCode"));
        baseParameter.setAndroidid(getAndroidId(context));
        // Each getOaid call flips its toggle, so building parameters here also decides whether the
        // next call fetches again.
        baseParameter.setOaid(getOaid());

        Gson gson = new Gson();
        // By default Gson skips null fields, so a value left null here, such as a null
        // versionName, is missing from the JSON, while the map form keeps that key with a null
        // value.
        String toJson = gson.toJson(baseParameter, InitInfo.class);

        JSONObject jsonObject = null;
        try {
            // Re-parses the Gson text into an org.json object; on JSONException the stack trace is
            // printed and the method returns null, so callers must handle null.
            jsonObject = new JSONObject(toJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * 获取公共可变的参数
     */
    public static HashMap<String, String> getBaseParameter(Context context, ConfigWrapper.Action... action) {
        // Builds the same fields as getBaseJSONObject, but as a plain map; null values stay under
        // their keys, and getOaid is called once here too, flipping its toggle.
        HashMap<String, String> baseParameter = new HashMap<>();
        String sdkAppId = JZSDK.getInstance().getSdkAppId();
        String pf = JZSDK.getInstance().getPf(action);
        String imei = getIMEI(context);
        String deviceId = getDeviceId(context);
        String osModel = getSystemModel();
        String osBrand = getDeviceBrand();
        String osVersion = getSystemVersion();
        String osNetMode = NetWorkUtils.getAPNType2(context);
        String gameVersion = getVersionName(context);
        String gamePackage = context.getPackageName();
        String gameVersionCode = getVersionCode(context);

        baseParameter.put("sdkappid", sdkAppId);
        baseParameter.put("pf", pf);
        baseParameter.put("imei", imei);
        baseParameter.put("deviceId", deviceId);
        baseParameter.put("osVersion", osVersion);
        baseParameter.put("osModel", osModel);
        baseParameter.put("osBrand", osBrand);
        baseParameter.put("osNetMode", osNetMode);
        baseParameter.put("gameVersion", gameVersion);
        baseParameter.put("gamePackage", gamePackage);
        baseParameter.put("gameVersionCode", gameVersionCode);
        baseParameter.put("jhsdkVersion", "202");
        baseParameter.put("sdkVersion", SDKTools.getMetaData(context, "sdkLogicVersionCode"));
        baseParameter.put("androidid", getAndroidId(context));
        baseParameter.put("oaid", getOaid());

        return baseParameter;
    }

    /**
     * 获取设备品牌
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 获取设备ID
     *
     * @param context context
     * @return 设备Id
     */
    public static String getDeviceId(Context context) {
        // Delegates to getIMEI, so the result is always an empty string.
        return getIMEI(context);
    }

    /**
     * 获取设备生产商
     *
     * @return 设备生产商
     */
    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 获取手机IMEI（不读取，始终返回空串）
     */
    public static final String getIMEI(Context context) {
        return "";
    }

    public static String getIMEINew(Context context) {
        return "";
    }

    /**
     * 获取国际移动用户识别码
     */
    public static String getIMSI(Activity activity) {
        String imsi = "";
        // Reads the subscriber ID only when READ_PHONE_STATE is granted; without the permission,
        // on a null ID or on any exception, the method returns an empty string.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager manager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                imsi = manager.getSubscriberId();
                if (null == imsi) {
                    imsi = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return imsi;
    }

    /**
     * MAC地址
     */
    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // A missing WifiManager, missing connection info, or a null or empty MAC all yield the
        // four-letter string "null", not a Java null.
        WifiInfo info = (null == wifi) ? null : wifi.getConnectionInfo();
        if (null != info) {
            String mac = info.getMacAddress();
            if (null == mac || mac.equals("")) {
                return "null";
            } else {
                return mac;
            }
        } else {
            return "null";
        }
    }

    /**
     * 获取包信息中的meta data的值
     */
    public static String getMetaData(Context context, String key) {
        String value = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            // String.valueOf turns a missing key into the text "null"; a missing metaData bundle
            // throws inside the try, which prints the trace and returns a real null.
            value = String.valueOf(appInfo.metaData.get(key));
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }
        return value;
    }

    /**
     * 通过开关交替决定是否重新获取oaid，否则返回缓存值
     */
    public static String getOaid() {
        // Trace from the start: call 1 sees true, fetches and sets false; call 2 sees false,
        // returns the cached value and sets true; call 3 fetches again. A fetch happens on every
        // other call, and the calls between return the last fetched value.
        if (FIRST_GET_OAID) {
            sOAID = JZSDKImplApplication.getOaid();
            FIRST_GET_OAID = false;
        } else {
            FIRST_GET_OAID = true;
        }

        return sOAID;
    }

    /**
     * 获取设备型号
     *
     * @return 设备型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 获取系统版本
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取APK版本号
     */
    public static String getVersionCode(Context context) {
        String version = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // Turns the integer versionCode into text, e.g. 12 becomes "12"; if the package lookup
            // fails, the empty string is returned.
            version = info.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 获取APK版本名称
     */
    public static String getVersionName(Context context) {
        String version = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // versionName can be null in the package info and is returned as is; a failed lookup
            // returns the empty string instead.
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }
}
