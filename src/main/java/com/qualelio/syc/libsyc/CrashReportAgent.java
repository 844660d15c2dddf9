/*
 * Sets up Bugly crash reporting so that every crash report carries the latest Lua stack, the error
 * message and the native stack. The Lua stack is whatever setLuaStack stored most recently, so the
 * game must keep it current. initCrashReport needs GameAgent to resolve a context before it runs.
 */
package com.qualelio.syc.libsyc;

import android.content.Context;
import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;
import com.unity3d.player.UnityPlayer;

import java.util.LinkedHashMap;
import java.util.Map;

public class CrashReportAgent {
    /**
     * Empty until setLuaStack is called, so a crash before that reports an empty LuaStack entry.
     */
    private static String _luaStack = "";
    public static void setLuaStack(String luaStack) {
        _luaStack = luaStack;
    }
    
    public static void initCrashReport(String appId, String channel, String versionName, String userId, long delay) {
        Context context = GameAgent.getContext();
        
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppChannel(channel);
        strategy.setAppVersion(versionName);
        strategy.setAppReportDelay(delay);
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback()
        {
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack)
            {
                Log.i("BugReport", "崩溃回调");
                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                // This only notifies Unity; the map below still uses the stored _luaStack as it is
                // at this moment.
                UnityPlayer.UnitySendMessage("[BugReport]", "reportLuaStack", errorMessage);
                
                map.put("LuaStack", _luaStack);
                map.put("ErrorMsg", errorMessage);
                map.put("ErrorStack", errorStack);
                return map;
            }

            public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack)
            {
                try
                {
                    return (errorMessage + "\n" + errorStack).getBytes("UTF-8");
                }
                catch (Exception e)
                {
                    // Returning null means no extra data is attached to the report.
                    return null;
                }
            }
        });
        CrashReport.initCrashReport(context, appId, false, strategy);
        CrashReport.setUserId(context, userId);
    }
}
