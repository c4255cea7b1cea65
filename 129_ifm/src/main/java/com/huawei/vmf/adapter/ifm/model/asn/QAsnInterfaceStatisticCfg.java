/*
 * Describes one port's statistics configuration: its resource ID, operation result and VLAN ID,
 * plus three optional fields tagged 0, 1 and 2, each with tag class 2.
 */
package com.huawei.vmf.adapter.ifm.model.asn;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * poOperMask starts at -1 rather than the int default 0, while vlanID and the two optional list
 * fields start as null.
 */
@NiClass
public class QAsnInterfaceStatisticCfg extends BaseFStruct {

	//资源ID
	public QAsnUniResID portIndex = new QAsnUniResID();
	//操作结果
	public QAsnSingleReturn operResult = new QAsnSingleReturn();
	//VLANID
	public byte[] vlanID;
	//POS QinQ VLAN ID 列表
	@Optional(value = 0, tagClass = 2)
	public QAsnStrList polstQinQVlanID;
	//Port Index 列表扩展对象
	@Optional(value = 1, tagClass = 2)
	public QAsnNVSList poExAttrList;
	//可选元素映射表  空格分隔
	@Optional(value = 2, tagClass = 2)
	public int poOperMask = -1;

	public QAsnInterfaceStatisticCfg() {
	}

	public QAsnInterfaceStatisticCfg(QAsnInterfaceStatisticCfg other){
		this.copy(other);
	}

}
