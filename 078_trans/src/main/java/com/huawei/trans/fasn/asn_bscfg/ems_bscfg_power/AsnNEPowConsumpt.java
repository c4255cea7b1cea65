/*
 * Reports power consumption figures for one neID and neName: nominal, current and mean-saved
 * values as BigInteger, plus a result; AsnNEPowConsumptList gathers these for
 * AsnQueryPowConsumptRsp.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * AsnNEPowConsumpt
 */
@NiClass
public class AsnNEPowConsumpt extends BaseFStruct {
  
  /**
   * The numeric fields and neName start null until filled.
   */
  public BigInteger neID;
  public byte[] neName;
  public BigInteger neNomConsumpt;
  public BigInteger neCurConsumpt;
  public BigInteger neMeanSaved;
  public AsnSingleReturn result = new AsnSingleReturn();
  public AsnNEPowConsumpt() {}
  public AsnNEPowConsumpt(AsnNEPowConsumpt asnNEPowConsumpt) {
    this.copy(asnNEPowConsumpt);
  }
}
