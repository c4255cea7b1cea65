/*
 * Describes one slot's power data: logical and physical type, state, power and rated power, plus
 * standby settings, all as BigInteger values; AsnCPPowerList gathers these under one AsnNECPPower.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * AsnCPPower
 */
@NiClass
public class AsnCPPower extends BaseFStruct {
  
  /**
   * Every BigInteger field here starts null until set; only result is created at construction.
   */
  public BigInteger slotID;
  public BigInteger cpLogType;
  public BigInteger cpLogState;
  public BigInteger cpLogPower;
  public BigInteger cpLogRatedPower;
  public BigInteger cpPhyType;
  public BigInteger cpPhyPower;
  public BigInteger cpPhyRatedPower;
  public BigInteger cpStandByEnable;
  public BigInteger cpStandByStatus;
  public BigInteger cpStandByTypeI;
  public AsnSingleReturn result = new AsnSingleReturn();
  public AsnCPPower() {}
  public AsnCPPower(AsnCPPower asnCPPower) {
    this.copy(asnCPPower);
  }
}
