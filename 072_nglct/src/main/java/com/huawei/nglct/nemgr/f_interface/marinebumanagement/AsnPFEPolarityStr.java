/*
 * Data holder that pairs neID with polarity bytes and BigInteger voltage and current values;
 * instances are collected in AsnPFEPolarityStrList.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPFEPolarityStr extends BaseFStruct
{
  public BigInteger neID;
  /**
   * Raw bytes, so any text encoding is left to the code that reads it.
   */
  public byte[] polarity;
  public BigInteger pfeVoltage;
  public BigInteger pfeCurrent;

  public AsnPFEPolarityStr() {
  }

  public AsnPFEPolarityStr(AsnPFEPolarityStr arg) {
    copy(arg);
  }
}
