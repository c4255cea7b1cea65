/*
 * Reply pairing a numeric return code and domain type with two byte-array lists,
 * strIPNotInDomainSet and strCommutityNotInDomainSet. Both lists get new instances at
 * construction, so they are non-null unless replaced.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMapIfCheckIfInDominAck extends BaseFStruct {

    public BigInteger iReturnCode;

    public BigInteger iDomainType;

    public AsnMapIfCheckIfInDominAckSeqOf strIPNotInDomainSet = new AsnMapIfCheckIfInDominAckSeqOf();

    public AsnMapIfCheckIfInDominAckSeqOf1 strCommutityNotInDomainSet = new AsnMapIfCheckIfInDominAckSeqOf1();

    public AsnMapIfCheckIfInDominAck() {

    }

    public AsnMapIfCheckIfInDominAck(AsnMapIfCheckIfInDominAck value) {
        copy(value);
    }
}
