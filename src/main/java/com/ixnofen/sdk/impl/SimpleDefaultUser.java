/*
 * Plugs a default account flow into the SDK. On construction it builds a login dialog and an
 * action panel, registers activity lifecycle callbacks, and requests the overlay permission.
 * login() first runs FloatTool's overlay permission check, and every outcome ends with the login
 * dialog being shown. Two fields are shared by all the callbacks. loginFlag decides whether the
 * floating view follows the activity's resume and pause. isShow stops repeated taps on the
 * floating view from opening the action panel twice. Switching account or logging out from the
 * panel hides the floating view and clears both flags before the SDK is told.
 */
package com.ixnofen.sdk.impl;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.ixnofen.sdk.ActivityCallbackAdapter;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.JZUserAdapter;
import com.ixnofen.sdk.impl.dialog.SimpleActionDialog;
import com.ixnofen.sdk.impl.dialog.SimpleDialog;
import com.ixnofen.sdk.impl.dialog.SimpleLoginDialog;
import com.ixnofen.sdk.notifier.JzInitNotifier;
import com.ixnofen.sdk.plugin.JZGameManager;
import com.ixnofen.sdk.user.UserInfo;
import com.ixnofen.sdk.utils.FloatTool;
import com.ixnofen.sdk.utils.LogUtils;
import com.ixnofen.sdk.utils.PermissionsHelper;

/**
 * 身份认证基础实现类，提供登录、切换账号和登出功能
 */
public class SimpleDefaultUser extends JZUserAdapter {

    private static final String TAG = "SimpleDefaultUser";
    private SimpleActionDialog simpleActionDialog;
    private SimpleLoginDialog simpleLoginDialog;

    private boolean isShow = false;   //Action面板是否已显示，显示时为true，未显示时为false，防止重复点击

    private static final int REQUEST_PERMISSION = 1264;
    /**
     * Set to true only by the login and switch success callbacks. Set to false when a switch
     * starts and on either logout path.
     */
    private boolean loginFlag = false;  //登录标志

