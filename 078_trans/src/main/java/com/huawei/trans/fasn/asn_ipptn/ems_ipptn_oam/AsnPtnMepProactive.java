/*
 * Carries a MEP's proactive setting as optional field 0, with a required error code. AsnMEPInfo
 * holds it as optional field 5, and no check limits it to the 0 and 1 values named in its comment.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPtnMepProactive extends BaseFStruct{
	@Optional(value=0, tagClass = 2)
	public BigInteger proactive; //0表示LDM，1表示ETH-LB
	public AsnSingleReturn errCode=new AsnSingleReturn();
	public AsnPtnMepProactive(){
		super();
	}
	public AsnPtnMepProactive(final AsnPtnMepProactive other){
		this.copy(other);
	}
	
}
