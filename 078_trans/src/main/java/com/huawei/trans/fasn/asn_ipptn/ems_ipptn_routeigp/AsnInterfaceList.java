/*
 * List of AsnInterface entries, used as AsnArea's interface list. The copy constructor passes its
 * argument to the inherited copy and does no other setup.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnInterfaceList extends BaseFStructList<AsnInterface> {
	private static final long serialVersionUID = -4349818569775354444L;
	public AsnInterfaceList() {
		
	}
	
	public AsnInterfaceList(AsnInterfaceList arg)
	{
		copy(arg);
	}
}
