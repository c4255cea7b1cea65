/*
 * Response holding AsnNEPower records in nePowerList, each grouping an AsnSubPowerList under one
 * neID, with curPackageNo, totalPackageNo and a result.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * AsnQueryNePowerRsp
 */
@NiClass
public class AsnQueryNePowerRsp extends BaseFStruct {
  
  public AsnNEPowerList nePowerList = new AsnNEPowerList();
  /**
   * The two package numbers are BigInteger and start null; no range is enforced here.
   */
  public BigInteger curPackageNo;
  public BigInteger totalPackageNo;
  public AsnSingleReturn result = new AsnSingleReturn();
  public AsnQueryNePowerRsp() {}
  public AsnQueryNePowerRsp(AsnQueryNePowerRsp asnQueryNePowerRsp) {
    this.copy(asnQueryNePowerRsp);
  }
}
