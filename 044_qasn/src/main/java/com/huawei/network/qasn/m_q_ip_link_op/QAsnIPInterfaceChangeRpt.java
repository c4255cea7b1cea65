/*
 * Report message with one field, an IP interface list created empty; the copy constructor hands
 * the source to the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_link_op;

import com.huawei.network.qasn.m_q_ip_link_model.QAsnIpInterfaceList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * IP接口变化上报
 */
@NiClass
public class QAsnIPInterfaceChangeRpt extends BaseFStruct {
	public QAsnIpInterfaceList lstIpInterface = new QAsnIpInterfaceList();

	public QAsnIPInterfaceChangeRpt() {
	}

	public QAsnIPInterfaceChangeRpt(QAsnIPInterfaceChangeRpt other) {
		copy(other);
	}
}
