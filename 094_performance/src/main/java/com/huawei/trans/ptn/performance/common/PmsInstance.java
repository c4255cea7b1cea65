/*
 * Identifies a performance-monitoring instance on a device by instance type name and instance
 * name, with a flag marking it for deletion. equals compares the device and both names but not the
 * flag. Two objects that differ only in the flag therefore count as the same key in hash-based
 * collections.
 */
package com.huawei.trans.ptn.performance.common;

public class PmsInstance
{
    private int devId;
    private String instanceTypeNames;
    private String instanceNames;
    /**
     * Not part of equals or hashCode.
     */
    private boolean needToDelete;
    
    
	public String getInstanceTypeName()
	{
		return instanceTypeNames;
	}
	
    
	public PmsInstance(final int devID,
			final String instanceTypeName, final String instanceName)
	{
		
		this.devId = devID;
		this.instanceTypeNames = instanceTypeName;
		this.instanceNames = instanceName;
	
	}
	
	public void setInstanceTypeName(String instanceTypeName)
	{
		this.instanceTypeNames = instanceTypeName;
	}
	
	public String getInstanceName()
	{
		return instanceNames;
	}
	
	public void setInstanceName(String instanceName)
	{
		this.instanceNames = instanceName;
	}


	/**
	 * Omits devId, which equals does compare. Equal objects still hash alike, while the same names
	 * on different devices share a hash yet stay unequal.
	 */
	@Override
	public int hashCode()
	{
		
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((instanceNames == null) ? 0 : instanceNames.hashCode());
		result = prime
				* result
				+ ((instanceTypeNames == null) ? 0 : instanceTypeNames
						.hashCode());
		
		return result;
	
	}


	@Override
	public boolean equals(final Object object)
	{
		if (this == object)
		{
			return true;
		
		}
		
		if (object == null)
		{
			return false;
		
		}
		
		if (getClass() != object.getClass())
		{
			return false;
		
		}
		
		PmsInstance pmsInstance = (PmsInstance) object;
		
		if (devId != pmsInstance.devId)
		{
			return false;
		
		}
		
		if (instanceNames == null)
		{
			if (pmsInstance.instanceNames != null)
			{
				return false;
			}
		}
		else
		{
			if (!instanceNames.equals(pmsInstance.instanceNames))
			{
				return false;
			}
		}

		if (instanceTypeNames == null)
		{
			if (pmsInstance.instanceTypeNames != null)
			{
				return false;
			}
		}
		else
		{
			if (!instanceTypeNames.equals(pmsInstance.instanceTypeNames))
			{
				return false;
			}
		}
		return true;
	}

	public boolean isNeedToDelete()
	{
		return needToDelete;
	}

	public void setNeedToDelete(final boolean needToDelete)
	{
		this.needToDelete = needToDelete;
	}

}
