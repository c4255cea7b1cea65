/*
 * Loads an XML config file for a device type and version once, caches it as an ordered vector of
 * AttributePara lists, and serves slices of that vector. Every public getter goes through
 * getHardSpecConfigInfVec, which parses the file on a cache miss. Parsing walks root, then
 * condition elements, then their sub-elements; each sub-element's child elements become one list,
 * appended in document order. Callers depend on position: slots 0 and 1 feed the index condition
 * and return getters, slots 2 and 3 the diff ones. The query getters merge a condition slot with
 * its return slot, skipping duplicates.
 */
package com.huawei.vmf.qat.capabilitymgr.harddiff;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.qat.capabilitymgr.domain.AttributePara;
import com.huawei.vmf.qat.capabilitymgr.util.CapabilityMgrConstants;
import com.huawei.vmf.qat.common.CommonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Singleton: getInstance hands out the one eagerly built instance, and the parsed data lives in
 * the static configInfoMap, so every caller sees the same cached files.
 */
public class HardSpecConfigInfoFactory {
    /**
     * Keyed by deviceType + "_" + deviceVersion; each value holds one list per parsed sub-element,
     * in file order. Getters return these lists themselves, so changing a returned list changes
     * the cache.
     */
    private static HashMap<String, Vector<List<AttributePara>>> configInfoMap = new HashMap<String, Vector<List<AttributePara>>>();
    
    
    private static HardSpecConfigInfoFactory instance = new HardSpecConfigInfoFactory();
    private static final Logger logger = LoggerFactory.getLogger(HardSpecConfigInfoFactory.class);
    
    public static HardSpecConfigInfoFactory getInstance()
    {
        return instance;
    }
    
    /**
     * Returns slot 2 of the config vector. The result is an empty list when the file is absent or
     * did not parse, or when the vector has fewer than three lists; in that last case Vector.get
     * throws and the catch logs it.
     */
    public List<AttributePara> getHardSpecDiffConditionParaMap(String deviceType, String deviceVersion)
    {
        Vector<List<AttributePara>> configInfoVec = getHardSpecConfigInfVec(deviceType, deviceVersion);
        if (CommonUtil.isEmpty(configInfoVec))
        {
            return new ArrayList<AttributePara>();
        }
        try
        {
            return configInfoVec.get(2);
        }
        catch(ArrayIndexOutOfBoundsException e)
        {
            logger.error("configInfoVec haven't third element!");
            return new ArrayList<AttributePara>();
        }
    }
    
    /**
     * Builds a fresh list with the condition attributes first, then any return attributes not
     * already present, so a para found in both slots is listed once.
     */
    public List<AttributePara> getHardSpecDiffQueryParaMap(String deviceType, String deviceVersion)
    {
        List<AttributePara> queryAttriParaList = new ArrayList<AttributePara>();
        mergeAttributeParaList(queryAttriParaList, getHardSpecDiffConditionParaMap(deviceType, deviceVersion));
        mergeAttributeParaList(queryAttriParaList, getHardSpecDiffReturnParaMap(deviceType, deviceVersion));
        return queryAttriParaList;
    }
    
    /**
     * Checks the size up front instead of catching, so a vector holding three or fewer lists gives
     * an empty list.
     */
    public List<AttributePara> getHardSpecDiffReturnParaMap(String deviceType, String deviceVersion)
    {
        Vector<List<AttributePara>> configInfoVec = getHardSpecConfigInfVec(deviceType, deviceVersion);
        if (CommonUtil.isEmpty(configInfoVec) || configInfoVec.size() < 4)
        {
            return new ArrayList<AttributePara>();
        }
        return configInfoVec.get(3);
    }
    
    /**
     * Unlike the diff getters, this yields null rather than an empty list when there is no config,
     * so direct callers must handle null.
     */
    public List<AttributePara> getHardSpecIndexConditionParaMap(String deviceType, String deviceVersion)
    {
        
        Vector<List<AttributePara>> configInfoVec = getHardSpecConfigInfVec(deviceType, deviceVersion);
        if (CommonUtil.isEmpty(configInfoVec))
        {
            return null;
        }
        return configInfoVec.get(0);
        
    }
    
    public List<AttributePara> getHardSpecIndexQueryParaMap(String deviceType, String deviceVersion)
    {
        List<AttributePara> queryAttriParaList = new ArrayList<AttributePara>();
        mergeAttributeParaList(queryAttriParaList, getHardSpecIndexConditionParaMap(deviceType, deviceVersion));
        mergeAttributeParaList(queryAttriParaList, getHardSpecIndexReturnParaMap(deviceType, deviceVersion));
        return queryAttriParaList;
    }
    
    /**
     * Slot 1 also supplies the field names and MO xpaths that HardSpecIndexDataFactory uses to
     * build index entries; null when there is no config or no second list.
     */
    public List<AttributePara> getHardSpecIndexReturnParaMap(String deviceType, String deviceVersion)
    {
        Vector<List<AttributePara>> configInfoVec = getHardSpecConfigInfVec(deviceType, deviceVersion);
        if (CommonUtil.isEmpty(configInfoVec))
        {
            return null;
        }
        try
        {
            return configInfoVec.get(1);
        }
        catch(ArrayIndexOutOfBoundsException e)
        {
            logger.error("configInfoVec haven't second element!");
            return null;
        }
    }
    
