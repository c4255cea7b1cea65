/*
 * List of AsnNEPowerSave records; it is the payload type shared by AsnQueryNePowSaveRsp,
 * AsnSetNePowSaveReq and AsnSetNePowSaveRsp, each holding its own instance from construction.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 * AsnNEPowerSaveList
 */
@NiClass
public class AsnNEPowerSaveList extends BaseFStructList<AsnNEPowerSave> {
  
   private static final long serialVersionUID = -1325849729441923447L;
  public AsnNEPowerSaveList() {
    // do nothing
  }
  public AsnNEPowerSaveList(AsnNEPowerSaveList asnNEPowerSaveList) {
    this.copy(asnNEPowerSaveList);
  }
}
