/*
 * Reads macro type tables from an XML subtree into the TEPubStaticMarcoInfoMgr singleton: domains,
 * shelf types, gateway types, speed levels and link types. interpretXMLTag sends each recognised
 * *_info child to interpret, along with the attribute name that holds its numeric ID. It passes
 * the resulting list to addLinkTypeInfoList. interpret pairs that ID with a display name taken
 * from the attribute named after the current language, and also records shelf type IDs by their
 * raw text.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.mo.TEMarcoTypeInfo;
import com.huawei.nglct.mo.TEPubStaticMarcoInfoMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEPubMarcoInterpreter extends XMLInterpreterImpl
{
    private SDXMLInterpreterMgr sMgr = SDXMLInterpreterMgr.getInstance();
    private TEPubStaticMarcoInfoMgr pMgr = TEPubStaticMarcoInfoMgr.getInstance();
    /**
     * Read once when the interpreter is created, so a language change made later does not alter
     * which name attribute is used.
     */
    private String language = TESysManagerBean.getInstance().getlanguage();

    public int interpretXMLTag(Node pRoot)
    {
        if (!pRoot.hasChildNodes())
        {
            return 0;
        }
        String strTemp = null;
        Node pTag = pRoot;
        NodeList nodeList = pTag.getChildNodes();
        int m = nodeList.getLength();

        for (int i = 0; i < m; i++)
        {
            pTag = nodeList.item(i);
            strTemp = pTag.getNodeName();
            // All five kinds go through the same addLinkTypeInfoList call; only the ID attribute
            // name differs.
            if ("domain_info".equals(strTemp))
            {
                pMgr.addLinkTypeInfoList(interpret(pTag, "domain_id"));
            } else if ("shelftype_info".equals(strTemp))
            {
                pMgr.addLinkTypeInfoList(interpret(pTag, "shelftypeid"));
            } else if ("gateWayType_info".equals(strTemp))
            {
                pMgr.addLinkTypeInfoList(interpret(pTag, "gatewayType"));
            } else if ("speedLevel_info".equals(strTemp))
            {
                pMgr.addLinkTypeInfoList(interpret(pTag, "speedlevelid"));
            } else if ("linkType_info".equals(strTemp))
            {
                pMgr.addLinkTypeInfoList(interpret(pTag, "linkTypeid"));
            }
        }
        return 0;
    }

    
    /**
     * Returns an empty list when the node has no children. For each desc child, the attribute
     * named id supplies marcoID and the attribute whose name equals the language code supplies
     * marcoName; for example, id "domain_id" reads the domain_id attribute as the ID.
     */
    List<TEMarcoTypeInfo> interpret(Node pRoot, String id)
    {
        if (!pRoot.hasChildNodes())
        {
            return new ArrayList<TEMarcoTypeInfo>();
        }

        Node pTmpNode;
        String strTemp = null;
        String strValue = null;
        Node pAttr = null;
        TEMarcoTypeInfo tmpMarcoInfo = null;
        NamedNodeMap namedNodeMap = null;

        Node pTag = pRoot;
        NodeList nodeList = pTag.getChildNodes();
        int m = nodeList.getLength();
        List<TEMarcoTypeInfo> tmpList = new ArrayList<TEMarcoTypeInfo>(m);

        for (int i = 0; i < m; i++)
        {
            tmpMarcoInfo = new TEMarcoTypeInfo();
            pTag = nodeList.item(i);
            pTmpNode = pTag;
            if ("desc".equals(pTmpNode.getNodeName()))
            {
                namedNodeMap = pTmpNode.getAttributes();
                int n = namedNodeMap.getLength();
                for (int j = 0; j < n; j++)
                {
                    pAttr = namedNodeMap.item(j);
                    strTemp = pAttr.getNodeName();
                    strValue = pAttr.getNodeValue();
                    if (id.equals(strTemp))
                    {
                        tmpMarcoInfo.marcoID = sMgr.parseInt(strValue);
                        if ("shelftypeid".equals(id)) {
                            // Shelf types also record the mapping from the attribute's original
                            // string to its parsed number.
                            pMgr.addShelfMacro(strValue, tmpMarcoInfo.marcoID);
                        }
                    } else if (language.equals(strTemp))
                    {
                        tmpMarcoInfo.marcoName = strValue;
                    }
                }
            }
            tmpList.add(tmpMarcoInfo);
        }
        return tmpList;

    }
}
