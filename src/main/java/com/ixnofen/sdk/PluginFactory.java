package com.ixnofen.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;

import com.ixnofen.sdk.helper.AssetHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the packaging's plug-in config and developer config (assets) and creates plug-ins by type:
 * 1 user, 2 pay, 3 push, 4 share, 5 analytics, 6 download, 7 role, 8 JZ service, 9 analytics2,
 * 10 customize.
 */
public class PluginFactory {

    private static final String TAG = "PluginFactory";
    private static final String PLUGIN_CONFIG = "jz_plugin_config.json";
    private static final String DEVELOPER_CONFIG = "jz_developer_config.json";

    private static volatile PluginFactory instance;

    private final SparseArray<String> plugins = new SparseArray<>();

    private PluginFactory() {
    }

    public static PluginFactory getInstance() {
        if (instance == null) {
            synchronized (PluginFactory.class) {
                if (instance == null) {
                    instance = new PluginFactory();
                }
            }
        }
        return instance;
    }

    /**
     * The config is {"plugins":[{"type":1,"name":"full.class.Name"}, ...]}; a missing config names
     * no plug-in.
     */
    public void loadPluginInfo(Context context) {
        plugins.clear();
        String config = AssetHelper.getConfigure(context, PLUGIN_CONFIG);
        if (config == null) {
            Log.w(TAG, PLUGIN_CONFIG + " not found");
            return;
        }
        try {
            JSONArray list = new JSONObject(config).getJSONArray("plugins");
            for (int i = 0; i < list.length(); i++) {
                JSONObject plugin = list.getJSONObject(i);
                plugins.put(plugin.getInt("type"), plugin.getString("name"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public SDKParams getSDKParams(Context context) {
        String config = AssetHelper.getConfigure(context, DEVELOPER_CONFIG);
        try {
            return new SDKParams(new JSONObject(config == null ? "{}" : config));
        } catch (JSONException e) {
            e.printStackTrace();
            return new SDKParams(new JSONObject());
        }
    }

    /**
     * The application's meta-data, an empty Bundle when it has none.
     */
    public Bundle getMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                return info.metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return new Bundle();
    }

    /**
     * Creates the plug-in named for the type with the current activity; null when none is named or
     * it can't be made.
     */
    public Object initPlugin(int type) {
        String name = plugins.get(type);
        if (name == null) {
            Log.d(TAG, "no plugin of type " + type);
            return null;
        }
        try {
            return Class.forName(name).getConstructor(Activity.class)
                    .newInstance(JZSDK.getInstance().getContext());
        } catch (Exception e) {
            Log.e(TAG, "plugin " + name + " can't be made", e);
            return null;
        }
    }
}
