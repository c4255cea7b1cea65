/*
 * Query response holding an error struct, three BigInteger counters and a list of fault reports.
 * The error struct and the list are created by the default constructor. The three counters start
 * null, and the copy constructor runs this() before copy.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.specify.AsniFMSError;

@NiClass
public class AsnSvrToCltQryRespStruct extends BaseFStruct {
    public AsniFMSError errMsg;
    public java.math.BigInteger ulWinHandle;
    public java.math.BigInteger ulMatchedIndex;
    public java.math.BigInteger ulItemTotal;
    public AsnSvrToCltFaultRptList lstItem;

    public AsnSvrToCltQryRespStruct() {
        errMsg = new AsniFMSError();
        lstItem = new AsnSvrToCltFaultRptList();
    }

    public AsnSvrToCltQryRespStruct(AsnSvrToCltQryRespStruct value) {
        this();
        copy(value);
    }
}
