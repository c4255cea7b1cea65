/*
 * Structure pairing a numeric user ID with a numeric session ID; the copy constructor builds one
 * from another instance.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class SessionUserID extends BaseFStruct
{
	/**
	 * user ID
	 */
	public BigInteger userID;

	/**
	 * session ID
	 */
	public BigInteger sessionID;

	public SessionUserID()
	{
	
	}

	public SessionUserID(SessionUserID that)
	{
		this.copy(that);
	}
}
