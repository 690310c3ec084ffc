/*
 * Front the game calls. init stores the game id, key and server address, prepares storage and
 * device info, then inits the channel. login either shows the auto login dialog for a kept token
 * or hands over to the channel, whose sign-in comes back through loginData. There the server turns
 * it into a BrabeVel user, and the user's oauth_token reaches the game's LoginCallBack. pay
 * creates a server order, lets the channel bill it and sends the channel's result to
 * /order/verify; the remaining methods relay role and lifecycle calls to the channel.
 */
package com.brabevel.yysdk;

import android.app.Activity;
import android.content.Intent;

import com.brabevel.AppConstants;
import com.brabevel.AutoLoginDialog;
import com.brabevel.DeviceInfo;
import com.brabevel.FileUtils;
import com.brabevel.LoginResultListener;
import com.brabevel.PrefsStore;
import com.brabevel.SdkManager;
import com.brabevel.other.sdk.BingChuanCode;
import com.brabevel.other.sdk.BingChuanSDK;
import com.brabevel.sdk.base.MWChannels;
import com.brabevel.sdk.utils.LogUtil;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.ExitCallBack;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.LoginDataCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.brabevel.yysdk.utils.MappingDerUtil;
import com.google.gson.Gson;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ICallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The BrabeVel SDK as the game sees it. It drives one channel, the Q1 channel's BingChuanSDK, and
 * has the BrabeVel server verify the channel's sign-ins and payments.
 */
public class BrabeVel {

    private static BrabeVel instance;

    /**
     * Set once at construction, and every channel call below goes through this field.
     */
    public MWChannels channel = new BingChuanSDK();
    /** The game's activity, from init on. */
    public Activity activity;

    public static BrabeVel getInstance() {
        if (instance == null) {
            instance = new BrabeVel();
        }
        return instance;
    }

    /**
     * Nothing is prepared before init, and the channel has no create step.
     */
    public void onCreate() {
    }

