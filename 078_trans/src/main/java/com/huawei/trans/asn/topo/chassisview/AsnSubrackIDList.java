/*
 * List of subrack IDs held directly as BigInteger elements rather than wrapped in a struct type.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Description：子架ID列表<SubrackIDList>
 */
@NiClass public class AsnSubrackIDList extends BaseFStructList<BigInteger> {
  
  /**
   * Serialization version stamp; changing it breaks loading of earlier serialized lists.
   */
  private static final long serialVersionUID = 2067453768061011859L;

  /**
  * Constructor without parameter
  */
  public AsnSubrackIDList() {

  }

  /**
   * Constructor
   *
   * @param obj SubrackIDList
   */
  public AsnSubrackIDList(AsnSubrackIDList obj) {
    copy(obj);
  }
}
