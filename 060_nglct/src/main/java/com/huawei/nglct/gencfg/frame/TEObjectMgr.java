/*
 * Keeps a singleton table of object types read from script description 6 of TEGnlScriptFileMgr,
 * giving for each type its para identifiers in order and a level. Lookups call
 * loadobjectDefinitionFile first, which parses only on the first call. parseScriptSingle re-parses
 * into the same maps when the system is not in integrated status, adding or replacing entries
 * without clearing old ones. createOperObj and initObj fill a TEObjectID whose length follows the
 * para count, and isLeadBy and getLeadObject compare or copy its leading positions.
 */
package com.huawei.nglct.gencfg.frame;

import com.huawei.nglct.sysmanager.TESysManagerBean;

import gnu.trove.TIntArrayList;
import gnu.trove.TIntIntHashMap;
import gnu.trove.TIntObjectHashMap;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 对象管理
 */
public class TEObjectMgr {

    private TIntIntHashMap m_objLevelDefMap = new TIntIntHashMap();

    private static TEObjectMgr instance = null;

    // 用于判断对象二维表是否需要重新解析
    private boolean object_definitionLoaded;

    // 对象定义MAP
    private TIntObjectHashMap<TIntIntHashMap> m_objDefMap = new TIntObjectHashMap<TIntIntHashMap>();

    private TEObjectMgr() {
        object_definitionLoaded = false;
    }

    public static synchronized TEObjectMgr getInstance() {
        if (instance == null) {
            instance = new TEObjectMgr();
        }

        return instance;
    }

    /**
     * This method and parseScript lock the same instance, so concurrent first callers parse only
     * once.
     */
    private synchronized void loadobjectDefinitionFile() {
        if (object_definitionLoaded == true) {
            return;
        }

        parseScript();

        object_definitionLoaded = true;
    }

    public boolean initObj(TEObjectID objectID, int objType) {
        loadobjectDefinitionFile();
        boolean bSuccess = true;

        // A type absent from the script is refused, and objectID is left unchanged.
        if (m_objDefMap.containsKey(objType)) {
            objectID.set(0, objType);

        } else {
            bSuccess = false;
        }

        return bSuccess;
    }

    public void getObjLevel(int objType, int[] objLevel) {
        loadobjectDefinitionFile();

        // The result goes to objLevel[0], so the array needs at least one element; -9 reports an
        // unknown type.
        if (m_objLevelDefMap.contains(objType)) {
            objLevel[0] = m_objLevelDefMap.get(objType);
        } else {

            objLevel[0] = -9;
        }
    }

