/*
 * Holds one parsed threshold-crossing alarm record: the performance event and period, the
 * monitored object text, start and end times, the crossing value and its unit. Setters fill it in,
 * and toRowParams turns it into a display row with times converted by the given time-zone helper.
 * equals matches records by monitored object, event and period, so a start record and its later
 * end record can be paired.
 */
package com.huawei.nglct.nemgr.marine.performance;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.util.datetime.TEDateUtils;

/**  
 *  门限越限原告警的解析
 */

public class TECPPfmThrCrsData
{
    private int peid = -1;/* ::精细路径peid */
    
    private int period = -1; /* ::精细路径period */ 

    private int ucType = -1;/* ::服务层次 */
   
    private int objType = -1;/* ::监测对象类型 */
   
    private int textLen = -1; /* ::监测对象长度 */
    
    private String textParam = "";/* ::监测对象值 */ 

    private String peName = "";/* ::性能名称 */
    
    private String startTime = "";/* ::产生时间 */
    
    private String endTime = "";/* ::消除时间 */
   
    private double peValue = 0.0;/* ::性能值 */
    
    /**
     * Unit of peValue, 1.0 unless set. It is exported by toRowParams but is not part of equals or
     * hashCode.
     */
    private double m_dUnit = 1.0;
    /**
     * ::是否结束标识
     */
    private boolean finishFlg = false;
    
    /**
     * Identity is textParam, peid and period. startTime is compared only when both sides have one,
     * so a record with an empty start time matches one with any start time, for example "" and a
     * filled start time with the same object, peid and period are equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this==obj)
        {
            return true;
        }
        if (null==obj)
        {
            return false;
        }
        if (!(obj instanceof TECPPfmThrCrsData))
        {
            return false;
        }
        TECPPfmThrCrsData tmp = TECPPfmThrCrsData.class.cast(obj);
        if (!"".equals(tmp.getStartTime())&&!"".equals(this.getStartTime()))
        {
             if(!tmp.getStartTime().equals(this.getStartTime()))
            {
                return false;
            }
        }
       
        
        return tmp.textParam.equals(this.textParam)&&tmp.peid==this.peid &&tmp.period==this.period;
    }

    /**
     * Starts at 17 and folds in each field with multiplier 37: objType, textLen, textParam, peid,
     * period, and the 64-bit pattern of peValue folded into an int.
     */
    @Override
    public int hashCode()
    {
        final int PRIME = 37;
        int result = 17;
        result = PRIME * result + objType;
        result = PRIME * result + textLen;
        result = PRIME * result+ textParam.hashCode();
        result = PRIME * result+ peid;
        result = PRIME * result+ period;
        long temp;
        temp = Double.doubleToLongBits(peValue);
        result = PRIME * result+(int)(temp ^ (temp >>> 32));
        return result;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public boolean isFinishFlg()
    {
        return finishFlg;
    }

    public void setFinishFlg(boolean finishFlg)
    {
        this.finishFlg = finishFlg;
    }

    public int getPeid()
    {
        return peid;
    }

    public void setPeid(int peid)
    {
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

    public int getObjType()
    {
        return objType;
    }

    public void setObjType(int objType)
    {
        this.objType = objType;
    }
    
    public int getTextLen()
    {
        return textLen;
    }
    
    public void setTextLen(int textLen)
    {
        this.textLen = textLen;
    }
    
    public String getTextParam()
    {
        return textParam;
    }
    
    public void setTextParam(String textParam)
    {
        this.textParam = textParam;
    }
    
    /**
     * startTime is parsed and converted through timeProccessor. An empty endTime stays an empty
     * string, so an alarm that has not ended gets a blank end time instead of a parse. peValue is
     * written unscaled, with m_dUnit emitted as its own param.
     */
    public RowParams toRowParams(TimeZoneDateBean timeProccessor)
    {
        RowParams rowParams = new RowParams();
        rowParams.addParam(new Param("peid", String.valueOf(peid)));
        rowParams.addParam(new Param("peName", peName));
        rowParams.addParam(new Param("period",String.valueOf(period)));
        rowParams.addParam(new Param("startTime", timeProccessor.calendarToTime(TEDateUtils.strToCalendar(startTime))));
        if (endTime.equals(""))
        {
            rowParams.addParam(new Param("endTime", ""));
        }
        else
        {
            rowParams.addParam(new Param("endTime", timeProccessor.calendarToTime(TEDateUtils.strToCalendar(endTime))));
        }
        rowParams.addParam(new Param("peCrsValue", String.valueOf(peValue)));
        rowParams.addParam(new Param("m_dUnit", String.valueOf(m_dUnit)));
        
        return rowParams;
    }

    public double getM_dUnit()
    {
        return m_dUnit;
    }

    public void setM_dUnit(double unit)
    {
        this.m_dUnit = unit;
    }
    
}
