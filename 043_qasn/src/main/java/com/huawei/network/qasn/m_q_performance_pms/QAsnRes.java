/*
 * Describes one performance resource by NE id, main and sub type, id, name and a further
 * byte-string name. It can carry an optional extended attribute list.
 */
package com.huawei.network.qasn.m_q_performance_pms;

import com.huawei.network.qasn.q_pms_base.QAsnExtParamList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 性能资源：网元、主子类型、资源标识与名称及扩展属性
 */
@NiClass
public class QAsnRes extends BaseFStruct {
	public int neID = -1;
	public int resMainType = -1;
	public int resSubType = -1;
	public byte[] resID = new byte[0];
	public byte[] resName = new byte[0];
	public byte[] tdtName = new byte[0];
	/**
	 * The only field with the Optional mark and the only one with no initializer, so it is null
	 * until someone assigns it.
	 */
	@Optional(0)
	public QAsnExtParamList resExtAttrList;

	public QAsnRes() {
	}

	public QAsnRes(QAsnRes other) {
		copy(other);
	}
}
