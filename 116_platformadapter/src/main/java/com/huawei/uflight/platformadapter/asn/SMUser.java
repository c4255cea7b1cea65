/*
 * Structure pairing a numeric user ID with a login name held as raw bytes; the copy constructor
 * builds one from another instance.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class SMUser extends BaseFStruct
{
	/**
	 * user ID
	 */
	public BigInteger userID;
	
	/**
	 * login name
	 */
	public byte[] strUserName;
	
	public SMUser()
	{
	
	}
	
	public SMUser(SMUser that)
	{
		this.copy(that);
	}
}
