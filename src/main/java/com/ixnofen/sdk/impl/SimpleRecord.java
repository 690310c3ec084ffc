/*
 * Plain static ints shared by the whole process. Each starts at 0 and changes only when other code
 * increments it; there is no locking.
 */
package com.ixnofen.sdk.impl;

/**
 * How often each SDK entry point has run, shown by SimpleActionDialog.
 */
public class SimpleRecord {
    /**
     * Counters for the SDK's own entry points come first, then those for activity lifecycle and
     * input callbacks from onCreate on.
     */
    public static int init;
    public static int login;
    public static int logout;
    public static int switchAccount;
    public static int pay;
    public static int submitRoleInfo;
    public static int onCreate;
    public static int onActivityResult;
    public static int onNewIntent;
    public static int onResume;
    public static int onStart;
    public static int onStop;
    public static int onPause;
    public static int onRestart;
    public static int onDestroy;
    public static int onConfigurationChanged;
    public static int onSaveInstanceState;
    public static int onRestoreInstanceState;
    public static int onRequestPermissionsResult;
    public static int onKeyDown;
    public static int onBackPressed;
    public static int onWindowFocusChanged;
}
