/*
 * Answers repeater report queries by filtering the shared repeater map held by the
 * TESLMReportDataMgr singleton, and passes add and delete requests with the XML file path to
 * TESLMRepeaterReportUtil. getReportData parses the query map, converts the logical element number
 * to a physical one, treats a lineID or repeaterID of 0 as "any", and dispatches to one of four
 * filters. Every filter scans all entries and keeps those whose test time is within the inclusive
 * string bounds and whose element number and test mode match. The line number and repeater number,
 * both taken from the index key, are also matched when requested.
 */
package com.huawei.nglct.otdr.report.reportmodule;

import com.huawei.nglct.otdr.report.reportinterface.TESLMReportFactoryInterface;
import com.huawei.nglct.otdr.report.reportmgr.TESLMReportDataMgr;
import com.huawei.nglct.otdr.report.util.TESLMRepeaterReportUtil;
import com.huawei.nglct.otdr.report.util.TESLMReportUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TESLMRepeaterReportFactory implements TESLMReportFactoryInterface{

    @Override
    public void cleanRePortData(Object reportType, String filePath) {
        
    }

    @Override
    public void addReportData(List reportData, String filePath) {
        
        // Persisting the new reports is left to TESLMRepeaterReportUtil, and no in-memory map
        // changes here.
        TESLMRepeaterReportUtil.addReportData(filePath, reportData);
    }

    @Override
    public void delReportData(List reportData, String filePath) {
        
        TESLMRepeaterReportUtil.deleteReportData(filePath, reportData);
    }

    @Override
    public List getReportData(Map inputMap) {
        // neid, lineID and repeaterID must be numeric strings. A non-String value throws
        // ClassCastException, and a missing key passes null to Integer.parseInt, which throws
        // NumberFormatException. testMode is read through String.valueOf, so a number of any
        // object type works.
        int logicNEID = Integer.parseInt((String)inputMap.get("neid")); 
        // Stored records are compared with the physical element number returned by
        // TESLMReportUtil.getPhyNEID, not with the logical number in the query.
        int neid = TESLMReportUtil.getPhyNEID(logicNEID);
        int testMode = Integer.parseInt(String.valueOf(inputMap.get("testMode")));
        int lineID = Integer.parseInt((String)inputMap.get("lineID"));
        int repeaterID = Integer.parseInt((String)inputMap.get("repeaterID"));
        
        // The bounds are compared with stored test times as strings, so they only order correctly
        // in the same fixed-width format as the stored values. A null bound throws
        // NullPointerException once the map is non-empty.
        String startTime = (String)inputMap.get("startTime");
        String endTime = (String)inputMap.get("endTime");
            
        if((0==lineID)&&(0==repeaterID))
        {
            return getReportData(neid, testMode, startTime, endTime);
                    
        }
        if((0!=lineID)&&(0==repeaterID))
        {
            return getReportData(neid, testMode, startTime, endTime,lineID);
        }
        if((0==lineID)&&(0!=repeaterID))
        {
            return getRepeaterIDReportData(neid, testMode, startTime, endTime,repeaterID);
        }
        if((0!=lineID)&&(0!=repeaterID))
        {
            return getReportData(neid, testMode, startTime, endTime,lineID,repeaterID);
        }
        else
        {
            return null;
        }
    }
    
    /**
     * Filters on time range, element number and test mode only. The bounds are inclusive, since
     * compareTo returns 0 when a test time equals a bound.
     */
    private List getReportData(int neid, int testMode, String startTime, String endTime)
    {
        List objList = new ArrayList();
        
        Set<Map.Entry<TESLMReportIndexData, TESLMRepeaterReport>> entrySet = TESLMReportDataMgr.getInstance()
                .getRepeaterReportMap().entrySet();
        Iterator<Map.Entry<TESLMReportIndexData, TESLMRepeaterReport>> iter = entrySet.iterator();
        Map.Entry<TESLMReportIndexData, TESLMRepeaterReport> entry = null;
        TESLMReportIndexData indexData = null;
        TESLMRepeaterReport reportData = null;
        String testTime = null;
        int localTestMode = 0; 
        while (iter.hasNext())
        {
            entry = iter.next();
            indexData = entry.getKey();
            reportData = entry.getValue();
            testTime = indexData.getTestTime();
            localTestMode = indexData.getTestMode();
            
            if((startTime.compareTo(testTime)<=0)&&(endTime.compareTo(testTime)>=0)
                    &&(neid == indexData.getNeid())&&(testMode == localTestMode))//在时间中
            {
                // The map value is collected, so callers receive TESLMRepeaterReport objects. With
                // no matches the list is empty, not null.
                objList.add(reportData);
            }
        }
        return objList;
    }
    /**
     * Adds a line number match against the index key to the basic filter.
     */
    private List getReportData(int neid, int testMode, String startTime, String endTime,int lineID)
    {
       List objList = new ArrayList();
        
        Set<Map.Entry<TESLMReportIndexData, TESLMRepeaterReport>> entrySet = TESLMReportDataMgr.getInstance()
                .getRepeaterReportMap().entrySet();
        Iterator<Map.Entry<TESLMReportIndexData, TESLMRepeaterReport>> iter = entrySet.iterator();
        Map.Entry<TESLMReportIndexData, TESLMRepeaterReport> entry = null;
        TESLMReportIndexData indexData = null;
        TESLMRepeaterReport reportData = null;
        String testTime = null;
        int localTestMode = 0; 
        while (iter.hasNext())
        {
            entry = iter.next();
            indexData = entry.getKey();
            reportData = entry.getValue();
            testTime = indexData.getTestTime();
            localTestMode = indexData.getTestMode();
            if((startTime.compareTo(testTime)<=0)&&(endTime.compareTo(testTime)>=0)
                    &&(neid == indexData.getNeid())&&(lineID == indexData.getLineID())&&(testMode == localTestMode))//在时间中
            {
                objList.add(reportData);
            }
        }
        return objList;
    }
    
    /**
     * Matches both line and repeater. The repeater number is compared with the index's object
     * number, where the interpreter stores repeaterID.
     */
    private List getReportData(int neid, int testMode, String startTime, String endTime,int lineID, int repeaterID)
    {
        List objList = new ArrayList();
        
        Set<Map.Entry<TESLMReportIndexData, TESLMRepeaterReport>> entrySet = TESLMReportDataMgr.getInstance()
                .getRepeaterReportMap().entrySet();
        Iterator<Map.Entry<TESLMReportIndexData, TESLMRepeaterReport>> iter = entrySet.iterator();
        Map.Entry<TESLMReportIndexData, TESLMRepeaterReport> entry = null;
        TESLMReportIndexData indexData = null;
        TESLMRepeaterReport reportData = null;
        String testTime = null;
        int localTestMode = 0; 
        while (iter.hasNext())
        {
            entry = iter.next();
            indexData = entry.getKey();
            reportData = entry.getValue();
            testTime = indexData.getTestTime();
            localTestMode = indexData.getTestMode();
            if((startTime.compareTo(testTime)<=0)&&(endTime.compareTo(testTime)>=0)
                    &&(neid == indexData.getNeid())&&(lineID == indexData.getLineID())&&(repeaterID == indexData.getObjID())&&(testMode == localTestMode))//在时间中
            {
                objList.add(reportData);
            }
        }
        return objList;
    }
    
    /**
     * Matches the repeater number across every line of the element within the time range.
     */
    private List getRepeaterIDReportData(int neid, int testMode, String startTime, String endTime,int repeaterID)
    {
        List objList = new ArrayList();
        
        Set<Map.Entry<TESLMReportIndexData, TESLMRepeaterReport>> entrySet = TESLMReportDataMgr.getInstance()
                .getRepeaterReportMap().entrySet();
        Iterator<Map.Entry<TESLMReportIndexData, TESLMRepeaterReport>> iter = entrySet.iterator();
        Map.Entry<TESLMReportIndexData, TESLMRepeaterReport> entry = null;
        TESLMReportIndexData indexData = null;
        TESLMRepeaterReport reportData = null;
        String testTime = null;
        int localTestMode = 0; 
        while (iter.hasNext())
        {
            entry = iter.next();
            indexData = entry.getKey();
            reportData = entry.getValue();
            testTime = indexData.getTestTime();
            localTestMode = indexData.getTestMode();
            
            if((startTime.compareTo(testTime)<=0)&&(endTime.compareTo(testTime)>=0)
                    &&(neid == indexData.getNeid())&&(repeaterID == indexData.getObjID())&&(testMode == localTestMode))//在时间中
            {
                objList.add(reportData);
            }
        }
        return objList;
    }
}
