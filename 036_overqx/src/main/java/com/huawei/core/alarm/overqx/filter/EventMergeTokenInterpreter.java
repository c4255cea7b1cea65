/*
 * Reads event merge settings from XML: interpretXMLTag selects every event_merge_token/item
 * element under the given node, builds a MergeToken from each item's attributes and registers it
 * with EventMergeTokenMgr. Items are handled in document order, so a later item for the same event
 * ID replaces an earlier one.
 */
package com.huawei.core.alarm.overqx.filter;

import com.huawei.nglct.cbb.xmlinterpreter.XMLInterpreterImpl;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EventMergeTokenInterpreter extends XMLInterpreterImpl {
    private static final Logger logger = LoggerFactory.getLogger(EventMergeTokenInterpreter.class);
    /**
     * 读取事件合并配置
     * @param node
     * @return
     */
    @Override
    public int interpretXMLTag(Node node){
        final XPathFactory xpathFactory = XPathFactory
                .newInstance();
        final XPath xpath = xpathFactory.newXPath();
        NodeList nodelList;
        try{
            // XPath errors are only logged; the method returns 0 either way.
            nodelList = (NodeList) xpath.evaluate("event_merge_token/item",
                    node, XPathConstants.NODESET);
            loadEventMergeToken(nodelList);
        }catch(XPathExpressionException e ) {
            logger.error("Parse xml file fail.",e);
        }
        return 0;
    }

    private void loadEventMergeToken(MergeToken mo ,Element elem){
        // Attributes must be numeric; parseInt throws NumberFormatException otherwise, and that
        // exception leaves interpretXMLTag uncaught.
        mo.eventID = Integer.parseInt(elem.getAttribute("event_id"));
        mo.mergeLevel = Integer.parseInt(elem.getAttribute("merge_level"));
        String token = elem.getAttribute("merge_token");
        // Strips the brackets and splits on the dash: "[1-2]" becomes "1-2", then min 1 and max 2;
        // "[3]" gives one part, so min and max stay 0.
        token = token.replace("[", "").replace("]","");
        String[] tokens = token.split("-");
        if(tokens.length ==2) {
        mo.mergeTokenMin = Short.valueOf(tokens[0]);
        mo.mergeTokenMax = Short.valueOf(tokens[1]);
        }

    }

    /** 读取配置文件到mo
     * <item event_id="1" merge_level="2" merge_token="[1-2]"/>
     * @param nodeList
     *
     */
    private void loadEventMergeToken(NodeList nodeList) {
        int size = nodeList.getLength();
        for (int i = 0; i < size; i++) {
            Node aNode = nodeList.item(i);
            // Non-element nodes and elements not named item, ignoring case, are skipped.
            if (!(aNode instanceof Element)) {
                continue;
            }
            Element elem = (Element) aNode;
            if (!elem.getNodeName().equalsIgnoreCase("item")) {
                continue;
            }
            MergeToken mergetoken = new MergeToken();
            loadEventMergeToken(mergetoken, elem);
            EventMergeTokenMgr.getInstance().addMergeToken(mergetoken);
        }

    }
    
}
