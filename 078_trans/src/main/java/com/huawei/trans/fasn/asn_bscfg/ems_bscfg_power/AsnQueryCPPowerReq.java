/*
 * Request that names the slots to query, as an AsnNESlotsList, alongside userID and missionID; it
 * pairs by name with AsnQueryCPPowerRsp and carries no result field, unlike the response types.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNESlotsList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * AsnQueryCPPowerReq
 */
@NiClass
public class AsnQueryCPPowerReq extends BaseFStruct {
  
  public BigInteger userID;
  public BigInteger missionID;
  public AsnNESlotsList neSlotIDList = new AsnNESlotsList();
  public AsnQueryCPPowerReq() {}
  public AsnQueryCPPowerReq(AsnQueryCPPowerReq asnQueryCPPowerReq) {
    this.copy(asnQueryCPPowerReq);
  }
}
