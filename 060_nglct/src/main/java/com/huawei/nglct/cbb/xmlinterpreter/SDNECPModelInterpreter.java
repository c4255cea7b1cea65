/*
 * Reads ne_description elements and, under each one, every circuitpack_tp_desc, turning its port
 * items into TEPortTPDataRecord objects registered in the TENEModelDescription singleton.
 * interpretXMLTag collects ne_type, shelf_type and the version bounds, then hands them to
 * interpretCPTag. interpretCPTag reads the cp_type list and builds one record per port item, using
 * interpretTP to fill it. interpretTP walks tp1_item, tp2_item and deeper levels recursively, each
 * level accepting only children named for the next layer. Port IDs come from TEPortUtil and the
 * port domain held by TEPortDescription.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.nelist.model.TENEModelDescription;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.TEPortTPDataRecord;
import com.huawei.nglct.nelist.model.TETPLayerData;
import com.huawei.nglct.util.device.port.TEPortUtil;

import gnu.trove.list.array.TIntArrayList;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 网元单盘模型描述标签解释类。
 */
public class SDNECPModelInterpreter extends XMLInterpreterImpl {

    @Override
    public int interpretXMLTag(Node node) {
        // A node without children holds no ne_description tags, so it returns at once here.
        if (!node.hasChildNodes()) {
            return 0;
        }

        NodeList neTypeTagLst = null;
        NamedNodeMap neTypeTagAttrLst = null;
        Node attr = null;
        String attrName= "";
        String attrVal = "";
        SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
        neTypeTagLst = node.getChildNodes();
        int tagLstCount = neTypeTagLst.getLength();
        for (int iTagIndex = 0; iTagIndex < tagLstCount; iTagIndex++) {
            // Defaults used when ne_description omits the attribute; they are reset for every
            // child so one ne_description's values never carry into the next.
            int neType = 2047;
            int shelf = 255;
            int verMin = 0;
            int verMax = 0;
            // The node parameter is reused as the loop variable; the child list was already taken
            // from it, so the loop bounds are unaffected.
            node = neTypeTagLst.item(iTagIndex);
            if (!"ne_description".equals(node.getNodeName())) {
                continue;
            }

            neTypeTagAttrLst = node.getAttributes();
            int iNeTypeAttrCount = neTypeTagAttrLst.getLength();
            //获取ne_description属性
            for (int iAttrIndex = 0; iAttrIndex < iNeTypeAttrCount; iAttrIndex++) {
                attr = neTypeTagAttrLst.item(iAttrIndex);
                attrName = attr.getNodeName();
                attrVal = attr.getNodeValue();
                if ("ne_type".equals(attrName)) {
                    neType = mgr.parseInt(attrVal);
                } else if ("shelf_type".equals(attrName)) {
                    shelf = mgr.parseInt(attrVal);
                } else if ("ver_min".equals(attrName)) {
                    // Version bounds use Integer.valueOf, so non-numeric text throws
                    // NumberFormatException instead of going through the manager's parser.
                    verMin = Integer.valueOf(attrVal);
                } else if ("ver_max".equals(attrName)) {
                    verMax = Integer.valueOf(attrVal);
                }
            }

            if (node.hasChildNodes()) {
                // This tag's children are held in a separate list, so the outer list is kept.
                NodeList cpTagLst = node.getChildNodes();
                int iCPTypeTagCount = cpTagLst.getLength();
                //解释circuitpack_tp_desc标签
                for (int iCPDescIndex = 0; iCPDescIndex < iCPTypeTagCount; iCPDescIndex++) {
                    attr = cpTagLst.item(iCPDescIndex);
                    if ("circuitpack_tp_desc".equals(attr.getNodeName())) {
                        // Passes the matched circuitpack_tp_desc, so cp_type is read from its
                        // attributes.
                        interpretCPTag(neType, shelf, verMin, verMax, attr);
                    }
                }
            }

        }

        return 0;
    }

