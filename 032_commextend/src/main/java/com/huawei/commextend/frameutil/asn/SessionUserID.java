/*
 * A struct that pairs a user id with a session id, both held as BigInteger.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class SessionUserID extends BaseFStruct{
	public BigInteger userID;
	public BigInteger sessionID;

	public SessionUserID() {
	}

	public SessionUserID(final SessionUserID arg) {
		this.copy(arg);
	}
}
