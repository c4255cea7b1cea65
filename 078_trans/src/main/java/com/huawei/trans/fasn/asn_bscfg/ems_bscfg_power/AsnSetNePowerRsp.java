/*
 * Response returning an AsnNEPowerThList under the same field name, nePowerThList, that the set
 * request uses, together with a result.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 * AsnSetNePowerRsp
 */
@NiClass
public class AsnSetNePowerRsp extends BaseFStruct {
  
  public AsnNEPowerThList nePowerThList = new AsnNEPowerThList();
  public AsnSingleReturn result = new AsnSingleReturn();
  public AsnSetNePowerRsp() {}
  public AsnSetNePowerRsp(AsnSetNePowerRsp asnSetNePowerRsp) {
    this.copy(asnSetNePowerRsp);
  }
}
