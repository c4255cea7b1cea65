/*
 * Holds an neID, a period list and a monitored-object list, all set on construction. It also has a
 * result marked @Optional(0) that stays null until assigned, and copying goes through the
 * inherited copy.
 */
package com.huawei.network.qasn.m_q_performance_pms;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 性能过滤条件：网元、周期列表、监视对象；失败列表中带失败原因
 */
@NiClass
public class QAsnPMFilter extends BaseFStruct {
	public int neID = -1;
	public QAsnPMFilterSeqOf periodList = new QAsnPMFilterSeqOf();
	public QAsnPMMonObjList monObj = new QAsnPMMonObjList();
	@Optional(0)
	public QAsnSingleReturn result;

	public QAsnPMFilter() {
	}

	public QAsnPMFilter(QAsnPMFilter other) {
		copy(other);
	}
}
