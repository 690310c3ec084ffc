/*
 * A draggable overlay badge, drawn as a rounded white square with gray text, kept as one
 * process-wide instance created lazily from the SDK context. It lives in its own window through
 * WindowManager. show() adds it once, tracked by isAdd, and makes it visible; hide() only changes
 * visibility; destroy() removes it from the window. During a drag the window follows the finger. A
 * release within 5 pixels of the press counts as a click and goes to the registered ClickListener;
 * otherwise the window snaps to the left or right screen edge.
 */
package com.ixnofen.sdk.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.utils.FloatTool;
import com.ixnofen.sdk.utils.LogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 悬浮视图
 *
 */
public class SimpleFloatView extends TextView{
    private static final String TAG = "SimpleFloatView";

    /**
     * volatile is needed so the double-checked locking in getInstance publishes a fully built
     * instance.
     */
    public static volatile SimpleFloatView instance;
    private int dp;

    private WindowManager.LayoutParams wmParams;
    private WindowManager wm;
    private ClickListener clickListener;
    /**
     * True only while the view is attached through wm. This keeps addView and removeView from
     * being called twice.
     */
    private AtomicBoolean isAdd = new AtomicBoolean(false);
    private float midWith;   //中线坐标

    private SimpleFloatView(Context context) {
        super(context);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Integer division, so a width of 1080 or 1081 both give 540. The value later decides
        // which edge a dragged badge snaps to.
        midWith = dm.widthPixels / 2;   //记录屏幕中线位置
        //尺寸单位换算
        dp = (int) ((dm.density) + 0.5F);
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wmParams = new WindowManager.LayoutParams();

        // Not focusable, so the game keeps key input. Not touch modal, so touches outside the
        // badge reach the windows behind it.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        wmParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;  // 调整悬浮窗口至左侧垂直居中
        // dp is the display density rounded to an int. For example, a density of 2.75 gives 3, so
        // the badge is 135 by 135 pixels.
        wmParams.width = 45 * dp;
        wmParams.height = 45 * dp;
        wmParams.format = PixelFormat.RGBA_8888;

        // Overlay windows need TYPE_APPLICATION_OVERLAY from API 26 on. Older versions use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        initBackground();
        initText();
        initOnTouchListener();
    }

    private void initBackground() {

        // setBackground exists only from API 16, so older versions fall back to a flat white
        // colour.
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.JELLY_BEAN){
            GradientDrawable ground = new GradientDrawable();
            ground.setColor(Color.WHITE);
            ground.setCornerRadius(5*dp);
            ground.setStroke(1*dp,Color.WHITE);
            setBackground(ground);
        }else
            setBackgroundColor(Color.WHITE);  //默认背景为白色;

    }

    private void initOnTouchListener() {
        setOnTouchListener(new OnTouchListener() {
            // These fields live in the listener, so press position and window origin carry from
            // ACTION_DOWN to the later move and up events.
            int lastX = 0;      //上一次位置
            int lastY = 0;

            int paramX = 0;     //悬浮球所在的位置
            int paramY = 0;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:     //捕获手指触摸按下动作
                        lastX = (int) event.getRawX();  //获取触摸事件触摸位置的原始X坐标
                        lastY = (int) event.getRawY();
                        paramX = wmParams.x;
                        paramY = wmParams.y;
                        break;

                    case MotionEvent.ACTION_MOVE:   //捕获手指触摸移动动作
                        // The offset is measured from the press, not from the last move. For
                        // example, a press at 100 and a finger now at 160 give x = 60, so the
                        // window sits at paramX + 60.
                        int x = (int) event.getRawX() - lastX;
                        int y = (int) event.getRawY() - lastY;
                        wmParams.x = paramX + x;
                        wmParams.y = paramY + y;

                        wm.updateViewLayout(v, wmParams);
                        break;

                    case MotionEvent.ACTION_UP:
                        float x_position = event.getRawX();     //记录悬浮球的位置，用于判断是靠左还是靠右
                        x = (int) event.getRawX() - lastX;
                        y = (int) event.getRawY() - lastY;
                        // Up to 4 pixels of movement on both axes counts as a tap rather than a
                        // drag.
                        if (Math.abs(x) < 5 && Math.abs(y) < 5) {   //判断悬浮球是否移动
                            clickListener.onClick();
                        } else {
                            // A release right of the midline sets x to twice midWith, roughly the
                            // screen width, for example 1080. Otherwise x is set to 0 at the left
                            // edge. Only x changes; the dragged y is kept.
                            if (x_position > midWith)
                                lastX = (int) (midWith * 2);
                            else
                                lastX = 0;
                            wmParams.x=lastX;
                            wm.updateViewLayout(v, wmParams);
                        }
                        break;
                    default:break;
                }
                // Every event is consumed, so clicks reach the app only through ClickListener.
                return true;
            }
        });
    }

    private void initText() {
        this.setText("JIU\nZUN");
        this.setTextColor(Color.GRAY);
        this.setGravity(Gravity.CENTER);
    }

    /**
     * The first call fixes the context, taken from JZSDK, for the life of the instance.
     */
    public static SimpleFloatView getInstance() {
        if (instance == null) {
            synchronized (SimpleFloatView.class) {
                if (instance == null) {
                    instance = new SimpleFloatView(JZSDK.getInstance().getContext());
                    return instance;
                }
            }
        }

        return instance;
    }


    /**
     * The window stays attached; only visibility changes, so show() can restore it without another
     * addView.
     */
    public void hide() {
        this.setVisibility(GONE);
    }

    public void show() {
        // Without overlay permission from FloatTool, neither addView nor the visibility change
        // happens.
        if (!FloatTool.canShowFloat()) {
            LogUtils.w(TAG, "没有获取权限，无法使用悬浮窗功能");
            return;
        }

        // The view is added to the window when it is not attached, and its visibility is restored,
        // as hide() may have run before a destroy().
        if (!isAdd.get()) {
            wm.addView(this, wmParams);
            isAdd.set(true);
        }
        setVisibility(VISIBLE);
    }

    public void destroy() {
        // 仅移除已添加到窗口的视图
        if (isAdd.compareAndSet(true, false)) {
            wm.removeView(this);
        }
    }

    public interface ClickListener {
        void onClick();
    }

    /**
     * Holds a single listener; each call replaces the previous one.
     */
    public void setClickListener(ClickListener l) {
        clickListener = l;
    }
}
