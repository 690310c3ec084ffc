package com.ixnofen.sdk;

import android.content.Context;
import android.os.Bundle;

import com.ixnofen.sdk.helper.ChannelHelper;

public class SDKTools {

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * The application meta-data value as text, or null when the key is absent.
     */
    public static String getMetaData(Context context, String key) {
        Bundle metaData = PluginFactory.getInstance().getMetaData(context);
        return metaData.containsKey(key) ? String.valueOf(metaData.get(key)) : null;
    }

    /**
     * The value after the prefix in the APK's META-INF/&lt;prefix&gt;&lt;value&gt; entry, "" without one.
     */
    public static String getLogicChannel(Context context, String prefix) {
        return ChannelHelper.getChannelFromMETAINF(context, prefix);
    }

    public static String getAdChannel(Context context, String prefix) {
        return ChannelHelper.getChannelFromMETAINF(context, prefix);
    }
}
