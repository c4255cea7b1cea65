/*
 * Carries AIS status and level as optional fields 0 and 1, plus a required error code. AsnMEPInfo
 * holds the same pair as optional fields 2 and 3, so the tag numbers differ between the two
 * classes.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**   
* @Title: AsnPtnMepAisStatus.java  
*/
@NiClass
public class AsnPtnMepAisStatus extends BaseFStruct{
	@Optional(value=0, tagClass = 2)
	public BigInteger aisStatus; //ais状态 0表示不开启，1表示开启
	/**
	 * Nothing here enforces the 0 or 1 range given for aisLevel; any BigInteger is stored.
	 */
	@Optional(value=1, tagClass = 2)
	public BigInteger aisLevel; //ais级别，取值范围为0或1,0表示CLient,1表示Server
	public AsnSingleReturn errCode=new AsnSingleReturn();
	public AsnPtnMepAisStatus(){
		super();
	}
	public AsnPtnMepAisStatus(final AsnPtnMepAisStatus other){
		this.copy(other);
	}
	
}
