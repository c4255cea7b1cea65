/*
 * Holds one process's report as a BaseFStruct: an integer result, server and process names as raw
 * bytes, a process handle, and an optional AsnMoniOperOneProcReportSeqOf of AsnMoniProcInfo
 * entries.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass()
public class AsnMoniOperOneProcReport extends BaseFStruct {
    public java.math.BigInteger ulResult;/* INTEGER */
    public byte[] strServername;/* OCTET STRING */
    public byte[] strProcName;/* OCTET STRING */
    public java.math.BigInteger iProcHandle;/* INTEGER */
    /**
     * lstDepProc has no initializer, unlike lists built eagerly in sibling classes, so it stays
     * null until assigned and readers must null-check it before iterating.
     */
    @Optional(value = 16, tagClass = 0)
    public com.beldatra.imap.common.asn1.common.oper.AsnMoniOperOneProcReportSeqOf lstDepProc;/* SET OF */

    public AsnMoniOperOneProcReport() {
    }

    public AsnMoniOperOneProcReport(AsnMoniOperOneProcReport t) {
        this.copy(t);
    }
}
