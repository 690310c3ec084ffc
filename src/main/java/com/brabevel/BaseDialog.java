package com.brabevel;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the BrabeVel SDK's dialogs.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
