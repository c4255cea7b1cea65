/*
 * Response structure for the service group modify call, carrying only a result that starts as a
 * new AsnSingleReturn.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnModifyBUServiceGroupRsp extends BaseFStruct
{
  public AsnSingleReturn result = new AsnSingleReturn();

  public AsnModifyBUServiceGroupRsp() {
  }

  public AsnModifyBUServiceGroupRsp(AsnModifyBUServiceGroupRsp arg) {
    // Takes its state from arg through the inherited copy method.
    copy(arg);
  }
}
