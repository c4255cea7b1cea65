/*
 * Holds a registry of report handlers, read once from a property XML when the singleton is built.
 * For each "property" element it creates a factory and an interpreter by reflection and wraps
 * them, together with the type's XML file name, in a TESLMReportHandlerData keyed by the integer
 * report type. The report class name is kept in a second map under the same key. All lookups and
 * the add, delete and query calls go through getReportHandler and forward to the matched handler
 * data.
 */
package com.huawei.nglct.otdr.report.reportmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.otdr.report.TESLMReportConstance;
import com.huawei.nglct.otdr.report.reportinterface.TESLMReportFactoryInterface;
import com.huawei.nglct.otdr.report.reportinterface.TESLMReportInterpreterInterface;
import com.huawei.nglct.otdr.report.reportmodule.TESLMReportHandlerData;
import com.huawei.nglct.util.xml.TERWCfgFile;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TESLMReportHandlerMgr
{
    private HashMap handlerMap = new HashMap();
    
    private HashMap reportClassMap = new HashMap();
    
    /**
     * Must be declared above instance. Static fields are set in textual order, so the constructor
     * would otherwise read a null path.
     */
    private final static String REPORT_PROPERTY_XML_PATH = TERWCfgFile.getBundleRWCfgFilePath(TESLMReportHandlerMgr.class, TESLMReportConstance.REPORT_PROPERTY_FILE_PATH);
    
    private static TESLMReportHandlerMgr instance = new TESLMReportHandlerMgr();
    
    /**
     * <br>获取实例
     * <li>获取实例</li>
     * @return  instance
     */
    public static TESLMReportHandlerMgr getInstance()
    {
        return instance;
    }
    
    /**
     * <br>构造函数
     * <li>构造函数</li>
     */
    private TESLMReportHandlerMgr()
    {
        initHandlerData();
    }
    
    @SuppressWarnings("rawtypes")
    private void initHandlerData()
    {
        try
        {
            File file = new File(REPORT_PROPERTY_XML_PATH);
            URL url = file.toURI().toURL();
            Document doc = TEParseXMLFile.parseFile(url.openStream());
            // Every "property" element anywhere in the document is read as one registration.
            NodeList children = doc.getElementsByTagName("property");
            int size = children.getLength();
            for (int i = 0; i < size; i++)
            {
                Element element = (Element)children.item(i);
                // A reportType that is not an integer throws NumberFormatException. The catch
                // below then ends loading, keeping only the elements already registered.
                int reportType = Integer.parseInt(element.getAttribute("reportType"));
                String xmlFileName = element.getAttribute("xmlFileName");
                String factoryClassMapping = element.getAttribute("factoryObj");
                String interpreterClassMapping = element.getAttribute("interpreterObj");
                String reportClassMapping = element.getAttribute("reportObj");
                
                // Each named class needs a no-argument constructor and must implement the target
                // interface, or the exception stops the loop.
                TESLMReportFactoryInterface reportFactory =
                    (TESLMReportFactoryInterface)Class.forName(factoryClassMapping).newInstance();
                TESLMReportInterpreterInterface reportInterpreter =
                    (TESLMReportInterpreterInterface)Class.forName(interpreterClassMapping).newInstance();
                
                TESLMReportHandlerData reportHandlerData =
                    new TESLMReportHandlerData(reportType, xmlFileName, reportFactory, reportInterpreter);
                
                // A reportType that appears twice overwrites the earlier registration. The same
                // happens in reportClassMap.
                handlerMap.put(new Integer(reportType), reportHandlerData);
                
                reportClassMap.put(new Integer(reportType), reportClassMapping);
            }
        }
        catch (Exception e)
        {
            // Failures are only logged, so the singleton can still be built with a partial or
            // empty registry.
            TELogFactory.getNormalLogger().info("msg", e);
        }
    }
    
    public TESLMReportHandlerData getReportHandler(Integer reportType)
    {
        // Returns null when nothing was loaded or when reportType is not registered. The public
        // lookups below pass that null on.
        if ((null == handlerMap) || (handlerMap.isEmpty()))
        {
            return null;
        }
        
        return (TESLMReportHandlerData)handlerMap.get(reportType);
    }
    
    /**
     * <br>获取凭证报告工厂类
     * <li>根据凭证报告类型{@link com.huawei.nglct.otdr.report.TESLMReportConstance TESLMReportConstance}获取凭证报告工厂类</li>
     * @param reportType    - 凭证类型
     * @return  TESLMReportFactoryInterface
     * @see     com.huawei.nglct.otdr.report.reportinterface.TESLMReportFactoryInterface
     */
    public TESLMReportFactoryInterface getReportFactory(Integer reportType)
    {
        TESLMReportHandlerData handler = getReportHandler(reportType);
        if (null != handler)
        {
            // Unregistered types give null. TESLMReportDataMgr relies on this when it looks up
            // interpreters.
            return handler.getReportFactory();
        }
        return null;
    }
    
    /**
     * <br>获取凭证报告解释器
     * <li>根据凭证报告类型{@link com.huawei.nglct.otdr.report.TESLMReportConstance TESLMReportConstance}获取凭证报告解释器</li>
     * @param reportType    - 凭证类型
     * @return  TESLMReportInterpreterInterface
     * @see     com.huawei.nglct.otdr.report.reportinterface.TESLMReportInterpreterInterface
     */
    public TESLMReportInterpreterInterface getInterpreter(Integer reportType)
    {
        TESLMReportHandlerData handler = getReportHandler(reportType);
        
        if (null != handler)
        {
            return handler.getReportInterpreter();
        }
        
        return null;
    }
    
    /**
     * <br>获取凭证报告器 
     * <li>根据凭证类型{@link com.huawei.nglct.otdr.report.TESLMReportConstance TESLMReportConstance}获取凭证报告器</li>
     * @param reportType    - 凭证类型
     * @return String       - 凭证报告器
     */
    public String getReportClassMapping(Integer reportType)
    {
        // Null or empty map gives null, the same as an unknown type.
        if ((null == reportClassMap) || (reportClassMap.isEmpty()))
        {
            return null;
        }
        
        return (String)reportClassMap.get(reportType);
    }
    
    /**
     * <br>获取凭证配置XML文件名
     * <li>根据凭证类型{@link com.huawei.nglct.otdr.report.TESLMReportConstance TESLMReportConstance}获取凭证XML配置文件名</li>
     * @param reportType    - 凭证类型
     * @return String       - 凭证配置文件名
     */
    public String getXMLFileName(Integer reportType)
    {
        TESLMReportHandlerData handler = getReportHandler(reportType);
        if (null != handler)
        {
            // The bare file name from the property XML. Callers build the full path themselves.
            return handler.getXmlFileName();
        }
        return null;
    }
    
    /**
     * <br>添加凭证数据
     * <li>根据凭证类型{@link com.huawei.nglct.otdr.report.TESLMReportConstance TESLMReportConstance}获取处理器，并添加凭证数据</li>
     * @param reportType    - 凭证类型
     * @param reportDataList- 凭证数据列表
     */
    public void addReportData(Integer reportType, List reportDataList)
    {
        TESLMReportHandlerData handler = getReportHandler(reportType);
        
        if (null != handler)
        {
            // Unregistered types are ignored without any error.
            handler.addReportData(reportDataList);
        }
    }

    public void delReportData(Integer reportType, List removeDataList)
    {
        TESLMReportHandlerData handler = getReportHandler(reportType);
        if (null != handler)
        {
            // Passes the removed objects to the handler. Unknown types are dropped silently.
            handler.delRepotData(removeDataList);
        }
    }
    
    /**
     * <br>根据输入条件，获取凭证数据
     * <li>根据凭证类型{@link com.huawei.nglct.otdr.report.TESLMReportConstance TESLMReportConstance}获取处理器，并查询凭证数据</li>
     * @param reportType    - 凭证类型
     * @param inputMap      - 查询条件
     * @return  List        - 凭证数据列表
     */
    public List getReportData(Integer reportType, Map inputMap)
    {
        TESLMReportHandlerData handler = getReportHandler(reportType);
        // There is no null check here, so reportType must be registered before this is called.
        return handler.getReportData(inputMap);
    }

    public HashMap getHandlerMap()
    {
        // Returns the live registry. TESLMReportDataMgr walks its keys to find which types to
        // load.
        return handlerMap;
    }

    public void setHandlerMap(HashMap handlerMap)
    {
        // Replaces the registry. Every later lookup, add, delete and query uses the new map.
        this.handlerMap = handlerMap;
    }

    public HashMap getReportClassMap()
    {
        return reportClassMap;
    }

    public void setReportClassMap(HashMap reportClassMap)
    {
        // Replaces the report class name mapping used by getReportClassMapping.
        this.reportClassMap = reportClassMap;
    }
}
