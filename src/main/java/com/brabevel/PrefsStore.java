/*
 * Keeps login and device values under fixed keys in one private preferences file through static
 * fields. It also keeps up to five recent accounts as a serialized LinkedHashMap keyed by account
 * name. Writes use apply, which saves to disk in the background, but the same preferences object
 * returns the new value on the next read.
 */
package com.brabevel;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.brabevel.yysdk.bean.AccountDataBean;

import java.io.File;
import java.util.LinkedHashMap;

/**
 * Static wrapper over the "BrabeVelData" preferences. Every accessor needs init to have set prefs and
 * editor first.
 */
public class PrefsStore {

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    static {
        // These only build File objects; constructing a File creates nothing on disk.
        new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/BRABEVEL");
        new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/BRABEVEL", "Account.txt");
    }

    public static String getDeviceId() {
        return prefs.getString("deviceId", "");
    }

    public static void setDeviceId(String deviceId) {
        editor.putString("deviceId", deviceId);
        editor.apply();
    }

    public static void setRedEnvelopeStatus(String redEnvelopeStatus) {
        editor.putString("roleIdRedEnvelopeStatus", redEnvelopeStatus);
        editor.apply();
    }

    public static boolean hasRedEnvelopeStatus(String roleId) {
        // Only one role ID is stored, so only the role most recently passed to
        // setRedEnvelopeStatus matches.
        String redEnvelopeStatus = prefs.getString("roleIdRedEnvelopeStatus", "");
        if (redEnvelopeStatus.equals(roleId)) {
            return true;
        }
        return false;
    }

    public static void setToken(String token) {
        editor.putString("token", token);
        editor.apply();
    }

    public static String getToken() {
        return prefs.getString("token", "");
    }

    public static String getName() {
        return prefs.getString("name", "");
    }

    public static void setName(String name) {
        editor.putString("name", name);
        editor.apply();
    }

    public static void setRandomAccount(String account) {
        editor.putString("randomAccount", account);
        editor.apply();
    }

    public static String getRandomAccount() {
        return prefs.getString("randomAccount", "");
    }

    public static void saveAccount(AccountDataBean account) {
        // Null or empty account names are ignored.
        if (account == null || account.getAccount() == null || account.getAccount().length() <= 0)
            return;
        LinkedHashMap<String, AccountDataBean> optionalAccounts = getOptionalAccounts();
        // Removing before putting moves an existing account to the end, so insertion order tracks
        // recency. Past five entries the first, oldest one is dropped: six different saves keep
        // the last five.
        optionalAccounts.remove(account.getAccount());
        optionalAccounts.put(account.getAccount(), account);
        if (optionalAccounts.size() > 5) {
            optionalAccounts.remove(optionalAccounts.entrySet().iterator().next().getKey());
        }
        editor.putString("optionalAccount", ObjectSerializer.serialize(optionalAccounts));
        editor.apply();
    }

    public static void init(Activity activity) {
        prefs = activity.getSharedPreferences("BrabeVelData", Context.MODE_PRIVATE);
        editor = prefs.edit();
        // Asks for external storage read and write with request codes 11011 and 11012.
        PermissionUtil.requestPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE, 11011);
        PermissionUtil.requestPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, 11012);
    }

    public static LinkedHashMap<String, AccountDataBean> getOptionalAccounts() {
        // A missing key yields "", which deserialize maps to null and so to a fresh empty map; any
        // other stored object is cast unchecked.
        Object optionalAccount = ObjectSerializer.deserialize(prefs.getString("optionalAccount", ""));
        return optionalAccount == null ? new LinkedHashMap<String, AccountDataBean>() : (LinkedHashMap<String, AccountDataBean>) optionalAccount;
    }

    public static void removeAccount(String account) {
        LinkedHashMap<String, AccountDataBean> optionalAccounts = getOptionalAccounts();
        // Removing an account that is not there still rewrites the unchanged map.
        optionalAccounts.remove(account);
        editor.putString("optionalAccount", ObjectSerializer.serialize(optionalAccounts));
        editor.apply();
    }
}
