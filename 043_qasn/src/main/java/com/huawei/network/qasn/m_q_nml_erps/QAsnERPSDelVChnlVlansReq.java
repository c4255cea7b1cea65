/*
 * Request carrying, per ring, the ring index and VLAN list to delete; the field starts as an empty
 * list rather than null.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 删除ERPS虚拟通道VLAN请求
 */
@NiClass
public class QAsnERPSDelVChnlVlansReq extends BaseFStruct {
	public QAsnErpsVlansList erpsVlanInfo = new QAsnErpsVlansList();

	public QAsnERPSDelVChnlVlansReq() {
	}

	public QAsnERPSDelVChnlVlansReq(QAsnERPSDelVChnlVlansReq other) {
		copy(other);
	}
}
