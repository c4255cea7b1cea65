/*
 * Holds one accounting scheme as an AAA-feature model object: a scheme name and an accounting mode
 * taken from the integer codes in ACCOUNTING_MODE_ENUM. Identity is the scheme name together with
 * whatever the superclass compares, so equals and hashCode must keep using the same fields.
 */
package com.huawei.vmf.adapter.fservice.aaa.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class AccountingScheme extends VmfMO
{
    public static final String ACCT_SCHEMENAME = "acctSchemeName";
    
    /**
     * Key for the accountingMode field; the value stored under it is meant to be one of the
     * ACCOUNTING_MODE_ENUM codes.
     */
    public static final String ACCOUNTING_MODE = "accountingMode";
    
    private static final long serialVersionUID = 4284224672390355848L;
    
    /**
     * Integer constants rather than a Java enum, so a code fits the nullable Integer field
     * directly.
     */
    public static final class ACCOUNTING_MODE_ENUM
    {
        public static final Integer INVALID = 0;

        public static final Integer RADIUS = 1;
        
        public static final Integer HWTACACS = 2;
        
        public static final Integer NONE = 3;
    }
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.AAA;
    }

    /**
     * 重写equals()方法后，必须同时重写hashCode()方法
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((acctSchemeName == null) ? 0 : acctSchemeName.hashCode());
        return result;
    }
    
    /**
     * Equal only when the superclass check passes, the runtime classes match exactly and the
     * scheme names match, two null names counting as equal; accountingMode plays no part, so
     * schemes differing only in mode compare equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        AccountingScheme other = (AccountingScheme)obj;
        return Objects.equals(acctSchemeName, other.acctSchemeName);
    }
    
    private String acctSchemeName;
    
    private Integer accountingMode;

    public String getAcctSchemeName() {
        return acctSchemeName;
    }

    public Integer getAccountingMode() {
        return accountingMode;
    }

    public void setAcctSchemeName(String acctSchemeName) {
        this.acctSchemeName = acctSchemeName;
    }

    public void setAccountingMode(Integer accountingMode) {
        this.accountingMode = accountingMode;
    }
    
}
