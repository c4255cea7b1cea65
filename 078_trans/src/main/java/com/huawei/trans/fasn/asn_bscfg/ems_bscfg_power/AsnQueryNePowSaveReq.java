/*
 * Request listing neIDs in an AsnNEIDList along with userID and missionID; it has the same field
 * layout as AsnQueryNePowerReq and AsnQueryPowConsumptReq and, like them, no result field.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power;

import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * AsnQueryNePowSaveReq
 */
@NiClass
public class AsnQueryNePowSaveReq extends BaseFStruct {
  
  public BigInteger userID;
  public BigInteger missionID;
  public AsnNEIDList neNeIDList = new AsnNEIDList();
  public AsnQueryNePowSaveReq() {}
  public AsnQueryNePowSaveReq(AsnQueryNePowSaveReq asnQueryNePowSaveReq) {
    this.copy(asnQueryNePowSaveReq);
  }
}
