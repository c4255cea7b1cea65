/*
 * Loads command definitions from an XML resource into a TEGenCfgFunCmd and caches the result per
 * path in a lazily created singleton. getFunCmd checks the cache and, on a miss, calls
 * parseGenCfgCmdXML. That method first maps each group_define item's groupID to its attribute ID
 * list. It then, for each action element, builds the attribute-command list with handleActionNode
 * and stores it as the query or set list according to the action name. handleActionNode also
 * refills four static maps (upload, copy, consistency check, save), which are copied into the
 * command right after each action, so they must be read before the next action is handled.
 */
package com.huawei.nglct.gencfg;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *          GenCfg功能命令管理器
 */
public class TEGenCfgCmdFactory
{

    /**
     * Created on the first getInstance call and never replaced.
     */
    private static TEGenCfgCmdFactory instance = null;

    /**
     * Raw map from path to parsed TEGenCfgFunCmd, created on the first getFunCmd call. Failed
     * parses are not stored, so a path that fails is parsed again on every request.
     */
    private HashMap funCmdMap = null;
	
	// 需要上传检测的属性map
	private static Map<String, Integer> uploadAttrMap = new HashMap<String, Integer>(); 
	
	// 需要拷贝的属性map
	private static Map<String, Integer> copyAttrMap = new HashMap<String, Integer>(); 
	
	// 需要同步校验的属性map
	private static Map<String, Integer> consistAttrMap = new HashMap<String, Integer>(); 
	
	// 需要保存的属性map
	private static Map<String, Integer> saveAttrMap = new HashMap<String, Integer>(); 
	
	/**
	 * Flag values are compared with String.equals. DOM getAttribute returns "" for an absent
	 * attribute, so a missing flag never matches.
	 */
	private static final String NEED_UPLOAD = "1";
	private static final String NEED_COPY = "1";
	private static final String NEED_CONSISTVERIFY = "1";

    private TEGenCfgCmdFactory()
    {
        // 私有默认构造函数
    }

    /**
     * 获取单例
     * 
     * @return TEGenCfgCmdFactory
     */
    public synchronized static TEGenCfgCmdFactory getInstance()
    {
        // Synchronized so that concurrent first calls still produce a single instance.
        if (null == instance)
        {
            instance = new TEGenCfgCmdFactory();
        }
        return instance;
    }

    /**
     * 获取指定配置文件的功能命令参数
     * 
     * @param path String
     */
    public TEGenCfgFunCmd getFunCmd(String path)
    {
        TEGenCfgFunCmd funCmd = null;

        if (null == funCmdMap)
        {
            funCmdMap = new HashMap();
        }

        funCmd = (TEGenCfgFunCmd) funCmdMap.get(path);
        if (null == funCmd)
        {
            // A null result means reading or parsing the file threw or yielded no document;
            // nothing is cached then.
            funCmd = parseGenCfgCmdXML(path);
            if (null != funCmd)
            {
                // 解析成功，缓存结果
                funCmdMap.put(path, funCmd);
            }
        }
        return funCmd;
    }

