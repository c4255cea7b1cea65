/*
 * A @NiClass record holding nine optional int state fields, each marked under tag class 2 with its
 * own value from 0 through 8.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class MapNodeStatus extends BaseFStruct {
	/**
	 * Each field defaults to -1 rather than 0, so a new instance holds -1 in every state until one
	 * is set.
	 */
	@Optional(value = 0, tagClass = 2)
	public int gwType = -1;
	@Optional(value = 1, tagClass = 2)
	public int configState = -1;
	@Optional(value = 2, tagClass = 2)
	public int preconfigState = -1;
	@Optional(value = 3, tagClass = 2)
	public int commuState = -1;
	@Optional(value = 4, tagClass = 2)
	public int loginState = -1;
	/**
	 * reserved0 to reserved3 take values 5 through 8 and default to -1, the same as the named
	 * states above them.
	 */
	@Optional(value = 5, tagClass = 2)
	public int reserved0 = -1;
	@Optional(value = 6, tagClass = 2)
	public int reserved1 = -1;
	@Optional(value = 7, tagClass = 2)
	public int reserved2 = -1;
	@Optional(value = 8, tagClass = 2)
	public int reserved3 = -1;

	public MapNodeStatus() {
		// Do nothing.
	}

	public MapNodeStatus(MapNodeStatus copyMe) {
		copy(copyMe);
	}
}
