/*
 * Stand-in for the SDK framework's application: reads the plug-in settings when the app starts.
 */
package com.mellerel.openapi;

import android.app.Application;

import com.mellerel.framework.data.SdkConfig;

public class MelleRelApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SdkConfig.getInstance().load(this);
    }
}
