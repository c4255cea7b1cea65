/*
 * Typed list of AsnAcrossEMCPInfo slot records; AsnAcrossEMNECPInfo holds one as cpSlotInfo for a
 * single NE.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnAcrossEMCPInfoList extends BaseFStructList<AsnAcrossEMCPInfo>
{
	public AsnAcrossEMCPInfoList() {
	
	}
	public AsnAcrossEMCPInfoList(AsnAcrossEMCPInfoList other) {
	   copy(other);
	}
    
	
	private static final long serialVersionUID = 6218801936734341486L;
}
