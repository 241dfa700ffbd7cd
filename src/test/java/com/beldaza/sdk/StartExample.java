package com.beldaza.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.beldaza.MainApplication;
import com.beldaza.SdkBase;
import com.beldaza.models.PayData;
import com.beldaza.models.PlayerData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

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
        Map<String, Object> ex = new HashMap<>();
        ex.put("NoticeUrl", "http://localhost/notice");
        ex.put("UserRoleId", "1001");
        ex.put("UserRoleName", "李白");
        ex.put("UserLevel", "30");
        sdk.pay(new PayData("order-7", 650, "60元宝", ex));
        sdk.logout();
    }
}
