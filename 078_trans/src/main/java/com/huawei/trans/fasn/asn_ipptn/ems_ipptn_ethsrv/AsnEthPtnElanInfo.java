/*
 * Full view of one ELAN: its AsnEthPtnElan record, its VUNI and VNNI lists, and optionally
 * pwPgList.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw.AsnPtnPwProtectGroupList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnEthPtnElanInfo extends BaseFStruct {
	public AsnEthPtnElan elan = new AsnEthPtnElan();
	public AsnEthPtnVUNIList vuniList = new AsnEthPtnVUNIList();
	public AsnEthPtnVNNIList vnniList = new AsnEthPtnVNNIList();
	/**
	 * pwPgList is a list type from the ems_ipptn_pw package and starts null, unlike the single
	 * pwProtectGroup field in the create messages.
	 */
	@Optional(value = 0, tagClass = 2)
	public AsnPtnPwProtectGroupList pwPgList;
	
	public AsnEthPtnElanInfo() {
		super();
	}
	
	public AsnEthPtnElanInfo(AsnEthPtnElanInfo arg){
		copy(arg);
	}
}
