/*
 * A @NiClass request record that names a device by devType, devID and subType and carries its
 * states in a MapNodeStatus.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class MapIfFreshNodeStatReq extends BaseFStruct {
	public int devType;
	public int devID;
	public int subType;
	/**
	 * The status is created when the request is built, so on a new request every state field in it
	 * starts at -1.
	 */
	public MapNodeStatus nodeStatus = new MapNodeStatus();

	public MapIfFreshNodeStatReq() {
		// Do nothing.
	}

	public MapIfFreshNodeStatReq(MapIfFreshNodeStatReq copyMe) {
		copy(copyMe);
	}
}
