package com.huawei.network.qasn.qnmlasoncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ASON业务性能监视数据
 */
@NiClass
public class QAsnAsonPfmServiceData extends BaseFStruct {
	public QAsnAsonPfmObjAttr objAttr = new QAsnAsonPfmObjAttr();

	public QAsnAsonPfmServiceData() {
	}

	public QAsnAsonPfmServiceData(QAsnAsonPfmServiceData other) {
		copy(other);
	}
}
