package com.huawei.nglct.nemgr.f_interface.asnipvb;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Unicast-forwarding setting for one board: the routes to write (the fields the NE managers use).
 */
@NiClass
public class AsnSetUnicastReq extends BaseFStruct {
	/** 子网元编号 */
	public BigInteger neid;
	/** 槽位ID */
	public BigInteger slotid;
	/**
	 * The list starts empty, and neid and slotid are null until set.
	 */
	public AsnUnicastList routeList = new AsnUnicastList();

	public AsnSetUnicastReq() {
	}

	public AsnSetUnicastReq(AsnSetUnicastReq other) {
		copy(other);
	}
}
