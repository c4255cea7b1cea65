/*
 * Returns the throwable's toString: its class name plus any message.
 */
package com.huawei.core.util.string;

public class FilterExceptionUtil {
	public static String filterException(Throwable e) {
        return e.toString();
	}
}
