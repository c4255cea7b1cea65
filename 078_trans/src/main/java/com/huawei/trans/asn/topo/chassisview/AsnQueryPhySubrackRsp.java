/*
 * Reply to the physical subrack query, pairing a result code with a subrack list of the same type
 * the logical reply uses. Both are created on construction, so a fresh reply has an empty list.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.base.data.configuration.AsnSubrackInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Description：查询物理子架信息回复<QueryPhySubrackRsp>
 */
@NiClass public class AsnQueryPhySubrackRsp extends BaseFStruct {

  /**
   * Description：结果<result>
   */
  public AsnSingleReturn result = new AsnSingleReturn();

  /**
   * Description：物理子架信息链表<phySubrackInfoList>
   */
  public AsnSubrackInfoList phySubrackInfoList = new AsnSubrackInfoList();

  /**
  * Constructor without parameter
  */
  public AsnQueryPhySubrackRsp() {

  }

  /**
   * Constructor
   *
   * @param obj QueryPhySubrackRsp
   */
  public AsnQueryPhySubrackRsp(AsnQueryPhySubrackRsp obj) {
    // The inherited copy fills this reply from obj after the defaults are built.
    copy(obj);
  }
}
