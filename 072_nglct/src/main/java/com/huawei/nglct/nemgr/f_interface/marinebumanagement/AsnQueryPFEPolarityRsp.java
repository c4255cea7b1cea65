/*
 * Query response pairing an AsnSingleReturn result with an AsnPFEPolarityStrList of polarity
 * entries; the default constructor leaves neither field null.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnQueryPFEPolarityRsp extends BaseFStruct
{
  public AsnSingleReturn result = new AsnSingleReturn();

  public AsnPFEPolarityStrList pfePolarityList = new AsnPFEPolarityStrList();

  public AsnQueryPFEPolarityRsp() {
  }

  public AsnQueryPFEPolarityRsp(AsnQueryPFEPolarityRsp arg) {
    copy(arg);
  }
}
