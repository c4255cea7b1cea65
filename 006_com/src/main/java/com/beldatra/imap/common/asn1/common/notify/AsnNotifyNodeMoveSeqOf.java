/*
 * List of BigInteger values backing lstDevID in AsnNotifyNodeMove; the copy constructor delegates
 * to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class AsnNotifyNodeMoveSeqOf extends BaseFStructList<BigInteger> {

    private static final long serialVersionUID = 8266478097835661689L;

    public AsnNotifyNodeMoveSeqOf() {
    }

    public AsnNotifyNodeMoveSeqOf(AsnNotifyNodeMoveSeqOf value) {
        copy(value);
    }
}
