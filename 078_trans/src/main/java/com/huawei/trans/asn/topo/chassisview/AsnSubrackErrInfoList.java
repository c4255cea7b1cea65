/*
 * List of per-subrack error records, each pairing a subrack ID with its own result code.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Description：子架错误信息链表<SubrackErrInfoList>
 */
@NiClass public class AsnSubrackErrInfoList
    extends BaseFStructList<AsnSubrackErrInfo> {
  /**
   * Serialization version stamp; keep it unchanged so previously serialized lists still load.
   */
  private static final long serialVersionUID = 8200766108467658266L;

  /**
  * Constructor without parameter
  */
  public AsnSubrackErrInfoList() {

  }

  /**
   * Constructor
   *
   * @param obj SubrackErrInfoList
   */
  public AsnSubrackErrInfoList(AsnSubrackErrInfoList obj) {
    copy(obj);
  }
}
