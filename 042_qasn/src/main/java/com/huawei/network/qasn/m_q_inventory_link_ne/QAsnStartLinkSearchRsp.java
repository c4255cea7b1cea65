/*
 * Link search response holding a single-return result, the simple links found and the discrete
 * links found, each created empty with the instance.
 */
package com.huawei.network.qasn.m_q_inventory_link_ne;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * StartLinkSearchRsp message: the links found in the search area.
 */
@NiClass
public class QAsnStartLinkSearchRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();

	public QAsnSimpLinkStruList linkList = new QAsnSimpLinkStruList();

	public QAsnDiscreteLinkStruList discreteLinkList = new QAsnDiscreteLinkStruList();

	public QAsnStartLinkSearchRsp() {
	}

	/**
	 * Fills this instance from other through the inherited copy method.
	 */
	public QAsnStartLinkSearchRsp(QAsnStartLinkSearchRsp other) {
		copy(other);
	}
}
