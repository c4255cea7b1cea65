/*
 * Classifies an OTN port by the structure of the paths that run through it, then turns the match
 * into a model ID. A static block first loads a name-to-number table from macro_var_fb.xml. Using
 * that table, it then loads from otn_model_subid_def.xml a map from each subid to the set of hash
 * codes of its fb chains. The order matters because getFbHash reads the first table. At query time
 * the port's paths are fetched from the path cache or passed in, linked child to parent into fb
 * chains, trimmed, hashed, and compared as a set against every subid; a match yields a negative
 * model ID adjusted by port number, and no match yields 0.
 */
package com.huawei.nglct.nemgr.otn.util;

import com.huawei.core.util.common.TEClassUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.impl.cache.TEOTNPathCacheMgr;
import com.huawei.nglct.nemgr.otn.core.simplemodel.ITEPortModelIDUtilItf;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 计算端口类型 <br>
 * 0x8000-0xFFFF板内客户端口，<br>
 * 0xFFFF-0xFFFF单板客户端口（排除业务端口），<br>
 * 0xFFFF-0x0001内部线路与光缆连接端口，<br>
 * 0x8001-0x0001对内部业务端口，<br>
 * 0xFFFF-0x0000背板端口与外界的连接端口，<br>
 * 0x8000-0x0000背板端口对于内部的连接端口。其他未知端口
 *
 */
public class TEPortInnerTypeUtilForNBI implements ITEPortModelIDUtilItf {

    /**
     * Jar name that getXMLDoc hands to the XML parser together with each file path.
     */
    private static String packageName = TEClassUtil.getJarNameOfClass(TEPortInnerTypeUtilForNBI.class);

    private static final Logger logger = LoggerFactory.getLogger(TEPortInnerTypeUtilForNBI.class);

    /**
     * key是file里目标值subId，value是file里各fblist组合成的hashcode集合
     */
    private static Map<Integer, Set<Integer>> portInnerTypeHashFilter = new HashMap<Integer, Set<Integer>>();

    /**
     * 存储macro_var_fb的信息， key为 macro_var_fb里的macro_name，value为macro_id
     */
    private static Map<String, Integer> fbFilter = new HashMap<String, Integer>();

    /**
     * Resolved under the resource root plus "nemgr" and read first, by initFbData.
     */
    private static final String FB_DATA_PATH = "otn_q" + File.separator + "macro_var_fb.xml";

    /**
     * Read by initCfgData after FB_DATA_PATH, since every fblist entry in it is resolved through
     * fbFilter.
     */
    private static final String CFG_DATA_PATH = "otn_q" + File.separator + "otn_model_subid_def.xml";

    static {
        // 初始化 macro_var_fb数据
        initFbData();
        // 初始化 otn_model_subid_def数据
        initCfgData();
    }

    /**
     * Resolves the port's paths through the path cache, then classifies them the same way as the
     * list overload.
     */
    public static int getPortModelID(int bdType, TETransPort inPort) {
        int modelID = TEPortInnerTypeUtilForNBI.getPortModelID(bdType, inPort.getPortid(),
                TEPortInnerTypeUtilForNBI.constructPathFbByPort(inPort));
        return modelID;
    }

    /**
     * Instance form for ITEPortModelIDUtilItf; it works on a copy of the caller's path list, so
     * the list passed in is not modified.
     */
    public int getPortModelID(int bdType, int portID, List<TEOTNPathObj> pathList) {
        int modelID = TEPortInnerTypeUtilForNBI.getPortModelID(bdType, portID,
                TEPortInnerTypeUtilForNBI.constructPathFbByAllPath(pathList));
        return modelID;
    }

    /**
     * Turns a matched subid into a model ID: -65536 + subid, plus 32768 when portID is 30 or less.
     * For subid 5, port 40 gives -65531 and port 3 gives -32763. A subid of 0, which findMatch
     * also returns when nothing matches, leaves the result at 0.
     */
    private static int getPortModelID(int bdType, int portID, Set<Integer> matchList) {
        int model = 0;
        int innerID = TEPortInnerTypeUtilForNBI.findMatch(bdType, matchList);
        if (innerID != 0) {
            // 客户端口（含业务）为-65536+id，业务ID范围0x8000-0xFFFF ,非客户为0xFFFF -0xFFFF
            model = -65536 + innerID;
            if (portID <= 30) {
                model = model + 32768;
            }
        }
        return model;
    }

