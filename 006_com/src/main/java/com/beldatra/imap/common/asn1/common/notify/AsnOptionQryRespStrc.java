/*
 * One result row made of a serial number plus its list of column values. The list is created with
 * each instance, so it is never null on a new object.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnOptionQryRespStrc extends BaseFStruct {
    public BigInteger lSerialNo;
    public AsnOptionQryRespStrcSeqOf lstColumnValue = new AsnOptionQryRespStrcSeqOf();

    public AsnOptionQryRespStrc() {}
    public AsnOptionQryRespStrc(AsnOptionQryRespStrc arg) {
        copy(arg);
    }
}
