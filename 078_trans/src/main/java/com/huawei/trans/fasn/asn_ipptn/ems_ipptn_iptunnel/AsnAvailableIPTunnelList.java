/*
 * List of AsnAvailableIPTunnel records with its own serialVersionUID. The copy constructor fills
 * it from another list through the inherited copy.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_iptunnel;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnAvailableIPTunnelList extends BaseFStructList<AsnAvailableIPTunnel> {

	private static final long serialVersionUID = -2711036807498040574L;
	
	public AsnAvailableIPTunnelList() {}
	public AsnAvailableIPTunnelList(AsnAvailableIPTunnelList o) {copy(o);}

}
