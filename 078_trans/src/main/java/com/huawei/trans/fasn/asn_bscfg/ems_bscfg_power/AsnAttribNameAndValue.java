/*
 * Pairs a byte-array name with a BigInteger value and carries a result; these entries fill
 * AsnAttribNameAndValueList, which AsnNEPowerSave holds.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * AsnAttribNameAndValue
 */
@NiClass
public class AsnAttribNameAndValue extends BaseFStruct {
  
  /**
   * Both name and value start null; only result gets an object at construction.
   */
  public byte[] name;
  public BigInteger value;
  public AsnSingleReturn result = new AsnSingleReturn();
  public AsnAttribNameAndValue() {}
  public AsnAttribNameAndValue(AsnAttribNameAndValue asnAttribNameAndValue) {
    this.copy(asnAttribNameAndValue);
  }
}
