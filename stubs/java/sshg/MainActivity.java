/*
 * Stand-in for the game that hosts the SDK (not part of the SDK): it inits JZSDK, sets every
 * notifier, calls onCreate, hands on each activity callback, and has one button per SDK call.
 * What the SDK reports is appended to the log on screen.
 */
package sshg;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.notifier.ExitNotifier;
import com.ixnofen.sdk.notifier.InitCheckNotifier;
import com.ixnofen.sdk.notifier.InitNotifier;
import com.ixnofen.sdk.notifier.LoginNotifier;
import com.ixnofen.sdk.notifier.LogoutNotifier;
import com.ixnofen.sdk.notifier.PayNofitier;
import com.ixnofen.sdk.notifier.SwitchAccountNotifier;
import com.ixnofen.sdk.plugin.JZGameManager;
import com.ixnofen.sdk.plugin.JZPay;
import com.ixnofen.sdk.plugin.JZRole;
import com.ixnofen.sdk.plugin.JZUser;
import com.ixnofen.sdk.user.UserInfo;

public class MainActivity extends Activity {

    public TextView log;

    public void log(String line) {
        log.append(line + "\n");
    }

    private void addButton(LinearLayout row, String label, final String tag, final Runnable action) {
        Button button = new Button(this);
        button.setText(label);
        button.setTag(tag);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.run();
            }
        });
        row.addView(button);
    }

    private void setNotifiers() {
        final JZSDK sdk = JZSDK.getInstance();
        sdk.setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                log("init success");
                JZGameManager.getInstance().initCheck(new InitCheckNotifier() {
                    @Override
                    public void onSuccess() {
                        log("agreement accepted");
                    }

                    @Override
                    public void onFailed() {
                        log("agreement refused");
                    }
                });
            }

            @Override
            public void onFailed(String errCode, String errMsg) {
                log("init failed: " + errCode + " " + errMsg);
            }
        });
        sdk.setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                log("login success: " + userInfo.getUseraccount() + " (" + userInfo.getUserid() + ")");
            }

            @Override
            public void onFailed(String errCode, String errMsg) {
                log("login failed: " + errCode + " " + errMsg);
            }

            @Override
            public void onCancel() {
                log("login cancelled");
            }
        });
        sdk.setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                log("switch success: " + userInfo.getUseraccount() + " (" + userInfo.getUserid() + ")");
            }

            @Override
            public void onFailed(String errCode, String errMsg) {
                log("switch failed: " + errCode + " " + errMsg);
            }

            @Override
            public void onCancel() {
                log("switch cancelled");
            }
        });
        sdk.setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                log("logout success");
            }

            @Override
            public void onFailed(String errCode, String errMsg) {
                log("logout failed: " + errCode + " " + errMsg);
            }
        });
        sdk.setPayNotifier(new PayNofitier() {
            @Override
            public void onSuccess(String orderId, String sku, String token) {
                log("pay success: " + orderId + " " + sku);
            }

            @Override
            public void onCancel(String code) {
                log("pay cancelled: " + code);
            }

            @Override
            public void onFailed(String orderId, String errCode, String errMsg) {
                log("pay failed: " + orderId + " " + errCode + " " + errMsg);
            }
        });
        sdk.setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                log("exit success");
                JZGameManager.getInstance().reportExitGame();
                finish();
            }

            @Override
            public void onFailed(String errCode, String errMsg) {
                log("exit failed: " + errCode + " " + errMsg);
            }
        });
    }

    private PayParams payParams() {
        PayParams params = new PayParams();
        params.setProductId("gem_60");
        params.setProductName("60钻石");
        params.setProductDesc("60钻石礼包");
        params.setPrice(6);
        params.setBuyNum(1);
        params.setCoinNum(60);
        params.setServerId("1");
        params.setServerName("一区");
        params.setRoleId("10001");
        params.setRoleName("剑客");
        params.setRoleLevel(10);
        params.setVip("0");
        params.setOrderID("cp" + System.currentTimeMillis());
        params.setPayNotifyUrl("");
        params.setExtension("sshg");
        return params;
    }

    private RoleInfo roleInfo() {
        RoleInfo role = new RoleInfo();
        role.setRoletype("2");
        role.setServerID("1");
        role.setServerName("一区");
        role.setGameRoleID("10001");
        role.setGameRoleName("剑客");
        role.setGameRoleLevel("10");
        role.setVipLevel("0");
        return role;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#20303C"));
        root.setPadding(24, 24, 24, 24);
        LinearLayout row = new LinearLayout(this);
        addButton(row, "登录", "login", new Runnable() {
            public void run() {
                JZUser.getInstance().login();
            }
        });
        addButton(row, "切换账号", "switch", new Runnable() {
            public void run() {
                JZUser.getInstance().switchLogin();
            }
        });
        addButton(row, "登出", "logout", new Runnable() {
            public void run() {
                JZUser.getInstance().logout();
            }
        });
        addButton(row, "支付", "pay", new Runnable() {
            public void run() {
                JZPay.getInstance().pay(payParams());
            }
        });
        addButton(row, "角色", "role", new Runnable() {
            public void run() {
                RoleInfo role = roleInfo();
                JZRole.getInstance().submitGameRoleInfo(role);
                JZGameManager.getInstance().uploadRoleInfo(role);
            }
        });
        addButton(row, "退出", "exit", new Runnable() {
            public void run() {
                JZUser.getInstance().exit();
            }
        });
        root.addView(row);
        log = new TextView(this);
        log.setTextColor(Color.WHITE);
        root.addView(log);
        setContentView(root);

        JZSDK.getInstance().init(this);
        setNotifiers();
        JZSDK.getInstance().onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        JZSDK.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        JZSDK.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JZSDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZSDK.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        JZSDK.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JZSDK.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        JZSDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        JZSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        JZSDK.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        JZSDK.getInstance().onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        JZSDK.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        JZSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return JZSDK.getInstance().onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        JZSDK.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        JZSDK.getInstance().onWindowFocusChanged(hasFocus);
    }
}
