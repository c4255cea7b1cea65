/*
 * Request carrying userID, missionID and an AsnCPPowerThList of per-slot cpStandByEnable settings;
 * it has no result field of its own.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * AsnSetCPPowerReq
 */
@NiClass
public class AsnSetCPPowerReq extends BaseFStruct {
  
  public BigInteger userID;
  public BigInteger missionID;
  public AsnCPPowerThList cpPowerThList = new AsnCPPowerThList();
  public AsnSetCPPowerReq() {}
  public AsnSetCPPowerReq(AsnSetCPPowerReq asnSetCPPowerReq) {
    this.copy(asnSetCPPowerReq);
  }
}
