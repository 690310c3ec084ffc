package com.brabevel.yysdk.callback;

import com.brabevel.yysdk.BrabeVel;

/**
 * The game's login callback. The game implements login and switchAccount; loginData is how a
 * channel hands its sign-in to BrabeVel, which has the server verify it before login is called.
 */
public abstract class LoginCallBack {

    public abstract void login(String oauthToken);

    public abstract void switchAccount();

    public void loginData(String channelId, String sonId, String data, LoginDataCallBack callBack) {
        BrabeVel.getInstance().loginData(channelId, sonId, data, callBack);
    }
}
