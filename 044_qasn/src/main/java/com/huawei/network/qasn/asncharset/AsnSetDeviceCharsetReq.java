/*
 * Request message that carries a user ID and a list of per-device charset structures, declared as
 * a BaseFStruct under NiClass.
 */
package com.huawei.network.qasn.asncharset;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 设置网元字符集请求：用户及各网元要设置的字符集
 */
@NiClass
public class AsnSetDeviceCharsetReq extends BaseFStruct {
	public BigInteger userId;
	/**
	 * The list starts empty, so it is never null on a fresh request.
	 */
	public AsnDeviceCharsetStructList objList = new AsnDeviceCharsetStructList();

	public AsnSetDeviceCharsetReq() {
	}

	public AsnSetDeviceCharsetReq(AsnSetDeviceCharsetReq other) {
		// Fills this instance from other through the inherited copy.
		copy(other);
	}
}
