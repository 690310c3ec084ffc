/*
 * Runs the overlay-permission check that comes before showing a floating icon and logging in.
 * requestOverlayPermission stores the listener in a static field, then either reports onCanLogin
 * at once or opens the system overlay settings. The host activity must pass its onActivityResult
 * to this class, which sets canShowFloat and then either reports onCanLogin or shows a
 * non-cancelable dialog offering to retry or refuse. All state is static, so a second request
 * replaces the first listener.
 */
package com.ixnofen.sdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class FloatTool {

    private static final String TAG = "FloatTool";
    /**
     * Set true once permission is known to be granted and false when it is refused; stays false
     * until a request has run.
     */
    private static boolean canShowFloat = false;
    private static final int REQUEST_OVERLAY = 4101;

    private static onFloatToolListener mListener;

    public interface onFloatToolListener {
        void onCanLogin();

        void onAddPermission();

        void onRefusedAddPermission();
    }

    public static boolean canShowFloat() {
        return canShowFloat;
    }

    public static void onActivityResult(final Activity activity, int requestCode, int resultCode, Intent data) {
        LogUtils.i(TAG, "onActivityResult requestCode==" + requestCode + " ,resultCode==" + resultCode);
        // Only REQUEST_OVERLAY is handled; other request codes are ignored.
        switch (requestCode) {
            case REQUEST_OVERLAY: {
                // the overlay settings screen answers RESULT_CANCELED even when the user grants it
                if (resultCode == Activity.RESULT_OK || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(activity)) {
                    canShowFloat = true;
                    // 登录
                    if (null != mListener) {
                        LogUtils.i(TAG, "onActivityResult onCanLogin");
                        mListener.onCanLogin();
                    }
                } else {
                    canShowFloat = false;
                    // Below M, a result other than RESULT_OK shows no dialog and calls no listener
                    // method.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) { // 没有授权就弹框
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setCancelable(false);
                        builder.setTitle("悬浮窗权限未授权");
                        builder.setMessage("应用需要悬浮窗权限，以展示浮标");
                        builder.setPositiveButton("去添加权限", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The listener only receives the choice; the dialog itself does
                                // not reopen the settings screen.
                                if (mListener != null)
                                    mListener.onAddPermission();
                            }
                        });
                        builder.setNegativeButton("拒绝则无法使用浮标功能", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (null != mListener)
                                    mListener.onRefusedAddPermission();
                            }
                        });
                        builder.show();
                    }
                }
                break;
            }
        }
    }

    public static void requestOverlayPermission(final Activity activity, final onFloatToolListener listener) {
        FloatTool.mListener = listener;
        // Settings.canDrawOverlays exists only from M (API 23), so older versions go straight to
        // the granted branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) { // 没有授权就弹框
            Intent intent = new Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:"
                    + activity.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The result comes back with REQUEST_OVERLAY, the code onActivityResult matches.
            activity.startActivityForResult(intent, REQUEST_OVERLAY);
        } else {
            // No request is needed, so success is reported synchronously, before this method
            // returns.
            canShowFloat = true;
            if (null != listener) {
                LogUtils.i(TAG, "requestOverlayPermission onCanLogin");
                listener.onCanLogin();
            }
        }
    }
}
