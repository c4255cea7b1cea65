/*
 * Keeps repeater test results in an XML report file and serves them as Datainterface rows.
 * addReportData and deleteReportData each parse the file with TESLMReportUtil, locate param
 * elements through findParamNode by the neid, testMode, lineID, testTime and repeater ID key,
 * change the DOM, then write the whole document back once at the end. getReportData turns request
 * rows into a filter map, queries TESLMReportDataMgr and converts each returned
 * TESLMRepeaterReport into one output row. getRepeaterIDListData reads the manager's repeater
 * report map instead and groups repeater IDs by line for one neid and test mode.
 */
package com.huawei.nglct.otdr.report.util;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.otdr.report.reportinterface.TESLMReportInterface;
import com.huawei.nglct.otdr.report.reportmgr.TESLMReportDataMgr;
import com.huawei.nglct.otdr.report.reportmodule.TESLMRepeaterReport;
import com.huawei.nglct.otdr.report.reportmodule.TESLMReportIndexData;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 中继器报告结果工具类
 *
 */
public class TESLMRepeaterReportUtil
{
    /**
     * Attribute names written on each param element; neid, testMode, lineID, testTime and
     * repeaterID together form the key that findParamNode matches on.
     */
    private static final String TEST_MODE = "testMode";
    
    private static final String LINE_ID = "lineID";
    
    private static final String TEST_TIME = "testTime";
    
    private static final String REPEATER_ID = "repeaterID";
    
    private static final String REPEATER_LOCATION = "repeaterLocation";
    
    private static final String DB_VALUE = "dbValue";
    
    private static final String NEID_ATTR = "neid";
    
    /**
     * Tag of every result element, used both when creating nodes and when searching with
     * getElementsByTagName, so the two must stay the same.
     */
    private static final String paramName = "param";
    
    
    /**
     * 添加中继器报告数据到文件
     * @param filePath 文件路径名称
     * @param reportDataList 报告数据
     */
    public static void addReportData(String filePath, List reportDataList)
    {
        // If the file cannot be read or parsed, nothing is changed and nothing is written back.
        Document doc = TESLMReportUtil.parseFile(filePath);
        if (null == doc)
        {
            return;
        }
        
        // Each list element is cast to TESLMRepeaterReport, so any other report type throws
        // ClassCastException. This method has no catch, so that and any NumberFormatException from
        // findParamNode reach the caller before the file is written.
        int len = reportDataList.size();
        for (int i = 0; i < len; i++)
        {
            TESLMReportInterface reportData = (TESLMRepeaterReport)reportDataList.get(i);
            // An existing param node with the same neid, testMode, lineID, testTime and repeater
            // ID is updated in place. Otherwise a new node is appended, so the file holds at most
            // one node per such key.
            Element file = findParamNode(doc, reportData.getReportIndex());
            if (null == file)
            {
                file = doc.createElement(paramName);
                addReportDataNode(filePath, doc, file, reportData);
            }
            else
            {
                refreshReportDataParam(filePath, doc, file, reportData);
            }
        }
        
        // The file is rewritten only after every entry has been applied, so a failure partway
        // through leaves the file as it was.
        doc.normalize();
        TESLMReportUtil.writeXmlFile(doc, filePath);
    }
    
    /**
     * Fills a new param element with the seven attributes and attaches it as the last child of the
     * document root. The element gets no child elements.
     */
    private static void addReportDataNode(String filePath, Document doc, Element fileEle,
        TESLMReportInterface reportData)
    {
        // 添加中继器测试结果参数项
        TESLMRepeaterReport eventReport = (TESLMRepeaterReport)reportData;
        TESLMReportIndexData index = eventReport.getReportIndex();
        Map attrMap = new HashMap();
        attrMap.put(NEID_ATTR, String.valueOf(index.getNeid()));
        attrMap.put(TEST_MODE, String.valueOf(index.getTestMode()));
        attrMap.put(LINE_ID, String.valueOf(index.getLineID()));
        attrMap.put(TEST_TIME, index.getTestTime());
        attrMap.put(REPEATER_ID, String.valueOf(index.getObjID()));
        attrMap.put(REPEATER_LOCATION, String.valueOf(eventReport.getRepeaterLocation()));
        attrMap.put(DB_VALUE, String.valueOf(eventReport.getDbValue()));
        
        DocumentFragment docfrag = doc.createDocumentFragment();
        Set entrySet = attrMap.entrySet();
        Map.Entry entry = null;
        String nodeName = null;
        String attrValue = null;
        Iterator iter = entrySet.iterator();
        // The map is a HashMap, so attributes are set in no fixed order. Each key is distinct, so
        // each attribute is set once.
        while (iter.hasNext())
        {
            entry = (Map.Entry)iter.next();
            nodeName = String.valueOf(entry.getKey());
            attrValue = String.valueOf(entry.getValue());
            fileEle.setAttribute(nodeName, attrValue);
        }
        fileEle.appendChild(docfrag);
        doc.getDocumentElement().appendChild(fileEle);
    }
    
