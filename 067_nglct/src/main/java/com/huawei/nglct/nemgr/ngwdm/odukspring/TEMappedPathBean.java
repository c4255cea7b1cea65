/*
 * Holds a slot, port and path number that compare and hash by value, so two instances with equal
 * numbers act as the same key in hash-based collections.
 */
package com.huawei.nglct.nemgr.ngwdm.odukspring;

public class TEMappedPathBean{
	private int slotId = 0;
	private int portId = 0;
	private int pathId = 0;
	@Override
	public boolean equals(Object obj)
	{
		// Null fails instanceof, so equals(null) returns false.
		if (obj instanceof TEMappedPathBean)
		{
			TEMappedPathBean o = (TEMappedPathBean) obj;
			if (this.slotId == o.slotId && this.portId == o.portId
					&& this.pathId == o.pathId)
				return true;
		}
		return false;
	}
	
	@Override
	public int hashCode()
	{
		// Example (1,2,3): 17*37+1=630, 630*37+2=23312, 23312*37+3=862547.
		int result = 17;
		result = 37 * result + slotId;
		result = 37 * result + portId;
		result = 37 * result + pathId;
		return result;
	}
	/**
	 * All three numbers stay zero.
	 */
	public TEMappedPathBean()
	{
		
	}
	
	public TEMappedPathBean(int aSlotId, int aPortId, int aPathId)
	{
		this.slotId = aSlotId;
		this.portId = aPortId;
		this.pathId = aPathId;
	}
	
	public int getSlotId()
	{
		return slotId;
	}
	public int getPortId()
	{
		return portId;
	}
	public int getPathId()
	{
		return pathId;
	}
	public void setSlotId(int aSlotId)
	{
		this.slotId = aSlotId;
	}
	public void setPortId(int aPortId)
	{
		this.portId = aPortId;
	}
	public void setPathId(int aPathId)
	{
		this.pathId = aPathId;
	}
	
}
