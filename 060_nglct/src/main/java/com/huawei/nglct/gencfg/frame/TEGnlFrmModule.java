/*
 * Builds the framework's lookup tables from XML script descriptors that TEGnlScriptFileMgr
 * supplies by number. Both init and reInit run initConstant and then initCmdEntryMap. initConstant
 * expands include elements into a list of documents and hands them to TEGnlXMLParse and TEGnlVar.
 * initCmdEntryMap turns each item element into a TEFuncEntry stored in TEGnlVar under its command
 * code. init also initializes TEGnlAttrMgr and, outside integrated status, runs the single-mode
 * setup of the attribute, NE, board, object and port managers in a fixed order; readFieldCmdEntry
 * adds entries from a further named script to the same table.
 */
package com.huawei.nglct.gencfg.frame;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 此类提供方法来初始化易建设框架<br>
 */
public class TEGnlFrmModule {

    /**
     * 易建设框架模块对象
     */
    private static TEGnlFrmModule m_pInstance = null;

    /**
     * 构造函数
     */
    private TEGnlFrmModule() {
    }

    /**
     * 获取易建设框架模块对象
     * @return 易建设框架模块对象
     */
    public static synchronized TEGnlFrmModule getInstance() {
        // The method is synchronized, so two threads making the first call still end up sharing
        // one instance.
        if (m_pInstance == null) {
            m_pInstance = new TEGnlFrmModule();
        }
        return m_pInstance;
    }

