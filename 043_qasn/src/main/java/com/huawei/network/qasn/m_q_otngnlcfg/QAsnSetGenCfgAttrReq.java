/*
 * Request carrying a list of general configuration attribute entries to set; the list starts empty
 * and the copy constructor fills it through the base copy.
 */
package com.huawei.network.qasn.m_q_otngnlcfg;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * SetGenCfgAttrReq message.
 */
@NiClass
public class QAsnSetGenCfgAttrReq extends BaseFStruct {
	public QAsnGenCfgAttrIndexList genCfgAttrList = new QAsnGenCfgAttrIndexList();

	public QAsnSetGenCfgAttrReq() {
	}

	public QAsnSetGenCfgAttrReq(QAsnSetGenCfgAttrReq other) {
		copy(other);
	}
}
