/*
 * Groups entries of type AsnSubPowerList under one neID and neName, with an optional poQuotiety
 * and a result; AsnNEPowerList carries these in AsnQueryNePowerRsp.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 
 * AsnNEPower
 */
@NiClass
public class AsnNEPower extends BaseFStruct {
  
  public BigInteger neID;
  public byte[] neName;
  /**
   * Built as a new list object at construction, so it is non-null even when poQuotiety is unset.
   */
  public AsnSubPowerList neSubPowerList = new AsnSubPowerList();
  @Optional(value = 0, tagClass = 2)
  public BigInteger poQuotiety;
  public AsnSingleReturn result = new AsnSingleReturn();
  public AsnNEPower() {}
  public AsnNEPower(AsnNEPower asnNEPower) {
    this.copy(asnNEPower);
  }
}
