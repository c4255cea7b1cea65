/*
 * Holds one NE's PFE voltage, current and query outcome. It starts queries on itself by handing
 * itself to a new TEPFEStatusGetter, which fills these fields in place. equals and hashCode cover
 * the same five fields: name, id, voltage, current and query result, but not errorInfo.
 * approximate lets voltage differ by a small fraction.
 */
package com.huawei.nglct.nemgr.marine.e2ecommon;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

public class TEPFEStatusObj
{
	/**
	 * This is the relative voltage tolerance used by approximate; 0.001 means one part in a
	 * thousand.
	 */
	private static double DIFFER = 0.001;
	
	private String neName;
	
	private int neid;
	
	private int voltage = 0;
	
	private int current = 0;
	
	private int queryResult = 0;
	
	private String errorInfo = "";
	
	/**
	 * The name is taken from the NE list at construction. If the NE isn't there, the name stays
	 * null until setNeName is called.
	 */
	public TEPFEStatusObj(int neid)
	{
		this.neid = neid;
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		if(null != ne)
		{
			this.neName = ne.getNEName();
		}
	}

	public String getNeName()
	{
		return neName;
	}

	public int getNeid()
	{
		return neid;
	}

	public void setNeName(String neName)
	{
		this.neName = neName;
	}

	public int getVoltage()
	{
		return voltage;
	}

	public void setVoltage(int voltage)
	{
		this.voltage = voltage;
	}

	public int getCurrent()
	{
		return current;
	}

	public void setCurrent(int current)
	{
		this.current = current;
	}

	public int getQueryResult()
	{
		return queryResult;
	}

	public void setQueryResult(int queryResult)
	{
		this.queryResult = queryResult;
	}

	public String getErrorInfo()
	{
		return errorInfo;
	}

	public void setErrorInfo(String errorInfo)
	{
		this.errorInfo = errorInfo;
	}
	
	public void queryVoltage()
	{
		TEPFEStatusGetter statusGetter = new TEPFEStatusGetter();
		statusGetter.getPFEVoltageHandler(this);
	}
	
	public void queryVoltage(boolean isWriteLog, WriteLogInfo writeLogInfo)
	{
		TEPFEStatusGetter statusGetter = new TEPFEStatusGetter();
		statusGetter.getPFEVoltageHandler(this, isWriteLog, writeLogInfo);
	}
	
	public void queryHisPM(boolean isWriteLog, WriteLogInfo writeLogInfo)
	{
		TEPFEStatusGetter statusGetter = new TEPFEStatusGetter();
		statusGetter.getPFEHisVoltageHandler(this, isWriteLog, writeLogInfo);
	}
	
	/**
	 * Requires every field that compareOddInfo checks to be equal, then accepts voltages within
	 * 0.1% of this object's voltage. For voltage 1000 the limit is 1.0, so 1001 passes and 1002
	 * fails; for voltage 0 only 0 passes. The tolerance comes from this side only, so
	 * a.approximate(b) and b.approximate(a) can differ.
	 */
	public boolean approximate(Object obj)
	{
		if(!compareOddInfo(obj))
		{
			return false;
		}
		TEPFEStatusObj other = (TEPFEStatusObj) obj;
		if(Math.abs(voltage - other.voltage) > DIFFER * Math.abs(voltage))
		{
			return false;
		}
		
		return true;
	}
	
	/**
	 * Compares class, current, name, id and query result. Voltage is left to the caller, and
	 * errorInfo is ignored.
	 */
	private boolean compareOddInfo(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TEPFEStatusObj other = (TEPFEStatusObj) obj;
		if (current != other.current)
			return false;
		if (neName == null) 
		{
			if (other.neName != null)
				return false;
		} 
		else if (!neName.equals(other.neName))
			return false;
		if (neid != other.neid)
			return false;
		if (queryResult != other.queryResult)
			return false;
		return true;
	}
	
	@Override
	public int hashCode() 
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + current;
		result = prime * result + ((neName == null) ? 0 : neName.hashCode());
		result = prime * result + neid;
		result = prime * result + queryResult;
		result = prime * result + voltage;
		return result;
	}

	@Override
	public boolean equals(Object obj) 
	{
		if(!compareOddInfo(obj))
		{
			return false;
		}
		TEPFEStatusObj other = (TEPFEStatusObj) obj;
		if (voltage != other.voltage)
			return false;
		return true;
	}
}
