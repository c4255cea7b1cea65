/*
 * Holds one two-way DM record: a megName, a BigInteger index, delay and delay-variation values,
 * and an Integer errorInfo code listed in ERROR_INFO_ENUM. Equality and hashing look only at the
 * superclass state and megName. Records that differ only in index, delay or errorInfo therefore
 * still compare equal when megName and the superclass state match.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;

public class TwoWayDmData extends VmfMO
{
	private static final long serialVersionUID = -7543726568550284211L;

	public static final String MEG_NAME = "megName";
	
	/**
	 * String keys, one per field, each spelling the name of its field.
	 */
	public static final String INDEX = "index";
	
	public static final String TWO_DELAY = "twoDelay";
	
	public static final String TWO_DELAY_VAR = "twoDelayVar";
	
	public static final String ERROR_INFO = "errorInfo";
	
	private String megName;
	
	/**
	 * BigInteger holds values beyond long range; it is null until set.
	 */
	private BigInteger index;
	
	private BigInteger twoDelay;
	
	private BigInteger twoDelayVar;
	
	/**
	 * An Integer code: by ERROR_INFO_ENUM, 0 is VALID, 1 is INVALID_LOSS and 2 is INVALID_DELAY.
	 * The setter accepts any Integer.
	 */
	private Integer errorInfo;
	
	/**
	 * A holder of boxed Integer codes rather than a Java enum, so compare them with equals instead
	 * of ==.
	 */
	public static final class ERROR_INFO_ENUM
    {
	    private static final long serialVersionUID = 1L;
	    
	    public static final Integer VALID = 0;
	    
	    public static final Integer INVALID_LOSS = 1;
	    
	    public static final Integer INVALID_DELAY = 2;
    }	
	
    /** {@inheritDoc} */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Leaves out index and the measured values, so records sharing a megName and superclass
        // state share a hash.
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
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TwoWayDmData other = (TwoWayDmData) obj;
        // Spelled-out null-safe comparison: both null match, one null does not, and otherwise
        // String.equals decides.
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
     * @return the index
     */
    public BigInteger getIndex()
    {
        return index;
    }

    /**
     * @return the twoDelay
     */
    public BigInteger getTwoDelay()
    {
        return twoDelay;
    }

    /**
     * @return the twoDelayVar
     */
    public BigInteger getTwoDelayVar()
    {
        return twoDelayVar;
    }

    /**
     * @return the errorInfo
     */
    public Integer getErrorInfo()
    {
        return errorInfo;
    }

    /**
     * @param megName the megName to set
     */
    public void setMegName(String megName)
    {
        this.megName = megName;
    }

    /**
     * @param index the index to set
     */
    public void setIndex(BigInteger index)
    {
        this.index = index;
    }

    /**
     * @param twoDelay the twoDelay to set
     */
    public void setTwoDelay(BigInteger twoDelay)
    {
        this.twoDelay = twoDelay;
    }

    /**
     * @param twoDelayVar the twoDelayVar to set
     */
    public void setTwoDelayVar(BigInteger twoDelayVar)
    {
        this.twoDelayVar = twoDelayVar;
    }

    /**
     * @param errorInfo the errorInfo to set
     */
    public void setErrorInfo(Integer errorInfo)
    {
        this.errorInfo = errorInfo;
    }

   
}
