/*
 * Result record carrying a success flag plus an optional numeric return code and an optional
 * reason as raw bytes, which the annotations give context-specific tags 0 and 1.
 */
package com.huawei.trans.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnSingleReturn extends BaseFStruct {

  public boolean isSuccess;
  @Optional(value = 0, tagClass = 2)
  public BigInteger retCode;
  @Optional(value = 1, tagClass = 2)
  public byte[] reason;

  public AsnSingleReturn(){}
  public AsnSingleReturn(AsnSingleReturn arg)
  {
    copy(arg);
  }
}
