/*
 * Acts as the single, process-wide entry point that connects a host game to a set of plugin
 * modules and forwards events in both directions. During Application attach it loads plugin
 * configuration through PluginFactory, reads channel parameters and meta-data, instantiates the
 * Application listener classes named in meta-data, and forwards later Application lifecycle events
 * to them. init(Activity) stores the activity and initializes each plugin singleton. Plugins
 * report results through the onXxx result methods, which forward them to whichever notifier the
 * game registered. Activity lifecycle events go to the registered IActivityCallback list and are
 * counted in SimpleRecord. Call onAppAttachBaseContext before onAppCreate, and call init or
 * setActivity before anything that reaches getContext.
 */
package com.ixnofen.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.ixnofen.sdk.impl.SimpleRecord;
import com.ixnofen.sdk.notifier.ExitNotifier;
import com.ixnofen.sdk.notifier.InitNotifier;
import com.ixnofen.sdk.notifier.LoginNotifier;
import com.ixnofen.sdk.notifier.LogoutNotifier;
import com.ixnofen.sdk.notifier.PayNofitier;
import com.ixnofen.sdk.notifier.SwitchAccountNotifier;
import com.ixnofen.sdk.notifier.VerifiedNotifier;
import com.ixnofen.sdk.plugin.JZAnalytics;
import com.ixnofen.sdk.plugin.JZAnalytics2;
import com.ixnofen.sdk.plugin.JZCustomize;
import com.ixnofen.sdk.plugin.JZDownload;
import com.ixnofen.sdk.plugin.JZGameManager;
import com.ixnofen.sdk.plugin.JZPay;
import com.ixnofen.sdk.plugin.JZPush;
import com.ixnofen.sdk.plugin.JZRole;
import com.ixnofen.sdk.plugin.JZShare;
import com.ixnofen.sdk.plugin.JZUser;
import com.ixnofen.sdk.user.UserInfo;
import com.ixnofen.sdk.utils.ConfigWrapper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Only one instance exists, created lazily by getInstance; the constructor is private.
 */
public class JZSDK {

    /**
     * The SDK's own version, independent of the host app version that getVersionName and
     * getVersionCode read from the package manager.
     */
    public static final String SDK_VERSION_NAME = "2.0.2";
    public static final String SDK_VERSION_CODE = "202";
    /**
     * Keys looked up in developInfo, the SDKParams loaded in onAppAttachBaseContext.
     */
    private static final String JZ_HOST = "JZ_HOST";
    private static final String JZ_ENABLE_LOG = "JZ_ENABLE_LOG";
    /**
     * Read only by the deprecated getDomain.
     */
    @Deprecated
    private static final String JZ_DOMAIN = "JZ_DOMAIN";
    /**
     * Meta-data key naming one game Application listener class; it is appended after the proxy
     * listeners, so it receives each callback last.
     */
    private static final String APP_GAME_NAME = "JZ_Game_Application";
    /**
     * Meta-data key holding one or more listener class names separated by commas.
     */
    private static final String APP_PROXY_NAME = "JZ_APPLICATION_PROXY_NAME";
    /**
     * Prefixes handed to SDKTools when resolving the logic and ad channel numbers.
     */
    private static final String LOGIC_CHANNEL_PREFIX = "jzchannel_";
    private static final String AD_PREFIX = "ad_";

    private static final String TAG = "JZSDK";

    /**
     * Prepended to listener class names that begin with a dot.
     */
    private static final String DEFAULT_PKG_NAME = "com.ixnofen.sdk";

    /**
     * Double-checked locking: the unsynchronized check avoids taking the lock on every call, and
     * the volatile instance field ensures another thread never sees a partly constructed object.
     */
    public static JZSDK getInstance() {
        if (instance == null) {
            synchronized (JZSDK.class) {
                if (instance == null) {
                    instance = new JZSDK();
                }
            }
        }
        return instance;
    }

    //orientation
    public static final String LANDSCAPE = "landscape";//横向
    public static final String PORTRAIT = "portrait";//纵向

