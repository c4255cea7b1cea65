/*
 * Typed list of device name, IP and ID entries built on BaseFStructList. Only a serialVersionUID
 * and two constructors are declared here; the rest is inherited.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnDeviceInfoList extends BaseFStructList<AsnDeviceInfo> {
  //~ Static fields/initializers ---------------------------------------------

  private static final long serialVersionUID = 1L;

  //~ Constructors -----------------------------------------------------------

  public AsnDeviceInfoList() { }

  public AsnDeviceInfoList(AsnDeviceInfoList arg) {
	copy(arg);
  }
}
