/*
 * A request that carries a single user id, with the same shape as QAsnCheckPartitionRuleReq.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class QAsnQueryNEListReq extends BaseFStruct{
	public BigInteger userID;

	public QAsnQueryNEListReq() {
	}

	public QAsnQueryNEListReq(final QAsnQueryNEListReq arg) {
		this.copy(arg);
	}
}
