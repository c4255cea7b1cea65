/*
 * List of AsnLinkInView records, each pairing a link ID with its optional view ID list.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnLinkInViewList extends BaseFStructList<AsnLinkInView> {
    
    private static final long serialVersionUID = -6856993656707507636L;
    
    public AsnLinkInViewList() {
    }
    
    public AsnLinkInViewList(final AsnLinkInViewList __val) {
        copy(__val);
    }
}
