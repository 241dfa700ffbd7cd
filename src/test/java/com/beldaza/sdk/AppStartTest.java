/*
 * Robolectric tests of the app start. launch() clears the UCGameSDK singleton, resolves the
 * package's launch intent, creates StartActivity and builds GameActivity from the intent it
 * started. The other test classes reuse launch, connectivity and logs. The tests check that the
 * process SDK object receives the built activity, and that the SDK start logs init, float button
 * creation and display in that order.
 */
package com.beldaza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import cn.uc.gamesdk.UCGameSDK;

import com.beldaza.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Launches StartActivity as the launcher does and follows it to GameActivity. */
    static GameActivity launch() {
        // A new process: the SDK stand-in starts with no state.
        ReflectionHelpers.setStaticField(UCGameSDK.class, "instance", null);
        // getLaunchIntentForPackage resolves the manifest's launcher entry, so the next assert
        // checks that it names StartActivity.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
        // Only create() runs; the checks below expect StartActivity to start the next activity and
        // finish within onCreate.
        Activity startActivity = Robolectric.buildActivity(StartActivity.class, launcher).create().get();
        // getNextStartedActivity takes the recorded intent off the queue, so the game is built
        // from exactly what StartActivity sent.
        Intent next = shadowOf(startActivity).getNextStartedActivity();
        assertTrue(startActivity.isFinishing());
        // setup() runs create, start, postCreate, resume and visible, so the returned GameActivity
        // is fully started.
        return Robolectric.buildActivity(GameActivity.class, next).setup().get();
    }

    /** The connectivity service that APNUtil asks; its shadow sets the network for a start. */
    static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Collects the message texts logged under tag, in log order.
     */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void launcherOpensGameActivityThroughMainApplication() {
        // The manifest must name MainApplication, or getInstance would return null.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        GameActivity game = launch();
        // Activity does not override equals, so this requires the very GameActivity built by
        // launch to have reached onActivityCreate.
        assertEquals(game, ((GameSdkObject) MainApplication.getInstance().getSdkInstance()).getParentActivity());
    }

    @Test
    public void gameActivityStartsTheSdkWithTheSettingsFile() {
        launch();
        // The first dialog shown during the start is expected to be the progress dialog, and setup
        // must have closed it before returning.
        Dialog progress = ShadowDialog.getShownDialogs().get(0);
        assertEquals("正在初始化", shadowOf((ProgressDialog) progress).getMessage().toString());
        assertFalse(progress.isShowing());
        // The order matters: init first, then creation, then display, since createFloatButton
        // throws until initSDK has run. The test name ties the ids in the init entry to the
        // settings file.
        assertEquals(java.util.Arrays.asList("initSDK cpId=20001,gameId=500123", "float button created",
                "float button shown"), logs("UCGameSDKStub"));
    }
}
