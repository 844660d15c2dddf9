/*
 * Stand-in for the SDK framework's manager: keeps the activity that YzSDK.init handed over.
 */
package com.mellerel.framework;

import android.app.Activity;

public class MelleRelManager {
    private static final MelleRelManager instance = new MelleRelManager();
    private Activity activity;

    public static MelleRelManager getInstance() {
        return instance;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