    /**
     * 解析xml文件
     * 
     * @param path String
     */
    private TEGenCfgFunCmd parseGenCfgCmdXML(String path)
    {
        Document doc = null;
        Element action = null;
        // 从文件中获取功能信息
        try
        {
            File file = TEResourceManager.getFileByName(path);
            // Any exception is logged and swallowed here, and the method then returns null through
            // the doc check below.
            doc = TEParseXMLFile.parseFile(file);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEGenCfgCmdFactory.parseGenCfgCmdXML() fail!",e);

        }

        if (null == doc)
        {
            return null;
        }

        // 解析组定义节点
        NodeList nodelist = doc.getElementsByTagName("group_define");
        // Built once per file and shared by every action, so an action can reference a group
        // defined anywhere in the document.
        HashMap groupMap = new HashMap();
        int len = nodelist.getLength();
        for (int i = 0; i < len; i++)
        {
            // 处理节点详细属性
            handleGroupNode(nodelist.item(i), groupMap);
        }

        // 处理action 节点及其子节点
        TEGenCfgFunCmd obj = new TEGenCfgFunCmd();
        // One command object collects all actions. The four map setters are called once per
        // action, each time with copies of the maps as that action left them.
        nodelist = doc.getElementsByTagName("action");
        action = null;
        ArrayList qxlist = null;
        String actionName = "";
        int len1 = nodelist.getLength();
        for (int i = 0; i < len1; i++)
        {
            action = (Element) nodelist.item(i);
            actionName = action.getAttribute("name");

            // 处理节点详细属性
            qxlist = handleActionNode(action, groupMap);

			// Each setter receives its own copy of the static map, so the next handleActionNode
			// call clearing the static maps does not alter commands already built.
			obj.setNeedUploadArrtMap(new HashMap<String, Integer>(uploadAttrMap));
			obj.setNeedCopyArrtMap(new HashMap<String, Integer>(copyAttrMap));
			obj.setNeedConsistArrtMap(new HashMap<String, Integer>(consistAttrMap));
			obj.setNeedSaveArrtMap(new HashMap<String, Integer>(saveAttrMap));
			
            // handleActionNode always returns a list, so an action with no qualifying attr still
            // sets an empty list.
            if (null != qxlist)
            {
                // Matching ignores case, e.g. "queryfromne" and "set" are accepted. An action with
                // any other name sets no list.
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
        return obj;
    }

    /**
     * 解析组定义节点，按组ID记录属性列表
     * 
     * @param groupNode
     * @param groupMap
     */
    private void handleGroupNode(Node groupNode, HashMap groupMap)
    {
        NodeList itemNodeList = null;
        Element itemEle = null;
        Integer groupId = null;
        ArrayList groupAttrList = null;

        // Finds item elements at any depth below the group_define node.
        itemNodeList = ((Element) groupNode).getElementsByTagName("item");
        int len = itemNodeList.getLength();
        for (int i = 0; i < len; i++)
        {
            itemEle = (Element) itemNodeList.item(i);
            // A missing or non-numeric groupID throws NumberFormatException. The try above covers
            // only file reading, so the exception escapes getFunCmd.
            groupId = Integer.valueOf(itemEle.getAttribute("groupID"));
            groupAttrList = TEParseXMLFile.splitFromChar(
                    itemEle.getAttribute("attrID"), ',');
            if (null != groupAttrList)
            {
                // A groupID that appears again later replaces the earlier list.
                groupMap.put(groupId, groupAttrList);
            }
        }
    }

    /**
     * 解析action节点下的属性命令
     * 
     * @param action
     * @param groupMap
     * @return
     */
    private ArrayList handleActionNode(Element action, HashMap groupMap)
    {
        // Attributes are collected in document order.
        ArrayList attrList = new ArrayList();

        // 清空map
		uploadAttrMap.clear();
		// Together with the upload map cleared just above, all four static maps are emptied so
		// they hold only this action's attributes. The caller copies them before the next call
		// clears them again.
		copyAttrMap.clear();
		consistAttrMap.clear();
		saveAttrMap.clear();
        // 获取所有含有命令信息的节点
        NodeList nodelist = action.getElementsByTagName("attr");
        NodeList cmdlist = null;
        NodeList tmp = null;
        Element attrElement = null;
        TEGenCfgFunAttr funAttr = null;
        TEGenCfgFunAttrParam param = null;

        Integer groupId = null;
        String needUpload;
        String needCopy;
        String needConsistVerify;
        String needSave;

        int len = nodelist.getLength();
        for (int i = 0; i < len; i++)
        {
            attrElement = (Element) nodelist.item(i);
            cmdlist = attrElement.getElementsByTagName("qx5_req_cmd_param");
            // Finds descendants at any depth. An attr without a qx5_req_cmd_param is skipped
            // entirely, including for the four flag maps.
            if (cmdlist.getLength() > 0)
            {
                funAttr = new TEGenCfgFunAttr();

                funAttr.setAttrId(attrElement.getAttribute("id"));
                
                // 如果该属性可以上传，则保存该属性
				needUpload = attrElement.getAttribute("IsUpLoad");
				if(NEED_UPLOAD.equals(needUpload))
				{
    				// macroValue is parsed only for flagged attributes, and a flagged attribute
    				// without a numeric macroValue throws NumberFormatException out of getFunCmd.
    				// A repeated id replaces the earlier entry.
    				uploadAttrMap.put(attrElement.getAttribute("id"),Integer.valueOf(attrElement.getAttribute("macroValue")));
				}
                
                // 如果该属性可以拷贝，则保存该属性
				needCopy = attrElement.getAttribute("IsCopy");
				if(NEED_COPY.equals(needCopy))
				{
    				copyAttrMap.put(attrElement.getAttribute("id"),Integer.valueOf(attrElement.getAttribute("macroValue")));
				}
                // 如果该属性可以进行同步校验，则保存该属性
				needConsistVerify = attrElement.getAttribute("IsSynCheck");
				if(NEED_CONSISTVERIFY.equals(needConsistVerify))
				{
    				consistAttrMap.put(attrElement.getAttribute("id"),Integer.valueOf(attrElement.getAttribute("macroValue")));
				}
				
                // 如果该属性需要保存，则保存该属性
				needSave = attrElement.getAttribute("saveType");
				// Matched against the literal "1", the same rule the three flags above use.
				if("1".equals(needSave))
				{
    				saveAttrMap.put(attrElement.getAttribute("id"),Integer.valueOf(attrElement.getAttribute("macroValue")));
				}

                // Only the first matching descendant is used. When it is absent the field gets "",
                // so getObjectType and getPtcode return empty rather than null.
                tmp = attrElement.getElementsByTagName("object_type");
                if (null != tmp && tmp.getLength() != 0)
                {
                    funAttr.setObjectType(((Element) tmp.item(0)).getAttribute("id"));
                }
                else
                {
                    funAttr.setObjectType("");
                }

                tmp = attrElement.getElementsByTagName("ptcode");
                if (null != tmp && tmp.getLength() != 0)
                {
                    funAttr.setPtcode(((Element) tmp.item(0)).getAttribute("cmdcode"));
                }
                else
                {
                    funAttr.setPtcode("");
                }

                // When addition_cmd exists but has no verifycode child, additioncmd is left null
                // rather than "". notSupportNETypeList keeps its default empty list unless
                // verifycode lists types.
                tmp = attrElement.getElementsByTagName("addition_cmd");
                if (null != tmp && tmp.getLength() != 0)
                {
                    tmp = ((Element) tmp.item(0)).getElementsByTagName("verifycode");
                    if (null != tmp && tmp.getLength() != 0)
                    {
                        funAttr.setAdditionCmd(((Element) tmp.item(0)).getAttribute("cmdcode"));

                        // getAttribute yields "" for an absent attribute, so the isEmpty check is
                        // what skips conversion.
                        String neTypeList = ((Element) tmp.item(0)).getAttribute("notSupportNETypeList");
                        if((null != neTypeList) 
                                && (!neTypeList.isEmpty()))
                        {
                            funAttr.setNotSupportNETypeList(convertStrToList(neTypeList));
                        }
                    }
                }
                else
                {
                    funAttr.setAdditionCmd("");
                }

                // 如果有组定义节点，取组定义节点的信息
                tmp = attrElement.getElementsByTagName("recordGroup");
                if (null != tmp && tmp.getLength() != 0)
                {
                    // groupMap.get returns null for an unknown groupID. That null is stored, and
                    // getGroupAttrList turns it into an empty list on read.
                    groupId = Integer.valueOf(((Element) tmp.item(0)).getAttribute("groupID"));
                    funAttr.setGroupAttrList((ArrayList) groupMap.get(groupId));
                }

                // 增加参数列表
                tmp = attrElement.getElementsByTagName("param");
                int size = tmp.getLength();
                for (int index = 0; index < size; index++)
                {
                    param = new TEGenCfgFunAttrParam();
                    param.setId(((Element) tmp.item(index)).getAttribute("id"));
                    param.setValue(((Element) tmp.item(index)).getAttribute("value"));
                    param.setConvertId(((Element) tmp.item(index)).getAttribute("convertId"));
                    funAttr.addParam(param);
                }
                // 把属性对象加入到结果集中
                attrList.add(funAttr);
            }
        }
        return attrList;
    }

    private ArrayList convertStrToList(String str)
    {
        // For example, "3,17" gives [3, 17]. An entry with a space, such as "3, 17", or an empty
        // entry makes parseInt throw NumberFormatException.
        String []strArr = str.split(",");
        ArrayList tmpList = new ArrayList();
        int len = strArr.length;
        
        for(int i = 0; i < len; i++)
        {
            tmpList.add(Integer.parseInt(strArr[i]));
        }
        
        return tmpList;
    }
    
    /**
     * 测试入口
     * 
     * @param args
     */
    public static void main(String[] args)
    {
        // Runs one lookup through the singleton for a fixed local path and discards the parsed
        // result.
        String path = "c:\\test.xml";
        TEGenCfgCmdFactory.getInstance().getFunCmd(path);
    }

}
