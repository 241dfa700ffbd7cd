/*
 * Robolectric tests of the game's calls on the process SDK object after AppStartTest.launch. Each
 * test drives login, enterGame, pay or logout, then reads the SDK log and the game's KongFu log.
 * Entries 0 to 2 of the SDK log are always the start's init, float creation and display, so later
 * entries are read by index or as the last entry.
 */
package com.beldaza.sdk;

import static com.beldaza.sdk.AppStartTest.connectivity;
import static com.beldaza.sdk.AppStartTest.launch;
import static com.beldaza.sdk.AppStartTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import cn.uc.gamesdk.UCGameSDK;

import com.beldaza.MainApplication;
import com.beldaza.SdkBase;
import com.beldaza.models.PayData;
import com.beldaza.models.PlayerData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The game's calls on the SDK object after GameActivity has started the SDK. */
@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {

    private static SdkBase sdk() {
        return MainApplication.getInstance().getSdkInstance();
    }

    /**
     * Fails on an empty list, so callers read it only after something was logged.
     */
    private static String last(List<String> list) {
        return list.get(list.size() - 1);
    }

    /** What the game hands to pay: 6.50 yuan for its order, with the role in ex. */
    static PayData payData() {
        Map<String, Object> ex = new HashMap<>();
        ex.put("NoticeUrl", "http://localhost/notice");
        ex.put("UserRoleId", "1001");
        ex.put("UserRoleName", "李白");
        ex.put("UserLevel", "30");
        // 650 is 6.50 yuan; the pay test expects the SDK to receive it as amount=6.5, the float
        // PaymentInfo prints.
        return new PayData("order-7", 650, "60元宝", ex);
    }

    @Test
    public void loginTellsTheGameAFreshSessionId() {
        launch();
        sdk().login();
        // UCGameSDK.login draws a new random UUID on every call, so the two session ids must
        // differ.
        String first = UCGameSDK.defaultSDK().getSid();
        sdk().login();
        String second = UCGameSDK.defaultSDK().getSid();
        assertNotEquals(first, second);
        // The game is told code 200 each time, together with the JSON that LoginData.toJSON builds
        // for that session id.
        assertEquals(Arrays.asList("logined code=200 data={\"sessionId\":\"" + first + "\"}",
                "logined code=200 data={\"sessionId\":\"" + second + "\"}"), logs("KongFu"));
    }

    @Test
    public void loginBeforeTheSdkStartedStartsItAgain() {
        ConnectivityManager connectivity = connectivity();
        // Saved so it can be restored after the offline launch.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launch();
        // With no network the start must not initialize the SDK, so the SDK log stays empty.
        assertTrue(logs("UCGameSDKStub").isEmpty());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back, login must run the whole start (init, float button creation and
        // display) instead of logging in, and the game is told nothing.
        sdk().login();
        assertEquals(Arrays.asList("initSDK cpId=20001,gameId=500123", "float button created",
                "float button shown"), logs("UCGameSDKStub"));
        assertTrue(logs("KongFu").isEmpty());
    }

    @Test
    public void enterGameSubmitsTheRoleWithANumericZone() {
        launch();
        // "12" parses as a number, so zoneId is the int 12 while roleLevel stays a string in the
        // submitted JSON.
        sdk().enterGame(new PlayerData("1001", "李白", 30, "12", "十二区"));
        assertEquals("submitExtendData loginGameRole {\"roleId\":\"1001\",\"roleName\":\"李白\",\"roleLevel\":\"30\","
                + "\"zoneId\":12,\"zoneName\":\"十二区\"}", last(logs("UCGameSDKStub")));
        // "s1" does not parse, so no second submitExtendData entry appears and the count stays 1.
        sdk().enterGame(new PlayerData("1001", "李白", 30, "s1", "一区"));
        assertEquals(1, logs("UCGameSDKStub").stream().filter(m -> m.startsWith("submitExtendData")).count());
    }

    @Test
    public void payHandsTheSdkThePriceInYuanAndTheRole() {
        launch();
        // UCGameSDK.pay always answers -1 with no order, so the last entry is the payment info
        // followed by "-> unpaid".
        sdk().pay(payData());
        assertEquals("pay amount=6.5,customInfo=60元宝,roleId=1001,roleName=李白,grade=30,"
                + "notifyUrl=http://localhost/notice,transactionNumCP=order-7 -> unpaid", last(logs("UCGameSDKStub")));
    }

    @Test
    public void logoutRemovesTheFloatButtonAndTellsTheGame() {
        launch();
        sdk().login();
        sdk().logout();
        // Entry 3 is the login's sid. Logout then logs notice 0, since a session exists, and the
        // float button is destroyed after that, giving entries 4 and 5.
        assertEquals(Arrays.asList("logout notice 0", "float button destroyed"),
                logs("UCGameSDKStub").subList(4, 6));
        assertEquals("logout code=0", last(logs("KongFu")));
    }

    @Test
    public void logoutWhenNotLoggedInLogsInAgain() {
        launch();
        sdk().logout();
        // With no login the sid is null, so UCGameSDK.logout reports -11 right after the three
        // start entries.
        assertEquals("logout notice -11", logs("UCGameSDKStub").get(3));
        // The game then receives exactly one message, a fresh login with code 200, and no logout.
        assertEquals(1, logs("KongFu").size());
        assertTrue(logs("KongFu").get(0).startsWith("logined code=200"));
    }
}
