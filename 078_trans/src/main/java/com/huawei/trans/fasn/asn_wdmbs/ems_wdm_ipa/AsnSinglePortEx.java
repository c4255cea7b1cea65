/*
 * Describes a single port by NE ID, board type, slot ID and port ID; AsnSinglePortExList groups
 * these for AsnGetMonParaRsp.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_ipa;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSinglePortEx  extends BaseFStruct{
 
	public BigInteger  neID;
	public BigInteger  boardType;
	public BigInteger  slotID;
	public BigInteger  portID;
	public AsnSinglePortEx(){
		
	}
	public AsnSinglePortEx(AsnSinglePortEx arg) {
		copy(arg);
	}
	
}
