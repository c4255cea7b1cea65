/*
 * Enumeration-style holder whose int value picks how a license item is compared: EQ is 0, LT is 1
 * and GT is 2.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

public class AsnLicenseItemCheckMethod extends BaseFStructEnum {
    
    /**
     * Defaults to 0, which is EQ, when built with the no-argument constructor.
     */
    public int value;
    
    public static final int EQ = 0;
    
    public static final int LT = 1;
    
    public static final int GT = 2;
    
    public AsnLicenseItemCheckMethod() {
    }
    
    public AsnLicenseItemCheckMethod(final int __val) {
        value = __val;
    }
    
    public AsnLicenseItemCheckMethod(final AsnLicenseItemCheckMethod __val) {
        copy(__val);
    }
}
