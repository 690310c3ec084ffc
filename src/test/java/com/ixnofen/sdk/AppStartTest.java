/*
 * Checks how the app starts. The application's lifecycle calls must be logged in order under the
 * ServiceApplication tag. The splash screen must open MainActivity only after at least three
 * seconds and then finish.
 */
package com.ixnofen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;

import com.ixnofen.sdk.impl.yong.base.proxyframework.net.HttpRequestPresenter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import sshg.MainActivity;

public class AppStartTest extends GameTestBase {

    @Test
    public void applicationLifecycleReachesTheMetaDataProxy() {
        assertTrue(HttpRequestPresenter.getInstance() != null);
        // The first two logged entries come from the application starting before the test runs;
        // these two calls add the remaining two.
        RuntimeEnvironment.getApplication().onConfigurationChanged(new Configuration());
        RuntimeEnvironment.getApplication().onTerminate();
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ServiceApplication")) {
            calls.add(item.msg);
        }
        assertEquals(List.of("onProxyAttachBaseContext", "onProxyCreate", "onProxyConfigurationChanged", "onTerminate"), calls);
    }

    @Test
    public void splashFadesInForThreeSecondsThenOpensTheGame() {
        long before = SystemClock.uptimeMillis();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Idling the main looper runs the splash's posted work, which ends by starting the next
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The clock must have advanced by at least 3000 ms, so the game opens only after the full
        // fade.
        assertTrue(SystemClock.uptimeMillis() - before >= 3000);
        assertTrue(splash.get().isFinishing());
    }
}
