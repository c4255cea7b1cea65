/*
 * Holds the parameters for starting a test named by testName between a MEP and a remote MEP within
 * an MD and an MA, with a timeout. The object reports FeatureName.Y1731. All values are nullable
 * and are set and read through plain accessors. Equality and hashing add only testName to what
 * VmfMO contributes, so two requests with the same name and equal parent state count as the same
 * object even when their MEP IDs or timeout differ.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class StartSmartTest extends VmfMO {
    
    private static final long serialVersionUID = 3312790868476812533L;
    
    public static final String TEST_NAME = "testName";
    
    public static final String MD_NAME = "mdName";
    
    public static final String MA_NAME = "maName";
    
    public static final String MEP_ID = "mepId";
    
    public static final String RMEP_ID = "rmepId";
    
    /**
     * The value is "timeout" in lower case, matching the field name rather than the underscore
     * spelling of TIME_OUT.
     */
    public static final String TIME_OUT = "timeout";
    
    private String testName;
    
    private String mdName;
    
    private String maName;
    
    private Integer mepId;
    
    private Integer rmepId;
    
    private Integer timeout;
    
    /**
     * Returns FeatureName.Y1731 for every instance, independent of the fields.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.Y1731;
    }

    public String getTestName()
    {
        return testName;
    }

    public String getMdName()
    {
        return mdName;
    }

    
    public String getMaName()
    {
        return maName;
    }

    
    public Integer getMepId()
    {
        return mepId;
    }

    
    public Integer getRmepId()
    {
        return rmepId;
    }

    
    public Integer getTimeout()
    {
        return timeout;
    }

    public void setTestName(String testName)
    {
        this.testName = testName;
    }

    public void setMdName(String mdName)
    {
        this.mdName = mdName;
    }

    
    public void setMaName(String maName)
    {
        this.maName = maName;
    }

    
    public void setMepId(Integer mepId)
    {
        this.mepId = mepId;
    }

    
    public void setRmepId(Integer rmepId)
    {
        this.rmepId = rmepId;
    }

    
    public void setTimeout(Integer timeout)
    {
        this.timeout = timeout;
    }

    /**
     * Folds only testName into the parent hash, the same single field that equals compares, so
     * equal objects get equal hashes. A null name adds 0; for example, a parent hash of 1 with a
     * null name gives 31 * 1 + 0 = 31.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        // The parent comparison runs before the exact-class check, so a subclass instance never
        // equals a StartSmartTest.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        StartSmartTest other = (StartSmartTest)obj;
        // Objects.equals treats two null names as equal, in line with hashCode giving 0 for a null
        // name.
        return Objects.equals(testName, other.testName);
    }
}
