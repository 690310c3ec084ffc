/*
 * Gathers device, app, network and identifier details into one shared instance and passes them to
 * XDataBean as a single report. init stores the Activity. On the first call only, it then runs the
 * collectors in a fixed order: local JSON config, phone-state permission, package and version,
 * user agent, MAC, network, Android ID, the emulator check, and last the remote config load. The
 * stored Activity is state that almost every collector and reportDeviceInfo read, so init must
 * come first. The report is built only when the remote config callback fires. The user agent is
 * set later on the UI thread, and on Android M and later IMEI/IMSI wait for the permission
 * callback, so either may still be empty when the report is built.
 */
package com.brabevel;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.brabevel.sdk.utils.LogUtil;
import com.brabevel.yysdk.bean.XDataBean;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.conn.util.InetAddressUtils;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class DeviceInfo implements PermissionUtil.PermissionCallback {
    /**
     * Created eagerly and returned by getInstance; the constructor is public, so other instances
     * can exist but they share only the static fields.
     */
    public static DeviceInfo instance = new DeviceInfo();

    // 机身mac地址
    public String macAddress = "";

    // 本地IP地址
    public String localIp = "";

    public String wifiMacAddress = "";

    /**
     * Static, so it is shared by every instance: after the first init, later init calls only
     * replace the stored Activity and collect nothing again.
     */
    public static boolean firstRun = true;
    // 广告标识
    public String adId = "";

    public String imei = "";
    public String imsi = "";
    public String packageName = "";


    public String androidId = "";
    // app对应的版本号
    public String appVersion = "";
    /**
     * Fixed version string that reportDeviceInfo sends with every report.
     */
    public String sdkVersion = "1.6.9";
    public String networkType = "";
    public String wifiIpAddress = "";
    public String userAgent = "";

    /**
     * Stays -1 until initEmulatorCheck runs, then becomes 1 when any emulator test matches and 0
     * otherwise.
     */
    public int emulatorFlag = -1;
    /**
     * The "0" defaults survive only if otherconfig.json cannot be read or lacks these keys.
     */
    public String vendorId = "0";
    public String productId = "0";

    public String statisticsAppId = "0";
    public String statisticsAppNameValue = "0";
    public String statisticsSerialNumber = "0";

    /**
     * Static text forwarded unchanged into the report; nothing in this class writes it.
     */
    public static String extraInfo = "";


    /**
     * Despite the config-like name, initNetworkInfo fills this with the SSID of the connected
     * Wi-Fi network, and the report sends it as is.
     */
    public String statisticsAppName = "";
    public String txAppId = "0";

    public String altMacAddress = "";
    /**
     * Read by most collectors and by reportDeviceInfo without a null check, so calling them before
     * init throws NullPointerException.
     */
    public Activity activity;

    public DeviceInfo() {

    }

    public static DeviceInfo getInstance() {
        return instance;
    }

    /**
     * The Activity is stored before the first-run check because the collectors read the field, not
     * the parameter; loadRemoteConfig runs last so its report sees the values gathered before it.
     */
    public void init(Activity activity) {
        this.activity = activity;
        if (firstRun) {
            loadOtherConfig(activity);
            requestPhonePermissions(activity);
            initPackageName(activity);
            initAppVersion(activity);
            initUserAgent(activity);
            initMacAddress(activity);
            initNetworkInfo();
            initAndroidId();
            initEmulatorCheck();
            loadRemoteConfig();
            firstRun = false;
        }
    }

    public final void requestPhonePermissions(Activity activity) {
        // Runtime permissions start at API 23, so older devices read the phone identifiers at
        // once; newer ones ask PermissionUtil twice, once with request code 1 and once with this
        // class as callback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onPermissionGranted();
        } else {
            PermissionUtil.requestPermission(activity,
                    Manifest.permission.READ_PHONE_STATE, 1);
            PermissionUtil.requestPermission(activity,
                    Manifest.permission.READ_PHONE_STATE, this);
        }
    }

    // ====================
    // Getter Methods
    // ====================
    public String getImei() {
        // The getters turn null into "" (or "0" for the config values) so that report fields are
        // never null.
        return imei == null ? "" : imei;
    }

    public String getImsi() {
        return imsi == null ? "" : imsi;
    }

    public String getAltMacAddress() {
        return altMacAddress == null ? "" : altMacAddress;
    }

    /**
     * 获取mac2
     */
    public String getMacAddress2() {
        return macAddress == null ? "" : macAddress;
    }

    /**
     * 获取wifiMac
     */
    public String getWifiMacAddress() {
        return wifiMacAddress == null ? "" : wifiMacAddress;
    }

    /**
     * 获取本地ip
     */
    public String getLocalIp() {
        return localIp == null ? "" : localIp;
    }


    /**
     * 获取广告标识符
     */
    public String getAdId() {
        if (adId == null) {
            return "";
        }
        return adId;
    }


    public String getSdkVersion() {
        return sdkVersion;
    }

    @Override
    public void onPermissionGranted() {
        // Only a grant leads to reading IMEI/IMSI; denial or failure leaves them "", and
        // getDeviceUniqueId then falls through to the MAC addresses.
        initPhoneIdentifiers();
    }

    @Override
    public void onPermissionsDenied(String... permissions) {
    }

    @Override
    public void onPermissionsFailed(String... permissions) {
    }

    public void loadOtherConfig(Context context) {
        // Copies six string fields from the bundled JSON. getString throws on the first missing
        // key, so later fields keep their earlier values; malformed text throws before any field
        // is set. The exception is only printed.
        String otherConfig = FileUtils.readFile(context, "otherconfig.json");
        try {
            JSONObject jsonObject = new JSONObject(otherConfig);
            this.vendorId = jsonObject.getString("vId");
            this.productId = jsonObject.getString("pId");
            this.statisticsAppId = jsonObject.getString("statisticsAppId");
            this.statisticsAppNameValue = jsonObject.getString("statisticsAppName");
            this.statisticsSerialNumber = jsonObject.getString("statisticsSerialNumber");
            this.txAppId = jsonObject.getString("txAppId");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取当前的唯一标志：依次尝试IMEI、Mac地址、备用Mac地址、安卓ID，
     * 都取不到时使用缓存中或新生成的随机值
     */
    public String getDeviceUniqueId() {
        String key;

        // Each candidate must be longer than 5 characters, so for example a 5-character IMEI such
        // as "12345" is skipped in favour of the MAC address.
        if (imei != null && imei.length() > 5) {
            key = imei;// 如果机器存在IMEI则使用IMEI
        } else if (macAddress != null && macAddress.length() > 5 && !"02:00:00:00:00:00".equals(macAddress)) {
            key = macAddress;
        } else if (altMacAddress != null && altMacAddress.length() > 5) {
            key = altMacAddress;
        } else if (androidId != null && androidId.length() > 5) {
            key = androidId;
        } else {
            // 随机一个设备id
            key = generateRandomId();
        }

        return key;
    }


    /**
     * 获取本手机的MAC 地址
     */
    public void initMacAddress(Activity activity) {
        // With no Activity, the placeholder is stored; getDeviceUniqueId always rejects this
        // placeholder.
        if (activity == null) {
            macAddress = "02:00:00:00:00:00";
            return;
        }
        // Before M, the MAC comes from WifiManager; from M on, the interface scan is tried first,
        // and WifiManager is the fallback when the scan yields null or "".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            macAddress = getMacAddressFromWifi(activity);
        } else {
            macAddress = getHardwareMacAddress();
            if (TextUtils.isEmpty(macAddress)) {
                macAddress = getMacAddressFromWifi(activity);
            }
        }
    }

    /**
     * 通过WifiManager获取MAC地址
     */
    public static String getMacAddressFromWifi(Context context) {
        if (context == null) {
            return "";
        }
        // Any failure, including a missing ACCESS_WIFI_STATE grant, yields "", never an exception.
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
                WifiInfo info = wifi.getConnectionInfo();
                return info.getMacAddress();
            }
            return "";
        } catch (Throwable throwable) {
            return "";
        }
    }

    /**
     * 检查是否拥有指定权限
     */
    public static boolean hasPermission(Context context, String permission) {
        if (context == null) {
            return false;
        }
        // On M and later, Context.checkSelfPermission is called through reflection, and any error
        // there counts as not granted; earlier versions ask PackageManager about this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                int res = (Integer) Class.forName("android.content.Context").getMethod("checkSelfPermission", String.class).invoke(context, permission);
                if (res != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            } catch (Throwable e) {
                return false;
            }
        } else {
            PackageManager pm = context.getPackageManager();
            if (pm.checkPermission(permission, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 从 wlan0 或 eth0 网络接口读取硬件 MAC 地址，读取不到时返回 null
     */
    public static String getHardwareMacAddress() {
        // Stays null when no wlan0/eth0 interface has a hardware address or when anything throws,
        // and initMacAddress treats that as empty.
        String mac = null;
        try {
            for (Enumeration<NetworkInterface> list = NetworkInterface.getNetworkInterfaces(); list.hasMoreElements(); ) {
                NetworkInterface networkInterface = list.nextElement();
                // Only interfaces named wlan0 or eth0 are considered; the first one with a
                // non-empty address wins.
                if (!"wlan0".equals(networkInterface.getName()) && !"eth0".equals(networkInterface.getName())) {
                    continue;
                }
                byte[] bytes = networkInterface.getHardwareAddress();
                if (bytes == null || bytes.length == 0) {
                    continue;
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : bytes) {
                    // Each byte becomes two upper-case hex digits and a colon, then the last colon
                    // is removed and the text lower-cased: bytes 0x0A, 0xFF give "0A:FF:", then
                    // "0a:ff".
                    builder.append(String.format("%02X:", b));
                }
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                mac = builder.toString().toLowerCase(Locale.getDefault());
                break;
            }
        } catch (Throwable e) {
        }
        return mac;
    }

    /**
     * 获取app版本 返回AndroidManifest.xml里的versionName
     */
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * 获取应用包名
     */
    public String getPackageName() {
        return packageName == null ? "" : packageName;
    }

    /**
     * @return UserAgent
     */
    public String getUserAgent() {
        return userAgent == null ? "" : userAgent;
    }

    public String getVendorId() {
        return vendorId == null ? "0" : vendorId;
    }

    public String getProductId() {
        return productId == null ? "0" : productId;
    }

    public String getStatisticsAppId() {
        return statisticsAppId == null ? "0" : statisticsAppId;
    }

    public String getStatisticsAppName() {
        return statisticsAppNameValue == null ? "0" : statisticsAppNameValue;
    }

    public String getStatisticsSerialNumber() {
        return statisticsSerialNumber == null ? "0" : statisticsSerialNumber;
    }

    public String getTxAppId() {
        return txAppId == null ? "0" : txAppId;
    }

    /**
     * 当前时间
     */
    public String getTimestamp() {
        // Keeps the first 10 digits of the millisecond clock, which is whole seconds while the
        // value has 13 digits: 1234567890123 gives "1234567890".
        String s = String.valueOf(System.currentTimeMillis());
        s = s.substring(0, 10);
        return s;
    }

    public final void initPackageName(Activity activity) {
        packageName = activity.getPackageName();
    }

    public final void initAppVersion(Activity activity) {
        PackageManager manager = activity.getPackageManager();
        PackageInfo info = null;
        try {
            // appVersion is the manifest versionName; if the package lookup fails it keeps its
            // previous value.
            info = manager.getPackageInfo(activity.getPackageName(), 0);
            appVersion = info.versionName;

            String appName = activity.getPackageManager().
                    getApplicationLabel(activity.getApplicationInfo()) + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * 读取ANDROID_ID，取不到时使用随机生成的id
     */
    public final void initAndroidId() {
        // A null value or one shorter than 2 characters is replaced by the persisted random ID, so
        // androidId is never empty after this.
        androidId = Settings.System.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null || androidId.length() < 2) {
            androidId = generateRandomId();
        }
    }

    @SuppressLint("HardwareIds")
    public final void initPhoneIdentifiers() {
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Only below Android 10 are IMEI and IMSI read; from Q on they stay "".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            imei = telephonyManager.getDeviceId();
            imsi = telephonyManager.getSubscriberId();
        }
    }

    public void initNetworkInfo() {
        /**
         * 获取网络和ip
         */
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            // Mobile data is checked first, so with both networks up the type is "4G". If neither
            // is connected, every network field keeps its previous value.
            if (mobileNetworkInfo != null && mobileNetworkInfo.isConnected()) {// 移动数据已连接
                networkType = "4G";
                // The interface scan may return null, which getLocalIp turns into "".
                localIp = fetchLocalIpAddress();
                System.out.println("本地ip-----" + localIp);
            } else if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) { //wifi连接着
                networkType = "WIFI";
                WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifiManager.getConnectionInfo();
                int ipAddress = info.getIpAddress();
                // On Wi-Fi the local IP is cleared and the address goes into wifiIpAddress
                // instead, with the SSID stored in statisticsAppName.
                localIp = "";
                wifiIpAddress = ipIntToString(ipAddress);
                statisticsAppName = info.getSSID();
                System.out.println("wifi_ip地址为------" + localIp);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String ipIntToString(int ip) {
        return (ip & 0xFF) + "." +
                ((ip >> 8) & 0xFF) + "." +
                ((ip >> 16) & 0xFF) + "." +
                (ip >> 24 & 0xFF);
    }


    public final void initUserAgent(final Activity activity) {
        // A WebView must be created on the UI thread, so userAgent stays "" until this runnable
        // has run.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebView webView = new WebView(activity);
                WebSettings webSettings = webView.getSettings();
                userAgent = webSettings.getUserAgentString();
            }
        });
    }

    public void initEmulatorCheck() {
        Intent dialIntent = new Intent();
        // A dial intent that no installed app can handle is one of the emulator signs below.
        dialIntent.setData(Uri.parse("tel:" + "123456"));
        dialIntent.setAction(Intent.ACTION_DIAL);
        boolean canResolveIntent = dialIntent.resolveActivity(activity.getPackageManager()) != null;
        // The tests are ORed, so a match on any single build property, the "android" operator
        // name, or the missing dialer marks the device as an emulator.
        boolean isEmulator = Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.SERIAL.equalsIgnoreCase("android")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName().toLowerCase().equals("android")
                || !canResolveIntent;
        if (isEmulator) {
            emulatorFlag = 1;
        } else {
            emulatorFlag = 0;
        }
    }

    public final void loadRemoteConfig() {
        // The callback copies three remote values, then sends the report, so reporting depends on
        // the loader invoking it; it receives the stored Activity.
        ConfigLoader loader = new ConfigLoader(new ConfigLoader.ConfigCallback() {
            @Override
            public void onConfigLoaded(ConfigData configData) {
                altMacAddress = configData.altMacAddress;
                wifiMacAddress = configData.wifiMacAddress;
                adId = configData.adId;

                reportDeviceInfo();
            }
        });
        loader.load(activity);
    }

    public final String generateRandomId() {
        String uniqueId = "";
        // Reuses the persisted ID when it is longer than 5 characters. Otherwise it builds "r_" +
        // random*1000000 + seconds and saves it; 0.5 gives "r_500000.0" followed by the 10-digit
        // timestamp. PrefsStore.init must have run first.
        if (PrefsStore.getDeviceId().length() > 5) {
            uniqueId = PrefsStore.getDeviceId();
        } else {
            uniqueId = "r_" + Math.random() * 1000000 + getTimestamp();
            PrefsStore.setDeviceId(uniqueId);
        }
        return uniqueId;
    }

    public void reportDeviceInfo() {

        TimeZone tz = TimeZone.getDefault();
        // Puts the short display name and the zone ID into one labelled string.
        String timeZone = "TimeZone   " + tz.getDisplayName(false, TimeZone.SHORT) + " Timezon id :: " + tz.getID();
        int batteryLevel = ((BatteryManager) activity.getSystemService(Context.BATTERY_SERVICE)).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        ContentResolver cr = activity.getContentResolver();
        int brightness;
        try {
            // Reports -1 when the brightness setting is missing.
            brightness = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            LogUtil.e("亮度获取失败");
            brightness = -1;
        }
        Display currentDisplay = activity.getWindowManager().getDefaultDisplay();
        Point displaySize = new Point();
        currentDisplay.getSize(displaySize);
        int screenWidth = displaySize.x;
        int screenHeight = displaySize.y;

        // setData takes its values by position. The local named macAddress carries altMacAddress,
        // the one named serial carries the primary MAC, and model fills three slots.
        String deviceId = getDeviceUniqueId();
        String imei = getImei();
        String imsi = getImsi();
        String macAddress = getAltMacAddress();
        String wifiMac = getWifiMacAddress();
        String adId = getAdId();
        String serial = getMacAddress2();
        String brand = Build.BRAND;
        String model = Build.MODEL;
        // Sends only the first, preferred ABI from the supported list.
        String abi = Build.SUPPORTED_ABIS[0];

        XDataBean.getInstance().setData(AppConstants.appId, deviceId, imei, imsi, macAddress,
                wifiMac, adId, serial, brand, model, abi,
                androidId, model, Build.VERSION.RELEASE,
                sdkVersion, extraInfo, getPackageName(), networkType,
                timeZone, batteryLevel, wifiIpAddress,
                brightness, screenHeight, screenWidth,
                getUserAgent(), statisticsAppName, emulatorFlag,
                model, getVendorId(), getProductId());
    }


    /**
     * Returns the first non-loopback IPv4 address in interface order, or null if there is none or
     * listing the interfaces throws SocketException.
     */
    public String fetchLocalIpAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface inf : interfaces) {
                List<InetAddress> addrs = Collections.list(inf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        boolean isIPv4 = InetAddressUtils.isIPv4Address(sAddr);
                        if (isIPv4) {
                            return sAddr;
                        }
                    }
                }
            }
        } catch (SocketException e) {
            LogUtil.e("getLocalIpAddressException:%s", e.toString());
        }
        return null;
    }
}
