/*
 * Loads a three-level configuration table from an XML file when the singleton is first created,
 * and serves lookups from it. The constructor, run from getInstance, parses the file into the
 * static cfgMap. Each primary_key element becomes a TECfgPrimaryKey, each sub_key child becomes a
 * TECfgSubkey, and each child of a sub_key that has attributes becomes a TECfgItem. getItems then
 * reads that map with a primary key and a subkey. If the file cannot be read, the map stays empty
 * and every lookup returns null.
 */
package com.huawei.nglct.nemgr.otn.util.cfg;

import com.huawei.core.util.common.JarPackage;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * OTN配置数据模块
 *
 */
public class TEOTNCfgData {
    private final Logger logger = LoggerFactory.getLogger(TEOTNCfgData.class);

    private static final String CFG_DATA_PATH = "otn_q" + File.separator + "otncfg_data.xml";

    /**
     * Filled only by initCfgMap. It maps a primary key to a subkey map, and each subkey to the
     * item list read for that pair.
     */
    private static Map<TECfgPrimaryKey, Map<TECfgSubkey, List<TECfgItem>>> cfgMap = new HashMap<>();

    // 单例对象
    private static volatile TEOTNCfgData uniqueInstance = null;

    /**
     * Parsing runs here, so it happens once per singleton. A read failure in getXMLDoc is not
     * retried, because getInstance still stores the instance with an empty map.
     */
    private TEOTNCfgData() {
        // 初始化配置数据
        initCfgMap();
    }

    /**
     * Returns null when the primary key has no entry or the subkey has no entry under it.
     * Otherwise it returns the list held in cfgMap itself, so changes a caller makes to it show up
     * in later lookups.
     */
    public List<TECfgItem> getItems(TECfgPrimaryKey pKey, TECfgSubkey sKey) {
        Map<TECfgSubkey, List<TECfgItem>> subs = cfgMap.get(pKey);
        if (subs == null) {
            return null;
        }
        return subs.get(sKey);
    }

    /**
     * 单例模式实现
     *
     * @return 返回TEOTNCfgData单例对象
     */
    public static synchronized TEOTNCfgData getInstance() {
        // Synchronized on the class, so concurrent first calls create the instance, and parse the
        // file, only once.
        if (null == uniqueInstance) {
            uniqueInstance = new TEOTNCfgData();
        }
        return uniqueInstance;
    }

