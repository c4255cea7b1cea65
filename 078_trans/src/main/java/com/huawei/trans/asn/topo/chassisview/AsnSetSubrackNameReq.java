/*
 * Request to change a subrack's information, carrying a user ID, an NE ID and the new subrack
 * info. The info record is allocated on construction; the two IDs start null.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.trans.asn.base.data.configuration.AsnSubrackInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Description：修改子架信息请求<SetSubrackNameReq>
 */
@NiClass public class AsnSetSubrackNameReq extends BaseFStruct {

  // 用户IDBigInteger
  public BigInteger userID;
  // 网元IDBigInteger
  public BigInteger neID;
  /**
   * Description：子架信息<subrackInfo>
   */
  public AsnSubrackInfo subrackInfo = new AsnSubrackInfo();

  /**
  * Constructor without parameter
  */
  public AsnSetSubrackNameReq() {

  }

  /**
   * Constructor
   *
   * @param obj SetSubrackNameReq
   */
  public AsnSetSubrackNameReq(AsnSetSubrackNameReq obj) {
    // Fills this request from obj using the inherited copy.
    copy(obj);
  }
}
