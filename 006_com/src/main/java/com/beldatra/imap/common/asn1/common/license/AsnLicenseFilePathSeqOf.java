/*
 * List of LicenseItemInfoEx entries that forms the optional licenseItemList field of
 * AsnLicenseFilePath.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.user.LicenseItemInfoEx;

public class AsnLicenseFilePathSeqOf extends BaseFStructList<LicenseItemInfoEx> {
    
    private static final long serialVersionUID = 7384049263620237545L;
    
    public AsnLicenseFilePathSeqOf() {
    }
    
    /**
     * Copy constructor that fills this list from __val through copy.
     */
    public AsnLicenseFilePathSeqOf(final AsnLicenseFilePathSeqOf __val) {
        copy(__val);
    }
}
