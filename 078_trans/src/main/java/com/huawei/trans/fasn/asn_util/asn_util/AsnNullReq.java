/*
 * Request holding only a BigInteger user ID, null until set.
 */
package com.huawei.trans.fasn.asn_util.asn_util;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * @ClassName: AsnNullReq
 */
@NiClass
public class AsnNullReq extends BaseFStruct {

	public BigInteger userID;

	public AsnNullReq() {
	}
	
	public AsnNullReq(AsnNullReq that){
		super();
		copy(that);
	}
}
