/*
 * Response message pairing an error/result record with a list of domain type ids; both start as
 * empty objects, and the second constructor populates this instance from another through the
 * inherited copy.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * QryDevDomainRsp message.
 */
@NiClass
public class QAsnQryDevDomainRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnIntList domainTypeIDList = new QAsnIntList();

	public QAsnQryDevDomainRsp() {
	}

	public QAsnQryDevDomainRsp(QAsnQryDevDomainRsp other) {
		copy(other);
	}
}
