/*
 * List of AsnNECPPower entries carried as neCPPowerList in AsnQueryCPPowerRsp; the copy
 * constructor fills it from another list through the inherited copy method.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 * AsnNECPPowerList
 */
@NiClass
public class AsnNECPPowerList extends BaseFStructList<AsnNECPPower> {
  
   private static final long serialVersionUID = 4781265781157651034L;
  public AsnNECPPowerList() {
    // do nothing
  }
  public AsnNECPPowerList(AsnNECPPowerList asnNECPPowerList) {
    this.copy(asnNECPPowerList);
  }
}
