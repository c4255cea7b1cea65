/*
 * Looks up xpath mapping records for an operation object by its nmsname. Each public lookup builds
 * an E2eAdapterInfo from a feature name plus either a numeric device id or a device type and
 * version. It asks IE2eResInfoMgr for a directory, appends the feature's "_xpathmapping.xml" file
 * name, and parses that file with dom4j into operation objects, each holding its attributes and
 * their enum values. Parsed lists are cached by full file path, so a file that parses is read only
 * once per instance. A missing or unparsable file is never cached and is tried again on the next
 * call.
 */
package com.huawei.vmf.qat.service.infomgr.impl;

import com.huawei.vmf.common.mediation.E2eAdapterInfo;
import com.huawei.vmf.common.mediation.E2eResType;
import com.huawei.vmf.common.mediation.IE2eResInfoMgr;
import com.huawei.vmf.common.xmlfile.Dom4jProcessor;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.service.domain.XpathMappingAttributeInfo;
import com.huawei.vmf.qat.service.domain.XpathMappingOperobjInfo;
import com.huawei.vmf.qat.service.infomgr.XpathMappingMgr;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * 
 * xpath映射数据文件处理<br>
 * 
 */
public class XpathMappingMgrImpl implements XpathMappingMgr
{
    private static final String FILENAME_SUFFIX = "_xpathmapping.xml";
    
    private static final String FUNCNODENAME = "funcnodeName";
    
    private static final String ISENUM = "isenum";
    
    private static final String NMSNAME = "nmsname";
    
    private static final String TABID = "tabId";
    
    private static final String XPATH = "xpath";

    private IE2eResInfoMgr e2eResInfoMgr;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(XpathMappingMgrImpl.class);
    private Dom4jProcessor xmlUtil;
    
    /**
     * Maps a full mapping-file path to its parsed operation objects. Only parseXpathMappingFile
     * adds entries and nothing removes them, so edits to a file after its first parse are not
     * seen.
     */
    private Map<String, List<XpathMappingOperobjInfo>> xpathMappingInfoMap = new HashMap<String, List<XpathMappingOperobjInfo>>();
    
    @Override
    public XpathMappingOperobjInfo getXpathMappingInfo(String deviceId, String featureName, String operObjNmsname)
    {
        Assert.notNull(deviceId, "deviceId must not be null.");
        Assert.notNull(featureName, "featureName must not be null.");
        Assert.notNull(operObjNmsname, "nmsname must not be null.");
        
        // Integer.parseInt throws NumberFormatException when deviceId is not a decimal integer,
        // for example "12a"; the null asserts above do not catch this.
        E2eAdapterInfo adapterInfo = new E2eAdapterInfo(Integer.parseInt(deviceId),
                featureName,
                E2eResType.XPATH);
        LOGGER.info("parseXpathMappingFile param: deviceId =  " +deviceId+", featureName = "+featureName);
        String fileAdaptorPath = e2eResInfoMgr.getFilePath(adapterInfo);
        // For directory "dir" and feature "featA", this gives "dir/featA_xpathmapping.xml" where
        // the separator is '/'.
        String filePath = fileAdaptorPath +File.separator+featureName+FILENAME_SUFFIX;
        LOGGER.info("xpathMappingFile path from e2eResInfoMgr:  " +CommonUtil.getRelativePath(filePath));
        // Returned as an empty record when the file has objects but none has a matching nmsname,
        // so callers get null and an empty object in different cases.
        XpathMappingOperobjInfo operObjInfo = new XpathMappingOperobjInfo();
        List<XpathMappingOperobjInfo> operObjInfos = xpathMappingInfoMap.get(filePath);
        // A cache miss triggers a parse. If the parse stores nothing, the second get is still null
        // and the isEmpty check below returns null.
        if(null == operObjInfos){
            parseXpathMappingFile(filePath);
            operObjInfos = xpathMappingInfoMap.get(filePath);
        }
        if(CommonUtil.isEmpty(operObjInfos)){
            return null;
        }
        // The loop does not break, so when several objects share the nmsname the last one in
        // document order wins.
        for(XpathMappingOperobjInfo operObj : operObjInfos){
            if(operObjNmsname.equals(operObj.getNmsname())){
                operObjInfo = operObj;
            }
        }
        return operObjInfo;
    }
    
    @Override
    public XpathMappingOperobjInfo getXpathMappingInfo(String deviceType, String deviceVersion, String featureName, String operObjNmsname)
    {
        Assert.notNull(deviceType, "deviceType must not be null.");
        Assert.notNull(deviceVersion, "deviceVersion must not be null.");
        Assert.notNull(featureName, "featureName must not be null.");
        Assert.notNull(operObjNmsname, "nmsname must not be null.");
        
        // This constructor takes the feature name first, unlike the device-id overload. Apart from
        // that and the missing path log, the lookup works the same way.
        E2eAdapterInfo adapterInfo = new E2eAdapterInfo(featureName, deviceType, deviceVersion, E2eResType.XPATH);
        LOGGER.info("parseXpathMappingFile param: deviceType =  " +deviceType+", deviceVersion = "+deviceVersion+", featureName = "+featureName);
        String fileAdaptorPath = e2eResInfoMgr.getFilePath(adapterInfo);
        String filePath = fileAdaptorPath +File.separator+featureName+FILENAME_SUFFIX;
        XpathMappingOperobjInfo operObjInfo = new XpathMappingOperobjInfo();
        List<XpathMappingOperobjInfo> operObjInfos = xpathMappingInfoMap.get(filePath);
        if(null == operObjInfos){
            parseXpathMappingFile(filePath);
            operObjInfos = xpathMappingInfoMap.get(filePath);
        }
        if(CommonUtil.isEmpty(operObjInfos)){
            return null;
        }
        for(XpathMappingOperobjInfo operObj : operObjInfos){
            if(operObjNmsname.equals(operObj.getNmsname())){
                operObjInfo = operObj;
            }
        }
        return operObjInfo;
    }
    
