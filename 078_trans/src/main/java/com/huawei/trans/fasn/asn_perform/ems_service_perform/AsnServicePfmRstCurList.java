/*
 * List of reset-current entries shared by the reset request and its response.
 */
package com.huawei.trans.fasn.asn_perform.ems_service_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@SuppressWarnings("serial")
@NiClass
public class AsnServicePfmRstCurList extends BaseFStructList<AsnServicePfmRstCur> {

    /**
     * Serialization version; changing it breaks compatibility with lists already serialized.
     */
    private static final long serialVersionUID = 1886537918589728414L;

    public AsnServicePfmRstCurList() {
    }

    public AsnServicePfmRstCurList(AsnServicePfmRstCurList that) {
        super();
        this.copy(that);
    }

}
