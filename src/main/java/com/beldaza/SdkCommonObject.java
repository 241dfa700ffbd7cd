/*
 * Base for channel SDK objects. It keeps the activity handed over by onActivityCreate, through
 * which the foreground check and settings lookups go. Login and logout results reach the game's
 * native library through two native methods. Settings come from sdk.properties in the app's assets
 * and are read again on each lookup. Subclasses supply the remaining SdkBase calls.
 */
package com.beldaza;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.beldaza.models.LoginData;
import com.beldaza.models.PlayerData;

import java.io.InputStream;
import java.util.List;
import java.util.Properties;

/**
 * What every channel's SDK object shares: the game's activity, the login data, the settings file
 * and the results told to the game's native code.
 */
public abstract class SdkCommonObject implements SdkBase {
    private static final String PROPERTIES_FILE = "sdk.properties";

    /**
     * Null until onActivityCreate runs; isAppOnForeground and getPropertiesByKey dereference it,
     * so they need that call first.
     */
    private Activity parentActivity;
    private LoginData loginData;

    /** Implemented by the game's native library. */
    private native void nativeOnLogined(String loginData, int code);

    /**
     * The native library must register this before onLogoutRequest runs, or the call throws
     * UnsatisfiedLinkError.
     */
    private native void nativeOnLogout(int code);

    @Override
    public void onActivityCreate(Activity activity) {
        parentActivity = activity;
    }

    public Activity getParentActivity() {
        return parentActivity;
    }

    /**
     * Walks the running processes for one whose name equals this package and whose importance is
     * foreground. A null list, which getRunningAppProcesses can return, gives false.
     */
    public boolean isAppOnForeground() {
        ActivityManager am = (ActivityManager) parentActivity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(parentActivity.getPackageName())
                        && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setLoginData(LoginData loginData) {
        this.loginData = loginData;
    }

    /**
     * Serializes loginData to its JSON, such as {"sessionId":"abc"}, and passes it with code to
     * native code. A null loginData throws NullPointerException.
     */
    public void onLoginedRequest(LoginData loginData, int code) {
        nativeOnLogined(loginData.toJSON(), code);
    }

    public void onLogoutRequest(int code) {
        nativeOnLogout(code);
    }

    /** A value from the app's settings file in assets, or null. */
    public String getPropertiesByKey(String key) {
        Properties properties = new Properties();
        // There is no cache, so each call reopens the file. A missing or unreadable file is only
        // logged and leaves properties empty, and then every key gives null.
        try (InputStream in = parentActivity.getAssets().open(PROPERTIES_FILE)) {
            properties.load(in);
        } catch (Exception e) {
            Log.e("SdkCommonObject", "cannot read " + PROPERTIES_FILE, e);
        }
        return properties.getProperty(key);
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    @Override
    public void enterGame(PlayerData playerData) {
    }
}
