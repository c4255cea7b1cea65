/*
 * Response returning AsnNEPowerSave records, each an neID with its attribute name/value list, plus
 * curPackageNo, totalPackageNo and a result.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * AsnQueryNePowSaveRsp
 */
@NiClass
public class AsnQueryNePowSaveRsp extends BaseFStruct {
  
  /**
   * Same list type that AsnSetNePowSaveReq sends, so queried records fit a set request without
   * conversion.
   */
  public AsnNEPowerSaveList nePowerSaveList = new AsnNEPowerSaveList();
  public BigInteger curPackageNo;
  public BigInteger totalPackageNo;
  public AsnSingleReturn result = new AsnSingleReturn();
  public AsnQueryNePowSaveRsp() {}
  public AsnQueryNePowSaveRsp(AsnQueryNePowSaveRsp asnQueryNePowSaveRsp) {
    this.copy(asnQueryNePowSaveRsp);
  }
}
