/*
 * Binds a list of attribute name/value pairs to one neID, with a result; the same record type is
 * used by AsnQueryNePowSaveRsp, AsnSetNePowSaveReq and AsnSetNePowSaveRsp.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * AsnNEPowerSave
 */
@NiClass
public class AsnNEPowerSave extends BaseFStruct {
  
  public BigInteger neID;
  public AsnAttribNameAndValueList attribNameAndValueList = new AsnAttribNameAndValueList();
  public AsnSingleReturn result = new AsnSingleReturn();
  public AsnNEPowerSave() {}
  public AsnNEPowerSave(AsnNEPowerSave asnNEPowerSave) {
    this.copy(asnNEPowerSave);
  }
}
