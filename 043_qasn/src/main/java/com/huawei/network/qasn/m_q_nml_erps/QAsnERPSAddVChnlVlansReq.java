/*
 * Request that carries one ERPS VLAN list in the field erpsVlanInfo, created empty. The copy
 * constructor fills this request from another through the inherited copy.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 增加ERPS虚拟通道VLAN请求
 */
@NiClass
public class QAsnERPSAddVChnlVlansReq extends BaseFStruct {
	public QAsnErpsVlansList erpsVlanInfo = new QAsnErpsVlansList();

	public QAsnERPSAddVChnlVlansReq() {
	}

	public QAsnERPSAddVChnlVlansReq(QAsnERPSAddVChnlVlansReq other) {
		copy(other);
	}
}
