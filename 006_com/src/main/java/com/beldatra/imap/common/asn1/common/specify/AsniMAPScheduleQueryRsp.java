/*
 * Reply to a schedule query: a result code, a progress percent, a numeric state and a description
 * as bytes, all null on a new instance.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsniMAPScheduleQueryRsp extends BaseFStruct{
    public AsniMAPScheduleQueryRsp() {
        super();
    }

    /**
     * Builds an empty instance, then copies the peer's fields into it.
     */
    public AsniMAPScheduleQueryRsp(AsniMAPScheduleQueryRsp peerFrom) {
        super();
        copy(peerFrom);
    }

    public BigInteger result;
    public BigInteger percent;
    public BigInteger state;
    public byte[] description;
}
