/*
 * Groups log records under one session user: logList holds AsnLogInfo entries and sessionUserID
 * names the user. Both fields start as empty objects, so a new instance is non-null throughout.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnBatchWriteLog extends BaseFStruct {
    public SessionUserID sessionUserID = new SessionUserID();
    public AsnBatchWriteLogSeqOf logList = new AsnBatchWriteLogSeqOf();

    public AsnBatchWriteLog() {
    }

    public AsnBatchWriteLog(AsnBatchWriteLog arg) {
        this.copy(arg);
    }
}
