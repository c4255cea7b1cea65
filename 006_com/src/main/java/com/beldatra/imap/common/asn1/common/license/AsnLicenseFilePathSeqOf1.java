/*
 * List of AsnPara entries that forms the optional paraList field of AsnLicenseFilePath. It is kept
 * apart from AsnLicenseFilePathSeqOf, which holds the license items.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.notify.AsnPara;

public class AsnLicenseFilePathSeqOf1 extends BaseFStructList<AsnPara> {
    
    private static final long serialVersionUID = -8664407276624817398L;
    
    public AsnLicenseFilePathSeqOf1() {
    }
    
    public AsnLicenseFilePathSeqOf1(final AsnLicenseFilePathSeqOf1 __val) {
        copy(__val);
    }
}
