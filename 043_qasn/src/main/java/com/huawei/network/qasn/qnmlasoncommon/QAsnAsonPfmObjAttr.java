/*
 * Holds a performance event ID and an object type ID as ints, plus two byte-array fields that
 * start as empty arrays rather than null.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ASON性能监视对象属性：性能事件ID、对象类型、方向参数、性能值
 */
@NiClass
public class QAsnAsonPfmObjAttr extends BaseFStruct {
	public int pfmEventID;
	public int pfmObjTypeID;
	public byte[] pfmstrOrienPara = new byte[0];
	public byte[] pfmValue = new byte[0];

	public QAsnAsonPfmObjAttr() {
	}

	public QAsnAsonPfmObjAttr(QAsnAsonPfmObjAttr other) {
		copy(other);
	}
}
