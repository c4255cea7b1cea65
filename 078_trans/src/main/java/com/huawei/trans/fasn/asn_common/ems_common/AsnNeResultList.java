/*
 * List of AsnNeResult entries built on BaseFStructList, giving one error code per network element.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNeResultList extends BaseFStructList<AsnNeResult> {
    private static final long serialVersionUID = 6314981200349124035L;

    public AsnNeResultList() {

    }

    public AsnNeResultList(AsnNeResultList in) {
        copy(in);
    }
}
