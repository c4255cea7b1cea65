/*
 * Typed list of AsnSubCircuitPackSlotType entries on the framework's generic structure list, with
 * the copy constructor delegating to the inherited copy method.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSubCircuitPackSlotTypeList
  extends BaseFStructList<AsnSubCircuitPackSlotType>
{
  private static final long serialVersionUID = 880452676838036341L;
  
  public AsnSubCircuitPackSlotTypeList() {}
  
  public AsnSubCircuitPackSlotTypeList(AsnSubCircuitPackSlotTypeList source)
  {
    copy(source);
  }
}
