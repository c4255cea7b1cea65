/*
 * Carries a MEP's priority list and rmepID as optional fields 0 and 1, with a required error code.
 * AsnMEPInfo holds both as optional fields 12 and 13. The pri list starts null, so create an
 * AsnMepPriList before adding values.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPtnMepPri extends BaseFStruct{

	@Optional(value=0, tagClass = 2)
	public AsnMepPriList pri; //优先级
	@Optional(value=1, tagClass = 2)
	public BigInteger rmepID; //保护rmepID
	public AsnSingleReturn errCode=new AsnSingleReturn();
	public AsnPtnMepPri(){
		super();
	}
	public AsnPtnMepPri(final AsnPtnMepPri other){
		this.copy(other);
	}
	
}
