/*
 * Lazily built singleton that loads two XML profiles into static lookup tables on first use. One
 * table maps a device type, operation type and item ID to the ordered command groups of that item.
 * The others map attribute macro names to integer IDs and back. Parse errors are only logged, so
 * the tables may stay empty or partly filled and lookups then return null, -1 or "".
 */
package com.huawei.nglct.gencfg.frame;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.gencfg.TEGnlCfgConstants;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 通用数据管理辅助类
 */
public class TEGnlDataMgrHelper {
    private static final String FILE_NAME = "gnldatamgr.xml";
    private static final String MACRO_FILE_NAME = "macro_var_gnl.xml";
    private static TEGnlDataMgrHelper instance = null;
    // 数据manage映射, <设备类型-操作类型-ItemId,<GET取数据项，SET设置数据项>>
    private static Map<TEGnlDataKey, List<TEGnlCfgDMHandlerStru>> infoMap = new HashMap<TEGnlDataKey, List<TEGnlCfgDMHandlerStru>>();

    // 属性ID映射表
    private static Map<String, Integer> macroMap = new HashMap<String, Integer>();

    // 属性ID到字符串的映射表
    private static Map<Integer, String> deMacroMap = new HashMap<Integer, String>();

    private TEGnlDataMgrHelper() {
        // deMacroMap is not cleared here, unlike the other two maps.
        infoMap.clear();
        macroMap.clear();
        parseXMLFile();
        parseMacroXMLFile();
    }

    /**
     * Synchronized so that only one thread builds the instance and parses the files.
     */
    public static synchronized TEGnlDataMgrHelper getInstance() {
        if (instance == null) {
            instance = new TEGnlDataMgrHelper();
        }
        return instance;
    }

    /**
     * Returns null when the profile has no entry for the combination.
     */
    public List<TEGnlCfgDMHandlerStru> getGnlCfgDMStruList(String deviceType, String operationType, int itemid) {
        TEGnlDataKey key = new TEGnlDataKey(deviceType, operationType, itemid);
        return infoMap.get(key);
    }

    /**
     * 根据属性的名字获取属性的ID
     * 
     * @param attrName
     * @return 若找到，则返回属性ID，否则返回-1
     */
    public int getAttrIDByName(String attrName) {
        if (macroMap.containsKey(attrName)) {
            return macroMap.get(attrName);
        }
        return -1;
    }

    /**
     * 根据属性的ID获取属性的名字
     * 
     * @param attrID
     * @return 若找到，则返回属性名字，否则返回空字符串
     */
    public String getAttrNameByID(int attrID) {
        if (deMacroMap.containsKey(attrID)) {
            return deMacroMap.get(attrID);
        }
        return "";
    }

