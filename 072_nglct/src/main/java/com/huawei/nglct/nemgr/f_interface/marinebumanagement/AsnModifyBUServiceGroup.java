/*
 * Data holder of six BigInteger fields, all null until assigned, which serves as the element type
 * of AsnModifyBUServiceGroupList.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnModifyBUServiceGroup extends BaseFStruct
{
  public BigInteger groupId;
  public BigInteger neID;
  public BigInteger slotId;
  public BigInteger portId;
  public BigInteger pathId;
  public BigInteger nullMappingStatus;

  public AsnModifyBUServiceGroup() {
  }

  public AsnModifyBUServiceGroup(AsnModifyBUServiceGroup arg) {
    // Fills the fields from arg through the inherited copy method.
    copy(arg);
  }
}
