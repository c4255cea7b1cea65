/*
 * Passes each <attr> element found anywhere beneath the given XML node to the TEGnlAttrMgr
 * singleton, one at a time in document order; interpretXMLTag just runs parseXML and always
 * returns 0.
 */
package com.huawei.trans.gnlcfg.frame.attrdes.interpreter;

import com.huawei.nglct.cbb.xmlinterpreter.XMLInterpreterImpl;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEGenCfgAdaptInterpreter extends XMLInterpreterImpl {

    /**
     * @param node XML节点
     */
    @Override
    public int interpretXMLTag(Node node) {

        parseXML(node);
        return 0;
    }

    /**
     * @param node XML节点
     */
    public void parseXML(Node node) {

        Element element = (Element)node;
        NodeList attrList = element.getElementsByTagName("attr");
        // getElementsByTagName searches all descendants, not only direct children, so nested
        // <attr> elements are handed over too; an empty list leaves the manager untouched.
        if (null == attrList || 0 == attrList.getLength()) {
            return;
        }

        int len = attrList.getLength();
        for (int i = 0; i < len; i++) {
            TEGnlAttrMgr.getInstance().parseAttrNode(attrList.item(i));
        }

    }
}
