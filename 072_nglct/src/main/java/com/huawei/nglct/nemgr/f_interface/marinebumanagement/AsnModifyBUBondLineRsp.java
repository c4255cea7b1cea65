/*
 * Response structure for the bond line modify call, holding only a result that starts as a new
 * AsnSingleReturn instead of null.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnModifyBUBondLineRsp extends BaseFStruct
{
  public AsnSingleReturn result = new AsnSingleReturn();

  public AsnModifyBUBondLineRsp() {
  }

  public AsnModifyBUBondLineRsp(AsnModifyBUBondLineRsp arg) {
    // Takes its state from arg through the inherited copy method rather than field by field.
    copy(arg);
  }
}
