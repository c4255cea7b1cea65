/*
 * Typed list of QAsnPTNQosPortPolicyApplyObj, built on BaseFStructList.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnPTNQosPortPolicyApplyObjList extends BaseFStructList<QAsnPTNQosPortPolicyApplyObj> {

	/**
	 * A fixed value keeps Java serialization of this list type stable across rebuilds.
	 */
	private static final long serialVersionUID = -8999347862092605509L;

	public QAsnPTNQosPortPolicyApplyObjList() {
    }

    public QAsnPTNQosPortPolicyApplyObjList(QAsnPTNQosPortPolicyApplyObjList src) {
        this.copy(src);
    }
}
