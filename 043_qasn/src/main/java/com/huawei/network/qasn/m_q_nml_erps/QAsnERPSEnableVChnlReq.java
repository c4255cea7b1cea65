/*
 * Request naming the rings to act on by an index list imported from the separate q_interface
 * package, not from this package; the list starts empty.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.nglct.nemgr.q_interface.erps.QAsnERPSIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 使能ERPS虚拟通道请求
 */
@NiClass
public class QAsnERPSEnableVChnlReq extends BaseFStruct {
	public QAsnERPSIndexList erpsKeyList = new QAsnERPSIndexList();

	public QAsnERPSEnableVChnlReq() {
	}

	public QAsnERPSEnableVChnlReq(QAsnERPSEnableVChnlReq other) {
		copy(other);
	}
}
