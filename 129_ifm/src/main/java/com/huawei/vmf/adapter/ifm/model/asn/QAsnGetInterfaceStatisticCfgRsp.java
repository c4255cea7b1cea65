/*
 * Pairs an error result with a list of QAsnInterfaceStatisticCfg entries answering a statistics
 * configuration query; both fields start as fresh objects rather than null.
 */
package com.huawei.vmf.adapter.ifm.model.asn;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnGetInterfaceStatisticCfgRsp extends BaseFStruct {

	//操作结果差错
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	//结果列表
	public QAsnInterfaceStatisticCfgList statisticInfoList = new QAsnInterfaceStatisticCfgList();

	public QAsnGetInterfaceStatisticCfgRsp() {
	}

	public QAsnGetInterfaceStatisticCfgRsp(QAsnGetInterfaceStatisticCfgRsp other){
		this.copy(other);
	}

}
