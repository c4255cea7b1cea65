/*
 * Resolves property option customization for attributes of MO types on a device.
 * getAttrPropInfoList loads the schema's file through parseInfo on a cache miss. It then merges
 * the entries of every moXpath key that is a prefix of the requested MO path, and getAttrSelInfo
 * picks one attribute's selection from that merged list. parseInfo turns each moType element into
 * a list of attribute entries, each with an optional include or exclude selection of property
 * XPaths. The XML is read through the injected Dom4jProcessor, which must be set before any lookup
 * that misses the cache.
 */
package com.huawei.vmf.qat.service.infomgr.impl;

import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.xmlfile.Dom4jProcessor;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.tab.AttrSelInfo;
import com.huawei.vmf.qat.common.domain.tab.AttrSelType;
import com.huawei.vmf.qat.common.domain.tab.PropAttrSelInfo;
import com.huawei.vmf.qat.common.file.FileProcessor;
import com.huawei.vmf.qat.common.infomgr.CustomPropMgr;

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
 * Reads per-schema property option customization from propcustom/<schemaName>.xml and caches it
 * per device type, device version and schema name.
 */
public class CustomPropMgrImpl implements CustomPropMgr {
    /**
     * Maps the type text in the file to a selection type; any text other than the INCLUDE or
     * EXCLUDE descriptions maps to null.
     */
    private final Map<String, AttrSelType> attrVisibleMap;
    /**
     * Cache key combines device type, device version and schema name, matching the file that is
     * read.
     */
    private final Map<String, Map<String, List<PropAttrSelInfo>>> customPropInfoMap = new HashMap<>();
    private FileProcessor fileProcessor;

    private static final Logger LOGGER = LoggerFactory
            .getLogger(CustomPropMgrImpl.class);

    private Dom4jProcessor xmlUtil;

    public CustomPropMgrImpl() {
        attrVisibleMap = new HashMap<>();
        attrVisibleMap.put(AttrSelType.INCLUDE.getDescription(), AttrSelType.INCLUDE);
        attrVisibleMap.put(AttrSelType.EXCLUDE.getDescription(), AttrSelType.EXCLUDE);
    }

    /**
     * 根据moxpath获取属性的选项定制信息
     *
     * @param deviceType    设备类型
     * @param deviceVersion 版本
     * @param schemaName    模型Id
     * @param moXpath       mo节点路径
     * @return 属性的选项定制信息列表
     */
    @Override
    public List<PropAttrSelInfo> getAttrPropInfoList(String deviceType, String deviceVersion, String schemaName, String moXpath) {
        // Returns an empty list, not null, when nothing matches or the file is missing.
        List<PropAttrSelInfo> list = new ArrayList<>();
        if (null != customPropInfoMap) {
            Map<String, List<PropAttrSelInfo>> map = customPropInfoMap.get(cacheKey(deviceType, deviceVersion, schemaName));
            if (null == map) {
                // A missing or unparsable file gives null and is not cached, so each call checks
                // the file again.
                map = parseInfo(deviceType, deviceVersion, schemaName);
            }

            if (null != map) {
                for (Map.Entry<String, List<PropAttrSelInfo>> mapEntry : map.entrySet()) {
                    String key = mapEntry.getKey();
                    // Matches by prefix on the stored key: "/a/b" matches a request for "/a/b" or
                    // "/a/b/c", so entries of an MO and of its ancestors are combined, in HashMap
                    // iteration order.
                    if (moXpath.startsWith(key) && null != mapEntry.getValue()) //获取相关属性选项定制信息，如：tab和表格存放的相关属性选项定制
                        list.addAll(mapEntry.getValue());
                }
            }
        }

        return list;
    }

    /**
     * 根据属性Xpath获取单个属性信息的属性选项定制信息
     *
     * @param deviceType    设备类型
     * @param deviceVersion 版本
     * @param schemaName    模型Id
     * @param moXpath       mo节点路径
     * @param attrXpath     attr路径
     * @return 属性的选项定制信息
     */
    @Override
    public AttrSelInfo getAttrSelInfo(String deviceType, String deviceVersion, String schemaName, String moXpath, String attrXpath) {
        // Returns the first entry in the merged list with an equal attrXpath, or null if there is
        // none. When duplicates come from different prefixes, which one wins depends on that map
        // order.
        List<PropAttrSelInfo> list = getAttrPropInfoList(deviceType, deviceVersion, schemaName, moXpath);
        if (!CommonUtil.isEmpty(list)) {
            for (PropAttrSelInfo info : list) {
                if (attrXpath.equals(info.getAttrXpath())) {
                    return info.getAttrSelInfo();
                }
            }
        }

        return null;
    }

