/*
 * Declares every call the game and its activities make on one channel SDK object. These cover
 * process and activity lifecycle, the back key and pause/resume, login and account switching, role
 * submission, payment and the float toolbar.
 */
package com.beldaza;

import android.app.Activity;
import android.app.Application;

import com.beldaza.models.PayData;
import com.beldaza.models.PlayerData;

/**
 * What the game calls on its channel's SDK object.
 */
public interface SdkBase {
    /**
     * Success is the only value, so getLoginCode can answer nothing else.
     */
    enum LoginCode {
        Success
    }

    void onApplicationStart(Application application);

    void onApplicationTerminate();

    void onActivityCreate(Activity activity);

    void onActivityDestroy();

    void onGameFade();

    void onGameResume();

    void onKeyBack();

    void login();

    void logout();

    void changeAccount();

    void setRestartWhenSwitchAccount(boolean flag);

    LoginCode getLoginCode();

    void enterGame(PlayerData playerData);

    void pay(PayData payData);

    void showToolBar();

    void destroyToolBar();

    void showUserCenter();
}
