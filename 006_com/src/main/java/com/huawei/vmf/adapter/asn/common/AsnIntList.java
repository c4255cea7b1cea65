/*
 * List of BigInteger values built on BaseFStructList, used for example as neIDList in
 * AsnCommonQueryReq. Unlike AsnBoardStruList, it holds objects rather than primitive ints.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class AsnIntList extends BaseFStructList<BigInteger> {
  //~ Static fields/initializers ---------------------------------------------

  private static final long serialVersionUID = 1L;

  //~ Constructors -----------------------------------------------------------

  public AsnIntList() { }

  public AsnIntList(AsnIntList arg) {
	copy(arg);
  }
}
