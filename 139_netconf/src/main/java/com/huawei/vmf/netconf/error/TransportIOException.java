/*
 * Wraps transport I/O failures as a NetconfException with one fixed error code, keeping the cause;
 * the message either describes the device connection argument or is supplied by the caller.
 */
package com.huawei.vmf.netconf.error;

import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.common.error.NetconfException;

import java.io.IOException;

public class TransportIOException extends NetconfException
{
	private static final long serialVersionUID = -7054178443869887703L;
	
	public TransportIOException(CommunicateArg arg, IOException e)
	{
		super(1107495873, exceptionInfo(arg), e);
	}
	
	public TransportIOException(String errorMessage, Throwable e)
	{
		super(1107495873, errorMessage, e);
	}
	
	/**
	 * Uses the argument's string form, so a null argument gives the prefix followed by "null".
	 */
	private static String exceptionInfo(CommunicateArg arg)
	{
		return "device connection exception:" + arg;
	}
	
}
