/*
 * Groups the object identifier, object attributes and performance parameters of one monitored
 * service. All three start as new instances, so none is null on a fresh object.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ASON业务性能监视数据
 */
@NiClass
public class QAsnAsonPfmServiceData extends BaseFStruct {
	public QAsnAsonPfmObjID objID = new QAsnAsonPfmObjID();
	public QAsnAsonPfmObjAttr objAttr = new QAsnAsonPfmObjAttr();
	public QAsnAsonPfmPara pfmPara = new QAsnAsonPfmPara();

	public QAsnAsonPfmServiceData() {
	}

	public QAsnAsonPfmServiceData(QAsnAsonPfmServiceData other) {
		copy(other);
	}
}
