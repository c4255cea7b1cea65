/*
 * Response returning an overall result alongside the per-ring VLAN entries; each QAsnErpsVlans
 * entry also has its own optional result, separate from the top-level one here.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 删除ERPS虚拟通道VLAN响应：结果及各环的VLAN
 */
@NiClass
public class QAsnERPSDelVChnlVlansRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnErpsVlansList erpsVlanInfo = new QAsnErpsVlansList();

	public QAsnERPSDelVChnlVlansRsp() {
	}

	public QAsnERPSDelVChnlVlansRsp(QAsnERPSDelVChnlVlansRsp other) {
		copy(other);
	}
}
