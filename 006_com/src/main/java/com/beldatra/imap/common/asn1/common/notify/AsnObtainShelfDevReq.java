/*
 * Request with a numeric iUserID and an optional list of BigInteger ids, oShelfDevIDLst. The list
 * has no initializer, so it is null unless the caller assigns it.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnObtainShelfDevReq extends BaseFStruct {

    public BigInteger iUserID;

    @Optional(0)
    public AsnObtainShelfDevReqSeqOf oShelfDevIDLst;

    public AsnObtainShelfDevReq() {

    }

    public AsnObtainShelfDevReq(AsnObtainShelfDevReq value) {
        copy(value);
    }
}