    public Map<String, List<PropAttrSelInfo>> parseInfo(String deviceType,
                                                        String deviceVersion, String schemaName) {
        Assert.notNull(deviceType, "deviceType must not be null.");
        Assert.notNull(deviceVersion, "deviceVersion must not be null.");
        Map<String, List<PropAttrSelInfo>> propCustomMap = new HashMap<>();

        // For schema "S" this reads <device version dir>default/guicustom/propcustom/S.xml.
        String filePath = this.getCustomPath(deviceType, deviceVersion)
                + File.separator + schemaName + ".xml";
        if (!CommonUtil.exists(filePath)) {
            LOGGER.error("The file don't exist,the file path is "
                    + CommonUtil.getRelativePath(filePath));
            return null;
        }

        Document funcnodeDoc = null;
        try {
            funcnodeDoc = xmlUtil.getDocument(filePath);
        } catch (DocumentException e) {
            LOGGER.error("parse link file error.", e);
            return null;
        }
        List<Node> moElements = funcnodeDoc.selectNodes("//moTypes//moType");
        for (Node moNode : moElements) {
            Element moElement = (Element) moNode;
            String moXpath = moElement.elementText("moXpath");
            List<Node> attrEles = moElement.selectNodes(".//attributeInfos//attributeInfo");
            // propList stays null for an moType without attributeInfo elements, and
            // getAttrPropInfoList skips null values.
            List<PropAttrSelInfo> propList = null;
            if (null != attrEles && 0 != attrEles.size()) {
                propList = new ArrayList<>(attrEles.size());
                for (Node attrEleNode : attrEles) {
                    Element attrEle = (Element) attrEleNode;
                    PropAttrSelInfo propCustomInfo = new PropAttrSelInfo();
                    propCustomInfo.setAttrXpath(attrEle.elementText("attrXpath"));
                    propCustomInfo.setAttrSelInfo(parseSelAttrInfo(attrEle, "./propExt/selectProp"));
                    propList.add(propCustomInfo);
                }
            }

            // A repeated moXpath replaces the earlier list.
            propCustomMap.put(moXpath, propList);
            // The cache entry is put inside the loop. A file with no moType elements therefore
            // returns an empty map without caching it, and is read again on the next call. The
            // same map object is put each time, so the cached map ends up holding every moType.
            customPropInfoMap.put(cacheKey(deviceType, deviceVersion, schemaName), propCustomMap);
        }

        return propCustomMap;
    }

    /**
     * Joins the three parts with the platform separator, giving "T/V1/S" on Unix-like systems.
     */
    private static String cacheKey(String deviceType, String deviceVersion, String schemaName) {
        return deviceType + File.separator + deviceVersion + File.separator + schemaName;
    }

    private String getCustomPath(String deviceType, String deviceVersion) {
        StringBuffer buf = new StringBuffer();

        buf.append(PnpConstants.getCustomDevVersionPath(deviceType, deviceVersion))
                .append("default")
                .append(File.separator)
                .append("guicustom")
                .append(File.separator)
                .append("propcustom");
        return buf.toString();
    }

    /**
     * Returns null when the element has nothing at the given path (such as ./propExt/selectProp).
     * Otherwise it collects each property's xpath text in document order.
     */
    private AttrSelInfo parseSelAttrInfo(Element element, String elementRelativePath) {
        AttrSelInfo attrSelInfo = null;
        Element selAttrEle = (Element) element.selectSingleNode(elementRelativePath);
        if (null != selAttrEle) {
            String selType = selAttrEle.elementText("type");
            attrSelInfo = new AttrSelInfo();
            attrSelInfo.setAttrSelType(attrVisibleMap.get(selType));
            List<Node> attrSelEles = selAttrEle.selectNodes("./propertys/property");
            List<String> attrXpaths = new ArrayList<>(attrSelEles.size());
            for (Node attrEleNode : attrSelEles) {
                Element attrEle = (Element) attrEleNode;
                String xpath = attrEle.elementText("xpath");
                attrXpaths.add(xpath);
            }

            attrSelInfo.setAttrInfo(attrXpaths);
        }

        return attrSelInfo;
    }

    public FileProcessor getFileProcessor() {
        return fileProcessor;
    }

    public void setFileProcessor(FileProcessor fileProcessor) {
        this.fileProcessor = fileProcessor;
    }

    public Dom4jProcessor getXmlUtil() {
        return xmlUtil;
    }

    public void setXmlUtil(Dom4jProcessor xmlUtil) {
        this.xmlUtil = xmlUtil;
    }
}
