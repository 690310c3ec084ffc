package com.brabevel;

import android.content.Context;

import com.ixnofen.sdk.helper.AssetHelper;

public class FileUtils {

    /**
     * The asset's text without line breaks, null when it is missing.
     */
    public static String readFile(Context context, String fileName) {
        return AssetHelper.getConfigure(context, fileName);
    }
}
