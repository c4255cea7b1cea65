/*
 * Holds a list of QAsnTransPMResultSet entries whose list type is declared as a nested
 * BaseFStructList subclass. The field starts empty, and the copy constructor relies on the
 * inherited copy method.
 */
package com.huawei.network.qasn.m_q_performance_pms;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询传送当前性能响应：两次采样结果
 */
@NiClass
public class QAsnGetTransCurPMRsp extends BaseFStruct {
	/** SEQUENCE OF QAsnTransPMResultSet */
	public static class ResultSetList extends BaseFStructList<QAsnTransPMResultSet> {
		private static final long serialVersionUID = 1L;
	}

	public ResultSetList pmResultSetList = new ResultSetList();

	public QAsnGetTransCurPMRsp() {
	}

	public QAsnGetTransCurPMRsp(QAsnGetTransCurPMRsp other) {
		copy(other);
	}
}
