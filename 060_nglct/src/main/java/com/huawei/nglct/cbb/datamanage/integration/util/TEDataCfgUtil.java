/*
 * Loads the data-manage XML config into a caller-supplied map, keyed by item (operation type, item
 * ID, device type, with version and priority), whose values are handler class names. parseCfgFile
 * finds the file through TEResourceManager and parses it with parseFile. It then walks Device
 * elements, their child operation elements and those elements' child items, each level handing its
 * attributes down to the next. getItemInfo builds each key, and parseOperType turns the operation
 * name into its numeric type. The map is both input and output: a map that already has entries is
 * taken as parsed.
 */
package com.huawei.nglct.cbb.datamanage.integration.util;

import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgItemPara;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;
import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 
 * 数据配置工具类
 * 
 */
public class TEDataCfgUtil {
    Bundle bundle = FrameworkUtil.getBundle(this.getClass());

    private static Logger log = TELogFactory.getNormalLogger();

    /**
     * 解析传入的文件
     * 
     * @param filepath
     *            文件路径
     * @return 文档
     */
    public static Document parseFile(String filepath) {
        // A path that does not exist gives null without a parse attempt.
        File file = new File(filepath);
        if (!file.exists()) {
            return null;
        }

        return parseFile(file);
    }

    /**
     * 解析传入的文件
     * 
     * @param file
     *            文件信息
     * @return 文档
     */
    public static Document parseFile(File file) {
        DocumentBuilderFactory builderFactory = null;
        DocumentBuilder builder = null;
        Document doc = null;
        // A DOCTYPE declaration makes parsing fail, and external general and parameter entities
        // are neither loaded nor expanded. Any exception, whether a rejected parser feature or
        // malformed XML, is logged and the method returns null.
        try {
            builderFactory = DocumentBuilderFactory.newInstance();
            builderFactory.setFeature(
                    "http://apache.org/xml/features/disallow-doctype-decl",
                    true);
            builderFactory.setFeature(
                    "http://xml.org/sax/features/external-general-entities",
                    false);
            builderFactory.setFeature(
                    "http://xml.org/sax/features/external-parameter-entities",
                    false);
            builderFactory.setExpandEntityReferences(false);
            builder = builderFactory.newDocumentBuilder();

            doc = builder.parse(file);
        }
        catch (Exception e) {
            log.error("TEDataCfgUtil.parseFile() fail!", e);
        }
        return doc;
    }

    /**
     * 解析配置文件
     * 
     * @param handlerMap
     *            解析出来的内存中存储的配置
     * @return 解析结果
     *           返回0 表示成功
     *           返回-1 表示失败
     */
    public static int parseCfgFile(Map<TEDataCfgItemPara, String> handlerMap) {
        // The map belongs to the caller and is filled in place.
        if (null == handlerMap) {
            return TEDataCfgConstant.RESULT_PARSE_FAIL;
        }

        // A non-empty map means an earlier call already loaded the config, so the file is read at
        // most once per map; clearing the map makes the next call read it again.
        if (!handlerMap.isEmpty()) {
            return TEDataCfgConstant.RESULT_PARSE_SUCESS;
        }

        // The map stays empty in this state, and success is still returned.
        if(TESysManagerBean.getInstance().isV8Status())
        {
            // V8状态下不解析本地配置
            return TEDataCfgConstant.RESULT_PARSE_SUCESS;
        }
        
        // With '/' as separator this is core/conf/xml/datamgr/datamgr_item.xml, resolved by
        // TEResourceManager.
        String fileNamePath = TEDataCfgConstant.CFG_FILE_PATH + File.separator
                + TEDataCfgConstant.CFG_FILE_NAME;
        File file = getFileByName(fileNamePath);
        if (null == file) {
            log.error("W-NEMGR data manage -> The file is not exist!");
            return TEDataCfgConstant.RESULT_PARSE_FAIL;
        }

        Document doc = parseFile(file);
        if (null == doc) {
            log.info("W-NEMGR data manage -> The file " + file.getName()
                    + " is not exist!");
            return TEDataCfgConstant.RESULT_PARSE_FAIL;
        }

        // From here the result is success even if no item was added.
        return parseDeviceTypeFromCfgDoc(doc, handlerMap);
    }

