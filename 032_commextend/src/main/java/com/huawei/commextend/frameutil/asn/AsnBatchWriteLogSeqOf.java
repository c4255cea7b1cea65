/*
 * Ordered list of AsnLogInfo records, held by AsnBatchWriteLog as its logList.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnBatchWriteLogSeqOf extends BaseFStructList<AsnLogInfo> {
    /**
     * Serialization version id; changing it makes lists serialized under the old id unreadable.
     */
    private static final long serialVersionUID = 7277857993655021054L;

    public AsnBatchWriteLogSeqOf() {
    }

    public AsnBatchWriteLogSeqOf(AsnBatchWriteLogSeqOf arg) {
        this.copy(arg);
    }
}
