/*
 * Structure pairing a SessionUserID with a logList of AsnLogInfo entries; both are created empty
 * with each instance, and the copy constructor fills them through copy(other).
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnBatchWriteLog extends BaseFStruct {

    public SessionUserID sessionUserID = new SessionUserID();

    public AsnBatchWriteLogSeqOf logList = new AsnBatchWriteLogSeqOf();

    public AsnBatchWriteLog() {
        super();
    }

    public AsnBatchWriteLog(AsnBatchWriteLog other) {
        super();
        this.copy(other);
    }

}
