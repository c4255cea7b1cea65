/*
 * Holds one process-wide static switch, off by default, that makes U2020ExceptionHandler log every
 * formatted throwable.
 */
package com.huawei.u2020.frame.error;

public final class Configuration {
	private static boolean logException = false;

	public static boolean isLogException() {
		return logException;
	}

	public static void setLogException(boolean logException) {
		Configuration.logException = logException;
	}
}
