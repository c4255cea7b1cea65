/*
 * Loads TL1 general-configuration command definitions from XML files and keeps one parsed
 * TETL1GenCfgFunCmd per path in a singleton cache. getFunCmd parses a path on first use. Its
 * group_define items yield group-to-attribute and group-to-modifier lists, and its
 * attr_rspparaname items yield a map from parameter name to attribute id. The attr entries of the
 * QueryFromNE and SET actions become lists of TETL1GenCfgFunAttr carrying command code, object
 * type, modifier and their record group's lists. Reading groups also fills tl1CmdMap, shared
 * across all parsed files, from modifier to mode2, which getTL1DescMod2 looks up; a modifier is
 * found there only after a file defining it has been parsed.
 */
package com.huawei.nglct.gencfg.tl1;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The class TETL1GenCfgCmdFactory is used to define a factory of model .
 * 
 */
public class TETL1GenCfgCmdFactory
{
    /**
     * Private, so getInstance is the only way to get an instance; only tl1CmdMap is created here,
     * and funCmdMap is created lazily in getFunCmd.
     */
    private TETL1GenCfgCmdFactory()
    {
        tl1CmdMap = new HashMap<String, String>();
    }
    
    /**
     * The variable to define instance of the class.
     */
    private static TETL1GenCfgCmdFactory instance = null;
    
    /**
     * The cmd file map .
     */
    private HashMap funCmdMap = null;
    
    /**
     * Maps a modifier to the mode2 text of the first group item naming it with a non-empty mode2;
     * entries are never removed and span every parsed file.
     */
    private HashMap tl1CmdMap = null;
    
    /**
     * @return the single TETL1GenCfgCmdFactory instance
     */
    public static synchronized TETL1GenCfgCmdFactory getInstance()
    {
        // Lazy creation runs inside the synchronized method, so concurrent first calls still get
        // one instance.
        if (null == instance)
        {
            instance = new TETL1GenCfgCmdFactory();
        }
        return instance;
    }
    
    /**
     * @param path
     *            :get the file path
     * @return the funtion cmd.
     */
    public TETL1GenCfgFunCmd getFunCmd(String path)
    {
        TETL1GenCfgFunCmd funCmd = null;
        
        if (null == funCmdMap)
        {
            funCmdMap = new HashMap();
        }
        
        // A cached entry is returned without rereading the file; a path that failed to parse is
        // not cached, so it is read again on the next call.
        funCmd = (TETL1GenCfgFunCmd)funCmdMap.get(path);
        
        if (null == funCmd)
        {
            funCmd = parseGenCfgCmdXML(path);
            
            if (null != funCmd)
            {
                funCmdMap.put(path, funCmd);
            }
        }
        
        return funCmd;
    }
    
    /**
     * @param mod2
     *            :the modifier
     * @return the mode2 mapped to the modifier, or the modifier itself if none.
     */
    public String getTL1DescMod2(String mod2)
    {
        String _mod2 = (String)tl1CmdMap.get(mod2);
        // A modifier with no mode2 entry, such as one never listed in any parsed group, is
        // returned unchanged.
        if (_mod2 == null)
        {
            return mod2;
        }
        return _mod2;
    }
    
