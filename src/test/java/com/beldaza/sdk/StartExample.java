package com.beldaza.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.beldaza.MainApplication;
import com.beldaza.SdkBase;
import com.beldaza.models.PlayerData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        ShadowLog.stream = System.out;
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        AppStartTest.launch();
        Dialog progress = ShadowDialog.getShownDialogs().get(0);
        System.out.println("\ndialog \"" + shadowOf((ProgressDialog) progress).getMessage() + "\" showing: " + progress.isShowing());
        // The game's part, as libKongFu calls the SDK object.
        SdkBase sdk = MainApplication.getInstance().getSdkInstance();
        sdk.login();
        sdk.enterGame(new PlayerData("1001", "李白", 30, "12", "十二区"));
        sdk.pay(GameJobsTest.payData());
        sdk.logout();
    }
}
