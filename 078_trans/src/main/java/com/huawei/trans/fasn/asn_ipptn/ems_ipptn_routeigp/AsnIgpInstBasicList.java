/*
 * List of AsnIgpInstBasic records. The copy constructor passes its argument to the inherited copy
 * and does no other setup.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnIgpInstBasicList extends BaseFStructList<AsnIgpInstBasic> {
	private static final long serialVersionUID = 972707875829988552L;
	public AsnIgpInstBasicList() {
		
	}
	
	public AsnIgpInstBasicList(AsnIgpInstBasicList arg)
	{
		copy(arg);
	}
}
