/*
 * A list whose elements are port tip entries; it adds no behaviour beyond typed construction and
 * copying.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Description：DWDM窗口提示下拉信息链表<PortTipInfoList>
 */
@NiClass public class AsnPortTipInfoList extends BaseFStructList<AsnPortTipInfo> {
  /**
   * Fixed serialization version; changing it makes lists serialized with the old value fail to
   * load.
   */
  private static final long serialVersionUID = -5991376242574521067L;

  /**
  * Constructor without parameter
  */
  public AsnPortTipInfoList() {

  }

  /**
   * Description：构造器
   *
   * @param obj 窗口提示下拉信息链表
   */
  public AsnPortTipInfoList(AsnPortTipInfoList obj) {
    copy(obj);
  }
}