    /**
     * @param path
     *            :get the file path
     * @return : the TETL1GenCfgFunCmd type data
     */
    private TETL1GenCfgFunCmd parseGenCfgCmdXML(String path)
    {
        Document doc = null;
        try
        {
            // Load or parse errors are logged and turned into a null result rather than an
            // exception.
            doc = TEParseXMLFile.parseFile("com.huawei.weblct.tl1ngwdm", path);
        }
        catch (Exception e)
        {
            TELogFactory
                    .getNormalLogger()
                    .error(
                            "Parse file is error,bundle name is com.huawei.weblct.tl1ngwdm, file name is "
                                    + path);
        }
        if (null == doc)
        {
            return null;
        }
        
        TETL1GenCfgFunCmd obj = new TETL1GenCfgFunCmd();
        
        // Parse all the group information to groupMap.
        NodeList nodelist = doc.getElementsByTagName("group_define");
        // Group maps are filled before actions are read, because handleActionNode resolves each
        // recordGroup id through them.
        HashMap groupMap = new HashMap();
        HashMap modifierMap = new HashMap();
        
        int len = nodelist.getLength();
        for (int i = 0; i < len; i++)
        {
            handleGroupNode(nodelist.item(i), groupMap, modifierMap);
        }
        
        // Parse the param and attrID pair.
        nodelist = doc.getElementsByTagName("attr_rspparaname");
        // Keyed by response parameter name, with the attribute id as value.
        HashMap paramMap = new HashMap();
        
        int len1 = nodelist.getLength();
        for (int i = 0; i < len1; i++)
        {
            handleParamPair(nodelist.item(i), paramMap);
        }
        obj.setParamMap(paramMap);
        
        nodelist = doc.getElementsByTagName("action");
        Element action = null;
        ArrayList qxlist = null;
        String actionName = "";
        
        int len2 = nodelist.getLength();
        // Only actions named QueryFromNE or SET, in any letter case, are kept; if a name appears
        // more than once, the last such action sets the list.
        for (int i = 0; i < len2; i++)
        {
            action = (Element)nodelist.item(i);
            actionName = action.getAttribute("name");
            qxlist = handleActionNode(action, groupMap, modifierMap);
            if (null != qxlist)
            {
                if (actionName.equalsIgnoreCase("QueryFromNE"))
                {
                    obj.setQueryTL1List(qxlist);
                }
                else if (actionName.equalsIgnoreCase("SET"))
                {
                    obj.setSetTL1List(qxlist);
                }
            }
        }
        
        return obj;
    }
    
    /**
     * @param groupNode
     *            :group node.
     * @param groupMap
     *            :the map of remember group information.
     * @param modifierMap
     *            :the map of remember modifier information.
     */
    private void handleGroupNode(Node groupNode, HashMap groupMap, HashMap modifierMap)
    {
        // Each item's groupID must be an integer, or Integer.valueOf throws NumberFormatException
        // and the whole parse fails; a group id seen again overwrites its earlier lists.
        NodeList itemNodeList = ((Element)groupNode).getElementsByTagName("item");
        Element itemEle = null;
        Integer groupId = null;
        ArrayList groupAttrList = null;
        ArrayList modifierAttrList = null;
        
        int len = itemNodeList.getLength();
        for (int i = 0; i < len; i++)
        {
            itemEle = (Element)itemNodeList.item(i);
            groupId = Integer.valueOf(itemEle.getAttribute("groupID"));
            
            // attrID holds a comma-separated list, so "a,b" gives [a, b]; a null result from
            // splitFromChar leaves the group without an entry.
            groupAttrList = TEParseXMLFile.splitFromChar(itemEle
                    .getAttribute("attrID"), ',');
            
            if (null != groupAttrList)
            {
                groupMap.put(groupId, groupAttrList);
            }
            
            modifierAttrList = TEParseXMLFile.splitFromChar(itemEle
                    .getAttribute("modifierList"), ',');
            
            if (null != modifierAttrList)
            {
                modifierMap.put(groupId, modifierAttrList);
            }
            
            // DOM getAttribute gives an empty string for a missing attribute, so the empty check
            // below is what skips items with no mode2.
            String mode2 = itemEle.getAttribute("mode2");
            if (null != mode2 && null != modifierAttrList)
            {
                int size = modifierAttrList.size();
                for (int j = 0; j < size; j++)
                {
                    String modifier = (String)modifierAttrList.get(j);
                    String tempMod2 = (String)tl1CmdMap.get(modifier);
                    // An existing mapping is kept, so the first non-empty mode2 seen for a
                    // modifier wins.
                    if (tempMod2 == null && !mode2.equals(""))
                    {
                        tl1CmdMap.put(modifier, mode2);
                    }
                }
            }
            
        }
    }
    
