/*
 * Response returning the overall result and the ring index list, using the same imported
 * QAsnERPSIndexList type as the request, so both sides of the exchange share one list type.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.nglct.nemgr.q_interface.erps.QAsnERPSIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 使能ERPS虚拟通道响应：结果及各环索引
 */
@NiClass
public class QAsnERPSEnableVChnlRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnERPSIndexList erpsKeyList = new QAsnERPSIndexList();

	public QAsnERPSEnableVChnlRsp() {
	}

	public QAsnERPSEnableVChnlRsp(QAsnERPSEnableVChnlRsp other) {
		copy(other);
	}
}