    /**
     * 解析Device节点
     * 
     * @param doc
     *            文档
     * @param handlerMap
     *            配置集合
     * @return 结果值:
     *      返回0 表示执行成功
     *      返回-1 表示执行失败
     */
    public static int parseDeviceTypeFromCfgDoc(Document doc,
            Map<TEDataCfgItemPara, String> handlerMap) {
        // getElementsByTagName finds Device elements at any depth, not only directly under the
        // root.
        NodeList deviceNodeList = doc
                .getElementsByTagName(TEDataCfgConstant.CFG_INDEX_DEVICE);
        if (null == deviceNodeList || 0 == deviceNodeList.getLength()) {
            log.info("W-NEMGR data manage -> the xml param of \""
                    + TEDataCfgConstant.CFG_INDEX_DEVICE + "\" is not exist!");
            return TEDataCfgConstant.RESULT_PARSE_SUCESS;
        }

        int len = deviceNodeList.getLength();
        Element deviceElement = null;
        Node deviceNode = null;

        for (int index = 0; index < len; index++) {
            deviceNode = deviceNodeList.item(index);
            if (Node.ELEMENT_NODE == deviceNode.getNodeType()) {
                deviceElement = (Element) deviceNode;
                String deviceTypeStr = deviceElement
                        .getAttribute("type");
                // getAttribute returns an empty string for a missing attribute, so a Device
                // without type is caught by the empty check and skipped with its whole subtree. A
                // missing version is passed on as an empty string.
                if (null == deviceTypeStr || "".equals(deviceTypeStr)) {
                    continue;
                }

                String deviceVerStr = deviceElement
                        .getAttribute("version");
                parseOperTypeFromElement(deviceElement, deviceTypeStr, deviceVerStr,
                        handlerMap);
            }
        }

        return TEDataCfgConstant.RESULT_PARSE_SUCESS;
    }

    /**
     * 解析Operation节点
     * 
     * @param deviceElement
     *            Device 节点
     * @param deviceTypeStr
     *            设备类型
     * @param handlerMap
     *            配置集合
     * @return 解析结果
     *           返回0 表示成功
     *           返回-1 表示失败
     */
    public static int parseOperTypeFromElement(Element deviceElement,
            String deviceTypeStr, String deviceVerStr,
            Map<TEDataCfgItemPara, String> handlerMap) {
        // Every element child of the Device with a non-empty type attribute is read as an
        // operation; its tag name is not compared with the Operation constant. The node-type check
        // skips text and comment nodes.
        NodeList operTypeNodeList = deviceElement.getChildNodes();

        if (null == operTypeNodeList || 0 == operTypeNodeList.getLength()) {
            log.info("W-NEMGR data manage -> the xml param of \""
                    + TEDataCfgConstant.CFG_INDEX_OPER_TYPE + "\" is not exist!");
            return TEDataCfgConstant.RESULT_PARSE_SUCESS;
        }

        int len = operTypeNodeList.getLength();
        Element operTypeElement = null;
        Node operTypeNode = null;

        for (int index = 0; index < len; index++) {
            operTypeNode = operTypeNodeList.item(index);
            if (Node.ELEMENT_NODE == operTypeNode.getNodeType()) {
                operTypeElement = (Element) operTypeNode;
                String operTypeStr = operTypeElement
                        .getAttribute("type");
                if (null == operTypeStr || "".equals(operTypeStr)) {
                    continue;
                }

                parseItemInfoFormElement(operTypeElement, deviceTypeStr, deviceVerStr,
                        handlerMap, operTypeStr);
            }
        }

        return TEDataCfgConstant.RESULT_PARSE_SUCESS;
    }

