/*
 * Answers event report queries by filtering the shared event map held by the TESLMReportDataMgr
 * singleton, and passes add and delete requests with the XML file path to TESLMEventReportUtil.
 * getReportData reads the query map, converts the logical element number to a physical one, treats
 * a lineID or eventType of 0 as "any", and picks one of four filters. Each filter walks every
 * entry and keeps those whose test time falls inside the start and end bounds and whose element
 * number and test mode match, plus the line or event type where required. Results are a new list
 * of TESLMEventReport values in the map's iteration order.
 */
package com.huawei.nglct.otdr.report.reportmodule;

import com.huawei.nglct.otdr.report.reportinterface.TESLMReportFactoryInterface;
import com.huawei.nglct.otdr.report.reportmgr.TESLMReportDataMgr;
import com.huawei.nglct.otdr.report.util.TESLMEventReportUtil;
import com.huawei.nglct.otdr.report.util.TESLMReportUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TESLMEventReportFactory implements TESLMReportFactoryInterface{

    @Override
    public void cleanRePortData(Object reportType, String filePath) {
        
    }

    @Override
    public void addReportData(List reportData, String filePath) {
        
        // Writing the new reports to the XML file is left to TESLMEventReportUtil, and no
        // in-memory map is touched here.
        TESLMEventReportUtil.addReportData(filePath, reportData);
    }

    @Override
    public void delReportData(List reportData, String filePath) {
        
        TESLMEventReportUtil.deleteReportData(filePath, reportData);
    }

    @Override
    public List getReportData(Map inputMap) 
    {
        // The values under neid, lineID and eventType are cast to String, so each must be a
        // numeric string. A non-String value throws ClassCastException, and a missing key reaches
        // Integer.parseInt as null and throws NumberFormatException. testMode goes through
        // String.valueOf instead, so any object whose text is a number is accepted.
        int logicNEID = Integer.parseInt((String)inputMap.get("neid")); 
        // Stored index records are matched against the physical element number that
        // TESLMReportUtil.getPhyNEID returns for the logical number in the query, not against the
        // query value itself.
        int neid = TESLMReportUtil.getPhyNEID(logicNEID);
        int testMode = Integer.parseInt(String.valueOf(inputMap.get("testMode")));
        int lineID = Integer.parseInt((String)inputMap.get("lineID"));
        int eventType = Integer.parseInt((String)inputMap.get("eventType"));
            
        // The bounds are compared with stored test times as strings, character by character, so
        // they only order correctly when all use the same fixed-width format. A null bound throws
        // NullPointerException as soon as the map holds an entry.
        String startTime = (String)inputMap.get("startTime");
        String endTime = (String)inputMap.get("endTime");
        
        // A zero lineID or eventType means no filter on that field. For example, lineID "0" with
        // eventType "5" fails the first two tests and goes to getEventTypeReportData with 5.
        if ((0==lineID) && (0==eventType))
        {
            return getReportData(neid, testMode, startTime, endTime);
        }
        if (0 != lineID && 0 == eventType)
        {
            return getReportData(neid, testMode, startTime, endTime, lineID);
        }
        if (0 == lineID && 0 != eventType)
        {
            return getEventTypeReportData(neid, testMode, startTime, endTime, eventType);
        }
        if (0 != lineID && 0 != eventType)
        {
            return getReportData(neid, testMode, startTime, endTime, lineID, eventType);
        }
        else
        {
            return null;
        }
    }
    
    /**
     * Filters on time range, element number and test mode only. Both bounds are inclusive: a test
     * time equal to startTime gives compareTo 0 and passes the first check.
     */
    private List getReportData(int neid, int testMode, String startTime, String endTime)
    {
        List objList = new ArrayList();
        
        Set<Map.Entry<TESLMReportIndexData, TESLMEventReport>> entrySet = TESLMReportDataMgr.getInstance()
                .getEventReportMap().entrySet();
        Iterator<Map.Entry<TESLMReportIndexData, TESLMEventReport>> iter = entrySet.iterator();
        Map.Entry<TESLMReportIndexData, TESLMEventReport> entry = null;
        TESLMReportIndexData indexData = null;
        TESLMEventReport reportData = null;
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
                // The map value, not the key, is collected, so callers get TESLMEventReport
                // objects. An empty map or no match yields an empty list, not null.
                objList.add(reportData);
            }
        }
        return objList;
    }
    /**
     * Same as the four-argument filter, but the index's line number must also equal lineID.
     */
    private List getReportData(int neid, int testMode, String startTime, String endTime,int lineID)
    {
       List objList = new ArrayList();
        
        Set<Map.Entry<TESLMReportIndexData, TESLMEventReport>> entrySet = TESLMReportDataMgr.getInstance()
                .getEventReportMap().entrySet();
        Iterator<Map.Entry<TESLMReportIndexData, TESLMEventReport>> iter = entrySet.iterator();
        Map.Entry<TESLMReportIndexData, TESLMEventReport> entry = null;
        TESLMReportIndexData indexData = null;
        TESLMEventReport reportData = null;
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
     * Applies both extra filters. The line number is read from the index key, while the event type
     * is read from the report value, because the index record does not carry it.
     */
    private List getReportData(int neid, int testMode, String startTime, String endTime,int lineID, int eventType)
    {
        List objList = new ArrayList();
        
        Set<Map.Entry<TESLMReportIndexData, TESLMEventReport>> entrySet = TESLMReportDataMgr.getInstance()
                .getEventReportMap().entrySet();
        Iterator<Map.Entry<TESLMReportIndexData, TESLMEventReport>> iter = entrySet.iterator();
        Map.Entry<TESLMReportIndexData, TESLMEventReport> entry = null;
        TESLMReportIndexData indexData = null;
        TESLMEventReport reportData = null;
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
                    &&(neid == indexData.getNeid())&&(lineID == indexData.getLineID())&&(eventType == reportData.getEventType())&&
                    (testMode == localTestMode))//在时间中
            {
                objList.add(reportData);
            }
        }
        return objList;
    }
    
    /**
     * Event-type filter without the line test, so it matches events on every line of the element
     * within the time range.
     */
    private List getEventTypeReportData(int neid, int testMode, String startTime, String endTime,int eventType)
    {
        List objList = new ArrayList();
        
        Set<Map.Entry<TESLMReportIndexData, TESLMEventReport>> entrySet = TESLMReportDataMgr.getInstance()
                .getEventReportMap().entrySet();
        Iterator<Map.Entry<TESLMReportIndexData, TESLMEventReport>> iter = entrySet.iterator();
        Map.Entry<TESLMReportIndexData, TESLMEventReport> entry = null;
        TESLMReportIndexData indexData = null;
        TESLMEventReport reportData = null;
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
                    &&(neid == indexData.getNeid())&&(eventType == reportData.getEventType())&&
                    (testMode == localTestMode))//在时间中
            {
                objList.add(reportData);
            }
        }
        return objList;
    }
}
