/*
 * Keeps event reports as "param" elements directly under the root of an XML file and answers
 * queries about them. addReportData and deleteReportData each parse the file, look up each
 * report's element by neid, test mode, line ID, test time and event ID through findParamNode, add,
 * refresh or remove it, and then write the whole document back once. getReportData turns a request
 * into a filter map, has TESLMReportDataMgr select the matching reports, and returns them as rows.
 * getLineIDList instead reads the manager's in-memory event report map and returns one row for
 * each key that matches a network element and test mode.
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
import com.huawei.nglct.otdr.report.reportmodule.TESLMEventReport;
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

public class TESLMEventReportUtil {
    private static final String TEST_MODE = "testMode";
    private static final String LINE_ID = "lineID";
    private static final String TEST_TIME = "testTime";
    private static final String EVENT_ID = "eventID";
    private static final String EVENT_LOCATION = "eventLocation";
    private static final String EVENT_TYPE = "eventType";
    private static final String NEID_ATTR = "neid";
    
    /**
     * Tag name used both when creating report elements and when searching for them, so the two
     * stay consistent.
     */
    private static final String paramName = "param";
    
    /**
     *  写入事件上报信息到文件
     * @param filePath
     * @param eventDataList
     */
    public static void addReportData(String filePath,List eventDataList) {
        // If the file cannot be parsed, the method returns before writing anything, so the file is
        // left as it was.
        Document doc = TESLMReportUtil.parseFile(filePath);
        if(null == doc)
        {
            return;
        }
        int len = eventDataList.size();
        for(int i = 0;i < len;i++)
        {
            // Each list item must be a TESLMEventReport. Any other type throws ClassCastException,
            // and this method does not catch it, unlike deleteReportData.
            TESLMReportInterface reportData = (TESLMEventReport)eventDataList.get(i);
            // The search runs against the live document, so an element added earlier in this same
            // loop is found again. Two reports in the list with equal indexes therefore end up as
            // one element that holds the later report's location and type.
            Element file = findParamNode(doc,reportData.getReportIndex());
            if(null == file) 
            {
                file= doc.createElement(paramName);
                // The new element is attached to the document only inside addReportDataNode, which
                // appends it to the root.
                addReportDataNode(filePath,doc,file,reportData);
            }
            else
            {                
                refreshReportDataParam(filePath,doc,file,reportData);
            }
        }
        
        // The file is written once, after all reports have been applied, so a failure partway
        // through the loop leaves the file unchanged.
        doc.normalize();
        TESLMReportUtil.writeXmlFile(doc, filePath);
    }
    
    private static void addReportDataNode(String filePath,Document doc,Element fileEle,
            TESLMReportInterface reportData)
    {
        TESLMEventReport eventReport = (TESLMEventReport)reportData;
        TESLMReportIndexData index = eventReport.getReportIndex();
        // Attribute names map to their string values. The event ID attribute is taken from the
        // index's objID. A null test time is written as the text "null", because String.valueOf on
        // a null object returns that text.
        Map attrMap = new HashMap();
        attrMap.put(NEID_ATTR,String.valueOf(index.getNeid()));
        attrMap.put(TEST_MODE,String.valueOf(index.getTestMode()));
        attrMap.put(LINE_ID,String.valueOf(index.getLineID()));
        attrMap.put(TEST_TIME,index.getTestTime());
        attrMap.put(EVENT_ID,String.valueOf(index.getObjID()));
        attrMap.put(EVENT_LOCATION,String.valueOf(eventReport.getEventLocation()));
        attrMap.put(EVENT_TYPE,String.valueOf(eventReport.getEventType()));
        
        DocumentFragment docfrag = doc.createDocumentFragment();
        
        Set entrySet = attrMap.entrySet();
        Map.Entry entry = null;
        String nodeName = null;
        String attrValue = null;
        for (Iterator iter = entrySet.iterator(); iter.hasNext();) {
            entry = (Map.Entry) iter.next();
            nodeName = String.valueOf(entry.getKey());
            attrValue = String.valueOf(entry.getValue());
            fileEle.setAttribute(nodeName, attrValue);
        }
        
        fileEle.appendChild(docfrag);
        
        // Each report element becomes a direct child of the root. deleteReportData relies on this,
        // because it removes matches from the root element.
        doc.getDocumentElement().appendChild(fileEle);
        
    }
    
    /**
     * Only the location and type change on the report element itself. The identity attributes are
     * left alone because findParamNode has already matched them, and neid is absent from this map.
     */
    private static void refreshReportDataParam(String filePath,Document doc,Element fileEle,
            TESLMReportInterface reportData)
    {
        TESLMEventReport eventReport = (TESLMEventReport)reportData;
        TESLMReportIndexData index = eventReport.getReportIndex();
        Map attrMap = new HashMap();
        attrMap.put(TEST_MODE,String.valueOf(index.getTestMode()));
        attrMap.put(LINE_ID,String.valueOf(index.getLineID()));
        attrMap.put(TEST_TIME,index.getTestTime());
        attrMap.put(EVENT_ID,String.valueOf(index.getObjID()));
        attrMap.put(EVENT_LOCATION,String.valueOf(eventReport.getEventLocation()));
        attrMap.put(EVENT_TYPE,String.valueOf(eventReport.getEventType()));
        
        
        // Report elements created by this class have no child elements, so for them this loop does
        // nothing.
        NodeList childNodeList = fileEle.getChildNodes();
        Node childNode = null;
        int ksize = childNodeList.getLength();
        for(int k = 0;k < ksize;k++)
        {
            childNode = childNodeList.item(k);
            if(Node.ELEMENT_NODE == childNode.getNodeType())
            {
                Element childElement = (Element)childNode;
                String nodeName = childElement.getNodeName();
                // Each child element receives an attribute named after its own tag; a tag with no
                // key in attrMap is written as the text "null". The param element's own location
                // and type attributes are refreshed below.
                childElement.setAttribute(nodeName,String.valueOf(attrMap.get(nodeName)));
            }
        }
        fileEle.setAttribute(EVENT_LOCATION,String.valueOf(attrMap.get(EVENT_LOCATION)));
        fileEle.setAttribute(EVENT_TYPE,String.valueOf(attrMap.get(EVENT_TYPE)));
        
        
    }
    
    
    /**
     * Returns the first "param" element, in document order anywhere in the document, whose
     * attributes match all five index values, or null if none match.
     */
    private static Element findParamNode(Document doc,TESLMReportIndexData index)
    {
        Node fileChildNode = null;
        Element fileChildElement = null;
        NodeList fileNodeList = doc.getElementsByTagName(paramName);
        int isize = fileNodeList.getLength();
        for(int i = 0;i < isize;i++)
        {
            fileChildNode = fileNodeList.item(i);
            if(Node.ELEMENT_NODE == fileChildNode.getNodeType())
            {
                fileChildElement = (Element)fileChildNode;

                // Matching includes the neid attribute, so entries with the same mode, line, time
                // and event ID but on different network elements stay distinct.
                int testModeElement = Integer.parseInt(fileChildElement.getAttribute(TEST_MODE));
                // An attribute that is absent or not numeric makes parseInt throw
                // NumberFormatException. addReportData lets that exception propagate, while
                // deleteReportData logs it.
                int lineIDElement = Integer.parseInt(fileChildElement.getAttribute(LINE_ID));
                String testTimeElement = fileChildElement.getAttribute(TEST_TIME);
                int eventIDElement = Integer.parseInt(fileChildElement.getAttribute(EVENT_ID));
                                
                // The neid is compared as text: neid 5 matches the attribute "5" but not "05". A
                // null test time in the index never matches, because equals(null) returns false.
                if((testModeElement == index.getTestMode()) 
                        && String.valueOf(index.getNeid()).equals(fileChildElement.getAttribute(NEID_ATTR))
                        && (lineIDElement == index.getLineID())
                        && (testTimeElement.equals(index.getTestTime()))
                        && (eventIDElement == index.getObjID()))
                {
                    return fileChildElement;
                }
            }
        }
        
        return null;
    }
    
    /**
     * 删除文件中的事件上报信息
     * @param filePath
     * @param dataList
     */
    public static void deleteReportData(String filePath,List dataList) {
        // Any failure while parsing, matching, removing or writing is logged instead of thrown. If
        // the failure happens before writeXmlFile, the file is not changed.
        try
        {
            Document doc = TESLMReportUtil.parseFile(filePath);
            if(null == doc)
            {
                return;
            }
            
            int len = dataList.size();
            
            for(int i = 0;i < len;i++)
            {
                // Items only need to implement the report interface, because only their index is
                // used for matching.
                TESLMReportInterface data  = (TESLMReportInterface)dataList.get(i);
                TESLMReportIndexData index = data.getReportIndex();
                Element file = findParamNode(doc,index);
                if(null != file)
                {
                    // If a matching element were not a direct child of the root, removeChild would
                    // throw a DOM exception, and the catch block below would log it.
                    doc.getDocumentElement().removeChild(file);
                }
            }
            
            doc.normalize();
            TESLMReportUtil.writeXmlFile(doc, filePath);
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("TESLMEventReportUtil.deleteReportData() fail!", e);
        }
        
    }

    /**
     * 获取事件
     * @param inputData
     * @return
     */
    public static Datainterface getReportData(Datainterface inputData) {
        Map filter = parseEventInputData(inputData);
        List reportInfoList = TESLMReportDataMgr.getInstance().getReportData(filter, 2);

        return convertEventOutputData(reportInfoList);
    }

    /**
     * Every row writes the same keys, so only the last row's values remain; with no rows, the map
     * is empty. The request's objID value is stored under the key "eventType".
     */
    private static Map parseEventInputData(Datainterface inputData)
    {
        Map paramMap = new HashMap();
        
        BussinessParams bussParams =  inputData.getBussinessParams();
        
        int len = bussParams.getRowParamsCount();
        
        for(int i = 0;i < len;i++)
        {
            RowParams rowParam =  bussParams.getRowParams(i);
            paramMap.put("startTime", rowParam.getParam("startTime").getValue());
            paramMap.put("endTime", rowParam.getParam("endTime").getValue());
            paramMap.put("neid", rowParam.getParam("neid").getValue());
            paramMap.put("testMode", rowParam.getParam("testMode").getValue());
            
            paramMap.put("lineID", rowParam.getParam("lineID").getValue());
            paramMap.put("eventType", rowParam.getParam("objID").getValue());
        }
        
        return paramMap;
    }
    
    /**
     * Builds one output row per report with six named values, in the same order for every row, and
     * sets the error message for code 0. An empty list gives an output with no rows but still
     * carries that message.
     */
    private static Datainterface convertEventOutputData(List reportInfoList)
    {
        Datainterface outputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        
        for (int i = 0; i < reportInfoList.size(); i++)
        {          
            // Each entry must be a TESLMEventReport, or the cast throws ClassCastException.
            TESLMEventReport reportData = (TESLMEventReport)reportInfoList.get(i);
            TESLMReportIndexData indexData = reportData.getReportIndex();
            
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
            // A null test time comes out as the text "null".
            testTimeParam.setValue(String.valueOf(indexData.getTestTime()));
            row.addParam(testTimeParam);
            
            Param repeaterIDParam = new Param();
            repeaterIDParam.setName("eventID");
            repeaterIDParam.setValue(String.valueOf(indexData.getObjID()));
            row.addParam(repeaterIDParam);
            
            Param locationParam = new Param();
            locationParam.setName("eventLocation");
            // The location is passed through TESLMReportUtil.getFormatResult, unlike the other
            // values, which use String.valueOf.
            locationParam.setValue(TESLMReportUtil.getFormatResult(reportData.getEventLocation()));
            row.addParam(locationParam);
            
            Param dbValueParam = new Param();
            dbValueParam.setName("eventType");
            dbValueParam.setValue(String.valueOf(reportData.getEventType()));
            row.addParam(dbValueParam);
            
           
            bussiness.addRowParams(row);                      
        }
        
        outputData.setBussinessParams(bussiness);
        ErrorMessage errorMsg = TEErrorResourceUtil.getErrorMessage(0);
        outputData.setErrorMessage(errorMsg);

        return outputData;
        
    }
    
    /**
     * 获取当前管理的光纤链路列表
     * @param neid
     * @param testMode
     * @return
     */
    public static Datainterface getLineIDList(int neid,int testMode)
    {
        // Scans every key of the manager's event report map, without the file, and adds one row
        // for each key whose neid and test mode both match. A line with several matching keys, for
        // example at different test times, therefore appears in several rows.
        Map eventReportMap = TESLMReportDataMgr.getInstance().getEventReportMap();
        Set entrySet = eventReportMap.entrySet();
        Map.Entry entry = null;
        Iterator iter = entrySet.iterator();
        String repeaterStr = "";
        
        Datainterface outputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        while(iter.hasNext())
        {
            entry = (Map.Entry)iter.next();
            TESLMReportIndexData index = (TESLMReportIndexData)entry.getKey();
            Integer lineID = new Integer(index.getLineID());
            int reportNEID = index.getNeid();
            int testModeValue = index.getTestMode();
            
            if((reportNEID == neid) && (testModeValue == testMode))
            {
                RowParams row = new RowParams();
                Param lineIDParam = new Param();
                lineIDParam.setName("lineID");
                lineIDParam.setValue(lineID.toString());
                row.addParam(lineIDParam);
                
                Param repeaterListParam = new Param();
                repeaterListParam.setName("repeaterList");
                // The repeater list value is repeaterStr, which the loop never changes, so every
                // row carries the same value.
                repeaterListParam.setValue(repeaterStr);
                row.addParam(repeaterListParam);
                
                bussiness.addRowParams(row);
            }
        }
        
        // The result uses the same code-0 error message as convertEventOutputData, even when no
        // key matched and there are no rows.
        outputData.setBussinessParams(bussiness);
        ErrorMessage errorMsg = TEErrorResourceUtil.getErrorMessage(0);
        outputData.setErrorMessage(errorMsg);
                
        return outputData;
    }
    
    
}
