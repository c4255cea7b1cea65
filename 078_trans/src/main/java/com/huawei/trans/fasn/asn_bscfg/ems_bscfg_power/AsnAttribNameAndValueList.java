/*
 * Typed list of AsnAttribNameAndValue entries, used as the attribute list inside AsnNEPowerSave;
 * the second constructor fills a new list from an existing one via the inherited copy method.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 * AsnAttribNameAndValueList
 */
@NiClass
public class AsnAttribNameAndValueList extends BaseFStructList<AsnAttribNameAndValue> {
  
   /**
    * Under Java serialization, streams written with a different value fail to deserialize, so keep
    * this number unchanged.
    */
   private static final long serialVersionUID = -5374366749621257153L;
  public AsnAttribNameAndValueList() {
    // do nothing
  }
  public AsnAttribNameAndValueList(AsnAttribNameAndValueList asnAttribNameAndValueList) {
    this.copy(asnAttribNameAndValueList);
  }
}
