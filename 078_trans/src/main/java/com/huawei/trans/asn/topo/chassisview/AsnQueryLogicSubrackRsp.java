/*
 * Reply to the logical subrack query, pairing a result code with a list of subrack entries. Both
 * are created on construction, so a fresh reply holds an empty list, not null.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.base.data.configuration.AsnSubrackInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Description：查询逻辑子架信息回复<QueryLogicSubrackRsp>
 */
@NiClass public class AsnQueryLogicSubrackRsp extends BaseFStruct {

  /**
   * Description：错误码<result>
   */
  public AsnSingleReturn result = new AsnSingleReturn();

  /**
   * Description：逻辑子架信息链表<logicSubrackInfoList>
   */
  public AsnSubrackInfoList logicSubrackInfoList = new AsnSubrackInfoList();

  /**
  * Constructor without parameter
  */
  public AsnQueryLogicSubrackRsp() {

  }

  /**
   * Constructor
   *
   * @param obj QueryLogicSubrackRsp
   */
  public AsnQueryLogicSubrackRsp(AsnQueryLogicSubrackRsp obj) {
    // The inherited copy fills this reply from obj after both default objects already exist.
    copy(obj);
  }
}
