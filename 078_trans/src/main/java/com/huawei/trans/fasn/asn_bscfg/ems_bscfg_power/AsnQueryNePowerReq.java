/*
 * Request listing neIDs in an AsnNEIDList with userID and missionID; AsnQueryNePowerRsp, paired
 * with it by name, returns AsnNEPower records.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power;

import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * AsnQueryNePowerReq
 */
@NiClass
public class AsnQueryNePowerReq extends BaseFStruct {
  
  public BigInteger userID;
  public BigInteger missionID;
  /**
   * Starts as a new list object, so it is not null on a fresh request.
   */
  public AsnNEIDList neNeIDList = new AsnNEIDList();
  public AsnQueryNePowerReq() {}
  public AsnQueryNePowerReq(AsnQueryNePowerReq asnQueryNePowerReq) {
    this.copy(asnQueryNePowerReq);
  }
}
