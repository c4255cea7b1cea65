/*
 * Request message pairing a list of NE IDs with a list of integer configuration values. Both lists
 * start as non-null instances, and the copy constructor delegates to the inherited copy.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ASON通用配置请求
 */
@NiClass
public class QAsnAsonCfgCommonReq extends BaseFStruct {
	public QAsnNEIDList neIDList = new QAsnNEIDList();
	public QAsnIntList asonCfgInfo = new QAsnIntList();

	public QAsnAsonCfgCommonReq() {
	}

	public QAsnAsonCfgCommonReq(QAsnAsonCfgCommonReq other) {
		copy(other);
	}
}
