/*
 * Wraps the UC float-button creation in a Runnable. Both checked exceptions are printed and
 * swallowed, so a failed creation never reaches whoever runs it. With UCGameSDK not yet
 * initialized, createFloatButton throws UCFloatButtonCreateException, and then no button appears.
 */
package com.beldaza.sdk;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;

/**
 * Creates the UC float button for activity. The field must be set before run(), because it is
 * passed as is.
 */
class CreateFloatButtonRunnable implements Runnable {
    GameActivity activity;

    @Override
    public void run() {
        try {
            UCGameSDK.defaultSDK().createFloatButton(activity, new UCCallbackListener<String>() {

                @Override
                public void callback(int statusCode, String data) {
                    // The callback only logs the status code and data; nothing else reacts to it.
                    Log.d("SelectServerActivity`floatButton Callback", "statusCode == " + statusCode + "  data == " + data);
                }


            });
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        } catch (UCFloatButtonCreateException e) {
            e.printStackTrace();
        }
    }
}
