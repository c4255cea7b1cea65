/*
 * Response message carrying one list of integer return values, created non-null. The copy
 * constructor delegates to the inherited copy routine.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ASON通用配置响应
 */
@NiClass
public class QAsnAsonCfgCommonRsp extends BaseFStruct {
	public QAsnIntList asonCfgRetInfo = new QAsnIntList();

	public QAsnAsonCfgCommonRsp() {
	}

	public QAsnAsonCfgCommonRsp(QAsnAsonCfgCommonRsp other) {
		copy(other);
	}
}
