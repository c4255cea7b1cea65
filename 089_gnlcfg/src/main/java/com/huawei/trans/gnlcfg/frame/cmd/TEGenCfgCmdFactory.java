/*
 * Loads XML files that describe general configuration commands and caches one parsed command
 * object per file path behind a lazily created singleton. getFunCmd returns the cached entry or
 * calls parseGenCfgCmdXML. That method first collects group_define items into a map from group ID
 * to attribute IDs. It then passes each action element through handleActionNode to build a list of
 * TEGenCfgFunAttr entries. handleActionNode also refills four static maps of attribute ID to
 * macroValue (upload, copy, consistency check, save), which are cleared at the start of each
 * action, so one action must be fully processed and its maps copied before the next begins.
 */
package com.huawei.trans.gnlcfg.frame.cmd;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.nglct.gencfg.TEGenCfgFunAttrParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEGenCfgCmdFactory
{
    Logger log = LoggerFactory.getLogger(TEGenCfgCmdFactory.class);
    /** 实例 */
    private static TEGenCfgCmdFactory instance = null;
    
    /** 单板Card对应功能命令列表 */
    private HashMap<String, TEGenCfgFunCmd> funCmdMap = null;
    
    /** 需要备份的属性列表 */
    private static Map<String, Integer> uploadAttrMap = new HashMap<String, Integer>();
    
    /** 需要同步的属性列表 */
    private static Map<String, Integer> copyAttrMap = new HashMap<String, Integer>();
    /** 需要同步校验的属性列表 */
    private static Map<String, Integer> consistAttrMap = new HashMap<String, Integer>();
    
    /** 需要保存的属性列表 */
    private static Map<String, Integer> saveAttrMap = new HashMap<String, Integer>();
    
    
    /** 属性需要备份的标志 */
    private static final String NEED_UPLOAD = "1";
    
    /** 属性需要同步的标志 */
    private static final String NEED_COPY = "1";
    
    /** 属性需要同步校验的标志 */
    private static final String NEED_CONSISTVERIFY = "1";

    private TEGenCfgCmdFactory()
    {
        
    }
    
    /**
     * 工厂单例
     * @return 工厂实例
     */
    public synchronized static TEGenCfgCmdFactory getInstance()
    {
        // The method is synchronized, so two first calls cannot create two instances; every later
        // call returns the same object.
        if (null == instance)
        {
            instance = new TEGenCfgCmdFactory();
        }
        
        return instance;
    }
    
    /**
     * 获取功能命令
     * @param path 文件路径
     * @return 属性命令
     */
    public TEGenCfgFunCmd getFunCmd(String path)
    {
        TEGenCfgFunCmd funCmd = null;
        
        // The cache map is created on first use, so it stays null until a command is first
        // requested.
        if (null == funCmdMap)
        {
            funCmdMap = new HashMap<String, TEGenCfgFunCmd>();
        }
        funCmd = funCmdMap.get(path);
        // Only successful parses are cached: a path whose file fails to parse yields null and is
        // parsed again on every later call.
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
     * 解析
     * @param path 路径
     * @return 功能命令
     */
    private TEGenCfgFunCmd parseGenCfgCmdXML(String path)
    {
        Document doc = null;
        try
        {
            // Any exception from parsing is logged and leaves doc null, so the caller gets null
            // instead of an exception.
            doc = TEParseXMLFile.parseFile(path);
        } 
        catch (Exception e)
        {
            log.error("TEGenCfgCmdFactory.parseGenCfgCmdXML() fail!", e);
        }
        if (null == doc)
        {
            return null;
        }
        
        /* 读取分组标签 */
        NodeList nodelist = doc.getElementsByTagName("group_define");
        
        /** 分组信息Map(组ID， 属性ID列表) */
        HashMap<Integer, ArrayList<String>> groupMap = new HashMap<Integer, ArrayList<String>>();
        
        int len = nodelist.getLength();
        for (int i = 0; i < len; i++)
        {
            // All group_define elements feed one map, so a groupID repeated in a later item
            // replaces the earlier attribute list.
            handleGroupNode(nodelist.item(i), groupMap);
        }
        
        TEGenCfgFunCmd obj = new TEGenCfgFunCmd();
        
        
        /* 读取功能标签 */
        nodelist = doc.getElementsByTagName("action");
        
        Element action = null;
        /** 功能属性列表 */
        ArrayList<TEGenCfgFunAttr> qxlist = null;
        /** 功能名称 */
        String actionName = "";
        int actionCount = nodelist.getLength();
        for (int i = 0; i < actionCount; i++)
        {
            action = (Element)nodelist.item(i);
            actionName = action.getAttribute("name");
            // handleActionNode clears and refills the static maps, so the copies below hold only
            // this action's flagged attributes; because the setters run for every action, the
            // command keeps the maps of the last action in the file.
            qxlist = handleActionNode(action, groupMap);
            // Each setter receives its own copy of the shared static map, so parsing a later file
            // does not rewrite the maps seen through commands already cached.
            obj.setNeedUploadArrtMap(new HashMap<String, Integer>(uploadAttrMap));
            obj.setNeedCopyArrtMap(new HashMap<String, Integer>(copyAttrMap));
            obj.setNeedConsistArrtMap(new HashMap<String, Integer>(consistAttrMap));
            obj.setNeedSaveArrtMap(new HashMap<String, Integer>(saveAttrMap));
            
            if (null != qxlist)
            {
                // Names are matched ignoring case. An action with any other name is parsed but its
                // list is dropped, and a second action with the same name replaces the first list.
                if (actionName.equalsIgnoreCase("QueryFromNE"))
                {
                    obj.setQueryQxList(qxlist);
                }
                else if (actionName.equalsIgnoreCase("SET"))
                {
                    obj.setSetQxList(qxlist);
                }
            }
        }
        // The command is returned even when the file has no action elements; its lists and maps
        // then stay unset.
        return obj;
    }
    
    /**
     * 处理 group_define 标签
     * @param groupNode 节点
     * @param groupMap 属性组信息列表
     */
    private void handleGroupNode(Node groupNode, HashMap<Integer, ArrayList<String>> groupMap)
    {
        /* item标签 */
        NodeList itemNodeList = ((Element)groupNode).getElementsByTagName("item");
        Element itemEle = null;
        /** 属性组ID */
        Integer groupId = null;
        
        /** 组属性列表 */
        ArrayList<String> groupAttrList = null;
        
        int len = itemNodeList.getLength();
        for (int i = 0; i < len; i++)
        {
            itemEle = (Element)itemNodeList.item(i);
            // An empty or non-numeric groupID makes Integer.valueOf throw NumberFormatException,
            // which is outside the try in parseGenCfgCmdXML and so reaches the caller of
            // getFunCmd.
            groupId = Integer.valueOf(itemEle.getAttribute("groupID"));
            groupAttrList = TEParseXMLFile.splitFromChar(itemEle.getAttribute("attrID"), ',');
            if (null != groupAttrList)
            {
                groupMap.put(groupId, groupAttrList);
            }
        }
        
    }
    
    /**
     * 处理 ACTION 标签
     * @param action 功能属性标签
     * @param groupMap group信息
     * @return 特定功能的命令列表
     */
    private ArrayList<TEGenCfgFunAttr> handleActionNode(Element action, HashMap<Integer, 
        ArrayList<String>> groupMap)
    {
        /** 属性列表 */
        ArrayList<TEGenCfgFunAttr> attrList = new ArrayList<TEGenCfgFunAttr>();
        // Clearing here gives each action a fresh set of flagged attributes in the shared maps.
        uploadAttrMap.clear();
        copyAttrMap.clear();
        consistAttrMap.clear();
        saveAttrMap.clear();
        /* ATTR标签 */
        NodeList nodelist = action.getElementsByTagName("attr");
        NodeList cmdlist = null;
        NodeList tmp = null;
        Element attrElement = null;
        TEGenCfgFunAttr funAttr = null;
        TEGenCfgFunAttrParam param = null;
        
        /** 属性组ID */
        Integer groupId = null;
        
        int len = nodelist.getLength();
        for (int i = 0; i < len; i++)
        {
            attrElement = (Element)nodelist.item(i);
            
            cmdlist = attrElement.getElementsByTagName("qx5_req_cmd_param");
            
            // getElementsByTagName searches all descendants, so an attr element becomes a command
            // only if some qx5_req_cmd_param exists anywhere below it; other attr elements are
            // skipped entirely, flags included.
            if (cmdlist.getLength() > 0)
            {
                
                funAttr = new TEGenCfgFunAttr();
                funAttr.setAttrId(attrElement.getAttribute("id"));
                
                String needUpload = attrElement.getAttribute("IsUpLoad");
                // Each flag counts only when its attribute is exactly "1", and a flagged attribute
                // must carry a numeric macroValue or Integer.valueOf throws. Example: IsUpLoad="1"
                // with id "A" and macroValue "7" puts A→7 into uploadAttrMap.
                if (NEED_UPLOAD.equals(needUpload))
                {
                    uploadAttrMap.put(attrElement.getAttribute("id"), 
                            Integer.valueOf(attrElement.getAttribute("macroValue")));
                }
                String needCopy = attrElement.getAttribute("IsCopy");
                if (NEED_COPY.equals(needCopy))
                {
                    copyAttrMap.put(attrElement.getAttribute("id"), 
                        Integer.valueOf(attrElement.getAttribute("macroValue")));
                }
                String needConsistVerify = attrElement.getAttribute("IsSynCheck");
                if (NEED_CONSISTVERIFY.equals(needConsistVerify))
                {
                    consistAttrMap.put(attrElement.getAttribute("id"), 
                        Integer.valueOf(attrElement.getAttribute("macroValue")));
                }
                
                String needSave = attrElement.getAttribute("saveType");
                // saveType is compared with NEED_UPLOAD, whose value is the same "1" used by the
                // other flags.
                if (NEED_UPLOAD.equals(needSave))
                {
                    saveAttrMap.put(attrElement.getAttribute("id"), 
                        Integer.valueOf(attrElement.getAttribute("macroValue")));
                }
                tmp = attrElement.getElementsByTagName("object_type");
                // Only the first nested object_type is read, and when there is none the type
                // becomes an empty string; ptcode below follows the same rule.
                if (null == tmp || 0 == tmp.getLength())
                {
                    funAttr.setObjectType("");
                }
                else
                {
                    funAttr.setObjectType(((Element)tmp.item(0)).getAttribute("id"));
                }
                
                tmp = attrElement.getElementsByTagName("ptcode");
                if (null == tmp || 0 == tmp.getLength())
                {
                    funAttr.setPtcode("");
                }
                else
                {
                    funAttr.setPtcode(((Element)tmp.item(0)).getAttribute("cmdcode"));
                }
                
                tmp = attrElement.getElementsByTagName("addition_cmd");
                if (null == tmp || 0 == tmp.getLength())
                {
                    funAttr.setAdditionCmd("");
                }
                else
                {
                    // addition_cmd标签中带有verifycode字段
                    tmp = ((Element)tmp.item(0)).getElementsByTagName("verifycode");
                    // When addition_cmd exists but holds no verifycode, setAdditionCmd is not
                    // called at all, unlike the empty-string case above.
                    if (null != tmp && 0 != tmp.getLength())
                    {
                        funAttr.setAdditionCmd(((Element)tmp.item(0)).getAttribute("cmdcode"));
                        
                        String neTypeList = ((Element)tmp.item(0)).getAttribute("notSupportNETypeList");
                        // getAttribute returns an empty string for a missing attribute, so the
                        // list is set only when the attribute carries text.
                        if (null != neTypeList && !neTypeList.isEmpty())
                        {
                            funAttr.setNotSupportNETypeList(convertStrToList(neTypeList));
                        }
                    }
                }
                
                tmp = attrElement.getElementsByTagName("recordGroup");
                
                // 如果该属性在RecordGroup标签下
                if (null != tmp && 0 != tmp.getLength())
                {
                    groupId = Integer.valueOf(((Element)tmp.item(0)).getAttribute("groupID"));
                    // groupMap.get returns null when the groupID was never defined in a
                    // group_define item, so the group list can be set to null.
                    funAttr.setGroupAttrList(groupMap.get(groupId));
                }
                
                // 参数标签
                tmp = attrElement.getElementsByTagName("param");
                
                int size = tmp.getLength();
                // Each param element becomes one TEGenCfgFunAttrParam, added in document order;
                // id, value and convertId pass through as strings, empty when absent.
                for (int index = 0; index < size; index++)
                {
                    param = new TEGenCfgFunAttrParam();
                    param.setId(((Element)tmp.item(index)).getAttribute("id"));
                    
                    param.setValue(((Element)tmp.item(index)).getAttribute("value"));
                    param.setConvertId(((Element)tmp.item(index)).getAttribute("convertId"));
                    
                    funAttr.addParam(param);
                }
                
                attrList.add(funAttr);
            }
        }
        
        return attrList;
        
    }
    
    /**
     * 将属性取值字符串（以分割符","分割）转成List
     * @param str 待转成List的字符串
     * @return List List列表集合
     */
    private ArrayList<Integer> convertStrToList(String str)
    {
        // For "3,5" this yields [3, 5]. split drops trailing empty pieces, so "3,5," gives the
        // same result, but a space or an empty inner piece such as "3,,5" makes parseInt throw
        // NumberFormatException.
        String[] strArr = str.split(",");
        ArrayList<Integer> tmpList = new ArrayList<Integer>();
        
        int len = strArr.length;
        for (int i = 0; i < len; i++)
        {
            tmpList.add(Integer.parseInt(strArr[i]));
        }
        return tmpList;
    }

}
