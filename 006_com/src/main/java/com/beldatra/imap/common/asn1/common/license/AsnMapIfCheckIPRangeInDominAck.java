/*
 * Reply structure with two numeric fields, iReturnCode and iResult, both null until assigned; the
 * copy constructor delegates to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMapIfCheckIPRangeInDominAck extends BaseFStruct {

    public BigInteger iReturnCode;

    public BigInteger iResult;

    public AsnMapIfCheckIPRangeInDominAck() {

    }

    public AsnMapIfCheckIPRangeInDominAck(AsnMapIfCheckIPRangeInDominAck value) {
        copy(value);
    }
}
