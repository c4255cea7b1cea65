/*
 * Holds one UAT performance record: the monitored object, event id, start and end time strings and
 * a type code, kept in public fields that the data bean fills directly. Defaults of -1 and null
 * mark values not yet set. equals and hashCode use only endTime, peid and the monitored object, so
 * records that differ only in start time or type compare equal. compareTo returns 0 for every
 * argument, so ordering comes from a separate comparator.
 */
package com.huawei.nglct.nemgr.necommon.performance.pfmbrowse;

import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;

/**
 * Description:UAT性能查询记录类
 */
public class TEUATPfmRecord implements Cloneable, Comparable<Object>
{
    public TEPfmMonObjID pfmmonobj = new TEPfmMonObjID();

    public int ucType = -1;

    public int peid = -1;

    public String startTime = null;

    public String endTime = null;

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Example: endTime null, peid 5 and pfmmonobj null give 31, then 31*31+5 = 966, then
        // 31*966 = 29946.
        result = prime * result + ((this.endTime == null) ? 0 : this.endTime.hashCode());
        result = prime * result + this.peid;
        result = prime * result + ((this.pfmmonobj == null) ? 0 : this.pfmmonobj.hashCode());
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
        TEUATPfmRecord other = (TEUATPfmRecord) obj;
        // A null endTime equals only another null endTime; the monitored object is compared the
        // same way below.
        if (this.endTime == null)
        {
            if (other.endTime != null)
                return false;
        }
        else if (!this.endTime.equals(other.endTime))
            return false;
        if (this.peid != other.peid)
            return false;
        if (this.pfmmonobj == null)
        {
            if (other.pfmmonobj != null)
                return false;
        }
        else if (!this.pfmmonobj.equals(other.pfmmonobj))
            return false;
        return true;
    }

    @Override
    public int compareTo(Object o)
    {
        return 0;
    }

    public TEPfmMonObjID getPfmmonobj()
    {
        return pfmmonobj;
    }

    public int getUcType()
    {
        return ucType;
    }

    public int getPeid()
    {
        return peid;
    }

    public String getStartTime()
    {
        return startTime;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public void setPfmmonobj(TEPfmMonObjID pfmmonobj)
    {
        this.pfmmonobj = pfmmonobj;
    }

    public void setUcType(int ucType)
    {
        this.ucType = ucType;
    }

    public void setPeid(int peid)
    {
        this.peid = peid;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

}
