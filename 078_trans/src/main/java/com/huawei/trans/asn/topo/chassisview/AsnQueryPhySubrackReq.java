/*
 * Request for one network element's physical subracks, keyed by a user ID and an NE ID; both are
 * BigInteger and null until set.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Description：查询物理子架信息请求<QueryPhySubrackReq>
 */
@NiClass public class AsnQueryPhySubrackReq extends BaseFStruct {

  // 用户IDBigInteger
  public BigInteger userID;

  // 网元IDBigInteger
  public BigInteger neID;

  /**
   * 构造器
   */
  public AsnQueryPhySubrackReq() {

  }

  /**
   * 拷贝构造器
   *
   * @param obj 查询请求信息
   */
  public AsnQueryPhySubrackReq(AsnQueryPhySubrackReq obj) {
    // Delegates to the inherited copy to take this request's values from obj.
    copy(obj);
  }
}
