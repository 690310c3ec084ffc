/*
 * Reads a channel string from the APK's META-INF entry names, decrypts it with PlatformUtil, and
 * picks either the channelId or the channelExt field from the resulting JSON. The three-argument
 * lookup caches the raw META-INF value in a static field. When no entry is found, it falls back to
 * an encrypted string supplied by the caller. Private helpers can also store the value in default
 * SharedPreferences, tied to the app's version code.
 */
package com.ixnofen.sdk.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.ixnofen.sdk.utils.JsonChecker;
import com.ixnofen.sdk.utils.PlatformUtil;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelHelper {
    /**
     * Selector passed to parseChannelInfo: CHANNEL_ID_KEY picks channelId, and any other value,
     * including CHANNEL_EXT_KEY, picks channelExt.
     */
    public final static int CHANNEL_ID_KEY = 0;
    public static final int CHANNEL_EXT_KEY = 1;
    private static final String CHANNEL_KEY = "jzchannel";
    private static final String CHANNEL_VERSION_KEY = "jzchannel_version";
    /**
     * Raw, still-encrypted channel text from META-INF, shared across all calls and threads once
     * found.
     */
    private static String mChannel;

    private static String getChannelBySharedPreferences(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        int versionCode = getVersionCode(context);
        if (versionCode == -1) {
            return "";
        }
        int channelVersion = preferences.getInt(CHANNEL_VERSION_KEY, -1);
        if (channelVersion == -1) {
            return "";
        }
        // A stored channel is returned only when it was saved under the current version code, so
        // after an app update this returns "" until the value is saved again.
        if (versionCode != channelVersion) {
            return "";
        }
        return preferences.getString(CHANNEL_KEY, "");
    }

    public static String getChannelFromMETAINF(Context context, int key) {
        return getChannelFromMETAINF(context, "", key);
    }

    public static String getChannelFromMETAINF(Context context, String channelKey) {
        ZipFile apkFile = null;
        String packageResourcePath = context.getApplicationInfo().sourceDir;
        String key = "META-INF/" + channelKey;
        String result = "";
        try {
            apkFile = new ZipFile(packageResourcePath);
            Enumeration<? extends ZipEntry> entries = apkFile.entries();
            while (entries.hasMoreElements()) {
                String entryName = entries.nextElement().getName();
                // Only the first entry whose name starts with the prefix is used. With an empty
                // channelKey the prefix is just "META-INF/".
                if (entryName.startsWith(key)) {
                    result = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (apkFile != null) {
                try {
                    apkFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The value is everything after the first underscore: "META-INF/jzchannel_ab_c" splits
        // into three parts and yields "ab_c". A name with no underscore, or only a trailing one,
        // gives fewer than two parts and returns "".
        String[] split = result.split("_");
        if (split != null && split.length >= 2) {
            return result.substring(split[0].length() + 1);
        }
        return "";
    }

    public static String getChannelFromMETAINF(Context context, String encryptedChannel, int channelKey) {
        // This check takes no lock once mChannel is non-empty. While it stays empty, every call
        // takes the lock and rescans the APK.
        if (!TextUtils.isEmpty(mChannel)) {
            return parseChannelInfo(mChannel, channelKey);
        }
        synchronized (ChannelHelper.class) {
            mChannel = getChannelFromMETAINF(context, CHANNEL_KEY);
            if (!TextUtils.isEmpty(mChannel)) {
                return parseChannelInfo(mChannel, channelKey);
            }
            return parseChannelInfo(encryptedChannel, channelKey);
        }
    }

    private static int getVersionCode(Context ctx) {
        int versionCode = -1;
        try {
            PackageManager manager = ctx.getPackageManager();
            PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    private static String parseChannelInfo(String encryptedChannelInfo, int key) {
        String deCryptedStr = PlatformUtil.decryptHardwareCBC(encryptedChannelInfo);
        if (!JsonChecker.isJsonString(deCryptedStr)) {
            return "";
        }
        String targetStr="";

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(deCryptedStr);
            // Invalid JSON or a missing field leaves the result as "".
            if (key==CHANNEL_ID_KEY){
                if (jsonObject.has("channelId")){
                    targetStr = jsonObject.optString("channelId", "");
                }
            }else {
                if (jsonObject.has("channelExt")){
                    targetStr = jsonObject.optString("channelExt", "");

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return targetStr;
    }

    private static void saveChannelBySharedPreferences(Context context, String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(CHANNEL_KEY, value);
        editor.putInt(CHANNEL_VERSION_KEY, getVersionCode(context));
        // commit writes synchronously, so the value and the version code are both stored before
        // this returns.
        editor.commit();
    }
}