    /**
     * 非集成方式导入导出脚本
     */
    public void parseScriptSingle() {
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            parseScript();
        }
    }

    /**
     * 解析对象二维脚本
     */
    private synchronized void parseScript() {
        // The flag is set before reading, so a missing or empty document also counts as loaded and
        // later lookups do not retry.
        object_definitionLoaded = true;
        // 得到脚本文件的句柄
        TEGnlScriptFileMgr pGnlFileMgr = TEGnlScriptFileMgr.getInstance();
        Document pRoot = pGnlFileMgr.getScriptDesc(6);

        if (null == pRoot) {
            return;
        }

        if (!pRoot.hasChildNodes()) {
            return;
        }

        NodeList nodeList = pRoot.getElementsByTagName("object_define");
        Node childTag1 = null;
        Node childTag2 = null;
        Node childTag3 = null;

        NamedNodeMap nodeMap = null;
        Node tempNode = null;
        NodeList secNodeList = null;
        NodeList thrdNodeList = null;
        TEGnlVar gnlVar = TEGnlVar.getInstance();
        int size = nodeList.getLength();

        int idType = -1;

        // Any object_define, object_type or para lacking the required children or attributes ends
        // the whole parse at that point, and entries stored before it are kept.
        for (int i = 0; i < size; i++) {
            childTag1 = nodeList.item(i);
            if (!childTag1.hasChildNodes()) {
                return;
            }

            secNodeList = childTag1.getChildNodes();
            childTag2 = null;
            int jSize = secNodeList.getLength();
            for (int j = 0; j < jSize; j++) {
                childTag2 = secNodeList.item(j);

                if (childTag2.getNodeName().equals("object_type")) {
                    int objType = -1;
                    int level = -1;

                    if (!childTag2.hasAttributes()) {
                        return;
                    }

                    nodeMap = childTag2.getAttributes();

                    // If the name or level attribute is absent, getNamedItem yields null and this
                    // throws; a non-numeric level throws NumberFormatException.
                    objType = gnlVar.getGnlVar(nodeMap.getNamedItem("name").getNodeValue());

                    level = Integer.parseInt(nodeMap.getNamedItem("level").getNodeValue());

                    TIntIntHashMap ruleMap = new TIntIntHashMap();
                    int number = 0;
                    if (!childTag2.hasChildNodes()) {
                        return;
                    }
                    thrdNodeList = childTag2.getChildNodes();
                    childTag3 = null;

                    int kSize = thrdNodeList.getLength();
                    for (int k = 0; k < kSize; k++) {
                        childTag3 = thrdNodeList.item(k);
                        // Each para is stored under its resolved identifier with its 1-based
                        // position; a repeated identifier keeps the later position, while number
                        // still counts it.
                        if (childTag3.getNodeName().equals("para")) {
                            if (!childTag3.hasAttributes()) {
                                return;
                            }

                            tempNode = childTag3.getAttributes().getNamedItem("name");
                            idType = gnlVar.getGnlVar(tempNode.getNodeValue());
                            number++;
                            // 将此标识加入
                            ruleMap.put(idType, number);
                        }
                    }

                    // A script level of -1 means the para count; three para children give level 3.
                    if (-1 == level) {
                        level = number;
                    }

                    m_objDefMap.put(objType, ruleMap);
                    m_objLevelDefMap.put(objType, level);
                }
            }
        }
    }

    /**
     * 根据属性标识，创建ObjectID
     *
     * @param objectID
     *            输出：输入对象的指针
     * @param objType
     *            用户类型
     * @return 创建成功true,false错误
     */
    public boolean createOperObj(TEObjectID objectID, int objType, int firstID, int... args) {
        loadobjectDefinitionFile();
        boolean bSuccess = true;
        if (m_objDefMap.containsKey(objType)) {
            int size = m_objDefMap.get(objType).size();
            // The type is appended rather than set, so objectID should be empty on entry, or the
            // new values follow whatever it already holds.
            objectID.add(objType);

            int currValue = firstID;
            int count = 0;

            // Values are appended until one is -1 or the count of defined paras is reached. args
            // must hold one entry for each value taken after firstID; with two paras, args needs
            // at least one entry unless firstID is -1.
            while (currValue != -1 && count < size) {
                // For a type with three paras, firstID 4 with args {5, 6} gives [type, 4, 5, 6],
                // and firstID 4 with args {-1} gives [type, 4].
                objectID.add(currValue);

                if (++count < size) {
                    currValue = args[ count - 1 ];
                }
            }
        } else {
            bSuccess = false;
        }

        return bSuccess;
    }

    public boolean createOperObj(TEObjectID objectID, String objType, int firstID, TIntArrayList args) {
        boolean bSuccess = true;
        return bSuccess;
    }

    /**
     * 高层对象<boss>是否能匹配<Bsc>
     */
    public boolean isLeadBy(TEObjectID lead, TEObjectID dst) {
        // Position 0, the type, is skipped, and every later position of lead must equal dst's; dst
        // needs at least lead.size() entries. For example, lead [t, 3, 5] matches dst [u, 3, 5,
        // 9].
        int len1 = lead.size();

        for (int i = 1; i < len1; i++) {
            if (lead.get(i) != dst.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 高层对象<boss>是否能匹配<Bsc> [out]leadObject 即boss对应的id
     */
    public void getLeadObject(TEObjectID dstObject, TEObjectID leadObject, int leadLevel) {
        // 全网唯一
        if (-1 == leadLevel) {
            // With -1, every position after the type is copied, and leadObject's own position 0 is
            // left as it is.
            for (int i = 1; i < dstObject.size(); i++) {
                leadObject.set(i, dstObject.get(i));
            }
            return;
        }

        if (1 == leadLevel) {
            leadObject.set(0, 62003);
        } else if (2 == leadLevel) {
            leadObject.set(0, 61441);
        } else {
            leadObject.set(0, 61442);
        }

        // Levels 1 and 2 both copy position 1 only, and a level n above 2 copies positions 1 to
        // n-1. Because set appends only at index size, this relies on leadObject holding position
        // 0 onward, which the set(0, ...) above supplies when it starts empty.
        int iSize = leadLevel;
        if (1 == leadLevel) {
            iSize = leadLevel + 1;
        }
        for (int i = 1; i < iSize; i++) {
            leadObject.set(i, dstObject.get(i));
        }

    }
}
