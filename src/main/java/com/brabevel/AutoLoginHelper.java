package com.brabevel;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs in with the token kept from the last login. The server answers 1101 for no token, 1102 for
 * a token it never issued and 1103 for one a newer login has replaced.
 */
public class AutoLoginHelper implements LoginHelper {

    public AutoLoginHelper(Activity activity) {
    }

    @Override
    public void login(String token, LoginResultListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        SdkManager.getInstance().login("/login/token", params, listener);
    }
}
