/*
 * Request to list all bridges (VE groups) of one network element, identified only by the int neID,
 * which is 0 until set.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按网元查询所有网桥（VE组）请求
 */
@NiClass
public class QAsnGetAllBridgesByNeIDReq extends BaseFStruct {
	public int neID;

	public QAsnGetAllBridgesByNeIDReq() {
	}

	public QAsnGetAllBridgesByNeIDReq(QAsnGetAllBridgesByNeIDReq other) {
		copy(other);
	}
}
