/*
 * Typed list of IP device entries built on BaseFStructList. It declares only a serialVersionUID
 * and two constructors; everything else is inherited.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnIPDeviceInfoList extends BaseFStructList<AsnIPDeviceInfo> {
  //~ Static fields/initializers ---------------------------------------------

  private static final long serialVersionUID = -4096832442264904626L;

  //~ Constructors -----------------------------------------------------------

  public AsnIPDeviceInfoList() { }

  public AsnIPDeviceInfoList(AsnIPDeviceInfoList arg) {
	copy(arg);
  }
  
}
