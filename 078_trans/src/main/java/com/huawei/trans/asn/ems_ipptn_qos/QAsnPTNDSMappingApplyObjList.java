/*
 * Typed list of QAsnPTNDSMappingApplyObj entries, marked @NiClass. The copy constructor fills a
 * new list from src through the inherited copy.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnPTNDSMappingApplyObjList extends BaseFStructList<QAsnPTNDSMappingApplyObj> {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 8659244724973824185L;

    public QAsnPTNDSMappingApplyObjList() {
    }

    /**
     * @param src - old value
     */
    public QAsnPTNDSMappingApplyObjList(QAsnPTNDSMappingApplyObjList src) {
        super();
        copy(src);
    }
}
