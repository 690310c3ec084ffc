package com.brabevel;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.ixnofen.sdk.utils.PermissionsHelper;

public class PermissionUtil {

    /**
     * Asks for the permission unless it is held; the answer reaches the activity's
     * onRequestPermissionsResult with the request code.
     */
    public static void requestPermission(Activity activity, String permission, int requestCode) {
        PermissionsHelper.requestSelfPermissions(activity, new String[]{permission}, requestCode);
    }

    /**
     * Tells the callback whether the permission is held now. Needs API 23.
     */
    public static void requestPermission(Activity activity, String permission, PermissionCallback callback) {
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted();
        } else {
            callback.onPermissionsDenied(permission);
        }
    }

    public interface PermissionCallback {

        void onPermissionGranted();

        void onPermissionsDenied(String... permissions);

        void onPermissionsFailed(String... permissions);
    }
}
