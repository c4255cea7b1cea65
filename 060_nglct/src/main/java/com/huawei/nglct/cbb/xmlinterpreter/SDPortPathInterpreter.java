package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.TECPPortPath;
import com.huawei.nglct.nelist.model.circuitpack.TECPPortPathRecord;
import com.huawei.nglct.util.batch.TECollectionOperations;

import gnu.trove.list.array.TIntArrayList;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 单盘端口路径描述根节点解释类。
 *
 */
public class SDPortPathInterpreter extends XMLInterpreterImpl {

    @Override
    public int interpretXMLTag(final Node node) {

        if (!node.hasChildNodes()) {
            return 0;
        }

        //获取<NE描述>标签列表
        NodeList pNETagLst = node.getChildNodes();
        int iNETagCount = pNETagLst.getLength();

        for (int iNETagIndex = 0; iNETagIndex < iNETagCount; iNETagIndex++) {
            try {
                //获取<NE描述>标签解释
                Node pNETag = pNETagLst.item(iNETagIndex);
                final String pTagName = pNETag.getNodeName();

                if ("ne_description".equals(pTagName)) {
                    //default ne_type, shelf_type value
                    int neType = 2047;
                    int shelf = 255;

                    //get ne_type, shelf attribute
                    NamedNodeMap neAttrLst = pNETag.getAttributes();
                    int pNETagAttrCount = neAttrLst.getLength();

                    for (int iNETagAttrIndex = 0; iNETagAttrIndex < pNETagAttrCount; iNETagAttrIndex++) {
                        Node attr = neAttrLst.item(iNETagAttrIndex);
                        String name = attr.getNodeName();
                        String value = attr.getNodeValue();
                        if ("ne_type".equals(name)) {
                            neType = SDXMLInterpreterMgr.getInstance().parseInt(value);
                        } else if ("shelf_type".equals(name)) {
                            shelf = SDXMLInterpreterMgr.getInstance().parseInt(value);
                        }
                    }
                    //get circuitpack_tp_desc
                    handleCPPathValue(neType, shelf, pNETag);
                }
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("SDPortPathInterpreter.interpretXMLTag() fail!", e);
            }
        }

        return 0;
    }

    /**
     * @param neType 网元类型
     * @param shelf  子架类型
     * @param node   ne_description标签node
     */
    private void handleCPPathValue(int neType, int shelf, Node node) {

        //ne_description not has child tag
        if (!node.hasChildNodes()) {
            return;
        }

        //get child node of ne_description
        NodeList pNETagLst = node.getChildNodes();
        int iNETagCount = pNETagLst.getLength();

        //get circuitpack_tp_desc attribute
        for (int iCPIndex = 0; iCPIndex < iNETagCount; iCPIndex++) {
            // cpType stays 0 when cp_type is absent. It is resolved by macro name, not parsed as a
            // number.
            int cpType = 0;
            node = pNETagLst.item(iCPIndex);
            final String pTagName = node.getNodeName();
            if ("circuitpack_tp_desc".equals(pTagName)) {
                //circuitpack_tp_desc tag has attribute
                if (!node.hasAttributes()) {
                    //circuitpack_tp_desc tag hasn't attribute,need not to handle this data
                    continue;
                }

                //get cp_type value
                NamedNodeMap pCPTagAttrLst = node.getAttributes();
                int iCPTagAttrCount = pCPTagAttrLst.getLength();
                for (int iCPTagAttrIndex = 0; iCPTagAttrIndex < iCPTagAttrCount; iCPTagAttrIndex++) {
                    Node attr = pCPTagAttrLst.item(iCPTagAttrIndex);
                    String name = attr.getNodeName();
                    String value = attr.getNodeValue();
                    if ("cp_type".equals(name)) {
                        cpType = SDXMLInterpreterMgr.getInstance().getMacroValueByName(value);
                    }
                }

                //get port_item attribute
                handlePortItem(neType, shelf, node, cpType);
            }
        }
    }

    /**
     * @param neType 网元类型
     * @param shelf  子架类型
     * @param node   circuitpack_tp_desc标签node
     * @param cpType 单盘类型
     */
    private void handlePortItem(int neType, int shelf, Node node, int cpType) {

        //circuitpack_tp_desc has child tag
        if (!node.hasChildNodes()) {
            return;
        }

        //handle port_item tag
        NodeList pCPTagLst = node.getChildNodes();
        int iCPTagCount = pCPTagLst.getLength();

        for (int iPorIndex = 0; iPorIndex < iCPTagCount; iPorIndex++) {
            // Level stays an empty string when port_item has no interface_level; it is stored as
            // text.
            String level = "";
            node = pCPTagLst.item(iPorIndex);
            final String pTagName = node.getNodeName();
            if ("port_item".equals(pTagName)) {
                //port_item tag has attribute
                if (!node.hasAttributes()) {
                    //port_item tag hasn't attribute,need not to handle this data
                    continue;
                }

                //get value from port_item attribute
                NamedNodeMap pPortItemAttrLst = node.getAttributes();
                int iPortItemAttrCount = pPortItemAttrLst.getLength();
                for (int iPortItemAttrIndex = 0; iPortItemAttrIndex < iPortItemAttrCount; iPortItemAttrIndex++) {
                    Node attr = pPortItemAttrLst.item(iPortItemAttrIndex);
                    String name = attr.getNodeName();
                    String value = attr.getNodeValue();
                    // port_type and port_no_list are only logged; they do not affect the record.
                    if ("port_type".equals(name)) {
                        //no need data to be handled
                        TELogFactory.getNormalLogger().info("name is port_type");
                    } else if ("interface_level".equals(name)) {
                        level = value;
                    } else if ("port_no_list".equals(name)) {
                        //no need data to be handled
                        TELogFactory.getNormalLogger().info("name is port_no_list");
                    }
                }
                handletp1_item(neType, shelf, node, cpType, level);
            }
        }

    }

