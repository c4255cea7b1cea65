package com.huawei.nglct.nemgr.ip.ngwdm.service.db;

/**
 * Thrown when no unused link ID is available.
 */
public class TENoUseLinkIDException extends Exception {

	/**
	 * Carries no message or fields; the type alone signals the condition.
	 */
	private static final long serialVersionUID = 1L;

}
