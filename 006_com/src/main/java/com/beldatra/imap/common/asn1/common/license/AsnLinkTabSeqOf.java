/*
 * List of AsnTopoObjAttrTab entries that carries the optional extra attributes, lstAttr, of an
 * AsnLinkTab.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.other.AsnTopoObjAttrTab;

public class AsnLinkTabSeqOf extends BaseFStructList<AsnTopoObjAttrTab> {
    
    private static final long serialVersionUID = 1725544883420685956L;
    
    public AsnLinkTabSeqOf() {
    }
    
    /**
     * Copy constructor that fills this list from __val.
     */
    public AsnLinkTabSeqOf(final AsnLinkTabSeqOf __val) {
        copy(__val);
    }
}
