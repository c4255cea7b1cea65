/*
 * Response structure pairing a numeric result with an optional resList of resource entries.
 * resList has no initializer, so it stays null until assigned and readers must check it before
 * iterating.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnLogicQueryResourceRsp extends BaseFStruct {

    public BigInteger result;

    @Optional(0)
    public AsnLogicQueryResourceRspSeqOf resList;

    public AsnLogicQueryResourceRsp() {

    }

    public AsnLogicQueryResourceRsp(AsnLogicQueryResourceRsp value) {
        copy(value);
    }
}
