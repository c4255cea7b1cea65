/*
 * Carries a MEP's LCK status and level as optional fields 0 and 1, plus a required error code.
 * AsnMEPInfo holds the same two values under tags 10 and 11.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPtnMepLckStatus extends BaseFStruct{

	@Optional(value=0, tagClass = 2)
	public BigInteger lckStatus; //lck状态 0:NONE;1:Client;2:Server
	@Optional(value=1, tagClass = 2)
	public BigInteger lckLevel; //lck级别 0:Client;1:Server
	public AsnSingleReturn errCode=new AsnSingleReturn();
	public AsnPtnMepLckStatus(){
		super();
	}
	public AsnPtnMepLckStatus(final AsnPtnMepLckStatus other){
		this.copy(other);
	}
	
}
