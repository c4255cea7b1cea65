/*
 * Holds a serial number, a status and a clear time for one check result. Only clearTime is created
 * up front; the two BigIntegers start null. The copy constructor runs this() before copy.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.specify.AsniFMSDateTimeStrc;

@NiClass
public class AsnSvrToOtherChkAlmResult extends BaseFStruct {
    public java.math.BigInteger ulSerialNo;
    public java.math.BigInteger ulStatus;
    public AsniFMSDateTimeStrc clearTime;

    public AsnSvrToOtherChkAlmResult() {
        clearTime = new AsniFMSDateTimeStrc();
    }

    public AsnSvrToOtherChkAlmResult(AsnSvrToOtherChkAlmResult value) {
        this();
        copy(value);
    }

}
