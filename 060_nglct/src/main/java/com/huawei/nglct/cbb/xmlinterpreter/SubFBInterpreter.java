/*
 * Reads subfbList elements and, for each fbEnum child that has children, registers its inner and
 * outer function block types in TEFuncBlockDescription together with two sets of TP layer entries.
 * Control runs from interpretXMLTag through interpretsubfblist and interpretfbEnum to
 * interpretsubfbItem, which recurses into nested tp<n>_item elements whose layer number rises by
 * one at each level, starting at tp2_item. Each item contributes one entry per tp_type to a plain
 * set and to a build set; the build set uses build_tp_list, or tp_list when that is empty.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.TETPLayerData;

import gnu.trove.list.array.TIntArrayList;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SubFBInterpreter extends XMLInterpreterImpl {

    /**
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.cbb.xmlinterpreter.XMLInterpreter#interpretXMLTag(org.w3c.dom.Node)
     */
    @Override
    public int interpretXMLTag(Node node) {
        NodeList nodeList = null;

        // An element without children registers nothing; the method returns 0 on every path.
        if (!node.hasChildNodes()) {
            return 0;
        }

        nodeList = node.getChildNodes();
        for (int i = 0, count = nodeList.getLength(); i < count; i++) {
            // The parameter is reused as the loop cursor; only direct children named subfbList are
            // handled.
            node = nodeList.item(i);
            if ("subfbList".equals(node.getNodeName())) {
                interpretsubfblist(node);
            }
        }
        return 0;
    }

    boolean isMatchTPTag(Node node, int layer) {
        // For layer 3 only the tag name "tp3_item" matches.
        String buf = "tp" + layer + "_item";
        return buf.equals(node.getNodeName());
    }

    void interpretsubfbItem(Set<TETPLayerData> tpSet, Set<TETPLayerData> tpBuildSet,
        Node node, int sublayer) {
        // Fresh objects for each item, so values parsed here do not leak into sibling or child
        // items.
        TETPLayerData tpData = new TETPLayerData();
        TETPLayerData tpBuildData = new TETPLayerData();
        TIntArrayList iVec = new TIntArrayList();
        SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
        Node tmpNode = null;
        String name = "";
        String value = "";
        NamedNodeMap namedNodeMap = node.getAttributes();
        NodeList nodeList = null;
        for (int m = 0, attrCount = namedNodeMap.getLength(); m < attrCount; m++) {
            tmpNode = namedNodeMap.item(m);

            name = tmpNode.getNodeName();
            value = tmpNode.getNodeValue();

            if ("tp_type".equals(name)) {
                mgr.parseIntList(value, iVec);
            }
            else if ("tp_list".equals(name)) {
                mgr.parseIntList(value, tpData.m_FBIDList);
            }
            else if ("build_tp_list".equals(name)) {
                mgr.parseIntList(value, tpBuildData.m_FBIDList);
            }
        }

        // When build_tp_list is absent or empty, the build entries take the tp_list ids.
        if (tpBuildData.m_FBIDList.isEmpty()) {
            tpBuildData.m_FBIDList = tpData.m_FBIDList;
        }
        tpData.m_iLayer = sublayer;
        tpBuildData.m_iLayer = sublayer;

        // The two objects are set for each type and a clone of each is added, so every set entry
        // keeps its own tp_type.
        for (int j = 0, typeCount = iVec.size(); j < typeCount; j++) {

            // inner fb
            int fbType = iVec.get(j);
            // Example: tp_type="[1-2]" adds two entries to each set, with types 1 and 2 and the
            // same layer and id list.
            tpData.m_FBType = fbType;
            tpData.m_SubInnerFBType = tpData.m_FBType;
            tpSet.add((TETPLayerData) tpData.clone());

            // Build fb
            tpBuildData.m_FBType = fbType;
            tpBuildData.m_SubInnerFBType = tpBuildData.m_FBType;
            tpBuildSet.add((TETPLayerData) tpBuildData.clone());
        }

        nodeList = node.getChildNodes();
        // A leaf item ends the recursion.
        if (0 == nodeList.getLength()) {
            return;
        }

        // re anaylsis node
        sublayer++;

        // Only children named for the next layer are followed, for example tp3_item under
        // tp2_item; other tags are skipped.
        for (int k = 0, childCount = nodeList.getLength(); k < childCount; k++) {

            tmpNode = nodeList.item(k);
            // try get tp<layer>_item tag
            if (isMatchTPTag(tmpNode, sublayer)) {
                interpretsubfbItem(tpSet, tpBuildSet, tmpNode, sublayer);
            }
        }
    }

    void interpretfbEnum(Node node) {
        // 0xff remains when the attribute is absent; a value that parseInt cannot read becomes 0.
        int innerFBType = 0xff;
        int outerFBType = 0xff;
        SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
        Node tmpNode = null;
        String name = "";
        String value = "";
        NodeList nodeList = null;

        NamedNodeMap namedNodeMap = node.getAttributes();
        for (int j = 0, attrCount = namedNodeMap.getLength(); j < attrCount; j++) {
            tmpNode = namedNodeMap.item(j);

            name = tmpNode.getNodeName();
            value = tmpNode.getNodeValue();
            if ("innertype".equals(name)) {
                innerFBType = mgr.parseInt(value);
            }
            else if ("outerfbtype".equals(name)) {
                outerFBType = mgr.parseInt(value);
            }
        }

        nodeList = node.getChildNodes();
        // An fbEnum without children returns before addInnerFBType, so its types are not
        // registered.
        if (0 == nodeList.getLength()) {
            return;
        }

        // One pair of sets per fbEnum, shared by its whole tp item subtree; equal entries collapse
        // in the set.
        Set<TETPLayerData> tpSet = new HashSet<TETPLayerData>();
        Set<TETPLayerData> tpBuildSet = new HashSet<TETPLayerData>();

        for (int k = 0, childCount = nodeList.getLength(); k < childCount; k++) {

            tmpNode = nodeList.item(k);
            // try get tp2_item tag
            if (isMatchTPTag(tmpNode, 2)) {
                // The walk starts at layer 2, so tp1_item or tp3_item placed directly under fbEnum
                // is ignored.
                interpretsubfbItem(tpSet, tpBuildSet, tmpNode, 2);
            }
        }

        // inner fb
        TEFuncBlockDescription.getInstance().addInnerFBType(innerFBType, outerFBType, tpSet,
            tpBuildSet);

    }

    // subfblist
    void interpretsubfblist(Node node) {

        NodeList nodeList = node.getChildNodes();
        int count = 0;
        if (0 == nodeList.getLength()) {
            return;
        }
        count = nodeList.getLength();
        for (int i = 0; i < count; i++) {
            node = nodeList.item(i);
            // Each fbEnum child is registered on its own; other tags are skipped.
            if ("fbEnum".equals(node.getNodeName())) {
                interpretfbEnum(node);
            }
        }
    }

}
