/*
 * Asks for the interface statistics configuration of the ports in portIndexList, with
 * operationType choosing the scope: 0 local, 1 global, 2 both; left unset it is 0, local.
 */
package com.huawei.vmf.adapter.ifm.model.asn;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnGetInterfaceStatisticCfgReq extends BaseFStruct {
	
	//端口列表
	public QAsnUniResIDList portIndexList = new QAsnUniResIDList();
	//操作范围
	public int operationType;	//  0 = local , 1 = global, 2 = local and global

	public QAsnGetInterfaceStatisticCfgReq() {
	}

	public QAsnGetInterfaceStatisticCfgReq(QAsnGetInterfaceStatisticCfgReq other){
		this.copy(other);
	}

}
