/*
 * Typed list of AsnMoniProcInfo that backs lstDepProc in AsnMoniOperOneProcReport; the copy
 * constructor fills it through the inherited copy(t).
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnMoniOperOneProcReportSeqOf extends BaseFStructList<AsnMoniProcInfo> {

    private static final long serialVersionUID = -6183051706131219476L;

    public AsnMoniOperOneProcReportSeqOf() {
    }

    public AsnMoniOperOneProcReportSeqOf(AsnMoniOperOneProcReportSeqOf t) {
        this.copy(t);
    }
}
