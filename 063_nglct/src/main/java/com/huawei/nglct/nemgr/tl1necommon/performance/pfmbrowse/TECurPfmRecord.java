package com.huawei.nglct.nemgr.tl1necommon.performance.pfmbrowse;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmMonObjID;

import java.util.Calendar;

/**
 * 实时性能数据封装类
 */
public class TECurPfmRecord implements Cloneable
{
    /**
     * Monitored Object Identifier TETL1PfmMonObjID 对象
     *
     * @see TETL1PfmMonObjID
     */
    TETL1PfmMonObjID pfmmonobj = new TETL1PfmMonObjID();

    /**
     * 性能事件类型ID
     */
    int peid = -1;

    /**
     * 性能事件类型名
     */
    String peName = null;

    /**
     * 监测周期
     */
    String period = "";

    /**
     * 起始时间字符串
     */
    String startTime = null;
    
    /**
     * startCal
     */
    Calendar startCal = null;

    /**
     * peValue
     */
    double peValue = (double) 0;

    /**
     * Location
     */
    String location = "";

    /**
     * Direction
     */
    String direction = "";

    /**
     * 性能值有效性
     */
    String validity = "";
    
    /**
     * 是否使用本地时间
     */
    boolean isLocalTime = true;
    
    /**
     * 获取Direction
     * 
     * @return String
     */
    public String getDirection()
    {
        return direction;
    }

    /**
     * 设置Direction
     * 
     * @param direction
     *            direction
     */
    public void setDirection(String direction)
    {
        this.direction = direction;
    }

    /**
     * 获取Location
     * 
     * @return String
     */
    public String getLocation()
    {
        return location;
    }

    /**
     * 设置Location
     * 
     * @param location
     *            Location
     */
    public void setLocation(String location)
    {
        this.location = location;
    }

    /**
     * 获取监视对象的PE值得有效性
     * 
     * @return String
     */
    public String getValidity()
    {
        return validity;
    }

    /**
     * 设置监视对象对应的PE值有效性
     * 
     * @param validity
     *            String
     */
    public void setValidity(String validity)
    {
        this.validity = validity;
    }

    /**
     * 获取事件类型ID
     * 
     * @return int
     */
    public int getPeid()
    {
        return peid;
    }

    /**
     * 设置事件类型ID
     * 
     * @param peid
     *            int
     */
    public void setPeid(int peid)
    {
        this.peid = peid;
    }

    /**
     * 得到事件类型名称
     * 
     * @return String
     */
    public String getPeName()
    {
        return peName;
    }

    /**
     * 设置事件类型名称
     * 
     * @param peName
     *            String
     */
    public void setPeName(String peName)
    {
        this.peName = peName;
    }

    /**
     * 得到PE值
     * 
     * @return double
     */
    public double getPeValue()
    {
        return peValue;
    }

    /**
     * 设置PE值
     * 
     * @param peValue
     *            double
     */
    public void setPeValue(double peValue)
    {
        this.peValue = peValue;
    }

    /**
     * 得到监测对象ID
     * 
     * @return TETL1PfmMonObjID
     */
    public TETL1PfmMonObjID getPfmmonobj()
    {
        return pfmmonobj;
    }

    /**
     * 设置监测对象ID
     * 
     * @param pfmmonobj
     *            TETL1PfmMonObjID
     */
    public void setPfmmonobj(TETL1PfmMonObjID pfmmonobj)
    {
        this.pfmmonobj = pfmmonobj;
    }

    /**
     * 得到统计起始时间
     * 
     * @return String
     */
    public String getStartTime()
    {
        return startTime;
    }

    /**
     * 设置统计起始时间
     * 
     * @param startTime
     *            String
     */
    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    /**
     * Clone方法实现
     * 
     * @return Object 对象
     */
    public Object clone()
    {
        // If cloning fails, the error is logged and null is returned, so callers must allow for
        // null.
        TECurPfmRecord o = null;
        try
        {
            // This is a shallow copy: the clone shares the same pfmmonobj and startCal as the
            // original.
            o = (TECurPfmRecord) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            TELogFactory.getNormalLogger().error("TECurPfmRecord.clone() fail!",e);
        }
        return o;
    }

    /**
     * 计算哈希码<br>
     * 
     * @return int int类型哈希值
     */
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // The hash uses the same three fields as equals, so records that are equal also hash
        // alike.
        result = prime * result + peid;
        result = prime * result + ( (period == null) ? 0 : period.hashCode());
        result = prime * result + ( (pfmmonobj == null) ? 0 : pfmmonobj.hashCode());
        return result;
    }

    /**
     * 比较方法<br>
     * 按事件类型ID、周期和监测对象比较
     * 
     * @param obj
     *            obj Object 对象
     * @return 如果相等返回true，否则返回false
     */
    public boolean equals(Object obj)
    {
        if ( (null != obj) && (obj instanceof TECurPfmRecord))
        {
            TECurPfmRecord record = (TECurPfmRecord) obj;
            // Only peid, period and the monitored object count; value, time and name are ignored.
            // A null period here throws, even though hashCode allows it.
            return (this.peid == record.peid) && (this.period.equals(record.period))
                    && (this.pfmmonobj.equals(record.pfmmonobj));
        }
        return false;
    }

    /**
     * 设置周期
     * 
     * @param period
     *            String
     */
    public void setPeriod(String period)
    {
        this.period = period;
    }

    /**
     * 获取周期
     * 
     * @return String
     */
    public String getPeriod()
    {
        return period;
    }

    /**
     * Returns the start time used for time-ordered sorting; it may be null until set.
     */
    public Calendar getStartCal()
    {
        return startCal;
    }

    public void setStartCal(Calendar startCal)
    {
        this.startCal = startCal;
    }

    /**
     * 获取isLocalTime
     * @return boolean
     */
    public boolean isLocalTime()
    {
        return isLocalTime;
    }

    /**
     * 设置isLocalTime
     * @param isLocalTime boolean
     */
    public void setLocalTime(boolean isLocalTime)
    {
        this.isLocalTime = isLocalTime;
    }
}