    /**
     * @param paramNode
     *            :param node.
     * @param paramMap
     *            :the map of remember param information.
     */
    private void handleParamPair(Node paramNode, HashMap paramMap)
    {
        NodeList itemNodeList = ((Element)paramNode).getElementsByTagName("item");
        Element itemEle = null;
        String attrID = null;
        String paraName = null;
        int len = itemNodeList.getLength();
        for (int i = 0; i < len; i++)
        {
            itemEle = (Element)itemNodeList.item(i);
            attrID = itemEle.getAttribute("attrID");
            paraName = itemEle.getAttribute("paraname");
            // A parameter name listed twice keeps the attribute id of its last item.
            paramMap.put(paraName, attrID);
        }
    }
    
    /**
     * @param action
     *            :action element.
     * @param groupMap
     *            :the map of remember group information.
     * @param modifierMap
     *            :the map of remember modifier information.
     * @return the arrayList of TETL1GenCfgFunAttr
     */
    private ArrayList handleActionNode(Element action, HashMap groupMap, HashMap modifierMap)
    {
        ArrayList attrList = new ArrayList();
        
        NodeList nodelist = action.getElementsByTagName("attr");
        NodeList cmdlist = null;
        NodeList tmp = null;
        Element attrElement = null;
        TETL1GenCfgFunAttr funAttr = null;
        Integer groupId = null;
        int len = nodelist.getLength();
        for (int i = 0; i < len; i++)
        {
            attrElement = (Element)nodelist.item(i);
            cmdlist = attrElement.getElementsByTagName("tl1_req_cmd_param");
            // attr elements without any tl1_req_cmd_param child are left out of the list.
            if (cmdlist.getLength() > 0)
            {
                funAttr = new TETL1GenCfgFunAttr();
                funAttr.setAttrId(attrElement.getAttribute("id"));
                
                // Set get request TL1 command.
                tmp = attrElement.getElementsByTagName("tl1cmdcode");
                // A missing child element sets an empty string instead of null, here and likewise
                // for object type and modifier.
                if (null == tmp || tmp.getLength() == 0)
                {
                    funAttr.setTl1cmdcode("");
                }
                else
                {
                    funAttr.setTl1cmdcode(((Element)tmp.item(0))
                            .getAttribute("cmdcode"));
                }
                
                // Set object type.
                tmp = attrElement.getElementsByTagName("object_type");
                if (null == tmp || tmp.getLength() == 0)
                {
                    funAttr.setObjectType("");
                }
                else
                {
                    funAttr.setObjectType(((Element)tmp.item(0))
                            .getAttribute("id"));
                }
                
                // Set modifier.
                tmp = attrElement.getElementsByTagName("modifier");
                if (null == tmp || tmp.getLength() == 0)
                {
                    funAttr.setMod("");
                }
                else
                {
                    // An ID_VALUE modifier uses its value attribute as the modifier; any other
                    // type stores the literal "mod2" instead.
                    if (((Element)tmp.item(0))
                            .getAttribute("type").equals("ID_VALUE"))
                    {
                        funAttr.setMod(((Element)tmp.item(0))
                                .getAttribute("value"));
                    }
                    else
                    {
                        funAttr.setMod("mod2");
                    }
                }
                // Set groupAttrList and modifierList.
                tmp = attrElement.getElementsByTagName("recordGroup");
                if (null == tmp || tmp.getLength() == 0)
                {
                    // Do nothing.
                }
                else
                {
                    // The record group id is looked up in the maps built from group_define: an
                    // unknown id sets null lists, and a non-numeric id throws
                    // NumberFormatException.
                    groupId = Integer.valueOf(((Element)tmp.item(0))
                            .getAttribute("groupID"));
                    funAttr.setGroupAttrList((ArrayList)groupMap.get(groupId));
                    funAttr.setModifierList((ArrayList)modifierMap.get(groupId));
                }
                attrList.add(funAttr);
            }
        }
        return attrList;
    }
    
    /**
     * Parses a single file at a fixed local path through the singleton cache and discards the
     * result.
     */
    public static void main(String[] args)
    {
        String path = "D:\\Code\\WebLCT_R8View\\NGLCT_VOB\\NG_LCT\\nemgr\\tl1ngwdm\\conf\\gencfg\\wdminterfacetl1.xml";
        getInstance().getFunCmd(path);
    }
}
