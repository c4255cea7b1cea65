/*
 * Groups three BigInteger numbers, lDevCsn, lCsn and lADMC. All three are null on a new object
 * until they are assigned or copied from another instance.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 设备序列号对ASN.1 所定义结构的反转
 */
@NiClass
public class AsnDevSerialNoStrc extends BaseFStruct {
    public BigInteger lDevCsn;
    public BigInteger lCsn;
    public BigInteger lADMC;

    public AsnDevSerialNoStrc() {
    }

    public AsnDevSerialNoStrc(AsnDevSerialNoStrc AASNDevSerialNoStrc) {
        this.copy(AASNDevSerialNoStrc);
    }
}
