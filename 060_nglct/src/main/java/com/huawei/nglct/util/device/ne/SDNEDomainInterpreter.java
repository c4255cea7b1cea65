/*
 * XML interpreter that passes each ne element found under a node to the shared domain-version
 * registry.
 */
package com.huawei.nglct.util.device.ne;

import com.huawei.nglct.cbb.xmlinterpreter.XMLInterpreterImpl;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SDNEDomainInterpreter extends XMLInterpreterImpl
{

    @Override
    public int interpretXMLTag(Node nodeParent)
    {

        if (!nodeParent.hasChildNodes())
        {
            return 0;
        }

        // getElementsByTagName matches ne elements at any depth, not only direct children; the
        // result is 0 either way.
        NodeList nodeList = ((Element) nodeParent).getElementsByTagName("ne");
        int m = nodeList.getLength();
        for (int i = 0; i < m; i++)
        {
            Node node = nodeList.item(i);
            TEGetNEDomainVersion.getInstance().parseNENode(node);
        }

        return 0;

    }
    
}
