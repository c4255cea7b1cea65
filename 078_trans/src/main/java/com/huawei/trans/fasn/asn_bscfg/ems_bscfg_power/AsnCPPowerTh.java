/*
 * Identifies a slot by neID and slotID and carries a cpStandByEnable value plus a result;
 * AsnCPPowerThList holds these for both AsnSetCPPowerReq and AsnSetCPPowerRsp.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * AsnCPPowerTh
 */
@NiClass
public class AsnCPPowerTh extends BaseFStruct {
  
  public BigInteger neID;
  public BigInteger slotID;
  public BigInteger cpStandByEnable;
  public AsnSingleReturn result = new AsnSingleReturn();
  public AsnCPPowerTh() {}
  public AsnCPPowerTh(AsnCPPowerTh asnCPPowerTh) {
    this.copy(asnCPPowerTh);
  }
}
