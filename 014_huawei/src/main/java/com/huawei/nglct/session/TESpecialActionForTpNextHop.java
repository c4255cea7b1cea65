/*
 * Before sending, removes the direct tpTunnels children (name matched in any case) of a node whose
 * operation attribute is delete, in any case. Other nodes and received XML are left unchanged.
 */
package com.huawei.nglct.session;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TESpecialActionForTpNextHop implements TEISpecialActionForNetConfXml
{

    @Override
    public void actionOnSend(int neID, Node node)
    {
        Node operNode = node.getAttributes().getNamedItem("operation");
        if(operNode == null)
        {
            return;
        }
        if(!operNode.getNodeValue().equalsIgnoreCase("delete"))
        {
            return;
        }
        NodeList childList = node.getChildNodes();
        List<Node> rmNodes = new ArrayList<Node>();
        int len = childList.getLength();
        
        // Matches are collected first and removed afterwards because the child NodeList is live,
        // and removing in place would shift indexes.
        for(int i = 0; i < len; i++)
        {
            Node tempNode = childList.item(i);
            if(tempNode.getNodeName().equalsIgnoreCase("tpTunnels"))
            {
                rmNodes.add(tempNode);
            }
        }
        
        for(Node tempNode : rmNodes)
        {
            node.removeChild(tempNode);
        }
    }

    @Override
    public void actionOnReceive(int neID, Node node)
    {
    }

}
