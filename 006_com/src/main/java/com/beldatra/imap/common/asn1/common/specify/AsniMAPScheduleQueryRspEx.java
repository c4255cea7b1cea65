/*
 * Same reply shape as the plain query reply, with the task ID carried alongside the result,
 * percent, state and description.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsniMAPScheduleQueryRspEx extends BaseFStruct{
    public AsniMAPScheduleQueryRspEx() {
        super();
    }

    /**
     * Builds an empty instance, then copies the peer's fields into it through the inherited copy.
     */
    public AsniMAPScheduleQueryRspEx(AsniMAPScheduleQueryRspEx peerFrom) {
        super();
        copy(peerFrom);
    }

    public BigInteger result;
    public BigInteger taskID;
    public BigInteger percent;
    public BigInteger state;
    public byte[] description;
}