    /**
     * Each notifier slot holds at most one receiver; a setter replaces the previous one, and while
     * a slot is null the matching result events are dropped.
     */
    private ExitNotifier mExitNotifier;
    private InitNotifier mInitNotifier;
    private LoginNotifier mLoginNotifier;
    private PayNofitier mPayNotifier;
    private LogoutNotifier mLogoutNotifier;
    private VerifiedNotifier mVerifiedNotifier;
    private SwitchAccountNotifier mSwitchAccountNotifier;


    private static volatile JZSDK instance = null;

    /**
     * Set by init or setActivity; getContext throws while this is null.
     */
    private Activity mActivity;
    /**
     * Null until onAppAttachBaseContext runs; until then the getters below return their defaults,
     * except getHost, which throws.
     */
    private SDKParams developInfo;
    /**
     * Bound to the main looper at construction, so posted work runs on the UI thread whichever
     * thread posts it.
     */
    private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Null until onAppAttachBaseContext fills it from PluginFactory.
     */
    private Bundle metaData;

    /**
     * Cached channel numbers; 0 means not yet resolved or not found.
     */
    private int channel; //逻辑渠道
    private int adchannel;//广告渠道

    private JZSDK() {
    }


    /**
     * Returns null before onAppAttachBaseContext has run.
     */
    public Bundle getMetaData() {
        return metaData;
    }


    //获取PackageInfo
    private PackageInfo getPackageInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //获取VersionName
    public String getVersionName() {
        // Uses the activity from getContext, so an activity must be set first.
        return getPackageInfo(getContext()).versionName;
    }

    //获取VersionCode
    public int getVersionCode() {
        return getPackageInfo(getContext()).versionCode;
    }

    /**
     * Copy-on-write lists let dispatch loops iterate over a snapshot, so callbacks added during
     * dispatch or from another thread do not disturb a loop in progress.
     */
    private List<IActivityCallback> activityCallbacks = new CopyOnWriteArrayList<IActivityCallback>();
    private List<IApplicationListener> applicationListeners = new CopyOnWriteArrayList<>();

