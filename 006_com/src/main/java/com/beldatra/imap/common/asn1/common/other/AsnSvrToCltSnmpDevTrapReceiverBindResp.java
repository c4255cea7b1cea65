/*
 * Response with an error struct and a list of binding records. Both are created in the default
 * constructor so they are never null after construction. The copy constructor calls this() first
 * so that copy fills these existing objects.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.specify.AsniFMSError;

@NiClass
public class AsnSvrToCltSnmpDevTrapReceiverBindResp extends BaseFStruct {
    public AsniFMSError errorCode;
    public AsnSvrToCltSnmpDevTrapReceiverBindLst lstItem;

    public AsnSvrToCltSnmpDevTrapReceiverBindResp() {
        errorCode = new AsniFMSError();
        lstItem = new AsnSvrToCltSnmpDevTrapReceiverBindLst();
    }

    public AsnSvrToCltSnmpDevTrapReceiverBindResp(
            AsnSvrToCltSnmpDevTrapReceiverBindResp value) {
        this();
        copy(value);
    }
}
