/*
 * Binds one report kind to its XML file name, its factory and its interpreter, so callers can add,
 * delete and query reports of that kind through one object. Add and delete resolve the file name
 * to a full path under the OTDR root and pass it, with the list, to the factory. Queries go to the
 * factory with the input map alone. The interpreter is only held for callers to fetch, and
 * equality and hashing depend on the report type alone.
 */
package com.huawei.nglct.otdr.report.reportmodule;

import com.huawei.nglct.otdr.report.TESLMReportConstance;
import com.huawei.nglct.otdr.report.reportinterface.TESLMReportFactoryInterface;
import com.huawei.nglct.otdr.report.reportinterface.TESLMReportInterpreterInterface;
import com.huawei.nglct.util.xml.TERWCfgFile;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 所有报表数据的管理
 * 为了方便配置各个报表数据文件的路径，将报表的路径存放到类TESLMReportHandlerData中
 * 存放报表的xml文件名称 方便使用的 in addReportData delRepotData getReportData 中
 */
public class TESLMReportHandlerData {
    
    /**
     * 报表类型
     */
    private int reportType;
    
    /**
     * 报表xml文件名称
     */
    private String xmlFileName = "";
    
    /**
     * 工厂
     */
    private TESLMReportFactoryInterface reportFactory;
    
    /**
     * 解释器
     */
    private TESLMReportInterpreterInterface reportInterpreter;
    
    /**
     * 
     * TESLMReportHandlerData
     * <br>
     * 
     * @param reportType int
     * @param xmlFileName String
     * @param reportFactory TESLMReportFactoryInterface
     * @param reportInterpreter TESLMReportInterpreterInterface
     */
    public TESLMReportHandlerData(int reportType, String xmlFileName,
            TESLMReportFactoryInterface reportFactory,
            TESLMReportInterpreterInterface reportInterpreter) {
        super();
        this.reportType = reportType;
        this.xmlFileName = xmlFileName;
        this.reportFactory = reportFactory;
        this.reportInterpreter = reportInterpreter;
    }
    
    /**
     * 
     * addReportData
     * <br>
     * 
     * @param reportDataList List
     */
    public void addReportData(List reportDataList)
    {
        // The path is resolved on each call from the current xmlFileName, so a setXmlFileName call
        // takes effect on the next add or delete. A null factory makes this throw
        // NullPointerException.
        reportFactory.addReportData(reportDataList,this.getXMLFilePath(this.xmlFileName));
    }
    
    /**
     * 
     * delRepotData
     * <br>
     * 
     * @param removeDataList List
     */
    public void delRepotData(List removeDataList)
    {
        // Uses the same path resolution as addReportData, so both operations work on the same file
        // for a given name.
        reportFactory.delReportData(removeDataList,this.getXMLFilePath(this.xmlFileName));
    }
    
    /**
     * 
     * getReportData
     * <br>
     * 
     * @param inputMap Map
     * @return List
     */
    public List getReportData(Map inputMap)
    {
        // Only the query map is passed. The factories in this package answer from the in-memory
        // maps of TESLMReportDataMgr, not from the file.
        return reportFactory.getReportData(inputMap);
    }
    
    /**
     *  获取xml file 文件路径
     * 
     * @param fileName String
     * @return String
     */
    private String getXMLFilePath(String fileName)
    {
        StringBuffer pathBuilder = new StringBuffer();
        // The relative path is the OTDR root constant, the platform separator and then the file
        // name. TERWCfgFile.getBundleRWCfgFilePath resolves it against this class's bundle into
        // the full path.
        String relativePath = TESLMReportConstance.OTDR_ROOT_PATH + File.separator
                +fileName;
        
        pathBuilder.append(TERWCfgFile.getBundleRWCfgFilePath(getClass(),relativePath));
        return pathBuilder.toString();
    }
    @SuppressWarnings("rawtypes")
    public TESLMReportFactoryInterface getReportFactory() {
        return reportFactory;
    }
    
    @SuppressWarnings("rawtypes")
    public void setReportFactory(TESLMReportFactoryInterface reportFactory) {
        this.reportFactory = reportFactory;
    }
    
    @SuppressWarnings("rawtypes")
    public TESLMReportInterpreterInterface getReportInterpreter() {
        return reportInterpreter;
    }
    
    @SuppressWarnings("rawtypes")
    public void setReportInterpreter(
            TESLMReportInterpreterInterface reportInterpreter) {
        this.reportInterpreter = reportInterpreter;
    }
    
    public String getXmlFileName() {
        return xmlFileName;
    }
    
    public void setXmlFileName(String xmlFileName) {
        this.xmlFileName = xmlFileName;
    }
    
    public int getReportType() {
        return reportType;
    }
    
    public void setReportType(int reportType) {
        this.reportType = reportType;
    }
    @Override
    public int hashCode() {
        // Only reportType feeds the hash, to stay consistent with equals. Handlers of the same
        // type but with different files or factories therefore collide and compare equal, and a
        // hash set keeps one handler per type.
        final int PRIME = 31;
        int result = 1;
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
        TESLMReportHandlerData other = (TESLMReportHandlerData)obj;
        // Equality ignores file name, factory and interpreter, as the hash does.
        if (reportType != other.reportType)
            return false;
        return true;
    }
    
    
    
}
