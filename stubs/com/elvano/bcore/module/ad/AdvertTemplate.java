/*
 * Stand-in for the base framework's ad-module template that every ad plug-in extends.
 */
package com.elvano.bcore.module.ad;

import android.app.Activity;

import java.util.Map;

public abstract class AdvertTemplate {
    public abstract void init(Activity act, String adSdkInfo);

    public abstract void track(String eventId, Map<String, String> eventsInfo);

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onResume();

    public abstract void onPause();
}
