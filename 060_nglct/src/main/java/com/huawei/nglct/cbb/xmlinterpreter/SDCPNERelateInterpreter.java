package com.huawei.nglct.cbb.xmlinterpreter;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 网元设置cp行 的interpreter，继承自SDEquipmentInterpreter 以复用解析方法
 */
public class SDCPNERelateInterpreter extends SDEquipmentInterpreter {
    /**
     * Handles only direct ne_description children; shelf and cp-type parsing is delegated to the
     * methods inherited from SDEquipmentInterpreter.
     */
    @Override
    public int interpretXMLTag(Node builder) {
        if (!builder.hasChildNodes()) {
            return 0;
        }
        Node nodeElem = null;
        NodeList list = builder.getChildNodes();
        int m = list.getLength();
        for (int i = 0; i < m; ++i) {
            nodeElem = list.item(i);
            if ("ne_description".equals(nodeElem.getNodeName())) {
                interpretNeTag(nodeElem);
            }
        }

        return 0;
    }

    /********************************************************************************
    函 数 名:interpretNeTag
    输入参数:Builder->Node must be <ne_description>
    输出参数:
    内容摘要:parse
    * <ne_description ne_type="23">
    * <shelf count="11">
    * <item shelf_type="1" service_level="2" slot_count="6"/>
    * <item shelf_type="2" service_level="3" slot_count="6"/>
    * <item shelf_type="3" service_level="4" slot_count="6"/>
    * <item shelf_type="4" service_level="2" slot_count="8"/>
    * <item shelf_type="5" service_level="3" slot_count="8"/>
    * ...
    * <item shelf_type="11" service_level="4" slot_count="3"/>
    * </shelf>
    * <ne_nm_cp_type_map count="459">
    * <ne_nm_cp_type ne_nm_type="128" cp_type="72"/>
    * <ne_nm_cp_type ne_nm_type="129" cp_type="72"/>
    * ...
    * </ne_nm_cp_type_map>
    * </ne_description>
    *******************************************************************************/
    void interpretNeTag(Node builder) {
        // An ne_description without children or without attributes is ignored.
        if (!builder.hasChildNodes()) {
            return;
        }
        NamedNodeMap attrMap = builder.getAttributes();

        if (0 == attrMap.getLength()) {
            return;
        }
        SDXMLInterpreterMgr xmlmgr = SDXMLInterpreterMgr.getInstance();

        // ne_type
        Node attrType = attrMap.item(0);
        // ne_type is taken from the first attribute by position, not by name, so it must be the
        // only attribute or the first one in the map; NamedNodeMap order is not guaranteed to
        // follow document order.
        int neType = xmlmgr.parseInt(attrType.getNodeValue());

        // 1. interpret shelf
        // 2.interpret ne->cp map
        String name = "";
        NodeList list = builder.getChildNodes();
        int m = list.getLength();
        for (int i = 0; i < m; ++i) {
            // The builder parameter is reused as the loop cursor from here on.
            builder = list.item(i);
            name = builder.getNodeName();
            if ("shelf".equals(name)) {
                // Each shelf or ne_nm_cp_type_map child is interpreted with the neType read above,
                // so both must appear under the same ne_description.
                interpretShelf(neType, builder);
            } else if ("ne_nm_cp_type_map".equals(name)) {
                interpretCPTypeMap(neType, builder);
            }
        }
    }

}
