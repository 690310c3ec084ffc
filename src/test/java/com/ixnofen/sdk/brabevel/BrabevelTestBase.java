package com.ixnofen.sdk.brabevel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brabevel.AppConstants;
import com.brabevel.DeviceInfo;
import com.brabevel.SdkManager;
import com.brabevel.other.sdk.BingChuanCode;
import com.brabevel.yysdk.BrabeVel;
import com.ixnofen.sdk.GameTestBase;
import com.q1.sdk.Advertiser;
import com.q1.sdk.Q1PlatformSDK;

import org.junit.After;
import org.robolectric.util.ReflectionHelpers;

/**
 * GameTestBase for the Brabevel packaging: also starts the BrabeVel SDK, its channel and the Q1
 * stand-in afresh for each test.
 */
public abstract class BrabevelTestBase extends GameTestBase {

    @After
    public void resetBrabevel() {
        ReflectionHelpers.setStaticField(BrabevelSDK.class, "instance", null);
        ReflectionHelpers.setStaticField(BrabeVel.class, "instance", null);
        ReflectionHelpers.setStaticField(SdkManager.class, "instance", null);
        DeviceInfo.instance = new DeviceInfo();
        DeviceInfo.firstRun = true;
        AppConstants.uid = "";
        BingChuanCode.getInstance().userId = "0";
        BingChuanCode.getInstance().setLoginCallBack(null);
        Q1PlatformSDK.paid = false;
        Q1PlatformSDK.account = 1;
        Q1PlatformSDK.lifecycle.clear();
        Advertiser.getInstance().events.clear();
    }

    /** Starts the game and accepts the JZ agreement it shows after init. */
    protected void launchAndAgree() {
        launchGame();
        clickText(latestDialog(), "同意");
        waitForLog("agreement accepted");
    }

    /** Clicks the game's button and signs in at the Q1 dialog it leads to. */
    protected void q1SignIn(String button) {
        click(button);
        idle();
        clickText(latestDialog(), "登录");
    }

    /** Starts the game and logs in as the Q1 stand-in's first account. */
    protected void loggedIn() {
        launchAndAgree();
        q1SignIn("login");
        waitForLog("login success: q1user1 (");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected int count(String text) {
        return game.log.getText().toString().split(text, -1).length - 1;
    }
}
