/*
 * Reply to a run request, carrying a numeric result and a reason as bytes, both null until set.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsniMAPScheduleRunRsq extends BaseFStruct{
    public AsniMAPScheduleRunRsq() {
        super();
    }

    /**
     * Builds an empty instance, then copies the peer's fields into it.
     */
    public AsniMAPScheduleRunRsq(AsniMAPScheduleRunRsq peerFrom) {
        super();
        copy(peerFrom);
    }

    public BigInteger result;
    public byte[] reason;
}
