/*
 * Carries one performance instance: on top of the PerformData names read through getInstanceName,
 * getInstanceTypeName and getIndicatorName, it holds the task name, period, monitor state, detect
 * mode, two threshold texts and an info type. Identity in equals and hashCode is the superclass
 * identity plus the indicator, instance, instance type and task names; period, state, mode,
 * thresholds and info type do not affect it.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.performance;

import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * <p>Title: < PfmInstanceInfo ></p>
 * <p>Description: < 性能实例 >
 */
public class PfmInstanceInfo extends PerformData
{
	private static final long serialVersionUID = -1179557210711227389L;
	
	private String taskName;
	private Integer period;
	private String monitorState;
	private String detectMode;
	private String highTrValue;
	private String highClearValue;
	/**
	 * 实例信息类型
	 */
	private String instanceInfoType;
	
    public String getInstanceInfoType()
    {
        return instanceInfoType;
    }
    
    public void setInstanceInfoType(String instanceInfoType)
    {
        this.instanceInfoType = instanceInfoType;
    }
    
	public PfmInstanceInfo()
	{
		super();
	}
	
	/**
	 * Copies the superclass part through super(obj), then each field of this class; all of them
	 * are String or Integer, which cannot change, so a later setter call on either object does not
	 * alter the other's fields here.
	 */
	public PfmInstanceInfo(PfmInstanceInfo obj)
	{
		super(obj);
		this.taskName = obj.taskName;
		this.period = obj.period;
		this.monitorState = obj.monitorState;
		this.detectMode = obj.detectMode;
		this.highTrValue = obj.highTrValue;
		this.highClearValue = obj.highClearValue;
		this.instanceInfoType = obj.instanceInfoType;
	}
	
	/**
	 * Labels itself PmsCurrentPMData and lists the task, instance type, instance, indicator and
	 * info type; period, state, mode and threshold texts are not printed.
	 */
	@Override
	public String toString()
	{
		StringBuffer tmpStr = new StringBuffer();
		tmpStr.append("PmsCurrentPMData [taskName = ");
		tmpStr.append(taskName);
		tmpStr.append(", instanceTypeName = ");
		tmpStr.append(getInstanceTypeName());
		tmpStr.append(", instanceName = ");
		tmpStr.append(getInstanceName());
		tmpStr.append(", indicatorName = ");
		tmpStr.append(getIndicatorName());
		tmpStr.append(", instanceInfoType = ");
		tmpStr.append(instanceInfoType);
		tmpStr.append("]");
		return tmpStr.toString();
	}
	
	@Override
	public FeatureName getFeatureName()
	{
		return FeatureName.PM;
	}

	public String getTaskName()
	{
		return taskName;
	}

	public void setTaskName(String taskName)
	{
		this.taskName = taskName;
	}

	/**
	 * Hashes the same four names that equals compares, on top of super.hashCode(), so equal
	 * instances hash alike; a null name adds 0 before the next multiply by 31.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((getIndicatorName() == null) ? 0 : getIndicatorName().hashCode());
		result = prime * result + ((getInstanceName() == null) ? 0 : getInstanceName().hashCode());
		result = prime * result + ((getInstanceTypeName() == null) ? 0 : getInstanceTypeName().hashCode());
		result = prime * result + ((taskName == null) ? 0 : taskName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// The check uses getClass, so an object of a subclass never equals one of exactly this
		// class.
		if (getClass() != obj.getClass())
			return false;
		PfmInstanceInfo other = (PfmInstanceInfo) obj;
		if (getIndicatorName() == null)
		{
			if (other.getIndicatorName() != null)
				return false;
		} 
		else if (!getIndicatorName().equals(other.getIndicatorName()))
			return false;
		if (getInstanceName() == null)
		{
			if (other.getInstanceName() != null)
				return false;
		} 
		else if (!getInstanceName().equals(other.getInstanceName()))
			return false;
		if (getInstanceTypeName() == null)
		{
			if (other.getInstanceTypeName() != null)
				return false;
		} 
		else if (!getInstanceTypeName().equals(other.getInstanceTypeName()))
			return false;
		if (taskName == null)
		{
			if (other.taskName != null)
				return false;
		} 
		else if (!taskName.equals(other.taskName))
			return false;
		return true;
	}

	public void setPeriod(Integer period)
	{
		this.period = period;
	}

	public Integer getPeriod()
	{
		return period;
	}

	public void setMonitorState(String monitorState)
	{
		this.monitorState = monitorState;
	}

	public String getMonitorState()
	{
		return monitorState;
	}

	public void setHighTrValue(String highTrValue)
	{
		this.highTrValue = highTrValue;
	}

	public String getHighTrValue()
	{
		return highTrValue;
	}

	public void setHighClearValue(String highClearValue)
	{
		this.highClearValue = highClearValue;
	}

	public String getHighClearValue()
	{
		return highClearValue;
	}

	public void setDetectMode(String detectMode)
	{
		this.detectMode = detectMode;
	}

	public String getDetectMode()
	{
		return detectMode;
	}

}
