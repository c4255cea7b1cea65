/*
 * Typed list of AsnEthPtnElanInfo entries, each a full ELAN view; its copy constructor goes
 * through the inherited copy method.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEthPtnElanInfoList extends BaseFStructList<AsnEthPtnElanInfo> {
	private static final long serialVersionUID = 1908831642055507318L;

	public AsnEthPtnElanInfoList() {
		super();
	}
	
	public AsnEthPtnElanInfoList(AsnEthPtnElanInfoList arg) {
		copy(arg);
	}
}
