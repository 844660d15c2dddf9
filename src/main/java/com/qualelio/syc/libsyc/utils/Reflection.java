/*
 * Reads static fields of classes that may or may not be on the class path, such as Unity's player.
 */
package com.qualelio.syc.libsyc.utils;

import java.lang.reflect.Field;

public class Reflection {
    /**
     * Returns the value of the static field, loading the class through classLoader, or through the
     * caller's class loader when classLoader is null.
     */
    public static Object getStaticField(String className, String fieldName, ClassLoader classLoader) throws Exception {
        Class<?> clazz = classLoader == null ? Class.forName(className) : classLoader.loadClass(className);
        Field field = clazz.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(null);
    }
}
