/*
 * List of AsnNEPowConsumpt records returned as nePowConsumptList in AsnQueryPowConsumptRsp; the
 * second constructor builds a new list from an existing one through the inherited copy method.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 * AsnNEPowConsumptList
 */
@NiClass
public class AsnNEPowConsumptList extends BaseFStructList<AsnNEPowConsumpt> {
  
   private static final long serialVersionUID = 1812732114932991124L;
  public AsnNEPowConsumptList() {
    // do nothing
  }
  public AsnNEPowConsumptList(AsnNEPowConsumptList asnNEPowConsumptList) {
    this.copy(asnNEPowConsumptList);
  }
}
