/*
 * List of event IDs held as Integer, unlike the BigInteger element lists in this package.
 * AsnPfmCPSupportEvt uses it as evtList.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 性能事件列表
 */
@NiClass
public class AsnPfmEventIDList extends BaseFStructList<Integer> {
    /**
     * Fixed serialization version for this list type.
     */
    private static final long serialVersionUID = -8992808944656128032L;

    public AsnPfmEventIDList() {
    }

    public AsnPfmEventIDList(AsnPfmEventIDList o) {
        this.copy(o);
    }

}
