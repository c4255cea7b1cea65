/*
 * Reads function block descriptions from XML into the TEFuncBlockDescription singleton. Each
 * func_block_desc child becomes one TESDFuncBlockRecord keyed by its block type, plus a sub-TP
 * list when parent blocks are listed. Each domain_contain_fb child is handed to
 * interpretDomianContainFB, which maps a domain number to the blocks it contains.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.TESDFuncBlockRecord;

import gnu.trove.list.array.TIntArrayList;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SDFuncBlockInterpreter extends XMLInterpreterImpl
{
    @Override
    public int interpretXMLTag(Node node)
    {
        // interpretXMLTag returns 0 on both paths, including for a node with no children.
        if (!node.hasChildNodes())
        {
            return 0;
        }
        
        NodeList nodeList = node.getChildNodes();
        String nodeName = "";
        String name = "";
        String value = "";
        Node attr = null;
        NamedNodeMap namedNodeMap = null;
        
        int fbType;
        String strFBName;
        String strMOName;
        String strMOD2;
        String strAIDPrefix;
        int biFBType;
        int moFBType;
        int portFBDir;
        TIntArrayList iList;
        boolean bNameUpdable;
        
        SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
        
        int m = nodeList.getLength();
        for (int i = 0; i < m; ++i)
        {
            // Every field is reset for each child, so no value carries over from one
            // func_block_desc to the next. The three 0xff values remain unless their attribute is
            // present.
            iList = new TIntArrayList();
            fbType = 0;
            strFBName = "";
            strMOName = "";
            strMOD2 = "";
            strAIDPrefix = "";
            
            bNameUpdable = false;
            biFBType = 0xff;
            moFBType = 0xff;
            portFBDir = 0xff;
            
            node = nodeList.item(i);
            nodeName = node.getNodeName();
            if ("func_block_desc".equals(nodeName))
            {
                namedNodeMap = node.getAttributes();
                int n = namedNodeMap.getLength();
                for (int j = 0; j < n; ++j)
                {
                    attr = namedNodeMap.item(j);
                    name = attr.getNodeName();
                    value = attr.getNodeValue();
                    
                    // fb_type is checked in its own if rather than in the else-if chain; because
                    // the attribute names differ, every attribute still matches at most one
                    // branch.
                    if ("fb_type".equals(name))
                    {
                        fbType = mgr.parseInt(value);
                    }

                    if ("fb_name".equals(name))
                    {
                        // The name, mod2 and aid_prefix strings are interned, so equal values
                        // share one String instance.
                        value = value.intern();
                        strFBName = value;
                    }
                    else if ("mo_class_name".equals(name))
                    {
                        strMOName = value;
                    }
                    else if ("mod2".equals(name))
                    {
                        value = value.intern();
                        strMOD2 = value;
                    }
                    else if ("aid_prefix".equals(name))
                    {
                        value = value.intern();
                        strAIDPrefix = value;
                    }
                    else if ("name_updatable".equals(name))
                    {
                        // Integer.valueOf throws NumberFormatException for non-numeric text; only
                        // the value 1 makes the name updatable.
                        bNameUpdable = Integer.valueOf(value) == 1 ? true : false;
                    }
                    else if ("bi_fb_type".equals(name))
                    {
                        biFBType = mgr.parseInt(value);
                    }
                    else if ("mo_fb_type".equals(name))
                    {
                        moFBType = mgr.parseInt(value);
                    }
                    else if ("fb_direction".equals(name))
                    {
                        portFBDir = mgr.parseInt(value);
                    }
                    else if ("parent_fb_list".equals(name))
                    {
                        mgr.parseIntList(value, iList);
                    }
                }
                
                // An absent or empty mod2 or aid_prefix falls back to the block name; for example,
                // fb_name "X" with no mod2 gives mod2 "X".
                if ("".equals(strMOD2))
                {
                    strMOD2 = strFBName;
                }
                
                if ("".equals(strAIDPrefix))
                {
                    strAIDPrefix = strFBName;
                }
                
                TESDFuncBlockRecord fbRec =
                    new TESDFuncBlockRecord(fbType, strFBName, strMOD2, strAIDPrefix, strMOName, biFBType, moFBType, portFBDir, bNameUpdable); 
                TEFuncBlockDescription.getInstance().addFuncBlockRecord(fbType, fbRec);
                
                // The sub-TP record is added only when parent_fb_list yields at least one value.
                if (iList.size() > 0)
                {
                    TEFuncBlockDescription.getInstance().addSubTPRecord(fbType, iList);
                }
            }
            else if ("domain_contain_fb".equals(nodeName))
            {
                interpretDomianContainFB(node);
            }
        }
        return 0;
    }
    
    /**
     * Stores, for each item child, a domain number with the list of block types it contains.
     */
    void interpretDomianContainFB(Node node)
    {
        if (!node.hasChildNodes())
        {
            return ;
        }
        NodeList nodeList = node.getChildNodes();
        String name = "";
        String value = "";
        int domain = 0;
        Node attr = null;
        
        int m = nodeList.getLength();
        for (int i = 0; i < m; i++)
        {
            TIntArrayList iList = new TIntArrayList();
            // Values are reset for each child: an item without domain_name uses domain 0, and an
            // item without fb_list stores an empty list.
            domain = 0;
            
            node = nodeList.item(i);
            if ("item".equals(node.getNodeName()))
            {
                SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
                NamedNodeMap namedNodeMap = node.getAttributes();
                int n = namedNodeMap.getLength();
                for (int j = 0; j < n; j++)
                {
                    attr = namedNodeMap.item(j);
                    name = attr.getNodeName();
                    value = attr.getNodeValue();
                    if ("domain_name".equals(name))
                    {
                        domain = mgr.parseInt(value);
                    }
                    else if ("fb_list".equals(name))
                    {
                        mgr.parseIntList(value, iList);
                    }
                }
                
                // 存储数据
                TEFuncBlockDescription.getInstance().addDomainContainFB(domain, iList);
            }
        }
    }
}
