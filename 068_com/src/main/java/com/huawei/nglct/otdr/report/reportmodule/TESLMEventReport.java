/*
 * Holds one event found by a fiber test: its location and type, keyed by a shared index record
 * that carries the network element, line, test time, object number and test mode. Both
 * constructors fix the report kind at 2, and equality and hashing cover every field. Because of
 * this, the object can sit as a map value or set member next to its index key.
 */
package com.huawei.nglct.otdr.report.reportmodule;

import com.huawei.nglct.otdr.report.reportinterface.TESLMReportInterface;

/**
 * 
 * 这里描述了事件的报表信息
 * 
 */
public class TESLMEventReport implements TESLMReportInterface{
    
    /**
     * 事件头信息
     */
    public TESLMReportIndexData reportIndex = null;
    
    /**
     * 事件位置
     */
   private double eventLocation;
    
    /**
     * 事件类型
     */
    private int eventType;
    
    /**
     * Kind code for this report. Both constructors set it to 2, and there is no setter, so it
     * stays 2 and only feeds hashCode and equals.
     */
    private int reportType;
    
    /**
     * TESLMEventReport的构造函数
     * 
     * @param neid int
     * @param lineID int
     * @param testTime String
     * @param objID int
     * @param eventLocation double
     * @param eventType int
     * @param testMode int
     */
    public TESLMEventReport(int neid,int lineID,String testTime,int objID,
            double eventLocation,int eventType,int testMode){
        // The index record is built from the five identifying values, and objID becomes the
        // index's object number.
        this.reportIndex =
                new TESLMReportIndexData(neid, lineID, testTime, objID,testMode);
        this.eventLocation = eventLocation;
        this.eventType = eventType;
        this.reportType = 2;
    }
    
    /**
     * 
     * TESLMEventReport
     * <br>
     * 
     * @param reportIndex TESLMReportIndexData
     * @param eventLocation double
     * @param eventType int
     */
    public TESLMEventReport(TESLMReportIndexData reportIndex,double eventLocation,int eventType){
        // The given index is stored by reference, not copied. Null is accepted, and hashCode and
        // equals treat a null index as a value of its own.
        this.reportIndex = reportIndex;
        this.reportType = 2;
        this.eventLocation = eventLocation;
        this.eventType = eventType;
    }

    public double getEventLocation() {
        return eventLocation;
    }

    public void setEventLocation(double eventLocation) {
        this.eventLocation = eventLocation;
    }
    
    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
    
    @Override
    public TESLMReportIndexData getReportIndex() {
        return reportIndex;
    }

    public void setReportIndex(TESLMReportIndexData reportIndex) {
        this.reportIndex = reportIndex;
    }

    @Override
    public int hashCode() {
        final int PRIME = 31;
        int result = 1;
        long temp;
        temp = Double.doubleToLongBits(eventLocation);
        // The 64 bits of the location are folded into 32 by XORing the high half into the low
        // half. For example, 1.0 has bits 0x3FF0000000000000, and the fold leaves 0x3FF00000.
        result = PRIME * result + (int) (temp ^ (temp >>> 32));
        result = PRIME * result + eventType;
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
        TESLMEventReport other = (TESLMEventReport)obj;
        // Comparing bit patterns instead of using == makes NaN equal to itself and keeps 0.0 apart
        // from -0.0. This matches the bits hashCode uses.
        if (Double.doubleToLongBits(eventLocation) != Double.doubleToLongBits(other.eventLocation))
            return false;
        if (eventType != other.eventType)
            return false;
        // Two null indexes count as equal, and a null index never equals a non-null one.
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
