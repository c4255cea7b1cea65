/*
 * List of AsnPTNPlaMod entries, used as plaModList in both the modify request and its reply.
 */
package com.huawei.trans.asn.e2e.pla;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnPTNPlaModList extends BaseFStructList<AsnPTNPlaMod> {


    private static final long serialVersionUID = -6346910660484123503L;

    public AsnPTNPlaModList() {
        super();
    }


    public AsnPTNPlaModList(AsnPTNPlaModList arg) {
        super.copy(arg);
    }

}
