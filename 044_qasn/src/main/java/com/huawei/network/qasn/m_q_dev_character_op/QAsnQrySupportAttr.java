/*
 * Carries one query entry: an integer type ID, an NE version as raw bytes, and a nested list of
 * integer function IDs. Every field except the int starts non-null, and the copy constructor
 * delegates to the base class's copy.
 */
package com.huawei.network.qasn.m_q_dev_character_op;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * QrySupportAttr message.
 */
@NiClass
public class QAsnQrySupportAttr extends BaseFStruct {
	/** SEQUENCE OF Integer */
	public static class FuncIDList extends BaseFStructList<Integer> {
		/**
		 * Needed because the nested list type is serializable, which keeps its serialized form
		 * stable.
		 */
		private static final long serialVersionUID = 1L;
	}

	public int typeID;

	public byte[] neVersion = new byte[0];

	public FuncIDList funcIDlist = new FuncIDList();

	public QAsnQrySupportAttr() {
	}

	public QAsnQrySupportAttr(QAsnQrySupportAttr other) {
		copy(other);
	}
}
