/*
 * A response struct that pairs an integer code with a list of device ids.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSetTelnetResp extends BaseFStruct{
	public BigInteger iCode;
	/**
	 * Initialized to an empty AsnResIDLst rather than left null.
	 */
	public AsnResIDLst lstDevID=new AsnResIDLst();

	public AsnSetTelnetResp() {
	}

	public AsnSetTelnetResp(final AsnSetTelnetResp arg) {
		this.copy(arg);
	}
}
