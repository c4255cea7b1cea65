/*
 * List of subslot remarks; a slot remark holds one of these as its nested list.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Description：槽道下子槽位备注字段<subslotRemarkList>
 */
@NiClass public class AsnSubslotRemarkList
    extends BaseFStructList<AsnSubslotRemark> {
  /**
   * Serialization version stamp; keep it fixed so serialized lists still load.
   */
  private static final long serialVersionUID = 8846482418058669674L;

  /**
  * Constructor without parameter
  */
  public AsnSubslotRemarkList() {

  }

  /**
   * Description：拷贝构造器<>
   *
   * @param obj 子槽位备注字段链表
   */
  public AsnSubslotRemarkList(AsnSubslotRemarkList obj) {
    copy(obj);
  }
}
