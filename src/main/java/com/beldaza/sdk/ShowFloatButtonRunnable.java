/*
 * Shows the UC float button at x 100, y 50, visible, inside a Runnable. The declared null-listener
 * exception is printed and swallowed.
 */
package com.beldaza.sdk;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

/**
 * Shows the float button for activity with the same arguments as GameSdkObject.showToolBar. Set
 * activity before run().
 */
class ShowFloatButtonRunnable implements Runnable {
    GameActivity activity;

    @Override
    public void run() {
        try {
            UCGameSDK.defaultSDK().showFloatButton(activity, 100, 50, true);
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }
}
