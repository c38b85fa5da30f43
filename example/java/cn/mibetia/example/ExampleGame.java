/*
 * Drives the SDK through one chain of callbacks, where each listener starts the next step. A
 * successful init leads to login, and a successful login leads to collectData and pay. Any pay
 * outcome leads to switchAccount, and either switch-account callback leads to logout. Every end
 * point (init failure, login failure, login cancel, or either logout callback) sets finished, the
 * flag ExampleRun polls. Each step prints its result to standard output with a "[game] " prefix.
 */
package cn.mibetia.example;

import android.app.Activity;
import android.os.Bundle;

import cn.mibetia.supersdk.core.SdkCore;
import cn.mibetia.supersdk.open.CollectInfo;
import cn.mibetia.supersdk.open.InitInfo;
import cn.mibetia.supersdk.open.PayInfo;
import cn.mibetia.supersdk.open.SuperInitListener;
import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.open.SuperLoginListener;
import cn.mibetia.supersdk.open.SuperLogoutListener;
import cn.mibetia.supersdk.open.SuperPayListener;

/**
 * A short example game: it calls the SDK as a game does (init, login, collectData, pay, switch
 * account, exit) and prints what each call gives back.
 */
public class ExampleGame extends Activity {

    /**
     * One SdkCore from getInstance, shared by every step below.
     */
    private final SdkCore sdk = SdkCore.getInstance();
    /** True once the game has nothing more to do. */
    volatile boolean finished;

    private static void print(String line) {
        System.out.println("[game] " + line);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Everything after init starts inside this listener; if neither callback ever fires,
        // finished stays false and ExampleRun gives up after its 30 s limit.
        sdk.init(this, new InitInfo(), new SuperInitListener() {
            @Override
            public void onSuccess() {
                print("init: success");
                // Login is only reached after init has reported success.
                login();
            }

            @Override
            public void onFail(String errorMsg) {
                print("init: fail, " + errorMsg);
                finished = true;
            }
        });
    }

    private void login() {
        sdk.login(this, new SuperLoginListener() {
            @Override
            public void onLoginSuccess(SuperLogin login) {
                // isLoggedIn and getUserId are read inside the success callback, so they show the
                // SDK's state once the login has already been reported.
                print("login: success, openId " + login.getOpenId() + ", user " + login.getUserName()
                        + "; isLoggedIn " + sdk.isLoggedIn() + ", userId " + sdk.getUserId());
                collectDataAndPay();
            }

            @Override
            public void onLoginFail(String errorMsg) {
                print("login: fail, " + errorMsg);
                finished = true;
            }

            @Override
            public void onLoginCancel() {
                print("login: cancelled");
                finished = true;
            }

            @Override
            public void onSwitchAccountSuccess(SuperLogin login) {
                // Both switch-account callbacks go to exit, so the flow ends after the first
                // switch.
                print("switch account: success, openId " + login.getOpenId());
                exit();
            }

            @Override
            public void onNoticeGameToSwitchAccount() {
                print("switch account: the game is asked to switch");
                exit();
            }
        });
    }

    private void collectDataAndPay() {
        CollectInfo role = new CollectInfo();
        role.setRoleId("r1");
        role.setRoleName("Knight");
        role.setRoleLevel(3);
        role.setServerId("s1");
        role.setServerName("Server One");
        // collectData takes no listener, so the next print only says the call was made, not that
        // the server accepted the role.
        sdk.collectData(this, role);
        print("collectData: role r1 sent");

        PayInfo pay = new PayInfo();
        pay.setProductId("gems60");
        pay.setProductName("60 gems");
        // Price is in cents per PayInfo, so 600 is 6.00 for a count of 1.
        pay.setPrice(600);
        pay.setCount(1);
        pay.setCpOrderId("game-order-1");
        pay.setServerId("s1");
        pay.setRoleId("r1");
        pay.setRoleName("Knight");
        sdk.pay(this, pay, new SuperPayListener() {
            @Override
            public void onComplete() {
                print("pay: complete");
                // Complete, cancel and fail all go on to switchAccount, so the flow continues
                // whatever the pay outcome.
                switchAccount();
            }

            @Override
            public void onCancel() {
                print("pay: cancelled");
                switchAccount();
            }

            @Override
            public void onFail(String errorMsg) {
                print("pay: fail, " + errorMsg);
                switchAccount();
            }
        });
    }

    private void switchAccount() {
        print("switch account: channel offers it " + sdk.isHasSwitchAccount());
        // This is called even when the printed flag is false; the flow only goes on if one of the
        // login listener's two switch callbacks fires, otherwise finished stays false.
        sdk.switchAccount(this);
    }

    private void exit() {
        // Both logout callbacks set finished; which of them fires is up to the SDK.
        sdk.logout(this, new SuperLogoutListener() {
            @Override
            public void onGameExit() {
                print("exit: the game exits");
                finished = true;
            }

            @Override
            public void onGamePopExitDialog() {
                print("exit: the game shows its own exit dialog");
                finished = true;
            }
        });
    }
}
