/*
 * One NE user's result in a bulk reply: a return code, the NE ID and the user ID, then an optional
 * user name tagged 0 and an optional encType tagged 1. It is the element type of AsnNeUserBulkRet.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 多次设置NE用户信息设置返回参数 | ASN定义 NeUserOneRet
 */
@NiClass
public class AsnNeUserOneRet extends BaseFStruct {
	
	/* 返回参数 */
	public AsnSingleReturn ret = new AsnSingleReturn();
	
	public int neId;
	public int neUserId;

	/* 以下为可选参数 */
	@Optional(value = 0, tagClass = 2)
	public byte[] neuser ;
	
	@Optional(value = 1, tagClass = 2)
	public BigInteger encType;

	public AsnNeUserOneRet() {
	}

	public AsnNeUserOneRet(AsnNeUserOneRet source) {
		copy(source);
	}
	
}
