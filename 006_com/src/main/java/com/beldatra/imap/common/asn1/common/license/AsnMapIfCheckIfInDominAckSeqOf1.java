/*
 * List of byte-array elements used as strCommutityNotInDomainSet in AsnMapIfCheckIfInDominAck;
 * same element type as its sibling list, but a distinct class.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnMapIfCheckIfInDominAckSeqOf1 extends BaseFStructList<byte[]> {

    private static final long serialVersionUID = -4900383130734152315L;

    public AsnMapIfCheckIfInDominAckSeqOf1() {
    }

    public AsnMapIfCheckIfInDominAckSeqOf1(AsnMapIfCheckIfInDominAckSeqOf1 value) {
        copy(value);
    }
}
