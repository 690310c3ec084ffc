/*
 * Contract between BrabeVel and a channel. In BrabeVel, init calls onApplicationInit and then
 * init, login, pay and the role calls follow the game, and activity events are relayed to the
 * matching methods. Results come back only through the callback objects handed in: LoginCallBack
 * for sign-in, PayStatusCallBack for payment and ExitCallBack for leaving.
 */
package com.brabevel.sdk.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.ExitCallBack;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;

/**
 * A login and pay channel that BrabeVel drives. Role calls take the role name before its id.
 */
public interface MWChannels {

    void onApplicationInit(Application application, String... args);

    /**
     * In BrabeVel's call, args holds the game id and then the app key, and isDebug is false.
     */
    void init(Activity activity, boolean isDebug, ReportData reportData, String... args);

    void login(Activity activity, LoginCallBack callBack);

    void switchAccountLogin();

    /**
     * BrabeVel passes its amount as both price and amount, and goodsName as both productName and
     * productDesc. The bean carries the BrabeVel order's channel_data, which the channel bills.
     */
    void pay(String price, String amount, String productName, String productDesc, String productId,
             String serverName, String serverId, String userId, int roleLevel, String cpOrderNo, UserDataBean bean, PayStatusCallBack callBack);

    void exitGame(ExitCallBack exitCallBack);

    void creatingRole(String gameRoleName, String gameRoleID, String serverID, String serverName, int gameRoleLevel, String vip);

    void loginRole(String gameRoleName, String gameRoleID, String serverID, String serverName, int gameRoleLevel);

    void levelLog(String gameRoleName, String gameRoleID, String serverID, String serverName, int gameRoleLevel);

    void joinGame();

    void onStart(Activity activity);

    void onReStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onDestroy(Activity activity);

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
