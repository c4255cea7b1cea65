/*
 * List of BigInteger attribute IDs used by AsnEmsIfDeleteLinkAttrReq. It extends BaseFStructList,
 * and its copy constructor fills it through the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class AsnEmsIfDeleteLinkAttrReqSeqOf extends BaseFStructList<BigInteger> {
    private static final long serialVersionUID = 5400052071626241203L;

    public AsnEmsIfDeleteLinkAttrReqSeqOf() {
    }

    public AsnEmsIfDeleteLinkAttrReqSeqOf(AsnEmsIfDeleteLinkAttrReqSeqOf other) {
        copy(other);
    }
}
