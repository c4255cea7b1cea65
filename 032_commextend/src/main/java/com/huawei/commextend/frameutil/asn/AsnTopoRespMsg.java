/*
 * A response with one unannotated return code followed by three optional fields, tagged 0, 1 and 2
 * in declaration order.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnTopoRespMsg extends BaseFStruct{
	public BigInteger iReturnCode;
	
	@Optional(value=0,tagClass=2)
	public byte[] strReserveID;
	
	@Optional(value=1,tagClass=2)
	public byte[] strErrInfo;
	
	/**
	 * Has no initializer, so it stays null until assigned, unlike the list fields elsewhere that
	 * start out empty.
	 */
	@Optional(value=2,tagClass=2)
	public AsnEmsLstObjRet lstRet;

	public AsnTopoRespMsg() {
	}

	public AsnTopoRespMsg(final AsnTopoRespMsg arg) {
		this.copy(arg);
	}
}
