/*
 * Response returning an AsnCPPowerThList, the same element type the set request sends, under the
 * field name portPowerThList, plus a result.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 * AsnSetCPPowerRsp
 */
@NiClass
public class AsnSetCPPowerRsp extends BaseFStruct {
  
  public AsnCPPowerThList portPowerThList = new AsnCPPowerThList();
  public AsnSingleReturn result = new AsnSingleReturn();
  public AsnSetCPPowerRsp() {}
  public AsnSetCPPowerRsp(AsnSetCPPowerRsp asnSetCPPowerRsp) {
    this.copy(asnSetCPPowerRsp);
  }
}
