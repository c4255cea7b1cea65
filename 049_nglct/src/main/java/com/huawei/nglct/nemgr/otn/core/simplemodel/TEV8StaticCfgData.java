/*
 * Loads two XML files of `const` elements, each with `name` and `value` attributes, from under the
 * resource root into two maps: one keeps the values as text and the other parses them to int. A
 * single shared instance is created lazily with double-checked locking, and its constructor fills
 * both maps. reloadStaticCfg builds fresh maps and fills them again. The getters hand out the live
 * maps, and the setters replace them outright.
 */
package com.huawei.nglct.nemgr.otn.core.simplemodel;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEV8StaticCfgData {
    private final Logger logger = LoggerFactory.getLogger(TEV8StaticCfgData.class);

    /**
     * 其他选项的常量定义
     */
    public static final String OTHER_OPTION = "OTHER";

    /**
     * Keys are the `name` attributes from paramdataimpl.xml and values are the raw `value` text; a
     * repeated name keeps the value of the last element read.
     */
    private Map<String, String> implReflectionMap = new HashMap<>();
    /**
     * Filled from macro_var_v8elec.xml the same way, but each value is parsed with
     * Integer.parseInt, so "12" becomes 12.
     */
    private Map<String, Integer> paramConstsMap;

    /**
     * volatile lets the unlocked first check in getInstance see only a fully constructed instance.
     */
    private static volatile TEV8StaticCfgData uniqueInstance = null;

    private static final String IMPL_REFLECT_FILE = "core" + File.separatorChar + "conf" + File.separatorChar + "xml"
            + File.separatorChar + "elecmodrule" + File.separatorChar + "paramdataimpl.xml";

    private static final String PARAM_CONSTS_FILE = "core" + File.separatorChar + "conf" + File.separatorChar + "xml"
            + File.separatorChar + "elecmodrule" + File.separatorChar + "macro_var_v8elec.xml";

    /**
     * Both files are read once, on the first getInstance call; a load error is logged, not thrown,
     * so the instance can exist with partly filled or empty maps.
     */
    private TEV8StaticCfgData() {
        loadConsts(IMPL_REFLECT_FILE, implReflectionMap);
        paramConstsMap = new HashMap<>();
        loadConstsIntval(PARAM_CONSTS_FILE, paramConstsMap);
    }

    /**
     * New maps are assigned before loading, so a map obtained earlier from a getter keeps its old
     * contents; while loading runs, the fields point at maps still being filled.
     */
    public void reloadStaticCfg() {
        implReflectionMap = new HashMap<>();
        loadConsts(IMPL_REFLECT_FILE, implReflectionMap);
        paramConstsMap = new HashMap<>();
        loadConstsIntval(PARAM_CONSTS_FILE, paramConstsMap);
    }

    public static TEV8StaticCfgData getInstance() {
        if (null == uniqueInstance) {
            synchronized (TEV8StaticCfgData.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new TEV8StaticCfgData();
                }
            }
        }
        return uniqueInstance;
    }

    /**
     * The full path is the resource root, a separator and the relative path. A missing file, an
     * element without `name` or `value` (NullPointerException) or a non-numeric value ends the
     * loop at that element. Entries already put stay in the map. Example: <const name="A"
     * value="3"/> puts A→3.
     */
    private void loadConstsIntval(String filepath, Map<String, Integer> map) {
        // const read
        String fileFullPath = TEResourceManager.getPath() + File.separatorChar + filepath;

        try {
            Document doc = TEParseXMLFile.parseFile(fileFullPath);
            // get all const node
            NodeList refs = doc.getElementsByTagName("const");
            // 获取const节点集合的长度
            int len = refs.getLength();
            // 遍历所有的const节点
            for (int n = 0; n < len; n++) {
                // 得到当前索引对应的const节点
                Node ref = refs.item(n);
                // 获取name属性对应的节点的值
                String name = ref.getAttributes().getNamedItem("name").getNodeValue();
                // 获取value属性对应的节点的值
                int value = Integer.parseInt(ref.getAttributes().getNamedItem("value").getNodeValue());
                map.put(name, value);
            }
        } catch (Exception e) {
            logger.error("loadConsts {} error", filepath, e);
        }
    }

    /**
     * Same walk as loadConstsIntval but with no parsing, so only a missing file or a missing
     * attribute stops it.
     */
    private void loadConsts(String filepath, Map<String, String> map) {
        // const read
        String fileFullPath = TEResourceManager.getPath() + File.separatorChar + filepath;

        try {
            Document doc = TEParseXMLFile.parseFile(fileFullPath);
            // get all const node
            NodeList refs = doc.getElementsByTagName("const");
            // 获取const节点集合的长度
            int len = refs.getLength();
            // 遍历所有的const节点
            for (int n = 0; n < len; n++) {
                // 得到当前索引对应的const节点
                Node ref = refs.item(n);
                // 获取name属性对应的节点的值
                String name = ref.getAttributes().getNamedItem("name").getNodeValue();
                // 获取value属性对应的节点的值
                String value = ref.getAttributes().getNamedItem("value").getNodeValue();
                map.put(name, value);
            }
        } catch (Exception e) {
            logger.error("loadConsts {} error", filepath, e);
        }
    }

    /**
     * Returns the field itself, so a caller's changes to the map are seen by every other user of
     * the singleton.
     */
    public Map<String, String> getImplReflectionMap() {
        return implReflectionMap;
    }

    public void setImplReflectionMap(Map<String, String> implReflectionMap) {
        this.implReflectionMap = implReflectionMap;
    }

    public Map<String, Integer> getParamConstsMap() {
        return paramConstsMap;
    }

    public void setParamConstsMap(Map<String, Integer> paramConstsMap) {
        this.paramConstsMap = paramConstsMap;
    }

}
