/*
 * Groups several AsnMoniOperOneProcReq entries under one user ID given as raw bytes.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnMoniOperProcReq extends BaseFStruct {
    public byte[] strUserID;/* OCTET STRING */
    /**
     * lstReq is built eagerly, so an unfilled request holds an empty list rather than null.
     */
    public com.beldatra.imap.common.asn1.common.oper.AsnMoniOperProcReqSeqOf lstReq = new com.beldatra.imap.common.asn1.common.oper.AsnMoniOperProcReqSeqOf();/* SET OF */

    public AsnMoniOperProcReq() {
    }

    public AsnMoniOperProcReq(AsnMoniOperProcReq t) {
        this.copy(t);
    }
}
