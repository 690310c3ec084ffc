/*
 * Adapts the platform SDK, reached through Q1SdkHelper and Q1PlatformSDK, to the MWChannels
 * interface. Lifecycle calls are forwarded, role events become tracking calls, and login, pay and
 * account switching go to the SDK. A login may arrive before init; it is remembered and replayed
 * once init installs the SDK callback. Results come back through the Q1Callback from getQ1Callback
 * and are routed to the shared BingChuanCode callbacks.
 */
package com.brabevel.other.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.q1.sdk.Advertiser;
import com.q1.sdk.Q1PlatformSDK;
import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.entity.AuthResult;
import com.q1.sdk.entity.BindingResult;
import com.q1.sdk.entity.LoginResult;
import com.q1.sdk.entity.PaymentResult;
import com.q1.sdk.entity.UploadEntity;
import com.brabevel.sdk.base.MWChannels;
import com.brabevel.sdk.base.ReportData;
import com.brabevel.yysdk.BrabeVelChannel;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.ExitCallBack;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;

import java.net.URLEncoder;

public class BingChuanSDK implements MWChannels {
    /**
     * Set only by init; login, onPause, onResume, onActivityResult and onRequestPermissionsResult
     * return early while it is false.
     */
    private boolean isBingChuanInit     = false;
    /**
     * Set by login even before init, so that init can replay the pending login.
     */
    private boolean isLogin             = false;
    /**
     * Amount from the latest pay call, parsed as a double when the payment callback reports
     * success.
     */
    private String  amount              = "";

    private Activity    activity;

    private Q1Callback getQ1Callback() {
        return new Q1Callback() {
            @Override
            public void onUpdateTokenCallback(String currentToken, int resultCode) {

            }

            @Override
            public void onPaymentCallback(PaymentResult paymentResult) {
                int result = paymentResult.getResult();
                Log.e("BrabeVelSDK", "onPaymentCallback:"+result);
                // Result 0 counts as success: verification is reported and Advertiser records a
                // purchase of the stored amount. Any other result calls payFailed.
                if (result == 0) {
                    BingChuanCode.getInstance().setData();
                    Log.e("BrabeVelSDK", "purchase");
                    Advertiser.getInstance().purchase(Double.parseDouble(amount));
                    Log.e("BrabeVelSDK", "purchase1");

                }else{
                    BingChuanCode.getInstance().payFailed();
                }

            }

            @Override
            public void onLoginCallback(LoginResult loginResult) {
                int result = loginResult.getResult();
                // On result 0, the session goes to BingChuanCode for the loginData exchange, and
                // login is tracked with the uid BrabeVelChannel holds at that moment. Other
                // results are not passed on.
                if (result == 0) {
                    String  userLoginSession    = loginResult.getUserInfo().getSession();
                    BingChuanCode.getInstance().setUserLoginRet(userLoginSession);
                    Q1SdkHelper.trackSdkLogin(BrabeVelChannel.getInstance().getUid());
                    Q1SdkHelper.trackUserLogin(BrabeVelChannel.getInstance().getUid());

                } else if (result == 1000) {
                } else {
                    String  errorMsg    = loginResult.getMessage();
                }
            }

            @Override
            public void onChangPasswordLoginCallback(LoginResult loginResult) {

            }

            @Override
            public void onAgreePriCallback(boolean is_agree) {

            }

            @Override
            public void onBindingCallback(BindingResult bindingResult) {

            }

            @Override
            public void onSwitchAccountCallback() {
                // Passes the SDK's account switch to the LoginCallBack stored by login.
                BingChuanCode.getInstance().getLoginCallBack().switchAccount();
            }


            @Override
            public void onAuthCallback(AuthResult authResult) {

            }

            @Override
            public void onUpLoadImageResult(int type, String progress, UploadEntity.ResultEntity resultEntity) {

            }

        };
    }

    public BingChuanSDK() {

    }

    @Override
    public void creatingRole(String gameRoleName, String gameRoleID, String serverID, String serverName, int gameRoleLevel, String vip) {
        // serverID must parse as an int. The user id is the open uid from loginData, or "0" before
        // that arrives.
        Q1SdkHelper.trackCreateRole(Integer.parseInt(serverID), BingChuanCode.getInstance().userId, gameRoleName, gameRoleID, gameRoleLevel);
    }

