/*
 * A response that pairs a BigInteger result with a message held as a byte array.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class SMResultRsp extends BaseFStruct{
	public BigInteger result;
	public byte[] message;

	public SMResultRsp() {
	}

	public SMResultRsp(final SMResultRsp arg) {
		this.copy(arg);
	}
}
