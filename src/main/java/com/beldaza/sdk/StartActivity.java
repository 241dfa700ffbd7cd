/*
 * Launcher activity that adds nothing to StartBaseActivity's own start behavior.
 */
package com.beldaza.sdk;

import android.os.Bundle;

import com.beldaza.StartBaseActivity;

public class StartActivity extends StartBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
