/*
 * Response structure holding a BigInteger result and an optional list of AsnDistinguishedResource
 * entries; the copy constructor hands its argument to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass()
public class AsnGetSpecifyResourceRsp extends BaseFStruct {
	public BigInteger result;
	@Optional(0)
	public AsnGetSpecifyResourceRspSeqOf reslist;

	public AsnGetSpecifyResourceRsp() {
	}

	public AsnGetSpecifyResourceRsp(AsnGetSpecifyResourceRsp pValue) {
		copy(pValue);
	}

}
