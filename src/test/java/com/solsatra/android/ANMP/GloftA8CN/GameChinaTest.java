/*
 * Checks that billing is set up when the application starts, and that starting GameChina hands the
 * billing SDK to the engine's init call with no second SDK.
 */
package com.solsatra.android.ANMP.GloftA8CN;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.solsatra.android.ANMP.GloftA8CN.engine.ShadowSDKController;
import com.solsatra.android.ANMP.GloftA8CN.thirdparty.MulBillingSdk;
import com.solsatra.android.ANMP.GloftA8CN.thirdparty.ThirdpartyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameChinaTest {

    @Test
    public void appStartSetsUpBillingBeforeAnyActivity() {
        // Robolectric creates the manifest's application class before the test body runs, so the
        // first log under the billing tag must come from its setup.
        assertTrue(RuntimeEnvironment.getApplication() instanceof ThirdpartyApplication);
        assertTrue(ShadowLog.getLogsForTag("MulBilling").get(0).msg.startsWith("initBillingSDK"));
    }

    @Test
    public void gameStartHandsBillingSdkToEngine() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), GameChina.class.getName());
        // setup() runs onCreate, which sets the static instance and calls nativeInit.
        GameChina game = Robolectric.buildActivity(GameChina.class, intent).setup().get();

        assertSame(game, GameChina.instance);
        // The shadow's static fields hold the two arguments that nativeInit received.
        assertTrue(ShadowSDKController.sdk instanceof MulBillingSdk);
        assertNull(ShadowSDKController.otherSdk);
    }
}
