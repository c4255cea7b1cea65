/*
 * Ordered list of AsnArea entries. The copy constructor hands its argument to the inherited copy
 * and does no other setup.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnAreaList extends BaseFStructList<AsnArea> {
	private static final long serialVersionUID = 3939144132718256900L;
	public AsnAreaList() {
		
	}
	
	public AsnAreaList(AsnAreaList arg)
	{
		copy(arg);
	}
}
