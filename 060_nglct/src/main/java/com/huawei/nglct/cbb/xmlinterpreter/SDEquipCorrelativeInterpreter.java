/*
 * Walks a parsed DOM tree of path ID conversion data and registers each entry with the
 * TEPathIDConverDescription singleton. interpretXMLTag finds ne_description children, reads their
 * ne_type and passes each pathid_conversion child with that type to interpretShelfType.
 * interpretShelfType puts the shelf type and version bounds into one TESDPathIDConverRecord and
 * calls interpretCPPathIDConver for each circuitpack child. interpretCPPathIDConver reads the
 * circuitpack type and turns each item child's attributes into integer lists. Each item then goes
 * to one of three registration calls. Numbers are parsed through the SDXMLInterpreterMgr
 * singleton.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.nelist.model.TEPathIDConverDescription;
import com.huawei.nglct.nelist.model.TESDPathIDConverRecord;

import gnu.trove.list.array.TIntArrayList;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 解析板卡主业务处理器
 * 
 */

public class SDEquipCorrelativeInterpreter extends XMLInterpreterImpl
{
    /**
     * Only direct children of ndMain named ne_description are handled; other children and deeper
     * nesting are skipped. The result is always 0, whether or not anything was registered.
     */
    @Override
    public int interpretXMLTag(final Node ndMain)
    {
        int iNEType = 0;
        NamedNodeMap attrMap = null;
        NodeList nlsub = null;
        Node ndChildNode = null;
        SDXMLInterpreterMgr intepreterMgr = SDXMLInterpreterMgr.getInstance();

        if (!ndMain.hasChildNodes())
        {
            return 0;
        }

        Node nd = ndMain;
        NodeList nl = nd.getChildNodes();

        int iNodeSize = nl.getLength();
        for (int nodeIndex = 0; nodeIndex < iNodeSize; nodeIndex++)
        {
            nd = nl.item(nodeIndex);
            // Reset for every child so that an ne_description without an ne_type attribute gets 0
            // and does not inherit the type of an earlier sibling.
            iNEType = 0;

            if ("ne_description".equals(nd.getNodeName()))
            {
                attrMap = nd.getAttributes();
                int attrSize = attrMap.getLength();
                for (int i = 0; i < attrSize; ++i)
                {
                    ndChildNode = attrMap.item(i);
                    String nodeName = ndChildNode.getNodeName();
                    String nodeValue = ndChildNode.getNodeValue();

                    if ("ne_type".equals(nodeName))
                    {
                        iNEType = intepreterMgr.parseInt(nodeValue);
                    }
                }

                // An ne_description with no children contributes nothing, but its siblings are
                // still processed.
                if (!nd.hasChildNodes())
                {
                    continue;
                }

                nlsub = nd.getChildNodes();

                int iNodeSize2 = nlsub.getLength();

                // Every pathid_conversion under this ne_description receives the same iNEType;
                // other child names are ignored.
                for (int pathidConvIndex = 0; pathidConvIndex < iNodeSize2; pathidConvIndex++)
                {
                    Node ndPathidConv = nlsub.item(pathidConvIndex);
                    if ("pathid_conversion".equals(ndPathidConv.getNodeName()))
                    {
                        interpretShelfType(iNEType, ndPathidConv);
                    }
                }
            }
        }

        return 0;
    }

    /**
     * Attributes that are missing leave their value at 0, so a pathid_conversion with only
     * shelf_type yields a record with both version bounds at 0.
     */
    void interpretShelfType(final int iNEType, final Node ndMain)
    {
        int iShelfType = 0;
        int iVerMin = 0;
        int iVerMax = 0;
        Node ndShelfType = null;
        NodeList nlsub = null;
        String strAttrName = "";
        String strAttrValue = "";
        SDXMLInterpreterMgr interpreterMgr = SDXMLInterpreterMgr.getInstance();

        NamedNodeMap attrMap = ndMain.getAttributes();
        int attrSize = attrMap.getLength();
        // All attributes are read before the record is built, so the order of the attributes in
        // the element does not matter.
        for (int i = 0; i < attrSize; ++i)
        {
            ndShelfType = attrMap.item(i);
            strAttrName = ndShelfType.getNodeName();
            strAttrValue = ndShelfType.getNodeValue();

            if ("shelf_type".equals(strAttrName))
            {
                iShelfType = interpreterMgr.parseInt(strAttrValue);
            }
            else if ("ver_min".equals(strAttrName))
            {
                // Unlike shelf_type, the version bounds use Integer.valueOf, which throws
                // NumberFormatException on text that is not a decimal integer and aborts the whole
                // parse.
                iVerMin = Integer.valueOf(strAttrValue);
            }
            else if ("ver_max".equals(strAttrName))
            {
                iVerMax = Integer.valueOf(strAttrValue);
            }
        }

        // With no children no record is created at all, so a pathid_conversion without circuitpack
        // entries registers nothing.
        if (!ndMain.hasChildNodes())
        {
            return;
        }

        nlsub = ndMain.getChildNodes();

        // One record object is shared by every circuitpack and item below this pathid_conversion
        // and is passed by reference to each registration call.
        TESDPathIDConverRecord pathidConverRec = new TESDPathIDConverRecord(iShelfType, iVerMin, iVerMax);

        int iNodeSize = nlsub.getLength();
        for (int nodeIndex = 0; nodeIndex < iNodeSize; nodeIndex++)
        {
            ndShelfType = nlsub.item(nodeIndex);
            if ("circuitpack".equals(ndShelfType.getNodeName()))
            {
                interpretCPPathIDConver(iNEType, pathidConverRec, ndShelfType);
            }
        }
    }

