/*
 * Extended TL1 user attributes: four required numeric logoff and timeout values, plus an optional
 * isonline value under tag 0 and an optional synact flag under tag 1, both in tag class 2.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnTL1ExtendAttr extends BaseFStruct {
	
	public BigInteger autoLogoff;
	public BigInteger timeofLogoff;
	public BigInteger timeofPwd;
	public BigInteger timeofUser;
	@Optional(value = 0, tagClass = 2)
	public BigInteger isonline;
	@Optional(value = 1, tagClass = 2)
	public boolean synact;
	/**
	 * Companion of synact, false until set, since the primitive cannot express absence.
	 */
	public boolean _synact = false;
	
	public AsnTL1ExtendAttr(){
		super();
	}
	
	public AsnTL1ExtendAttr(AsnTL1ExtendAttr dto){
		super();
		copy(dto);
	}

}
