/*
 * Loads the mapping from license item names to device types out of an XML subtree into the global
 * TESystemVariable.g_DevLicenseItems list. For each licenseitemtodevtype_desc among the node's
 * direct children, every item child becomes one TEDevLicenseItem built from its licenseitem and
 * devicetype attributes.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.consts.system.TESystemVariable;
import com.huawei.nglct.mo.TEDevLicenseItem;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TELicToDevTypeInterpreter extends XMLInterpreterImpl
{
    /**
     * Always returns 0; a node without children adds nothing.
     */
    public int interpretXMLTag(Node pRoot)
    {
        if(!pRoot.hasChildNodes())
        {
            return 0;
        }
        String strTemp = null;
        String strValue = null;
        Node pAttr = null;
        Node pTmpNode = null;
        NodeList pTmpList = null;
        
        NamedNodeMap namedNodeMap = null;
        TEDevLicenseItem tempDevLic = null;
        
        SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
        NodeList nodeList = pRoot.getChildNodes();
        int m = nodeList.getLength(); 
        for(int i = 0; i < m; i++)
        {
            pRoot = nodeList.item(i);
            strTemp = pRoot.getNodeName();
            if("licenseitemtodevtype_desc".equals(strTemp))
            {
                if(pRoot.hasChildNodes())
                {
                    pTmpList = pRoot.getChildNodes();
                    int n = pTmpList.getLength();
                    for(int j = 0; j < n; j++)
                    {
                        pTmpNode = pTmpList.item(j);
                        strTemp = pTmpNode.getNodeName();
                        if("item".equals(strTemp))
                        {
                            // A new object per item element, so attribute values never carry over
                            // between items; a missing licenseitem or devicetype leaves that field
                            // at its default.
                            tempDevLic = new TEDevLicenseItem();
                            namedNodeMap = pTmpNode.getAttributes();

                            int mn = namedNodeMap.getLength();
                            
                            for(int k = 0; k < mn; k++)
                            {
                                pAttr = namedNodeMap.item(k);
                                strTemp = pAttr.getNodeName();
                                strValue = pAttr.getNodeValue();
                                
                                if("licenseitem".equals(strTemp))
                                {
                                    tempDevLic.licenseName = strValue;
                                }
                                else if("devicetype".equals(strTemp))
                                {
                                    tempDevLic.devType = mgr.parseInt(strValue);
                                }
                             }
                            
                            // Items are appended in document order without checking for an
                            // existing entry, so interpreting the same content twice stores each
                            // mapping twice.
                            TESystemVariable.g_DevLicenseItems.add(tempDevLic);
                        }
                        
                    }
                }
            }
        }
        return 0;
    }
}
