/*
 * Response pairing errorInfo with the names found, held in the nested ObjNameList of QAsnObjName;
 * both members are created at construction.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetObjNameRsp message.
 */
@NiClass
public class QAsnGetObjNameRsp extends BaseFStruct {
	/** SEQUENCE OF QAsnObjName */
	public static class ObjNameList extends BaseFStructList<QAsnObjName> {
		/**
		 * Pins the Java serialization version of this list type.
		 */
		private static final long serialVersionUID = 1L;
	}

	public QAsnErrInfoReturn errorInfo = new QAsnErrInfoReturn();

	public ObjNameList objNameList = new ObjNameList();

	public QAsnGetObjNameRsp() {
	}

	public QAsnGetObjNameRsp(QAsnGetObjNameRsp other) {
		copy(other);
	}
}
