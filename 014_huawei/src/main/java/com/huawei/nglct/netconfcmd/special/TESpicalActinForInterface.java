/*
 * Before a NetConf XML node is sent, removes each direct child named ifAdminStatus (any case)
 * whose text is up or down (any case); received XML is left unchanged.
 */
package com.huawei.nglct.netconfcmd.special;

import com.huawei.nglct.session.TEISpecialActionForNetConfXml;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TESpicalActinForInterface implements TEISpecialActionForNetConfXml
{

    public void actionOnSend(int neID, Node node)
    {
        NodeList childList = node.getChildNodes();
        List<Node> rmNodes = new ArrayList<Node>();
        int len = childList.getLength();
        
        // Matches are collected first and removed afterwards because the child NodeList is live,
        // so removing during the scan would shift later indexes and skip siblings.
        for(int i = 0; i < len; i++)
        {
            Node tempNode = childList.item(i);
            if(tempNode.getNodeName().equalsIgnoreCase("ifAdminStatus") 
                    && (tempNode.getTextContent().equalsIgnoreCase("up") || tempNode.getTextContent().equalsIgnoreCase("down")))
            {
                rmNodes.add(tempNode);
            }
        }
        
        for(Node tempNode : rmNodes)
        {
            node.removeChild(tempNode);
        }
    }

    public void actionOnReceive(int neID, Node node)
    {
    }

}
