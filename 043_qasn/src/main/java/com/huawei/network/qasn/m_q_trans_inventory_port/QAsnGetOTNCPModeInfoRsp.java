/*
 * Response body with an error-info result and an OTN CP mode info list, both starting empty. The
 * copy constructor fills them from another response through the inherited copy.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetOTNCPModeInfoRsp message.
 */
@NiClass
public class QAsnGetOTNCPModeInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn errInfo = new QAsnErrInfoReturn();

	public QAsnOTNCPModeInfoList cpModeInfoList = new QAsnOTNCPModeInfoList();

	public QAsnGetOTNCPModeInfoRsp() {
	}

	public QAsnGetOTNCPModeInfoRsp(QAsnGetOTNCPModeInfoRsp other) {
		copy(other);
	}
}