    /**
     * 解释单盘的标签，获取单盘类型值。
     *
     * @param neType 网元类型
     * @param shelf  子架类型
     * @param verMin 最小版本
     * @param verMax 最大版本
     * @param node   标签对象指针
     */
    void interpretCPTag(final int neType, final int shelf, final int verMin, final int verMax, Node node) {
        NodeList circuitpack_tp_desc_tag_lst = null;
        NamedNodeMap circuitpack_tp_desc_tag_attr_lst = null;
        Node attr = null;
        String attrName = "";
        String attrVal = "";
        // Holds every cp_type value on this tag; each finished record is registered once per
        // entry.
        TIntArrayList cpTypeLst = new TIntArrayList();
        SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
        circuitpack_tp_desc_tag_attr_lst = node.getAttributes();

        int iCPTypeCount = circuitpack_tp_desc_tag_attr_lst.getLength();
        for (int iTagAttr = 0; iTagAttr < iCPTypeCount; iTagAttr++) {
            attr = circuitpack_tp_desc_tag_attr_lst.item(iTagAttr);
            attrName = attr.getNodeName();
            attrVal = attr.getNodeValue();

            if ("cp_type".equals(attrName)) {
                mgr.parseIntList(attrVal, cpTypeLst);
            }
        }

        //cp_type标签不存在子节点，或者cp_type值列表为空，拒绝导入该数据
        if (!node.hasChildNodes() || (0 == cpTypeLst.size())) {
            return;
        }

        //get <port_item>
        circuitpack_tp_desc_tag_lst = node.getChildNodes();
        int iPortItemCount = circuitpack_tp_desc_tag_lst.getLength();

        //get circuitpack attribute
        for (int iPortItemIndex = 0; iPortItemIndex < iPortItemCount; iPortItemIndex++) {
            // Stays 0 when port_type is absent, and that 0 is then used both in the record and in
            // the port-domain lookup.
            int iPortType = 0;
            TIntArrayList portList = new TIntArrayList();
            //port_item
            node = circuitpack_tp_desc_tag_lst.item(iPortItemIndex);
            circuitpack_tp_desc_tag_attr_lst = node.getAttributes();
            // Only element nodes return an attribute map, so text and comment children are skipped
            // here; any element child, whatever its name, is treated as a port item.
            if (null == circuitpack_tp_desc_tag_attr_lst) {
                continue;
            }
            int portItemAttrCount = circuitpack_tp_desc_tag_attr_lst.getLength();
            for (int iPortItemAttrIndex = 0; iPortItemAttrIndex < portItemAttrCount; iPortItemAttrIndex++) {
                attr = circuitpack_tp_desc_tag_attr_lst.item(iPortItemAttrIndex);
                attrName = attr.getNodeName();
                attrVal = attr.getNodeValue();
                if ("port_type".equals(attrName)) {
                    iPortType = mgr.parseInt(attrVal);
                } else if ("interface_level".equals(attrName)) {
                    mgr.parseInt(attrVal);
                } else if ("port_no_list".equals(attrName)) {
                    mgr.parseIntList(attrVal, portList);
                }
            }

            //Port节点不存在子节点，拒绝导入该数据
            if (!node.hasChildNodes()) {
                continue;
            }

            //创建单盘TP列表信息对象
            Set<TETPLayerData> p_set = new HashSet<TETPLayerData>();

            //创建单板记录指针保存单板信息
            TEPortTPDataRecord pRecord = new TEPortTPDataRecord(shelf, verMin, verMax, iPortType);

            //获取TP1_item标签的值
            NodeList tp1TagLst = node.getChildNodes();
            int iTP1ItemCount = tp1TagLst.getLength();
            for (int iTP1ItemIndex = 0; iTP1ItemIndex < iTP1ItemCount; iTP1ItemIndex++) {
                // A new set is made for each child, so each entry in m_TPList keeps its own contents.
                p_set = new HashSet<TETPLayerData>();
                attr = tp1TagLst.item(iTP1ItemIndex);
                // Only tp1_item children start a TP tree; any other child leaves p_set empty and
                // is dropped by the size check below.
                if (isMatchTPTag(attr, 1)) {
                    interpretTP(p_set, attr, 1);
                }

                // For example, a port item with two tp1_item children, each yielding data, adds
                // two separate sets to m_TPList.
                if (p_set.size() > 0) {
                    pRecord.m_TPList.add(p_set);
                }
            }

            //单板有TP信息，维护进单板
            if (pRecord.m_TPList.size() > 0) {
                // Port items that produced no TP data stop here, so their port numbers are never
                // turned into IDs and nothing is registered.
                TEPortDescription pPortD = TEPortDescription.getInstance();

                //将cp_type与端口ID信息维护面板类型端口信息中
                int iPortCount = portList.size();
                for (int iPortIndex = 0; iPortIndex < iPortCount; iPortIndex++) {
                    // Each port number is combined with the domain of iPortType; with port_no_list
                    // "1,2" this adds two IDs built from the same domain.
                    pRecord.m_PortIDSet.
                            add(TEPortUtil.getPortID(pPortD.getPortDomain(iPortType),
                                    portList.get(iPortIndex)));
                }

                //将record添加到单板模型中
                int iCPCount = cpTypeLst.size();
                for (int iCPIndex = 0; iCPIndex < iCPCount; iCPIndex++) {
                    // The same pRecord instance is passed for every cp type; a cp_type listing
                    // three values gives three calls with one record.
                    TENEModelDescription.getInstance().addTPDataRecord(neType,
                            cpTypeLst.get(iCPIndex), pRecord);
                }
            }
        }
    }

