/*
 * Reads circuit-pack menu definitions from an XML subtree and stores them per circuit-pack type in
 * the TECircuitPackDescription singleton. interpretXMLTag walks the direct children of the given
 * node. For each cpmenu_desc element it takes the cp_type and builds one TECPMenuRecord from all
 * of that element's menu children. interpretCPMenu fills the record from support_menu and
 * support_tl1menu elements. It sorts each menu list into a plain, NE-type or NE-type-and-version
 * bucket, depending on which attributes were present. The record is handed over only after every
 * menu child has been read.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.mo.TECPMenuRecord;
import com.huawei.nglct.mo.TENETypeCpMenu;
import com.huawei.nglct.mo.TENETypeVerCpMenu;
import com.huawei.nglct.mo.VerRange;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.util.convertor.TEVersionConvertUtil;

import gnu.trove.list.array.TIntArrayList;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TECPMenuInterpreter extends XMLInterpreterImpl
{
    /**
     * Always returns 0, whether or not anything was found; a node without children is a no-op.
     */
    public int interpretXMLTag(Node pRoot)
    {
        if(!pRoot.hasChildNodes())
        {
            return 0;
        }
        Node pTmpNode = null;
        NodeList nodeList = null;
        Node pTag = null;
        Node pAttr = null;
        String strTemp = null;
        String strValue = null;
        NamedNodeMap namedNodeMap = null;
        SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
        nodeList = pRoot.getChildNodes();
        int m = nodeList.getLength(); 
        for(int i = 0; i < m; i++)
        {
            // Reset for each child, so a cpmenu_desc without a cp_type attribute is stored under
            // type 0 rather than keeping the previous element's type.
            int iCPType = 0;
            // The parameter is reused as the loop cursor; the iteration is unaffected because
            // nodeList was taken from the original root before the loop.
            pRoot = nodeList.item(i);
            strTemp = pRoot.getNodeName();
            if("cpmenu_desc".equals(strTemp))
            {
                namedNodeMap = pRoot.getAttributes();

                int n = namedNodeMap.getLength();
                
                for(int j = 0; j < n; j++)
                {
                    pAttr = namedNodeMap.item(j);
                    strTemp = pAttr.getNodeName();
                    strValue = pAttr.getNodeValue();
                    if("cp_type".equals(strTemp))
                    {
                        iCPType = mgr.parseInt(strValue);                                
                    }
                }
               
                // A cpmenu_desc with no child nodes registers nothing, not even an empty record.
                if(pRoot.hasChildNodes())
                {
                    // One record per cpmenu_desc collects the results of every menu child, so
                    // several menu elements under the same cp_type are merged into it.
                    TECPMenuRecord cpMenuRec = new TECPMenuRecord();
                    NodeList menuNodes = pRoot.getChildNodes();
                    int mn = menuNodes.getLength();
                    
                    for(int k = 0; k < mn; k++)
                    {
                        pTag = menuNodes.item(k);
                        pTmpNode = pTag;
                        if("menu".equals( pTmpNode.getNodeName() ))
                        {
                            interpretCPMenu(cpMenuRec, pTmpNode);           
                        }
                    }
                    TECircuitPackDescription.getInstance().addCPSupportMenuList(iCPType, cpMenuRec);
                    
                }
            }
            
        }
        
        return 0;
    }
    
    /**
     * Package-private helper that only appends to cpMenuRec and never replaces earlier entries, so
     * it can be called for several menu elements with the same record. Children other than
     * support_menu and support_tl1menu are ignored.
     */
    void interpretCPMenu(TECPMenuRecord cpMenuRec, Node pRoot)
    {
        if(!pRoot.hasChildNodes())
        {
            return;
        }
        NodeList nodeList = null;
        String strTemp = null;
        String strValue = null;
        Node pAttr = null;
        NamedNodeMap namedNodeMap = null;
        Node pTag = pRoot;
        nodeList = pTag.getChildNodes();
        int m = nodeList.getLength(); 
        for(int i = 0; i < m; i++)
        {
            pTag = nodeList.item(i);
            strTemp = pTag.getNodeName();
            if("support_menu".equals(pTag.getNodeName()))
            {
                // 0x7FF means no NE type was given
                int iNEType = 0x7FF;
                // Created fresh for each support_menu so every versioned entry keeps its own range
                // object; it stays (0,0) unless neVersion parses.
                VerRange neVerRng = new VerRange(0,0);
                TIntArrayList cpMenuList = new TIntArrayList();
                
                boolean bNeType = false;
                boolean bVer = false;
                
                SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();

                namedNodeMap = pTag.getAttributes();
                int n = namedNodeMap.getLength();
            
                // Each attribute is handled independently, so their order in the NamedNodeMap does
                // not matter; without a value attribute cpMenuList stays empty and an empty array
                // is still stored.
                for(int j = 0; j < n; j++)
                {
                    pAttr = namedNodeMap.item(j);
                    strTemp = pAttr.getNodeName();
                    strValue = pAttr.getNodeValue();
                    if("value".equals(strTemp))
                    {
                        mgr.parseIntList(strValue, cpMenuList);
                    }
                    else if("neType".equals(strTemp))
                    {
                        bNeType = true;
                        iNEType = mgr.parseInt(strValue);
                    }
                    else if("neVersion".equals(strTemp))
                    {
                        int[] begVer = new int[1];
                        int[]  endVer = new int[1];
                        // begVer and endVer are one-element arrays used as output parameters, and
                        // a return of 0 means the range text parsed. On any other result bVer
                        // stays false and the entry is stored as if no version were given.
                        if( 0 == TEVersionConvertUtil.parseVerFromTo(strValue, begVer, endVer))
                        {
                            bVer = true;
                            neVerRng.init(begVer[0], endVer[0]);
                        }
                    }
                }
                
                 // An explicit neType that parses to 2047 (0x7FF) is treated like a missing one.
                 // Example: neType "5" with a parsable neVersion gives a TENETypeVerCpMenu, neType
                 // "5" alone gives a TENETypeCpMenu, and no neType gives a plain entry in
                 // m_CPMenuList.
                 if(bNeType && (0x7FF != iNEType))
                 {
                     if(bVer)
                     {
                         TENETypeVerCpMenu pNETVCPMenu = new TENETypeVerCpMenu();
                         pNETVCPMenu.m_NEType = iNEType;
                         pNETVCPMenu.m_NeVerRange = neVerRng;
                         // Each support_menu contributes its own entry object holding exactly one
                         // array; entries with the same NE type are not merged.
                         pNETVCPMenu.m_CpMenuList.add( cpMenuList.toArray());
                         
                         cpMenuRec.m_NeTVCpMenuList.add(pNETVCPMenu);
                     }
                     else
                     {
                         TENETypeCpMenu pNETCPMenu = new TENETypeCpMenu();
                         pNETCPMenu.m_NeType = iNEType;
                         pNETCPMenu.m_CpMenuList.add( cpMenuList.toArray());
                         
                         cpMenuRec.m_NeTypeMenuList.add(pNETCPMenu);
                     }
                 }
                 else
                 {
                     // Without a usable NE type any neVersion is ignored, so a version range alone
                     // does not restrict the list.
                     cpMenuRec.m_CPMenuList.add(cpMenuList.toArray());
                 }

            }
            // A separate if rather than else-if, but the two tag names differ, so at most one
            // branch runs per child; attribute handling mirrors support_menu.
            if("support_tl1menu".equals(pTag.getNodeName()))
            {
                int iNEType = 0x7FF;
                VerRange neVerRng = new VerRange(0,0);
                TIntArrayList cpMenuList = new TIntArrayList();
                
                boolean bNeType = false;
                boolean bVer = false;
                
                SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();

                namedNodeMap = pTag.getAttributes();
                int n = namedNodeMap.getLength();
                for(int j = 0; j < n; j++)
                {
                    pAttr = namedNodeMap.item(j);
                    strTemp = pAttr.getNodeName();
                    strValue = pAttr.getNodeValue();
                    if("value".equals(strTemp))
                    {
                        mgr.parseIntList(strValue, cpMenuList);
                    }
                    else if("neType".equals(strTemp))
                    {
                        bNeType = true;
                        iNEType = mgr.parseInt(strValue);
                    }
                    else if("neVersion".equals(strTemp))
                    {
                        int[] begVer = new int[1];
                        int[]  endVer = new int[1];
                        if( 0 == TEVersionConvertUtil.parseVerFromTo(strValue, begVer, endVer))
                        {
                            bVer = true;
                            neVerRng.init(begVer[0], endVer[0]);
                        }
                    }
                }
                 if(bNeType && (0x7FF != iNEType))
                 {
                     if(bVer)
                     {
                         TENETypeVerCpMenu pNETVCPMenu = new TENETypeVerCpMenu();
                         pNETVCPMenu.m_NEType = iNEType;
                         pNETVCPMenu.m_NeVerRange = neVerRng;
                         // Versioned TL1 menus go to the entry's TL1 list, while the entry itself
                         // shares m_NeTVCpMenuList with ordinary versioned menus.
                         pNETVCPMenu.m_tl1CpMenuList.add( cpMenuList.toArray());
                         
                         cpMenuRec.m_NeTVCpMenuList.add(pNETVCPMenu);
                     }
                     else
                     {
                         TENETypeCpMenu pNETCPMenu = new TENETypeCpMenu();
                         pNETCPMenu.m_NeType = iNEType;
                         pNETCPMenu.m_CpMenuList.add( cpMenuList.toArray());
                         
                         cpMenuRec.m_NeTypeMenuList.add(pNETCPMenu);
                     }
                 }
                 else
                 {
                     // Plain TL1 menus are kept apart from plain menus, in m_tl1CPMenuList.
                     cpMenuRec.m_tl1CPMenuList.add(cpMenuList.toArray());
                 }
            }
        }
        
    }

}
