/*
 * Typed list of device-and-feature entries built on BaseFStructList. It declares only a
 * serialVersionUID and two constructors; everything else is inherited.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnDevAndFeatureInfoList
    extends BaseFStructList<AsnDevAndFeatureInfo> {
  //~ Static fields/initializers ---------------------------------------------

  private static final long serialVersionUID = 1652962964740483529L;

  //~ Constructors -----------------------------------------------------------

  public AsnDevAndFeatureInfoList() { }

  /**
   * Delegates to the inherited copy(arg), which decides how deep the copy goes.
   */
  public AsnDevAndFeatureInfoList(AsnDevAndFeatureInfoList arg) {
	copy(arg);
  }
}
