/*
 * Lazily loads view definitions from the XML files in the application view directory into one
 * static cache, keyed by a normalized tab id. getViewInfo locks the cache and, while it is empty,
 * runs getCustomViewInfo, which walks the directory and merges what parseCustomViewInfo returns
 * for each file. parseCustomViewInfo builds a ViewInfo for each viewInfo element, taking its index
 * columns from parseTempDBIndex and two attribute lookups from parseAttributes. Both setters must
 * have run before the first lookup, since loading uses the file processor and the XML reader.
 */
package com.huawei.vmf.qat.service.infomgr.impl;

import com.huawei.vmf.common.xmlfile.Dom4jProcessor;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.common.domain.view.AttrInfo;
import com.huawei.vmf.qat.common.domain.view.ColumnInfo;
import com.huawei.vmf.qat.common.domain.view.ViewInfo;
import com.huawei.vmf.qat.common.file.FileProcessor;
import com.huawei.vmf.qat.common.infomgr.CustomViewInfoMgr;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class CustomViewInfoMgrImpl implements CustomViewInfoMgr
{
    
    public static final String DIR_APP_VIEW = GlobalConstants.DIR_APP_DEFAULT + File.separator + "view";
    
    /**
     * Static, so every instance shares it. If loading finds no directory or no views, the map
     * stays empty and each later call tries the load again.
     */
    private static final Map<String, ViewInfo> featureViewMap = new HashMap<String, ViewInfo>();
    
    private static final Logger LOGGER = LoggerFactory.getLogger(CustomViewInfoMgrImpl.class);
    
    
    private FileProcessor fileProcessor;
    
    private Dom4jProcessor xmlUtil;
    
    @Override
    public ViewInfo getViewInfo(String tabId)
    {
        // Locking the map makes load and read one step, so two first callers cannot both fill the
        // cache or read it half filled.
        synchronized (featureViewMap)
        {
            if (CollectionUtils.isEmpty(featureViewMap))
            {
                getCustomViewInfo();
            }
            // Keys are normalized tab ids, so a caller must pass the form with '.' and '_'
            // replaced; an unknown id gives null.
            return featureViewMap.get(tabId);
        }
    }
    
    
    private void getCustomViewInfo()
    {
        // A missing directory only logs, leaving the cache empty.
        if (!CommonUtil.exists(DIR_APP_VIEW))
        {
            LOGGER.info("The file don't exist,the file path is " + CommonUtil.getRelativePath(DIR_APP_VIEW));
            return;
        }
        List<String> fileNameList = fileProcessor.getFileNameList(DIR_APP_VIEW);
        
        for (String fileName : fileNameList)
        {
            String filePath = DIR_APP_VIEW + File.separator + fileName;
            Map<String, ViewInfo> viewInfoMap = parseCustomViewInfo(filePath);
            // Spring's isEmpty is also true for null, so files that failed to parse are skipped;
            // putAll lets a later file replace an earlier view with the same tab id.
            if (!CollectionUtils.isEmpty(viewInfoMap))
            {
                featureViewMap.putAll(viewInfoMap);
            }
        }
    }
    
    private Map<String, ViewInfo> parseCustomViewInfo(String filePath)
    {
        Map<String, ViewInfo> viewInfoMap = new HashMap<String, ViewInfo>();
        // Only existing files whose names end in ".xml" are parsed; any other file is logged and
        // returns null instead of an empty map.
        if (CommonUtil.exists(filePath) && filePath.endsWith(".xml"))
        {
            Document funcnodeDoc = null;
            try
            {
                funcnodeDoc = xmlUtil.getDocument(filePath);
            }
            catch (DocumentException e)
            {
                LOGGER.error("parse link file error.", e);
                return null;
            }
            
            // The "//" path finds viewInfo elements at any depth, not just under the root.
            List<Node> viewInfoElements = funcnodeDoc.selectNodes("//viewInfo");
            
            for (Node viewInfoNode : viewInfoElements)
            {
                Element viewInfoElem = (Element)viewInfoNode;
                ViewInfo customViewInfo = new ViewInfo();
                // Both '.' and '_' become '[', so "sys.port_cfg" is stored as "sys[port[cfg". Each
                // viewInfo needs a tabId child, because its text is used directly.
                String tabId = viewInfoElem.elementText("tabId").replaceAll("\\.", "[").replaceAll("_", "[");
                customViewInfo.setTabId(tabId);
                customViewInfo.setDbViewName(viewInfoElem.elementText("dbViewName"));
                
                List<ColumnInfo> columnInfoList = parseTempDBIndex(viewInfoElem);
                customViewInfo.setTempDBIndexList(columnInfoList);
                
                // parseAttributes fills this map as a side effect while returning the map keyed by
                // column name, so the view gets two lookups over the same AttrInfo objects.
                Map<String, AttrInfo> xpathAttrMap = new HashMap<String, AttrInfo>();
                customViewInfo.setColumnNameAttrMap(parseAttributes(viewInfoElem, xpathAttrMap));
                customViewInfo.setXpathAttrMap(xpathAttrMap);
                
                // A repeated tab id within one file keeps only the last viewInfo.
                viewInfoMap.put(tabId, customViewInfo);
            }
        }
        else
        {
            LOGGER.error("The file don't exist,the file path is " + CommonUtil.getRelativePath(filePath));
            return null;
        }
        return viewInfoMap;
    }
    
    private List<ColumnInfo> parseTempDBIndex(Element viewInfoElem)
    {
        // The relative path limits the match to columns under this viewInfo only.
        List<Node> columnsElemList = viewInfoElem.selectNodes("./tempDBIndex/columns/column");
        List<ColumnInfo> columnInfoList = new ArrayList<ColumnInfo>(columnsElemList.size());
        for (Node columnNode : columnsElemList)
        {
            Element columnElem = (Element)columnNode;
            ColumnInfo columnInfo = new ColumnInfo();
            columnInfo.setColumnName(columnElem.attributeValue("name"));
            columnInfoList.add(columnInfo);
        }
        return columnInfoList;
    }
    
    private Map<String, AttrInfo> parseAttributes(Element viewInfoElem, Map<String, AttrInfo> xpathAttrMap)
    {
        // LinkedHashMap keeps the attributes in document order by column name; the xpath map is a
        // plain HashMap with no order. A repeated column name or xpath keeps the last attribute in
        // that map.
        Map<String, AttrInfo> columnNameAttrInfoMap = new LinkedHashMap<String, AttrInfo>();
        List<Node> attrsElemList = viewInfoElem.selectNodes("./attributes/attribute");
        for (Node attrNode : attrsElemList)
        {
            Element attrElem = (Element)attrNode;
            AttrInfo attrInfo = new AttrInfo();
            attrInfo.setXpath(attrElem.attributeValue("xpath"));
            attrInfo.setDbColumnName(attrElem.attributeValue("dbColumnName"));
            attrInfo.setSchema(attrElem.attributeValue("schema"));
            // The flag attributes are stored as raw strings; absent ones come back from
            // attributeValue as null.
            attrInfo.setIsEnum(attrElem.attributeValue("isEnum"));
            attrInfo.setIsInitSort(attrElem.attributeValue("isInitSort"));
            attrInfo.setIsDBString(attrElem.attributeValue("isDBString"));
            attrInfo.setIsBoolean(attrElem.attributeValue("isBoolean"));
            attrInfo.setClassPath(attrElem.attributeValue("classPath"));
            columnNameAttrInfoMap.put(attrInfo.getDbColumnName(), attrInfo);
            xpathAttrMap.put(attrInfo.getXpath(), attrInfo);
        }
        return columnNameAttrInfoMap;
    }
    
    public void setFileProcessor(FileProcessor fileProcessor)
    {
        this.fileProcessor = fileProcessor;
    }
    
    public void setXmlUtil(Dom4jProcessor xmlUtil)
    {
        this.xmlUtil = xmlUtil;
    }
    
}
