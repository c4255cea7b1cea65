/*
 * Enumeration-style holder whose int value names a license item, one of the three constants 0, 1
 * or 2.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

public class AsnLicenseItem extends BaseFStructEnum {
    
    /**
     * Defaults to 0, which is MANAGEITEMNUMBER, when the no-argument constructor is used.
     */
    public int value;
    
    public static final int MANAGEITEMNUMBER = 0;
    
    public static final int MAXCLIENTNUM     = 1;
    
    public static final int VALIDTIME        = 2;
    
    public AsnLicenseItem() {
    }
    
    public AsnLicenseItem(final int __val) {
        value = __val;
    }
    
    public AsnLicenseItem(final AsnLicenseItem __val) {
        copy(__val);
    }
}
