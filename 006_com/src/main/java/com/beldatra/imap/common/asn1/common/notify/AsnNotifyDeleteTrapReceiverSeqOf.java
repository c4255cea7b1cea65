/*
 * List of BigInteger values backing trapReceiverIds in AsnNotifyDeleteTrapReceiver; its copy
 * constructor passes the source to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class AsnNotifyDeleteTrapReceiverSeqOf extends BaseFStructList<BigInteger> {

    private static final long serialVersionUID = -2563691237724075662L;

    public AsnNotifyDeleteTrapReceiverSeqOf() {
    }

    public AsnNotifyDeleteTrapReceiverSeqOf(AsnNotifyDeleteTrapReceiverSeqOf value) {
        copy(value);
    }
}
