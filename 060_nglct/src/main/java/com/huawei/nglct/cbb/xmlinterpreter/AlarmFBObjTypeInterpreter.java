/*
 * Reads an alarm mapping XML section and registers, for each function block type, its object type
 * and an optional other object type in AlarmFBObjTypeMgr. interpretXMLTag walks the root's
 * children, parseXMLNode accepts FBAlarmObj elements, parseXMLChildNode accepts their fbobjtypemap
 * children, and parseFbObjTypeItem reads the attributes. Text and other non-element nodes are
 * skipped quietly, while elements with any other name are logged as errors and skipped.
 * interpretXMLTag returns 0 in every case.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.nelist.model.alarm.AlarmFBObjTypeMgr;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 解析告警功能块与对象类型映射
 */
public class AlarmFBObjTypeInterpreter extends XMLInterpreterImpl {
    private static final Logger logger = LoggerFactory
            .getLogger(AlarmFBObjTypeInterpreter.class);

    @Override
    public int interpretXMLTag(org.w3c.dom.Node root) {

        // An empty section returns 0 without touching AlarmFBObjTypeMgr.
        if (!root.hasChildNodes()) {
            return 0;
        }

        NodeList nodeList = root.getChildNodes();

        for (int i = 0, m = nodeList.getLength(); i < m; i++) {
            org.w3c.dom.Node itemNode = nodeList.item(i);
            parseXMLNode(itemNode);
        }

        return 0;
    }

    private void parseXMLNode(org.w3c.dom.Node node) {
        if (!(node instanceof Element)) {
            return;
        }
        String nodename = node.getNodeName();
        if (!"FBAlarmObj".equals(nodename)) {
            logger.error(String.format("This tag is not support. %s",
                    node.getNodeName()));
            return;
        }

        NodeList nodeList = node.getChildNodes();
        for (int i = 0, m = nodeList.getLength(); i < m; i++) {

            parseXMLChildNode(nodeList.item(i));
        }
    }

    private void parseXMLChildNode(org.w3c.dom.Node node) {

        if (!(node instanceof Element)) {
            return;
        }

        String nodename = node.getNodeName();
        if (!"fbobjtypemap".equals(nodename)) {
            logger.error(String.format("This tag is not support. %s",
                    node.getNodeName()));
            return;
        }

        parseFbObjTypeItem(node);
    }

    private void parseFbObjTypeItem(org.w3c.dom.Node node) {
        Integer fbType = 0;
        String objType = "";
        // We get also all the attributes, using the defined name
        NamedNodeMap nodeAttrs = node.getAttributes();

        // fbtype and objType are read without a null check, so every fbobjtypemap element is
        // expected to carry both.
        Node attrnode = nodeAttrs.getNamedItem("fbtype");
        // Whitespace around the value is trimmed before SDXMLInterpreterMgr parses it.
        fbType = SDXMLInterpreterMgr.getInstance().parseInt(
                attrnode.getTextContent().trim());

        attrnode = nodeAttrs.getNamedItem("objType");
        objType = attrnode.getTextContent().trim();
        AlarmFBObjTypeMgr.add(fbType, objType);

        attrnode = nodeAttrs.getNamedItem("otherobjType");
        // otherobjType is optional and is stored with addOther under the same fbType; example:
        // fbtype="5" objType="A" otherobjType="B" gives add(5, "A") then addOther(5, "B").
        if (attrnode != null) {
            objType = attrnode.getTextContent().trim();
            AlarmFBObjTypeMgr.addOther(fbType, objType);
        }
    }
}
