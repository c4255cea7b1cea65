/*
 * Request, tagged with the caller's userID, for the card configuration of each CP index in
 * cpIndexList; the list starts empty and userID at 0.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetAllCardCfgInfoReq message.
 */
@NiClass
public class QAsnGetAllCardCfgInfoReq extends BaseFStruct {
	public int userID;

	public QAsnCPIndexList cpIndexList = new QAsnCPIndexList();

	public QAsnGetAllCardCfgInfoReq() {
	}

	public QAsnGetAllCardCfgInfoReq(QAsnGetAllCardCfgInfoReq other) {
		copy(other);
	}
}
