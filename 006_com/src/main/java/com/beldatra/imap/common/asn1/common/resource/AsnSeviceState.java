/*
 * Business-layer state of an application object, held as three numeric fields: status, a status
 * mask and a position, all null after the no-argument constructor.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 应用对象业务层状态
 **/
@NiClass
public class AsnSeviceState extends BaseFStruct {
	public AsnSeviceState() {
		super();
	}

	public AsnSeviceState(AsnSeviceState other) {
		super();
		copy(other);
	}

	public java.math.BigInteger iStatus;
	public java.math.BigInteger iStatusMask;
	public java.math.BigInteger iPos;
}
