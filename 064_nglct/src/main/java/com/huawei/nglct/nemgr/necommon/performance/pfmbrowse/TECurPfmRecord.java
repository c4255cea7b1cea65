/*
 * Holds one row of a current-performance result: the monitor object, PE IDs, name, period, start
 * time, value, max/min strings and validity flag. equals and hashCode use only period, peid and
 * the monitor object, so rows that differ in value, time or name are equal. List lookups and hash
 * collections therefore treat such rows as the same entry. clone gives the copy the result of the
 * monitor object's own clone instead of the original reference.
 */
package com.huawei.nglct.nemgr.necommon.performance.pfmbrowse;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;

/** 
 * 性能查询结果一行记录
 * 
 */
public class TECurPfmRecord implements Cloneable
{
    /**
     * 监测点对象
     */
    public TEPfmMonObjID pfmmonobj = new TEPfmMonObjID();
    
    /**
     * 性能点ID
     */
    public int peid = -1;
    
    /**
     * nePeid唯一标识一个PE的
     */
    public int nepeid = -1;
    
    /**
     * 性能名称
     */
    public String peName = null;
    
    /**
     * 性能定时周期
     */
    public int period = -1;
    
    /**
     * 性能采集时间
     */
    public String startTime = null;
    
    /**
     * 性能PE值
     */
    public double peValue = 0D;
    
    /**
     * 最大性值
     */
    public String maxpeValue = "";
    
    /**
     * 最小性值
     */
    public String minpeValue = "";
    
    /**
     * 有效性
     */
    public byte validFlag = -1;

    /**
     * @return 返回 pfmmonobj
     */
    public final TEPfmMonObjID getPfmmonobj()
    {
        return pfmmonobj;
    }
    
    /**
     * (non-Javadoc)
     * @return 对象
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone()
    {
        TECurPfmRecord o = null;
        try
        {
            // Object.clone copies every field, so the assignments that follow repeat values
            // already copied.
            o = (TECurPfmRecord)super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            TELogFactory.getNormalLogger().error("clone() failed!",e);
        }

        if (o != null)
        {
            o.peid = peid;
            o.nepeid = nepeid;
            o.peName = peName;
            o.period = period;
            o.peValue = peValue;
            o.startTime = startTime;
            if (pfmmonobj != null)
            {
                // Only the monitor object gets a new value, taken from TEPfmMonObjID.clone; the
                // String fields stay shared, which is harmless because Strings are immutable.
                o.pfmmonobj = (TEPfmMonObjID)getPfmmonobj().clone();
            }
        }
        
        // o is null only if super.clone threw; in that case the failure has been logged and null
        // is returned.
        return o;
    }
    
    @Override
    public int hashCode()
    {
        // Uses the same three fields as equals, so equal records hash alike. Example: peid 5,
        // period 1 and a null monitor object give 31*(31*1+5)+1 = 1117, then 31*1117+0 = 34627.
        final int prime = 31;
        int result = 1;
        result = prime * result + this.peid;
        result = prime * result + this.period;
        result = prime * result + ((pfmmonobj == null) ? 0 : pfmmonobj.hashCode());
        return result;
    }
    
    /**
     * (non-Javadoc)
     * @return boolean
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        // instanceof is false for null, so equals(null) returns false.
        if(!(obj instanceof TECurPfmRecord))
        {
            return false;
        }
        
        TECurPfmRecord pfmRecord=(TECurPfmRecord)obj;
        if(this.period != pfmRecord.period)
        {
            return false;
        }
        
        if(this.peid!=pfmRecord.peid)
        {
            return false;
        }
        
        // Compared last with TEPfmMonObjID.equals, after the cheaper int checks have passed.
        if(!this.pfmmonobj.equals(pfmRecord.pfmmonobj))
        {
            return false;
        }
        
        return true;
    }

    /**
     * @param pfmmonobj 对pfmmonobj进行赋值
     */
    public void setPfmmonobj(TEPfmMonObjID pfmmonobj)
    {
        // Stores the reference as given, so later changes to that object show in this record.
        this.pfmmonobj = pfmmonobj;
    }

    /**
     * @return 返回 peid
     */
    public int getPeid()
    {
        return peid;
    }

    /**
     * @param peid 对peid进行赋值
     */
    public void setPeid(int peid)
    {
        this.peid = peid;
    }

    /**
     * @return 返回 nepeid
     */
    public int getNepeid()
    {
        return nepeid;
    }

    /**
     * @param nepeid 对nepeid进行赋值
     */
    public void setNepeid(int nepeid)
    {
        this.nepeid = nepeid;
    }

    /**
     * @return 返回 peName
     */
    public String getPeName()
    {
        return peName;
    }

    /**
     * @param peName 对peName进行赋值
     */
    public void setPeName(String peName)
    {
        this.peName = peName;
    }

    /**
     * @return 返回 period
     */
    public int getPeriod()
    {
        return period;
    }

    /**
     * @param period 对period进行赋值
     */
    public void setPeriod(int period)
    {
        this.period = period;
    }

    /**
     * @return 返回 startTime
     */
    public String getStartTime()
    {
        return startTime;
    }

    /**
     * @param startTime 对startTime进行赋值
     */
    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    /**
     * @return 返回 peValue
     */
    public double getPeValue()
    {
        return peValue;
    }

    /**
     * @param peValue 对peValue进行赋值
     */
    public void setPeValue(double peValue)
    {
        this.peValue = peValue;
    }

    /**
     * @return 返回 validFlag
     */
    public byte getValidFlag()
    {
        return validFlag;
    }

    /**
     * @param validFlag 对validFlag进行赋值
     */
    public void setValidFlag(byte validFlag)
    {
        this.validFlag = validFlag;
    }

}