    /**
     * Maps one config element to a para: tag name becomes the name, trimmed text the xpath, and a
     * defaultValue attribute, if any, the value. E.g. <bindXpath defaultValue="x"> /a/b
     * </bindXpath> gives name "bindXpath", xpath "/a/b", value "x".
     */
    private AttributePara getAttributePara(Element element)
    {
        AttributePara attriPara = new AttributePara();
        attriPara.setName(element.getTagName());
        attriPara.setXpath(element.getTextContent().trim());
        
        NamedNodeMap attributes = element.getAttributes();
        if (null == attributes || attributes.getLength() <= 0)
        {
            return attriPara;
        }
        Node attribute = null;
        int n = attributes.getLength();
        for (int i = 0; i < n; i++)
        {
            attribute = attributes.item(i);
            if (attribute.getNodeName().equals("defaultValue"))
            {
                attriPara.setValue(attribute.getNodeValue());
                break;
            }
        }
        return attriPara;
    }
    
    /**
     * Keeps only Element nodes, so whitespace text between tags and comment nodes never produce
     * entries or shift slot numbers.
     */
    private List<Element> getElementList(NodeList nodeList)
    {
        List<Element> elementList = new ArrayList<Element>();
        Node node = null;
        int n = nodeList.getLength();
        for (int i = 0; i < n; i++)
        {
            node = nodeList.item(i);
            if (!(node instanceof Element))
            {
                continue;
            }
            elementList.add((Element)node);
        }
        return elementList;
    }
    
    /**
     * Parses only when the key has no entry; if the file is missing, nothing is stored and the
     * next call checks for the file again.
     */
    private Vector<List<AttributePara>> getHardSpecConfigInfVec(String deviceType, String deviceVersion)
    {
        String keyStr = deviceType + "_" + deviceVersion;
        if (null == configInfoMap.get(keyStr))
        {
            parseHardSpecConfigFile(deviceType, deviceVersion);
        }
        return configInfoMap.get(keyStr);
    }
    
    /**
     * Duplicates are judged with indexOf, that is by AttributePara's equals, and the order of the
     * source list is kept.
     */
    private List<AttributePara> mergeAttributeParaList(List<AttributePara> destAttriParaList, List<AttributePara> sourceAttriParaList)
    {
        if (CommonUtil.isEmpty(sourceAttriParaList))
        {
            return destAttriParaList;
        }
        for (AttributePara attriPara : sourceAttriParaList)
        {
            if (destAttriParaList.indexOf(attriPara) < 0)
            {
                destAttriParaList.add(attriPara);
            }
        }
        return destAttriParaList;
    }
    
    /**
     * Each child element of a condition element yields one list appended to the shared vector.
     * Slot numbers therefore count sub-elements across all condition elements: two condition
     * elements with two sub-elements each fill slots 0 to 3.
     */
    private void parseConditionElement(Element conditionElement, Vector<List<AttributePara>> configInfoVec)
    {
        List<Element> subElementList = getElementList(conditionElement.getChildNodes());
        
        for (Element subElement : subElementList)
        {
            List<Element> tagXpathElementList = getElementList(subElement.getChildNodes());
            List<AttributePara> attriParaList = new ArrayList<AttributePara>(tagXpathElementList.size());
            for (Element tagXpathElement : tagXpathElementList)
            {
                attriParaList.add(getAttributePara(tagXpathElement));
            }
            configInfoVec.add(attriParaList);
        }
    }
    
    private void parseHardSpecConfigFile(String deviceType, String deviceVersion)
    {
        // The path is parent dir + type + separator + version + sub-dir constant; a missing file
        // returns without adding any cache entry.
        String hardSpecConfigFilePath = CapabilityMgrConstants.HARDSPEC_CONFIG_FILE_PARENT_DIR + deviceType + File.separator + deviceVersion + CapabilityMgrConstants.HARDSPEC_CONFIG_FILE_SUB_DIR;
        if (!CommonUtil.exists(hardSpecConfigFilePath))
        {
            return;
        }
        try
        {
            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            // 设置 DocumentBuilderFactory 不识别 doctype 声明
            builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            // 设置 DocumentBuilderFactory 不识别外部通用实体
            builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            // 设置 DocumentBuilderFactory 不识别外部参数实体
            builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // 设置 DocumentBuilderFactory 不识别 XInclude 模式
            builderFactory.setXIncludeAware(false);
            // 设置不展开 DocumentBuilderFactory 对象中的实体引用节点
            builderFactory.setExpandEntityReferences(false);
            DocumentBuilder builder = builderFactory.newDocumentBuilder();
            Document document = builder.parse(FileGenerator.transToTmpPath(hardSpecConfigFilePath));
            Element root = document.getDocumentElement();
            NodeList childNodes = root.getChildNodes();
            List<Element> conditionElementList = getElementList(childNodes);
            
            Vector<List<AttributePara>> configInfoVec = new Vector<List<AttributePara>>();
            // The vector is cached before it is filled, so lists added before an exception stay
            // cached and the file is not reread for this key.
            configInfoMap.put(deviceType + "_" + deviceVersion, configInfoVec);
            
            for (Element conditionElement : conditionElementList)
            {
                parseConditionElement(conditionElement, configInfoVec);
            }
            
        }
        catch(Exception e)
        {
            // Any parse or feature-setting failure is logged here and not rethrown; getters then
            // see no entry or a partial one.
            logger.error("HardSpecConfigInfoFactory.parseHardSpecConfigFile" + e.getMessage());
        }
    }
}
