/*
 * Singleton relay for submitting game role info to the IRold plugin from PluginFactory. When the
 * factory returns no plugin, init installs SimpleDefaultRole built from the JZSDK context, so
 * after init returns normally a plugin is always set. Each submission is counted in
 * SimpleRecord.submitRoleInfo on the caller's thread and then passed to the plugin through
 * JZSDK.runOnMainThread.
 */
package com.ixnofen.sdk.plugin;

import com.ixnofen.sdk.IRold;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PluginFactory;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.impl.SimpleDefaultRole;
import com.ixnofen.sdk.impl.SimpleRecord;

public class JZRole {
    private volatile static JZRole instance;
    private IRold roldPlugin;

    private JZRole() {
    }

    public static JZRole getInstance() {
        if (null == instance) {
            synchronized (JZRole.class) {
                if (null == instance) {
                    instance = new JZRole();
                }
            }
        }

        return instance;
    }

    /**
     * 初始化.
     */
    public void init() {

        roldPlugin = (IRold) PluginFactory.getInstance().initPlugin(7);
        JZSDK.getInstance().getMetaData().getString("PF");
        if (null == roldPlugin) {
            roldPlugin = new SimpleDefaultRole(JZSDK.getInstance().getContext());
        }
    }

    /**
     * 检查是否支持此标识.
     */
    public boolean isSupport(String methodName) {
        if (null == roldPlugin) {
            return false;
        }
        return roldPlugin.isSupportMethod(methodName);
    }

    /**
     * 提交角色信息.
     */
    public void submitGameRoleInfo(final RoleInfo roleInfo) {
        // Reached only before init, because init's fallback leaves the field non-null. Calls
        // dropped here are not counted.
        if (null == roldPlugin) {
            return;
        }
        SimpleRecord.submitRoleInfo ++;
        JZSDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                roldPlugin.submitGameRoleInfo(roleInfo);
            }
        });
    }
}
