package com.huawei.nglct.nemgr.necommon.performance.pfmbrowse;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;

import java.util.Objects;

/**
 * 功能描述：TEHisPfmRecord.
 * <p>
 * 功能描述：TEHisPfmRecord.
 */
public class TEHisPfmRecord implements Cloneable
{
    /**
     * 监测对象ID
     */
    public TEPfmMonObjID pfmmonobj = new TEPfmMonObjID();
    /**
     * 局部peid
     */
    public int peid = -1;
    /**
     * 网元peid
     */
    public int nepeid = -1;
    /**
     * pename
     */
    public String peName = null;
    /**
     * 周期
     */
    public int period = -1;
    /**
     * 开始时间
     */
    public String startTime = null;
    /**
     * 结束时间
     */
    public String endTime = null;
    /**
     * 值
     */
    public double peValue = 0.0;
    /**
     * 标识符
     */
    public byte validFlag = -1;

    /**
     * 功能描述：getPfmmonobj.
     * <p>
     * 功能描述：getPfmmonobj监测对象ID.
     * <p>
     * 参数： @return pfmmonobj
     */
    public final TEPfmMonObjID getPfmmonobj()
    {
        return pfmmonobj;
    }

    /**
     * 功能描述：clone.
     * <p>
     * 功能描述：clone.
     * <p>
     * 参数： @return o
     */
    @Override
    public Object clone()
    {
        // The copy gets its own cloned monitor object, so changing its fbID fields does not affect
        // this record; the strings stay shared.
        TEHisPfmRecord o = null;
        try
        {
            o = (TEHisPfmRecord) super.clone();
            if (pfmmonobj != null)
            {
                o.pfmmonobj = (TEPfmMonObjID) getPfmmonobj().clone();
            }

        }
        catch (CloneNotSupportedException e)
        {
            // If cloning fails, the error is logged and null is returned instead of throwing.
            TELogFactory.getNormalLogger().error("clone() failed!", e);
        }
        return o;
    }

    /**
     * Hashing uses the same four fields as equals, so records that are equal also hash equally.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + peid;
        result = prime * result + period;
        result = prime * result + ((endTime == null) ? 0 : endTime.hashCode());
        result = prime * result + ((pfmmonobj == null) ? 0 : pfmmonobj.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Identity is peid, period, end time and monitor object; nepeid, PE name, start time,
        // value and validFlag are ignored.
        if (!(obj instanceof TEHisPfmRecord))
        {
            return false;
        }
        TEHisPfmRecord record = (TEHisPfmRecord) obj;
        return (peid == record.peid) && (period == record.period) && Objects.equals(endTime, record.endTime)
            && Objects.equals(pfmmonobj, record.pfmmonobj);
    }

    /**
     * 功能描述：监测对象.
     * <p>
     * 功能描述：监测对象.
     * <p>
     * 参数： @param pfmmonobjTemp 监测对象
     */
    public void setPfmmonobj(TEPfmMonObjID pfmmonobjTemp)
    {
        this.pfmmonobj = pfmmonobjTemp;
    }

    /**
     * 功能描述：peid.
     * <p>
     * 功能描述：peid.
     * <p>
     * 参数： @param peidTemp peid
     */
    public void setPeid(int peidTemp)
    {
        this.peid = peidTemp;
    }

    /**
     * 功能描述：nepeid.
     * <p>
     * 功能描述： nepeid.
     * <p>
     * 参数： @param nepeidTemp
     */
    public void setNepeid(int nepeidTemp)
    {
        this.nepeid = nepeidTemp;
    }

    /**
     * 功能描述：peName.
     * <p>
     * 功能描述：peName.
     * <p>
     * 参数： @param peNameTemp peName
     */
    public void setPeName(String peNameTemp)
    {
        this.peName = peNameTemp;
    }

    /**
     * 功能描述：period.
     * <p>
     * 功能描述：period.
     * <p>
     * 参数： @param periodTemp period
     */

    public void setPeriod(int periodTemp)
    {
        this.period = periodTemp;
    }

    /**
     * 功能描述：startTime.
     * <p>
     * 功能描述：startTime.
     * <p>
     * 参数： @param startTimeTemp startTime
     */

    public void setStartTime(String startTimeTemp)
    {
        this.startTime = startTimeTemp;
    }

    /**
     * 功能描述：endTime.
     * <p>
     * 功能描述：endTime.
     * <p>
     * 参数： @param endTimeTemp endTime
     */

    public void setEndTime(String endTimeTemp)
    {
        this.endTime = endTimeTemp;
    }

    /**
     * 功能描述：peValue.
     * <p>
     * 功能描述：peValue.
     * <p>
     * 参数： @param peValueTemp  peValue
     */

    public void setPeValue(double peValueTemp)
    {
        this.peValue = peValueTemp;
    }

    /**
     * 功能描述：validFlag.
     * <p>
     * 功能描述：validFlag.
     * <p>
     * 参数： @param validFlagTemp  validFlag
     */

    public void setValidFlag(byte validFlagTemp)
    {
        this.validFlag = validFlagTemp;
    }

    /**
     * 功能描述：取得监测的PE
     * <p>
     * 功能描述：取得监测的PE
     * <p>
     * 参数： @return peid 监测的PE
     */
    public int getPeid()
    {
        return peid;
    }

    /**
     * 功能描述：取得网元PE
     * <p>
     * 功能描述：取得网元PE id
     * <p>
     * 参数： @return nepeid 网元的PE id
     */
    public int getNepeid()
    {
        return nepeid;
    }

    /**
     * 功能描述：getPeName取得监测的name
     * <p>
     * 功能描述：getPeName取得监测的name
     * <p>
     * 参数： @return peName 监测的name
     */
    public String getPeName()
    {
        return peName;
    }

    /**
     * 功能描述：取得监测的周期
     * <p>
     * 功能描述：取得监测的周期
     * <p>
     * 参数： @return period
     */
    public int getPeriod()
    {
        return period;
    }

    /**
     * 功能描述：取得开始时间
     * <p>
     * 功能描述：取得开始时间
     * <p>
     * 参数： @return startTime 开始时间
     */
    public String getStartTime()
    {
        return startTime;
    }

    /**
     * 功能描述：取得结束时间
     * <p>
     * 功能描述：取得结束时间
     * <p>
     * 参数： @return endTime 结束时间
     */
    public String getEndTime()
    {
        return endTime;
    }

    /**
     * 功能描述：取得PE value
     * <p>
     * 功能描述：取得PE value
     * <p>
     * 参数： @return peValue pevalue
     */
    public double getPeValue()
    {
        return peValue;
    }

    /**
     * 功能描述：取得标识符
     * <p>
     * 功能描述：取得标识符
     * <p>
     * 参数： @return validFlag 标识符
     */
    public byte getValidFlag()
    {
        return validFlag;
    }
}
