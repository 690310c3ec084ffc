/*
 * Singleton relay that sends ShareParams to the IShare plugin from PluginFactory and schedules
 * each share through JZSDK.runOnMainThread. init must run first. Before that, or when the factory
 * returns no plugin, every call logs an error under the FDSDK tag and then does nothing.
 */
package com.ixnofen.sdk.plugin;

import android.util.Log;

import com.ixnofen.sdk.IShare;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PluginFactory;
import com.ixnofen.sdk.ShareParams;

public class JZShare {
    private volatile static JZShare instance;
    private IShare sharePlugin;

    private JZShare() {
    }

    public static JZShare getInstance() {
        if (null == instance) {
            synchronized (JZShare.class) {
                if (null == instance) {
                    instance = new JZShare();
                }
            }
        }
        return instance;
    }
    
    /**
     * Shared guard for isSupport and share. It logs one error per call whenever the plugin is
     * missing and returns whether the plugin is present.
     */
    private boolean isPluginInited() {
        if (null == sharePlugin) {
            Log.e("FDSDK", "The share plugin is not inited or inited failed.");
            return false;
        }
        
        return true;
    }
    
    public void init() {
        sharePlugin = (IShare) PluginFactory.getInstance().initPlugin(4);
    }

    /**
     * 检查是否支持此标识.
     */
    public boolean isSupport(String methodName) {
        if (this.isPluginInited()) {
            return sharePlugin.isSupportMethod(methodName);
        }
        return false;
        
    }
    
    public void share(final ShareParams params) {
        if(isPluginInited()) {
            JZSDK.getInstance().runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    sharePlugin.share(params);
                }
            });
        }
    }
}
