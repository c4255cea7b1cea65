/*
 * Error record for one subrack: its ID as a BigInteger, null until set, and a result code object
 * created on construction.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Description：子架错误信息<SubrackErrInfo>
 */
@NiClass public class AsnSubrackErrInfo extends BaseFStruct {

  // 子架IDBigInteger
  public BigInteger subrackID;
  /**
   * 错误码<errCode>
   */
  public AsnSingleReturn errCode = new AsnSingleReturn();

  /**
  * Constructor without parameter
  */
  public AsnSubrackErrInfo() {

  }

  /**
   * Constructor
   *
   * @param obj SubrackErrInfo
   */
  public AsnSubrackErrInfo(AsnSubrackErrInfo obj) {
    // Fills the record from obj via the inherited copy.
    copy(obj);
  }
}
