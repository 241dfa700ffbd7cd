/*
 * Keeps one SDK object for the whole process and forwards application start and end to it. The
 * object is made lazily, under this instance's lock, on the first getSdkInstance call, which is
 * the call in onCreate.
 */
package com.beldaza;

import android.app.Application;

import com.beldaza.sdk.GameSdkObject;

/**
 * Holds the channel's SDK object for the whole process.
 */
public class MainApplication extends Application {
    private static MainApplication instance;
    private SdkBase sdkInstance;

    public static MainApplication getInstance() {
        return instance;
    }

    public synchronized SdkBase getSdkInstance() {
        if (sdkInstance == null) {
            sdkInstance = new GameSdkObject();
        }
        return sdkInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the SDK start, so any later getInstance call, as from the activities,
        // finds this object rather than null.
        instance = this;
        getSdkInstance().onApplicationStart(this);
    }

    @Override
    public void onTerminate() {
        getSdkInstance().onApplicationTerminate();
        super.onTerminate();
    }
}
