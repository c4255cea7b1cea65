/*
 * Typed BaseFStructList of OperateAuthorityID elements, used as the optional authorityList of
 * AsnSMLoginRsp. The copy constructor delegates to the inherited copy method.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * List of operate authority IDs
 */
@NiClass
public class AsnSMLoginRspSeqOf extends BaseFStructList<OperateAuthorityID> {

    private static final long serialVersionUID = -8980186191798185212L;

    public AsnSMLoginRspSeqOf() {
        super();
    }

    /**
     * @param arg
     */
    public AsnSMLoginRspSeqOf(AsnSMLoginRspSeqOf arg) {
        this.copy(arg);
    }

}
