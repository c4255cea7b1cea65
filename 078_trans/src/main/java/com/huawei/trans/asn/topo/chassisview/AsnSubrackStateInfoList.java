/*
 * List of subrack state entries, each pairing a subrack info record with its state.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Description：子架状态信息链表<SubrackStateInfoList>
 */
@NiClass public class AsnSubrackStateInfoList
    extends BaseFStructList<AsnSubrackStateInfo> {
  /**
   * Serialization version stamp; changing it stops older serialized lists from loading.
   */
  private static final long serialVersionUID = 284597641684200865L;

  /**
  * Constructor without parameter
  */
  public AsnSubrackStateInfoList() {

  }

  /**
   * 拷贝构造器
   *
   * @param obj 子架状态信息链表
   */
  public AsnSubrackStateInfoList(AsnSubrackStateInfoList obj) {
    copy(obj);
  }
}