    /**
     * Returns null for an empty name, or when the class cannot be found or instantiated. The class
     * needs an accessible no-argument constructor, and a class that does not implement
     * IApplicationListener fails the cast with a ClassCastException, which is not caught here. The
     * app parameter is not read.
     */
    private IApplicationListener newApplicationInstance(Application app, String proxyClazz) {
        if (proxyClazz == null || SDKTools.isNullOrEmpty(proxyClazz)) {
            return null;
        }
        // A leading dot is relative to com.ixnofen.sdk, so ".proxy.GameApp" loads
        // "com.ixnofen.sdk.proxy.GameApp".
        if (proxyClazz.startsWith(".")) {
            proxyClazz = DEFAULT_PKG_NAME + proxyClazz;
        }
        try {
            Class<?> clazz = Class.forName(proxyClazz);
            return (IApplicationListener) clazz.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    private Application application;

    public Application getApplication() {
        return application;
    }

    /**
     * Must run before any other Application hook. It rebuilds the listener list from scratch, so a
     * repeated call does not duplicate listeners.
     */
    public void onAppAttachBaseContext(Application app, Context base) {
        application = app;
        Log.d(TAG, "onAppAttachBaseContext");

        applicationListeners.clear();

        // 加载插件配置文件
        PluginFactory.getInstance().loadPluginInfo(base);
        // 获取渠道相关配置信息
        developInfo = PluginFactory.getInstance().getSDKParams(base);
        metaData = PluginFactory.getInstance().getMetaData(base);
        // Requires PluginFactory to return a non-null Bundle; containsKey on null would throw.
        if (metaData.containsKey(APP_PROXY_NAME)) { //多个Application代理类以逗号分隔，需要分开。
            String application_list = metaData.getString(APP_PROXY_NAME);
            // split keeps empty pieces and does not trim. For example, "a.A,,.b.B" yields "a.A",
            // "" and ".b.B"; the empty piece is skipped and ".b.B" is expanded. A name with a
            // surrounding space is looked up with that space included.
            String[] proxylist = application_list.split(",");
            for (int i = 0; i < proxylist.length; i++) {
                String className = proxylist[i];
                if (!TextUtils.isEmpty(className)) {
                    Log.d(TAG, "add a new application listener:" + className);
                    IApplicationListener listener = newApplicationInstance(app, className);
                    if (listener != null) {
                        applicationListeners.add(listener);
                    }
                }
            }
        }
        if (metaData.containsKey(APP_GAME_NAME)) {
            String gameAppName = metaData.getString(APP_GAME_NAME);
            IApplicationListener gameApp = newApplicationInstance(app, gameAppName);
            if (gameApp != null) {
                Log.e(TAG, "add a game application listener:" + gameAppName);
                applicationListeners.add(gameApp);
            }
        }
        // Attach is forwarded only after every listener has been collected, in list order.
        for (IApplicationListener listener : applicationListeners) {
            listener.onProxyAttachBaseContext(base);
        }
    }

    /**
     * These forwarders call listeners in list order and do nothing when the list is empty; the
     * Application arguments are not used.
     */
    public void onAppCreate(Application app) {
        for (IApplicationListener listener : applicationListeners) {
            listener.onProxyCreate();
        }
    }

    public void onAppConfigurationChanged(Application app, Configuration configuration) {
        for (IApplicationListener listener : applicationListeners) {
            listener.onProxyConfigurationChanged(configuration);
        }
    }

    public void onTerminate(Application application) {
        for (IApplicationListener listener : applicationListeners) {
            listener.onTerminate();
        }
    }

    /**
     * 申请到第三方SDK的Activity
     */
    public Activity getContext() {
        // Throws instead of returning null, so callers that need an activity fail at the call
        // rather than later.
        if (mActivity == null) {
            throw new NullPointerException("Activity is null");
        }
        return mActivity;
    }

    /**
     * 当前渠道信息
     *
     * @return 前渠道编号信息
     */
    public int getCurrChannel() {
        // Returns 0 when parameters are not loaded or the key is absent.
        if (developInfo != null && developInfo.contains("JZ_Channel")) {
            return this.developInfo.getInt("JZ_Channel");
        }
        return 0;
    }

    /**
     * 获取请求SDK登录服务端URL
     *
     * @return URL
     */
    public String getAuthURL() {
        // Read from the app's meta-data through the activity, not from developInfo, so an activity
        // must be set.
        return SDKTools.getMetaData(getInstance().getContext(), "JZ_AUTH_URL");
    }

    public String getSDKVersionCode() {
        // These getters return an empty string when parameters are not loaded or the key is
        // absent.
        return developInfo != null && developInfo.contains("JZ_SDK_VERSION_CODE") ? developInfo.getString("JZ_SDK_VERSION_CODE") : "";
    }

    /**
     * 获取游戏APPKEY
     */
    public String getAppKey() {
        return developInfo != null && developInfo.contains("JZ_APPKEY") ? developInfo.getString("JZ_APPKEY") : "";
    }

    public String getSdkAppId() {
        return SDKTools.getMetaData(getInstance().getContext(), "SDKAPPID");
    }

    public String getAppID() {
        return developInfo != null && developInfo.contains("JZ_APPID") ? developInfo.getString("JZ_APPID") : "";
    }


    /**
     * 获取屏幕方向
     *
     * @return 屏幕方向
     */
    public String getOrientation() {
        return developInfo != null && developInfo.contains("JZ_ORIENTATION") ? developInfo.getString("JZ_ORIENTATION") : LANDSCAPE;
    }

    /**
     * 从当前渠道获取URL
     */
    public String getHost() {
        // Unlike the other getters, a missing host throws instead of falling back.
        if (developInfo != null && developInfo.contains(JZ_HOST)) {
            return developInfo.getString(JZ_HOST);
        } else {
            throw new NullPointerException("url is null");
        }
    }

    /**
     * 获取是否开启LOG
     */
    public boolean enableLog() {
        if (developInfo != null && developInfo.contains(JZ_ENABLE_LOG)) {
            // Only the value 1 turns logging on; 0 or any other number gives false.
            return 1 == developInfo.getInt(JZ_ENABLE_LOG);
        }
        return false;
    }

    /**
     * 获取JZ_DOMAIN开关
     */
    @Deprecated
    public boolean getDomain() {
        if (developInfo != null && developInfo.contains(JZ_DOMAIN)) {
            return 1 == developInfo.getInt(JZ_DOMAIN);
        }
        return false;
    }

    @Deprecated
    public String getPf() {

        String pf;
        // When the change value is "0", pf comes from the activity's meta-data; otherwise it comes
        // from ConfigWrapper.get(1).
        if (ConfigWrapper.getInstance().getChangeVal().equals("0")) {
            pf = ConfigWrapper.getInstance().getMetaDataPf(JZSDK.getInstance().getContext());
        } else {
            pf = ConfigWrapper.getInstance().get(1);
        }
        return pf;
    }

    /**
     * Uses the same "0" test as the deprecated overload. The actions are used only in the non-"0"
     * branch, and a call with no arguments passes an empty array to getCurrentPf.
     */
    public String getPf(ConfigWrapper.Action... action) {

        String pf;
        if (ConfigWrapper.getInstance().getChangeVal().equals("0")) {
            pf = ConfigWrapper.getInstance().getMetaDataPf(JZSDK.getInstance().getContext());
        } else {
            pf = ConfigWrapper.getInstance().getCurrentPf(action);
        }
        return pf;
    }


    /**
     * Passing null clears the notifier, after which pay results are dropped.
     */
    public void setPayNotifier(PayNofitier payNotifier) {
        this.mPayNotifier = payNotifier;
    }


    public void setInitNotifier(InitNotifier initNotifier) {
        this.mInitNotifier = initNotifier;
    }

    public void setLoginNotifier(LoginNotifier loginNotifier) {
        this.mLoginNotifier = loginNotifier;
    }

    public void setLogoutNotifier(LogoutNotifier logoutNotifier) {
        this.mLogoutNotifier = logoutNotifier;
    }

    public void setExitNotifier(ExitNotifier exitNotifier) {
        this.mExitNotifier = exitNotifier;
    }

    public void setVerifiedNotifier(VerifiedNotifier verifiedNotifier) {
        this.mVerifiedNotifier = verifiedNotifier;
    }

    public void setSwitchAccountNotifier(SwitchAccountNotifier switchAccountNotifier) {
        this.mSwitchAccountNotifier = switchAccountNotifier;
    }

    /**
     * Ignores null and any callback already present by equals, so registering the same callback
     * twice still dispatches to it once.
     */
    public void setActivityCallback(IActivityCallback callback) {
        if (!activityCallbacks.contains(callback)) {
            if (callback != null) {
                activityCallbacks.add(callback);
            }
        }
    }


    public String getOrderURL() {
        return SDKTools.getMetaData(getInstance().getContext(), "JZ_ORDER_URL");
    }

    /**
     * Replaces the activity without running plugin initialization.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * sdk初始化
     *
     * @param activity 上下文
     */
    public void init(Activity activity) {
        // Stored before the plugins initialize, so any plugin that calls getContext during its own
        // init finds it.
        this.mActivity = activity;
        // One try block covers every plugin, so an exception from one plugin skips every plugin
        // after it in this order. For example, if JZPush throws, JZShare through JZCustomize are
        // not initialized.
        try {
            JZUser.getInstance().init();
            JZPay.getInstance().init();
            JZPush.getInstance().init();
            JZShare.getInstance().init();
            JZAnalytics.getInstance().init();
            JZAnalytics2.getInstance().init();
            JZDownload.getInstance().init();
            JZRole.getInstance().init();
            JZGameManager.getInstance().init();
            JZCustomize.getInstance().init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Counted even when a plugin init threw.
        SimpleRecord.init++;
    }

    /**
     * post always enqueues, so even a call made on the main thread runs after the current message
     * finishes, not inline.
     */
    public void runOnMainThread(Runnable runnable) {
        if (mainThreadHandler != null) {
            mainThreadHandler.post(runnable);
        } else if (getContext() != null) {
            getContext().runOnUiThread(runnable);
        }
    }

    /**
     * 当前渠道，和服务器传递所使用，不需要传递输出参数
     */
    public int getSubId() {
        // Returns 0 when the SubId meta-data is absent; a non-numeric value makes parseInt throw
        // NumberFormatException.
        int subId = 0;
        String subIdString = SDKTools.getMetaData(getInstance().getContext(), "SubId");
        if (subIdString != null) {
            subId = Integer.parseInt(subIdString);
        }
        return subId;
    }

    /**
     * The result forwarders below run on the caller's thread with no switch to the main thread,
     * and do nothing when the matching notifier is unset.
     */
    public void onPaySuccess(String orderId, String sku, String token) {
        if (mPayNotifier != null) {
            mPayNotifier.onSuccess(orderId, sku, token);
        }
    }

    public void onPayCancle(String code) {
        if (mPayNotifier != null) {
            mPayNotifier.onCancel(code);
        }
    }

    public void onPayFailed(String orderId, String errCode, String errMsg) {
        if (mPayNotifier != null) {
            mPayNotifier.onFailed(orderId, errCode, errMsg);
        }
    }

    public void onInitSuccess() {
        if (mInitNotifier != null) {
            mInitNotifier.onSuccess();
        }
    }

    public void onInitFailed(String errCode, String errMsg) {
        if (mInitNotifier != null) {
            mInitNotifier.onFailed(errCode, errMsg);
        }
    }

    public void onLoginSuccess(UserInfo userInfo) {
        if (mLoginNotifier != null) {
            mLoginNotifier.onSuccess(userInfo);
        }
    }

    public void onLoginFailed(String errCode, String errMsg) {
        if (mLoginNotifier != null) {
            mLoginNotifier.onFailed(errCode, errMsg);
        }
    }

    public void onLoginCancel() {
        if (mLoginNotifier != null) {
            mLoginNotifier.onCancel();
        }
    }

    public void onLogoutSuccess() {
        if (mLogoutNotifier != null) {
            mLogoutNotifier.onSuccess();
        }
    }

    public void onLogoutFailed(String errCode, String errMsg) {
        if (mLogoutNotifier != null) {
            mLogoutNotifier.onFailed(errCode, errMsg);
        }
    }

    public void onExitSuccess() {
        if (mExitNotifier != null) {
            mExitNotifier.onSuccess();
        }
    }

    /**
     * Passes the verification status, age and name through unchanged.
     */
    public void onVerifiedSuccess(boolean verifiedStatus, int age, String name) {
        if (mVerifiedNotifier != null) {
            mVerifiedNotifier.onSuccess(verifiedStatus, age, name);
        }
    }

    public void onExitFailed(String errCode, String errMsg) {
        if (mExitNotifier != null) {
            mExitNotifier.onFailed(errCode, errMsg);
        }
    }

    public void onSwitchAccountSuccess(UserInfo userInfo) {
        if (mSwitchAccountNotifier != null) {
            mSwitchAccountNotifier.onSuccess(userInfo);
        }
    }

    public void onSwitchAccountFailed(String errCode, String errMsg) {
        if (mSwitchAccountNotifier != null) {
            mSwitchAccountNotifier.onFailed(errCode, errMsg);
        }
    }

    public void onSwitchAccountCancle() {
        if (mSwitchAccountNotifier != null) {
            mSwitchAccountNotifier.onCancel();
        }
    }

    /**
     * The host activity must call these forwarders from its own lifecycle methods. Each one
     * invokes the callbacks in registration order and then bumps the matching SimpleRecord
     * counter.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onCreate();
            }
        }
        SimpleRecord.onCreate++;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onActivityResult(requestCode, resultCode, data);
            }
        }
        SimpleRecord.onActivityResult++;
    }

    public void onNewIntent(Intent intent) {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onNewIntent(intent);
            }
        }
        SimpleRecord.onNewIntent++;
    }

    public void onResume() {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onResume();
            }
        }
        SimpleRecord.onResume++;
    }

    public void onStart() {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onStart();
            }
        }
        SimpleRecord.onStart++;
    }

    public void onStop() {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onStop();
            }
        }
        SimpleRecord.onStop++;
    }

    public void onPause() {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onPause();
            }
        }
        SimpleRecord.onPause++;
    }

    public void onRestart() {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onRestart();
            }
        }
        SimpleRecord.onRestart++;
    }

    public void onDestroy() {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onDestroy();
            }
        }
        SimpleRecord.onDestroy++;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onConfigurationChanged(newConfig);
            }
        }
        SimpleRecord.onConfigurationChanged++;
    }

    public void onSaveInstanceState(Bundle outState) {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onSaveInstanceState(outState);
            }
        }
        SimpleRecord.onSaveInstanceState++;
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onRestoreInstanceState(savedInstanceState);
            }
        }
        SimpleRecord.onRestoreInstanceState++;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
        SimpleRecord.onRequestPermissionsResult++;
    }

    /**
     * The counter is bumped before dispatch. With no callbacks this returns false, leaving the key
     * to the activity's default handling; otherwise the first callback's result is returned and
     * later callbacks never see the event.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        SimpleRecord.onKeyDown++;
        // only the first registered callback handles the key event
        for (IActivityCallback callback : activityCallbacks) {
            return callback.onKeyDown(keyCode, event);
        }
        return false;
    }

    public void onBackPressed() {
        if (activityCallbacks != null) {
            for (IActivityCallback callback : activityCallbacks) {
                callback.onBackPressed();
            }
        }
        SimpleRecord.onBackPressed++;
    }

    /**
     * Unlike the other forwarders, this loop has no null check on the list, which is assigned at
     * construction.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        for (IActivityCallback callback : activityCallbacks) {
            callback.onWindowFocusChanged(hasFocus);
        }
        SimpleRecord.onWindowFocusChanged++;
    }

    /**
     * 获取原始渠道，用于上报数据等
     */
    public int getLogicChannel() {
        // A positive channel is cached, but 0 is not, so each call re-queries SDKTools until a
        // channel is found. This reads from the Application, so onAppAttachBaseContext must run
        // first, and a non-numeric string makes Integer.valueOf throw NumberFormatException.
        if (channel > 0) {
            return channel;
        }

        String channelStr = SDKTools.getLogicChannel(application, LOGIC_CHANNEL_PREFIX);
        if (!TextUtils.isEmpty(channelStr)) {
            channel = Integer.valueOf(channelStr);
        } else {
            channel = 0;
        }
        return channel;
    }

    /**
     * Same caching rule as getLogicChannel, using the ad prefix; the raw string is also printed to
     * standard output.
     */
    public int getADChannel() {

        if (adchannel > 0) {
            return adchannel;
        }

        String adStr = SDKTools.getAdChannel(application, AD_PREFIX);

        System.out.println("adStr值：" + adStr);
        if (!TextUtils.isEmpty(adStr)) {
            adchannel = Integer.valueOf(adStr);
        } else {
            adchannel = 0;
        }

        return adchannel;
    }


    /**
     * True when JZ_AUTH_URL is present in meta-data; it needs an activity because getAuthURL calls
     * getContext.
     */
    public boolean isAuth() {
        return getAuthURL() != null;
    }

    /**
     * Returns null before onAppAttachBaseContext has run.
     */
    public SDKParams getSDKParams() {
        return developInfo;
    }
}
