/*
 * List of subrack type entries, each with its own cross limit list; it adds only typed
 * construction and copying.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Description：设置子架最大宽窄类型产品<SubrackOwnItemList>
 */
@NiClass public class AsnSubrackOwnItemList
    extends BaseFStructList<AsnSubrackOwnItem> {
  
  /**
   * Serialization version stamp; keep it fixed so stored lists still load.
   */
  private static final long serialVersionUID = 1417182227271104971L;

  /**
  * Constructor without parameter
  */
  public AsnSubrackOwnItemList() {

  }

  /**
   * Constructor
   *
   * @param obj SubrackOwnItemList
   */
  public AsnSubrackOwnItemList(AsnSubrackOwnItemList obj) {
    copy(obj);
  }
}
