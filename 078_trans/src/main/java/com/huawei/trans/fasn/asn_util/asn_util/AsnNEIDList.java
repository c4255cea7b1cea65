/*
 * Ordered list of BigInteger NE IDs; AsnGetNEForbidInfoReq copies it into a new Vector in
 * getObjList.
 */
package com.huawei.trans.fasn.asn_util.asn_util;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * @ClassName: AsnNEIDList
 */
@NiClass
public class AsnNEIDList extends BaseFStructList<BigInteger> {
	
	/**
	 * Fixed serialization version; keep it unchanged for compatibility.
	 */
	private static final long serialVersionUID = 8135339264502973088L;

	public AsnNEIDList() {
	}
	
	public AsnNEIDList(AsnNEIDList that){
		super();
		copy(that);
	}
}
