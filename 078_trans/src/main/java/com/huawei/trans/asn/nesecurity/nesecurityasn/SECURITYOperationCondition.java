/*
 * Operation condition with a required type and two optional members: a number under tag 2 and a
 * byte-string list under tag 16, both in tag class 0.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class SECURITYOperationCondition extends BaseFStruct  {
	
	public byte[] type;
	
	/**
	 * Primitive int, so when the value is absent it reads as 0 rather than null.
	 */
	@Optional(value = 2, tagClass = 0)
	public int number;
	
	@Optional(value = 16, tagClass = 0)
	public SECURITYASNSTRINGS	fdns;
	
	public SECURITYOperationCondition() {
		super();
	}
	
	public SECURITYOperationCondition(SECURITYOperationCondition dto) {
		super();
		copy(dto);
	}

}
