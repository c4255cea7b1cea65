/*
 * Request carrying userID, missionID and an AsnNEPowerThList of per-shelf nePowerTh values; it has
 * no result field.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * AsnSetNePowerReq
 */
@NiClass
public class AsnSetNePowerReq extends BaseFStruct {
  
  public BigInteger userID;
  public BigInteger missionID;
  public AsnNEPowerThList nePowerThList = new AsnNEPowerThList();
  public AsnSetNePowerReq() {}
  public AsnSetNePowerReq(AsnSetNePowerReq asnSetNePowerReq) {
    this.copy(asnSetNePowerReq);
  }
}
