/*
 * Reads device elements under the root and stores every version pair they list against their
 * neType and shelf in the TEEquipmentDescription singleton. Defaults apply per device when neType
 * or shelf is absent, and interpretXMLTag returns 0 in every case.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;

import gnu.trove.list.array.TIntArrayList;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <b>网元描述根标签解释类。</b><br> 用于解释网元版本标签,获取子架类型和网元类型值
 * <p>
 */
public class SDNEDescInterpreter extends XMLInterpreterImpl {

    @Override
    public int interpretXMLTag(Node node) {

        if (!node.hasChildNodes()) {
            return 0;
        }

        NodeList neDescTagLst;
        NamedNodeMap neDescTagAttrLst;

        //获取子节点的子对象
        neDescTagLst = node.getChildNodes();

        //列举device标签结点
        int neDescTagCount = neDescTagLst.getLength();
        for (int iNeDescItem = 0; iNeDescItem < neDescTagCount; iNeDescItem++) {
            int iNeType = 2047;
            int iShelfType = 255;
            // A fresh list for each device, so versions from one device never carry into the next.
            TIntArrayList verLst = new TIntArrayList();
            node = neDescTagLst.item(iNeDescItem);
            if (!"device".equals(node.getNodeName())) {
                //非device标签结点，检测下一个子节点
                continue;
            }

            neDescTagAttrLst = node.getAttributes();
            int neDescTagAttrCount = neDescTagAttrLst.getLength();
            for (int iNeDescAttrIndex = 0; iNeDescAttrIndex < neDescTagAttrCount; iNeDescAttrIndex++) {
                //列举device的属性值

                Node attr = neDescTagAttrLst.item(iNeDescAttrIndex);
                //获取属性值
                String attrName = attr.getNodeName();
                String attrVal = attr.getNodeValue();
                if ("neType".equals(attrName)) {
                    //获取neType值
                    iNeType = SDXMLInterpreterMgr.getInstance().parseInt(attrVal);
                } else if ("shelf".equals(attrName)) {
                    iShelfType = SDXMLInterpreterMgr.getInstance().parseInt(attrVal);
                } else if ("neVersion".equals(attrName)) {
                    // The loop below reads this list in consecutive pairs; four values v0..v3 give
                    // two records, (v0, v1) and (v2, v3), each with the same neType and shelf.
                    SDXMLInterpreterMgr.getInstance().parseNEVerList(attrVal, verLst);
                }
            }
            int iNECount = verLst.size();
            for (int i = 0; i < iNECount; i += 2) {
                //版本列表按两个值一组维护
                TEEquipmentDescription.getInstance().
                        addNEVerRecord(iNeType, iShelfType, verLst.get(i), verLst.get(i + 1));
            }
        }
        return 0;
    }

}
