/*
 * Builds and caches, per device type and version, tables of enum properties read from an XML
 * mapping file. parse checks the in-memory cache first. On a miss it locates the file through
 * getMappingFilePath, which falls back to a shared application file when the device-specific one
 * is absent. It then turns each property element's items into a map from the last xpath segment to
 * the item's value attribute. Only documents that were read are cached.
 */
package com.huawei.vmf.adapter.panel.enummappingpaser.impl;

import com.huawei.vmf.adapter.panel.domain.EnumMapping;
import com.huawei.vmf.adapter.panel.enummappingpaser.IEnumMappingPaser;
import com.huawei.vmf.adapter.panel.util.FileUtil;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.pnp.constants.PnpConstants;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 枚举值映射解析器 
 */
public class EnumMappingPaser implements IEnumMappingPaser {
    
    /**
    日志输出
    */
    private Logger logger = LoggerFactory.getLogger(EnumMappingPaser.class);
    
    /**
     * 缓存解析后的枚举映射关系
     */
    private Map<String, EnumMapping> enumMappingMap = new HashMap<String, EnumMapping> ();

    /**
     * {@inheritDoc}
     */
    @Override
    public EnumMapping parse(String deviceType, String version) {
        //先从缓存查找
        String key = deviceType + version;
        // The key is the plain concatenation of device type and version, so a repeat call for the
        // same pair returns the same EnumMapping instance without reading the file.
        if (enumMappingMap.containsKey(key)) {
            return enumMappingMap.get(key);
        }
        
        //读取解析文件，当前约定解析文件所在路径
        Document mappingDoc = FileUtil.getDocumentFile(getMappingFilePath(deviceType, version));
        if (null == mappingDoc) {
            logger.error("parse mapping file fail, mappingDoc is null.");
            // This empty mapping is not stored in the cache, so later calls try to read the file
            // again.
            return new EnumMapping();
        }

        //解析枚举映射
        EnumMapping enumMapping = new EnumMapping();
        
        //解析所有枚举属性
        List<Node> propertyNodes = mappingDoc.selectNodes("//property");
        
        for (Node propertyNode : propertyNodes) {
            Element propertyElem = (Element) propertyNode;
            String propertyName = propertyElem.attributeValue("name");
            
            //解析单个枚举属性
            Map<String, String> enumMap = new HashMap<String, String>();
            
            // The relative path matches item elements at any depth under this property, not only
            // direct children.
            List<Node> items = propertyElem.selectNodes(".//item");
            for (Node node : items) {
                Element item = (Element) node;
                String value = item.attributeValue("value");
                String xpath = item.attributeValue("xpath");
                String enumValue = getEnumValue(xpath);
                if (null != enumValue) { //仅处理xpath合法的枚举xpath的配置
                    // The map is keyed by the xpath's last segment and holds the value attribute:
                    // an item with xpath "/status/up" and value "1" maps "up" to "1". A later item
                    // ending in the same segment overwrites the earlier one.
                    enumMap.put(enumValue, value);
                }
            }
            
            enumMapping.addProperty(propertyName, enumMap);
        }
        
        //放入缓存
        enumMappingMap.put(key, enumMapping);
        return enumMapping;
    }

    /**
     * 获取枚举值解析文件的路径
     * @return
     */
    private String getMappingFilePath(String deviceType, String version) {
        String mappingFilePath = PnpConstants.PNP_DIR + File.separator + deviceType + File.separator 
                + version + File.separator + "default" + File.separator + "enummapping" + File.separator + "enummapping.xml";
        // The device-specific file is used when it exists; the shared fallback path is taken
        // without its own existence check.
        if(!FileGenerator.generate(mappingFilePath).exists()) {
            mappingFilePath = VmfCommonContants.APP_PATH + File.separator + "conf" + File.separator + "devicepanel" + File.separator + "enummapping" + File.separator + "enummapping.xml";
        }
        logger.info("The mappingFilePath is : {}.", CommonUtil.getRelativePath(mappingFilePath));
        return mappingFilePath;
    }
    
    
    /**
     * 取xpath最后一个"/"之后的部分作为枚举值，xpath非法时返回null
     * @param xpath
     * @return
     */
    private String getEnumValue(String xpath) {
        // Null, empty or relative xpaths are rejected, so their items are skipped; an xpath of
        // just "/" passes and yields an empty key.
        if (null == xpath || xpath.isEmpty() || !xpath.startsWith("/")) {
            return null;
        }
        
        return StringUtils.substringAfterLast(xpath, "/");
    }
}
