/*
 * A walkthrough built as a Robolectric test that asserts nothing. It sends log output to standard
 * output and launches through AppStartTest.launch, then prints the progress dialog's state. Next
 * it drives login, role entry, payment and logout on the SDK object. Finally it answers the exit
 * prompt with the negative button and prints whether the game is finishing.
 */
package com.beldaza.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.beldaza.MainApplication;
import com.beldaza.SdkBase;
import com.beldaza.models.PlayerData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start command (not a test: `mvn -q test -Dtest=StartExample`): launches the app as
 * the launcher does and prints what the app, the stand-ins and the game's library log.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void run() {
        // Every Log call also prints to standard output, so the app's and the SDK's log lines
        // appear in order among the printlns.
        ShadowLog.stream = System.out;
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        GameActivity game = AppStartTest.launch();
        Dialog progress = ShadowDialog.getShownDialogs().get(0);
        // Expected to print "showing: false", since AppStartTest requires the dialog to be closed
        // after launch.
        System.out.println("\ndialog \"" + shadowOf((ProgressDialog) progress).getMessage() + "\" showing: " + progress.isShowing());
        // The game's part, as libKongFu calls the SDK object.
        SdkBase sdk = MainApplication.getInstance().getSdkInstance();
        sdk.login();
        sdk.enterGame(new PlayerData("1001", "李白", 30, "12", "十二区"));
        // Pays 650, which UCGameSDK.pay logs as amount=6.5 and answers unpaid.
        sdk.pay(GameCallsTest.payData());
        // Coming after a login, this logs notice 0 and destroys the float button.
        sdk.logout();
        // The player presses back, then chooses 继续游戏 (退出 would end the process).
        game.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Queued effects of the click run first, so the printed isFinishing reflects the answer,
        // which should be false.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("after back, 继续游戏: finishing " + game.isFinishing());
    }
}
