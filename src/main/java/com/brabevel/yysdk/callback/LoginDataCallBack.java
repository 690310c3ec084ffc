package com.brabevel.yysdk.callback;

import com.brabevel.yysdk.bean.UserDataBean;

/**
 * Tells the channel which BrabeVel user its sign-in was verified as.
 */
public interface LoginDataCallBack {

    void userBeanReturn(UserDataBean user_bean);
}
