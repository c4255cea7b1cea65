/*
 * Result of one schedule operation: the schedule name as raw bytes and a numeric result, both null
 * until set.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsniMAPScheduleOpRsp extends BaseFStruct{
    public AsniMAPScheduleOpRsp() {
        super();
    }

    /**
     * Builds an empty instance, then fills it from the peer through the inherited copy.
     */
    public AsniMAPScheduleOpRsp(AsniMAPScheduleOpRsp peerFrom) {
        super();
        copy(peerFrom);
    }

    public byte[] scheduleName;
    public BigInteger result;
}
