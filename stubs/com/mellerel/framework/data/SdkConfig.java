/*
 * Stand-in for the SDK framework's plug-in settings. They ship with the app in
 * assets/sdk_config.json, one object per plug-in keyed by its class name, and are read when the
 * application starts.
 */
package com.mellerel.framework.data;

import android.content.Context;

import com.mellerel.framework.util.MelleRelLog;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONObject;

public class SdkConfig {
    private static final SdkConfig instance = new SdkConfig();
    private final Map<String, Map<String, Object>> plugins = new HashMap<>();

    public static SdkConfig getInstance() {
        return instance;
    }

    public void load(Context context) {
        try (InputStream in = context.getAssets().open("sdk_config.json")) {
            JSONObject config = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (Iterator<String> names = config.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONObject settings = config.getJSONObject(name);
                Map<String, Object> map = new HashMap<>();
                for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, settings.get(key));
                }
                plugins.put(name, map);
            }
        } catch (Exception e) {
            MelleRelLog.e("SdkConfig", "sdk_config.json: " + e);
        }
    }

    public Map<String, Object> getMapByName(String pluginClassName) {
        return plugins.get(pluginClassName);
    }

    public String getSdkIdByName(String pluginClassName) {
        return (String) plugins.get(pluginClassName).get("sdkid");
    }
}
