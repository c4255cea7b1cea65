/*
 * Holds a megName with a boxed receive-enable flag, compared and hashed by superclass state plus
 * megName only, and tagged with the MPLSTPOAM feature name.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class TestRcv extends VmfMO
{
    
    private static final long serialVersionUID = -2798880814826581318L;
    
    public static final String MEG_NAME = "megName";
    
    public static final String TEST_RCV_ENABLE = "testRcvEnable";
    
    private String megName;
    
    /**
     * Null when unset, and unboxing it then throws NullPointerException.
     */
    private Boolean testRcvEnable; 

    /** {@inheritDoc} */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Mixes only megName into the superclass hash, the same state equals compares; a null
        // megName adds 0.
        result = prime * result
                + ((megName == null) ? 0 : megName.hashCode());
        return result;
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        // The exact class check keeps subclass instances from matching.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TestRcv other = (TestRcv) obj;
        // Written-out null handling with the same effect as Objects.equals. Both null match, one
        // null does not, and otherwise String.equals decides.
        if (megName == null)
        {
            if (other.megName != null)
            {
                return false;
            }
        }
        else if (!megName.equals(other.megName))
        {
            return false;
        }
        return true;
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.MPLSTPOAM;
    }

    /**
     * @return the megName
     */
    public String getMegName()
    {
        return megName;
    }

    /**
     * @return the testRcvEnable
     */
    public Boolean getTestRcvEnable()
    {
        return testRcvEnable;
    }

    /**
     * @param megName
     *            the megName to set
     */
    public void setMegName(String megName)
    {
        this.megName = megName;
    }

    /**
     * @param testRcvEnable
     *            the testRcvEnable to set
     */
    public void setTestRcvEnable(Boolean testRcvEnable)
    {
        this.testRcvEnable = testRcvEnable;
    }
}
