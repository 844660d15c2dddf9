/*
 * Stand-in for the SDK framework's platform plug-in base (the host that loads the plug-in by its
 * class name): the calls the framework makes, with the hooks that a plug-in extends logged here.
 */
package com.elvano.su.platform.utils;

import android.app.Activity;
import android.content.Intent;

import com.mellerel.framework.data.GameData;
import com.mellerel.framework.util.MelleRelLog;

public abstract class BasePlugin {
    private static final String TAG = "BasePlugin";

    public abstract void init(Activity act);

    public abstract void checkVersion();

    public abstract void loginMode2(GameData gameData);

    public abstract void logout(GameData gameData);

    public abstract int getLogoutType();

    public abstract void pay(int amount, String productId, String productName, String productDesc, String pointRate,
                             String pointName, String orderTitle, String customData, int channelId, GameData gameData);

    public abstract void exit(GameData gameData);

    public abstract void onDestroy();

    public abstract void setActivity(Activity activity);

    public abstract void onEnterGame(GameData gameData);

    public abstract void onCreatRole(GameData gameData);

    public abstract void callOtherFunction(String functionName, String functionParam);

    public void onResumeGame(GameData gameData) {
        MelleRelLog.d(TAG, "onResumeGame");
    }

    public void onPauseGame(GameData gameData) {
        MelleRelLog.d(TAG, "onPauseGame");
    }

    public void onExitGame(GameData gameData) {
        MelleRelLog.d(TAG, "onExitGame");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, GameData gameData) {
        MelleRelLog.d(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }
}
