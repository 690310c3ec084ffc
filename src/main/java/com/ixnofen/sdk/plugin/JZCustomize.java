/*
 * Singleton relay that forwards named custom events with variable arguments to the ICustomize
 * plugin from PluginFactory, through a Runnable given to JZSDK.runOnMainThread. init must have
 * stored a plugin first. Otherwise event does nothing and isSupport returns false.
 */
package com.ixnofen.sdk.plugin;

import com.ixnofen.sdk.ICustomize;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PluginFactory;
import com.ixnofen.sdk.impl.SimpleRecord;

public class JZCustomize {
    private volatile static JZCustomize instance;
    private ICustomize customizePlugin;

    private JZCustomize() {
    }

    public static JZCustomize getInstance() {
        if (null == instance) {
            synchronized (JZPay.class) {
                if (null == instance) {
                    instance = new JZCustomize();
                }
            }
        }
        return instance;
    }

    public boolean isSupport(String methodName) {
        if (null == customizePlugin) {
            return false;
        }
        return customizePlugin.isSupportMethod(methodName);
    }

    public void init() {
        customizePlugin = (ICustomize) PluginFactory.getInstance()
                .initPlugin(10);
    }

    public void event(final String action, final Object... param) {
        if (null == customizePlugin) {
            return;
        }
        // The counter is bumped on the caller's thread before the event is scheduled, and only
        // when a plugin exists.
        SimpleRecord.pay ++;
        JZSDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                customizePlugin.event(action, param);
            }
        });
    }
}
