/*
 * List of raw byte-array subitem names. It is the type of the optional subitems field of
 * AsnLicenseDetailReq, so each element is one name.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnLicenseDetailReqSeqOf extends BaseFStructList<byte[]> {
    
    private static final long serialVersionUID = 5477651352352762705L;
    
    public AsnLicenseDetailReqSeqOf() {
    }
    
    public AsnLicenseDetailReqSeqOf(final AsnLicenseDetailReqSeqOf __val) {
        copy(__val);
    }
}
