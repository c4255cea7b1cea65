/*
 * Structure with a numeric id, a byte-array address and two numeric port fields. All four are null
 * until assigned, and copying delegates to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNotifyAddTrapReceiver extends BaseFStruct {

    public BigInteger trapReceiverId;

    public byte[] trapReceiverIp;

    public BigInteger trapReceiverLstPort;

    public BigInteger trapReceiverUdpPort;

    public AsnNotifyAddTrapReceiver() {

    }

    public AsnNotifyAddTrapReceiver(AsnNotifyAddTrapReceiver value) {
        copy(value);
    }
}
