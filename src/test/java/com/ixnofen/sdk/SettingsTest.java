/*
 * Tests where the SDK takes its settings from. Channel numbers come from empty META-INF entries in
 * the app's package file, fixed values come from the app's settings, and the pf used for an action
 * follows the change flag the server sends at init or that is stored afterwards.
 */
package com.ixnofen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnofen.sdk.utils.ConfigWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.JzServer;
import stubserver.StubServer;

public class SettingsTest extends GameTestBase {

    @Test
    public void channelsAreReadFromTheApkEntries() throws Exception {
        // Builds a package whose META-INF entry names end in channel numbers, followed by the real
        // package's bytes copied in as one entry.
        File apk = File.createTempFile("packed", ".apk");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk));
             FileInputStream in = new FileInputStream(RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir)) {
            out.putNextEntry(new ZipEntry("META-INF/jzchannel_12"));
            out.putNextEntry(new ZipEntry("META-INF/ad_7"));
            out.putNextEntry(new ZipEntry("classes.dex"));
            in.transferTo(out);
        }
        // Points the application at the built package so the SDK scans these entries.
        RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = apk.getPath();
        // 12 comes from "jzchannel_12" and 7 from "ad_7".
        assertEquals(12, JZSDK.getInstance().getLogicChannel());
        assertEquals(7, JZSDK.getInstance().getADChannel());
    }

    @Test
    public void manifestAndDeveloperSettings() {
        launchGame();
        JZSDK sdk = JZSDK.getInstance();
        assertEquals(3, sdk.getSubId());
        assertTrue(sdk.isAuth());
        assertEquals("http://127.0.0.1:18080", sdk.getHost());
        assertEquals(12, sdk.getCurrChannel());
        assertTrue(sdk.enableLog());
        assertEquals("pf_sshg", sdk.getPf());
    }

    @Test
    public void pfFollowsTheServersChangeFlag() {
        JzServer.App app = StubServer.jz.apps.get("sshg01");
        // With change flag "2" from the server, only pay uses the server's pf and login keeps its
        // own; the flag is restored to "0" for other tests.
        app.isChange = "2";
        try {
            launchGame();
        } finally {
            app.isChange = "0";
        }
        assertEquals("pf_sshg", JZSDK.getInstance().getPf(ConfigWrapper.Action.LOGIN));
        assertEquals("pf_sshg_srv", JZSDK.getInstance().getPf(ConfigWrapper.Action.PAY));
        // Storing "1" switches login to the server's pf too.
        ConfigWrapper.getInstance().put(ConfigWrapper.IS_CHANGE, "1");
        assertEquals("pf_sshg_srv", JZSDK.getInstance().getPf(ConfigWrapper.Action.LOGIN));
    }
}
