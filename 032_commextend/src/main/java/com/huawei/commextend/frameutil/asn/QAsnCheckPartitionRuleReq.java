/*
 * A request that carries a single user id as a BigInteger.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class QAsnCheckPartitionRuleReq extends BaseFStruct{
	public BigInteger userID;

	public QAsnCheckPartitionRuleReq() {
	}

	/**
	 * Fields are filled from arg by the inherited copy method.
	 */
	public QAsnCheckPartitionRuleReq(final QAsnCheckPartitionRuleReq arg) {
		this.copy(arg);
	}
}
