/*
 * Pairs a subrack info record with a BigInteger state value. The record is allocated on
 * construction, while the state starts null.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.trans.asn.base.data.configuration.AsnSubrackInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Description：子架状态信息<SubrackStateInfo>
 */
@NiClass public class AsnSubrackStateInfo extends BaseFStruct {

  /**
   * Description：子架信息<subrackInfo>
   */
  public AsnSubrackInfo subrackInfo = new AsnSubrackInfo();

  // 子架状态BigInteger
  public BigInteger subrackState;

  /**
  * Constructor without parameter
  */
  public AsnSubrackStateInfo() {

  }

  /**
   * 拷贝构造器
   *
   * @param obj 子架状态信息
   */
  public AsnSubrackStateInfo(AsnSubrackStateInfo obj) {
    // Fills this object from obj through the inherited copy after the default record exists.
    copy(obj);
  }
}
