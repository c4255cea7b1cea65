/*
 * Carries the send and receive settings for a two-way DM setup under one megName: enable flags,
 * interval, exp, packet size, pad value and a timestamp option. Two nested holder classes list
 * named Integer codes whose names match the interval and pad-value fields, but the setters accept
 * any Integer. Equality and hashing use the superclass state plus megName only, and getFeatureName
 * always reports MPLSTPOAM.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class TwoWayDm extends VmfMO
{
	private static final long serialVersionUID = -7988901971862819312L;

	/**
	 * String keys, one per field, each spelling the name of the field it matches below.
	 */
	public static final String MEG_NAME = "megName";
	
	public static final String TWO_DM_SEND_ENABLE = "twoDmSendEnable";
	
	public static final String TWO_DM_INTERVAL = "twoDmInterval";
	
	public static final String TWO_DM_EXP = "twoDmExp";
	
	public static final String TWO_DM_PACKET_SIZE = "twoDmPacketSize";
	
	public static final String TWO_DM_PAD_VALUE = "twoDmPadValue";
	
	
	public static final String TWO_DM_TIMESTAMP = "twoDmTimestamp";
	
	public static final String TWO_DM_RCV_ENABLE = "twoDmRcvEnable";
	
	private String megName;
	
	/**
	 * Boxed flags like this one and the two below are null until set, and unboxing null throws
	 * NullPointerException.
	 */
	private Boolean twoDmSendEnable;
	
	/**
	 * An Integer code, not a duration. By TWO_DM_INTERVAL_ENUM, 0 is labelled INTERVAL1000MS and 1
	 * is labelled INTERVAL10000MS; the field is null when unset.
	 */
	private Integer twoDmInterval;
	
	private Integer twoDmExp;
	
	private Integer twoDmPacketSize;
	
	/**
	 * An Integer code from TWO_DM_PAD_VALUE_ENUM, 0 or 1 by its names; the setter does not check
	 * the range.
	 */
	private Integer twoDmPadValue;
	
	
	private Boolean twoDmTimestamp;
	
	private Boolean twoDmRcvEnable;
	
	/**
	 * A plain constant holder, not a Java enum. Its values are boxed Integers, so compare them
	 * with equals or Objects.equals, because == on Integer compares references.
	 */
	public static final class TWO_DM_INTERVAL_ENUM
    {
	    private static final long serialVersionUID = 1L;
	    
	    public static final Integer INTERVAL1000MS = 0;
	    
	    public static final Integer INTERVAL10000MS = 1;
    }
	
	public static final class TWO_DM_PAD_VALUE_ENUM
    {
	    private static final long serialVersionUID = 1L;
	    
	    public static final Integer PADDINGVALUE0 = 0;
	    
	    public static final Integer PADDINGVALUE1 = 1;
    }
	
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLSTPOAM;
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Only megName is mixed into the superclass hash, matching what equals compares.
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
        TwoWayDm other = (TwoWayDm) obj;
       
        // A null-safe megName comparison; the other seven fields play no part.
        return Objects.equals(this.megName, other.megName);
    }

    /**
     * @return the megName
     */
    public String getMegName()
    {
        return megName;
    }

    /**
     * @return the twoDmSendEnable
     */
    public Boolean getTwoDmSendEnable()
    {
        return twoDmSendEnable;
    }

    /**
     * @return the twoDmInterval
     */
    public Integer getTwoDmInterval()
    {
        return twoDmInterval;
    }

    /**
     * @return the twoDmExp
     */
    public Integer getTwoDmExp()
    {
        return twoDmExp;
    }

    /**
     * @return the twoDmPacketSize
     */
    public Integer getTwoDmPacketSize()
    {
        return twoDmPacketSize;
    }

    /**
     * @return the twoDmPadValue
     */
    public Integer getTwoDmPadValue()
    {
        return twoDmPadValue;
    }

    /** 
     * @return the twoDmTimestamp
     */
    public Boolean getTwoDmTimestamp()
    {
        return twoDmTimestamp;
    }

    /**
     * @return the twoDmRcvEnable
     */
    public Boolean getTwoDmRcvEnable()
    {
        return twoDmRcvEnable;
    }

    /**
     * @param megName the megName to set
     */
    public void setMegName(String megName)
    {
        this.megName = megName;
    }

    /**
     * @param twoDmSendEnable the twoDmSendEnable to set
     */
    public void setTwoDmSendEnable(Boolean twoDmSendEnable)
    {
        this.twoDmSendEnable = twoDmSendEnable;
    }

    /**
     * @param twoDmInterval the twoDmInterval to set
     */
    public void setTwoDmInterval(Integer twoDmInterval)
    {
        // Stores any Integer, including values outside the TWO_DM_INTERVAL_ENUM codes, or null.
        this.twoDmInterval = twoDmInterval;
    }

    /**
     * @param twoDmExp the twoDmExp to set
     */
    public void setTwoDmExp(Integer twoDmExp)
    {
        this.twoDmExp = twoDmExp;
    }

    /**
     * @param twoDmPacketSize the twoDmPacketSize to set
     */
    public void setTwoDmPacketSize(Integer twoDmPacketSize)
    {
        this.twoDmPacketSize = twoDmPacketSize;
    }

    /**
     * @param twoDmPadValue the twoDmPadValue to set
     */
    public void setTwoDmPadValue(Integer twoDmPadValue)
    {
        this.twoDmPadValue = twoDmPadValue;
    }

   

    /**
     * @param twoDmTimestamp the twoDmTimestamp to set
     */
    public void setTwoDmTimestamp(Boolean twoDmTimestamp)
    {
        this.twoDmTimestamp = twoDmTimestamp;
    }

    /**
     * @param twoDmRcvEnable the twoDmRcvEnable to set
     */
    public void setTwoDmRcvEnable(Boolean twoDmRcvEnable)
    {
        this.twoDmRcvEnable = twoDmRcvEnable;
    }
}
