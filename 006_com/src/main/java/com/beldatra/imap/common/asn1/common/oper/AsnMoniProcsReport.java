/*
 * List of AsnMoniOperOneProcReport entries, one per reported process; the copy constructor hands
 * the source to the inherited copy(t).
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnMoniProcsReport extends BaseFStructList<AsnMoniOperOneProcReport> {
    private static final long serialVersionUID = -5422534408982610120L;

    public AsnMoniProcsReport(){ }

    public AsnMoniProcsReport(AsnMoniProcsReport t){
        this.copy(t);
    }
}
