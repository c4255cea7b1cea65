package com.huawei.network.qasn.qnmlasoncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ASON性能监视对象属性：性能事件ID
 */
@NiClass
public class QAsnAsonPfmObjAttr extends BaseFStruct {
	public int pfmEventID;

	public QAsnAsonPfmObjAttr() {
	}

	public QAsnAsonPfmObjAttr(QAsnAsonPfmObjAttr other) {
		copy(other);
	}
}
