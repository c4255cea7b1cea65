/*
 * Pairs two BigInteger IDs into one binding record. Both start null because the default
 * constructor sets nothing, and the copy constructor fills them through the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSvrToCltSnmpDevTrapReceiverBind extends BaseFStruct {
    public java.math.BigInteger lSnmpDevID;
    public java.math.BigInteger lTrapReceiverID;

    public AsnSvrToCltSnmpDevTrapReceiverBind() {
    }

    public AsnSvrToCltSnmpDevTrapReceiverBind(
            AsnSvrToCltSnmpDevTrapReceiverBind value) {
        super();
        copy(value);
    }
}
