/*
 * Change report carrying the changed shelves as a shelf info list from the shelf package; the list
 * starts empty and the copy constructor uses the inherited copy.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_inventory_shelf.QAsnShelfInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 机框信息变更上报：变更的机框信息列表
 */
@NiClass
public class QAsnShelfChgRpt extends BaseFStruct {
	public QAsnShelfInfoList shelfInfoList = new QAsnShelfInfoList();

	public QAsnShelfChgRpt() {
	}

	public QAsnShelfChgRpt(QAsnShelfChgRpt other) {
		copy(other);
	}
}
