/*
 * List of AsnCPPowerTh entries; AsnSetCPPowerReq sends one as cpPowerThList and AsnSetCPPowerRsp
 * returns one as portPowerThList, so both sides share this element type.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 * AsnCPPowerThList
 */
@NiClass
public class AsnCPPowerThList extends BaseFStructList<AsnCPPowerTh> {
  
   private static final long serialVersionUID = -5382526626990718355L;
  public AsnCPPowerThList() {
    // do nothing
  }
  public AsnCPPowerThList(AsnCPPowerThList asnCPPowerThList) {
    this.copy(asnCPPowerThList);
  }
}
