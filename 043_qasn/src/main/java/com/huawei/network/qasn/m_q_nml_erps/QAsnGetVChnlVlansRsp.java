/*
 * Response returning the overall result and per-ring VLAN entries, the same list type the
 * delete-VLAN request and response carry; both start as empty objects.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询ERPS虚拟通道VLAN响应：结果及各环的VLAN
 */
@NiClass
public class QAsnGetVChnlVlansRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnErpsVlansList erpsVlanInfo = new QAsnErpsVlansList();

	public QAsnGetVChnlVlansRsp() {
	}

	public QAsnGetVChnlVlansRsp(QAsnGetVChnlVlansRsp other) {
		copy(other);
	}
}
