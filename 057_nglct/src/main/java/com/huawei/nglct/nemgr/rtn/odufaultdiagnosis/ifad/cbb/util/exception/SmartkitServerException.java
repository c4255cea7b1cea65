/*
 * Checked exception type whose cause-taking constructors overwrite the stack trace captured at
 * construction with the cause's own trace. A printed trace then shows where the underlying failure
 * arose rather than where it was wrapped, and the cause stays reachable through getCause.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.exception;

public class SmartkitServerException extends Exception {

	/**
	 * 描述 ：serialVersionUID是序列化版本号。
	 */
	private static final long serialVersionUID = -8449705449888101440L;
	
	public SmartkitServerException (){
		super();
	}
	public SmartkitServerException(final String s){
		super(s);
	}
	/**
	 * 描述 ：使用原因异常的堆栈跟踪作为本异常的堆栈跟踪.
	 */
	public SmartkitServerException(final Throwable cause){
		super(cause);
		StackTraceElement [] ste = cause.getStackTrace();
		setStackTrace(ste);
	}
	
	/**
	 * 描述 ：原因异常不为空时，使用其堆栈跟踪作为本异常的堆栈跟踪.
	 */
	public SmartkitServerException(final String message, final Throwable cause){
		super(message,cause);
		StackTraceElement [] ste = cause == null ? null : cause.getStackTrace();
		if (null != cause)
			setStackTrace(ste);
	}

}
