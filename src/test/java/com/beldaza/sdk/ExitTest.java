/*
 * Robolectric tests of the exit confirmation and of a start without a network, built on
 * AppStartTest.launch. stay() drains the main looper, answers the confirmation's negative button
 * and checks that the game neither finishes nor destroys its float button. Two tests reach stay()
 * through the back press and through the SDK object's onKeyBack. The third clears the active
 * network before launch, then follows the toast, the closed progress dialog and the settings
 * prompt.
 */
package com.beldaza.sdk;

import static com.beldaza.sdk.AppStartTest.connectivity;
import static com.beldaza.sdk.AppStartTest.launch;
import static com.beldaza.sdk.AppStartTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;

import com.beldaza.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The exit confirmation and the start with no network. Exit itself ends the process. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    /** Answers the exit confirmation with 继续游戏 and checks that the game goes on. */
    private static void stay(GameActivity game) {
        // Runs queued main-thread tasks, so that a posted confirmation is showing before it is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出游戏？", shadowOf(alert).getMessage().toString());
        // In UCGameSDK.exitSDK the negative button calls the listener with -703; the positive
        // button calls it with -702.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(game.isFinishing());
        // destoryFloatButton logs this exact text, so its absence shows the button survived.
        assertFalse(logs("UCGameSDKStub").contains("float button destroyed"));
    }

    @Test
    public void backThenStayKeepsTheGame() {
        GameActivity game = launch();
        game.onBackPressed();
        stay(game);
    }

    @Test
    public void gameKeyBackThenStayKeepsTheGame() {
        GameActivity game = launch();
        // The same prompt must also come from the game's own back call on the SDK object, not only
        // from the activity's back press.
        MainApplication.getInstance().getSdkInstance().onKeyBack();
        stay(game);
    }

    @Test
    public void noNetworkAsksForTheSettingsAndClosesTheProgressDialog() {
        // Set before launch, so APNUtil sees no active network during the start and reports false.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        GameActivity game = launch();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("建立网络连接失败，请检查网络连接！", ShadowToast.getTextOfLatestToast());
        // The progress dialog must still be closed even though the start failed.
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("网络未连接,请设置网络", shadowOf(alert).getMessage().toString());
        // The positive button must open the system settings. It is started for a result, so the
        // check reads getNextStartedActivityForResult.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_SETTINGS,
                shadowOf(game).getNextStartedActivityForResult().intent.getAction());
    }
}
