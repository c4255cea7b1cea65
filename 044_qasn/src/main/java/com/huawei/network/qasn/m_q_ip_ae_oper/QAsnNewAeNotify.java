/*
 * Message carrying a QAsnAECreateInfoList, which starts empty; the copy constructor fills a new
 * instance from another through the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_ae_oper;

import com.huawei.network.qasn.m_q_ip_ae_model.QAsnAECreateInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * NewAeNotify message.
 */
@NiClass
public class QAsnNewAeNotify extends BaseFStruct {
	public QAsnAECreateInfoList lstCreateAEInfo = new QAsnAECreateInfoList();

	public QAsnNewAeNotify() {
	}

	public QAsnNewAeNotify(QAsnNewAeNotify other) {
		copy(other);
	}
}
