/*
 * Request message holding a list of domain type ids, created empty so it is not null on a new
 * instance; the copy constructor delegates to the inherited copy.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * QryDevDomainReq message.
 */
@NiClass
public class QAsnQryDevDomainReq extends BaseFStruct {
	public QAsnIntList domainTypeIDList = new QAsnIntList();

	public QAsnQryDevDomainReq() {
	}

	public QAsnQryDevDomainReq(QAsnQryDevDomainReq other) {
		copy(other);
	}
}
