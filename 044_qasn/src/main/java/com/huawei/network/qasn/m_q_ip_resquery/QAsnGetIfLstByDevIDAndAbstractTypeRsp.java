/*
 * Reply to an interface query by device and abstract type, holding the interface resource list; it
 * starts empty and the copy constructor uses the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_resquery;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按设备和抽象类型查询接口响应
 */
@NiClass
public class QAsnGetIfLstByDevIDAndAbstractTypeRsp extends BaseFStruct {
	public QAsnQueryResIfLst lstResIf = new QAsnQueryResIfLst();

	public QAsnGetIfLstByDevIDAndAbstractTypeRsp() {
	}

	public QAsnGetIfLstByDevIDAndAbstractTypeRsp(QAsnGetIfLstByDevIDAndAbstractTypeRsp other) {
		copy(other);
	}
}
