/*
 * Reply to the subrack change request, holding only a result code object that exists from
 * construction onward.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Description：修改子架信息回复<SetSubrackNameRsp>
 */
@NiClass public class AsnSetSubrackNameRsp extends BaseFStruct {

  /**
   * Description：结果信息<result>
   */
  public AsnSingleReturn result = new AsnSingleReturn();

  /**
  * Constructor without parameter
  */
  public AsnSetSubrackNameRsp() {

  }

  /**
   * 拷贝构造器
   *
   * @param obj 修改结果
   */
  public AsnSetSubrackNameRsp(AsnSetSubrackNameRsp obj) {
    // The inherited copy takes the result from obj after the default object is built.
    copy(obj);
  }

}
