/*
 * Response that carries a result code and, when present, a list of TypeOperateInfo entries.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * <p>
 * class for table TypeOperateInfosRsp.<br>
 * </p>
 */

@NiClass
public class TypeOperateInfosRsp extends BaseFStruct {
	public BigInteger result;

	/**
	 * Optional with index 0 and no initializer, so it stays null until a list is assigned or
	 * decoded.
	 */
	@Optional(0)
	public TypeOperateInfosRspSeqOf operateInfos;


	public TypeOperateInfosRsp() {
	}


	public TypeOperateInfosRsp(TypeOperateInfosRsp that) {
		this.copy(that);
	}

}
