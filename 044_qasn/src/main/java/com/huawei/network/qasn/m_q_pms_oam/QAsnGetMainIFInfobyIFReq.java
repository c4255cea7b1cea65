/*
 * Request that carries the interfaces whose main interfaces are looked up, as one list that starts
 * empty rather than null.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按接口查询主接口信息请求
 */
@NiClass
public class QAsnGetMainIFInfobyIFReq extends BaseFStruct {
	public QAsnIFInfoList lstIFInfo = new QAsnIFInfoList();

	public QAsnGetMainIFInfobyIFReq() {
	}

	/**
	 * Fills this instance from other through the copy method inherited from BaseFStruct.
	 */
	public QAsnGetMainIFInfobyIFReq(QAsnGetMainIFInfobyIFReq other) {
		copy(other);
	}
}
