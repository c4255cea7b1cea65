/*
 * Groups an integer ID with two hash sets, one of EVPL records and one of VLAN SNCP objects. The
 * sets are created empty and have no setters, so callers fill them in place through the getters.
 * equals and hashCode cover the ID and both sets' contents, while toString shows only the ID.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn;

import java.util.HashSet;
import java.util.Set;

/**
 * 内嵌网元的MO对象
 * 
 */
public class TEEtherEVPLContainer
{
	
	private int ID;
	private Set<TEEtherEVPLMOPO> EVPLList = new HashSet<TEEtherEVPLMOPO>();
	private Set<TEEthVlanSncpObject> VlanSncpList = new HashSet<TEEthVlanSncpObject>();
	public int getID()
	{
		return ID;
	}
	public void setID(int iD)
	{
		ID = iD;
	}
	
	/**
	 * Returns the live set, not a copy. Adding to it changes this container's hashCode, so don't
	 * edit it while the container sits in a hash-based collection.
	 */
	public Set<TEEtherEVPLMOPO> getEVPLList()
	{
		return EVPLList;
	}
	public Set<TEEthVlanSncpObject> getVlanSncpList()
	{
		return VlanSncpList;
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((EVPLList == null) ? 0 : EVPLList.hashCode());
		result = prime * result + ID;
		result = prime * result + ((VlanSncpList == null) ? 0 : VlanSncpList.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof TEEtherEVPLContainer))
			return false;
		TEEtherEVPLContainer other = (TEEtherEVPLContainer) obj;
		if (EVPLList == null)
		{
			if (other.EVPLList != null)
				return false;
		}
		else if (!EVPLList.equals(other.EVPLList))
			return false;
		if (ID != other.ID)
			return false;
		if (VlanSncpList == null)
		{
			if (other.VlanSncpList != null)
				return false;
		}
		else if (!VlanSncpList.equals(other.VlanSncpList))
			return false;
		return true;
	}

	@Override
	public String toString()
	{
		return "TEEtherEVPLContainer [ID=" + ID + "]";
	}

}
