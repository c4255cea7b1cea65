/*
 * List of AsnLinkTab records, each holding one link's full attribute table.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnLinkInfoList extends BaseFStructList<AsnLinkTab> {
    
    private static final long serialVersionUID = -5887305651244679062L;
    
    public AsnLinkInfoList() {
    }
    
    /**
     * Copy constructor that fills this list from __val.
     */
    public AsnLinkInfoList(final AsnLinkInfoList __val) {
        copy(__val);
    }
}
