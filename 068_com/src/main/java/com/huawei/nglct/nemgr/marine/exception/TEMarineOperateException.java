package com.huawei.nglct.nemgr.marine.exception;

/**
 * A marine operation that failed with an error code.
 */
public class TEMarineOperateException extends Exception
{
	private static final long serialVersionUID = 1L;

	private int errorCode;

	/**
	 * @param errorCode 错误码
	 */
	public TEMarineOperateException(int errorCode)
	{
		// The code is also put into the message, so a logged exception shows it without
		// getErrorCode.
		super("Marine operation failed, error code " + errorCode);
		this.errorCode = errorCode;
	}

	public int getErrorCode()
	{
		return errorCode;
	}
}
