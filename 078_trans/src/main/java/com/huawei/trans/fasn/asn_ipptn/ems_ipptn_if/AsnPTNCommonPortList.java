/*
 * List of AsnPTNCommonPort entries with its own serialVersionUID. AsnPTNGetXDSLPortResRsp uses it
 * as portList.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_if;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNCommonPortList extends BaseFStructList<AsnPTNCommonPort> {

	private static final long serialVersionUID = 4004958173913020714L;
	
	public AsnPTNCommonPortList() {}
	public AsnPTNCommonPortList(AsnPTNCommonPortList o) {copy(o);}
	
}
