/*
 * Typed list of device sync status records built on BaseFStructList. Only a serialVersionUID and
 * two constructors are declared here; everything else is inherited.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnDevSyncInfoList extends BaseFStructList<AsnDevSyncInfo> {
  //~ Static fields/initializers ---------------------------------------------

  private static final long serialVersionUID = -4776958742014876250L;

  //~ Constructors -----------------------------------------------------------

  public AsnDevSyncInfoList() { }

  public AsnDevSyncInfoList(AsnDevSyncInfoList arg) {
	copy(arg);
  }
}
