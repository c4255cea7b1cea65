/*
 * Response holding a result value, the command ID, a level ID and a modify flag, all BigInteger
 * and null until set. The flag is a number, not a boolean.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetLevelByCmdIDRsp extends BaseFStruct {
	public AsnGetLevelByCmdIDRsp() {
	}

	public AsnGetLevelByCmdIDRsp(AsnGetLevelByCmdIDRsp arg) {
		copy(arg);
	}

	/** 获取结果 */

	public BigInteger result;

	/** cmdId */

	public BigInteger cmdID;

	/** levelId */

	public BigInteger levelID;

	/** 是否关联修改 */

	public BigInteger ismodify;
}
