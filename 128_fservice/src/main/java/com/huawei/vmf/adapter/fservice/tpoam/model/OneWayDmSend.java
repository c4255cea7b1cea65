/*
 * Holds the settings for sending one-way delay measurement packets on a named MEG, as a model
 * object reported under the MPLS-TP OAM feature. Plain setters fill the six boxed fields, and each
 * may stay null until it is set. The string constants give the property names of those fields.
 * Equality and hashing depend on the inherited state plus megName alone.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 
 * MPLSTP OAM
 * 
 */
public class OneWayDmSend extends VmfMO
{
    private static final long serialVersionUID = -4228569054118870902L;
    /**
     * Each string constant spells the name of the field it labels, so renaming a field means
     * changing its constant too.
     */
    public static final String MEG_NAME = "megName";
    public static final String ONE_DM_SEND_ENABLE = "oneDmSendEnable";
    public static final String ONE_DM_INTERVAL = "oneDmInterval";
    public static final String ONE_DM_EXP = "oneDmExp";
    public static final String ONE_DM_PACKET_SIZE = "oneDmPacketSize";
    public static final String ONE_DM_PAD_VALUE = "oneDmPadValue";
    
    /**
     * Pad codes for oneDmPadValue; the setter takes any Integer, including null, so these values
     * are not enforced here.
     */
    public static final class ONE_DM_PAD_VALUE_ENUM
	{
		private static final long serialVersionUID = 1L;
		
		public static final Integer PADDINGVALUE0 = 0;
		public static final Integer PADDINGVALUE1 = 1;
	}
	
	/**
	 * Interval codes for oneDmInterval; both the constants and the field are Integer objects, so
	 * match them with equals.
	 */
	public static final class ONE_DM_INTERVAL_ENUM
	{
		private static final long serialVersionUID = 1L;
		
		public static final Integer INTERVAL1000MS = 4;
		public static final Integer INTERVAL10000MS = 5;
	}

	private String megName;
	private Boolean oneDmSendEnable;
	private Integer oneDmInterval;
	private Integer oneDmExp;
	private Integer oneDmPacketSize;
	private Integer oneDmPadValue;

	/**
	 * Mixes only megName into the inherited hash, matching equals; a null megName adds 0, so the
	 * result is then 31 times the parent's hash.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = super.hashCode();
		result = prime
				* result
				+ ((megName == null) ? 0 : megName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		// Parent equality is checked first, so two objects with the same megName but different
		// inherited state are not equal.
		if (!super.equals(obj))
		{
			return false;
		}
		// An exact class match means a subclass instance never equals a OneWayDmSend.
		if (getClass() != obj.getClass())
		{
			return false;
		}
		OneWayDmSend other = (OneWayDmSend) obj;
		// Two null megName values count as equal; send settings such as interval, packet size or
		// enable flag never take part in the comparison.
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

	/**
	 * Always returns the same feature tag, whatever the field values.
	 */
	@Override
	public FeatureName getFeatureName()
	{
		return FeatureName.MPLSTPOAM;
	}

	public String getMegName()
	{
		return megName;
	}

	public Boolean getOneDmSendEnable()
	{
		return oneDmSendEnable;
	}

	public Integer getOneDmInterval()
	{
		return oneDmInterval;
	}

	public Integer getOneDmExp()
	{
		return oneDmExp;
	}

	public Integer getOneDmPacketSize()
	{
		return oneDmPacketSize;
	}

	public Integer getOneDmPadValue()
	{
		return oneDmPadValue;
	}

	public void setMegName(String megName)
	{
		this.megName = megName;
	}

	public void setOneDmSendEnable(Boolean oneDmSendEnable)
	{
		this.oneDmSendEnable = oneDmSendEnable;
	}

	public void setOneDmInterval(Integer oneDmInterval)
	{
		this.oneDmInterval = oneDmInterval;
	}

	public void setOneDmExp(Integer oneDmExp)
	{
		this.oneDmExp = oneDmExp;
	}

	public void setOneDmPacketSize(Integer oneDmPacketSize)
	{
		this.oneDmPacketSize = oneDmPacketSize;
	}

	public void setOneDmPadValue(Integer oneDmPadValue)
	{
		this.oneDmPadValue = oneDmPadValue;
	}

	
    
}
