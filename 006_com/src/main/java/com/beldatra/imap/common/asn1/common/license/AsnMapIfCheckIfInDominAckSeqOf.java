/*
 * List of byte-array elements used as strIPNotInDomainSet in AsnMapIfCheckIfInDominAck; copying
 * delegates to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnMapIfCheckIfInDominAckSeqOf extends BaseFStructList<byte[]> {

    private static final long serialVersionUID = 8767105039129421515L;

    public AsnMapIfCheckIfInDominAckSeqOf() {
    }

    public AsnMapIfCheckIfInDominAckSeqOf(AsnMapIfCheckIfInDominAckSeqOf value) {
        copy(value);
    }
}
