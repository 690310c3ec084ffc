/*
 * Shows and hides a spinner-style ProgressDialog through a lazily created singleton. show and
 * dismiss only record the context and text in fields and post a message to a Handler bound to the
 * main looper, so they can be called from any thread. handleUIMessage then builds or dismisses the
 * dialog on the main thread. The cancel flags and text are read when the message is handled, not
 * when it is posted, so the setters must run before that point to take effect.
 */
package com.ixnofen.sdk.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

public class ProgressDialogUtils {

    private static final int FLAG_SHOW = 0x1001;
    private static final int FLAG_DISMISS = 0x1002;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile ProgressDialogUtils _instance = null;

    private Context mContext;
    private ProgressDialog mProgressDialog;

    private String mMessage;
    private String mTitle;

    private boolean mCancelable = false;
    private boolean mCanceledOnTouchOutside = false;

    private UIHandler mUiHandler = new UIHandler(this);

    private ProgressDialogUtils() {
    }

    public static ProgressDialogUtils getInstance() {
        if (_instance == null) {
            synchronized (ProgressDialogUtils.class) {
                if (_instance == null) {
                    _instance = new ProgressDialogUtils();
                }
            }
        }

        return _instance;
    }

    private void handleUIMessage(Message msg) {
        switch (msg.what) {
            case FLAG_DISMISS:
                // The reference is kept after dismissing, so repeated dismiss calls reach the same
                // dialog; nothing happens if show never ran.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                break;

            case FLAG_SHOW:
                // Closing the previous dialog first keeps at most one dialog from this helper on
                // screen when show is called twice.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                }

                // The theme is looked up through DynamicResource by the name
                // jz_game_style_loading, using whatever context the latest show or dismiss stored.
                mProgressDialog = new ProgressDialog(mContext, DynamicResource.style(mContext, "jz_game_style_loading"));
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mProgressDialog.setTitle(mTitle);
                mProgressDialog.setMessage(mMessage);
                mProgressDialog.setCancelable(mCancelable);
                mProgressDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
                mProgressDialog.show();
                break;

            default:
                break;
        }

    }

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

        // A null or empty message becomes the default waiting text, and a null title becomes "",
        // so the dialog never receives null.
        if ("".equals(mMessage) || TextUtils.isEmpty(mMessage) || mMessage == null)
            mMessage = "请稍等...";

        if ("".equals(mTitle) || TextUtils.isEmpty(mTitle) || mTitle == null)
            mTitle = "";

        // Fields are read only when the message is handled: show(ctx, "A") then show(ctx, "B")
        // before the main thread runs means both messages display "B".
        Message msg = mUiHandler.obtainMessage(FLAG_SHOW);
        mUiHandler.sendMessage(msg);
    }

    // UI Handler
    private static class UIHandler extends Handler {
        private ProgressDialogUtils mOwner = null;

        UIHandler(ProgressDialogUtils owner) {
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
}
