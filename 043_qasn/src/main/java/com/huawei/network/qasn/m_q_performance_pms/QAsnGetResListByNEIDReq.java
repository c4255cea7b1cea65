/*
 * Holds an neID, -1 until set, and a list of resource types declared as a nested BaseFStructList
 * subclass of QAsnResType. Both fields start initialised, and copying goes through the inherited
 * copy method.
 */
package com.huawei.network.qasn.m_q_performance_pms;

import com.huawei.network.qasn.q_inventory_pms_base.QAsnResType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按网元查询性能资源请求
 */
@NiClass
public class QAsnGetResListByNEIDReq extends BaseFStruct {
	/** SEQUENCE OF QAsnResType */
	public static class ResTypeList extends BaseFStructList<QAsnResType> {
		private static final long serialVersionUID = 1L;
	}

	public int neID = -1;
	public ResTypeList restypelist = new ResTypeList();

	public QAsnGetResListByNEIDReq() {
	}

	public QAsnGetResListByNEIDReq(QAsnGetResListByNEIDReq other) {
		copy(other);
	}
}
