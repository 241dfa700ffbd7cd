/*
 * Connects the game's common SDK interface to the UC game SDK: startup, login, logout, role
 * reporting, payment, the floating button and exit. onActivityCreate posts initUcSdk to the UI
 * thread. That call checks the network, registers the logout listener, reads CPID and GameId from
 * properties and calls initSDK, whose success shows the floating button. Login results flow
 * through loginCallback into setLoginData and onLoginedRequest, and logout results come back
 * through the listener registered at init. An init result of -100, or a -10 from the login or
 * logout callbacks, starts initUcSdk again.
 */
package com.beldaza.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.beldaza.SdkBase;
import com.beldaza.SdkCommonObject;
import com.beldaza.models.LoginData;
import com.beldaza.models.PayData;
import com.beldaza.models.PlayerData;

import org.json.JSONObject;

public class GameSdkObject extends SdkCommonObject {
    private boolean restartWhenSwitchAccount = false;
    private boolean initialized = false;
    private LoginData loginData = null;
    private PayData payData = null;
    private SdkBase.LoginCode loginCode = null;
    private String tag = "GameSdkObject";

    @Override
    public void onGameFade() {
        if (!isAppOnForeground()) {
            // The flag is cleared only if the app has really left the foreground, so a fade while
            // it is still visible leaves it true.
            gameInForeground = false;
        }
    }

    @Override
    public void onGameResume() {
        if (!gameInForeground) {
            gameInForeground = true;
        }
    }

    /**
     * Receives the result of login(). On 0 it builds LoginData holding only the SDK session id,
     * stores it and reports it with code 200. On -10 it re-runs initialization. Every other code
     * is only logged.
     */
    UCCallbackListener<String> loginCallback = new UCCallbackListener<String>() {

        @Override
        public void callback(int statusCode, String data) {
            Log.e("UCGameSDK", "UCGameSdk登录接口返回数据:code=" + statusCode + ",msg=" + data);
            if (statusCode == 0) {
                LoginData loginData = new LoginData();
                loginData.setSessionId(UCGameSDK.defaultSDK().getSid());
                setLoginData(loginData);
                onLoginedRequest(loginData, 200);
            }
            if (statusCode == -10) {
                initUcSdk();
            }
        }
    };

    /**
     * Starts true; onGameFade and onGameResume are the only places that change it.
     */
    private boolean gameInForeground = true;

