package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetAllCardCfgInfoReq message.
 */
@NiClass
public class QAsnGetAllCardCfgInfoReq extends BaseFStruct {
	/** SEQUENCE OF QAsnCPIndex */
	public static class CPIndexList extends BaseFStructList<QAsnCPIndex> {
		private static final long serialVersionUID = 1L;
	}

	public int userID;

	public CPIndexList cpIndexList = new CPIndexList();

	public QAsnGetAllCardCfgInfoReq() {
	}

	public QAsnGetAllCardCfgInfoReq(QAsnGetAllCardCfgInfoReq other) {
		copy(other);
	}
}
