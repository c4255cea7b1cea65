/*
 * Typed list of AsnSMRightInfo entries, used as the rightList of AsnSMRightCheckReq.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSMRightCheckReqSeqOf extends BaseFStructList<AsnSMRightInfo> {
    private static final long serialVersionUID = -2492642990588735055L;

    public AsnSMRightCheckReqSeqOf() {
    }


    /**
     * Fills this list from src through the inherited copy.
     */
    public AsnSMRightCheckReqSeqOf(AsnSMRightCheckReqSeqOf src) {
        this.copy(src);
    }
}
