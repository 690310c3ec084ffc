/*
 * Shows a splash screen, fades its image in over three seconds, and when the fade ends launches an
 * activity class looked up by name, then finishes itself. onCreate sets the jz_splash layout
 * first, and appendAnimation then searches that layout for the image, inflating jz_splash_layout
 * instead when the id is absent. Resource ids are resolved by name at run time through
 * getIdentifier, so the host app must define them. On Android P and later it also runs two
 * reflective steps against ActivityThread.
 */
package com.ixnofen.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SplashActivity extends Activity {
    private final static String TAG = SplashActivity.class.getSimpleName();

    private void appendAnimation() {
        // Alpha goes from 0 (transparent) to 1 (opaque). With a repeat count of 0 the REVERSE mode
        // never applies, so the fade runs once.
        final AlphaAnimation an = new AlphaAnimation(0.0f, 1.0f);
        an.setRepeatMode(Animation.REVERSE);
        an.setRepeatCount(0);
        // duration time
        an.setDuration(3000);
        int jz_splash_img = getResources().getIdentifier("jz_splash_img", "id", getPackageName());
        ImageView viewById = findViewById(jz_splash_img);
        // If the splash image id is not found in the current layout, the jz_splash_layout layout is
        // shown instead and its first child is used; that child must be an ImageView.
        if (viewById == null) {
            int jz_splash_layout = getResources().getIdentifier("jz_splash_layout", "layout", getPackageName());
            RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(this).inflate(jz_splash_layout, null);
            setContentView(inflate);
            viewById = (ImageView) inflate.getChildAt(0);
        }
        viewById.setAnimation(an);
        // Navigation depends on this listener: onAnimationEnd is the only callback that does
        // anything, and it starts the next activity.
        an.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.e(TAG, "onAnimationEnd");
                startGameActivity();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {


            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

        });
    }

    /**
     * 9.0 弹框取消
     */
    private void closeAndroidPDialog() {
        // Each reflective step has its own try block, so a failure in the first still lets the
        // second run. Both steps only print their exceptions.
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            // The flag is set to true on the instance returned by currentActivityThread, not on
            // the class.
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startGameActivity() {
        try {
            // The target activity is found by class name at run time. If it cannot be loaded or
            // started, the exception is printed and the splash stays on screen.
            Class<?> gameActivityCls = Class.forName("sshg.MainActivity");
            Intent intent = new Intent(this, gameActivityCls);
            startActivity(intent);
            // Finishing removes the splash from the back stack, so Back from the next activity
            // does not return here.
            finish();
            Log.e(TAG, "startGameActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int jz_splash = getResources().getIdentifier("jz_splash", "layout", getPackageName());
        // The content view must be set before appendAnimation, which searches the current layout
        // for the splash image id.
        setContentView(jz_splash);
        appendAnimation();
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P) {
            closeAndroidPDialog();
        }
    }
}
