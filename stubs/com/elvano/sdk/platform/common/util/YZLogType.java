/*
 * Stand-in for the platform SDK (sign-in and billing service): the log event types.
 */
package com.elvano.sdk.platform.common.util;

public enum YZLogType {
    ENTER_GAME,
    CREATE_ROLE
}
