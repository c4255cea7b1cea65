/*
 * Typed list of AsnPTNQosTrafficClassifier entries, marked @NiClass. The copy constructor fills a
 * new list from src through the inherited copy after super() has run.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNQosTrafficClassifierList extends BaseFStructList<AsnPTNQosTrafficClassifier> {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -7752332950241026527L;

    public AsnPTNQosTrafficClassifierList() {
    }

    /**
     * @param src - old value
     */
    public AsnPTNQosTrafficClassifierList(AsnPTNQosTrafficClassifierList src) {
        super();
        copy(src);
    }
}
