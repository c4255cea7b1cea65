/*
 * A response with an error code and an optional list of NE ids held as QAsnNEIDList.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class QAsnCheckPartitionRuleRsp extends BaseFStruct{
	public BigInteger errCode;
	
	/**
	 * Tagged 0 and left null until assigned, so readers must check it before iterating.
	 */
	@Optional(value=0,tagClass=2)
	public QAsnNEIDList disobeyNeList;

	public QAsnCheckPartitionRuleRsp() {
	}

	public QAsnCheckPartitionRuleRsp(final QAsnCheckPartitionRuleRsp arg) {
		this.copy(arg);
	}
}
