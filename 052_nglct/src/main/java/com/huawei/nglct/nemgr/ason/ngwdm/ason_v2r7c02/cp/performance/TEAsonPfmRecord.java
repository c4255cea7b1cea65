/*
 * Holds one performance row: entity id, name, period, end time, value, validity flag and unit.
 * TEQueryCPCurPfm.reProcess fills it from a response row so that TEAsonPfmComparator can sort the
 * rows, and toRowParam turns it back into a row with the same parameter names.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.performance;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

/**
 * 性能记录<br>
 */
public class TEAsonPfmRecord
{
    /**
     * Stays -1 when the parsed row had no peid parameter; period below works the same way.
     */
    private int peId = -1;
    
    /**
     * Unlike the other strings this starts as null. toRowParam writes that as the text "null", and
     * the comparator cannot compare it.
     */
    private String peName;
    
    private int period = -1;
    
    private String endTime = "";
    
    /**
     * Stays 0.0 when the parsed row had no peValue.
     */
    private double peValue;
    
    private String validFlg = "";
    
    private String m_dUnit = "";

    
    public String getEndTime()
    {
        return endTime;
    }
    
    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }
    
    public String getPeName()
    {
        return peName;
    }
    
    public void setPeName(String peName)
    {
        this.peName = peName;
    }
    
    public double getPeValue()
    {
        return peValue;
    }
    
    public void setPeValue(double peValue)
    {
        this.peValue = peValue;
    }
    
    public int getPeId()
    {
        return peId;
    }
    
    public void setPeId(int peId)
    {
        this.peId = peId;
    }
    
    public int getPeriod()
    {
        return period;
    }
    
    public void setPeriod(int period)
    {
        this.period = period;
    }
    
    public String getValidFlg()
    {
        return this.validFlg;
    }
    
    public void setValidFlg(String validFlg)
    {
        this.validFlg = validFlg;
    }
    
    public String getM_dUnit()
    {
        return this.m_dUnit;
    }
    
    public void setM_dUnit(String unit)
    {
        this.m_dUnit = unit;
    }
    
    /**
     * Builds a new RowParams with seven parameters in a fixed order: peid, peName, period,
     * endTime, peValue, validFlg, m_dUnit. The names match those reProcess reads, so a row that is
     * parsed and rebuilt keeps these seven fields, apart from number formatting.
     */
    public RowParams toRowParam()
    {
        RowParams row = new RowParams();
        Param param = new Param();
        param.setName("peid");
        param.setValue(String.valueOf(this.peId));
        row.addParam(param);
        param = new Param();
        param.setName("peName");
        // String.valueOf on a null String returns "null" rather than failing.
        param.setValue(String.valueOf(this.peName));
        row.addParam(param);
        param = new Param();
        param.setName("period");
        param.setValue(String.valueOf(this.period));
        row.addParam(param);
        param = new Param();
        param.setName("endTime");
        // endTime is set as it is, without String.valueOf, so a null given to setEndTime passes
        // through as null.
        param.setValue(this.endTime);
        row.addParam(param);
        param = new Param();
        param.setName("peValue");
        // Doubles print in Java's default form, so a value of 3 becomes "3.0".
        param.setValue(String.valueOf(this.peValue));
        row.addParam(param);
        param = new Param();
        param.setName("validFlg");
        param.setValue(String.valueOf(this.validFlg));
        row.addParam(param);
        param = new Param();
        param.setName("m_dUnit");
        param.setValue(String.valueOf(this.m_dUnit));
        row.addParam(param);

        return row;
    }
}
