/*
 * List of monitored object IDs used as moList in the get requests and responses above.
 */
package com.huawei.trans.fasn.asn_perform.ems_service_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@SuppressWarnings("serial")
@NiClass
public class AsnServicePfmMonObjIDList extends BaseFStructList<AsnServicePfmMonObjID> {

    /**
     * Version stamp for serialization compatibility of this list type.
     */
    private static final long serialVersionUID = 1373767066692336522L;

    public AsnServicePfmMonObjIDList() {
    }

    public AsnServicePfmMonObjIDList(AsnServicePfmMonObjIDList that) {
        super();
        this.copy(that);
    }

}
