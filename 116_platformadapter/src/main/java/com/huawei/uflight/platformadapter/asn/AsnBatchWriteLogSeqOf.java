/*
 * List of AsnLogInfo entries that AsnBatchWriteLog holds as logList; the copy constructor starts
 * empty and fills itself through copy(other).
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnBatchWriteLogSeqOf extends BaseFStructList<AsnLogInfo> {

    private static final long serialVersionUID = 2428035095946913325L;

    public AsnBatchWriteLogSeqOf() {
        super();
    }

    public AsnBatchWriteLogSeqOf(AsnBatchWriteLogSeqOf other) {
        super();
        this.copy(other);
    }

}