    /**
     * 构建某个端口的路径下fb信息的hashset,作为可以端口类型匹配的key值
     *
     * @param inPort
     *            TETransPort
     * @return 路径fb hashCode的列表
     */
    private static Set<Integer> constructPathFbByPort(TETransPort inPort) {
        // Stays empty when the cache lookup fails, so findMatch can then only match a subid whose
        // fb hash set is also empty.
        Set<Integer> result = new HashSet<Integer>();
        Result<List<TEOTNPathObj>> ret;
        // 从缓存中获取端口所在的路径
        ret = TEOTNPathCacheMgr.getInstance().getAllPathByPort(inPort, true);
        if (ret.isSucess()) {
            result = constructPathFbByAllPath(ret.getResultObj());
        } else {
            TEPortInnerTypeUtilForNBI.logger
                    .debug("TEPortInnerTypeUtilForNBI.constructPathFb() fail! DBError,errorCode:" + ret.getErrcode());
        }
        return result;
    }

    // 根据所有路径构造FB数
    private static Set<Integer> constructPathFbByAllPath(List<TEOTNPathObj> pathList) {
        Set<Integer> result = new HashSet<Integer>();
        // 拷贝列表，避免修改调用方或缓存中的数据
        pathList = new ArrayList<TEOTNPathObj>(pathList);

        List<Integer> st;
        // Map（pathid,fb类型列表）
        Map<String, List<Integer>> filter = new HashMap<String, List<Integer>>(); // 存储通道中间节点
        // Caps the loop at 5 times the list size plus one passes, because a path whose parent is
        // not yet in filter is moved to the back and retried. Paths still unresolved when the
        // budget runs out are dropped.
        int count = 5 * pathList.size();
        while (!pathList.isEmpty() && count-- >= 0) {
            TEOTNPathObj path = pathList.get(0);
            int pathIDKey = path.getPathID();
            // 时隙路径ID在一个端口上可能会重复，需要特殊处理
            if (filter.containsKey(pathIDKey + "-" + path.getPathObjType())) {
                // Integer addition, not string concatenation: pathID 3 with fbType 10 becomes key
                // "13-" plus the object type, so a second path with the same ID and object type
                // gets its own entry.
                pathIDKey = pathIDKey + path.getFbType();
            }
            // A root path starts a chain holding only its own fb type. Each child copies its
            // parent's chain and appends its fb type, so every entry lists the fb types from the
            // root down to that path; a root with fb A and a child with fb B give [A] and [A, B].
            if (path.getParentPathID() == 0) {
                // 父路径ID为0,则新建一个插入到filter中
                st = new ArrayList<Integer>();
                st.add(path.getFbType());
                filter.put(pathIDKey + "-" + path.getPathObjType(), st);
                pathList.remove(0);
            } else { // 搜索父fb的hashcode
                st = filter.get(path.getParentPathID() + "-" + path.getParentObjType());
                if (st != null) {
                    // 拷贝对象，防止掺入对象的地址
                    List<Integer> stClone = new ArrayList<Integer>(st.size());
                    for (int oldNum : st) {
                        stClone.add(Integer.valueOf(oldNum));
                    }
                    stClone.add(path.getFbType());
                    filter.put(pathIDKey + "-" + path.getPathObjType(), stClone);

                    pathList.remove(0);
                } else {
                    // Appends the path to the back for a later retry, after its parent has been
                    // stored. The add happens before remove(0), so index 0 still refers to this
                    // path when it is removed.
                    pathList.add(path);
                    pathList.remove(0);
                }
            }
        }

        // 特殊处理
        TEPortInnerTypeUtilForNBI.convertForSpecialRoll(filter);

        // 构建结果
        for (List<Integer> res : filter.values()) {
            // List.hashCode depends on element order, so these values equal the ones getFbHash
            // builds from fblist strings only when the fb ids appear in the same root-to-leaf
            // order.
            result.add(res.hashCode());
        }
        return result;
    }

