/*
 * Follows the same singleton and main-looper message flow as ProgressDialogUtils, but the dialog
 * it shows is CustomProgressDialog, a themed Dialog whose inflated layout holds an animated
 * loading image. show and dismiss store their arguments in fields and post FLAG_SHOW or
 * FLAG_DISMISS. handleUIMessage runs on the main thread, replaces any existing dialog on show, and
 * applies whatever cancel flags the setters hold at that moment.
 */
package com.ixnofen.sdk.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class ProgressDialogUtils2 {

    private static final int FLAG_SHOW = 0x1001;
    private static final int FLAG_DISMISS = 0x1002;

    private static volatile ProgressDialogUtils2 _instance = null;

    private Context mContext;
    private Dialog mDialog;

    private String mMessage;
    private String mTitle;

    private boolean mCancelable = false;
    private boolean mCanceledOnTouchOutside = false;

    private UIHandler mUiHandler = new UIHandler(this);

    private ProgressDialogUtils2() {
    }

    public static ProgressDialogUtils2 getInstance() {
        if (_instance == null) {
            synchronized (ProgressDialogUtils2.class) {
                if (_instance == null) {
                    _instance = new ProgressDialogUtils2();
                }
            }
        }

        return _instance;
    }

    /**
     * This runs only on the main thread via UIHandler, so all access to mDialog happens on one
     * thread.
     */
    private void handleUIMessage(Message msg) {
        switch (msg.what) {
            case FLAG_DISMISS:
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                break;

            case FLAG_SHOW:
                // Dismissing before replacing means a second show swaps the dialog instead of
                // stacking a new one.
                if (mDialog != null) {
                    mDialog.dismiss();
                    mDialog = null;
                }

                mDialog = new CustomProgressDialog(mContext, mMessage);
                // These calls override the setCancelable(true) made in the CustomProgressDialog
                // constructor, so with the default flags the dialog cannot be cancelled.
                mDialog.setCancelable(mCancelable);
                mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
                mDialog.show();
                break;

            default:
                break;
        }

    }

    /**
     * Posting instead of dismissing directly keeps the order of earlier show calls, since both go
     * through one main-thread queue. A worker thread that calls show and then dismiss therefore
     * sees the dialog open and then close.
     */
    public void dismiss(Context context) {
        mContext = context;
        Message msg = mUiHandler.obtainMessage(FLAG_DISMISS);
        mUiHandler.sendMessage(msg);
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void show(Context context) {
        show(context, "", "");
    }

    public void show(Context context, String message) {
        show(context, "", message);
    }

    public void show(Context context, String title, String message) {
        mContext = context;
        mMessage = message;
        mTitle = title;

        // A null or empty message falls back to the default waiting text, and the title is
        // normalised the same way to "".
        if ("".equals(mMessage) || TextUtils.isEmpty(mMessage) || mMessage == null)
            mMessage = "请稍等...";

        if ("".equals(mTitle) || TextUtils.isEmpty(mTitle) || mTitle == null)
            mTitle = "";

        Message msg = mUiHandler.obtainMessage(FLAG_SHOW);
        mUiHandler.sendMessage(msg);
    }

    // UI Handler
    private static class UIHandler extends Handler {
        private ProgressDialogUtils2 mOwner = null;

        UIHandler(ProgressDialogUtils2 owner) {
            super(Looper.getMainLooper());
            mOwner = owner;
        }

        @Override
        public void handleMessage(Message msg) {
            if (mOwner != null) {
                mOwner.handleUIMessage(msg);
            }
        }
    }

    /**
     * A Dialog built with the loading style, whose whole content view is inflated from the
     * jz_game_view_loading layout, looked up by resource name.
     */
    static class CustomProgressDialog extends Dialog implements Dialog.OnCancelListener {

        private WeakReference<Context> mContext = new WeakReference<Context>(null);

        private static volatile CustomProgressDialog sDialog;

        private CustomProgressDialog(Context context, CharSequence text) {
            super(context, DynamicResource.style(context, "jz_game_style_loading"));
            mContext = new WeakReference<Context>(context);
            final View view = LayoutInflater.from(context).inflate(
                    DynamicResource.layout(context, "jz_game_view_loading"), null);
            // imgLoading is captured by the show listener below. It must exist in the layout and
            // its drawable must be an AnimationDrawable, or onShow fails with a
            // NullPointerException or ClassCastException.
            ImageView imgLoading = (ImageView) view.findViewById(
                    DynamicResource.id(context, "jz_img_loading"));
            setContentView(view);
            setCancelable(true);
            // The frame animation is started when the dialog is shown, not when it is constructed.
            setOnShowListener(new OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    ((AnimationDrawable) imgLoading.getDrawable()).start();
                }
            });
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            Context context = mContext.get();
        }
    }
}
