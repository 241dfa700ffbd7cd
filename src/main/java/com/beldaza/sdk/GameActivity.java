/*
 * Runs the game's main Cocos2d-x activity. It loads the native game library when the class first
 * loads and asks the application for its SDK object on create. A back press opens the UC SDK exit
 * flow, which ends the process only when the SDK returns -702.
 */
package com.beldaza.sdk;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;

import com.beldaza.Cocos2dxBaseActivity;
import com.beldaza.MainApplication;

public class GameActivity extends Cocos2dxBaseActivity {

    static {
        System.out.print("load uc library");
        // The static block runs once, when the class is first loaded and before onCreate. If the
        // library cannot be found, UnsatisfiedLinkError is thrown and the activity cannot start.
        System.loadLibrary("KongFu");
    }

    private String tag = getClass().getSimpleName();

    /**
     * 退出渠道SDK
     */
    private void exitSdk() {
        UCGameSDK.defaultSDK().exitSDK(this, new UCCallbackListener<String>() {
            @Override
            public void callback(int statusCode, String data) {
                // 只有SDK确认退出时才结束进程, 否则游戏继续进行
                if (-703 != statusCode && -702 == statusCode) {
                    Log.e("UCGameSDK", "退出SDK");
                    destroyFloatButton();
                    // Any status other than -702 returns without action, so the game keeps
                    // running.
                    System.exit(0);
                }
            }
        });
    }

    private void destroyFloatButton() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                UCGameSDK.defaultSDK().destoryFloatButton(GameActivity.this);
            }
        });
    }
    
    @Override
    public void onBackPressed() {
        System.out.println("~~~~~back pressed");
        // Back only asks the SDK to exit; the activity ends only if the SDK confirms.
        exitSdk();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base setup so the parent activity already exists; the returned object is
        // not kept here.
        MainApplication.getInstance().getSdkInstance();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("~~~~~key down");
        }
        // The back key is still passed on, so the framework's default key handling goes on to call
        // onBackPressed.
        return super.onKeyDown(keyCode, event);
    }
}
