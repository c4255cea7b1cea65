/*
 * Looks up message, suggestion and reason text by error code; each method returns null for every
 * code.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl.util;

public class ErrorUtil {
	public String getMessage(int errorCode) {
		return null;
	}

	public String getSuggestion(int errorCode) {
		return null;
	}

	public String getReason(int errorCode) {
		return null;
	}
}
