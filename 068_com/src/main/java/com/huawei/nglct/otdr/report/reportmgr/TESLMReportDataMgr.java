/*
 * Keeps two in-memory caches of report objects keyed by their TESLMReportIndexData: one for report
 * type 1 (repeater reports) and one for type 2 (event reports). When the singleton is built, it
 * asks TESLMReportHandlerMgr for each registered type's interpreter and XML file and lets the
 * interpreter fill the matching map. Add and delete calls change the local map first and then pass
 * the affected objects to the handler manager under the same type. Queries skip the local maps and
 * go straight to the handler manager, which has to be set up before this class.
 */
package com.huawei.nglct.otdr.report.reportmgr;

import com.huawei.nglct.otdr.report.TESLMReportConstance;
import com.huawei.nglct.otdr.report.reportinterface.TESLMReportInterface;
import com.huawei.nglct.otdr.report.reportinterface.TESLMReportInterpreterInterface;
import com.huawei.nglct.otdr.report.reportmodule.TESLMEventReport;
import com.huawei.nglct.otdr.report.reportmodule.TESLMRepeaterReport;
import com.huawei.nglct.otdr.report.reportmodule.TESLMReportIndexData;
import com.huawei.nglct.util.xml.TERWCfgFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TESLMReportDataMgr
{
    private Map repeaterReportMap = new HashMap();
    
    private Map eventReportMap = new HashMap();
    
    /**
     * Field initializers run before the constructor body, so the handler manager is already loaded
     * when initReportData reads it.
     */
    private TESLMReportHandlerMgr reportHandlerMgr = TESLMReportHandlerMgr.getInstance();
    
    private TESLMReportDataMgr()
    {
        initReportData();
    }
    
    /**
     * Created while the class loads, so the XML loading in initReportData runs the first time the
     * class is used.
     */
    private static TESLMReportDataMgr instance = new TESLMReportDataMgr();
    
    /**
     * <br>获取实例
     * @return TESLMReportDataMgr instance
     */
    public static TESLMReportDataMgr getInstance()
    {
        return instance;
    }
    
    private void initReportData()
    {
        // 获取所有的解释器
        Iterator iterator = reportHandlerMgr.getHandlerMap().keySet().iterator();
        // Only keys 1 and 2 are handled. Any other registered type is skipped, and its interpreter
        // is never run.
        while (iterator.hasNext())
        {
            Integer reportType = (Integer)iterator.next();
            TESLMReportInterpreterInterface interpreter = reportHandlerMgr.getInterpreter(reportType);
            
            if (1 == reportType.intValue())
            { // 中继凭证报告
                // Resolves the file from the handler's XML name. A null path skips loading and
                // leaves the repeater map empty.
                String filePath = getXMLFilePath(new Integer(1));
                if (null != filePath)
                {
                    // The interpreter gets this object's own map, so whatever it stores becomes
                    // the repeater cache.
                    interpreter.buildReportData(filePath, repeaterReportMap);
                }
            }
            else if (2 == reportType.intValue())
            { // 事件报告
                String filePath = getXMLFilePath(new Integer(2));
                if (null != filePath)
                {
                    // Same as the repeater case, but the entries go into the event map.
                    interpreter.buildReportData(filePath, eventReportMap);
                }
            }
        }
    }
    
    /**
     * <br>添加凭证数据
     * <li>填充凭证数据列表，以{@link com.huawei.nglct.otdr.report.reportmodule.TESLMReportIndexData reportDataList}标识凭证报告</li>
     * @param reportType        - 凭证报告类型
     * @param reportDataList    - 凭证数据列表
     * @see     java.util.List
     */
    public void addReportData(int reportType, List reportDataList)
    {
        // Reads the size once, so the list must be non-null and must not change during the loop.
        int len = reportDataList.size();
        
        for (int i = 0; i < len; i++)
        {
            // The type is checked for every element. Any type other than 1 or 2 caches nothing,
            // but the list is still forwarded below.
            if (1 == reportType)
            { // 中继凭证报告
                // Each element must be a TESLMRepeaterReport. Otherwise a ClassCastException stops
                // the loop partway, leaving the earlier entries cached and nothing forwarded.
                TESLMReportInterface data = (TESLMRepeaterReport)reportDataList.get(i);
                // An element whose index key equals an existing key (by the key's equals and
                // hashCode) replaces the cached object.
                repeaterReportMap.put(data.getReportIndex(), data);
            }
            else if (2 == reportType)
            { // 事件报告
                TESLMReportInterface data = (TESLMEventReport)reportDataList.get(i);
                eventReportMap.put(data.getReportIndex(), data);
            }
        }
        // The whole input list is forwarded, including elements that replaced existing cache
        // entries.
        reportHandlerMgr.addReportData(new Integer(reportType), reportDataList);
    }
    
    
    /**
     * <br>删除凭证数据
     * <li>删除凭证数据列表，以{@link com.huawei.nglct.otdr.report.reportmodule.TESLMReportIndexData reportDataList}标识凭证报告</li>
     * @param neid      - neid
     * @param lineID    - lineID
     * @param reportType    - 凭证报告类型
     * @param testTime      - testTime
     * @param testMode      - testMode
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void delReportData(int neid, int lineID, int reportType, String testTime, int testMode)
    {
        // Collects the removed values so the handler gets exactly what left the cache.
        List removeDataList = new ArrayList();
        
        // Types other than 1 or 2 match nothing, so the list stays empty and nothing is forwarded.
        if (1 == reportType)
        {
            Set entrySet = repeaterReportMap.entrySet();
            Map.Entry entry = null;
            Iterator iter = entrySet.iterator();
            // Removing through the iterator is what lets entries be deleted while the entry set is
            // being walked.
            while (iter.hasNext())
            {
                entry = (Map.Entry)iter.next();
                TESLMReportIndexData indexData = (TESLMReportIndexData)entry.getKey();
                // All four fields must match. testTime is compared ignoring case, so "abc" matches
                // "ABC". testTime must be non-null when the map has entries, because it is the
                // receiver of equalsIgnoreCase.
                if (neid == indexData.getNeid() && lineID == indexData.getLineID()
                    && testTime.equalsIgnoreCase(indexData.getTestTime()) && testMode == indexData.getTestMode())
                {
                    removeDataList.add(entry.getValue());
                    iter.remove();
                }
            }
        }
        else if (2 == reportType)
        {
            Set entrySet = eventReportMap.entrySet();
            Map.Entry entry = null;
            Iterator iter = entrySet.iterator();
            while (iter.hasNext())
            {
                entry = (Map.Entry)iter.next();
                TESLMReportIndexData indexData = (TESLMReportIndexData)entry.getKey();
                // Same four-field match as the repeater branch, applied to the event cache.
                if (neid == indexData.getNeid() && lineID == indexData.getLineID()
                    && testTime.equalsIgnoreCase(indexData.getTestTime()) && testMode == indexData.getTestMode())
                {
                    removeDataList.add(entry.getValue());
                    iter.remove();
                }
            }
        }
        
        // The handler is called only when at least one entry was removed.
        if (removeDataList.size() > 0)
        {
            reportHandlerMgr.delReportData(new Integer(reportType), removeDataList);
        }
    }
    
    
    /**
     * <br>删除凭证数据
     * <li>删除凭证数据列表，以{@link com.huawei.nglct.otdr.report.reportmodule.TESLMReportIndexData reportDataList}标识凭证报告</li>
     * @param neid      - neid
     * @param lineID    - lineID
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void delReportData(int neid, int lineID)
    {
        // This overload ignores report type. It clears matching entries from both caches and keeps
        // a separate list for each type.
        List removeRptDataList = new ArrayList();
        List removeEventDataList = new ArrayList();
        
        Set entrySet = repeaterReportMap.entrySet();
        Map.Entry entry = null;
        Iterator iter = entrySet.iterator();
        while (iter.hasNext())
        {
            entry = (Map.Entry)iter.next();
            TESLMReportIndexData indexData = (TESLMReportIndexData)entry.getKey();
            // Matches on neid and lineID only. For example, neid 5 with lineID 2 removes every
            // test time and test mode recorded for that line.
            if (neid == indexData.getNeid() && lineID == indexData.getLineID())
            {
                removeRptDataList.add(entry.getValue());
                iter.remove();
            }
        }
        
        entrySet = eventReportMap.entrySet();
        entry = null;
        iter = entrySet.iterator();
        while (iter.hasNext())
        {
            entry = (Map.Entry)iter.next();
            TESLMReportIndexData indexData = (TESLMReportIndexData)entry.getKey();
            if (neid == indexData.getNeid() && lineID == indexData.getLineID())
            {
                removeEventDataList.add(entry.getValue());
                iter.remove();
            }
        }
        
        // Repeater removals go under type 1 and event removals under type 2. Each call is made
        // only if its own list is non-empty.
        if (removeRptDataList.size() > 0)
        {
            reportHandlerMgr.delReportData(new Integer(1), removeRptDataList);
        }
        if (removeEventDataList.size() > 0)
        {
            reportHandlerMgr.delReportData(new Integer(2), removeEventDataList);
        }
    }
    
    /**
     * <br>删除凭证数据
     * <li>删除凭证数据列表，以{@link com.huawei.nglct.otdr.report.reportmodule.TESLMReportIndexData reportDataList}标识凭证报告</li>
     * @param neid      - neid
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void delReportData(int neid)
    {
        // The broadest delete: every entry with this neid is removed from both caches, whatever
        // its line.
        List removeRptDataList = new ArrayList();
        List removeEventDataList = new ArrayList();
        
        Set entrySet = repeaterReportMap.entrySet();
        Map.Entry entry = null;
        Iterator iter = entrySet.iterator();
        while (iter.hasNext())
        {
            entry = (Map.Entry)iter.next();
            TESLMReportIndexData indexData = (TESLMReportIndexData)entry.getKey();
            // A single neid comparison, so all lines under this neid match.
            if (neid == indexData.getNeid())
            {
                removeRptDataList.add(entry.getValue());
                iter.remove();
            }
        }
        
        entrySet = eventReportMap.entrySet();
        entry = null;
        iter = entrySet.iterator();
        while (iter.hasNext())
        {
            entry = (Map.Entry)iter.next();
            TESLMReportIndexData indexData = (TESLMReportIndexData)entry.getKey();
            if (neid == indexData.getNeid())
            {
                removeEventDataList.add(entry.getValue());
                iter.remove();
            }
        }
        
        // Forwarded per type, as in the neid and lineID overload, with empty lists skipped.
        if (removeRptDataList.size() > 0)
        {
            reportHandlerMgr.delReportData(new Integer(1), removeRptDataList);
        }
        if (removeEventDataList.size() > 0)
        {
            reportHandlerMgr.delReportData(new Integer(2), removeEventDataList);
        }
    }
    
    
    /**
     * <br>获取凭证数据
     * <li>根据过滤条件{@link com.huawei.nglct.otdr.report.reportmodule.TESLMReportIndexData inputMap}获凭证数据列表，以{@link com.huawei.nglct.otdr.report.reportmodule.TESLMReportIndexData reportDataList}标识凭证报告</li>
     * @param inputMap      - 过滤条件
     * @param reportType    - 凭证报告类型
     * @return  reportDataList  - 凭证数据列表
     * @see     java.util.List
     * @see     java.util.Map
     */
    public List getReportData(Map inputMap, int reportType)
    {
        // The local caches are not consulted; the handler registered for reportType alone builds
        // the result, so the type must be registered.
        return reportHandlerMgr.getReportData(new Integer(reportType), inputMap);
    }
    
    
    private String getXMLFilePath(Integer reportType)
    {
        String fileName = reportHandlerMgr.getXMLFileName(reportType);
        // Builds OTDR_ROOT_PATH, the platform separator and the handler's file name, then resolves
        // it through TERWCfgFile relative to this class's bundle.
        String relativePath = TESLMReportConstance.OTDR_ROOT_PATH + File.separator + fileName;
        String filePath = TERWCfgFile.getBundleRWCfgFilePath(this.getClass(), relativePath);
        return filePath;
    }
    
    /**
     * <br>获取事件凭证数据
     * <li>获取事件凭证数据</li>
     * @return  Map
     * @see     java.util.Map
     */
    public Map getEventReportMap()
    {
        // Returns the live cache, not a copy. Changes made through it do not reach the handler
        // manager.
        return eventReportMap;
    }
    
    /**
     * <br>设置事件凭证数据
     * <li>设置事件凭证数据</li>
     * @param eventReportMap    map
     * @see     java.util.Map
     */
    public void setEventReportMap(HashMap eventReportMap)
    {
        // Replaces the event cache without telling the handler manager. Entries already forwarded
        // there stay as they were.
        this.eventReportMap = eventReportMap;
    }
    
    /**
     * <br>获取中继凭证数据
     * <li>获取中继凭证数据</li>
     * @return  Map
     * @see     java.util.Map
     */
    public Map getRepeaterReportMap()
    {
        // Returns the live repeater cache. Changes through it bypass the handler manager.
        return repeaterReportMap;
    }
    
    /**
     * <br>设置中继凭证数据
     * <li>设置中继凭证数据</li>
     * @param repeaterReportMap    map
     * @see     java.util.Map
     */
    public void setRepeaterReportMap(HashMap repeaterReportMap)
    {
        // Replaces the repeater cache. Later deletes search only the new map.
        this.repeaterReportMap = repeaterReportMap;
    }
}
