/*
 * List of BigInteger values used as oShelfDevIDLst in AsnObtainShelfDevReq; the copy constructor
 * delegates to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class AsnObtainShelfDevReqSeqOf extends BaseFStructList<BigInteger> {

    private static final long serialVersionUID = -9043863877732045590L;

    public AsnObtainShelfDevReqSeqOf() {
    }

    public AsnObtainShelfDevReqSeqOf(AsnObtainShelfDevReqSeqOf value) {
        copy(value);
    }
}
