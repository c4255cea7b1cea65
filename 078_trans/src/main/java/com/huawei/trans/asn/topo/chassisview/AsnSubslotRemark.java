/*
 * One subslot's remark: an int subslot ID that defaults to 0, and the remark as raw bytes, null
 * until set.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Description：槽道下子槽位备注信息<subslotRemark>
 */
@NiClass public class AsnSubslotRemark extends BaseFStruct {

  // 子槽位IDint
  public int subslotID;
  // 子槽位备注String
  public byte[] subslotRemark;

  /**
  * Constructor without parameter
  */
  public AsnSubslotRemark() {

  }

  /**
   * Description：拷贝构造器<>
   *
   * @param obj 子槽位备注信息
   */
  public AsnSubslotRemark(AsnSubslotRemark obj) {
    // Fills this remark from obj via the inherited copy.
    copy(obj);
  }
}
