/*
 * Typed list of QAsnPTNQosVUNIPolicyApplyObj, used as the type of oApplyObjList in the VUNI query
 * reply.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnPTNQosVUNIPolicyApplyObjList extends BaseFStructList<QAsnPTNQosVUNIPolicyApplyObj> {

	/**
	 * A fixed value keeps Java serialization of this list type stable across rebuilds.
	 */
	private static final long serialVersionUID = 6493570700194120693L;

	public QAsnPTNQosVUNIPolicyApplyObjList() {
    }

    public QAsnPTNQosVUNIPolicyApplyObjList(QAsnPTNQosVUNIPolicyApplyObjList src) {
        this.copy(src);
    }
}
