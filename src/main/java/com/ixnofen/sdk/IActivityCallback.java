/*
 * Mirrors the activity's events as callbacks that carry no Activity argument, so an implementation
 * must get the activity some other way. onKeyDown is the one method that returns a value.
 */
package com.ixnofen.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * Receives the game activity's lifecycle, as JZSDK dispatches it.
 */
public interface IActivityCallback {

    void onCreate();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);

    void onResume();

    void onStart();

    void onStop();

    void onPause();

    void onRestart();

    void onDestroy();

    void onConfigurationChanged(Configuration newConfig);

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);

    /**
     * The arguments match Activity.onRequestPermissionsResult, with each grantResults entry at the
     * same index as its permission.
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    boolean onKeyDown(int keyCode, KeyEvent event);

    void onBackPressed();

    void onWindowFocusChanged(boolean hasFocus);
}
