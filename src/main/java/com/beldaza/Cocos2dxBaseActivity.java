/*
 * Ties the game activity's life to the process-wide SDK object: onCreate hands it this activity
 * after the platform setup, and onDestroy tells it once the activity is gone.
 */
package com.beldaza;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game screen's base: hands the activity to the SDK object and tells it when it goes.
 */
public class Cocos2dxBaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().getSdkInstance().onActivityCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MainApplication.getInstance().getSdkInstance().onActivityDestroy();
    }
}
