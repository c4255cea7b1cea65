/*
 * List of per-subrack-type cross mode entries, adding only typed construction and copying.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Description：查询所支持的X盘交叉模式的子架信息链表<SubrackXCSModeInfoList>
 */
@NiClass public class AsnSubrackXCSModeInfoList
    extends BaseFStructList<AsnSubrackXCSModeInfo> {

  /**
   * Serialization version stamp; changing it breaks loading of lists that were serialized with the
   * old value.
   */
  private static final long serialVersionUID = -7425633033883736497L;

  /**
  * Constructor without parameter
  */
  public AsnSubrackXCSModeInfoList() {

  }

  /**
   * 拷贝构造器
   *
   * @param obj 子架交叉模式信息链表
   */
  public AsnSubrackXCSModeInfoList(AsnSubrackXCSModeInfoList obj) {
    copy(obj);
  }
}