    /**
     * 根据特殊情况转换结果值,移除掉末尾fb出现在其他路径中间的路径
     *
     * @param filter
     *            路径与fb列表的映射
     */
    private static void convertForSpecialRoll(Map<String, List<Integer>> filter) {
        // Keys are gathered first and removed afterwards, because removing entries while iterating
        // filter's entry set would throw ConcurrentModificationException.
        Set<String> needDelKey = new HashSet<String>();
        // 查看集合中是否有子部分和其他某个集合符合
        for (Map.Entry<String, List<Integer>> ety : filter.entrySet()) {
            // A chain is dropped when its last fb appears at any non-final position of a chain
            // holding two or more entries. With [A] and [A, B], [A] is removed and [A, B] stays,
            // so a parent chain that is a prefix of a child chain disappears.
            int lastFb = ety.getValue().get(ety.getValue().size() - 1);
            // 判断其是否是别人的子路由，是的话删除
            boolean isHadChildFb = false;
            for (List<Integer> fbList : filter.values()) {
                if (fbList.size() > 1) {
                    int size = fbList.size();
                    for (int i = 0; i < size - 1; i++) {
                        if (lastFb == fbList.get(i)) {
                            needDelKey.add(ety.getKey());
                            isHadChildFb = true;
                            break;
                        }
                    }
                }

                // 优化用
                if (isHadChildFb) {
                    break;
                }
            }
        }

        // 需要删除的key
        for (String needDelkey : needDelKey) {
            filter.remove(needDelkey);
        }
    }

    /**
     * 寻找fb组成结构匹配的端口类型
     *
     * @param bdType
     *            单板类型
     * @param pathFbHash
     *            随路fb hashcode集合
     * @return 匹配的端口类型
     */
    private static int findMatch(int bdType, Set<Integer> pathFbHash) {
        // Returns the first subid, in HashMap iteration order, whose set equals pathFbHash. Equal
        // sizes plus the one-way containment check in compareFb amount to equality because both
        // are sets.
        for (Map.Entry<Integer, Set<Integer>> ety : portInnerTypeHashFilter.entrySet()) {
            Set<Integer> fblist = ety.getValue();
            if (pathFbHash.size() == fblist.size()) {
                if (compareFb(fblist, pathFbHash)) {
                    return ety.getKey();
                }
            }
        }
        TEPortInnerTypeUtilForNBI.logger
                .debug("TEPortInnerTypeUtilForNBI.findMatch() fail! unknown fbStruction! Bdtype=" + bdType);
        // 0 signals no match, and getPortModelID then returns 0.
        return 0;
    }