    /**
     * Prepares PrefsStore and DeviceInfo (which loads the remote config into SdkManager.config and
     * reports the device), then inits the channel.
     */
    public void init(Activity activity, String gameId, String appKey, String versionName) {
        // Stored first because the lifecycle relays and SdkManager.onDialogClosed read this field.
        this.activity = activity;
        AppConstants.appId = gameId;
        AppConstants.appKey = appKey;
        // A bad asset or a missing serverUrl key is only printed, and serverUrl keeps its earlier
        // value. Every later server call builds its address from that value.
        try {
            AppConstants.serverUrl = new JSONObject(FileUtils.readFile(activity, "otherconfig.json")).getString("serverUrl");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the constants are set because DeviceInfo's posts go through SdkManager.post,
        // which reads serverUrl, appId and appKey.
        PrefsStore.init(activity);
        DeviceInfo.getInstance().init(activity);
        // Both channel steps get the game id and app key as args; false is the debug flag and
        // ReportData is null.
        channel.onApplicationInit(activity.getApplication(), gameId, appKey);
        channel.init(activity, false, null, gameId, appKey);
    }

    /**
     * With a kept token the auto login dialog offers it; otherwise the channel signs in and its
     * sign-in comes back through LoginCallBack.loginData.
     */
    public void login(Activity activity, LoginCallBack callBack) {
        // Both stores take the callback before the dialog check. A repeated login while the dialog
        // shows still changes which callback a later result reaches.
        SdkManager.getInstance().loginCallBack = callBack;
        BingChuanCode.getInstance().setLoginCallBack(callBack);
        // While the auto login dialog is up, a further login call ends here.
        // SdkManager.onDialogClosed later starts the channel login with the latest stored
        // callback.
        if (SdkManager.getInstance().dialogShowing) {
            return;
        }
        // Only the kept token's length is checked here; whether it is still good is decided at the
        // server.
        if (PrefsStore.getToken().length() > 0) {
            SdkManager.getInstance().setDialogShowing(true);
            // The style is looked up by name in the app's resources and is 0 when the app has
            // none.
            new AutoLoginDialog(activity, activity, MappingDerUtil.getResource(activity, "style", "jz_game_style_loading")).show();
        } else {
            channel.login(activity, callBack);
        }
    }

    /**
     * The server turns the channel's sign-in into a BrabeVel user, whose token is kept for the next
     * auto login; then the game's login gets the user's oauth_token.
     */
    public void loginData(String channelId, String sonId, String data, final LoginDataCallBack callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("channelId", channelId);
        params.put("sonId", sonId);
        params.put("data", data);
        // A failure is only logged, so neither the channel's callBack nor the game's login hears
        // of it.
        SdkManager.getInstance().login("/login/channel", params, new LoginResultListener() {
            @Override
            public void onLoginSuccess(UserDataBean dataBean) {
                // The channel hears first. Inside userBeanReturn, AppConstants.uid still holds the
                // earlier user's id or its start value.
                callBack.userBeanReturn(dataBean);
                // The access_token is what the next login finds to decide on the auto login
                // dialog. The name feeds onLoginComplete's account list.
                PrefsStore.setToken(dataBean.getAccess_token());
                PrefsStore.setName(dataBean.getName());
                AppConstants.uid = dataBean.getUid();
                AppConstants.mobile = dataBean.getMobile();
                AppConstants.isIdcard = dataBean.getIs_idcard();
                SdkManager manager = SdkManager.getInstance();
                // This is the callback stored by the latest BrabeVel.login, not one tied to this
                // request.
                manager.loginCallBack.login(dataBean.getOauth_token());
                manager.onLoginComplete();
                // after_login is reported only when a config has loaded and sets it, with that
                // value as the event value and null data.
                if (manager.config != null && manager.config.getAfter_login() != null) {
                    manager.reportEvent("after_login", manager.config.getAfter_login(), null);
                }
            }

            @Override
            public void onLoginFailed(int code) {
                LogUtil.e("channel login not verified: %d", code);
            }
        });
    }

    /**
     * Creates the BrabeVel order and has the channel bill its channel_data. The channel's
     * verificationData goes to the server, whose answer decides paySuccessful or payFailed.
     */
    public void pay(final String cpOrderId, final String amount, final String goodsId, final String goodsName, String roleId, String roleName,
                    final String serverId, final String serverName, final int level, String extendParams, final PayStatusCallBack callBack) {
        // Every order field goes as a string, so level 30 goes as "30". uid is whatever the last
        // verified login stored.
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", AppConstants.uid);
        params.put("cpOrderId", cpOrderId);
        params.put("amount", amount);
        params.put("goodsId", goodsId);
        params.put("goodsName", goodsName);
        params.put("roleId", roleId);
        params.put("roleName", roleName);
        params.put("serverId", serverId);
        params.put("serverName", serverName);
        params.put("level", String.valueOf(level));
        params.put("extendParams", extendParams);
        SdkManager.getInstance().post("/order", params, new ICallback() {
            @Override
            public void onSuccess(String result) {
                // The order answer is read as UserDataBean only for its channel_data; the whole
                // bean goes to the channel.
                final UserDataBean bean = new Gson().fromJson(result, UserDataBean.class);
                // Role id and role name stay with the server order and are not passed to the
                // channel.
                channel.pay(amount, amount, goodsName, goodsName, goodsId, serverName, serverId, AppConstants.uid, level, cpOrderId, bean, new PayStatusCallBack() {
                    // payFailed, paySuccessful and closePay relay at once; only verificationData
                    // goes back to the server first.
                    @Override
                    public void payFailed() {
                        callBack.payFailed();
                    }

                    @Override
                    public void paySuccessful() {
                        callBack.paySuccessful();
                    }

                    @Override
                    public void closePay() {
                        callBack.closePay();
                    }

                    @Override
                    public void verificationData(int code, String data) {
                        // The channel's data string is dropped. Only the order number from the
                        // order answer and the channel's code are sent.
                        verify(bean.getChannel_data().getOrderNo(), code, callBack);
                    }
                });
            }

            @Override
            public void onFailure(int code, Throwable e) {
                LogUtil.e("order not created: %d %s", code, e);
                callBack.payFailed();
            }
        });
    }

    /**
     * A code-0 answer from /order/verify ends in paySuccessful, while any other code or an
     * unreachable server ends in payFailed. For example, a channel code of 0 that the server
     * answers with code 2 goes through SdkManager.post's onFailure and ends in payFailed.
     */
    private void verify(String orderNo, int code, final PayStatusCallBack callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderNo", orderNo);
        params.put("code", String.valueOf(code));
        SdkManager.getInstance().post("/order/verify", params, new ICallback() {
            @Override
            public void onSuccess(String result) {
                callBack.paySuccessful();
            }

            @Override
            public void onFailure(int code, Throwable e) {
                callBack.payFailed();
            }
        });
    }

    public void exit(ExitCallBack exitCallBack) {
        channel.exitGame(exitCallBack);
    }

    public void switchAccountLogin() {
        channel.switchAccountLogin();
    }

    /**
     * The game passes the role id before the name, and the channel takes the name first, so the
     * two swap here.
     */
    public void creatingRole(String roleId, String roleName, String serverId, String serverName, int level, String vip) {
        channel.creatingRole(roleName, roleId, serverId, serverName, level, vip);
    }

    /**
     * vip is dropped because the channel's loginRole and levelLog take none.
     */
    public void loginRole(String roleId, String roleName, String serverId, String serverName, int level, String vip) {
        channel.loginRole(roleName, roleId, serverId, serverName, level);
    }

    public void levelLog(String roleId, String roleName, String serverId, String serverName, int level, String vip) {
        channel.levelLog(roleName, roleId, serverId, serverName, level);
    }

    /**
     * The lifecycle relays pass the activity stored by init, not the caller's, so before init they
     * pass null.
     */
    public void onStart() {
        channel.onStart(activity);
    }

    public void onRestart() {
        channel.onReStart(activity);
    }

    public void onResume() {
        channel.onResume(activity);
    }

    public void onPause() {
        channel.onPause(activity);
    }

    /**
     * The channel has no stop step.
     */
    public void onStop() {
    }

    public void onDestroy() {
        channel.onDestroy(activity);
    }

    public void onNewIntent(Intent intent) {
        channel.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        channel.onActivityResult(requestCode, resultCode, data);
    }
}
