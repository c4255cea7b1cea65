/*
 * Typed list of error entries built on BaseFStructList. Only a serialVersionUID and two
 * constructors are declared here; everything else is inherited.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnErrInfoList extends BaseFStructList<AsnErrInfo> {
  //~ Static fields/initializers ---------------------------------------------

  private static final long serialVersionUID = 1L;

  //~ Constructors -----------------------------------------------------------

  public AsnErrInfoList() { }

  public AsnErrInfoList(AsnErrInfoList arg) {
	copy(arg);
  }
}
