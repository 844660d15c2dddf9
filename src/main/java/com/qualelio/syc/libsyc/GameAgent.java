/*
 * Central static access point that the rest of the library uses to reach Unity's current activity,
 * its application context, the UI thread and the Unity callback object. The activity and context
 * are looked up lazily and held in weak references, so they are looked up again once the old ones
 * have been collected. Messages to Unity go to the object name stored by setGameObject, which must
 * be set before invokeUnity is used.
 */
package com.qualelio.syc.libsyc;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.qualelio.syc.libsyc.activity.ElvanoActivity;
import com.qualelio.syc.libsyc.no.NotificationObject;
import com.qualelio.syc.libsyc.utils.Reflection;
import com.unity3d.player.UnityPlayer;

import java.lang.ref.WeakReference;

public class GameAgent {
    private static WeakReference<ElvanoActivity> sElvanoActivity=null;
    public static void setMainActivity(ElvanoActivity activity){
        sElvanoActivity=new WeakReference<>(activity);
    }

    private static WeakReference<Activity> sActivity=null;
    public static Activity getActivity(){
        if(sActivity==null||sActivity.get()==null){
            try {
                // Reads UnityPlayer.currentActivity by reflection; if it is null or not an
                // Activity, the cache stays as it was and the method may return null.
                Object activityObject= Reflection.getStaticField("com.unity3d.player.UnityPlayer", "currentActivity", null);
                if(activityObject!=null&&activityObject instanceof Activity){
                    sActivity=new WeakReference<>((Activity)activityObject);
                }
            } catch (Exception e) {
                Log.w("libsyc","Failed to get activity of Unity.");
            }
        }
        return sActivity!=null?sActivity.get():null;
    }

    private static WeakReference<Context> sContext=null;
    public static Context getContext(){
        if(sContext==null||sContext.get()==null){
            Activity activity=getActivity();
            if(activity!=null) {
                // Caches the application context rather than the activity itself, so toasts and
                // resource lookups do not depend on one activity instance.
                sContext = new WeakReference<>(activity.getApplicationContext());
            }
        }
        return sContext!=null?sContext.get():null;
    }

    //主线程运行runnable，没有activity时新开线程运行
    public static void runOnUiThread(final Runnable runnable){
        Activity activity=getActivity();
        if(activity!=null)
            activity.runOnUiThread(runnable);
        else
            new Thread(runnable).start();
    }

    private static String gameObject;
    public static void setGameObject(String obj){
        gameObject = obj;
    }

    public static void showToast(final String message){
        GameAgent.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        });
    }

    public static void invokeJson(String obj, String func, String json){
        Log.i("GameAgent","invokejson "+obj+" "+func+" "+json);
    }

    public static void invokeUnity(NotificationObject no){
        // The NotificationObject is encoded to a string and sent to the OnCallback method of the
        // stored object.
        UnityPlayer.UnitySendMessage(gameObject,"OnCallback",no.encode());
    }
}
