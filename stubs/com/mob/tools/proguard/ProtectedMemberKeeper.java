/*
 * Stand-in for MobSDK's marker interface that keeps protected members through obfuscation.
 */
package com.mob.tools.proguard;

public interface ProtectedMemberKeeper {
}
