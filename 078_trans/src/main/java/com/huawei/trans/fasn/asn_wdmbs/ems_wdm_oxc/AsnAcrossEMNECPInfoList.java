/*
 * Typed list of per-NE slot groups, returned as necpInfoList in AsnGetAcrossEMNeCPInfoRsp.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnAcrossEMNECPInfoList extends BaseFStructList<AsnAcrossEMNECPInfo>
{
	public AsnAcrossEMNECPInfoList() {
	
	}
	public AsnAcrossEMNECPInfoList(AsnAcrossEMNECPInfoList other) {
	   copy(other);
	}
    
	
	private static final long serialVersionUID = 8145384608600386911L;
}
