// Stand-in for the UC game SDK, a sign-in and billing service SDK that no registry serves (see
// README). It keeps the SDK's state for this process, answers from it and logs what it is given
// under the tag "UCGameSDKStub". Pay never charges: it always answers unpaid.
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

import java.util.UUID;

public class UCGameSDK {
    private static final String TAG = "UCGameSDKStub";
    private static UCGameSDK instance;

    private boolean initialized = false;
    private String sid = null;
    private UCCallbackListener<String> logoutListener;

    public static synchronized UCGameSDK defaultSDK() {
        if (instance == null) {
            instance = new UCGameSDK();
        }
        return instance;
    }

    private static void check(Object listener) throws UCCallbackListenerNullException {
        if (listener == null) {
            throw new UCCallbackListenerNullException();
        }
    }

    public void setOrientation(UCOrientation orientation) {
    }

    public void setLoginUISwitch(UCLoginFaceType type) {
    }

    public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        check(listener);
        logoutListener = listener;
    }

    public void initSDK(Context context, UCLogLevel level, boolean debug, GameParamInfo info,
                        UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        check(listener);
        Log.i(TAG, "initSDK " + info);
        initialized = true;
        listener.callback(0, "init ok");
    }

    public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        check(listener);
        if (!initialized) {
            listener.callback(-10, "not initialized");
            return;
        }
        sid = UUID.randomUUID().toString();
        Log.i(TAG, "login sid=" + sid);
        listener.callback(0, "login ok");
    }

    public String getSid() {
        return sid;
    }

    public void logout() throws UCCallbackListenerNullException {
        check(logoutListener);
        int code = !initialized ? -10 : sid == null ? -11 : 0;
        sid = null;
        Log.i(TAG, "logout notice " + code);
        logoutListener.callback(code, "logout");
    }

    private static void logFloatButton(String state) {
        Log.i(TAG, "float button " + state);
    }

    public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException, UCFloatButtonCreateException {
        check(listener);
        if (!initialized) {
            throw new UCFloatButtonCreateException();
        }
        logFloatButton("created");
    }

    public void showFloatButton(Activity activity, double x, double y, boolean visible)
            throws UCCallbackListenerNullException {
        logFloatButton(visible ? "shown" : "hidden");
    }

    public void destoryFloatButton(Activity activity) {
        logFloatButton("destroyed");
    }

    public void submitExtendData(String type, JSONObject data) {
        Log.i(TAG, "submitExtendData " + type + " " + data);
    }

    public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
            throws UCCallbackListenerNullException {
        check(listener);
        Log.i(TAG, "pay " + info + " -> unpaid");
        listener.callback(-1, null);
    }

    public void exitSDK(Activity activity, final UCCallbackListener<String> listener) {
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.callback(which == DialogInterface.BUTTON_POSITIVE ? -702 : -703, "exit");
            }
        };
        new AlertDialog.Builder(activity).setMessage("退出游戏？")
                .setPositiveButton("退出", answer).setNegativeButton("继续游戏", answer).show();
    }
}
