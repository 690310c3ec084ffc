/*
 * Checks that PrefsStore keeps a bounded list of saved accounts ordered by recency. Also checks
 * that RsaUtil's output grows by one key-size block once the text exceeds the capacity of one
 * block.
 */
package com.brabevel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.Base64;

import com.brabevel.yysdk.bean.AccountDataBean;
import com.ixnofen.sdk.brabevel.BrabevelTestBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PrefsStoreTest extends BrabevelTestBase {

    @Test
    public void keepsTheFiveMostRecentAccountsMostRecentLast() {
        PrefsStore.init(Robolectric.buildActivity(Activity.class).setup().get());
        // Trace: a through e fill five slots. Saving b again moves it to the end, giving a, c, d,
        // e, b. Saving f then drops the oldest entry, a.
        for (String account : new String[]{"a", "b", "c", "d", "e", "b", "f"}) {
            PrefsStore.saveAccount(new AccountDataBean(account));
        }
        assertEquals(List.of("c", "d", "e", "b", "f"), new ArrayList<>(PrefsStore.getOptionalAccounts().keySet()));
    }

    @Test
    public void rsaEncryptsInBlocksOfTheKeySizeLessPadding() {
        // A 1024-bit key takes 117 bytes of text per 128-byte block.
        assertEquals(128, Base64.decode(RsaUtil.encrypt("a".repeat(117)), Base64.DEFAULT).length);
        // Each 128-byte block leaves 11 bytes to padding, so 118 bytes of text need two blocks,
        // which is 256 bytes of cipher text.
        assertEquals(256, Base64.decode(RsaUtil.encrypt("a".repeat(118)), Base64.DEFAULT).length);
    }
}
