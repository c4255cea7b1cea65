/*
 * Response returning an AsnNEPowerSaveList, the same type the set request sends and the query
 * response returns, together with a result.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 * AsnSetNePowSaveRsp
 */
@NiClass
public class AsnSetNePowSaveRsp extends BaseFStruct {
  
  public AsnNEPowerSaveList nePowerSaveList = new AsnNEPowerSaveList();
  public AsnSingleReturn result = new AsnSingleReturn();
  public AsnSetNePowSaveRsp() {}
  public AsnSetNePowSaveRsp(AsnSetNePowSaveRsp asnSetNePowSaveRsp) {
    this.copy(asnSetNePowSaveRsp);
  }
}
