/*
 * Detects whether the device screen has a notch and how tall it is, and lets game content extend
 * into the notch area. On Android 9 (API 28) and later it reads the DisplayCutout from the root
 * window insets of Unity's current activity. On older systems it picks a vendor-specific probe by
 * matching the manufacturer name against Huawei, Xiaomi, OPPO and VIVO. Each vendor probe catches
 * every Throwable and falls back to false or 0, so an unknown device or a missing vendor API
 * reports no notch.
 */
package com.qualelio.syc.libsyc;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.qualelio.syc.libsyc.utils.Mobile;
import com.qualelio.syc.libsyc.utils.SystemPropertiesExt;

import java.lang.reflect.Method;
import java.util.List;

public class ScreenAdaptation {
    public enum AndroidPhoneType
    {
        NONE,
        HuaWei,
        XiaoMi,
        OPPO,
        VIVO
    }
    /**
     * Upper-cases the manufacturer name and checks substrings in a fixed order, so the first match
     * wins. For example, "HUAWEI" maps to HuaWei. Any unmatched name yields NONE, which leaves the
     * switches below at their default result.
     */
    private static AndroidPhoneType GetAndroidPhoneType()
    {
        String model = Mobile.getManufature();
        model = model.toUpperCase(); // 将手机型号全大写，避免大小写不统一
        Log.i("libsyc","手机类型:"+model);
        // 接下来就是大家拿到手机型号进行判断了
        AndroidPhoneType result = AndroidPhoneType.NONE;
        if (model.contains("HUAWEI"))
            result = AndroidPhoneType.HuaWei;
        else if (model.contains("XIAOMI"))
            result = AndroidPhoneType.XiaoMi;
        else if (model.contains("OPPO"))
            result = AndroidPhoneType.OPPO;
        else if (model.contains("VIVO"))
            result = AndroidPhoneType.VIVO;
        return result;
    }

