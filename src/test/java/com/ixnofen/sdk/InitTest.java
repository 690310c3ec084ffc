/*
 * Robolectric tests of the SDK's start-up, run through the sample game's MainActivity against the
 * in-process stub server. They cover init registering a device and keeping the server's pf, init
 * failing when the server no longer knows the app, and the accept and refuse paths of the
 * agreement dialog. Each test asserts either on the game's log text or on the stub server's shared
 * state.
 */
package com.ixnofen.sdk;

import static org.junit.Assert.assertEquals;

import com.ixnofen.sdk.utils.ConfigWrapper;

import org.junit.Test;
import org.robolectric.Robolectric;

import sshg.MainActivity;
import stubserver.JzServer;
import stubserver.StubServer;

public class InitTest extends GameTestBase {

    @Test
    public void initReachesTheServerAndKeepsItsPf() {
        // The count is taken before launching because the stub server's device map is static and
        // outlives earlier tests, so only the difference of exactly one is checked.
        int devices = StubServer.jz.devices.size();
        launchGame();
        assertEquals(devices + 1, StubServer.jz.devices.size());
        // After init the stored pf is the server's value, not the "pf_sshg" read from the app
        // settings in SettingsTest.
        assertEquals("pf_sshg_srv", ConfigWrapper.getInstance().get(ConfigWrapper.PF));
    }

    @Test
    public void initFailsWhenTheServerRefuses() {
        // Removing the app entry makes the stub refuse init, and the finally puts it back so later
        // tests sharing the static server still find "sshg01".
        JzServer.App app = StubServer.jz.apps.remove("sshg01");
        try {
            // The activity is built directly and the test then waits only for the failure line in
            // the log.
            game = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitForLog("init failed: 初始化失败");
        } finally {
            StubServer.jz.apps.put("sshg01", app);
        }
    }

    @Test
    public void agreeingToTheAgreementPassesTheCheck() {
        launchGame();
        clickText(latestDialog(), "同意");
        waitForLog("agreement accepted");
    }

    @Test
    public void refusingTheAgreementTwiceFailsTheCheck() {
        launchGame();
        // Refusing takes two clicks, because the first refusal opens a second dialog whose button
        // refuses and exits.
        clickText(latestDialog(), "不同意");
        clickText(latestDialog(), "不同意并退出");
        waitForLog("agreement refused");
    }
}
