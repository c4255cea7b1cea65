/*
 * Typed list of QAsnPTNQosPwPolicyApplyObj, built on BaseFStructList.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnPTNQosPwPolicyApplyObjList extends BaseFStructList<QAsnPTNQosPwPolicyApplyObj> {

	/**
	 * A fixed value keeps Java serialization of this list type stable across rebuilds.
	 */
	private static final long serialVersionUID = 4255672583385030370L;

	public QAsnPTNQosPwPolicyApplyObjList() {
    }

    public QAsnPTNQosPwPolicyApplyObjList(QAsnPTNQosPwPolicyApplyObjList src) {
        this.copy(src);
    }
}
