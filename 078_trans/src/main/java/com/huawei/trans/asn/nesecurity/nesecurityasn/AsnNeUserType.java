/*
 * One NE login user named by NE ID and user ID, with an optional name tagged 4 in tag class 0
 * rather than the class 2 used by the other optional fields here.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 NE登录用户参数 | ASN定义 NeUserType
 */
@NiClass
public class AsnNeUserType extends BaseFStruct {
	
	public BigInteger neId;
	public BigInteger neUserId;
	@Optional(value = 4, tagClass = 0)
	public byte[] neuser;

	public AsnNeUserType() { }

	public AsnNeUserType(AsnNeUserType source) {
		copy(source);
	}
	
	/**
	 * Narrows neId with intValue, keeping only its low 32 bits; a null neId throws
	 * NullPointerException.
	 */
	public int getNEID(){
		return neId.intValue();
	}
	

}
