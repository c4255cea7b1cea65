/*
 * Status snapshot of one schedule: its definition, state, progress, next and last run times, and
 * the result and reason of the last run.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.user.TaskState;

import java.math.BigInteger;

@NiClass
public class AsniMAPScheduleQuery extends BaseFStruct{
    public AsniMAPScheduleQuery() {
        super();
    }

    public AsniMAPScheduleQuery(AsniMAPScheduleQuery peerFrom) {
        super();
        copy(peerFrom);
    }

    /**
     * The nested parts start as empty objects, so they are never null on a fresh instance, while
     * the progress, result and reason fields start null.
     */
    public AsniMAPScheduleCreateReq defInfo = new AsniMAPScheduleCreateReq();
    public TaskState scheduleState = new TaskState();
    public BigInteger scheduleProgress;
    public AsniMAPDateTime nextrunTime = new AsniMAPDateTime();
    public AsniMAPDateTime lastrunTime = new AsniMAPDateTime();
    public BigInteger lastrunResult;
    public byte[] lastrunReason;
}