    /**
     * 判断node标签的名字是否为TPn_item。
     *
     * @param node  标签对象指针
     * @param layer 层次值
     * @return true:为TPn_item；false:不是TPn_item
     */
    boolean isMatchTPTag(final Node node, final int layer) {
        // With layer 2 this compares against "tp2_item"; the match is case-sensitive.
        String dstName = "tp" + layer + "_item";
        return dstName.equals(node.getNodeName());
    }

    /**
     * 解释<tpn_item>标签。递归调用自身解释标签
     *
     * @param set   TP层次数据存储
     * @param node  标签对象指针
     * @param layer 当前层次
     */
    void interpretTP(Set<TETPLayerData> set, final Node node, int layer) {

        NodeList tpTagLst = null;
        NamedNodeMap attrLst = null;
        Node attr = null;
        String attrName = "";
        String attrVal = "";
        // Acts as a template: m_FBType is overwritten in the loop below and a clone is taken after
        // each change.
        TETPLayerData tpData = new TETPLayerData();
        TIntArrayList fbTypeList = new TIntArrayList();
        SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();

        //保存属性数据
        attrLst = node.getAttributes();
        int iAttrCount = attrLst.getLength();
        for (int iTPAttrIndex = 0; iTPAttrIndex < iAttrCount; iTPAttrIndex++) {
            attr = attrLst.item(iTPAttrIndex);
            attrName = attr.getNodeName();
            attrVal = attr.getNodeValue();
            if ("tp_type".equals(attrName)) {
                //获取功能块类型列表
                mgr.parseIntList(attrVal, fbTypeList);
            } else if ("tp_list".equals(attrName)) {
                //获取功能块ID列表
                mgr.parseIntList(attrVal, tpData.m_FBIDList);

            } else if ("build_flag".equals(attrName)) {
                // Only a value that parses to exactly 1 marks the layer as built.
                tpData.m_IsBuild = (mgr.parseInt(attrVal) == 1);
            }
        }

        // Set before cloning so every clone carries this node's layer.
        tpData.m_iLayer = layer;
        //每个功能块类型保存一份TP层次数据
        int iCount = fbTypeList.size();
        // With tp_type "3,5", two clones go into the set, one with type 3 and one with type 5;
        // with no tp_type nothing is added, but the children below are still visited.
        for (int i = 0; i < iCount; i++) {
            tpData.m_FBType = fbTypeList.get(i);
            set.add((TETPLayerData) tpData.clone());
        }

        //不存在子节点则返回
        if (!node.hasChildNodes()) {
            return;
        }

        //递归调用
        ++layer;
        tpTagLst = node.getChildNodes();
        int iTPTagCount = tpTagLst.getLength();

        //取父节点下各个标签对象指针
        for (int iTPIndex = 0; iTPIndex < iTPTagCount; iTPIndex++) {
            attr = tpTagLst.item(iTPIndex);
            if (isMatchTPTag(attr, layer)) {
                interpretTP(set, attr, layer);
            }
        }

    }

}
