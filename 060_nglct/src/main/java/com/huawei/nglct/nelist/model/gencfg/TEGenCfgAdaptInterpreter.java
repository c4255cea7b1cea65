/*
 * Interprets an XML element by collecting every descendant element named "attr" and passing each
 * one, in document order, to the shared attribute manager singleton; interpretXMLTag always
 * reports 0 once parsing finishes.
 */
package com.huawei.nglct.nelist.model.gencfg;

import com.huawei.nglct.cbb.xmlinterpreter.XMLInterpreterImpl;
import com.huawei.nglct.gencfg.frame.TEGnlAttrMgr;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
 * 解析输出的XML
 *
 */
public class TEGenCfgAdaptInterpreter extends XMLInterpreterImpl {

    
    @Override
    public int interpretXMLTag(Node node){
        parseXML(node);
        return 0;
    }

    /**
     * 扩展类可重定义此函数来解析属于自己标签域内的xml
     * @param node 该属于自身标签域内的node对象
     */
    public void parseXML(Node node) {
        // The cast requires the node to be an element, so any other node type throws
        // ClassCastException before any lookup happens.
        Element element = (Element)node;
        NodeList attrList = element.getElementsByTagName("attr");
        if(null == attrList || 0 == attrList.getLength()) {
            return;
        }
        int len = attrList.getLength();
        for(int i = 0; i < len; i++) {
            TEGnlAttrMgr.getInstance().parseAttrNode(attrList.item(i));  
        }
    }
}
