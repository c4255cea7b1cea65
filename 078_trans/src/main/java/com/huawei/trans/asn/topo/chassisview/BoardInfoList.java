/*
 * List of board entries held directly as BigInteger elements, not as struct types.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Description：单板信息链表<BoardInfoList>
 */
@NiClass public class BoardInfoList extends BaseFStructList<BigInteger> {
  /**
   * Serialization version stamp; changing it breaks loading of earlier serialized lists.
   */
  private static final long serialVersionUID = -5312576732550419799L;

  /**
  * Constructor without parameter
  */
  public BoardInfoList() {

  }

  /**
   * 拷贝构造器
   *
   * @param obj 单板信息链表
   */
  public BoardInfoList(BoardInfoList obj) {
    copy(obj);
  }
}
