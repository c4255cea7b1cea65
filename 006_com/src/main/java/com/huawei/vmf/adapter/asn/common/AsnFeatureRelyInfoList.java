/*
 * Typed list of feature relationship entries built on BaseFStructList. Only a serialVersionUID and
 * two constructors are declared here; everything else comes from the base class.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnFeatureRelyInfoList
    extends BaseFStructList<AsnFeatureRelyInfo> {
  //~ Static fields/initializers ---------------------------------------------

  private static final long serialVersionUID = 2066766726553358071L;

  //~ Constructors -----------------------------------------------------------

  public AsnFeatureRelyInfoList() { }

  public AsnFeatureRelyInfoList(AsnFeatureRelyInfoList arg) {
	copy(arg);
  }
}
