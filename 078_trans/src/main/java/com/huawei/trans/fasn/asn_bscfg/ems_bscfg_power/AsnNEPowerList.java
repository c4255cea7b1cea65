/*
 * List of AsnNEPower entries returned as nePowerList in AsnQueryNePowerRsp; the copy constructor
 * fills a new list from another through the inherited copy method.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 * AsnNEPowerList
 */
@NiClass
public class AsnNEPowerList extends BaseFStructList<AsnNEPower> {
  
   private static final long serialVersionUID = -8309515593110448868L;
  public AsnNEPowerList() {
    // do nothing
  }
  public AsnNEPowerList(AsnNEPowerList asnNEPowerList) {
    this.copy(asnNEPowerList);
  }
}
