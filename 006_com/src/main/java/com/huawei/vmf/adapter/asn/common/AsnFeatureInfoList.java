/*
 * Typed list of feature entries built on BaseFStructList. It is used by AsnDevAndFeatureInfo and
 * AsnFeatureRelyInfo, and everything beyond the two constructors is inherited.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnFeatureInfoList extends BaseFStructList<AsnFeatureInfo> {
  //~ Static fields/initializers ---------------------------------------------

  private static final long serialVersionUID = 138377441142851427L;

  //~ Constructors -----------------------------------------------------------

  public AsnFeatureInfoList() { }

  public AsnFeatureInfoList(AsnFeatureInfoList arg) {
	copy(arg);
  }
}
