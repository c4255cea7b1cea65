/*
 * Attributes of one resource reported to performance management: its unique ID and its name.
 */
package com.huawei.network.qasn.q_pms_base;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 资源属性：资源标识及资源名称（上报性能管理的资源变更）
 */
@NiClass
public class QAsnResAttr extends BaseFStruct {
	public QAsnUniResID resID = new QAsnUniResID();
	/**
	 * Starts null, unlike the ID, which is created empty.
	 */
	public byte[] resName;

	public QAsnResAttr() {
	}

	public QAsnResAttr(QAsnResAttr other) {
		copy(other);
	}
}
