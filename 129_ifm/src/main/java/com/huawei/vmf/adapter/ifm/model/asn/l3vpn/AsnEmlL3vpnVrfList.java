/*
 * Typed list of full VRF records, returned in the VRF list response; the second constructor copies
 * another list.
 */
package com.huawei.vmf.adapter.ifm.model.asn.l3vpn;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnEmlL3vpnVrfList extends BaseFStructList<AsnEmlL3vpnVrf>
{
    private static final long serialVersionUID = -5135828692323915313L;
    public AsnEmlL3vpnVrfList()
	{
	} 

    public AsnEmlL3vpnVrfList(AsnEmlL3vpnVrfList obj)
    {
        this.copy(obj);
    }
}
