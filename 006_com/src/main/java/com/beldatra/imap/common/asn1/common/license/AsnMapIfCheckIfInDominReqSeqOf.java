package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * List of byte-array elements used as strIPSet in AsnMapIfCheckIfInDominReq; the copy constructor
 * delegates to the inherited copy method.
 */
public class AsnMapIfCheckIfInDominReqSeqOf extends BaseFStructList<byte[]> {

    private static final long serialVersionUID = 8097756291653439465L;

    public AsnMapIfCheckIfInDominReqSeqOf() {
    }

    public AsnMapIfCheckIfInDominReqSeqOf(AsnMapIfCheckIfInDominReqSeqOf value) {
        copy(value);
    }
}
