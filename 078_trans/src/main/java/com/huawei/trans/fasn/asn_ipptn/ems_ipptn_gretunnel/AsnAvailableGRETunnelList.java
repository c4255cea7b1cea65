/*
 * List of AsnAvailableGRETunnel records with its own serialVersionUID. The copy constructor fills
 * the new list from another list through the inherited copy.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_gretunnel;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnAvailableGRETunnelList extends BaseFStructList<AsnAvailableGRETunnel> {

	private static final long serialVersionUID = -9029996595974792659L;
	
	public AsnAvailableGRETunnelList() {}
	public AsnAvailableGRETunnelList(AsnAvailableGRETunnelList o) {copy(o);}
	
}