    private void initCfgMap() {
        // 获取数据XML文件路径
        String filePath = TEResourceManager.getPath() + "nemgr" + File.separator + CFG_DATA_PATH;
        // The path is the resource root followed by nemgr, otn_q and otncfg_data.xml, joined with
        // the platform separator. A null document means the read failed, and the map is left
        // empty.
        Document doc = getXMLDoc(filePath);
        if (doc == null) {
            return;
        }

        NodeList nodeList = doc.getElementsByTagName("primary_key");
        if (nodeList == null) {
            return;
        }
        SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
        int nodeCount = nodeList.getLength();
        Node node;
        for (int i = 0; i < nodeCount; i++) {
            node = nodeList.item(i);
            if (!"primary_key".equals(node.getNodeName())) {
                continue;
            } else {
                // 读primaryKey下面的所有属性
                int key_name = -1;
                // An absent attribute keeps -1. key_name becomes the devType part of the key.
                int domain = -1;
                NamedNodeMap namedNodeMap = node.getAttributes();
                int primaryAttrCount = namedNodeMap.getLength();
                for (int primaryAttrIndex = 0; primaryAttrIndex < primaryAttrCount; primaryAttrIndex++) {
                    Node attr = namedNodeMap.item(primaryAttrIndex);
                    String name = attr.getNodeName();
                    String value = attr.getNodeValue();
                    if ("key_name".equals(name)) {
                        key_name = mgr.parseInt(value);
                    } else if ("domain".equals(name)) {
                        domain = mgr.parseInt(value);
                    }
                }
                TECfgPrimaryKey key = new TECfgPrimaryKey(key_name, domain);
                // 如果之前存在，则使用之前的，合并子项
                Map<TECfgSubkey, List<TECfgItem>> subObjs = cfgMap.get(key);
                // A repeated primary_key with the same numbers reuses the existing subkey map, so
                // its sub_key children are merged in rather than replacing the earlier ones.
                if (subObjs == null) {
                    subObjs = new HashMap<>();
                }
                // 遍历第二层子项
                Node childNode = null;
                NodeList tmpList = node.getChildNodes();
                int childCount = tmpList.getLength();
                String value;
                for (int childIndex = 0; childIndex < childCount; childIndex++) {
                    childNode = tmpList.item(childIndex);
                    // Only sub_key children are read; text nodes and other elements between them
                    // are skipped.
                    if (!"sub_key".equals(childNode.getNodeName())) {
                        continue;
                    } else {
                        // 读第二层节点的参数
                        TECfgSubkey subKey = new TECfgSubkey(-1, -1, -1);
                        // Parts start at -1. An attribute with an empty value is skipped and keeps
                        // that default, e.g. sub_key_name1="" leaves part 1 at -1.
                        namedNodeMap = childNode.getAttributes();
                        int subKeyAttrCount = namedNodeMap.getLength();
                        for (int subKeyAttrIndex = 0; subKeyAttrIndex < subKeyAttrCount; subKeyAttrIndex++) {
                            Node attr = namedNodeMap.item(subKeyAttrIndex);
                            String name = attr.getNodeName();
                            value = attr.getNodeValue();
                            if (value.isEmpty()) {
                                continue;
                            }
                            if ("sub_key_name0".equals(name)) {
                                subKey.setSubKeyPart0(mgr.parseInt(value));
                            } else if ("sub_key_name1".equals(name)) {
                                subKey.setSubKeyPart1(mgr.parseInt(value));
                            } else if ("sub_key_name2".equals(name)) {
                                subKey.setSubKeyPart2(mgr.parseInt(value));
                            }
                        }
                        // 读第三层节点数据
                        NodeList nList = childNode.getChildNodes();
                        // Looked up only after all three parts are set, since changing a part
                        // later would change the hash. A repeated sub_key appends its items to the
                        // existing list.
                        List<TECfgItem> items = subObjs.get(subKey);
                        if (items == null) {
                            items = new ArrayList<>(nList.getLength());
                        }
                        int itemCount = nList.getLength();
                        for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
                            Node tmpNode = nList.item(itemIndex);
                            TECfgItem item;
                            int attribName = -1;
                            List<Integer> values = new ArrayList<>();
                            namedNodeMap = tmpNode.getAttributes();
                            // Text and comment nodes have no attribute map and are skipped. Any
                            // element child, whatever its name, becomes an item.
                            if (namedNodeMap == null) {
                                continue;
                            }
                            int itemAttrCount = namedNodeMap.getLength();
                            for (int itemAttrIndex = 0; itemAttrIndex < itemAttrCount; itemAttrIndex++) {
                                Node attr = namedNodeMap.item(itemAttrIndex);
                                String name = attr.getNodeName();
                                value = attr.getNodeValue();
                                // A missing attrib_name leaves the name at -1, and a missing
                                // attrib_value leaves the value list empty. parseIntList fills the
                                // list passed to it.
                                if ("attrib_name".equals(name)) {
                                    attribName = mgr.parseInt(value);
                                } else if ("attrib_value".equals(name)) {
                                    mgr.parseIntList(value, values);
                                }
                            }

                            item = new TECfgItem(attribName, values);
                            items.add(item);
                        }
                        // Needed for a newly created list; for an existing list it stores the same
                        // reference again.
                        subObjs.put(subKey, items);
                    }
                }
                // Needed for a new subkey map; for a reused map it stores the same reference
                // again.
                cfgMap.put(key, subObjs);
            }
        }
    }

    /**
     * Builds sub_key_name followed by the layer number (layer 2 gives sub_key_name2) and checks it
     * against the node name.
     */
    boolean isMatchNode(Node node, int layer) {
        String str = "sub_key_name" + layer;
        return str.equals(node.getNodeName());
    }

    private Document getXMLDoc(String path) {
        // Any exception from locating the jar package or parsing the file is logged and turned
        // into null, which initCfgMap treats as no data.
        try {
            JarPackage jarPackage = TEJarPackageManager.getInstance().getJarPackage(TEOTNCfgData.class);
            return TEParseXMLFile.parseFile(jarPackage, path);
        } catch (Exception e) {
            logger.error("TEOTNCfgData.getXMLDoc() fail!", e);
            return null;
        }
    }

}
