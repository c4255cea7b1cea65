/*
 * Turns port_description and inner_port_description elements into TESDPortRecord objects
 * registered with the TEPortDescription singleton, then records which function blocks each port
 * type contains. interpretXMLTag routes each child by name. interpretPort and interpretInnerPort
 * fill a record from attributes, register it, and pass its port type to interpretContainMO for
 * each port_contain_mo child. interpretContainMO registers, for each item, either a count or an ID
 * list against that port type and an interface level.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.circuitpack.TESDPortRecord;
import com.huawei.nglct.util.batch.TECollectionOperations;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SDPortInterpreter extends XMLInterpreterImpl {
    @Override
    public int interpretXMLTag(final Node node) {
        if (!node.hasChildNodes()) {
            //不存在子节点，直接返回
            return 0;
        }

        //获取端口描述标签列表
        NodeList portInfoTagLst = node.getChildNodes();
        int iPortTagCount = portInfoTagLst.getLength();
        for (int iPortTagIndex = 0; iPortTagIndex < iPortTagCount; iPortTagIndex++) {
            //获取<port_description>标签解释
            Node pPortTag = portInfoTagLst.item(iPortTagIndex);
            String pTagName = pPortTag.getNodeName();
            // Children with any other name, including text nodes, are passed over.
            if ("port_description".equals(pTagName)) {
                interpretPort(pPortTag);
            } else if ("inner_port_description".equals(pTagName)) {
                interpretInnerPort(pPortTag);
            }

        }

        return 0;
    }

    /**
     * 解释<port_description>标签
     *
     * @param pTag 为<port_description>标签
     */
    void interpretPort(Node pTag) {
        NamedNodeMap portAttrLst;
        Node portAttr = null;
        String portAttrName = "";
        String portAttrNVal = "";
        TIntArrayList tmpLst = new TIntArrayList();
        //端口记录
        TESDPortRecord pRecord = new TESDPortRecord();
        SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
        //获取<port_description>下属性值
        portAttrLst = pTag.getAttributes();
        int iPortAttrCount = portAttrLst.getLength();
        for (int i = 0; i < iPortAttrCount; i++) {
            portAttr = portAttrLst.item(i);
            portAttrName = portAttr.getNodeName();
            portAttrNVal = portAttr.getNodeValue();
            if ("port_type".equals(portAttrName)) {
                pRecord.portType = mgr.parseInt(portAttrNVal);
                // For ordinary ports the outer type mirrors the port type; inner ports take the
                // two from separate attributes.
                pRecord.outPortType = pRecord.portType;
            } else if ("port_type_name".equals(portAttrName)) {
                pRecord.portTypeName = portAttrNVal;
            } else if ("mo_class_name".equals(portAttrName)) {
                pRecord.moClassName = portAttrNVal;
            } else if ("support_interface_level".equals(portAttrName)) {
                mgr.parseIntList(portAttrNVal, tmpLst);
                TECollectionOperations.copyFromTIntArrayList(tmpLst, pRecord.levelList);
            } else if ("is_visible".equals(portAttrName)) {
                // Integer.valueOf throws NumberFormatException on non-numeric text; only exactly 1
                // means true, so "2" gives false.
                pRecord.bVisible = (Integer.valueOf(portAttrNVal) == 1);
            } else if ("name_updatable".equals(portAttrName)) {
                pRecord.bNameUpdable = (Integer.valueOf(portAttrNVal) == 1);
            } else if ("port_domain".equals(portAttrName)) {
                pRecord.domainType = mgr.parseInt(portAttrNVal);
            } else if ("static_contain_fblist".equals(portAttrName)) {
                mgr.parseIntList(portAttrNVal, tmpLst);
                TECollectionOperations.copyFromTIntArrayList(tmpLst, pRecord.containFBList);
            }
        }//end for(i <port_description>len)

        //维护端口记录进解释类
        TEPortDescription.getInstance().addPortRecord(pRecord);

        //获取<port_description>下子标签<port_contain_mo>
        if (!pTag.hasChildNodes()) {
            // The record is registered before this check, so a port with no children is still
            // added.
            return;
        }
        NodeList portDescLst = pTag.getChildNodes();
        int iPortInfoCount = portDescLst.getLength();
        for (int i = 0; i < iPortInfoCount; i++) {
            //获取<port_contain_mo>值
            pTag = portDescLst.item(i);
            if ("port_contain_mo".equals(pTag.getNodeName())) {
                // Passes the port type read from the attributes, which is 0 if port_type was
                // absent.
                interpretContainMO(pRecord.portType, pTag);
            }
        }
    }

    /**
     * 解释<inner_port_description>标签
     *
     * @param pTag 为<inner_port_description>标签
     */
    void interpretInnerPort(Node pTag) {
        NamedNodeMap portAttrLst;
        Node attr = null;
        String attrName = "";
        String attrVal = "";
        TIntArrayList tmpLst = new TIntArrayList();
        TESDPortRecord pRecord = new TESDPortRecord();
        SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
        //获取<inner_port_description>下属性值
        portAttrLst = pTag.getAttributes();
        int iPortAttrCount = portAttrLst.getLength();
        for (int i = 0; i < iPortAttrCount; i++) {
            attr = portAttrLst.item(i);
            attrName = attr.getNodeName();
            attrVal = attr.getNodeValue();
            // port_type_name and name_updatable are not read for inner ports, so those fields keep
            // their defaults.
            if ("inner_port_type".equals(attrName)) {
                pRecord.portType = mgr.parseInt(attrVal);
            } else if ("outer_port_type".equals(attrName)) {
                pRecord.outPortType = mgr.parseInt(attrVal);
            } else if ("mo_class_name".equals(attrName)) {
                pRecord.moClassName = attrVal;
            } else if ("support_interface_level".equals(attrName)) {
                mgr.parseIntList(attrVal, tmpLst);
                TECollectionOperations.copyFromTIntArrayList(tmpLst, pRecord.levelList);
            } else if ("is_visible".equals(attrName)) {
                pRecord.bVisible = (Integer.valueOf(attrVal) == 1);
            } else if ("port_domain".equals(attrName)) {
                pRecord.domainType = mgr.parseInt(attrVal);
            } else if ("static_contain_fblist".equals(attrName)) {
                mgr.parseIntList(attrVal, tmpLst);
                TECollectionOperations.copyFromTIntArrayList(tmpLst, pRecord.containFBList);
            }
        }//end for(i <inner_port_description>len)

        //维护端口记录进解释类
        TEPortDescription.getInstance().addPortRecord(pRecord);

        //获取<inner_port_description>下子标签<port_contain_mo>
        if (!pTag.hasChildNodes()) {
            return;
        }
        NodeList portDescLst = pTag.getChildNodes();
        int iPortInfoCount = portDescLst.getLength();
        for (int i = 0; i < iPortInfoCount; i++) {
            //获取<port_contain_mo>值
            pTag = portDescLst.item(i);
            if ("port_contain_mo".equals(pTag.getNodeName())) {
                // Contained MOs are keyed by the inner port type, not by outPortType.
                interpretContainMO(pRecord.portType, pTag);
            }
        }

    }

    /**
     * 解释<port_contain_mo>标签
     *
     * @param iPortType 要处理的端口类型
     * @param pTag      其子标签为<item>
     */
    void interpretContainMO(final int iPortType, Node pTag) {
        NodeList containMOLst = null;
        NamedNodeMap containMoAttrLst;
        Node attr = null;
        int iFBType;
        // Stays 0 when interface_level is absent and applies to every item under this tag.
        int iLevel = 0;
        SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
        //功能块解释类
        TEFuncBlockDescription fbDesc = TEFuncBlockDescription.getInstance();
        //端口解释类
        TEPortDescription pDesc = TEPortDescription.getInstance();
        //获取<port_contain_mo>下属性值
        containMoAttrLst = pTag.getAttributes();
        int pPortContainMOCount = containMoAttrLst.getLength();
        for (int i = 0; i < pPortContainMOCount; i++) {
            attr = containMoAttrLst.item(i);
            String attrName = attr.getNodeName();
            String attrVal = attr.getNodeValue();
            if ("interface_level".equals(attrName)) {
                iLevel = mgr.parseInt(attrVal);
            }
        }//end for <port_contain_mo>len


        //获取<port_contain_mo>的子标签
        if (!pTag.hasChildNodes()) {
            return;
        }
        containMOLst = pTag.getChildNodes();
        int iContainMOCount = containMOLst.getLength();

        for (int i = 0; i < iContainMOCount; i++) {
            TIntArrayList tmpLst = new TIntArrayList();
            // Per-item defaults: fbtype 255, count 0, enabled.
            iFBType = 255;
            int iCount = 0;
            boolean bEnable = true;
            pTag = containMOLst.item(i);
            //只处理item标签
            if (!"item".equals(pTag.getNodeName())) {
                continue;
            }

            //获取<item>下属性值
            containMoAttrLst = pTag.getAttributes();

            int attrLstCount = containMoAttrLst.getLength();
            for (int j = 0; j < attrLstCount; j++) {
                attr = containMoAttrLst.item(j);
                String attrName = attr.getNodeName();
                String attrVal = attr.getNodeValue();
                if ("fbtype".equals(attrName)) {
                    // If both fbtype and mo_name are present, whichever comes later in the
                    // attribute map decides iFBType.
                    iFBType = mgr.parseInt(attrVal);
                } else if ("count".equals(attrName)) {
                    iCount = Integer.valueOf(attrVal);
                } else if ("idlist".equals(attrName)) {
                    mgr.parseIntList(attrVal, tmpLst);
                } else if ("mo_name".equals(attrName)) {
                    iFBType = fbDesc.getFBTypeClassName(attrVal);
                } else if ("is_enable".equals(attrName)) {
                    // Only the exact text "0" disables the item; any other value, including
                    // "false", leaves it enabled.
                    bEnable = attrVal.equals("0") ? false : true;
                }
            }

            //有数目且可用时按数目维护，否则按ID列表维护
            if ((iCount != 0) && (bEnable)) {
                // With count 4 and the item enabled, the count is stored and any idlist is
                // ignored; with count 4 and is_enable "0", an idlist "1,2" is stored instead; with
                // neither, nothing is registered.
                pDesc.addPortMOCount(iPortType, iLevel, iFBType, iCount);
            } else if (tmpLst.size() > 0) {
                //维护单板类型端口下单盘类型的ID信息
                ArrayList<Integer> usVec = new ArrayList<Integer>();
                // The IDs are copied into an ArrayList of Integer, the type addPortMOIDs takes.
                TECollectionOperations.copyFromTIntArrayList(tmpLst, usVec);
                pDesc.addPortMOIDs(iPortType, iLevel, iFBType, usVec);
            }


        }//end for(i <port_contain_mo> sub len)

    }


}
