/*
 * Typed list of bound-interface records, used for a VRF's binding list; the second constructor
 * copies another list.
 */
package com.huawei.vmf.adapter.ifm.model.asn.l3vpn;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnEmlL3vpnIfList extends BaseFStructList<AsnEmlL3vpnIf>
{
	private static final long serialVersionUID = 2840709883366569239L;
	public AsnEmlL3vpnIfList()
	{
	} 

    public AsnEmlL3vpnIfList(AsnEmlL3vpnIfList obj)
    {
        this.copy(obj);
    }
}
