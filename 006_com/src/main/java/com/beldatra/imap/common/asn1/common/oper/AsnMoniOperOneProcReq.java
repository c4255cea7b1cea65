/*
 * Request naming a server in bytes and an integer user type, followed by the AsnMoniProcInfo
 * entries it applies to.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnMoniOperOneProcReq extends BaseFStruct {
    public byte[] strServername;/* OCTET STRING */
    public java.math.BigInteger iUserType;/* INTEGER */
    /**
     * procList is created at construction, so a new request starts with an empty list, not null,
     * and callers can add entries directly.
     */
    public com.beldatra.imap.common.asn1.common.oper.AsnMoniOperOneProcReqSeqOf procList = new com.beldatra.imap.common.asn1.common.oper.AsnMoniOperOneProcReqSeqOf();/* SEQUENCE OF */

    public AsnMoniOperOneProcReq() {
    }

    public AsnMoniOperOneProcReq(AsnMoniOperOneProcReq t) {
        this.copy(t);
    }
}
