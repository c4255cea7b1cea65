/*
 * Typed BaseFStructList of AsnPara name/value pairs, used as the optional paraList of
 * AsnSMLoginRsp. The copy constructor delegates to the inherited copy method.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * List of name/value parameters
 */
@NiClass
public class AsnSMLoginRspSeqOf1 extends BaseFStructList<AsnPara> {

    private static final long serialVersionUID = -1418562603596290026L;

    public AsnSMLoginRspSeqOf1() {
        super();
    }

    /**
     * @param arg
     */
    public AsnSMLoginRspSeqOf1(AsnSMLoginRspSeqOf1 arg) {
        this.copy(arg);
    }

}
