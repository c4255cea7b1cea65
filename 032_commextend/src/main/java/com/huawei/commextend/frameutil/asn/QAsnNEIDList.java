/*
 * A list of BigInteger NE ids, used as the type of QAsnCheckPartitionRuleRsp's optional
 * disobeyNeList field.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class QAsnNEIDList extends BaseFStructList<BigInteger>{

	private static final long serialVersionUID = -5427950034708020268L;

	public QAsnNEIDList() {
	}

	public QAsnNEIDList(final QAsnNEIDList arg) {
		this.copy(arg);
	}
}
