/*
 * Stand-in for Yixin's message type.
 */
package cn.sharesdk.yixin.utils;

public class YXMessage {
}
