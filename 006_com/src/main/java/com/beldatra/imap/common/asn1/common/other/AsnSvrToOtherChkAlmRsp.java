/*
 * Response with a BigInteger error code and a list of check results. The list is created in the
 * default constructor, but the error code starts null; the copy constructor runs this() before
 * copy.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSvrToOtherChkAlmRsp extends BaseFStruct {
    public java.math.BigInteger ulErrorCode;
    public AsnSvrToOtherChkAlmResultList chkResults;

    public AsnSvrToOtherChkAlmRsp() {
        chkResults = new AsnSvrToOtherChkAlmResultList();
    }

    public AsnSvrToOtherChkAlmRsp(AsnSvrToOtherChkAlmRsp value) {
        this();
        copy(value);
    }
}
