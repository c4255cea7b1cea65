/*
 * Structure holding two byte-array fields, strOldSubmapID and strNewSubmapID, both null until
 * assigned; copying uses the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNotifySubmapMove extends BaseFStruct {

    public byte[] strOldSubmapID;

    public byte[] strNewSubmapID;

    public AsnNotifySubmapMove() {

    }

    public AsnNotifySubmapMove(AsnNotifySubmapMove value) {
        copy(value);
    }
}
