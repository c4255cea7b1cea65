/*
 * A struct of ten fields: a token, identifiers, an operated object, a time, a description, a
 * result, an error code and a log type. Text-like values are byte arrays and numbers are
 * BigInteger.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnWriteLog extends BaseFStruct{
	public byte[] strToken;
	public BigInteger oTID;
	public BigInteger oTSID;
	public BigInteger cmdID;
	public byte[] operateObject;
	public BigInteger operateTime;
	public byte[] operDesc;
	public BigInteger result;
	public BigInteger errorcode;
	public BigInteger nLogType;

	public AsnWriteLog() {
	}

	public AsnWriteLog(final AsnWriteLog arg) {
		this.copy(arg);
	}
}
