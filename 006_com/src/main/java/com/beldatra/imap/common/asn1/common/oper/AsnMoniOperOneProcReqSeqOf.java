/*
 * Typed list of AsnMoniProcInfo for procList in AsnMoniOperOneProcReq; it shares its element type
 * with AsnMoniOperOneProcReportSeqOf but is a separate class.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnMoniOperOneProcReqSeqOf extends BaseFStructList<AsnMoniProcInfo> {

    private static final long serialVersionUID = 1046179312810177076L;

    public AsnMoniOperOneProcReqSeqOf() {
    }

    public AsnMoniOperOneProcReqSeqOf(AsnMoniOperOneProcReqSeqOf t) {
        this.copy(t);
    }
}
