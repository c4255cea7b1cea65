/*
 * Builds per-board port grade tables from XML, but only when grade display is switched on. Each
 * board child gives a board type from cp_type_id and a map from (port ID, attribute ID) keys to a
 * grade list. That map is filled from the board's item children and then handed to
 * TEWDMInterfaceGradeDataMgr. Port and attribute ID lists may contain dash ranges, which are
 * expanded; grade lists are split on commas only.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.nelist.model.TEPortAttrKey;
import com.huawei.nglct.nelist.model.TEWDMInterfaceGradeDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SDWdmInterfaceGradeInterpreter extends XMLInterpreterImpl {

    @Override
    public int interpretXMLTag(Node root) {
        // When the show-grade setting is 0, the whole tree is ignored and nothing is registered.
        if (TESysManagerBean.getInstance().getShowGrade() == 0) {
            return 0;
        }

        if (root.hasChildNodes())
        {
            String name = null;
            NodeList lstNode = root.getChildNodes();
            int m = lstNode.getLength();

            for (int i = 0; i < m; ++i)
            {
                root = lstNode.item(i);
                name = root.getNodeName();

                if ("board".equals(name))
                {
                    interpretBoard(root);
                }
            }
        }
        return 0;
    }

    private void interpretBoard(Node root) {
        String name = null;
        String value = null;
        Node attr = null;
        // Without a cp_type_id attribute, the map is registered under board type -1.
        String cpti = "-1";
        NamedNodeMap namedNodeMap = root.getAttributes();
        int m = namedNodeMap.getLength();

        for (int i = 0; i < m; i++) {
            attr = namedNodeMap.item(i);
            name = attr.getNodeName();
            value = attr.getNodeValue();

            if ("cp_type_id".equals(name))
            {
                cpti = value;
            }
        }
        NodeList subNodeList = root.getChildNodes();
        HashMap<TEPortAttrKey, ArrayList<String>> attrGradeMap = new HashMap<TEPortAttrKey, ArrayList<String>>();
        int num = subNodeList.getLength();
        for (int i = 0; i < num; i++) {
            root = subNodeList.item(i);
            name = root.getNodeName();
            if ("item".equals(name))
            {
                interpretItem(root,attrGradeMap);
            }
        }
        // A non-numeric cp_type_id throws NumberFormatException here, after the map has been
        // built.
        TEWDMInterfaceGradeDataMgr.addGradeHashMap(Integer.parseInt(cpti) ,attrGradeMap);
    }

    private void interpretItem(Node root,HashMap<TEPortAttrKey,ArrayList<String>> attrGradeMap){
        String name = null;
        String value = null;
        Node attr = null;
        String portid = "";
        TEPortAttrKey attrKey = null;
        ArrayList<String> port_list = null;
        ArrayList<String> attr_list = null;
        ArrayList<String> grade_list = null;

        NamedNodeMap namedNodeMap = root.getAttributes();
        int m = namedNodeMap.getLength();

        for (int i = 0; i < m; i++) {
            attr = namedNodeMap.item(i);
            name = attr.getNodeName();
            value = attr.getNodeValue();

            if ("portid_list".equals(name)) {
                port_list = getIntArr(value);
            }
            if ("attr_id_list".equals(name)) {
                attr_list = getIntArr(value);
            }
            if ("grade_list".equals(name)) {
                grade_list = getStringArr(value);
            }
        }
        String attrStr = "";
        // Each port is paired with each attribute, and all keys of one item share the same grade
        // list instance, which is null if grade_list is missing. For example, portid_list "1-2"
        // and attr_id_list "5" give keys (2,5) and (1,5). A key repeated in a later item replaces
        // the earlier grade list.
        if (port_list != null && null != attr_list ) {
            int end = port_list.size();
            for (int l = 0; l < end; l++) {
                portid = port_list.get(l);
                int length = attr_list.size();

                for (int j = 0; j < length; j++) {
                    attrStr = attr_list.get(j)+"";
                    attrKey = new TEPortAttrKey(portid,attrStr);
                    attrGradeMap.put(attrKey, grade_list);
                }
            }
        }
    }

    // 把一个数值以逗号","分割、可含"-"范围的字符串展开成字符串列表
    private static ArrayList<String> getIntArr(String attr_value) {
        // Pieces are processed from last to first. For example, "1,3-5" gives 3, 4, 5, 1. A dash
        // at position 0, as in "-2", is not a range, so the piece is kept as text. A range with
        // its minimum above its maximum adds nothing, and a non-numeric bound throws
        // NumberFormatException.
        ArrayList<String> attrList = new ArrayList<String>();
        if (null != attr_value && !"".equals(attr_value.trim())) {
            String[] attrs = attr_value.split(",");
            String attr = null;
            int minV=-1,maxV=-1;
            for (int i=attrs.length-1; i>=0; --i)
            {
                attr = attrs[i];
                if(attr.indexOf("-") > 0)//带"-"
                {
                    minV = Integer.parseInt(attr.split("-")[0]);
                    maxV = Integer.parseInt(attr.split("-")[1]);
                    for(int value = minV ;value<=maxV ; value++)
                    {
                        attrList.add(value+"");
                    }
                }
                else
                {
                    if(!attr.equals("")) {
                        attrList.add(attr+"");
                    }
                }
            }
            return attrList;
        }
        return attrList;
    }
    // 把一个带逗号的字符串转成String型列表
    private static ArrayList<String> getStringArr(String attr_value) {
        // The order is reversed and pieces are not trimmed. For example, "A, B" gives " B" then
        // "A"; empty pieces are skipped.
        ArrayList<String> attrList = new ArrayList<String>();
        if (null != attr_value && !"".equals(attr_value.trim())) {
            String[] attrs = attr_value.split(",");
            String attr = null;
            for (int i=attrs.length-1; i>=0; --i)
            {
                attr = attrs[i];
                if(!attr.equals("")) {
                    attrList.add(attr);
                }
            }
            return attrList;
        }
        return attrList;
    }
}
