/*
 * Keeps, for each NE type, the list of attribute IDs that type supports, and answers isSupport
 * from it. initialize reads every define element of script descriptor 12, maps its neType
 * attribute through TEEquipmentMacro, and, if its first child is support_attr, turns that child's
 * bracketed list of variable names into integers through TEGnlVar. Loading happens on the first
 * isSupport call through loadneattrFile, or earlier through initializeSingle when the system is
 * not in integrated status. The neattrloaded flag stops the lazy path from loading twice.
 */
package com.huawei.nglct.gencfg.frame;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import gnu.trove.TIntArrayList;
import gnu.trove.TIntObjectHashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 网元属性管理类<br>
 */
public class TEGnlNEAttrMgr {
    /**
     * 唯一实例
     */
    private static TEGnlNEAttrMgr instance = null;
    /**
     * 全局变量管理类
     */
    private TEGnlVar gnlVar = TEGnlVar.getInstance();
    /**
     * 网元属性列表
     */
    TIntObjectHashMap m_mapNEAttr;

    /**
     * Because initialize sets this flag before it parses, a failed parse still counts as loaded,
     * and isSupport does not retry it.
     */
    private boolean neattrloaded = false;

    /**
     * 构造函数
     */
    private TEGnlNEAttrMgr() {
        m_mapNEAttr = new TIntObjectHashMap();
    }

    /**
     * 获取单实例方法<br>
     * @return 单实例的引用
     */
    public static synchronized TEGnlNEAttrMgr getInstance() {
        if (instance == null) {
            instance = new TEGnlNEAttrMgr();
        }
        return instance;
    }

    /**
     * 加载neattr.xml<br>
     */
    private synchronized void loadneattrFile() {
        // The method is synchronized, so concurrent first lookups parse the script only once.
        if (neattrloaded) {
            return;
        }
        initialize();
        neattrloaded = true;
    }

    /**
     * Outside integrated status this reloads every time it is called, whatever the flag says; in
     * integrated status it does nothing and leaves loading to isSupport.
     */
    public void initializeSingle() {
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            initialize();
        }
    }

    /**
     * 初使化网元属性<br>
     */
    private void initialize() {
        neattrloaded = true;

        // The map is cleared, so a reload replaces the earlier contents instead of merging with
        // them.
        m_mapNEAttr.clear();
        try {
            Document m_pRootTag = TEGnlScriptFileMgr.getInstance().getScriptDesc(12);
            // A null descriptor throws here, and that exception is caught and logged below.
            if (!m_pRootTag.hasChildNodes()) {
                return;
            }
            TEEquipmentMacro macro = TEEquipmentMacro.getInstance();

            NodeList nodeList = m_pRootTag.getElementsByTagName("define");
            Node childTag = null;
            int size = nodeList.getLength();

            for (int i = 0; i < size; i++) {
                childTag = nodeList.item(i);
                int NEType = macro.getNeType(childTag.getAttributes().getNamedItem("neType")
                        .getNodeValue());

                // Only the first child is checked, so if any other node, such as whitespace text,
                // comes before support_attr, no entry is stored for that NE type.
                Node secondLayer = childTag.getFirstChild();

                TIntArrayList attrList = new TIntArrayList();
                if (secondLayer.getNodeName().equals("support_attr")) {
                    parseIntList(secondLayer.getAttributes().getNamedItem("value").getNodeValue(), attrList);
                    // A later define for the same NE type replaces the list stored by an earlier
                    // one.
                    m_mapNEAttr.put(NEType, attrList);
                }

            }
        } catch (Exception e) {
            // Any exception stops the remaining defines; entries stored before it stay in the map,
            // and the error is only logged.
            TELogFactory.getNormalLogger().error("Parse the file 'neattr.xml' failed:" + e);
        }
    }

    /**
     * 解析整形数列<br>
     * @param st 数字集合的字符串
     * @param result 结果数组
     */
    private void parseIntList(String st, TIntArrayList result) {
        // A null or empty string returns before the clear, so result keeps its previous contents.
        if (st == null || st.length() == 0) {
            return;
        }
        result.clear();
        // Without both brackets the result stays empty after the clear.
        if (st.indexOf("[") == -1 || st.indexOf("]") == -1) {
            return;
        }
        // The first and last characters are dropped, on the assumption that they are the brackets.
        // For example "[A,B]" becomes "A,B" and yields getGnlVar("A") and getGnlVar("B"); spaces
        // are not trimmed, so "[A, B]" looks up " B".
        st = st.substring(1, st.length() - 1);
        String[] tempStrArr = st.split(",");
        int i = 0;
        for (; i < tempStrArr.length; i++) {
            String tempStr = tempStrArr[i];

            result.add(gnlVar.getGnlVar(tempStr));
        }
    }

    /**
     * 判断是否支持网元属性，支持：true；否则：false<br>
     * @param NEType 网元类型
     * @param attrID 属性id
     * @return 是否支持属性
     */
    public boolean isSupport(int NEType, int attrID) {
        // This is the lazy load trigger; the first lookup parses the script.
        loadneattrFile();
        if (m_mapNEAttr.containsKey(NEType)) {
            TIntArrayList attrList = (TIntArrayList) m_mapNEAttr.get(NEType);
            return attrList.contains(attrID);
        }

        // An NE type with no stored define is reported as supporting no attribute.
        return false;
    }

}
