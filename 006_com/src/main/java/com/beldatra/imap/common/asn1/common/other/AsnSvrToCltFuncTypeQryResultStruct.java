/*
 * Response with an error struct and a list of function-type query results. Both are created in the
 * default constructor, so neither is null after construction; the copy constructor calls this()
 * first for the same reason.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.specify.AsniFMSError;

@NiClass
public class AsnSvrToCltFuncTypeQryResultStruct extends BaseFStruct {
    public AsniFMSError errMsg;
    public AsnSvrToCltFuncTypeQryResultStructSeqOf lstAlmFuncTypeQryResultStruct;

    public AsnSvrToCltFuncTypeQryResultStruct() {
        errMsg = new AsniFMSError();
        lstAlmFuncTypeQryResultStruct = new AsnSvrToCltFuncTypeQryResultStructSeqOf();
    }

    public AsnSvrToCltFuncTypeQryResultStruct(
            AsnSvrToCltFuncTypeQryResultStruct value) {
        this();
        copy(value);
    }
}
