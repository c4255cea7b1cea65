/*
 * Typed list of VPN FRR entries, held in a VRF's address-family settings; the second constructor
 * copies another list.
 */
package com.huawei.vmf.adapter.ifm.model.asn.l3vpn;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnEmlL3vpnVpnFrrList extends BaseFStructList<AsnEmlL3vpnVpnFrr>
{
  private static final long serialVersionUID = 2538806194054907538L;
  public AsnEmlL3vpnVpnFrrList()
  {
  }

  public AsnEmlL3vpnVpnFrrList(AsnEmlL3vpnVpnFrrList obj)
  {
      this.copy(obj);
  }
}
