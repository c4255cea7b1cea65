/*
 * List of AsnLinkProperty records, each keyed by its own strLinkID.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnLinkPropertyList extends BaseFStructList<AsnLinkProperty> {
    
    private static final long serialVersionUID = -7101251519481615714L;
    
    public AsnLinkPropertyList() {
    }
    
    /**
     * Copy constructor that fills this list from __val.
     */
    public AsnLinkPropertyList(final AsnLinkPropertyList __val) {
        copy(__val);
    }
}
