/*
 * Keeps, for each bundle name, a registry of QX-operation-to-database mappings grouped by command
 * id, and answers lookups against it. A registry is either handed in ready-made or built by
 * parsing an XML mapping file whose root's element children each become one mapping keyed by its
 * cmdid attribute. Lookups can start from an NE id, an NE object or a bundle name, and the first
 * two reduce to the bundle name and end in the same search. The static Hashtable is shared by all
 * callers, and a later registration under the same bundle name replaces the earlier registry as a
 * whole.
 */
package com.huawei.nglct.nemgr.dbmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEQx2DBDescribeMgr {

    /**
     * key:bundle名称 Value:Key:TE指令编号 Value:QX指令定义
     */
    private static Map<String, Map<Integer, List<QxOperation2DBMaping>>> qx2DBDescribeMap
            = new Hashtable<String, Map<Integer, List<QxOperation2DBMaping>>>();

    /**
     *
     * 注册QX到数据的描述文件
     *
     * @param bundleName
     *            Web LCT BundleName
     * @param qxOpertion2DbMap
     *            所有QX操作描述，精确到每个参数
     */
    public static void registerQxOpertion2Db(String bundleName, Map<Integer, List<QxOperation2DBMaping>> qxOpertion2DbMap) {
        // The caller's map itself is stored, not a copy, so later changes the caller makes to it
        // show up in lookups.
        qx2DBDescribeMap.put(bundleName, qxOpertion2DbMap);
    }

    /**
     *
     * 根据网元ID，QXID获取其基本描述（重载方法）
     *
     *
     * @param neID
     * @param operationID
     * @param cmdName
     * @return
     */
    public static QxOperation2DBMaping getQxOperion2DBMaping(int neID, int operationID, String cmdName) {
        // An unknown NE id is logged and answered with null, the same value an unmapped command
        // gives.
        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neID);
        if (null == ne) {
            TELogFactory.getNormalLogger().error("The ne is not exist! neID->" + neID);
            return null;
        }

        return getQxOperion2DBMaping(ne, operationID, cmdName);
    }

    /**
     *
     * 根据网元Ne，QXID获取其基本描述（重载方法）
     *
     * @param ne
     * @param operationID
     * @param cmdName
     * @return
     */
    public static QxOperation2DBMaping getQxOperion2DBMaping(TENE ne, int operationID, String cmdName) {
        String bundleName = TEGetNEDomainVersion.getInstance().getBundleName(ne.getNEType());
        return getQxOperion2DBMaping(bundleName, operationID, cmdName);
    }

    /**
     *
     * 根据BundleName和QXID获取其基本描述（重载方法）
     *
     * @param bundleName
     *            bundle名称
     * @param qxID
     *            QX操作ID
     * @return
     */
    public static QxOperation2DBMaping getQxOperion2DBMaping(String bundleName, int qxID, String cmdName) {
        QxOperation2DBMaping qxMaping = null;

        // An unknown bundle or an id with no list gives null; a single entry is returned whatever
        // its name; with several, the first whose trimmed name equals the trimmed cmdName ignoring
        // case wins, else the first entry. Example: entries "A" and "B" under id 5 with cmdName "
        // b " return B, and cmdName "C" returns A.
        if (qx2DBDescribeMap.containsKey(bundleName)) {
            List<QxOperation2DBMaping> qxList = qx2DBDescribeMap.get(bundleName).get(qxID);
            if (qxList != null && !qxList.isEmpty()) {
                if (qxList.size() > 1) {
                    int len = qxList.size();
                    for (int i = 0; i < len; i++) {
                        if (qxList.get(i).getQxOperationName().trim().equalsIgnoreCase(cmdName.trim())) {
                            qxMaping = qxList.get(i);
                            break;
                        }
                    }
                    if (qxMaping == null) {
                        qxMaping = qxList.get(0);
                    }
                    return qxMaping;
                } else {
                    qxMaping = qxList.get(0);
                }

            }
        }

        return qxMaping;
    }

    /**
     * 
     * 注册QX到数据的描述文件
     * 
     * @param bundleName
     *            Web LCT BundleName
     * @param fileName
     *            QXMapping 文件名
     */
    public static void registerQxOpertion2Db(String bundleName, String fileName) {
        try {
            // A parse failure only logs and returns, leaving any earlier registry for this bundle
            // in place.
            Document doc = TEParseXMLFile.parseFile(bundleName, fileName);
            if (null == doc) {
                TELogFactory.getNormalLogger().info("Parse " + bundleName + "[" + fileName + "]  fail!");
                return;
            }
            Element root = doc.getDocumentElement();
            // 获取根节点的所有子节点
            NodeList children = root.getChildNodes();
            Map<Integer, List<QxOperation2DBMaping>> maping = new Hashtable<Integer, List<QxOperation2DBMaping>>();
            int size = children.getLength();

            // 获取节点的名称，属性，属性值
            for (int i = 0; i < size; i++) {
                Node aNode = children.item(i);
                // Only element children become mappings; text and comment nodes between them are
                // ignored.
                if (aNode instanceof Element) {
                    QxOperation2DBMaping qx2DBObj = setQxOperation2DBMapingChild((Element) aNode);
                    // Mappings sharing a cmdid are appended in file order, and that order decides
                    // which one the lookup falls back to.
                    List<QxOperation2DBMaping> qxList = maping.get(qx2DBObj.getQxCmdid());
                    if (qxList == null) {
                        qxList = new ArrayList<QxOperation2DBMaping>();
                        maping.put(qx2DBObj.getQxCmdid(), qxList);
                    }
                    qxList.add(qx2DBObj);
                }
            }
            // The new map is stored only after every child has parsed, so an exception partway
            // through also keeps the earlier registry.
            qx2DBDescribeMap.put(bundleName, maping);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("", e);
        }
    }

    /**
     * 
     * 解析单个QX操作映射节点
     * 
     * @param aNode
     *            操作节点
     * @return QxOperation2DBMaping
     */
    private static QxOperation2DBMaping setQxOperation2DBMapingChild(Element aNode) {
        // The name and cmdid attributes are required: a missing one throws NullPointerException
        // and a cmdid that is not a decimal integer throws NumberFormatException, either of which
        // aborts the whole file in the caller's catch.
        QxOperation2DBMaping operMaping = new QxOperation2DBMaping();
        // 获取节点的name值
        String name = aNode.getAttributes().getNamedItem("name").getNodeValue();
        // 获取节点的cmdid值
        String cmdid = aNode.getAttributes().getNamedItem("cmdid").getNodeValue();
        operMaping.setQxOperationName(name);

        operMaping.setQxCmdid(Integer.parseInt(cmdid));
        NodeList children = aNode.getChildNodes();
        int size = children.getLength();

        for (int i = 0; i < size; i++) {
            Node tempNode = children.item(i);
            if (tempNode instanceof Element) {
                // Each element child is handed to the mapping object to parse into its own
                // settings; other node types are skipped.
                operMaping.parseChildNode((Element) tempNode);
            }
        }

        return operMaping;
    }
}
