/*
 * Singleton relay for the IDownload plugin from PluginFactory. Unlike most relays here, download
 * calls the plugin directly on the caller's thread, without runOnMainThread. Calls made before a
 * successful init log an error under the FDSDK tag and do nothing.
 */
package com.ixnofen.sdk.plugin;

import android.util.Log;

import com.ixnofen.sdk.IDownload;
import com.ixnofen.sdk.PluginFactory;

public class JZDownload {
    private volatile static JZDownload instance;
    private IDownload downloadPlugin;

    private JZDownload() {
    }

    public static JZDownload getInstance() {
        if (null == instance) {
            synchronized (JZDownload.class) {
                if (null == instance) {
                    instance = new JZDownload();
                }
            }
        }
        return instance;
    }
    
    /**
     * Shared guard that logs on every call while the plugin is missing, so each dropped call
     * leaves one error line.
     */
    private boolean isPluginInited() {
        if (null == downloadPlugin) {
            Log.e("FDSDK", "The download plugin is not inited or inited failed.");
            return false;
        }
        
        return true;
    }
    
    
    public void init() {
        downloadPlugin = (IDownload) PluginFactory.getInstance()
                .initPlugin(6);
    }

    /**
     * 检查是否支持此标识.
     */
    public boolean isSupport(String methodName) {
        if (this.isPluginInited()) {
            return downloadPlugin.isSupportMethod(methodName);
        }
        return false;
    }
    
    public void download(String pkg, boolean isDir, boolean isWifi) {
        if (this.isPluginInited()) {
            // isDir and isWifi are passed exactly as given, with no defaults applied.
            downloadPlugin.download(pkg, isDir, isWifi);
        }
    }
}