    /**
     * 解析Item节点
     * 
     * @param operTypeElement
     *            Operation 节点
     * @param deviceTypeStr
     *            设备类型
     * @param handlerMap
     *            配置集合
     * @param operTypeStr
     *            操作类型
     * @return 解析结果
     *           返回0 表示成功
     *           返回-1 表示失败
     */
    private static int parseItemInfoFormElement(Element operTypeElement,
            String deviceTypeStr, String deviceVerStr,
            Map<TEDataCfgItemPara, String> handlerMap, String operTypeStr) {
        // As at the operation level, any element child is read as an item, whatever its tag.
        NodeList itemNodeList = operTypeElement.getChildNodes();

        if (null == itemNodeList || 0 == itemNodeList.getLength()) {
            log.info("W-NEMGR data manage -> the xml param of \""
                    + TEDataCfgConstant.CFG_INDEX_ITEM + "\" is not exist!");
            return TEDataCfgConstant.RESULT_PARSE_SUCESS;
        }
        int len = itemNodeList.getLength();
        Element itemElement = null;
        Node itemNode = null;

        for (int index = 0; index < len; index++) {
            itemNode = itemNodeList.item(index);
            if (Node.ELEMENT_NODE == itemNode.getNodeType()) {
                itemElement = (Element) itemNode;
                String itemIDStr = itemElement
                        .getAttribute(TEDataCfgConstant.CFG_ATTR_INDEX_ITEMID);
                String handlerImplStr = itemElement
                        .getAttribute(TEDataCfgConstant.CFG_ATTR_INDEX_IMPL);
                // pri is optional. When it is absent, getAttribute gives an empty string, which
                // getItemInfo's integer parse rejects; the error is logged and pri_seq is not set.
                String priStr = itemElement
                    .getAttribute(TEDataCfgConstant.CFG_ATTR_INDEX_PRI);
                // An item lacking either itemid or impl is dropped.
                if (null == itemIDStr || "".equals(itemIDStr)
                        || null == handlerImplStr || "".equals(handlerImplStr)) {
                    continue;
                }

                // One key is registered per comma-separated device type. Example: type "A,B" with
                // itemid 5 under an upload operation gives keys (3, 5, A) and (3, 5, B), both
                // mapped to the same impl. Entries are not trimmed, so "A, B" yields " B".
                String[] deviceTypes = deviceTypeStr.split(",");
                int leni = deviceTypes.length;
                for (int i = 0; i < leni; i++) {
                    TEDataCfgItemPara itemInfo = getItemInfo(itemIDStr,
                            deviceTypes[i], deviceVerStr, operTypeStr,priStr);
                    if (null == itemInfo) {
                        continue;
                    }

                    // Map.put replaces the handler for a key already present, so when two items
                    // produce equal keys the later one in document order wins.
                    handlerMap.put(itemInfo, handlerImplStr);
                }
            }
        }
        return TEDataCfgConstant.RESULT_PARSE_SUCESS;
    }

    /**
     * 获取数据配置保存的对象
     * 
     * @param itemIDStr
     *            配置的ID
     * @param deviceTypeStr
     *            设备类型
     * @param operTypeStr
     *            操作类型
     * @param pri_seq
     *            执行顺序
     * @return 数据配置对象
     */
    private static TEDataCfgItemPara getItemInfo(String itemIDStr,
            String deviceTypeStr, String deviceVerStr, String operTypeStr, String pri_seq) {
        // itemid must be a decimal integer. A non-numeric value throws NumberFormatException,
        // which nothing in this parse chain catches, so it ends the whole parse and leaves the
        // items added so far in the map.
        int itemID = Integer.valueOf(itemIDStr);

        /**
         * 不支持的操作类型不生成配置项
         */
        int operType = parseOperType(operTypeStr);

        if (TEDataCfgConstant.OPER_TYPE_NONE == operType) {
            return null;
        }

        TEDataCfgItemPara cfgItem = new TEDataCfgItemPara(operType, itemID,
                deviceTypeStr);
        cfgItem.setDeviceVerStr(deviceVerStr);

        if(pri_seq != null) {
            try {
                int seq = Integer.valueOf(pri_seq);
                cfgItem.setPri_seq(seq);
            }
            catch(NumberFormatException ex) {
                log.error("Unkown pri defined for pri[" + itemIDStr + ","+deviceTypeStr+"]");
            }
        }

        return cfgItem;
    }

    /**
     * 获取操作类型
     * 
     * @param typeStr
     *            操作类型字符串
     * @return 操作类型整数值
     */
    private static int parseOperType(String typeStr) {
        // Matching is exact and case-sensitive. For example, "copy" maps to OPER_TYPE_PASTE (7),
        // while "Upload" falls through to OPER_TYPE_NONE (255), which makes getItemInfo drop the
        // item.
        if ("upload".equals(typeStr)) {
            return TEDataCfgConstant.OPER_TYPE_UPLOAD;
        } else if ("copy".equals(typeStr)) {
            return TEDataCfgConstant.OPER_TYPE_PASTE;
        } else if ("consistverify".equals(typeStr)) {
            return TEDataCfgConstant.OPER_TYPE_CONSISTENCY_VERIFY;
        } else if ("upgrade".equals(typeStr)) {
            return TEDataCfgConstant.OPER_TYPE_UPGRADE;
        } else if ("datasync".equals(typeStr)) {
            return TEDataCfgConstant.OPER_TYPE_DATASYNC;
        } else if ("download".equals(typeStr)) {
            return TEDataCfgConstant.OPER_TYPE_DOWNLOAD;
        } else if ("planningData".equals(typeStr)) {
            return TEDataCfgConstant.OPER_TYPE_PLANNING_DATA;
        }
        log.info("W-NEMGR data manage -> do not have the operation handler : "
                + typeStr);
        return TEDataCfgConstant.OPER_TYPE_NONE;
    }

    /**
     * A null result means not found, which parseCfgFile reports as a parse failure.
     */
    private static File getFileByName(String fileNamePath) {
        return TEResourceManager.getFileByName(fileNamePath);
    }
}
