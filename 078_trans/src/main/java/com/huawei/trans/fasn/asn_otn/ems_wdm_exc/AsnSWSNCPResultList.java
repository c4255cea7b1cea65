/*
 * Typed list of AsnSWSNCPResult entries; AsnSetSWSNCPAttribRsp and AsnSetSWSNCPSWRsp both use it
 * as failSWSNCPList.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSWSNCPResultList extends BaseFStructList<AsnSWSNCPResult> {
    private static final long serialVersionUID = -4325089813733728030L;

    public AsnSWSNCPResultList() {
        super();
    }

    public AsnSWSNCPResultList(AsnSWSNCPResultList arg) {
        copy(arg);
    }
}
