/*
 * Exercises SDK library pieces on their own after a game launch: DataOperate reports reaching the
 * report server, AES and hardware-CBC round trips with MD5 and SHA hashes, the channel lookup from
 * an encrypted string, both progress dialogs, and the cancel-auto-login countdown dialog. UI
 * timing is driven by idling Robolectric's main looper, either until it is empty or for a set span
 * of virtual time.
 */
package com.ixnofen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;

import com.ixnofen.sdk.helper.ChannelHelper;
import com.ixnofen.sdk.impl.jzsdk.da.DataOperate;
import com.ixnofen.sdk.impl.jzsdk.da.HCallBack;
import com.ixnofen.sdk.utils.CancelAutoLoginDialog;
import com.ixnofen.sdk.utils.CipherAES;
import com.ixnofen.sdk.utils.EncryptUtils;
import com.ixnofen.sdk.utils.HashAlgorithms;
import com.ixnofen.sdk.utils.PlatformUtil;
import com.ixnofen.sdk.utils.ProgressDialogUtils;
import com.ixnofen.sdk.utils.ProgressDialogUtils2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import stubserver.StubServer;

public class LibraryTest extends GameTestBase {

    @Test
    public void dataOperateReportsReachTheReportServer() {
        launchGame();
        // Both callbacks append to this list, so its contents show which callback ran and how many
        // times.
        final List<String> outcome = new ArrayList<>();
        HCallBack callBack = new HCallBack() {
            public void success() {
                outcome.add("success");
            }

            public void fail() {
                outcome.add("fail");
            }
        };
        RoleInfo role = new RoleInfo();
        role.setRoletype("2");
        role.setServerID("1");
        role.setServerName("一区");
        role.setGameRoleName("剑客");
        role.setGameRoleID("10001");
        role.setGameRoleBalance("50");
        // Earlier tests may already have filed role reports, so the new report sits at index
        // before; getOrDefault yields 0 when there are none yet.
        int before = StubServer.report.reports.getOrDefault("reportRoleInfo", List.of()).size();
        DataOperate.getInstance(game).reportRoleInfo("user", role, callBack);
        // The report is sent asynchronously, so the test polls until a callback has fired.
        waitFor("report", () -> !outcome.isEmpty());
        assertEquals(List.of("success"), outcome);
        // Only the prefix is checked: app id, pf, then the role fields in the order they were set,
        // with further fields following the last comma.
        assertTrue(StubServer.report.reports.get("reportRoleInfo").get(before).toString()
                .startsWith("[\"sshg01\",\"pf_sshg\",\"2\",\"1\",\"一区\",\"剑客\",\"10001\",\"50\","));
        // Cleared so that the login report's callback is judged on its own.
        outcome.clear();
        DataOperate.getInstance(game).reportloginOrExit("uid", "name", "p", callBack);
        waitFor("login report", () -> !outcome.isEmpty());
        assertEquals(List.of("success"), outcome);
    }

    @Test
    public void ciphersAndHashes() throws Exception {
        String key = "0123456789abcdef";
        assertEquals("支付 ok", CipherAES.decrypt(CipherAES.encrypt("支付 ok", key), key));
        // A key shorter than 16 characters makes encrypt return null instead of throwing.
        assertNull(CipherAES.encrypt("x", "short"));
        // Decrypting with a different 16-character key also gives null rather than garbage text.
        assertNull(CipherAES.decrypt(CipherAES.encrypt("x", key), "fedcba9876543210"));
        assertEquals("{\"a\":1}", PlatformUtil.decryptHardwareCBC(PlatformUtil.encryptHardwareCBC("{\"a\":1}")));
        // A string that is not valid ciphertext decrypts to null.
        assertNull(PlatformUtil.decryptHardwareCBC("zz"));
        // These are the standard MD5 and SHA-1 digests of "abc", and the two utility classes must
        // agree with each other.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HashAlgorithms.md5("abc"));
        assertEquals(HashAlgorithms.md5("abc"), EncryptUtils.md5("abc"));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", EncryptUtils.sha("abc"));
        assertEquals(EncryptUtils.sha("abc"), HashAlgorithms.sha("abc"));
    }

    @Test
    public void channelHelperFallsBackToTheEncryptedChannel() {
        // The channel JSON is encrypted with the same hardware CBC, so the helper can decrypt it
        // and pick out each field by its key.
        String channel = PlatformUtil.encryptHardwareCBC("{\"channelId\":\"45\",\"channelExt\":\"ext\"}");
        assertEquals("45", ChannelHelper.getChannelFromMETAINF(game(), channel, ChannelHelper.CHANNEL_ID_KEY));
        assertEquals("ext", ChannelHelper.getChannelFromMETAINF(game(), channel, ChannelHelper.CHANNEL_EXT_KEY));
        // Text that does not decrypt gives an empty string, not null.
        assertEquals("", ChannelHelper.getChannelFromMETAINF(game(), "not a channel", ChannelHelper.CHANNEL_ID_KEY));
    }

    /**
     * Launches the game on first use and reuses it afterwards, since the channel test does not
     * launch it itself.
     */
    private android.app.Activity game() {
        return game == null ? launchGame() : game;
    }

    @Test
    public void progressDialogsShowAndDismiss() {
        launchGame();
        ProgressDialogUtils.getInstance().show(game, "加载中");
        // Idling runs the posted show before latestDialog looks for the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog progress = latestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        ProgressDialogUtils.getInstance().dismiss(game);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());

        ProgressDialogUtils2.getInstance().show(game);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog loading = latestDialog();
        // find walks the dialog's view tree and returns the first ImageView, whose animation must
        // already be running.
        ImageView image = (ImageView) find(loading.getWindow().getDecorView(), v -> v instanceof ImageView);
        assertTrue(((AnimationDrawable) image.getDrawable()).isRunning());
        ProgressDialogUtils2.getInstance().dismiss(game);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
    }

    @Test
    public void cancelAutoLoginDialogCountsDownOrIsClicked() {
        launchGame();
        final List<String> events = new ArrayList<>();
        CancelAutoLoginDialog.onCancelAutoLoginDialogListener listener = new CancelAutoLoginDialog.onCancelAutoLoginDialogListener() {
            public void onClick() {
                events.add("click");
            }

            public void onFinish() {
                events.add("finish");
            }
        };
        CancelAutoLoginDialog waiting = new CancelAutoLoginDialog(game, listener);
        waiting.show();
        // Four seconds of virtual time let the countdown expire, so only onFinish fires and the
        // dialog closes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(List.of("finish"), events);
        assertFalse(waiting.isShowing());

        // With a label the button reads the label followed by the remaining count in brackets, for
        // example "换号(2".
        CancelAutoLoginDialog clicked = new CancelAutoLoginDialog(game, "换号", listener);
        clicked.show();
        Button button = (Button) find(clicked.getWindow().getDecorView(), v -> v instanceof Button);
        // One second is idled so the countdown has updated the button text before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(button.getText().toString().startsWith("换号("));
        button.performClick();
        // Idling past the countdown after the click adds no second "finish", so the click ends the
        // countdown and reports only onClick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(List.of("finish", "click"), events);
    }
}
