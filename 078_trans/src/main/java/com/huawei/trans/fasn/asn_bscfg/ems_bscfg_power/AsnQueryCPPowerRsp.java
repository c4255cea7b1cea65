/*
 * Response carrying a list of AsnNECPPower records, each grouping AsnCPPower data under one neID,
 * together with curPackageNo, totalPackageNo and a result.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * AsnQueryCPPowerRsp
 */
@NiClass
public class AsnQueryCPPowerRsp extends BaseFStruct {
  
  public AsnNECPPowerList neCPPowerList = new AsnNECPPowerList();
  /**
   * Both package counters start null; nothing here checks curPackageNo against totalPackageNo.
   */
  public BigInteger curPackageNo;
  public BigInteger totalPackageNo;
  public AsnSingleReturn result = new AsnSingleReturn();
  public AsnQueryCPPowerRsp() {}
  public AsnQueryCPPowerRsp(AsnQueryCPPowerRsp asnQueryCPPowerRsp) {
    this.copy(asnQueryCPPowerRsp);
  }
}