    /**
     * 报递fb内容是否一致
     *
     * @param fbtarget
     *            目标fb
     * @param fbother
     *            待比较的fb
     * @return 是否一致
     */
    private static boolean compareFb(Set<Integer> fbtarget, Set<Integer> fbother) {
        // Tests only that fbother is contained in fbtarget; findMatch turns this into an equality
        // test by comparing sizes first.
        for (int fb : fbother) {
            if (!fbtarget.contains(fb)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 初始化Model_subid,构造端口类型过滤器
     */
    private static void initCfgData() {
        // Each model_subid element under root yields one subid, mapped to the hashes of its
        // fb_route fblist values; a repeated subid replaces the earlier set. If the file cannot be
        // parsed, the method returns and leaves the filter empty, so every lookup yields 0.
        String filePath = TEResourceManager.getPath() + "nemgr" + File.separator + TEPortInnerTypeUtilForNBI.CFG_DATA_PATH;
        Document doc = getXMLDoc(filePath);
        if (doc == null) {
            return;
        }
        NodeList nodeList = doc.getElementsByTagName("root");
        if (nodeList == null) {
            return;
        }
        SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
        int rootCount = nodeList.getLength();
        for (int rootIndex = 0; rootIndex < rootCount; rootIndex++) {
            Node node = nodeList.item(rootIndex);
            if ("root".equals(node.getNodeName())) {
                Node childNode = null;
                NodeList tmpList = node.getChildNodes();
                int childCount = tmpList.getLength();
                for (int childIndex = 0; childIndex < childCount; childIndex++) {
                    childNode = tmpList.item(childIndex);
                    if ("model_subid".equals(childNode.getNodeName())) {
                        int subid = mgr.parseInt(childNode.getAttributes().getNamedItem("subid").getNodeValue());
                        Set<Integer> hashFb = new HashSet<Integer>();
                        Node fbNode = null;
                        NodeList fbList = childNode.getChildNodes();
                        int fbCount = fbList.getLength();
                        for (int fbIndex = 0; fbIndex < fbCount; fbIndex++) {
                            fbNode = fbList.item(fbIndex);
                            if ("fb_route".equals(fbNode.getNodeName())) {
                                String fbStr = fbNode.getAttributes().getNamedItem("fblist").getNodeValue();
                                hashFb.add(getFbHash(fbStr));
                            }
                        }
                        portInnerTypeHashFilter.put(subid, hashFb);
                    }
                }
            }
        }
    }

    /**
     * 初始化macro_var_fb的数据
     */
    private static void initFbData() {
        // Every attribute of each macro_desc element becomes one entry, mapping the trimmed
        // attribute name to its parsed value; a name seen again overwrites the earlier value.
        String filePath = TEResourceManager.getPath() + "nemgr" + File.separator + TEPortInnerTypeUtilForNBI.FB_DATA_PATH;
        Document doc = getXMLDoc(filePath);
        if (doc == null) {
            return;
        }
        NodeList nodeList = doc.getElementsByTagName("root");
        if (nodeList == null) {
            return;
        }
        SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
        int rootCount = nodeList.getLength();
        for (int rootIndex = 0; rootIndex < rootCount; rootIndex++) {
            Node node = nodeList.item(rootIndex);
            if ("root".equals(node.getNodeName())) {
                Node childNode = null;
                NodeList tmpList = node.getChildNodes();
                int childCount = tmpList.getLength();
                for (int childIndex = 0; childIndex < childCount; childIndex++) {
                    childNode = tmpList.item(childIndex);
                    if ("macro_desc".equals(childNode.getNodeName())) {
                        int len = childNode.getAttributes().getLength();
                        for (int attrIndex = 0; attrIndex < len; attrIndex++) {
                            fbFilter.put(childNode.getAttributes().item(attrIndex).getNodeName().trim(), mgr
                                    .parseInt(childNode.getAttributes().item(attrIndex).getNodeValue()));
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取fb的字符串形式转换的hash
     *
     * @param fbStr
     *            string形式的fb
     * @return 转换后的hashcode
     */
    private static int getFbHash(String fbStr) {
        // Drops the first and last characters, splits on commas and trims each name; for "[X, Y]"
        // this yields X and Y, each replaced by its fbFilter value. Names missing from fbFilter
        // are skipped without notice, which shortens the list and so changes the hash.
        String[] fbpart = fbStr.substring(1, fbStr.length() - 1).split(",");
        List<Integer> res = new ArrayList<Integer>();
        for (String fb : fbpart) {
            fb = fb.trim();
            if (fbFilter.containsKey(fb)) {
                res.add(fbFilter.get(fb));
            }
        }
        return res.hashCode();
    }

    private static Document getXMLDoc(String path) {
        Document doc = null;
        try {
            // Any parse exception is logged and turned into null, which both init methods treat as
            // no data.
            doc = TEParseXMLFile.parseFile(TEPortInnerTypeUtilForNBI.packageName, path);

        } catch (Exception e) {
            TEPortInnerTypeUtilForNBI.logger.error("TEPortInnerTypeUtilForNBI.getXMLDoc() fail!", e);
            doc = null;
        }
        return doc;
    }
}