    /**
     * Registers one entry per item child, each tagged with the caller's NE type, the circuitpack's
     * cp_type (0 if absent) and the shared shelf record.
     */
    void interpretCPPathIDConver(final int iNEType, final TESDPathIDConverRecord pathidConverRec, final Node ndMain)
    {
        Node ndCPType = null;
        int iCPType = 0;
        NodeList nlsub = null;
        String strAttrName = "";
        String strAttrValue = "";
        SDXMLInterpreterMgr interpreterMgr = SDXMLInterpreterMgr.getInstance();

        NamedNodeMap attrMap = ndMain.getAttributes();
        int attrSize = attrMap.getLength();
        for (int i = 0; i < attrSize; ++i)
        {
            ndCPType = attrMap.item(i);
            strAttrName = ndCPType.getNodeName();
            strAttrValue = ndCPType.getNodeValue();

            if ("cp_type".equals(strAttrName))
            {
                iCPType = interpreterMgr.parseInt(strAttrValue);
            }
        }

        if (!ndMain.hasChildNodes())
        {
            return;
        }

        nlsub = ndMain.getChildNodes();

        // These lists are declared once per circuitpack and replaced with new lists for each item,
        // so every add call receives only the values of its own item.
        TIntArrayList portList = new TIntArrayList();
        TIntArrayList obj1List = new TIntArrayList();
        TIntArrayList obj2List = new TIntArrayList();
        TIntArrayList obj3List = new TIntArrayList();
        TIntArrayList pathidList = new TIntArrayList();
        TIntArrayList stsList = new TIntArrayList();
        TIntArrayList vtList = new TIntArrayList();
        TIntArrayList portnoList = new TIntArrayList();

        int iNodeSize = nlsub.getLength();
        int iFBType;
        boolean bForEx = false;
        for (int nodeIndex = 0; nodeIndex < iNodeSize; nodeIndex++)
        {
            // Per-item defaults: fb_type falls back to 0xFF when the item has no fb_type
            // attribute, and bForEx starts false so that only an item that has an obj3 attribute
            // is treated as extended.
            iFBType = 0xFF;
            bForEx = false;
            // ndCPType is reused for attribute nodes further down, which is harmless because it is
            // set again from nlsub here on every pass.
            ndCPType = nlsub.item(nodeIndex);
            if ("item".equals(ndCPType.getNodeName()))
            {
                portList = new TIntArrayList();
                obj1List = new TIntArrayList();
                obj2List = new TIntArrayList();
                obj3List = new TIntArrayList();
                pathidList = new TIntArrayList();
                stsList = new TIntArrayList();
                vtList = new TIntArrayList();
                portnoList = new TIntArrayList();
                attrMap = ndCPType.getAttributes();
                int attrSize2 = attrMap.getLength();
                // All attributes are collected before any registration call, so their order within
                // the item has no effect on what is registered.
                for (int i = 0; i < attrSize2; ++i)
                {
                    ndCPType = attrMap.item(i);
                    strAttrName = ndCPType.getNodeName();
                    strAttrValue = ndCPType.getNodeValue();

                    if ("fb_type".equals(strAttrName))
                    {
                        iFBType = interpreterMgr.parseInt(strAttrValue);
                    }
                    else if ("port".equals(strAttrName))
                    {
                        interpreterMgr.parseIntList(strAttrValue, portList);
                    }
                    else if ("obj1".equals(strAttrName))
                    {
                        interpreterMgr.parseIntList(strAttrValue, obj1List);
                    }
                    else if ("obj2".equals(strAttrName))
                    {
                        interpreterMgr.parseIntList(strAttrValue, obj2List);
                    }
                    else if ("obj3".equals(strAttrName))
                    {
                        // The presence of obj3 alone selects the extended call, even if its value
                        // yields no numbers.
                        bForEx = true;
                        interpreterMgr.parseIntList(strAttrValue, obj3List);
                    }
                    else if ("pathid".equals(strAttrName))
                    {
                        interpreterMgr.parseIntList(strAttrValue, pathidList);
                    }
                    else if ("sts".equals(strAttrName))
                    {
                        interpreterMgr.parseIntList(strAttrValue, stsList);
                    }
                    else if ("vt".equals(strAttrName))
                    {
                        interpreterMgr.parseIntList(strAttrValue, vtList);
                    }
                    else if ("portno".equals(strAttrName))
                    {
                        interpreterMgr.parseIntList(strAttrValue, portnoList);
                    }
                }
                // items carrying an STS list describe a port translation instead of a path ID mapping
                if (stsList.isEmpty())
                {
                    // Example: an item with port, obj1, obj2 and pathid goes to addPathIDMap.
                    // Adding obj3 sends it to addPathIDMapEx. Any item whose sts list is not empty
                    // goes to addPortTranslate whatever else it has, and that call uses only the
                    // cp_type, sts, vt and portno values.
                    if (!bForEx)
                    {
                        TEPathIDConverDescription.getInstance().addPathIDMap(iNEType, iCPType, pathidConverRec,
                            iFBType, portList, obj1List, obj2List, pathidList);
                    }
                    else
                    {
                        TEPathIDConverDescription.getInstance().addPathIDMapEx(iNEType, iCPType, pathidConverRec,
                            iFBType, portList, obj1List, obj2List, obj3List, pathidList);
                    }
                }
                else
                {
                    TEPathIDConverDescription.getInstance().addPortTranslate(iCPType, stsList, vtList, portnoList);
                }
            }
        }
    }
}
