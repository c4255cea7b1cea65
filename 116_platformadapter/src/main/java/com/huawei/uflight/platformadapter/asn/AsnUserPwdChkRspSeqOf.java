/*
 * List of AsnPara entries that fills the optional paraList field of AsnUserPwdChkRsp.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnUserPwdChkRspSeqOf extends BaseFStructList<AsnPara> {
    private static final long serialVersionUID = 6433937301123093419L;

    public AsnUserPwdChkRspSeqOf() {
    }


    /**
     * Copies entries from src through the inherited copy.
     */
    public AsnUserPwdChkRspSeqOf(AsnUserPwdChkRspSeqOf src) {
        this.copy(src);
    }
}
