/*
 * Holds three integers, slotID, subSlotID and subCircuitPackType, in a framework-annotated
 * structure, with the copy constructor delegating to the inherited copy method.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSubCircuitPackSlotType
  extends BaseFStruct
{
  public AsnSubCircuitPackSlotType() {}
  
  public AsnSubCircuitPackSlotType(AsnSubCircuitPackSlotType source)
  {
    copy(source);
  }
  
  public BigInteger slotID;
  public BigInteger subSlotID;
  public BigInteger subCircuitPackType;
}
