/*
 * Pairs a subrack type with its list of default slot entries; the list starts empty and the type
 * starts null.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Description：子架默认槽道链表<SubrackDefaultCPs>
 */
@NiClass public class AsnSubrackDefaultCPs extends BaseFStruct {

  // 子架类型BigInteger
  public BigInteger subrackType;
  // 默认槽道信息链表AsnDefaultCpInfoList
  public AsnDefaultCpInfoList defaultCPs = new AsnDefaultCpInfoList();

  /**
  * Constructor without parameter
  */
  public AsnSubrackDefaultCPs() {

  }

  /**
   * Constructor
   *
   * @param obj SubrackDefaultCPs
   */
  public AsnSubrackDefaultCPs(AsnSubrackDefaultCPs obj) {
    // Copies from obj through the inherited copy after the defaults are built.
    copy(obj);
  }
}