    @Override
    public void exitGame(ExitCallBack exitCallBack) {
        // Builds the dialog on the activity saved by init or login. Confirming runs the exit
        // callback, finishes the activity and ends the process; cancelling only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("温馨提示");
        builder.setMessage("确认要退出游戏吗？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                exitCallBack.exit();
                activity.finish();
                System.exit(0);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void init(Activity activity, boolean isDebug, ReportData reportData, String... args) {
        this.activity   = activity;
        // The helper gets the activity and callback before the init flag is set, so the replayed
        // login below already has the callback in place.
        Q1SdkHelper.setActivity(activity);
        Q1SdkHelper.setCallBack(getQ1Callback());
        isBingChuanInit = true;
        if (isLogin) {
            // Replays a login requested before init, using the callback saved at that time.
            login(activity, BingChuanCode.getInstance().getLoginCallBack());
        }
    }

    @Override
    public void joinGame() {

    }

    @Override
    public void levelLog(String gameRoleName, String gameRoleID, String serverID, String serverName, int gameRoleLevel) {
        Q1SdkHelper.trackLevelUp(Integer.parseInt(serverID), BingChuanCode.getInstance().userId, gameRoleName, gameRoleID, gameRoleLevel);

    }

    @Override
    public void login(Activity activity, LoginCallBack callBack) {
        this.activity   = activity;
        BingChuanCode.getInstance().setLoginCallBack(callBack);
        isLogin         = true;
        if (!isBingChuanInit) {
            return;
        }
        Log.e("stm123","login");
        Q1SdkHelper.login();
    }

    @Override
    public void loginRole(String gameRoleName, String gameRoleID, String serverID, String serverName, int gameRoleLevel) {
        // A role login is tracked as a server selection followed by a role login on the same
        // server.
        Q1SdkHelper.trackSelectServer(Integer.parseInt(serverID), BingChuanCode.getInstance().userId);
        Q1SdkHelper.trackRoleLogin(Integer.parseInt(serverID), BingChuanCode.getInstance().userId, gameRoleName, gameRoleID, gameRoleLevel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!isBingChuanInit) {
            return;
        }
        Q1PlatformSDK.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onApplicationInit(Application application, String... args) {
        // Only Advertiser starts here; the platform SDK waits for init, which supplies an
        // activity.
        Advertiser.getInstance().init(application);
    }

    @Override
    public void onDestroy(Activity activity) {
        Q1PlatformSDK.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        Q1PlatformSDK.onNewIntent(intent);
    }

    @Override
    public void onPause(Activity activity) {
        if (!isBingChuanInit) {
            return;
        }
        Q1PlatformSDK.onPause();
    }

    @Override
    public void onReStart(Activity activity) {
        Q1PlatformSDK.onRestart();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!isBingChuanInit) {
            return;
        }
        Q1PlatformSDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume(Activity activity) {
        if (!isBingChuanInit) {
            return;
        }
        Q1PlatformSDK.onResume();
    }

    @Override
    public void onStart(Activity activity) {
        Q1PlatformSDK.onStart();

    }

    @Override
    public void pay(String price, String amount, String productName, String productDesc, String productId,
                    String serverName, String serverId, String userId, int roleLevel, String cpOrderNo, UserDataBean bean, PayStatusCallBack callBack) {
        // The callback is stored first so that the SDK's later payment result reaches payFailed or
        // setData through BingChuanCode.
        BingChuanCode.getInstance().setPayStatusCallBack(callBack);
        Log.e("BrabeVelSDK","pay");
        // Kept for the success branch of onPaymentCallback, which reports it to Advertiser.
        this.amount = amount;
        try{
            // The order item, number and sign come from the bean's channel data, and serverId must
            // parse as an int.
            String  orderName   = URLEncoder.encode(bean.getChannel_data().getOrderItem(), "UTF-8");
            // The amount is cut to a whole number string, e.g. "6.99" becomes "6". The order item
            // is URL-encoded as UTF-8 and the currency is fixed to CNY. Any exception here fails
            // the payment.
            Q1SdkHelper.pay(Integer.parseInt(serverId), productId, BingChuanCode.getInstance().userId, bean.getChannel_data().getOrderNo(), String.valueOf((int)Double.parseDouble(amount)), orderName, bean.getChannel_data().getOrderSign(), "CNY");
            Log.e("BrabeVelSDK","pay1");
        }catch (Exception e){
            Log.e("BrabeVelSDK","pay Exception:"+e.getMessage());
            callBack.payFailed();
        }
    }

    @Override
    public void switchAccountLogin() {
        Q1SdkHelper.switchAccount();
    }
}
