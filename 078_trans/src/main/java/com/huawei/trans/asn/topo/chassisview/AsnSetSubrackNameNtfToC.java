/*
 * Notification reporting a renamed subrack. It carries the NE ID as a BigInteger, which starts
 * null, and a subrack info record that is created empty on construction.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.trans.asn.base.data.configuration.AsnSubrackInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Description：上报子架改名<SetSubrackNameNtfToC>
 */
@NiClass public class AsnSetSubrackNameNtfToC extends BaseFStruct {

  // 网元IDBigInteger
  public BigInteger neID;
  /**
   * Description：子架信息<subrackInfo>
   */
  public AsnSubrackInfo subrackInfo = new AsnSubrackInfo();

  /**
  * Constructor without parameter
  */
  public AsnSetSubrackNameNtfToC() {

  }

  /**
   * Constructor
   *
   * @param obj SetSubrackNameNtfToC
   */
  public AsnSetSubrackNameNtfToC(AsnSetSubrackNameNtfToC obj) {
    // Takes obj's values through the inherited copy once the default record exists.
    copy(obj);
  }
}
