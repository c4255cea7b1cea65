/*
 * List of BigInteger view IDs. It is the type of the optional lstViewID field in AsnLinkInView.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class AsnLinkInViewSeqOf extends BaseFStructList<BigInteger> {
    
    private static final long serialVersionUID = -8957205298564787356L;
    
    public AsnLinkInViewSeqOf() {
    }
    
    public AsnLinkInViewSeqOf(final AsnLinkInViewSeqOf __val) {
        copy(__val);
    }
}
