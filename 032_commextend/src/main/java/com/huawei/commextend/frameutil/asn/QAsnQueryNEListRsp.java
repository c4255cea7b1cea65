/*
 * A response with an error code and an optional AsnNEInstList tagged 0.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class QAsnQueryNEListRsp extends BaseFStruct{
	public BigInteger errCode;
	
	/**
	 * Has no initializer, so it is null until assigned.
	 */
	@Optional(value=0,tagClass=2)
	public  AsnNEInstList nelist;

	public QAsnQueryNEListRsp() {
	}

	public QAsnQueryNEListRsp(final QAsnQueryNEListRsp arg) {
		this.copy(arg);
	}
}
