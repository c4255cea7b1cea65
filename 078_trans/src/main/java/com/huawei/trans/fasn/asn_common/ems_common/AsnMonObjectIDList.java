/*
 * List of AsnMonObjectID entries built on BaseFStructList; the copy constructor fills it from
 * another list through the inherited copy.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMonObjectIDList extends BaseFStructList<AsnMonObjectID> {
    private static final long serialVersionUID = 1813373237021328122L;

    public AsnMonObjectIDList() {

    }

    public AsnMonObjectIDList(AsnMonObjectIDList in) {
        copy(in);
    }
}
