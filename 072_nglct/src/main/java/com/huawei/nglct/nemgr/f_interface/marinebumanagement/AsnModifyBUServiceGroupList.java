/*
 * Typed list of AsnModifyBUServiceGroup entries that adds only constructors and a fixed
 * serialVersionUID to BaseFStructList.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnModifyBUServiceGroupList extends BaseFStructList<AsnModifyBUServiceGroup>
{
  /**
   * Fixed value, so serialized lists stay readable after the class is rebuilt.
   */
  private static final long serialVersionUID = 4577881366651720323L;

  public AsnModifyBUServiceGroupList() {
  }

  public AsnModifyBUServiceGroupList(AsnModifyBUServiceGroupList arg) {
    copy(arg);
  }
}
