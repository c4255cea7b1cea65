/*
 * Records the measure mode and working status reported for a one-way measurement on a named MEG,
 * filed under the MPLS-TP OAM feature. Identity in equals and hashCode is the inherited state plus
 * megName. Because of this, measureMode and status can change without changing equality or the
 * hash.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 
 * MPLSTP OAM
 * 
 */
public class OneWaySendResult extends VmfMO
{
    private static final long serialVersionUID = 7935388396517168802L;
    public static final String MEG_NAME = "megName";
    public static final String MEASURE_MODE = "measureMode";
    public static final String STATUS = "status";
	private String megName;
	private Integer measureMode;
	private Integer status;

	@Override
	public FeatureName getFeatureName()
	{
		return FeatureName.MPLSTPOAM;
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = super.hashCode();
		// A null megName adds 0, which keeps hashCode consistent with the Objects.equals check in
		// equals.
		result = prime * result + ((megName == null) ? 0 : megName.hashCode());
		return result;
	}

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
		// An exact class match keeps a subclass from being equal to this class.
		if (getClass() != obj.getClass())
		{
			return false;
		}
		OneWaySendResult other = (OneWaySendResult) obj;
		return Objects.equals(megName, other.megName);
	}

	public String getMegName()
	{
		return megName;
	}

	public Integer getMeasureMode()
	{
		return measureMode;
	}

	public Integer getStatus()
	{
		return status;
	}

	public void setMegName(String megName)
	{
		this.megName = megName;
	}

	public void setMeasureMode(Integer measureMode)
	{
		this.measureMode = measureMode;
	}

	public void setStatus(Integer status)
	{
		this.status = status;
	}
	
	 /**
	  * Codes for measureMode. Both measureMode and status are boxed and may be null, so compare
	  * them with equals and do not unbox them.
	  */
	 public static final class MEASURE_MODE_ENUM
		{
			private static final long serialVersionUID = 1L;
			public static final Integer ON_DEMAND = 0;
			public static final Integer PROACTIVE = 1;
		}
	 
	 /**
	  * Codes for status, with FINISHED as 0 and WORKING as 1.
	  */
	 public static final class STATUS_ENUM
		{
			private static final long serialVersionUID = 1L;
			public static final Integer FINISHED = 0;
			public static final Integer WORKING = 1;
		}
    
}
