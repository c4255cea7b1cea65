/*
 * List of AsnImportRouteMT rules. The copy constructor hands its argument to the inherited copy
 * and does no other setup.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnImportRouteMTList extends BaseFStructList<AsnImportRouteMT> {
	private static final long serialVersionUID = 5053276663599727529L;
	public AsnImportRouteMTList() {
		
	}
	
	public AsnImportRouteMTList(AsnImportRouteMTList arg)
	{
		copy(arg);
	}
}
