/*
 * Carries license content as raw bytes with two optional lists, LicenseItemInfoEx items and
 * AsnPara parameters. The lists carry the distinct optional tags 0 and 16, so each list keeps its
 * own tag.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnLicenseFilePath extends BaseFStruct {

/**
 * license content
 */
    public byte[] 					strLicensecontent;

/**
 * licenseitem list
 */    
    @Optional(0)
    public AsnLicenseFilePathSeqOf 	licenseItemList;

/**
 * paralist
 */
    @Optional(16)
    public AsnLicenseFilePathSeqOf1 paraList;
    
    public AsnLicenseFilePath() {
    }
    
    public AsnLicenseFilePath(final AsnLicenseFilePath __val) {
        copy(__val);
    }
}
