/*
 * Request from userID for the names of the objects listed in objInfoList, a QAsnPortIndexList; the
 * list starts empty and userID at 0.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetObjNameReq message.
 */
@NiClass
public class QAsnGetObjNameReq extends BaseFStruct {
	public int userID;

	public QAsnPortIndexList objInfoList = new QAsnPortIndexList();

	public QAsnGetObjNameReq() {
	}

	public QAsnGetObjNameReq(QAsnGetObjNameReq other) {
		copy(other);
	}
}
