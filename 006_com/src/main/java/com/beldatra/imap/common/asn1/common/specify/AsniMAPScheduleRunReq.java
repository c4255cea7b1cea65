/*
 * Request to run a task: user bytes, the task ID and type as numbers, and the task parameters as
 * raw bytes.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsniMAPScheduleRunReq extends BaseFStruct{
    public AsniMAPScheduleRunReq() {
        super();
    }

    /**
     * Builds an empty instance, then copies the peer's four fields into it.
     */
    public AsniMAPScheduleRunReq(AsniMAPScheduleRunReq peerFrom) {
        super();
        copy(peerFrom);
    }

    public byte[] userInfo;
    public BigInteger taskID;
    public BigInteger taskType;
    public byte[] taskParam;
}
