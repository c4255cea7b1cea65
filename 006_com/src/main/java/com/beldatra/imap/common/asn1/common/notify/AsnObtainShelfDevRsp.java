/*
 * Reply with a numeric iResult and an optional list oShelfDevLst of type
 * AsnObtainShelfDevRspSeqOf. The list is null until assigned, so check it before reading.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnObtainShelfDevRsp extends BaseFStruct {

    public BigInteger iResult;

    @Optional(0)
    public AsnObtainShelfDevRspSeqOf oShelfDevLst;

    public AsnObtainShelfDevRsp() {

    }

    public AsnObtainShelfDevRsp(AsnObtainShelfDevRsp value) {
        copy(value);
    }
}
