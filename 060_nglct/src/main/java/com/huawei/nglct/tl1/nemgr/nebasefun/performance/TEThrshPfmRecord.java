/*
 * Holds one threshold-crossing performance record: the monitored object, event id and name,
 * period, type, start and end times, value and a finished flag. Each is a public field with a
 * getter and setter. Two records are equal when object, event id, period and value match; name,
 * type, times and the finished flag are ignored.
 */
package com.huawei.nglct.tl1.nemgr.nebasefun.performance;

import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;

/**
 * 越阈值性能记录
 *
 */
public class TEThrshPfmRecord
{
	/**
	 * Starts as a fresh TEPfmMonObjID; equals calls equals on this object.
	 */
	public TEPfmMonObjID pfmmonobj=new TEPfmMonObjID();
	
    public boolean finished=false;
    
    public int peid=-1;
    
    public int period=-1;
    public String peName="";
    
    public int ucType=-1;
    public String startTime="";
    public String endTime="";
    public double peValue=0;
    
    /**
     * Values are compared with Double.compare, so NaN equals NaN but 0.0 and -0.0 differ.
     */
    @Override
    public boolean equals(Object obj) {
    	if (!(obj instanceof TEThrshPfmRecord))
		{
			return false;
		}
		TEThrshPfmRecord tmp = (TEThrshPfmRecord) obj;
		return (tmp.pfmmonobj.equals(pfmmonobj)&&tmp.peid==peid&&tmp.period==period&& Double.compare(tmp.peValue, peValue)==0);
    }

	/**
	 * Uses only peid, period and the value truncated to int, so records that are equal always hash
	 * alike. Example: peid 5, period 15, value 2.9 gives 17*37+5=634, then 634*37+15=23473, then
	 * 23473*37+2=868503.
	 */
	@Override
	public int hashCode() {
		int result=17;
		result = 37 * result + peid;
		result = 37 * result + period;
		result = 37 * result + (int)peValue;
		return result;
	}
    
    public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public boolean isFinished() {
		return finished;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	public int getPeid() {
		return peid;
	}

	public void setPeid(int peid) {
		this.peid = peid;
	}

    public String getPeName()
    {
        return peName;
    }

    public void setPeName(String peName)
    {
        this.peName = peName;
    }

    public int getPeriod()
    {
        return period;
    }

    public void setPeriod(int period)
    {
        this.period = period;
    }

    public double getPeValue()
    {
        return peValue;
    }

    public void setPeValue(double peValue)
    {
        this.peValue = peValue;
    }

    public TEPfmMonObjID getPfmmonobj()
    {
        return pfmmonobj;
    }

    public void setPfmmonobj(TEPfmMonObjID pfmmonobj)
    {
        this.pfmmonobj = pfmmonobj;
    }

    public String getStartTime()
    {
        return startTime;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public int getUcType()
    {
        return ucType;
    }

    public void setUcType(int ucType)
    {
        this.ucType = ucType;
    }
	
	
	
	
}
