/*
 * List of BigInteger values used as the optional userIDList of AsnNotifySecuChange; copying
 * delegates to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class AsnNotifySecuChangeSeqOf extends BaseFStructList<BigInteger> {

    private static final long serialVersionUID = 4106076062758252122L;

    public AsnNotifySecuChangeSeqOf() {
    }

    public AsnNotifySecuChangeSeqOf(AsnNotifySecuChangeSeqOf value) {
        copy(value);
    }
}
