/*
 * A @NiClass response that pairs an AsnSingleReturn result, created when the response is built,
 * with a byte-array version that starts as null.
 */
package com.huawei.trans.asn.base.module.config;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetBDVerRsp extends BaseFStruct {
	public AsnSingleReturn result = new AsnSingleReturn();
	public byte[] version;

	public AsnGetBDVerRsp() {
		// Do nothing.
	}

	public AsnGetBDVerRsp(AsnGetBDVerRsp copyMe) {
		copy(copyMe);
	}
}