    /**
     * @param neType 网元类型
     * @param shelf  子架类型
     * @param node   port_item标签node
     * @param cpType 单盘类型
     * @param level  面板层次
     */
    private void handletp1_item(int neType, int shelf, Node node, int cpType, String level) {

        //port_item has child tag
        if (!node.hasChildNodes()) {
            return;
        }

        //handle child tag tp1_item of port_item
        SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
        NodeList pPortItemTagLst = node.getChildNodes();
        int iPortItemTagCount = pPortItemTagLst.getLength();

        //get profile path of circuitpack
        for (int iTp1ItemIndex = 0; iTp1ItemIndex < iPortItemTagCount; iTp1ItemIndex++) {
            // A fresh record per tp1_item; tp2_item children fill its lower-path fields before it
            // is stored.
            TECPPortPathRecord record = new TECPPortPathRecord();
            node = pPortItemTagLst.item(iTp1ItemIndex);
            final String pTagName = node.getNodeName();
            TIntArrayList iList = new TIntArrayList();

            if ("tp1_item".equals(pTagName)) {
                //tp1_item tag has attribute
                if (!node.hasAttributes()) {
                    //tp1_item tag hasn't attribute,need not to handle this data
                    continue;
                }

                //get tp_type, tp_list value
                NamedNodeMap pTp1ItemTagLst = node.getAttributes();
                int iTp1ItemTagCount = pTp1ItemTagLst.getLength();
                for (int iTp1ItemAttrIndex = 0; iTp1ItemAttrIndex < iTp1ItemTagCount; iTp1ItemAttrIndex++) {
                    Node attr = pTp1ItemTagLst.item(iTp1ItemAttrIndex);
                    String name = attr.getNodeName();
                    String value = attr.getNodeValue();
                    if ("tp_type".equals(name)) {
                        //add object value
                        record.hpathType = value;
                    } else if ("tp_list".equals(name)) {
                        //add object value
                        mgr.parseIntList(value, iList);
                        TECollectionOperations.copyFromTIntArrayList(iList, record.hpathList);
                    }
                }
                // Must run before storing: lpath fields come only from tp2_item children. If
                // several tp2_items exist, each overwrites lpathType, and how lpathList
                // accumulates depends on copyFromTIntArrayList.
                handletp2_item(node, record);

                //put value into profile
                record.cpType = cpType;
                record.level = level;

                // A clone is stored, so the map entry keeps its own copy of the record.
                TECPPortPath.getInstance().addSDHCPPortPathPara(neType, shelf,
                        record.cpType, (TECPPortPathRecord) record.clone());

            }
        }

    }

    /**
     * @param node   tp1_item标签node
     * @param record 端口路径记录
     */
    private void handletp2_item(Node node, TECPPortPathRecord record) {

        //tp1_item has child tag
        if (!node.hasChildNodes()) {
            return;
        }

        //handle child tag tp2_item of tp1_item
        SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
        NodeList pTp1ItemTagLst = node.getChildNodes();
        int iTp1ItemTagCount = pTp1ItemTagLst.getLength();
        for (int iTp2ItemIndex = 0; iTp2ItemIndex < iTp1ItemTagCount; iTp2ItemIndex++) {

            node = pTp1ItemTagLst.item(iTp2ItemIndex);
            final String pTagName = node.getNodeName();
            TIntArrayList iList = new TIntArrayList();

            if ("tp2_item".equals(pTagName)) {
                //tp2_item tag has attribute
                if (!node.hasAttributes()) {
                    //tp2_item tag hasn't attribute,need not to handle this data
                    continue;
                }

                //get tp_type, tp_list value
                NamedNodeMap pTp2ItemTagLst = node.getAttributes();
                int iTp2ItemTagCount = pTp2ItemTagLst.getLength();
                for (int iTp2ItemAttrIndex = 0; iTp2ItemAttrIndex < iTp2ItemTagCount; iTp2ItemAttrIndex++) {
                    Node attr = pTp2ItemTagLst.item(iTp2ItemAttrIndex);
                    String name = attr.getNodeName();
                    String value = attr.getNodeValue();
                    if ("tp_type".equals(name)) {
                        record.lpathType = value;
                    } else if ("tp_list".equals(name)) {
                        mgr.parseIntList(value, iList);
                        TECollectionOperations.copyFromTIntArrayList(iList, record.lpathList);
                    }
                }
            }
        }
    }

}
