/*
 * Reply to the main interface query: an error part, then the main interface information list, both
 * created as empty objects so neither field starts as null.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import com.huawei.network.qasn.m_q_inventory_pms_rtp.QAsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按接口查询主接口信息响应：结果及主接口信息
 */
@NiClass
public class QAsnGetMainIFbyIFRsp extends BaseFStruct {
	public QAsnErrorResponse errMsg = new QAsnErrorResponse();
	public QAsnMainIFInfoList lstMainIfInfo = new QAsnMainIFInfoList();

	public QAsnGetMainIFbyIFRsp() {
	}

	/**
	 * Takes its field values from other through the inherited copy.
	 */
	public QAsnGetMainIFbyIFRsp(QAsnGetMainIFbyIFRsp other) {
		copy(other);
	}
}
