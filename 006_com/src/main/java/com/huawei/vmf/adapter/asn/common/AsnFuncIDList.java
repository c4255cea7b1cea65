/*
 * List of BigInteger values built on BaseFStructList, with the same element type as AsnIntList.
 * Only the type parameter and two constructors are declared here.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class AsnFuncIDList extends BaseFStructList<BigInteger> {
  //~ Static fields/initializers ---------------------------------------------

  private static final long serialVersionUID = -2791580173199905829L;

  //~ Constructors -----------------------------------------------------------

  public AsnFuncIDList() { }

  public AsnFuncIDList(AsnFuncIDList arg) {
	copy(arg);
  }
}
