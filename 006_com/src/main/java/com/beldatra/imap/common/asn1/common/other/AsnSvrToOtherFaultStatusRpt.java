/*
 * Holds a serial number and a status, plus an optional acknowledgement time and an optional user
 * name. The default constructor creates nothing, so ackTime stays null even when it is needed.
 * Callers setting an acknowledgement must create it themselves.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.specify.AsniFMSDateTimeStrc;

@NiClass
public class AsnSvrToOtherFaultStatusRpt extends BaseFStruct {
    public java.math.BigInteger ulSerialNo;
    public java.math.BigInteger ulStatus;
    /**
     * Marked optional with index 0, and strAckUserName with index 1; neither is created in the
     * constructor.
     */
    @Optional(0)
    public AsniFMSDateTimeStrc ackTime;
    @Optional(1)
    public byte[] strAckUserName;

    public AsnSvrToOtherFaultStatusRpt() {
    }

    public AsnSvrToOtherFaultStatusRpt(AsnSvrToOtherFaultStatusRpt value) {
        super();
        copy(value);
    }

}
