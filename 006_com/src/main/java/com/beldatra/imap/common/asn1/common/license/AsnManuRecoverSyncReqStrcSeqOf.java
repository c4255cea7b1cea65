/*
 * List of AsnAddiInfo entries backing the addiInfoList field of AsnManuRecoverSyncReqStrc; the
 * copy constructor delegates to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.add.AsnAddiInfo;

public class AsnManuRecoverSyncReqStrcSeqOf extends BaseFStructList<AsnAddiInfo> {

    private static final long serialVersionUID = -2642813606387424062L;

    public AsnManuRecoverSyncReqStrcSeqOf() {
    }

    public AsnManuRecoverSyncReqStrcSeqOf(AsnManuRecoverSyncReqStrcSeqOf value) {
        copy(value);
    }
}
