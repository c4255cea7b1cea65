/*
 * Pairs a subrack type with the int list of X board cross modes it supports. The int list starts
 * empty and the type starts null.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.network.qasn.asnutil.AsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

// Description：查询所支持的X盘交叉模式的子架信息<SubrackXCSModeInfo>
@NiClass public class AsnSubrackXCSModeInfo extends BaseFStruct {

  // 子架类型BigInteger
  public BigInteger subrackType;
  /**
   * 子架支持的X盘交叉模式链表<subrackXCSModeList>
   */
  public AsnIntList subrackXCSModeList = new AsnIntList();

  /**
  * Constructor without parameter
  */
  public AsnSubrackXCSModeInfo() {

  }

  /**
   * Constructor
   *
   * @param obj SubrackXCSModeInfo
   */
  public AsnSubrackXCSModeInfo(AsnSubrackXCSModeInfo obj) {
    // Takes obj's values via the inherited copy once the empty int list exists.
    copy(obj);
  }
}