    /**
     * 解析XML文件
     */
    private void parseXMLFile() {
        Document doc = null;
        try {
            // The path is the resource root, a separator, the profile path and then the file name,
            // with nothing added between the last two.
            String filePath = new StringBuffer(TEResourceManager.getPath()).append(File.separator)
                    .append(TEPathManager.CONFIG_PROFILE_PATH).append(FILE_NAME).toString();
            doc = TEParseXMLFile.parseFile(filePath);
            NodeList nodeList = doc.getElementsByTagName("Device");
            Node node = null;
            Node operNode = null;
            String deviceType = null;
            String operationType = null;
            NodeList operNodeList = null;
            for (int i = 0, iSize = nodeList.getLength(); i < iSize; i++) {
                node = nodeList.item(i);
                // A Device without a type attribute throws here, and the catch below then abandons
                // all remaining devices.
                deviceType = node.getAttributes().getNamedItem("type").getNodeValue();
                operNodeList = node.getChildNodes();
                for (int j = 0, jSize = operNodeList.getLength(); j < jSize; j++) {
                    operNode = operNodeList.item(j);
                    // Only Operation children are read; text and comment nodes between elements
                    // are skipped by this name check.
                    if (operNode.getNodeName().equals("Operation")) {
                        operationType = operNode.getAttributes().getNamedItem("type").getNodeValue();
                        processItemNode(deviceType, operationType, operNode.getChildNodes());
                    }
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEGnlDataMgrHelper.parseXMLFile() fail!", e);
        }
    }

    private void processItemNode(String deviceType, String operationType, NodeList itemNodeList) {
        Node node = null;
        NamedNodeMap nodeMap = null;
        String itemId = null;
        NodeList gnlgroupNodeList = null;
        Node gnlgroupNode = null;
        TEGnlCfgDMHandlerStru stru = null;
        List<TEGnlCfgDMHandlerStru> struList = null;
        for (int i = 0, iSize = itemNodeList.getLength(); i < iSize; i++) {
            node = itemNodeList.item(i);
            if ("Item".equals(node.getNodeName())) {
                // A missing or non-numeric itemid throws at this point or at Integer.valueOf
                // below, ending the whole parse.
                itemId = node.getAttributes().getNamedItem("itemid").getNodeValue();
                gnlgroupNodeList = node.getChildNodes();
                struList = new ArrayList<TEGnlCfgDMHandlerStru>();
                for (int j = 0, jSize = gnlgroupNodeList.getLength(); j < jSize; j++) {
                    gnlgroupNode = gnlgroupNodeList.item(j);
                    if ("gnlgroup".equals(gnlgroupNode.getNodeName())) {
                        nodeMap = gnlgroupNode.getAttributes();
                        stru = getStruInfo(nodeMap);
                        // Groups keep document order, which upLoad relies on when it stops at the
                        // first -1 get command.
                        struList.add(stru);
                    }
                }
                TEGnlDataKey key = new TEGnlDataKey(deviceType, operationType, Integer.valueOf(itemId));
                // A later Item with the same device, operation and ID replaces the earlier list.
                infoMap.put(key, struList);
            }
        }
    }

    /**
     * Each of the three attributes names a public static field of TEGnlCfgConstants, whose Integer
     * value is read by reflection. A missing attribute throws outside the try and ends the calling
     * parse. A missing field or a non-Integer value is logged and null is returned.
     */
    private TEGnlCfgDMHandlerStru getStruInfo(NamedNodeMap nodeMap) {
        String getCmdCode = nodeMap.getNamedItem("getCmdCode").getNodeValue();
        String setCmdCode = nodeMap.getNamedItem("setCmdCode").getNodeValue();
        String attrType = nodeMap.getNamedItem("attrType").getNodeValue();
        TEGnlCfgDMHandlerStru result = null;
        try {
            int getCmdCodeValue = ((Integer) TEGnlCfgConstants.class.getField(getCmdCode).get(null)).intValue();
            int setCmdCodeValue = ((Integer) TEGnlCfgConstants.class.getField(setCmdCode).get(null)).intValue();
            int attrTypeValue = ((Integer) TEGnlCfgConstants.class.getField(attrType).get(null)).intValue();
            result = new TEGnlCfgDMHandlerStru(getCmdCodeValue, setCmdCodeValue, attrTypeValue);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEGnlDataMgrHelper.getStruInfo() fail!", e);
        }
        return result;
    }

    /**
     * 解析属性宏定义XML文件
     */
    private void parseMacroXMLFile() {
        Document doc = null;
        try {
            // Unlike the data profile, the macro file sits in a "core" subdirectory of the profile
            // path.
            String filePath = new StringBuffer(TEResourceManager.getPath()).append(File.separator)
                    .append(TEPathManager.CONFIG_PROFILE_PATH).append("core").append(File.separatorChar)
                    .append(MACRO_FILE_NAME).toString();
            doc = TEParseXMLFile.parseFile(filePath);
            NodeList nodeList = doc.getElementsByTagName("macro_desc");
            Node node = null;
            NamedNodeMap attres = null;
            int n;
            String var;
            int value;
            Node attr = null;
            int m = nodeList.getLength();
            for (int i = 0; i < m; i++) {
                node = nodeList.item(i);
                attres = node.getAttributes();
                n = attres.getLength();
                // Every attribute of a macro_desc element is a name-to-number pair. A value that
                // does not parse as an integer after trimming stops the whole file at that point.
                for (int j = 0; j < n; j++) {
                    attr = attres.item(j);
                    var = attr.getNodeName();
                    value = Integer.parseInt(attr.getNodeValue().trim());
                    macroMap.put(var, value);
                    deMacroMap.put(value, var);
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEGnlDataMgrHelper.parseMacroXMLFile() fail!", e);
        }
    }

    /**
     * 通用数据项管理 键值
     */
    private class TEGnlDataKey {
        /**
         * 设备类型
         */
        private String deviceType = "";
        /**
         * 操作类型
         */
        private String operationType = "";
        /**
         * 数据项ID
         */
        private int itemid = -1;

        TEGnlDataKey(String deviceType, String operationType, int itemid) {
            this.deviceType = deviceType;
            this.operationType = operationType;
            this.itemid = itemid;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TEGnlDataKey)) {
                return false;
            }
            TEGnlDataKey other = (TEGnlDataKey) obj;
            // Type names are compared ignoring case, so "upload" and "UPLOAD" give the same key.
            return (deviceType.equalsIgnoreCase(other.deviceType) && operationType.equalsIgnoreCase(other.operationType) && (itemid == other.itemid));
        }

        @Override
        public int hashCode() {
            // Example: itemid 2 gives 37 + 34 = 71, plus case-insensitive hash codes of both type names.
            int result = 37;
            result += 17 * itemid;
            result += foldHash(deviceType) + foldHash(operationType);
            return result;
        }

        /**
         * Folds each code point through upper and then lower case before hashing, so that names
         * equal ignoring case hash alike, as equals requires. Example: "ab" and "AB" both give 31
         * * 97 + 98 = 3105.
         */
        private int foldHash(String s) {
            int h = 0;
            for (int i = 0; i < s.length(); ) {
                int cp = s.codePointAt(i);
                h = 31 * h + Character.toLowerCase(Character.toUpperCase(cp));
                i += Character.charCount(cp);
            }
            return h;
        }
    }

}
