/*
 * Groups one NE's description with the slot records that belong to it; both parts start as empty
 * instances rather than null.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnAcrossEMNECPInfo extends BaseFStruct
{
	public AsnAcrossEMNECPInfo() {
	
	}
	public AsnAcrossEMNECPInfo(AsnAcrossEMNECPInfo other) {
	   copy(other);
	}
    
	
	public AsnAcrossEMNEInfo neInfo = new  AsnAcrossEMNEInfo();
	public AsnAcrossEMCPInfoList cpSlotInfo = new  AsnAcrossEMCPInfoList();
}
