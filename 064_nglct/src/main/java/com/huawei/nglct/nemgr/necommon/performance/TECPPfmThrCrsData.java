/*
 * A mutable record of one performance threshold-crossing event. It holds the event id, period,
 * object text parameter, start and end time strings, the value and its unit, and a finished flag.
 * equals treats two records as the same event when text parameter, id, period and finished flag
 * match and their start times agree, with an empty start time matching any other. toRowParams
 * turns the record into named string parameters for a result row, with time strings converted by
 * the caller's time processor.
 */
package com.huawei.nglct.nemgr.necommon.performance;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.util.datetime.TEDateUtils;

public class TECPPfmThrCrsData
{
    private int peid = -1;
    
    private int period = -1;
    
    private int ucType = -1;
    
    private int objType = -1;
    
    private int textLen = -1;
    
    /**
     * Must stay non-null, because hashCode and equals call methods on it directly.
     */
    private String textParam = "";
    
    private String peName = "";
    
    private String startTime = "";
    
    /**
     * An empty string stands for an event that has not ended; toRowParams passes it through
     * unconverted.
     */
    private String endTime = "";
    
    private double peValue = 0;
    
    private double m_dUnit = 1;
    
    /**
     * Compared in equals, so a finished record and an unfinished one with the same key are not
     * equal.
     */
    private boolean finishFlg = false;
    
    @Override
    public int hashCode() {
        final int PRIME = 37;
        int result = 17;
        result = PRIME * result + objType;
        result = PRIME * result + textLen;
        result = PRIME * result + textParam.hashCode();
        result = PRIME * result + peid;
        result = PRIME * result + period;
        // Folds the 64-bit pattern of the double into an int by XOR-ing its high and low halves.
        long temp = Double.doubleToLongBits(peValue);
        result = PRIME * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
        {
            return true;
        }
        
        if (null == obj)
        {
            return false;
        }
        
        if (!(obj instanceof TECPPfmThrCrsData))
        {
            return false;
        }
        
        TECPPfmThrCrsData tmp = (TECPPfmThrCrsData) obj;
        // An empty start time on either side acts as a wildcard. Only two non-empty, differing
        // start times make records unequal; "" against any time falls through to the field checks.
        if ((!"".equals(tmp.getStartTime())) && (!"".equals(this.getStartTime())) && (!tmp.getStartTime().equals(this.getStartTime())))
        {
            return false;
        }
        return (tmp.textParam.equals(this.textParam)) && (tmp.peid == this.peid) && (tmp.period == this.period) && (tmp.finishFlg == this.finishFlg);
    }
    
    public RowParams toRowParams(TimeZoneDateBean timeProccessor) {
        RowParams rowParams = new RowParams();
        
        rowParams.addParam(new Param("peid", String.valueOf(this.peid)));
        rowParams.addParam(new Param("peName", this.peName));
        rowParams.addParam(new Param("period", String.valueOf(this.period)));
        
        // Unlike endTime below, the start time is always passed through the converter, even when
        // empty.
        rowParams.addParam(new Param("startTime", timeProccessor.calendarToTime(TEDateUtils.strToCalendar(this.startTime))));
        
        // An unset end time is emitted as an empty string rather than being converted.
        if (this.endTime.equals(""))
        {
            rowParams.addParam(new Param("endTime", ""));
        }
        else
        {
            
            rowParams.addParam(new Param("endTime", timeProccessor.calendarToTime(TEDateUtils.strToCalendar(this.endTime))));
        }
        // Value and unit are sent as raw String.valueOf text, so any rounding by unit is left to
        // the receiver.
        rowParams.addParam(new Param("peCrsValue", String.valueOf(this.peValue)));
        
        rowParams.addParam(new Param("m_dUnit", String.valueOf(this.m_dUnit)));
        
        return rowParams;
        
    }
    
    public int getPeid() {
        return peid;
    }
    
    public int getPeriod() {
        return period;
    }
    
    public int getUcType() {
        return ucType;
    }
    
    public int getObjType() {
        return objType;
    }
    
    public int getTextLen() {
        return textLen;
    }
    
    public String getTextParam() {
        return textParam;
    }
    
    public String getPeName() {
        return peName;
    }
    
    public String getStartTime() {
        return startTime;
    }
    
    public String getEndTime() {
        return endTime;
    }
    
    public double getPeValue() {
        return peValue;
    }
    
    public double getM_dUnit() {
        return m_dUnit;
    }
    
    public boolean isFinishFlg() {
        return finishFlg;
    }
    
    public void setPeid(int peid) {
        this.peid = peid;
    }
    
    public void setPeriod(int period) {
        this.period = period;
    }
    
    public void setUcType(int ucType) {
        this.ucType = ucType;
    }
    
    public void setObjType(int objType) {
        this.objType = objType;
    }
    
    public void setTextLen(int textLen) {
        this.textLen = textLen;
    }
    
    /**
     * A null here makes equals and hashCode throw NullPointerException, since both dereference
     * textParam.
     */
    public void setTextParam(String textParam) {
        this.textParam = textParam;
    }
    
    public void setPeName(String peName) {
        this.peName = peName;
    }
    
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    
    public void setPeValue(double peValue) {
        this.peValue = peValue;
    }
    
    public void setM_dUnit(double m_dUnit) {
        this.m_dUnit = m_dUnit;
    }
    
    public void setFinishFlg(boolean finishFlg) {
        this.finishFlg = finishFlg;
    }
    
}
