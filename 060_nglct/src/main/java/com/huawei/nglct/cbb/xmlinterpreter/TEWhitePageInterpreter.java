/*
 * Collects white-page URL entries from an XML subtree and registers each one in
 * TEWhitePagesDataMgr, keyed by its page URL.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.nelist.model.configmodel.WhitePage;
import com.huawei.nglct.nelist.model.datamgr.TEWhitePagesDataMgr;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEWhitePageInterpreter extends XMLInterpreterImpl {
    private static final String WHITEPAGES = "whitepages";
    private static final String PAGE = "page";
    private static final String ISENDWITH = "isEndWith";
    private static final String WHITEPAGE = "whitepage";
    @Override
    public int interpretXMLTag(Node pRoot)
    {
        if(!pRoot.hasChildNodes())
        {
            return 0;
        }
        // getElementsByTagName searches all descendants, not only direct children, and the cast
        // requires the node to be an Element.
        NodeList whitePatesNodes = ((Element)pRoot).getElementsByTagName(WHITEPAGES);
        Element elm = null;
        for(int i=0;i<whitePatesNodes.getLength();i++){
            elm = (Element) whitePatesNodes.item(i);
            NodeList wps = elm.getElementsByTagName(WHITEPAGE);
            for(int j=0;j<wps.getLength();j++){
                WhitePage whitepage = new WhitePage();
                Element wp = (Element) wps.item(j);
                String pageurl = wp.getAttribute(PAGE);
                whitepage.setPageurl(pageurl);
                // parseBoolean yields true only for "true" in any letter case, so a missing or
                // different isEndWith value becomes false.
                boolean isEndWith = Boolean.parseBoolean(wp.getAttribute(ISENDWITH));
                whitepage.setEndWith(isEndWith);
                TEWhitePagesDataMgr.addWhitePage(pageurl, whitepage);
            }
        }
        
        return 0;
    }

}
