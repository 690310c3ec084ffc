/*
 * Shows a non-cancelable dialog with one centred, rounded, semi-transparent button that counts
 * down three seconds before an automatic login goes ahead. onCreate builds the view first, then
 * creates the CountDownTimer and starts it. Each tick rewrites the button text with the seconds
 * left. A tap closes the dialog and fires the listener's onClick; if the countdown runs out, the
 * listener's onFinish fires and the dialog closes.
 */
package com.ixnofen.sdk.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

public class CancelAutoLoginDialog extends AlertDialog {
    private static final int TOTAL_TIME_SEC = 3;
    private Button mButton;
    private CountDownTimer mCountDownTimer;
    /**
     * Default button label; a constructor replaces it only when given a message that is not the
     * empty string.
     */
    private String mTipsMessage = "切换账号";
    private onCancelAutoLoginDialogListener mListener;

    public interface onCancelAutoLoginDialogListener {
        void onClick();
        void onFinish();
    }

    public CancelAutoLoginDialog(Context context, onCancelAutoLoginDialogListener listener) {
        this(context, "", listener);
    }

    public CancelAutoLoginDialog(Context context, String message, onCancelAutoLoginDialogListener listener) {
        super(context);
        // Only an empty string keeps the default; any other value, null included, replaces it.
        this.mTipsMessage = "".equals(message) ? this.mTipsMessage : message;
        mListener = listener;
    }

    /**
     * Converts dp to pixels with densityDpi / 160 as the scale, adding 0.5 to round; e.g.
     * densityDpi 480 gives scale 3.0, so 10 dp becomes (int) 30.5 = 30 px.
     */
    public static int dip2px(Context context, int dipValue) {
        float scale = context.getApplicationContext().getResources().getDisplayMetrics().densityDpi / 160.0f;
        return (int) (dipValue * scale + 0.5f);
    }

    private void initDialogTimerListener() {
        // Counts down TOTAL_TIME_SEC * 1000 = 3000 ms, with a tick every 1000 ms.
        mCountDownTimer = new CountDownTimer(TOTAL_TIME_SEC * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, e.g. 2400 ms left gives "2", which is padded to "02"
                // so the label ends in "(02s)".
                String second = millisUntilFinished / 1000 + "";
                if (second.length() == 1) {
                    second = "0" + second;
                }

                // Skips ticks that arrive before a button exists; onCreate builds the view before
                // the timer, so it is normally set.
                if (mButton != null) {
                    mButton.setText(mTipsMessage + "(" + second + "s)");
                }
            }

            @Override
            public void onFinish() {
                if (mListener != null) {
                    mListener.onFinish();
                }
                dismiss();
            }


        };

    }

    private void initView() {
        // The back key and outside taps can't close the dialog, so it ends only through the button
        // or the timer, and each of these reports to the listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        mButton = new Button(getContext());

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(dip2px(getContext(), 10));
        // 颜色透明度 0－255(完全透明－完全不透明) 255－0(完全不透明－完全透明)
        gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
        mButton.setBackgroundDrawable(gradientDrawable);
        // Alpha 200 out of 255 makes the white background partly transparent.
        mButton.getBackground().setAlpha(200);
        mButton.setTextSize(12);
        mButton.setGravity(Gravity.CENTER);


        mButton.setPadding(dip2px(getContext(), 10), dip2px(getContext(), 10), dip2px(getContext(), 10), dip2px(getContext(), 10));

        frameLayout.addView(mButton, layoutParams);

        setContentView(frameLayout);

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then notifies. The timer is cancelled only when a listener is
                // set; cancelling it keeps onFinish from firing after a click.
                dismiss();
                if (mListener != null) {
                    mListener.onClick();
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                }
            }
        });
    }

    /**
     * Converts pixels to sp by dividing by scaledDensity and rounding to nearest; e.g. 36 px at
     * scaledDensity 3.0 gives (int) 12.5 = 12.
     */
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before the timer is created so that the first tick finds mButton.
        initView();
        initDialogTimerListener();

        // create 成功后再开始计时
        if (mCountDownTimer != null) {
            mCountDownTimer.start();
        }
    }
}
