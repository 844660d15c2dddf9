/*
 * Application entry point that starts MobSDK, using a key and secret from getAppkey and
 * getAppSecret, before the base SDK's onCreate runs.
 */
package com.qualelio.syc.libsyc;

import android.content.Context;
import android.util.Log;

import com.mob.MobSDK;
import com.mob.tools.proguard.ProtectedMemberKeeper;
import com.mellerel.openapi.MelleRelApplication;

public class GameApplication extends MelleRelApplication implements ProtectedMemberKeeper {

    @Override
    protected void attachBaseContext(Context base) {
        Log.i("Syc","attach base context");
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        Log.i("Syc","application on create");
        MobSDK.init(this,getAppkey(),getAppSecret());
        super.onCreate();

    }

    /**
     * Both getters return null here; subclasses override them to supply the MobSDK credentials.
     */
    protected String getAppkey(){
        return null;
    }
    protected String getAppSecret(){
        return null;
    }
}
