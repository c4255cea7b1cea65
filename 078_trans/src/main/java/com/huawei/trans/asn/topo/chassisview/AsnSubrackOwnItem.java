/*
 * Pairs a subrack type with its list of cross limit entries. The list is created empty on
 * construction, and the type starts null.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.trans.asn.base.data.configuration.AsnSubrackXClimitInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Description：设置子架最大宽窄类型产品<SubrackOwnItem>
 */
@NiClass public class AsnSubrackOwnItem extends BaseFStruct {

  // 子架类型BigInteger
  public BigInteger subrackType;

  // 子架交叉限制信息链表AsnSubrackXClimitInfoList
  public AsnSubrackXClimitInfoList xclimitList =
      new AsnSubrackXClimitInfoList();

  /**
  * Constructor without parameter
  */
  public AsnSubrackOwnItem() {

  }

  /**
   * 拷贝构造器
   *
   * @param obj 设置子架最大宽窄类型产品
   */
  public AsnSubrackOwnItem(AsnSubrackOwnItem obj) {
    // Takes obj's values via the inherited copy after the empty list already exists.
    copy(obj);
  }
}