    /**
     * 易建设框架初始化<br>
     * @return 初始化是否成功
     */
    public boolean init() {
        // The returned manager is discarded; the call is made only so that the manager is obtained
        // before any descriptor is read below.
        TEGnlScriptFileMgr.getInstance();
        // Constants and macros are registered in TEGnlVar before the command entries are read.
        initConstant();
        initCmdEntryMap();
        TEGnlAttrMgr.getInstance().initialize();
        // The single-mode setup runs only when the system manager does not report integrated
        // status; in integrated status only the shared TEGnlAttrMgr initialization above happens.
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            TEGnlAttrMgr.getInstance().initAttrTransMapSingle();
            TEGnlNEAttrMgr.getInstance().initializeSingle();
            TEGnlCpAttrMgr.getInstance().initializeSingle();
            TEObjectMgr.getInstance().parseScriptSingle();
            TEGnlPortAttrMgr.getInstance().initializeSingle();
        }
        // Always returns true; the called managers report no failure back through this method.
        return true;
    }

    /**
     * 重新加载脚本<br>
     * @return 是否加载成功
     */
    public boolean reInit() {
        // A reload reruns only the constant and command-entry loading; the attribute managers set
        // up by init are not initialized again.
        TEGnlScriptFileMgr.getInstance().reLoadQxScript();
        initConstant();
        initCmdEntryMap();
        return true;
    }

    /**
     * 读取脚本命令节点<br>
     * 
     * @param fileName 文件名称
     * @param devType 设备版本值
     * @return 是否可读命令节点
     */
    public boolean readFieldCmdEntry(String fileName, int devType) {
        // The document is passed on without a null check, and fillCmdEntryMap dereferences it at
        // once, so a null result from getScriptDesc ends in a NullPointerException.
        Document pRoot = TEGnlScriptFileMgr.getInstance().getScriptDesc(fileName, devType);
        fillCmdEntryMap(pRoot);
        return true;
    }

    /**
     * 初始化常量<br>
     * @return 初始化是否成功
     */
    private boolean initConstant() {
        // When descriptor 2 is null, neither the constant scripts nor the system script from
        // descriptor 1 are processed, but the macro and descriptor 14 steps still run.
        Document pTag = TEGnlScriptFileMgr.getInstance().getScriptDesc(2);
        List<Document> varList = new ArrayList<Document>();

        if (pTag != null) {
            // The expansion puts included documents ahead of the document that includes them, so
            // the loop below parses each included file before its includer.
            gnlExpandScript(pTag, varList);
            int m = varList.size();
            for (int i = 0; i < m; i++) {
                TEGnlXMLParse.gnlInitConstScript(varList.get(i));
            }
            // 补充特殊入口
            Document pRoot = TEGnlScriptFileMgr.getInstance().getScriptDesc(1);
            // Descriptor 1 is used without a null check, unlike descriptors 2, 13 and 14.
            TEGnlXMLParse.gnlInitSysScript(pRoot);
        }
        // 初始化宏
        pTag = TEGnlScriptFileMgr.getInstance().getScriptDesc(13);
        if (pTag != null) {
            // The list is reused for the macro script, so it is cleared to drop the constant
            // documents.
            varList.clear();
            gnlExpandScript(pTag, varList);
            int m = varList.size();
            for (int i = 0; i < m; i++) {
                // Every attribute of every macro_desc element is read as a name=integer pair; for
                // example FOO=" 12 " is trimmed to 12 and registered both as variable FOO=12 and
                // as the reverse mapping 12 to FOO.
                NodeList nodeList = varList.get(i).getElementsByTagName("macro_desc");
                Node node = null;
                int size = nodeList.getLength();
                for (int j = 0; j < size; j++) {
                    node = nodeList.item(j);
                    NamedNodeMap attres = node.getAttributes();
                    Node attr = null;
                    int kSize = attres.getLength();
                    for (int k = 0; k < kSize; k++) {
                        attr = attres.item(k);
                        String var = attr.getNodeName();
                        // A value that is not an integer throws NumberFormatException, which is
                        // not caught here and ends init or reInit at this point.
                        int value = Integer.parseInt(attr.getNodeValue().trim());
                        TEGnlVar.getInstance().addGnlVar(var, value);
                        TEGnlVar.getInstance().addAttrIDNameMap(value, var);
                    }
                }
            }
        }
        // Descriptor 14 is parsed as it stands, without include expansion.
        pTag = TEGnlScriptFileMgr.getInstance().getScriptDesc(14);
        if (pTag != null) {
            TEGnlXMLParse.gnlInitConstScript(pTag);
        }
        return true;
    }

    /**
     * 初始化命令主键<br>
     * @return 初始化是否成功
     */
    private boolean initCmdEntryMap() {
        Document pRoot = TEGnlScriptFileMgr.getInstance().getScriptDesc(5);
        fillCmdEntryMap(pRoot);
        return true;
    }

    /**
     * 填充命令和主键映射<br>
     * @param pRoot 根节点
     */
    private void fillCmdEntryMap(Document pRoot) {
        // Each item element yields one entry; attribute names other than the seven checked below
        // are ignored.
        NodeList nodeList = pRoot.getElementsByTagName("item");
        TEFuncEntry entry = null;
        NamedNodeMap nodeMap = null;
        int m = nodeList.getLength();
        for (int i = 0; i < m; i++) {
            entry = new TEFuncEntry();
            // recordlogtype defaults to 0 when the item does not carry that attribute.
            entry.recordLogType = 0;
            nodeMap = nodeList.item(i).getAttributes();
            String attrName = null;
            String attrValue = null;
            int n = nodeMap.getLength();
            for (int j = 0; j < n; j++) {
                attrName = nodeMap.item(j).getNodeName();
                attrValue = nodeMap.item(j).getNodeValue();
                if ("cmdcode".equals(attrName)) {
                    entry.cmdCode = TEGnlXMLParse.parseInt(attrValue);
                } else if ("xml".equals(attrName)) {
                    entry.qxFileName = attrValue;
                } else if ("name".equals(attrName)) {
                    entry.name = attrValue;
                } else if ("actionID".equals(attrName)) {
                    entry.actionID = TEGnlXMLParse.parseInt(attrValue);
                } else if ("action".equals(attrName)) {
                    entry.action = attrValue;
                } else if ("leadlevel".equals(attrName)) {
                    entry.leadLevel = TEGnlXMLParse.parseInt(attrValue);
                } else if ("recordlogtype".equals(attrName)) {
                    entry.recordLogType = TEGnlXMLParse.parseInt(attrValue);
                }
            }
            // Entries are keyed by their cmdcode value, so this is the value later lookups by
            // command code depend on.
            TEGnlVar.getInstance().addXMLCmdEntry(entry.cmdCode, entry);
        }
    }

    /**
     * 展开扩展脚本<br>
     * 
     * @param pRoot 根节点
     * @param list 脚本文档列表
     */
    private void gnlExpandScript(Document pRoot, List<Document> list) {
        // A null or empty document adds nothing to the list, so an unreadable include file is
        // skipped without an error.
        if (pRoot == null || !pRoot.hasChildNodes()) {
            return;
        }

        // Document<Tag>
        Node rootNode = pRoot.getFirstChild();
        // Tag
        NodeList nodeList = rootNode.getChildNodes();
        Node childTag1 = null;
        NamedNodeMap pItemData = null;
        String sValue = null;
        Node attr = null;

        Document subRoot = null;
        String strFile = null;
        boolean bExpand = false;

        // Children are walked from last to first because removeChild shrinks the live NodeList,
        // and removing behind the loop index leaves unvisited nodes at their positions. Example:
        // root children include a, include b give the list [b, a, root].
        for (int i = nodeList.getLength() - 1; i >= 0; i--) {
            childTag1 = nodeList.item(i);
            bExpand = false;
            if (childTag1 != null && "include".equals(childTag1.getNodeName())) {
                pItemData = childTag1.getAttributes();
                // Only the first attribute is inspected, and the include is followed only when
                // that attribute is name.
                attr = pItemData.item(0);
                if ("name".equals(attr.getNodeName())) {
                    sValue = attr.getNodeValue();
                    strFile = TEGnlScriptFileMgr.getInstance().getScriptDir();
                    // The name value is appended directly to the script directory string to form
                    // the file path.
                    strFile += sValue;
                    subRoot = TEParseXMLFile.parseFile(strFile);
                    // The recursion expands nested includes depth-first, so a file's own includes
                    // land in the list before the file itself.
                    gnlExpandScript(subRoot, list);
                }
                // Every include element is marked for removal, even when its first attribute is
                // not name, so the documents passed on to parsing no longer contain include tags.
                bExpand = true;
            }

            if (bExpand) {
                rootNode.removeChild(childTag1);
            }

        }

        // The root is added only after all its includes, which gives the includes-first order that
        // initConstant relies on.
        list.add(pRoot);
    }
}
