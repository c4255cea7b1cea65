/*
 * Request for one network element's logical subracks, keyed by a user ID and an NE ID; both are
 * BigInteger and null until set.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Description：查询逻辑子架信息请求<QueryLogicSubrackReq>
 */
@NiClass public class AsnQueryLogicSubrackReq extends BaseFStruct {

  // 用户IDBigInteger
  public BigInteger userID;

  // 网元IDBigInteger
  public BigInteger neID;

  /**
   * 构造器
   */
  public AsnQueryLogicSubrackReq() {

  }

  /**
   * 拷贝构造器
   *
   * @param obj 查询逻辑子架信息请求
   */
  public AsnQueryLogicSubrackReq(AsnQueryLogicSubrackReq obj) {
    // Delegates to the inherited copy to take this request's values from obj.
    copy(obj);
  }
}
