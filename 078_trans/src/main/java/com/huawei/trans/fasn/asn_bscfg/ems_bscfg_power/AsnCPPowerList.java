/*
 * List of AsnCPPower entries that AsnNECPPower keeps under one neID; its copy constructor fills a
 * new list through the inherited copy method.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 * AsnCPPowerList
 */
@NiClass
public class AsnCPPowerList extends BaseFStructList<AsnCPPower> {
  
   private static final long serialVersionUID = 7467341208485855562L;
  public AsnCPPowerList() {
    // do nothing
  }
  public AsnCPPowerList(AsnCPPowerList asnCPPowerList) {
    this.copy(asnCPPowerList);
  }
}
