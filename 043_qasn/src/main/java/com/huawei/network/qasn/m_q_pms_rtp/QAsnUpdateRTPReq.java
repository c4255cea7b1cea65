/*
 * The update request for real-time performance. It carries a session id, the list of resources to
 * collect and a list of extended parameters.
 */
package com.huawei.network.qasn.m_q_pms_rtp;

import com.huawei.network.qasn.q_pms_base.QAsnExtParamList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 更新实时性能请求
 */
@NiClass
public class QAsnUpdateRTPReq extends BaseFStruct {
	/**
	 * Starts at -1 until it is set.
	 */
	public int sessionID = -1;
	/**
	 * Both lists start empty and never start null.
	 */
	public QAsnCollectionResIndiList oAsnResIndiInfo = new QAsnCollectionResIndiList();
	public QAsnExtParamList extAttrList = new QAsnExtParamList();

	public QAsnUpdateRTPReq() {
	}

	public QAsnUpdateRTPReq(QAsnUpdateRTPReq other) {
		copy(other);
	}
}
