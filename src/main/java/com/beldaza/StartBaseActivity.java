/*
 * A launcher activity that starts GameActivity and finishes at once. Because it finishes, it
 * leaves the back stack and back from the game does not return here.
 */
package com.beldaza;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.beldaza.sdk.GameActivity;

/**
 * The launcher: opens the game screen and closes.
 */
public class StartBaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, GameActivity.class));
        finish();
    }
}
