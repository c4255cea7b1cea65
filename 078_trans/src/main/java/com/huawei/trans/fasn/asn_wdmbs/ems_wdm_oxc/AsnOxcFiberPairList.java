/*
 * Typed list of fiber pairs, used by the create and convert requests and by the query response.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnOxcFiberPairList extends BaseFStructList<AsnOxcFiberPair>
{
	public AsnOxcFiberPairList() {
	
	}
	public AsnOxcFiberPairList(AsnOxcFiberPairList other) {
	   copy(other);
	}
    
	
	private static final long serialVersionUID = -8323988401815235570L;
}
