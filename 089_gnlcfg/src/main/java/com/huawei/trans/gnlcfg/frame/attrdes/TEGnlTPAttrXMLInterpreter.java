/*
 * Loads port-attribute records from a parsed XML document into the shared port-attribute manager.
 * interpretXMLTag walks every ne_description element and resolves its ne_type through the
 * equipment macros and the domain-version mapper. It then hands each direct circuitpack child to
 * interpretCPTag. interpretCPTag resolves cp_type and reads each item child's attribute-id, port,
 * channel and version attributes. It registers one record per attribute id, carrying the NE type,
 * board type, version range and homonym sign in one reused TEPortAttribIdx key. Both methods
 * return 0, except when an item's neVersion cannot be parsed.
 */
package com.huawei.trans.gnlcfg.frame.attrdes;

import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEGnlTPAttrXMLInterpreter
{

    public TEGnlTPAttrXMLInterpreter()
    {

    }

    public int interpretXMLTag(Document tag)
    {
        // A document with no children yields 0 and adds nothing to the manager.
        if (!tag.hasChildNodes())
        {
            return 0;
        }
        TEEquipmentMacro macro = TEEquipmentMacro.getInstance();
        NodeList nodeList = tag.getElementsByTagName("ne_description");
        Node childTag = null;
        NamedNodeMap nodeMap;
        Node neTypeNode;
        NodeList secNodeList = null;
        int len = nodeList.getLength();
        int neType;
        for (int i = 0; i < len; i++)
        {
            // 0xff is kept when the element has no ne_type attribute, and that element's circuit
            // packs are still interpreted with it.
            neType = 0xff;
            childTag = nodeList.item(i);
            nodeMap = childTag.getAttributes();
            neTypeNode = nodeMap.getNamedItem("ne_type");
            if (neTypeNode != null)
            {
                neType = macro.getNeType(neTypeNode.getNodeValue());
                int realDevType = TEGetNEDomainVersion.getInstance().getNeType(neType);
                // The whole description, circuit packs included, is skipped when the
                // domain-version mapping returns the same type it was given.
                if (realDevType == neType)
                    continue;
            }
            if (childTag.hasChildNodes())
            {
                secNodeList = childTag.getChildNodes();
                int size = secNodeList.getLength();
                for (int j = 0; j < size; j++)
                {
                    Node grandTag = secNodeList.item(j);
                    // Only direct children named circuitpack are read; text nodes and other
                    // elements between them are passed over.
                    if (grandTag.getNodeName().equals("circuitpack"))
                    {
                        interpretCPTag(grandTag, neType);
                    }
                }
            }
        }
        return 0;
    }

    public int interpretCPTag(Node tag, int neType)
    {
        int cpType = 0; // the default value
        NamedNodeMap nodeMap = tag.getAttributes();
        Node cpTypeNode = nodeMap.getNamedItem("cp_type");
        // cp_type is resolved through the macro table, so it must be a registered name; without
        // the attribute the board type stays 0.
        if (cpTypeNode != null)
        {
            String cpTypeName = cpTypeNode.getNodeValue();
            cpType = TEGnlVar.getInstance().getGnlVar(cpTypeName);
        }
        if (!tag.hasChildNodes())
        {
            return 0;
        }
        // One key object is refilled before every addRecord call rather than created per record.
        TEPortAttribIdx key = new TEPortAttribIdx();
        key.m_NEType = neType;
        key.m_CPType = cpType;
        boolean bChannel = false;
        IntArrayList portList = new IntArrayList();
        IntArrayList iAttrList = new IntArrayList();
        IntArrayList iVec1 = new IntArrayList();
        IntArrayList iVec2 = new IntArrayList();
        int[] from = { 0 };
        int[] to = { 0x99999999 };
        NodeList nodeList = tag.getChildNodes();
        Node childTag = null;
        int len = nodeList.getLength();
        for (int i = 0; i < len; i++)
        {
            childTag = nodeList.item(i);
            if (childTag.getNodeName().equals("item"))
            {
                // Every item starts from cleared lists, no channel flag and the default range 0 to
                // 0x99999999, so nothing carries over from the previous item.
                portList.clear();
                iAttrList.clear();
                iVec1.clear();
                iVec2.clear();
                from[0] = 0;
                to[0] = 0x99999999;
                bChannel = false;
                int fbType = 0;
                int homonymSign = 0;
                NamedNodeMap childNodeMap = childTag.getAttributes();
                Node attrTag = null;
                attrTag = childNodeMap.getNamedItem("attr_id_list");
                if (attrTag != null)
                {
                    TEGnlXMLParse.parseIntListByMarco(attrTag.getNodeValue(), iAttrList);
                }
                attrTag = childNodeMap.getNamedItem("portid_list");
                if (attrTag != null)
                {
                    TEGnlXMLParse.strToNumList(attrTag.getNodeValue(), portList);
                }
                attrTag = childNodeMap.getNamedItem("fbtype");
                if (attrTag != null)
                {
                    // Any one of fbtype, fbid1_list or fbid2_list switches the item to the channel
                    // form of addRecord.
                    bChannel = true;
                    fbType = TEGnlXMLParse.parseInt(attrTag.getNodeValue());
                }
                attrTag = childNodeMap.getNamedItem("fbid1_list");
                if (attrTag != null)
                {
                    bChannel = true;
                    TEGnlXMLParse.strToNumList(attrTag.getNodeValue(), iVec1);
                }
                attrTag = childNodeMap.getNamedItem("fbid2_list");
                if (attrTag != null)
                {
                    bChannel = true;
                    TEGnlXMLParse.strToNumList(attrTag.getNodeValue(), iVec2);
                }
                attrTag = childNodeMap.getNamedItem("neVersion");
                if (attrTag != null)
                {
                    // A bracketed range such as [100-200] sets from to 100 and to to 200. An empty
                    // or unbracketed value returns 1 at once, leaving records of earlier items in
                    // place and later items unread.
                    if (0 != TEGnlXMLParse.parseVerFromTo(attrTag.getNodeValue(), from, to))
                        return 1;
                }
                attrTag = childNodeMap.getNamedItem("homonym_Sign");
                if (attrTag != null)
                {
                    // Plain decimal only; a non-numeric homonym_Sign throws NumberFormatException
                    // out of this method.
                    homonymSign = Integer.parseInt(attrTag.getNodeValue());
                }
                key.m_MinNEVer = from[0];
                key.m_MaxNEVer = to[0];
                key.m_HomonymSign = homonymSign;
                int size = iAttrList.size();
                // An item without attr_id_list leaves the list empty and adds no record.
                for (int j = 0; j < size; j++)
                {
                    key.m_AttrId = iAttrList.get(j);
                    if (!bChannel)
                    {
                        TEGnlPortAttrMgr.getInstance().addRecord(key, portList);
                    }
                    else
                    {
                        TEGnlPortAttrMgr.getInstance().addRecord(key, fbType, portList, iVec1, iVec2);
                    }
                }
            }
        }
        return 0;
    }
}
