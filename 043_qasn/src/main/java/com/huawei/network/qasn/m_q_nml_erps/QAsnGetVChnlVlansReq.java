/*
 * Request naming rings by the imported index list; the matching response returns per-ring
 * QAsnErpsVlans entries, each keyed by a QAsnERPSIndex.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.nglct.nemgr.q_interface.erps.QAsnERPSIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询ERPS虚拟通道VLAN请求
 */
@NiClass
public class QAsnGetVChnlVlansReq extends BaseFStruct {
	public QAsnERPSIndexList erpsKeyList = new QAsnERPSIndexList();

	public QAsnGetVChnlVlansReq() {
	}

	public QAsnGetVChnlVlansReq(QAsnGetVChnlVlansReq other) {
		copy(other);
	}
}