    /**
     * Turns each attribute element into a record of nmsname, xpath and isenum. dom4j gives null
     * for any of these that is absent. The enum values go into a map from enum nmsname to enum
     * xpath, so a repeated enum nmsname keeps only its last xpath.
     */
    private List<XpathMappingAttributeInfo> parseAttributeInfo(List<Node> eleAttributes)
    {
        String tempNmsname = null;
        String tempxpath = null;
        String isEnum = null;
        XpathMappingAttributeInfo attributeInfo = null;
        List<XpathMappingAttributeInfo> attrInfoList = new ArrayList<XpathMappingAttributeInfo>(eleAttributes.size());
        for (Node eleAttributeNode : eleAttributes)
        {
            Element eleAttribute = (Element)eleAttributeNode;
            attributeInfo = new XpathMappingAttributeInfo();
            tempNmsname = eleAttribute.attributeValue(NMSNAME);
            tempxpath = eleAttribute.attributeValue(XPATH);
            isEnum = eleAttribute.attributeValue(ISENUM);
            Map<String, String> enumValues = new HashMap<String, String>();
            // ".//" matches enumvalues at any depth below this attribute, not only direct
            // children.
            List<Node> eleEnumValues = eleAttribute.selectNodes(".//enumvalues/enumvalue");
            String enumNmsname = null;
            String enumXpath = null;
            for (Node eleEnumValueNode : eleEnumValues)
            {
                Element eleEnumValue = (Element)eleEnumValueNode;
                enumNmsname = eleEnumValue.attributeValue(NMSNAME);
                enumXpath = eleEnumValue.attributeValue(XPATH);
                enumValues.put(enumNmsname, enumXpath);
            }
            
            attributeInfo.setNmsname(tempNmsname);
            attributeInfo.setXpath(tempxpath);
            attributeInfo.setIsEnum(isEnum);
            attributeInfo.setEnumInfos(enumValues);

            attrInfoList.add(attributeInfo);
        }
        return attrInfoList;
    }
    
   /**
    * Fills the cache for one path. It must run before the lookup reads the cache again, which
    * getXpathMappingInfo does right after calling it.
    */
   private void parseXpathMappingFile(String xpathMappingFilePath){
       if(!CommonUtil.exists(xpathMappingFilePath)){
           LOGGER.error("The file don't exist,the file path is " + CommonUtil.getRelativePath(xpathMappingFilePath));
           // Returning here leaves no cache entry, so a file that shows up later is picked up on a
           // later call.
           return;
       }
       Document xpathMappingDoc = null;
       try
       {
           xpathMappingDoc = xmlUtil.getDocument(xpathMappingFilePath);
       }
       catch (DocumentException e)
       {
           // A parse error is only logged, and the caller then sees no entry and returns null.
           LOGGER.error("parse link file error.", e);
           return;
       }

       // "//operobj" selects every operobj element anywhere in the document, nested ones included,
       // in document order.
       List<Node> eleOperobjs = xpathMappingDoc.selectNodes("//operobj");
       List<XpathMappingOperobjInfo> operobjList = new ArrayList<XpathMappingOperobjInfo>(eleOperobjs.size());
       String tempNmsname = null;
       String tempfuncnodeName = null;
       String temptabId = null;
       String tempxpath = null;
       XpathMappingOperobjInfo operInfo = null;
       for (Node eleOperobjNode : eleOperobjs){
           Element eleOperobj = (Element)eleOperobjNode;
           operInfo = new XpathMappingOperobjInfo();
           tempNmsname = eleOperobj.attributeValue(NMSNAME);
           tempfuncnodeName = eleOperobj.attributeValue(FUNCNODENAME);
           temptabId = eleOperobj.attributeValue(TABID);
           tempxpath = eleOperobj.attributeValue(XPATH);
           
           operInfo.setNmsname(tempNmsname);
           operInfo.setFuncnodeName(tempfuncnodeName);
           operInfo.setTabId(temptabId);
           operInfo.setXpath(tempxpath);
           // Attributes are searched at any depth under this operobj. If operobj elements are
           // nested, an outer object also collects its inner objects' attributes.
           List<Node> eleAttributes = eleOperobj.selectNodes(".//attributes/attribute");
           List<XpathMappingAttributeInfo> attributes = parseAttributeInfo(eleAttributes);
           operInfo.setAttributeInfos(attributes);
           
           operobjList.add(operInfo);
       }
       // The list is stored even when empty, so a file with no operobj elements is not parsed
       // again.
       xpathMappingInfoMap.put(xpathMappingFilePath, operobjList);
      
   }
    
   /**
    * Both this and setXmlUtil must be called before any lookup. Otherwise the lookup fails with a
    * NullPointerException when it uses the missing collaborator.
    */
   public void setE2eResInfoMgr(IE2eResInfoMgr e2eResInfoMgr)
    {
        this.e2eResInfoMgr = e2eResInfoMgr;
    }    
    
    public void setXmlUtil(Dom4jProcessor xmlUtil)
        {
            this.xmlUtil = xmlUtil;
        }
}
