/*
 * Structure with a SessionUserID, a command id, a result and two optional lists. sessionUserID
 * starts as a new instance. userIDList and paraList, optional indices 0 and 1, stay null until
 * assigned, so readers must check them.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.user.SessionUserID;

import java.math.BigInteger;

@NiClass
public class AsnNotifySecuChange extends BaseFStruct {

    public SessionUserID sessionUserID = new SessionUserID();

    public BigInteger cmdID;

    public BigInteger result;

    @Optional(0)
    public AsnNotifySecuChangeSeqOf userIDList;

    @Optional(1)
    public AsnNotifySecuChangeSeqOf1 paraList;

    public AsnNotifySecuChange() {

    }

    public AsnNotifySecuChange(AsnNotifySecuChange value) {
        copy(value);
    }
}