    @Override
    public void onKeyBack() {
        Log.d(tag, "onKeyBack");
        // The exit request is posted to the UI thread, so onKeyBack may be called from any thread.
        getParentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UCGameSDK.defaultSDK().exitSDK(getParentActivity(), new UCCallbackListener<String>() {

                    @Override
                    public void callback(int statusCode, String data) {
                        // 只有SDK确认退出时才结束进程, 否则游戏继续进行
                        if (-703 != statusCode && -702 == statusCode) {
                            Log.e("UCGameSDK", "退出SDK");
                            destroyToolBar();
                            // The process ends only on a -702 result; any other code returns and
                            // the game continues.
                            System.exit(0);
                        }
                    }
                });
            }
        });
    }

    /**
     * Handles only a 0 status with a non-null order, and then only prints the order id, amount and
     * pay way. Every other status is ignored, so no result from here reaches the game.
     */
    private UCCallbackListener<OrderInfo> payCallback = new UCCallbackListener<OrderInfo>() {

        /**
         * 支付结果返回
         *
         * @param statusCode 支付结果状态码, 0为成功
         * @param orderInfo 支付返回的订单信息
         */
        @Override
        public void callback(int statusCode, OrderInfo orderInfo) {
            if (0 == statusCode) {
                if (orderInfo != null) {
                    String orderId = orderInfo.getOrderId();
                    float amount = orderInfo.getOrderAmount();
                    int payWay = orderInfo.getPayWay();
                    String payWayName = orderInfo.getPayWayName();
                    System.out.print(orderId + "," + amount + "," + payWay + "," + payWayName);
                }
            }
        }
    };

    @Override
    public void changeAccount() {
    }

    /**
     * Returns at once: true when a network is available, false after showing an alert otherwise.
     * The alert's buttons act later: one opens the system settings and the other kills the
     * process. Callers get no signal about which one the user chose.
     */
    public boolean checkNetwork() {
        if (!APNUtil.isNetworkAvailable(getParentActivity())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
            builder.setMessage("网络未连接,请设置网络");
            builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    getParentActivity().startActivityForResult(intent, 0);
                }
            });
            builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    System.exit(0);
                }
            });
            builder.show();
            return false;
        }

        return true;
    }

    @Override
    public void destroyToolBar() {
        UCGameSDK.defaultSDK().destoryFloatButton(getParentActivity());
    }

    @Override
    public void enterGame(final PlayerData playerData) {
        super.enterGame(playerData);
        // zoneId is stored as an int parsed from the server number, while roleId and roleLevel are
        // sent as strings. A non-numeric server number throws NumberFormatException, the catch
        // below logs it, and no role data is submitted.
        try {
            // 角色属性数据
            JSONObject gameRoleInfo = new JSONObject();
            // 当前登录的玩家角色ID
            gameRoleInfo.put("roleId", String.valueOf(playerData.getRoleId()));

            // 当前登录的玩家角色名称
            gameRoleInfo.put("roleName", playerData.getRoleName());
            // 当前登录的玩家角色等级
            gameRoleInfo.put("roleLevel", String.valueOf(playerData.getLevel()));
            // 当前登录的游戏区Id
            gameRoleInfo.put("zoneId", Integer.parseInt(playerData.getServerNo()));
            // 当前登录的游戏区名称
            gameRoleInfo.put("zoneName", playerData.getServerName());

            UCGameSDK.defaultSDK().submitExtendData("loginGameRole", gameRoleInfo);
        } catch (Exception e) {
            Log.d(tag, "json exception:");
            e.printStackTrace();

        }
    }

    @Override
    public SdkBase.LoginCode getLoginCode() {
        // Always returns Success, whatever the SDK's login state.
        return SdkBase.LoginCode.Success;
    }

    @Override
    public void setRestartWhenSwitchAccount(boolean flag) {
        restartWhenSwitchAccount = flag;
    }

    /**
     * Runs on the UI thread and can run again from SDK callbacks. Each call shows a new progress
     * dialog and registers the logout listener again.
     */
    private void initUcSdk() {

        // Not cancelable. It is dismissed by the initSDK callback, or at once with no network or
        // a missing or non-numeric CPID or GameId.
        final ProgressDialog pd = ProgressDialog.show(getParentActivity(), "", "正在初始化", true);

        pd.setCancelable(false);
        if (checkNetwork()) {
            // 注册用户退出通知监听
            try {
                // logout() results arrive here. -10 re-runs init, -11 starts login, 0 removes the
                // float button and reports 0, and -2 reports 1. Other codes are only logged.
                UCGameSDK.defaultSDK().setLogoutNotifyListener(new UCCallbackListener<String>() {

                    @Override
                    public void callback(int statusCode, String data) {
                        Log.e("UCGameSDK", "游戏接收到用户退出通知。" + data + statusCode);
                        // statusCode, 对应SDK中的状态码。
                        if (statusCode == -10) {
                            Log.d(tag, "未成功初始化");
                            initUcSdk();
                        }

                        if (statusCode == -11) {
                            Log.d(tag, "未登录成功");
                            login();
                        }

                        if (statusCode == 0) {
                            Log.d(tag, "退出账号成功");
                            destroyToolBar();

                            onLogoutRequest(0);
                        }

                        if (statusCode == -2) {
                            Log.d(tag, "退出账号失败");
                            onLogoutRequest(1);
                        }
                    }
                });
            } catch (UCCallbackListenerNullException e) {
            }

            try {

                GameParamInfo gameParamInfo = new GameParamInfo();

                // A missing or non-numeric CPID or GameId throws before initSDK. The generic catch
                // below closes the dialog, and the SDK is not started.
                int cpId = Integer.parseInt(getPropertiesByKey("CPID").trim());
                int gameId = Integer.parseInt(getPropertiesByKey("GameId").trim());

                gameParamInfo.setCpId(cpId);
                gameParamInfo.setGameId(gameId);
                gameParamInfo.setFeatureSwitch(new FeatureSwitch(true, false));
                UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);
                UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_STANDARD);
                Log.d("init ", "start");
                // The callback first dismisses this call's dialog. On 0 it shows the floating
                // button, and on -100 it starts a fresh initUcSdk with a new dialog. Any other
                // code is only logged and nothing retries.
                UCGameSDK.defaultSDK().initSDK(getParentActivity(), UCLogLevel.DEBUG, false, gameParamInfo, new UCCallbackListener<String>() {

                    @Override
                    public void callback(int statuscode, String msg) {
                        pd.dismiss();
                        Log.d("UCGameSDK", "UCGameSDK初始化接口返回数据 msg:" + msg + "," + "code:" + statuscode);

                        switch (statuscode) {
                            case 0:
                                showToolBar();
                                break;
                            case -100:
                                Log.d(tag, "初始化失败");
                                initUcSdk();
                                break;

                        }
                    }
                });
            } catch (UCCallbackListenerNullException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
                pd.dismiss();
            }


        } else {
            // With no network the dialog closes and a toast appears alongside checkNetwork's
            // alert; init is not retried from here.
            pd.dismiss();
            showToast("建立网络连接失败，请检查网络连接！");
        }
    }

    /**
     * Posting to the UI thread lets callers on any thread show a toast.
     */
    protected void showToast(final String message) {
        getParentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getParentActivity(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void login() {
        // The call is posted to the UI thread; its result arrives later in loginCallback.
        getParentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    UCGameSDK.defaultSDK().login(getParentActivity(), loginCallback);
                } catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void logout() {
        try {
            // The outcome is not returned here. It arrives in the logout listener registered by
            // initUcSdk, which calls onLogoutRequest.
            UCGameSDK.defaultSDK().logout();
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
            Log.d(tag, "退出异常");
        }
    }

    @Override
    public void onActivityCreate(Activity activity) {
        super.onActivityCreate(activity);

        // Posted because initUcSdk creates dialogs, which Android requires on a thread with a
        // Looper, normally the UI thread.
        getParentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initUcSdk();
            }
        });
    }

    @Override
    public void onActivityDestroy() {
        // Unlike onKeyBack, this exit request runs directly on the calling thread. It ends the
        // process only on -702.
        UCGameSDK.defaultSDK().exitSDK(getParentActivity(), new UCCallbackListener<String>() {

            @Override
            public void callback(int statusCode, String data) {
                // 只有SDK确认退出时才结束进程, 否则游戏继续进行
                if (-703 != statusCode && -702 == statusCode) {
                    Log.e("UCGameSDK", "退出SDK");
                    destroyToolBar();
                    System.exit(0);
                }
            }
        });
    }

    @Override
    public void onApplicationTerminate() {
    }

    @Override
    public void onApplicationStart(Application application) {
    }

    @Override
    public void pay(PayData payData) {
        try {

            // The request is kept in a field before anything else, so it stays available after the
            // SDK call returns.
            this.payData = payData;
            Log.d(tag, this.payData.toJSON());
            PaymentInfo paymentInfo = new PaymentInfo();

            // The extra map values are cast to String. A value of another type throws
            // ClassCastException, the generic catch below prints it, and the SDK pay screen is not
            // opened.
            String notifyUrl = (String) this.payData.getEx().get("NoticeUrl");
            paymentInfo.setCustomInfo(this.payData.getDescription()
            );
            paymentInfo.setRoleId((String) this.payData.getEx().get("UserRoleId"));
            paymentInfo.setRoleName((String) this.payData.getEx().get("UserRoleName"));
            paymentInfo.setGrade((String) this.payData.getEx().get("UserLevel"));
            // 支付回调地址
            paymentInfo.setNotifyUrl(notifyUrl);
            // The price is divided by 100 as a float; for example, 650 becomes 6.5.
            paymentInfo.setAmount(this.payData.getProductRealPrice() / 100f); // 金额
            paymentInfo.setTransactionNumCP(payData.getMyOrderId());

            // The outcome is delivered to payCallback.
            UCGameSDK.defaultSDK().pay(getParentActivity(), paymentInfo, payCallback);
        } catch (UCCallbackListenerNullException e1) {
            e1.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void showToolBar() {
        try {
            // The button is created with a callback that does nothing and then shown. If either
            // call throws, the exception is dropped and no button appears.
            UCGameSDK.defaultSDK().createFloatButton(getParentActivity(), new UCCallbackListener<String>() {

                @Override
                public void callback(int statusCode, String data) {
                }
            });
            UCGameSDK.defaultSDK().showFloatButton(getParentActivity(), 100, 50, true);
        } catch (UCCallbackListenerNullException e) {
        } catch (UCFloatButtonCreateException e) {
        }
    }

    /**
     * Intentionally empty; nothing happens for this SDK.
     */
    @Override
    public void showUserCenter() {

    }
}
