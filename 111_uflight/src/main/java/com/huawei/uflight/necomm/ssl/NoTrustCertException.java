/*
 * Checked exception that callers must declare or catch; each constructor only passes its optional
 * message and cause to the matching Exception constructor.
 */
package com.huawei.uflight.necomm.ssl;

/**
 *
 * NoTrustCert异常类
 *
 */
public class NoTrustCertException extends Exception {

	/** 版本id */
	private static final long serialVersionUID = 7602905623429130099L;

	/** 构造方法 */
	public NoTrustCertException() {
		super();
	}

	/** 构造方法(带入message) */
	public NoTrustCertException(String message) {
		super(message);
	}

	/** 构造方法(带入message和cause) */
	public NoTrustCertException(String message, Throwable cause) {
		// Keeping the cause chains the underlying failure into this exception's stack trace.
		super(message, cause);
	}

}