    /**
     * Overwrites an existing param element with the report's values, including the key attributes,
     * which already match since findParamNode chose this element by them.
     */
    private static void refreshReportDataParam(String filePath, Document doc, Element fileEle,
        TESLMReportInterface reportData)
    {
        // 修改中继器参数项
        TESLMRepeaterReport eventReport = (TESLMRepeaterReport)reportData;
        TESLMReportIndexData index = eventReport.getReportIndex();
        Map attrMap = new HashMap();
        attrMap.put(NEID_ATTR, String.valueOf(index.getNeid()));
        attrMap.put(TEST_MODE, String.valueOf(index.getTestMode()));
        attrMap.put(LINE_ID, String.valueOf(index.getLineID()));
        attrMap.put(TEST_TIME, index.getTestTime());
        attrMap.put(REPEATER_ID, String.valueOf(index.getObjID()));
        attrMap.put(REPEATER_LOCATION, String.valueOf(eventReport.getRepeaterLocation()));
        attrMap.put(DB_VALUE, String.valueOf(eventReport.getDbValue()));
        
        NodeList childNodeList = fileEle.getChildNodes();
        Node childNode = null;
        Element childElement = null;
        int ksize = childNodeList.getLength();
        String nodeName = null;
        // Each child element gets an attribute named after its own tag, taking the map value for
        // that tag. A tag that is not one of the seven keys gets the text "null". Elements made by
        // addReportDataNode have no child elements, so for them this loop does nothing.
        for (int k = 0; k < ksize; k++)
        {
            childNode = childNodeList.item(k);
            if (Node.ELEMENT_NODE == childNode.getNodeType())
            {
                childElement = (Element)childNode;
                nodeName = childElement.getNodeName();
                childElement.setAttribute(nodeName, String.valueOf(attrMap.get(nodeName)));
            }
        }
        // All seven attributes on the param element itself are replaced with the report's current
        // values.
        Iterator iter = attrMap.entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry entry = (Map.Entry)iter.next();
            fileEle.setAttribute(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
    }
    
    /**
     * Returns the first param element in document order whose neid, testMode, lineID, testTime and
     * repeaterID attributes equal the index. Every param element visited
     * must carry integer testMode, lineID and repeaterID attributes. A missing one reads as the
     * empty string and makes parseInt throw NumberFormatException.
     */
    private static Element findParamNode(Document doc, TESLMReportIndexData index)
    {
        Node fileChildNode = null;
        Element fileChildElement = null;
        NodeList fileNodeList = doc.getElementsByTagName(paramName);
        int isize = fileNodeList.getLength();
        int repeaterIDElement = -1;
        int testModeElement = -1;
        int lineIDElement = -1;
        String testTimeElement = null;
        for (int i = 0; i < isize; i++)
        {
            fileChildNode = fileNodeList.item(i);
            if (Node.ELEMENT_NODE == fileChildNode.getNodeType())
            {
                fileChildElement = (Element)fileChildNode;
                testModeElement = Integer.parseInt(fileChildElement.getAttribute(TEST_MODE));
                lineIDElement = Integer.parseInt(fileChildElement.getAttribute(LINE_ID));
                testTimeElement = fileChildElement.getAttribute(TEST_TIME);
                repeaterIDElement = Integer.parseInt(fileChildElement.getAttribute(REPEATER_ID));
                // neid is compared as text but testMode, lineID and repeaterID as parsed integers.
                // For example, an attribute testMode="07" matches test mode 7, while neid="07"
                // does not match neid 7.
                if (testModeElement == index.getTestMode()
                    && String.valueOf(index.getNeid()).equals(fileChildElement.getAttribute(NEID_ATTR))
                    && lineIDElement == index.getLineID()
                    && testTimeElement.equals(index.getTestTime()) && repeaterIDElement == index.getObjID())
                {
                    return fileChildElement;
                }
            }
        }
        return null;
    }
    
    /**
     * 从文件中删除中继器列表数据
     * @param filePath 文件路径名称
     * @param reportDataList 报告数据列表
     */
    public static void deleteReportData(String filePath, List reportDataList)
    {
        // Unlike addReportData, any exception here is logged and swallowed. The file is then not
        // written, so deletions made earlier in the same call are lost as well.
        try
        {
            Document doc = TESLMReportUtil.parseFile(filePath);
            if (null == doc)
            {
                return;
            }
            
            int len = reportDataList.size();
            for (int i = 0; i < len; i++)
            {
                // Entries are read only through TESLMReportInterface, so any report type whose
                // index matches removes the node.
                TESLMReportInterface data = (TESLMReportInterface)reportDataList.get(i);
                TESLMReportIndexData index = data.getReportIndex();
                Element file = findParamNode(doc, index);
                if (null != file)
                {
                    // removeChild only accepts a direct child of the root. A matching param
                    // element nested deeper throws a DOMException, which the catch below handles.
                    doc.getDocumentElement().removeChild(file);
                }
            }
            
            doc.normalize();
            TESLMReportUtil.writeXmlFile(doc, filePath);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TESLMRepeaterReportUtil.deleteReportData() fail!", e);
        }
    }
    
    /**
     * 获取中继器报告数据
     * 
     * @param inputData 输入数据
     * @return 输出数据
     */
    public static Datainterface getReportData(Datainterface inputData)
    {
        // 解析输入数据
        List reportInfoList =
            TESLMReportDataMgr.getInstance().getReportData(parseInputData(inputData), 1);
        // 转化成输出数据
        return convertOutputData(reportInfoList);
        
    }
    
    /**
     * 解析输入数据
     * 
     * @param inputData 输入数据
     * @return 参数Map
     */
    private static Map parseInputData(Datainterface inputData)
    {
        // The map uses keys startTime, endTime, neid, testMode, lineID and repeaterID, all taken
        // from the row as strings. The request's objID is stored under repeaterID. With no rows
        // the map stays empty.
        Map paramMap = new HashMap();
        
        BussinessParams bussParams = inputData.getBussinessParams();
        int size = bussParams.getRowParamsCount();
        // Every row writes the same six keys, so with several rows only the values of the last one
        // remain.
        for (int i = 0; i < size; i++)
        {
            RowParams rowParam = bussParams.getRowParams(i);
            paramMap.put("startTime", rowParam.getParam("startTime").getValue());
            paramMap.put("endTime", rowParam.getParam("endTime").getValue());
            paramMap.put("neid", rowParam.getParam("neid").getValue());
            paramMap.put("testMode", rowParam.getParam("testMode").getValue());
            paramMap.put("lineID", rowParam.getParam("lineID").getValue());
            paramMap.put("repeaterID", rowParam.getParam("objID").getValue());
        }
        return paramMap;
    }
    
    /**
     * 转化成输出数据
     * 
     * @param reportInfoList 报告信息
     * @return 输出数据
     */
    private static Datainterface convertOutputData(List reportInfoList)
    {
        // 输出Datainterface
        Datainterface outputData = new Datainterface();
        // 行集
        BussinessParams bussiness = new BussinessParams();
        // Each report gives one row of six parameters: neid, lineID, testTime, repeaterID,
        // repeaterLocation and dbValue. testMode is not included.
        for (int i = 0; i < reportInfoList.size(); i++)
        {
            TESLMRepeaterReport reportData = (TESLMRepeaterReport)reportInfoList.get(i);
            TESLMReportIndexData indexData = reportData.getReportIndex();
            // 行-参数
            RowParams row = new RowParams();
            
            Param neidParam = new Param();
            neidParam.setName("neid");
            neidParam.setValue(String.valueOf(indexData.getNeid()));
            row.addParam(neidParam);
            
            Param lineIDParam = new Param();
            lineIDParam.setName("lineID");
            lineIDParam.setValue(String.valueOf(indexData.getLineID()));
            row.addParam(lineIDParam);
            
            Param testTimeParam = new Param();
            testTimeParam.setName("testTime");
            testTimeParam.setValue(String.valueOf(indexData.getTestTime()));
            row.addParam(testTimeParam);
            
            Param repeaterIDParam = new Param();
            repeaterIDParam.setName("repeaterID");
            repeaterIDParam.setValue(String.valueOf(indexData.getObjID()));
            row.addParam(repeaterIDParam);
            
            Param locationParam = new Param();
            locationParam.setName("repeaterLocation");
            // The location is cut to three decimals, so 12.34567 is sent as "12.345". dbValue is
            // sent at full precision.
            locationParam.setValue(TESLMReportUtil.getFormatResult(reportData.getRepeaterLocation()));
            row.addParam(locationParam);
            
            Param dbValueParam = new Param();
            dbValueParam.setName("dbValue");
            dbValueParam.setValue(String.valueOf(reportData.getDbValue()));
            row.addParam(dbValueParam);
            
            bussiness.addRowParams(row);
        }
        
        outputData.setBussinessParams(bussiness);
        // The error message is always built from code 0, whether or not the list is empty.
        ErrorMessage errorMsg = TEErrorResourceUtil.getErrorMessage(0);
        outputData.setErrorMessage(errorMsg);
        return outputData;
    }
    
    /**
     * 获取中继器ID列表报告
     * @param neid 网元ID
     * @param testMode 测试模式
     * @return 中继器ID列表数据
     */
    public static Datainterface getRepeaterIDListData(int neid, int testMode)
    {
        // The map's keys are cast to TESLMReportIndexData; its values are not read.
        Map repeaterReportMap = TESLMReportDataMgr.getInstance().getRepeaterReportMap();
        Map repeaterMap = new HashMap();
        
        Set entrySet = repeaterReportMap.entrySet();
        Map.Entry entry = null;
        Iterator iter = entrySet.iterator();
        while (iter.hasNext())
        {
            entry = (Map.Entry)iter.next();
            
            TESLMReportIndexData index = (TESLMReportIndexData)entry.getKey();
            // The line ID is boxed so that HashMap lookups compare by value. Each line maps to one
            // string of repeater IDs joined with "-".
            Integer lineID = new Integer(index.getLineID());
            int repeaterID = index.getObjID();
            int reportNEID = index.getNeid();
            int testModeValue = index.getTestMode();
            String repeaterStr = null;
            if (reportNEID == neid && testModeValue == testMode)
            {
                if (!repeaterMap.containsKey(lineID))
                {
                    repeaterMap.put(lineID, String.valueOf(repeaterID));
                }
                else
                {
                    repeaterStr = (String)repeaterMap.get(lineID);
                    repeaterStr += "-";
                    repeaterStr += repeaterID;
                    repeaterMap.put(lineID, repeaterStr);
                }
            }
        }
        
        Datainterface outputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        entrySet = repeaterMap.entrySet();
        iter = entrySet.iterator();
        // One output row per line, carrying lineID and repeaterList. Row order follows HashMap
        // iteration and is not sorted.
        while (iter.hasNext())
        {
            entry = (Map.Entry)iter.next();
            
            RowParams row = new RowParams();
            
            Param lineIDParam = new Param();
            lineIDParam.setName("lineID");
            Integer lineID = (Integer)entry.getKey();
            lineIDParam.setValue(lineID.toString());
            row.addParam(lineIDParam);
            
            Param repeaterListParam = new Param();
            repeaterListParam.setName("repeaterList");
            repeaterListParam.setValue((String)entry.getValue());
            row.addParam(repeaterListParam);
            
            bussiness.addRowParams(row);
        }
        outputData.setBussinessParams(bussiness);
        ErrorMessage errorMsg = TEErrorResourceUtil.getErrorMessage(0);
        outputData.setErrorMessage(errorMsg);
        return outputData;
    }
}
