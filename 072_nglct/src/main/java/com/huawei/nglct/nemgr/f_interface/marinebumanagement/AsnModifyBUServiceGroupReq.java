/*
 * Request structure that carries a userID, a buName as raw bytes and a service group list typed
 * AsnMarineBUServiceGroupList.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnModifyBUServiceGroupReq extends BaseFStruct
{
  public BigInteger userID;
  public byte[] buName;
  /**
   * Starts as an empty list, so entries can be added without a null check.
   */
  public AsnMarineBUServiceGroupList serviceGroupList = new AsnMarineBUServiceGroupList();

  public AsnModifyBUServiceGroupReq() {
  }

  public AsnModifyBUServiceGroupReq(AsnModifyBUServiceGroupReq arg) {
    copy(arg);
  }
}
