/*
 * Returns Build.MANUFACTURER and logs it under the "libsyc" tag first.
 */
package com.qualelio.syc.libsyc.utils;

import android.os.Build;
import android.util.Log;

public class Mobile {
    public static String getManufature(){
        String manufacturer = Build.MANUFACTURER;

        Log.i("libsyc", manufacturer);
        return manufacturer;
    }
}
