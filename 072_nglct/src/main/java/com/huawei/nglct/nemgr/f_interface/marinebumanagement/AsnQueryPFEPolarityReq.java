/*
 * Query request holding userID and an AsnNEIDList of the neID values to query.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnQueryPFEPolarityReq extends BaseFStruct
{
  public BigInteger userID;
  /**
   * Starts empty, so IDs are added to it rather than the field being assigned.
   */
  public AsnNEIDList neIDList = new AsnNEIDList();

  public AsnQueryPFEPolarityReq() {
  }

  public AsnQueryPFEPolarityReq(AsnQueryPFEPolarityReq arg) {
    copy(arg);
  }
}
