/*
 * Response pairing a QAsnErrInfoReturn result with the configurations found, held in the nested
 * CardCfgInfoList of QAsnCardCfgInfo; both members are created at construction.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetAllCardCfgInfoRsp message.
 */
@NiClass
public class QAsnGetAllCardCfgInfoRsp extends BaseFStruct {
	/** SEQUENCE OF QAsnCardCfgInfo */
	public static class CardCfgInfoList extends BaseFStructList<QAsnCardCfgInfo> {
		/**
		 * Pins the Java serialization version of this list type.
		 */
		private static final long serialVersionUID = 1L;
	}

	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public CardCfgInfoList cardCfgInfoList = new CardCfgInfoList();

	public QAsnGetAllCardCfgInfoRsp() {
	}

	public QAsnGetAllCardCfgInfoRsp(QAsnGetAllCardCfgInfoRsp other) {
		copy(other);
	}
}
