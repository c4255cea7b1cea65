/*
 * Holds one repeater found by a fiber test: its location and dB value, keyed by a shared index
 * record of element, line, test time, object number and test mode. Both constructors set the
 * report kind to 1, and setReportType can change it afterwards. Equality and hashing cover the dB
 * value, location, index and kind.
 */
package com.huawei.nglct.otdr.report.reportmodule;

import com.huawei.nglct.otdr.report.reportinterface.TESLMReportInterface;

/**
 * 
 * 这里描述了中继的报表信息
 * 
 */
public class TESLMRepeaterReport implements TESLMReportInterface{
    
    /**
     * 中继头信息
     */
    public TESLMReportIndexData reportIndex = null;
    
    /**
     * 中继位置
     */
    private double repeaterLocation ;
    
    /**
     * 中继dB值  
     */
    private float dbValue;
    
    /**
     * Kind code, 1 after either constructor. Because it feeds hashCode, changing it through
     * setReportType while the report is a hash key or set member leaves it stored under its old
     * hash.
     */
    private int reportType;
    
    /**
     * TESLMRepeaterReport的构造函数
     * 
     * @param neid int
     * @param lineID int
     * @param testTime String
     * @param objID int
     * @param repeaterLocation double
     * @param dbValue float
     * @param testMode int
     */
    public TESLMRepeaterReport(int neid,int lineID,String testTime,int objID,
            double repeaterLocation,float dbValue,int testMode){
        
        // objID becomes the index's object number, which the repeater factory compares with the
        // queried repeaterID.
        this.reportIndex =
                new TESLMReportIndexData(neid, lineID, testTime, objID,testMode);
        this.reportType = 1;
        this.repeaterLocation = repeaterLocation;
        this.dbValue = dbValue;
    }
    
    /**
     * 
     * TESLMRepeaterReport
     * <br>
     * 
     * @param reportIndex TESLMReportIndexData
     * @param repeaterLocation double
     * @param dbValue float
     */
    public TESLMRepeaterReport(TESLMReportIndexData reportIndex,double repeaterLocation,float dbValue){
        // The index is stored by reference, not copied. Null is accepted, and hashCode and equals
        // treat a null index as a value of its own.
        this.reportIndex = reportIndex;
        this.reportType = 1;
        this.repeaterLocation = repeaterLocation;
        this.dbValue = dbValue;
    }
    
    public float getDbValue() {
        return dbValue;
    }

    public void setDbValue(float dbValue) {
        this.dbValue = dbValue;
    }

    public double getRepeaterLocation() {
        return repeaterLocation;
    }

    public void setRepeaterLocation(double repeaterLocation) {
        this.repeaterLocation = repeaterLocation;
    }

    @Override
    public TESLMReportIndexData getReportIndex() {
        return reportIndex;
    }

    public void setReportIndex(TESLMReportIndexData reportIndex) {
        this.reportIndex = reportIndex;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    @Override
    public int hashCode() {
        final int PRIME = 31;
        int result = 1;
        // floatToIntBits gives the float's raw 32 bits, so the dB value enters the hash directly.
        // For example, 1.0f makes the first step 31 * 1 + 0x3F800000.
        result = PRIME * result + Float.floatToIntBits(dbValue);
        long temp;
        temp = Double.doubleToLongBits(repeaterLocation);
        // The location's 64 bits are folded into 32 by XORing the high half into the low half.
        result = PRIME * result + (int) (temp ^ (temp >>> 32));
        result = PRIME * result + ((reportIndex == null) ? 0 : reportIndex.hashCode());
        result = PRIME * result + reportType;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TESLMRepeaterReport other = (TESLMRepeaterReport)obj;
        // Bit-pattern comparison makes NaN equal to NaN and keeps 0.0 apart from -0.0, in line
        // with the bits hashCode uses.
        if (Float.floatToIntBits(dbValue) != Float.floatToIntBits(other.dbValue))
            return false;
        if (Double.doubleToLongBits(repeaterLocation) != Double.doubleToLongBits(other.repeaterLocation))
            return false;
        if (reportIndex == null) {
            if (other.reportIndex != null)
                return false;
        }
        else if (!reportIndex.equals(other.reportIndex))
            return false;
        if (reportType != other.reportType)
            return false;
        return true;
    }
}
