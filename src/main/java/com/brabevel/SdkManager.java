package com.brabevel;

import com.brabevel.sdk.utils.LogUtil;
import com.brabevel.yysdk.BrabeVel;
import com.brabevel.yysdk.bean.AccountDataBean;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.google.gson.Gson;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.HttpRequestPresenter;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ICallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State the BrabeVel SDK's parts share (the game's login callback, the remote config, whether the
 * auto login dialog shows) and its calls to the BrabeVel server.
 */
public class SdkManager {

    private static SdkManager instance;

    public LoginCallBack loginCallBack;
    public ConfigData config;
    public boolean dialogShowing;

    /**
     * For calls whose answer nobody needs: a failure is only logged.
     */
    public static final ICallback LOG_FAILURE = new ICallback() {
        @Override
        public void onSuccess(String result) {
        }

        @Override
        public void onFailure(int code, Throwable e) {
            LogUtil.e("BrabeVel server call failed: %d %s", code, e);
        }
    };

    public static SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    public void setDialogShowing(boolean showing) {
        dialogShowing = showing;
    }

    /**
     * The auto login dialog closed without a login: the channel's own login takes over.
     */
    public void onDialogClosed() {
        BrabeVel.getInstance().channel.login(BrabeVel.getInstance().activity, loginCallBack);
    }

    /**
     * Keeps the signed-in account, most recent last, in PrefsStore's list.
     */
    public void onLoginComplete() {
        PrefsStore.saveAccount(new AccountDataBean(PrefsStore.getName()));
    }

    public void reportEvent(String event, String value, String data) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("event", event);
        params.put("value", value);
        params.put("data", data);
        params.put("uid", AppConstants.uid);
        post("/event", params, LOG_FAILURE);
    }

    /**
     * Posts to the BrabeVel server with the game's id and key. An answer with code 0 reaches
     * onSuccess whole; any other code reaches onFailure with that code.
     */
    public void post(String path, Map<String, String> params, final ICallback callback) {
        params.put("gameId", AppConstants.appId);
        params.put("appKey", AppConstants.appKey);
        HttpRequestPresenter.getInstance().post(AppConstants.serverUrl + path, params, new ICallback() {
            @Override
            public void onSuccess(String result) {
                int code = -1;
                try {
                    code = new JSONObject(result).getInt("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(code, new IllegalStateException(result));
                }
            }

            @Override
            public void onFailure(int code, Throwable e) {
                callback.onFailure(code, e);
            }
        });
    }

    /**
     * Posts a login; the user the server answers, or its failure code, reaches the listener.
     */
    public void login(String path, Map<String, String> params, final LoginResultListener listener) {
        post(path, params, new ICallback() {
            @Override
            public void onSuccess(String result) {
                listener.onLoginSuccess(new Gson().fromJson(result, UserDataBean.class));
            }

            @Override
            public void onFailure(int code, Throwable e) {
                listener.onLoginFailed(code);
            }
        });
    }
}
