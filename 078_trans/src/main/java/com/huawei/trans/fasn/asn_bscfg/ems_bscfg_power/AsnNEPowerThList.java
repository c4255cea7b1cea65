/*
 * List of AsnNEPowerTh entries, sent as nePowerThList by AsnSetNePowerReq and returned under the
 * same field name by AsnSetNePowerRsp.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 * AsnNEPowerThList
 */
@NiClass
public class AsnNEPowerThList extends BaseFStructList<AsnNEPowerTh> {
  
   private static final long serialVersionUID = 3783699484153945056L;
  public AsnNEPowerThList() {
    // do nothing
  }
  public AsnNEPowerThList(AsnNEPowerThList asnNEPowerThList) {
    this.copy(asnNEPowerThList);
  }
}
