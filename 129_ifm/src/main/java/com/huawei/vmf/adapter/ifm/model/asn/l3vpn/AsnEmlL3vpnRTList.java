/*
 * Typed list of route target entries, held both per VRF and per address family; the second
 * constructor copies another list.
 */
package com.huawei.vmf.adapter.ifm.model.asn.l3vpn;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnEmlL3vpnRTList extends BaseFStructList<AsnEmlL3vpnRT>
{
	private static final long serialVersionUID = -344872893242284386L;
	public AsnEmlL3vpnRTList()
	{
	} 

    public AsnEmlL3vpnRTList(AsnEmlL3vpnRTList obj)
    {
        this.copy(obj);
    }
}
