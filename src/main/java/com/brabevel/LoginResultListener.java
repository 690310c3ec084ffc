package com.brabevel;

import com.brabevel.yysdk.bean.UserDataBean;

/**
 * The answer to a login at the BrabeVel server: the user, or the server's failure code (-1 or an
 * HTTP status when the server could not be reached).
 */
public interface LoginResultListener {

    void onLoginSuccess(UserDataBean dataBean);

    void onLoginFailed(int code);
}
