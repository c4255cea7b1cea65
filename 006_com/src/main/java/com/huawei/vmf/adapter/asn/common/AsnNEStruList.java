/*
 * Typed list of network element entries built on BaseFStructList. Only a serialVersionUID and two
 * constructors are declared here; the rest is inherited.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnNEStruList extends BaseFStructList<AsnNEStru> {
  //~ Static fields/initializers ---------------------------------------------

  private static final long serialVersionUID = 630837833693507011L;

  //~ Constructors -----------------------------------------------------------

  public AsnNEStruList() { }

  public AsnNEStruList(AsnNEStruList arg) {
	copy(arg);
  }
}