    /**
     * Acts only on API 28 and later, where SHORT_EDGES lets the window draw into the cutout along
     * the short screen edges. Older devices are left unchanged.
     */
    @TargetApi(Build.VERSION_CODES.P)
    public static void setFullScreenDisplay(){
        Activity a = GameAgent.getActivity();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = a.getWindow().getAttributes();
            //设置内容延伸到刘海屏内
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            a.getWindow().setAttributes(lp);
        }
    }

    //判断是否包含异形屏
    @TargetApi(Build.VERSION_CODES.P)
    public static boolean hasNotchInScreen()
    {
        AndroidPhoneType androidPhoneType = GetAndroidPhoneType();
        Context con = GameAgent.getContext();

        boolean result = false;

        // On API 28 and later the answer comes only from the system cutout: any non-zero safe
        // inset counts as a notch, and null insets or a null cutout give false.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            Activity main = GameAgent.getActivity();

            View decorView = main.getWindow().getDecorView();
            WindowInsets windowInsets = decorView.getRootWindowInsets();
            // getRootWindowInsets is null until the decor view is attached, so calling this too
            // early reports no notch.
            if (null != windowInsets) {
                DisplayCutout displayCutout = windowInsets.getDisplayCutout();

                if (null != displayCutout
                        && (0 != displayCutout.getSafeInsetBottom()
                        || 0 != displayCutout.getSafeInsetLeft()
                        || 0 != displayCutout.getSafeInsetRight()
                        || 0 != displayCutout.getSafeInsetTop())) {
                    result = true;
                } else {
                    result = false;
                }
            }
        }
        else
        {
            // Below API 28 the vendor probe decides; NONE matches no case and keeps the result
            // false.
            switch (androidPhoneType) {
                case HuaWei:
                    result = hasNotchInHuawei(con);
                    break;
                case XiaoMi:
                    result = hasNotchInXiaomi(con);
                    break;
                case OPPO:
                    result = hasNotchInOppo(con);
                    break;
                case VIVO:
                    result = hasNotchInVIVO(con);
                    break;
            }
        }

        return  result;
    }

    //获取刘海屏高度
    final static int STATUS_HEIGHT_DEFAULT = 27;    //DP
    /**
     * Feature flag passed to FtFeature.isFeatureSupport when probing VIVO devices for a notch.
     */
    public final static int VIVO_NOTCH = 0x00000020;//是否有凹槽
    public final static int VIVO_FILLET = 0x00000008;//是否有圆角
    /**
     * Returns the notch height in pixels, or 0 when there is no notch or detection fails. On API
     * 28 and later it is the height of the tallest cutout bounding rectangle; below that, the
     * vendor-specific height is used.
     */
    @TargetApi(Build.VERSION_CODES.P)
    public static int getNotchHeight(){
        Context con = GameAgent.getContext();
        int result = 0;
        AndroidPhoneType androidPhoneType = GetAndroidPhoneType();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            Activity main = GameAgent.getActivity();
            View decorView = main.getWindow().getDecorView();
            if (null != decorView) {
                Log.i("libsyc","**SDK_INT**" + android.os.Build.VERSION.SDK_INT);
                Log.i("libsyc","**VERSION_CODES**" + android.os.Build.VERSION_CODES.P);
                WindowInsets windowInsets = decorView.getRootWindowInsets();
                if (null != windowInsets) {
                    DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                    // 没有刘海时displayCutout为null
                    if (null != displayCutout) {
                        Log.d("libsyc","**BoundingRects**" + displayCutout.getBoundingRects());
                        Log.d("libsyc","**SafeInsetBottom**" + displayCutout.getSafeInsetBottom());
                        Log.d("libsyc","**SafeInsetLeft**" + displayCutout.getSafeInsetLeft());
                        Log.d("libsyc","**SafeInsetRight**" + displayCutout.getSafeInsetRight());
                        Log.d("libsyc","**SafeInsetTop**" + displayCutout.getSafeInsetTop());


                        List<Rect> bounds = displayCutout.getBoundingRects();
                        // Takes the maximum height over all cutout rectangles; for example,
                        // rectangles 80 px and 60 px tall give 80. An empty list leaves the result
                        // at 0.
                        for (Rect rect:bounds
                        ) {
                            result = Math.max(result, rect.height());
                        }
                    }
                }
            }
        }
        else {
            // NONE falls through all cases here too, so unknown vendors get 0.
            switch (androidPhoneType) {
                case HuaWei:
                    result = getHuaweiNotchHeight(con);
                    break;
                case XiaoMi:
                    result = getXiaomiNotchHeight(con);
                    break;
                case OPPO:
                    result = getOppoNotchHeight(con);
                    break;
                case VIVO:
                    result = getVIVONotchHeight(con);
                    break;
            }
        }
        return result;
    }

    /***
     * 判断华为手机是否有使用刘海屏
     * @param context 建议传入Application Context
     */
    private static boolean hasNotchInHuawei(Context context) {
        boolean result = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            // Loads Huawei's HwNotchSizeUtil through the app class loader and calls its
            // hasNotchInScreen method; where the class is absent, the catch keeps the result
            // false.
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            result = (Boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable throwable) {

        }
        return result;
    }

    /*
     * 判断小米手机是否有使用刘海屏
     * @return ro.miui.notch为1时返回true
     */
    private static boolean hasNotchInXiaomi(Context context){
        boolean result = false;
        try {
            // Reads the ro.miui.notch system property with a default of 0; only the value 1 counts
            // as a notch.
            int ret = SystemPropertiesExt.getInt(context,"ro.miui.notch",0);
            result = ret==1;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable throwable) {

        }
        return result;
    }

    /***
     * 判断OPPO手机是否有使用刘海屏
     */
    private static boolean hasNotchInOppo(Context context) {
        boolean result = false;
        try {
            // The notch check is a plain PackageManager feature query; if the feature is absent,
            // the result is false.
            result = context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Exception e) {
            Log.e("libsyc","hasNotchInOppo Exception");
        } catch (Throwable throwable) {

        }
        return result;
    }

	/*
	 * 判断VIVO手机是否有使用刘海屏
	 */
   private static boolean hasNotchInVIVO(Context context) {
        boolean result = false;
         try {
             ClassLoader classLoader = context.getClassLoader();
             Class FtFeature = classLoader.loadClass("android.util.FtFeature");
             Method method = FtFeature.getMethod("isFeatureSupport", int.class);
             // Asks android.util.FtFeature, loaded reflectively, whether the VIVO_NOTCH flag is
             // supported; a missing class or method leaves the result false.
             result = (Boolean) method.invoke(FtFeature, VIVO_NOTCH);
        } catch (Exception e) {
            Log.e("libsyc","getOppoSafeArea Exception",e);
       } catch (Throwable throwable){

       }

        return result;
    }

    //get huawei notch height
	private static final String METHOD_NAME = "getNotchSize";
    private static int getHuaweiNotchHeight(Context context) {
        // Pre-filled with zeros so that a failed lookup still returns 0. On success, the second
        // element of the int array from getNotchSize is taken as the height.
        int[] ret = new int[]{0, 0};
        try {
            //获取类加载器
            ClassLoader classLoader = context.getClassLoader();
            //获取异形屏工具类
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            //获取异形屏尺寸方法
            Method get = HwNotchSizeUtil.getMethod(METHOD_NAME);
            //反射执行异形屏尺寸方法
            ret = (int[]) get.invoke(HwNotchSizeUtil);
         } catch (ClassNotFoundException e) {
            //ClassNotFoundException 是类没有找到
            Log.e("libsyc","getNotchSize ClassNotFoundException");
         } catch (NoSuchMethodException e) {
            Log.e("libsyc","getNotchSize NoSuchMethodException");
           //NoSuchMethodException 找不到方法
       } catch (Exception e) {
            Log.e("libsyc","getNotchSize Exception");
        } catch (Throwable throwable){

        }
        //返回运算结果
        return ret[1];
    }

    //get Xiaomi notch height
    /*
     * @function : 获取刘海区域的高度
     * @result : px
     */
    private static int getXiaomiNotchHeight(Context context) {
        int result = 0;
        try {
            Resources res = context.getResources();
            // Looks up the framework dimen resource notch_height; getIdentifier returns 0 when the
            // resource does not exist, so the result stays 0 on devices without it.
            int resourceId = res.getIdentifier("notch_height", "dimen", "android");
            if (resourceId > 0) {
               // getDimensionPixelSize converts the dimension to whole pixels.
               result = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
           Log.e("libsyc","getOppoSafeArea Exception",e);
        } catch (Throwable throwable){

        }

        return result;
    }



    //get Oppo notch height
    /*
     * @return is the height oppo notch
     */
    private static int getOppoNotchHeight(Context context) {
        int result = 0;
        try {
            // Example: a property value of "324,0:756,80" splits at ':' into the top-left and
            // bottom-right points, and their y values 0 and 80 give a height of 80. A missing or
            // malformed value makes the parsing throw, which is caught and leaves 0.
            String notchArray = SystemPropertiesExt.get(context,"ro.oppo.screen.heteromorphism");
            String[] screenData = notchArray.split(":");
            String[] leftTopPoints = screenData[0].split(",");
            String[] rightBottomPoints = screenData[1].split(",");
            int top = Integer.parseInt(leftTopPoints[1]);
            int bottom = Integer.parseInt(rightBottomPoints[1]);
            result = bottom - top;
            Log.i("libsyc","oppo刘海高度 "+result);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable throwable){

        }
        return result;
    }

    /**
     * VIVO gets no measured value here: the method returns the fixed STATUS_HEIGHT_DEFAULT of 27
     * dp, converted to pixels and truncated. For example, this gives 81 px at density 3.0, or 74
     * px at density 2.75 (from 74.25).
     */
    private static int getVIVONotchHeight(Context context){
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float result = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, STATUS_HEIGHT_DEFAULT, metrics);
        return (int) result;
    }

}
