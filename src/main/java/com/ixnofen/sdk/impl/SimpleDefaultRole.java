/*
 * Default role-submission handler: it shows the submitted RoleInfo's toString as a long toast
 * through JZSDK.runOnMainThread and reports every method name as supported.
 */
package com.ixnofen.sdk.impl;

import android.app.Activity;
import android.widget.Toast;

import com.ixnofen.sdk.IRold;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.RoleInfo;

/**
 * 提交游戏角色信息 默认实现
 */
public class SimpleDefaultRole  implements IRold{
    /**
     * The activity argument is not kept.
     */
    public SimpleDefaultRole(Activity ctx) {

    }

    @Override
    public void submitGameRoleInfo(final RoleInfo roleInfo) {
        JZSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(JZSDK.getInstance().getContext(), roleInfo.toString(),  Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return true;
    }
}
