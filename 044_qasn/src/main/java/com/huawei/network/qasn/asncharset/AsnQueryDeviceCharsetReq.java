/*
 * Request message for querying NE character sets. All three BigInteger fields start null until
 * they are assigned, and the NE ID list is the only member created up front. The copy constructor
 * delegates to the inherited copy.
 */
package com.huawei.network.qasn.asncharset;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 查询网元字符集请求：用户、进度条任务号、是否从网元读取（1 从网元，0 从网管），网元ID列表
 */
@NiClass
public class AsnQueryDeviceCharsetReq extends BaseFStruct {
	public BigInteger userId;
	public BigInteger missionID;
	public BigInteger isSynDeviceData;
	public AsnNEIDList objList = new AsnNEIDList();

	public AsnQueryDeviceCharsetReq() {
	}

	public AsnQueryDeviceCharsetReq(AsnQueryDeviceCharsetReq other) {
		copy(other);
	}
}
