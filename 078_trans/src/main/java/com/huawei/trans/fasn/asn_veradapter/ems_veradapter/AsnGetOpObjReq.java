/*
 * Request structure holding a user ID, a function ID, a sort key, a management domain of NE IDs
 * and two optional fields. The copy constructor fills a new instance from an existing one via
 * copy.
 */
package com.huawei.trans.fasn.asn_veradapter.ems_veradapter;

import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnGetOpObjReq extends BaseFStruct{

	public BigInteger userID;
	public BigInteger functionID;
	public BigInteger sortBy;
	
	/**
	 * Optional fields have no initializer and stay null unless set, unlike manageDomain, which
	 * starts as an empty list.
	 */
	@Optional(value=0,tagClass=2)
	public byte[] filterBaordName;
	
	@Optional(value=1,tagClass=2)
	public BigInteger clientCapacity;

	public AsnNEIDList manageDomain=new AsnNEIDList();
	
	public AsnGetOpObjReq() {}

	public AsnGetOpObjReq(AsnGetOpObjReq arg) {
		copy(arg);
	}
}
