/*
 * Targets one shelf by neID and shelfID and carries an nePowerTh value with a result;
 * AsnNEPowerThList holds these in both AsnSetNePowerReq and AsnSetNePowerRsp.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * AsnNEPowerTh
 */
@NiClass
public class AsnNEPowerTh extends BaseFStruct {
  
  public BigInteger neID;
  public BigInteger shelfID;
  public BigInteger nePowerTh;
  public AsnSingleReturn result = new AsnSingleReturn();
  public AsnNEPowerTh() {}
  public AsnNEPowerTh(AsnNEPowerTh asnNEPowerTh) {
    this.copy(asnNEPowerTh);
  }
}
