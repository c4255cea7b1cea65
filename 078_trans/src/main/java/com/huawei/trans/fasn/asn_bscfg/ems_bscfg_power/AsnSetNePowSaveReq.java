/*
 * Request carrying userID, missionID and an AsnNEPowerSaveList, whose records bind attribute
 * name/value lists to neIDs; it has no result field.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * AsnSetNePowSaveReq
 */
@NiClass
public class AsnSetNePowSaveReq extends BaseFStruct {
  
  public BigInteger userID;
  public BigInteger missionID;
  public AsnNEPowerSaveList nePowerSaveList = new AsnNEPowerSaveList();
  public AsnSetNePowSaveReq() {}
  public AsnSetNePowSaveReq(AsnSetNePowSaveReq asnSetNePowSaveReq) {
    this.copy(asnSetNePowSaveReq);
  }
}
