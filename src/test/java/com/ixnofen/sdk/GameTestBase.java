/*
 * Base class for the game-level tests. It starts the stub server once per class and points the
 * SDK's preference helper at the current test's preferences before each test. After each test it
 * nulls the SDK singletons so the next test starts clean. Its helpers drive the game activity and
 * its dialogs: launching and logging in, overriding a server answer, clicking by tag or by text,
 * finding views, and polling the main looper until a condition holds, since server answers arrive
 * on other threads.
 */
package com.ixnofen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnofen.sdk.impl.SimpleFloatView;
import com.ixnofen.sdk.impl.dialog.SimpleAgreementDialog;
import com.ixnofen.sdk.impl.jzsdk.da.DataOperate;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.HttpRequestPresenter;
import com.ixnofen.sdk.plugin.JZAnalytics;
import com.ixnofen.sdk.plugin.JZAnalytics2;
import com.ixnofen.sdk.plugin.JZCustomize;
import com.ixnofen.sdk.plugin.JZDownload;
import com.ixnofen.sdk.plugin.JZGameManager;
import com.ixnofen.sdk.plugin.JZPay;
import com.ixnofen.sdk.plugin.JZPush;
import com.ixnofen.sdk.plugin.JZRole;
import com.ixnofen.sdk.plugin.JZShare;
import com.ixnofen.sdk.plugin.JZUser;
import com.ixnofen.sdk.utils.ConfigWrapper;
import com.ixnofen.sdk.utils.FloatTool;
import com.ixnofen.sdk.utils.SPUtil;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import sshg.MainActivity;
import stubserver.StubServer;

/**
 * Runs the game stand-in under Robolectric against the stub server. The SDK keeps its state in
 * static singletons, so each test starts from fresh ones, as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

    /**
     * For each class listed here, resetSingletons clears every static field whose type is that
     * class, which is where a lazily built instance such as JZPush's is kept; a singleton missing
     * from this list carries its state into the next test.
     */
    protected static final Class<?>[] SINGLETONS = {JZSDK.class, PluginFactory.class, JZUser.class, JZPay.class,
            JZPush.class, JZShare.class, JZAnalytics.class, JZAnalytics2.class, JZDownload.class, JZRole.class,
            JZGameManager.class, JZCustomize.class, SimpleFloatView.class, ConfigWrapper.class, DataOperate.class,
            HttpRequestPresenter.class};

    protected MainActivity game;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void freshPreferences() {
        // Re-pointing the static handle at this test's application keeps SPUtil from working
        // through a handle taken from an earlier test's application.
        ReflectionHelpers.setStaticField(SPUtil.class, "spf",
                RuntimeEnvironment.getApplication().getSharedPreferences("shared_data", 0));
    }

    @After
    public void resetSingletons() throws Exception {
        for (Class<?> type : SINGLETONS) {
            for (Field field : type.getDeclaredFields()) {
                // Only fields typed as the class itself are cleared, so constants and other static
                // state in these classes are left as they are.
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // FloatTool's flag is reset separately because it is a boolean, so the type-based loop
        // above never reaches it.
        ReflectionHelpers.setStaticField(FloatTool.class, "canShowFloat", false);
    }

    /** Starts the game and waits until the SDK reports init and the agreement check shows its dialog. */
    protected MainActivity launchGame() {
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting first for the init line in the game log ensures the SDK has answered init before
        // the agreement wait starts.
        waitForLog("init success");
        // an answer for an earlier test's game can still show that game's agreement: wait for this one's
        waitFor("agreement", () -> latestDialog() instanceof SimpleAgreementDialog && latestDialog().isShowing()
                && ((ContextWrapper) latestDialog().getContext()).getBaseContext() == game);
        return game;
    }

    /** Opens the login dialog as a player does, granting the overlay permission when asked. */
    protected Dialog openLoginDialog() {
        launchGame();
        click("login");
        // The login click first starts the overlay-permission settings screen; the test waits for
        // that request and then asserts it.
        waitFor("overlay request", () -> shadowOf(game).peekNextStartedActivity() != null);
        Intent overlay = shadowOf(game).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        // Granting the permission before the result arrives means the SDK finds it granted when it
        // checks on the returned result.
        ShadowSettings.setCanDrawOverlays(true);
        // the settings screen answers RESULT_CANCELED even when the permission was granted
        shadowOf(game).receiveResult(overlay, Activity.RESULT_CANCELED, null);
        return latestDialog();
    }

    protected void login(String account) {
        Dialog dialog = openLoginDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), v -> v instanceof EditText)).setText(account);
        // The dialog's first EditText takes the account name and "成功" submits it; the wait then
        // matches the log line that continues with the user id in parentheses.
        clickText(dialog, "成功");
        waitForLog("login success: " + account + " (");
    }

    /** Until the returned handle is closed, the stub server answers the path with this status and body. */
    protected static AutoCloseable answer(String path, int status, String body) {
        // Reads the stub server's private HttpServer so that a context can be added next to its
        // own handlers.
        HttpServer server = ReflectionHelpers.getStaticField(StubServer.class, "server");
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // HttpServer refuses a second context for the same path, so two answers for one path
        // cannot be open at the same time.
        server.createContext(path, exchange -> {
            // An empty body passes a length of 0, which HttpServer treats as a chunked body;
            // closing the stream still ends it.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        // Closing the handle removes the context, so the path no longer gets this answer.
        return () -> server.removeContext(path);
    }

    protected void click(String tag) {
        game.getWindow().getDecorView().findViewWithTag(tag).performClick();
    }

    protected void waitForLog(final String text) {
        waitFor(text, () -> game.log.getText().toString().contains(text));
    }

    /** Runs the main looper until the condition holds; the server answers on other threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // The wait is bounded by ten seconds of wall-clock time. Each pass idles the main looper
        // so that answers posted from worker threads run, then sleeps 10 ms.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the view of the dialog that shows the text. */
    protected static void clickText(Dialog dialog, String text) {
        View view = find(dialog.getWindow().getDecorView(),
                v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        if (view == null) {
            fail("no \"" + text + "\" in the dialog");
        }
        view.performClick();
        // Idling right after the click runs whatever the click posted, such as a dialog closing or
        // a new one opening.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view, depth first, that matches. */
    protected static View find(View view, Predicate<View> match) {
        // The root is tested before its children, so a dialog's decor view can itself be the
        // match.
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
