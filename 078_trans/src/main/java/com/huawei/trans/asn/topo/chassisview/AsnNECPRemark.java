/*
 * Carries one slot's remark: an int slot ID, the remark as raw bytes, and a nested list of subslot
 * remarks.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Description：槽道备注信息<NECPRemark>
 */
@NiClass public class AsnNECPRemark extends BaseFStruct {

  // 槽道IDint
  public int slotID;
  // 槽道备注String
  public byte[] cpRemark;

  /**
   * Description：槽道下子槽位备注字段<subslotRemarkList>
   */
  public AsnSubslotRemarkList subslotRemarkList = new AsnSubslotRemarkList();

  /**
  * Constructor without parameter
  */
  public AsnNECPRemark() {

  }

  /**
   * 拷贝构造器
   *
   * @param obj 槽道备注信息
   */
  public AsnNECPRemark(AsnNECPRemark obj) {
    // Field initializers run before this body, so the subslot list already exists, empty, when the
    // inherited copy fills this object from obj.
    copy(obj);
  }
}
