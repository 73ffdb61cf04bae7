/*
 * Drives SDKController.nativeCall with each action number, as the engine would, and checks the
 * callbacks it reports through nativeCallback. The shadow records these callbacks, and the tests
 * compare them as "sdkId:code" strings. Each test starts GameChina first, so the SDK is registered
 * and an activity exists. Calls come from a separate thread and must report nothing until the main
 * looper runs, which shows the work is posted to the UI thread. The billing SDK's log and its exit
 * dialog show what it was asked to do.
 */
package com.solsatra.android.ANMP.GloftA8CN.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import com.gl.mul.billing.MulBilling;
import com.solsatra.android.ANMP.GloftA8CN.CBundle;
import com.solsatra.android.ANMP.GloftA8CN.GameChina;
import com.solsatra.android.ANMP.GloftA8CN.engine.ShadowSDKController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SDKControllerTest {

    /**
     * startGame creates this activity before every test; its onCreate fills
     * ShadowSDKController.sdk, which call passes on to nativeCall.
     */
    private GameChina game;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(GameChina.class).setup().get();
    }

    /** Calls nativeCall from the engine's own thread and returns the callbacks, as "sdkId:code". */
    private List<String> call(int action, CBundle message) throws InterruptedException {
        // The callback list is static and outlives each call, so it is cleared to leave only this
        // call's callbacks.
        ShadowSDKController.callbacks.clear();
        // The engine thread is joined before the check below, so any task it posted to the main
        // looper is still queued when the list is checked.
        Thread engine = new Thread(() -> SDKController.nativeCall(action, ShadowSDKController.sdk, message, new CBundle()));
        engine.start();
        engine.join();
        assertTrue("reported before the UI thread ran it", ShadowSDKController.callbacks.isEmpty());
        // idle runs the posted tasks, and their callbacks arrive only now.
        shadowOf(Looper.getMainLooper()).idle();
        return receivedSoFar();
    }

    private static List<String> receivedSoFar() {
        List<String> received = new ArrayList<>();
        for (int[] callback : ShadowSDKController.callbacks) {
            received.add(callback[0] + ":" + callback[1]);
        }
        return received;
    }

    private static String lastBillingLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MulBilling");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void initAndLoginReportDone() throws Exception {
        // Actions 0 and 1 each report code 0 from sdk 0, and the init log names GameChina, the
        // activity passed to the billing init.
        assertEquals(List.of("0:0"), call(0, null));
        assertEquals("init GameChina", lastBillingLog());
        assertEquals(List.of("0:0"), call(1, null));
    }

    @Test
    public void payReportsFailedPaidAndCancelled() throws Exception {
        CBundle message = new CBundle();
        message.putString("contentID", "gems100");
        message.putString("name", "100 gems");
        message.putString("price", "6");

        // With no answer set, the billing answers unpaid and action 2 reports code 2.
        // setNextAnswer affects only the next billing: paid reports 0 and cancelled reports 3, and
        // after that billings fall back to unpaid.
        assertEquals(List.of("0:2"), call(2, message));
        assertEquals("doBilling gems100 100 gems 6 answer " + MulBilling.UNPAID, lastBillingLog());
        MulBilling.setNextAnswer(MulBilling.PAID);
        assertEquals(List.of("0:0"), call(2, message));
        MulBilling.setNextAnswer(MulBilling.CANCELLED);
        assertEquals(List.of("0:3"), call(2, message));
    }

    @Test
    public void logoAndMoreGamesReportDone() throws Exception {
        // The logo listener is called at once, so action 3 reports done right away; action 4
        // reports done and asks for more games.
        assertEquals(List.of("0:0"), call(3, null));
        assertEquals(List.of("0:0"), call(4, null));
        assertEquals("showMoreGames", lastBillingLog());
    }

    @Test
    public void exitReportsAtOnceAndQuitFinishesGame() throws Exception {
        // Action 5 reports code 3 as soon as the dialog is shown, before any button is pressed, so
        // the game is not yet finishing.
        assertEquals(List.of("0:3"), call(5, null));
        assertFalse(game.isFinishing());

        // Quit calls the listener's a(); idling lets any work it posted run before the game is
        // checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void exitStayLeavesGameRunning() throws Exception {
        call(5, null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(game.isFinishing());
        // Choosing stay adds no callback, so only the one from showing the dialog is left.
        assertEquals(List.of("0:3"), receivedSoFar());
    }

    @Test
    public void playerInfoAndUserCenterReportDoneAndUnknownActionRunsNothing() throws Exception {
        CBundle player = new CBundle();
        player.putString("playerId", "p1");
        player.putString("playerName", "Ann");
        player.putString("playerSex", "f");
        player.putString("playerSource", "web");
        player.putString("serverId", "s1");
        player.putString("serverName", "North");
        player.putInt("playerLevel", 12);
        player.putInt("playerAge", 30);

        // Action 6 takes player fields of both string and int type and reports done; action 7 also
        // reports done; action 8 matches no handler, so no callback arrives.
        assertEquals(List.of("0:0"), call(6, player));
        assertEquals(List.of("0:0"), call(7, null));
        assertEquals(List.of(), call(8, null));
    }

    @Test
    public void playerInfoBundleHoldsActionAndFieldsUnderTheirKeys() {
        // toBundle stores action 1 and renames three fields (playerId to id, playerName to name,
        // nickname to nick), while avatar, sex and area keep their names.
        PlayerInfo info = new PlayerInfo();
        info.playerId = "p1";
        info.playerName = "Ann";
        info.avatar = "a.png";
        info.sex = "f";
        info.area = "North";
        info.nickname = "annie";

        CBundle bundle = info.toBundle();
        assertEquals(1, bundle.getInt("action"));
        assertEquals("p1", bundle.getString("id"));
        assertEquals("Ann", bundle.getString("name"));
        assertEquals("a.png", bundle.getString("avatar"));
        assertEquals("f", bundle.getString("sex"));
        assertEquals("North", bundle.getString("area"));
        assertEquals("annie", bundle.getString("nick"));
    }
}
