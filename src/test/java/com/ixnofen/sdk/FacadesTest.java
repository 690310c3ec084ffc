/*
 * Covers the optional plug-in facades and the activity callbacks. With no plug-in configured, the
 * share, download, customize and analytics facades must drop their calls. Once PluginFactory's
 * type table names RecordingPlugin and each facade reruns init, those calls must reach it. The
 * last test registers two callbacks with JZSDK and checks that both receive pause and that neither
 * is asked about a key.
 */
package com.ixnofen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;

import com.ixnofen.sdk.notifier.ICallBackListener;
import com.ixnofen.sdk.plugin.JZAnalytics;
import com.ixnofen.sdk.plugin.JZAnalytics2;
import com.ixnofen.sdk.plugin.JZCustomize;
import com.ixnofen.sdk.plugin.JZDownload;
import com.ixnofen.sdk.plugin.JZShare;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import sshg.MainActivity;

public class FacadesTest extends GameTestBase {

    /**
     * Static so the test can read what the plug-in instances record, since the facades hold those
     * instances and the test does not; any test that fills the list clears it again.
     */
    static final List<String> calls = new ArrayList<>();

    /** A channel plug-in of every optional kind that records what reaches it. */
    public static class RecordingPlugin implements IShare, IDownload, ICustomize, IAnalytics, IAnalytics2 {
        public RecordingPlugin(Activity activity) {
        }

        public boolean isSupportMethod(String methodName) {
            return true;
        }

        public void share(ShareParams params) { calls.add("share"); }
        public void download(String pkg, boolean isDir, boolean isWifi) { calls.add("download " + pkg); }
        /**
         * Records only the number of arguments, so event("e", 1, 2) shows up as "event e 2".
         */
        public void event(String action, Object... param) { calls.add("event " + action + " " + param.length); }
        /**
         * The analytics facade's login("u", "1") arrives here with isNew set to true.
         */
        public void login(String userID, boolean isNew) { calls.add("login " + userID + " " + isNew); }
        public void openGame() { }
        public void logout() { }
        public void startTask(String task, String beforeTask) { }
        public void finishTask(String task) { }
        public void failTask(String task) { }
        public void levelup(RoleInfo roleInfo) { }
        public void levelup(int level) { }
        public void startLevel(String level) { }
        public void finishLevel(String level) { }
        public void failLevel(String level) { }
        public void buy(String item, int number, double amount) { }
        public void use(String item, int number, double amount) { }
        public void bonus(String item, int number, double amount, int type) { }
        public void pay(double cash, int source) { }
        public void openGame(Bundle dataBundle, ICallBackListener listener) { }
        public void login(Bundle dataBundle, String gameUserID) { calls.add("login2 " + gameUserID); }
        public void logout(Bundle dataBundle) { }
        public void registered(Bundle dataBundle, String gameUserID) { }
        public void pay(Bundle dataBundle, PayParams payParams, String virtualCurrency, String orderId, double amount) { }
        public void submitRoleInfo(Bundle dataBundle, RoleInfo roleInfo) { }
    }

    @Test
    public void optionalFacadesStayQuietWithoutAPlugin() {
        launchGame();
        assertFalse(JZShare.getInstance().isSupport("share"));
        JZShare.getInstance().share(new ShareParams());
        JZDownload.getInstance().download("pkg", false, true);
        JZCustomize.getInstance().event("e");
        JZAnalytics.getInstance().login("u", "1");
        // The always-true condition just idles the main looper once, so any posted forwarding has
        // run before the list is checked.
        waitFor("nothing", () -> true);
        assertTrue(calls.isEmpty());
    }

    @Test
    public void optionalFacadesForwardToTheNamedPlugin() {
        launchGame();
        // PluginFactory's private table maps plug-in type numbers to class names; pointing types
        // 4, 5, 6, 9 and 10 at RecordingPlugin lets the inits below load it.
        SparseArray<String> plugins = ReflectionHelpers.getField(PluginFactory.getInstance(), "plugins");
        for (int type : new int[]{4, 5, 6, 9, 10}) {
            plugins.put(type, RecordingPlugin.class.getName());
        }
        JZShare.getInstance().init();
        JZDownload.getInstance().init();
        JZCustomize.getInstance().init();
        JZAnalytics.getInstance().init();
        JZAnalytics2.getInstance().init();
        // Clearing here drops anything the inits themselves recorded, so only the five forwarded
        // calls are counted.
        calls.clear();
        JZShare.getInstance().share(new ShareParams());
        JZDownload.getInstance().download("pkg", false, true);
        JZCustomize.getInstance().event("e", 1, 2);
        JZAnalytics.getInstance().login("u", "1");
        JZAnalytics2.getInstance().login(new Bundle(), "u2");
        // Forwarded calls can arrive through the main looper, so the test waits for all five
        // before comparing.
        waitFor("forwarded calls", () -> calls.size() == 5);
        // Download is expected before share even though share was called first, so this assertion
        // fixes the delivery order, not the call order.
        assertEquals(List.of("download pkg", "share", "event e 2", "login u true", "login2 u2"), calls);
        // Cleared again because the static list outlives this test.
        calls.clear();
    }

    @Test
    public void activityCallbacksReachEveryRegisteredCallback() {
        // Built without launchGame, so no init or agreement wait happens before the callbacks are
        // registered.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        game = controller.get();
        final List<String> seen = new ArrayList<>();
        for (final String name : new String[]{"a", "b"}) {
            JZSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
                @Override
                public void onPause() {
                    seen.add(name + " pause");
                }

                @Override
                public boolean onKeyDown(int keyCode, KeyEvent event) {
                    seen.add(name + " key");
                    return true;
                }
            });
        }
        // Pausing reaches both callbacks, in the order they were registered.
        controller.pause();
        // only the first registered callback, the user plug-in's, is asked about keys
        assertFalse(JZSDK.getInstance().onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        // The absence of any "key" entry shows that neither registered callback received the key
        // event.
        assertEquals(List.of("a pause", "b pause"), seen);
    }
}
