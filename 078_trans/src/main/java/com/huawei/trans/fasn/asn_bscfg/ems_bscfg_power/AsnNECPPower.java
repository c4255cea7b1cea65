/*
 * Groups the per-slot AsnCPPower records under one neID and neName, with an optional poQuotiety
 * and a result; AsnNECPPowerList collects these for AsnQueryCPPowerRsp.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 
 * AsnNECPPower
 */
@NiClass
public class AsnNECPPower extends BaseFStruct {
  
  public BigInteger neID;
  public byte[] neName;
  /**
   * Starts as a new list object rather than null, unlike poQuotiety, which stays null until set.
   */
  public AsnCPPowerList cpPowerList = new AsnCPPowerList();
  @Optional(value = 0, tagClass = 2)
  public BigInteger poQuotiety;
  public AsnSingleReturn result = new AsnSingleReturn();
  public AsnNECPPower() {}
  public AsnNECPPower(AsnNECPPower asnNECPPower) {
    this.copy(asnNECPPower);
  }
}
