/*
 * Holds one candidate port for an optical self-loop, identified by slot and port and carrying a
 * display name. Equality and hash use only slotId and portId, and ordering sorts by slot then
 * port, so slot 3 port 2 compares below slot 3 port 5 (2 - 5 = -3).
 */
package com.huawei.nglct.nemgr.ngwdm.opt;

public class TEOptloopPort implements Comparable<TEOptloopPort>
{
   int slotId =-1;
   int portId = -1;
   String name = null;

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + slotId;
		result = prime * result + portId;
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TEOptloopPort other = (TEOptloopPort) obj;
		if (slotId != other.slotId)
			return false;
		if (portId != other.portId)
			return false;
		return true;
	}

	@Override
	public int compareTo(TEOptloopPort o)
	{
		if(slotId == o.slotId)
			return portId - o.portId;
		return slotId - o.slotId;
	}
}
