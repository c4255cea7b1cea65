/*
 * List of AsnNEStru entries, used as neList in AsnGetOpObjRsp; the copy constructor fills a new
 * list from another.
 */
package com.huawei.trans.fasn.asn_veradapter.ems_veradapter;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNEStruList extends BaseFStructList<AsnNEStru> {

    /**
     * A fixed serialization ID keeps the serialized form of this list stable across recompiles.
     */
    private static final long serialVersionUID = -7021863567779255787L;

    public AsnNEStruList() {

    }

    public AsnNEStruList(AsnNEStruList arg) {
        copy(arg);
    }
}
