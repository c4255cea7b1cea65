package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * List of byte-array elements used as strCommutitySet in AsnMapIfCheckIfInDominReq; the copy
 * constructor delegates to the inherited copy method.
 */
public class AsnMapIfCheckIfInDominReqSeqOf1 extends BaseFStructList<byte[]> {

    private static final long serialVersionUID = -9190016194468994561L;

    public AsnMapIfCheckIfInDominReqSeqOf1() {
    }

    public AsnMapIfCheckIfInDominReqSeqOf1(AsnMapIfCheckIfInDominReqSeqOf1 value) {
        copy(value);
    }
}
