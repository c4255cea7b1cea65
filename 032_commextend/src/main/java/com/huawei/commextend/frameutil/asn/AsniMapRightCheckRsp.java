/*
 * A response with an integer result and a list of BigInteger values.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsniMapRightCheckRsp extends BaseFStruct{
	public BigInteger result;
	/**
	 * Starts as an empty list, so a response built without any values still has a list object.
	 */
	public AsniMapRightCheckRspSeqOf rightList =new AsniMapRightCheckRspSeqOf();

	public AsniMapRightCheckRsp() {
	}

	public AsniMapRightCheckRsp(final AsniMapRightCheckRsp arg) {
		this.copy(arg);
	}
}
