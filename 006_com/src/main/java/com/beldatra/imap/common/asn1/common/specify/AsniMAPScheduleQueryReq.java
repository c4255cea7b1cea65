/*
 * Request that names one task by its numeric ID for a schedule query.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsniMAPScheduleQueryReq extends BaseFStruct{
    public AsniMAPScheduleQueryReq() {
        super();
    }

    public AsniMAPScheduleQueryReq(AsniMAPScheduleQueryReq peerFrom) {
        super();
        copy(peerFrom);
    }

    /**
     * Null until set; as a BigInteger it can hold IDs beyond the long range.
     */
    public BigInteger taskID;
}
