/*
 * Answers a free-board query with a result, an int board flag and the list of free boards. That
 * list is a raw Vector whose serialize casts each element to QAsnCesBoardMap and throws
 * ClassCastException for any other type.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnCesBoardMapList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询CES空闲单板响应：结果、是否单板及空闲单板
 */
@NiClass
public class QAsnGetCesFreeBoardMapRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public int isBoard;
	public QAsnCesBoardMapList freeBoardList = new QAsnCesBoardMapList();

	public QAsnGetCesFreeBoardMapRsp() {
	}

	public QAsnGetCesFreeBoardMapRsp(QAsnGetCesFreeBoardMapRsp other) {
		copy(other);
	}
}