    /**
     * The dialogs are built before the lifecycle callbacks are registered. initLoginDialog also
     * creates the shared floating view and attaches its click listener.
     */
    public SimpleDefaultUser(Activity activity) {
        Log.e("JZSDK", "default User impl init");
        initLoginDialog(activity);

        initActivityCallback();

        // The SYSTEM_ALERT_WINDOW request uses request code 1264. The onRequestPermissionsResult
        // callback below is empty, so the result is not acted on in this class.
        String[] permissions = new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW};
        PermissionsHelper.requestSelfPermissions(JZSDK.getInstance().getContext(), permissions, REQUEST_PERMISSION);
    }


    private void initActivityCallback() {
        JZSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {

            @Override
            public void onResume() {
                // The floating view follows activity visibility only while logged in. Before
                // login, and after logout or the start of a switch, it stays hidden across resume
                // and pause.
                if (loginFlag)
                    SimpleFloatView.getInstance().show();
            }

            @Override
            public void onPause() {
                if (loginFlag)
                    SimpleFloatView.getInstance().hide();
            }

            @Override
            public void onCreate() {
                // Game service setup starts in onCreate. Its outcome is forwarded to the SDK's
                // init success or failure callback, with a fixed message on failure.
                JZGameManager.getInstance().initService(new JzInitNotifier() {
                    @Override
                    public void onSuccess(String result) {
                        JZSDK.getInstance().onInitSuccess();
                    }

                    @Override
                    public void onFailed() {
                        JZSDK.getInstance().onInitFailed("初始化失败", "");
                    }
                });
            }

            @Override
            public void onDestroy() {
                // Removes the view from the window manager only if it was added. A later show()
                // adds it again.
                SimpleFloatView.getInstance().destroy();
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Every activity result is passed on to FloatTool together with the SDK context.
                FloatTool.onActivityResult(JZSDK.getInstance().getContext(), requestCode, resultCode, data);
            }

            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

            }

        });
    }

    private void initLoginDialog(Activity activity) {
        // 注册登录对话框，用于登录和切换账号
        simpleLoginDialog = new SimpleLoginDialog(activity, SimpleDialog.LOGIN_TITLE);
        // A plain login success sets the flag and shows the floating view. No SDK callback is made
        // here, unlike the switch path below, which reports the new UserInfo.
        simpleLoginDialog.setLoginCallback(new SimpleLoginDialog.LoginCallback() {
            @Override
            public void onSuccess() {
                loginFlag = true;
                SimpleFloatView.getInstance().show();
            }
        });
        simpleLoginDialog.setSwitchLoginCallback(new SimpleLoginDialog.SwitchLoginCallback() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                loginFlag = true;
                JZSDK.getInstance().onSwitchAccountSuccess(userInfo);
                SimpleFloatView.getInstance().show();   //切换账号成功后要显示悬浮窗

            }
        });

        // 注册Action 面板 ，用于显示切换登录和退出登录选项
        simpleActionDialog = new SimpleActionDialog(activity, SimpleDialog.ACTION_TITLE);
        simpleActionDialog.setOnSwitchAccount(new SimpleActionDialog.onSwitchAccount() {

            @Override
            public void onSwitch() {
                // The order matters: the floating view is hidden and the flags are cleared before
                // the login dialog opens in switch mode. The view then stays hidden until the
                // switch callback succeeds.
                SimpleFloatView.getInstance().hide();   //切换账号前先隐藏游戏内悬浮窗
                loginFlag = false;  //重置登录标志位
                // The panel is going away, so the guard is cleared. Without this, the next tap on
                // the floating view would not reopen it.
                isShow = false;
                simpleLoginDialog.switchLogin();    //弹Login面板

            }
        });
        simpleActionDialog.setOnLogoutAccount(new SimpleActionDialog.onLogoutAccount() {
            @Override
            public void onLogout() {
                SimpleFloatView.getInstance().hide();   //登出后要隐藏游戏内悬浮窗
                loginFlag = false;
                isShow = false;
                JZSDK.getInstance().onLogoutSuccess();

            }
        });
        //Action 面板取消后重置弹出标志位
        simpleActionDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            // Dismissing the panel by cancel, such as back or an outside tap, must also clear
            // isShow. Otherwise the panel could never be opened again.
            @Override
            public void onCancel(DialogInterface dialog) {
                isShow = false;
            }
        });

        //游戏内悬浮窗点击时弹出Action 面板
        SimpleFloatView.getInstance().setClickListener(new SimpleFloatView.ClickListener() {
            @Override
            public void onClick() {
                // Ignores taps while the panel is already up. The flag is cleared only by switch,
                // logout or cancel.
                if (!isShow) {
                    simpleActionDialog.show();
                    isShow = true;
                }
            }
        });
    }


    @Override
    public void login() {
        // Login always goes through the overlay permission check first. mOnFloatToolListener
        // decides when the login dialog appears.
        FloatTool.requestOverlayPermission(JZSDK.getInstance().getContext(), mOnFloatToolListener);
    }

    /**
     * On API 23 and up this opens the overlay permission page for this package. Below that it
     * opens the app details page. FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a
     * context that is not an Activity.
     */
    private void openSetting() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String packageName = JZSDK.getInstance().getContext().getPackageName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // feature since SDK 23
            intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + packageName));
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", packageName, null));
        }
        JZSDK.getInstance().getContext().startActivity(intent);
    }

    @Override
    public void logout() {
        // A direct logout clears the login flag, reports to the SDK, then hides the floating view.
        loginFlag = false;
        JZSDK.getInstance().onLogoutSuccess();
        SimpleFloatView.getInstance().hide();   //登出后要隐藏游戏内悬浮窗
    }


    /**
     * 退出游戏方法，在退出游戏时进行调用。
     */
    @Override
    public void exit() {
        // Asks for confirmation before exiting. Only the positive button calls onExitSuccess;
        // cancel just dismisses with no callback.
        AlertDialog.Builder builder =
                new AlertDialog.Builder(JZSDK.getInstance().getContext());
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                JZSDK.getInstance().onExitSuccess();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setMessage("是否退出");
        builder.show();
    }

    private FloatTool.onFloatToolListener mOnFloatToolListener = new FloatTool.onFloatToolListener() {
        @Override
        public void onCanLogin() {
            simpleLoginDialog.login();
            LogUtils.i(TAG, "can login");
        }

        @Override
        public void onAddPermission() {
            LogUtils.i(TAG, "add permission again");
            // Asks again with the same listener, so the check repeats until it reports that login
            // can proceed or that the user refused.
            FloatTool.requestOverlayPermission(JZSDK.getInstance().getContext(), mOnFloatToolListener);
        }

        @Override
        public void onRefusedAddPermission() {
            LogUtils.i(TAG, "refuse add permission and login");
            // Refusal still leads to login. The floating view's show() checks
            // FloatTool.canShowFloat and skips showing the view when that returns false.
            simpleLoginDialog.login();
        }
    };

    @Override
    public boolean isSupportMethod(String method) {
        // Reports support for any method name.
        return true;
    }

}
