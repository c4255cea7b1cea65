/*
 * Request carrying a single command ID as a BigInteger, which starts null. AsnGetLevelByCmdIDRsp
 * holds a cmdID field of the same kind.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetLevelByCmdIDReq extends BaseFStruct {
	public AsnGetLevelByCmdIDReq() {
	}

	public AsnGetLevelByCmdIDReq(AsnGetLevelByCmdIDReq arg) {
		copy(arg);
	}

	/** 操作命令id */

	public BigInteger cmdID;
}
