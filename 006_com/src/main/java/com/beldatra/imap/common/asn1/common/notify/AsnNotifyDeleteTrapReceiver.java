/*
 * Structure wrapping a single list of BigInteger ids, trapReceiverIds, which is assigned a new
 * list at construction and so is non-null by default.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNotifyDeleteTrapReceiver extends BaseFStruct {

    public AsnNotifyDeleteTrapReceiverSeqOf trapReceiverIds = new AsnNotifyDeleteTrapReceiverSeqOf();

    public AsnNotifyDeleteTrapReceiver() {

    }

    public AsnNotifyDeleteTrapReceiver(AsnNotifyDeleteTrapReceiver value) {
        copy(value);
    }
}
