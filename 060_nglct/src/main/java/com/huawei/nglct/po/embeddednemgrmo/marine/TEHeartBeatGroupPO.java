/*
 * Holds one heart beat group: its plan, group and NE IDs, slots, address, line status, modulation
 * depth and frequency, and the branch stations it covers. Accessors store and return values
 * without checks; the modulation setters take an int and widen it to the long the getters return.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

import java.util.Set;

/**
 * The heart beat group record, with the fields its users read and write.
 */
public class TEHeartBeatGroupPO
{
	private long modulationDepth;
	private long modulationFrequency;
	/**
	 * Starts as an empty HashSet, so a new group has no stations rather than null. The getter
	 * returns this set itself, so callers add stations through it. Stations with equal fields stay
	 * separate entries, because TEBranchStationPO compares by identity.
	 */
	private Set<TEBranchStationPO> branchStationList = new java.util.HashSet<>();
	private int lineStatus;
	private int planId;
	private int groupId;
	private int neId;
	private int iIUSlot;
	private int iMUSlot;
	private String address;
	private String remarks;

	public int getNeId()
	{
		return neId;
	}

	public int getPlanId()
	{
		return planId;
	}

	public int getGroupId()
	{
		return groupId;
	}

	public String getAddress()
	{
		return address;
	}

	public int getIIUSlot()
	{
		return iIUSlot;
	}

	public int getIMUSlot()
	{
		return iMUSlot;
	}

	public int getLineStatus()
	{
		return lineStatus;
	}

	public long getModulationDepth()
	{
		return modulationDepth;
	}

	public long getModulationFrequency()
	{
		return modulationFrequency;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public Set<TEBranchStationPO> getBranchStationList()
	{
		return branchStationList;
	}

	/**
	 * Replaces the set outright, null included; the previous set is not copied.
	 */
	public void setBranchStationList(Set<TEBranchStationPO> branchStationList)
	{
		this.branchStationList = branchStationList;
	}

	public void setLineStatus(int lineStatus)
	{
		this.lineStatus = lineStatus;
	}

	public void setPlanId(int planId)
	{
		this.planId = planId;
	}

	public void setGroupId(int groupId)
	{
		this.groupId = groupId;
	}

	public void setNeId(int neId)
	{
		this.neId = neId;
	}

	public void setIIUSlot(int iIUSlot)
	{
		this.iIUSlot = iIUSlot;
	}

	public void setIMUSlot(int iMUSlot)
	{
		this.iMUSlot = iMUSlot;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	public void setModulationDepth(int modulationDepth)
	{
		// Widening keeps the value, e.g. -1 stays -1L; only int-range values can enter through
		// this setter.
		this.modulationDepth = (long) modulationDepth;
	}

	public void setModulationFrequency(int modulationFrequency)
	{
		this.modulationFrequency = (long) modulationFrequency;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}
}
