/*
 * Carries a MEP's AIS period with an error code. The period is optional under tag 0, while errCode
 * is a required member created empty.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPtnMepAisPeriod extends BaseFStruct{

	@Optional(value=0, tagClass = 2)
	public BigInteger aisPeriod; //ais周期
	public AsnSingleReturn errCode=new AsnSingleReturn();
	public AsnPtnMepAisPeriod(){
		super();
	}
	public AsnPtnMepAisPeriod(final AsnPtnMepAisPeriod other){
		this.copy(other);
	}
	
}
