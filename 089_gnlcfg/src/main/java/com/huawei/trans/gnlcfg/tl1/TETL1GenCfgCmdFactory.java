/*
 * Lazily-created singleton that parses TL1 command-description XML files from a fixed bundle into
 * `TETL1GenCfgFunCmd` objects, cached by path. A parse first reads `group_define` items into
 * per-parse group and modifier maps. It then reads `attr_rspparaname` pairs into a parameter-name
 * map and builds attribute lists for the `QueryFromNE` and `SET` actions, resolving their
 * `recordGroup` ids against those maps. While reading groups, it also fills the shared `tl1CmdMap`
 * with modifier-to-mode2 text for `getTL1DescMod2`. That map therefore only knows modifiers from
 * files already parsed through `getFunCmd`.
 */
package com.huawei.trans.gnlcfg.tl1;

import com.huawei.nglct.common.TEParseXMLFile;

import java.util.ArrayList;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * TETL1通用配置命令工厂类
 */
public class TETL1GenCfgCmdFactory {
    
    /**
     * 日志实例
     */
    private Logger log = LoggerFactory.getLogger(TETL1GenCfgCmdFactory.class);
    
    /**
     * `tl1CmdMap` exists from construction, while `funCmdMap` is created on the first `getFunCmd`
     * call.
     */
    private TETL1GenCfgCmdFactory() {
        tl1CmdMap = new HashMap<Object, Object>();
    }

    /**
     * 单例对象
     */
    private static TETL1GenCfgCmdFactory instance = null;

    /**
     * 功能命令存储
     */
    private HashMap<String, TETL1GenCfgFunCmd> funCmdMap = null;

    /**
     * 用于存储MODIFIER对应的TL1描述信息，TL1操作描述一般位于MOD2中，所以为了获取这一信息，这里创建一个映射关系
     */
    private HashMap<Object, Object> tl1CmdMap = null;

    /**
     * 获取实例对象
     * 
     * @return 实例对象
     */
    public static synchronized TETL1GenCfgCmdFactory getInstance() {
        // 实例对象为空时，创建实例对象
        if (null == instance) {
            // Created on the first call; every later call returns the same object.
            instance = new TETL1GenCfgCmdFactory();
        }
        return instance;
    }

    /**
     * 根据路径，获取该XML文件对应的模型
     * 
     * @param path XML文件路径
     * @return 模型
     */
    public TETL1GenCfgFunCmd getFunCmd(String path) {
        // A cache hit skips parsing. A failed parse returns null and is not cached, so the file is
        // parsed again on the next request.
        TETL1GenCfgFunCmd funCmd = null;
        if (null == funCmdMap) {
            funCmdMap = new HashMap<String, TETL1GenCfgFunCmd>();
        }
        funCmd = funCmdMap.get(path);
        if (null == funCmd) {
            funCmd = parseGenCfgCmdXML(path);
            // 将模型放入到容器中，避免每次解析XML文件
            if (null != funCmd) {
                funCmdMap.put(path, funCmd);
            }
        }
        return funCmd;
    }

    
    /**
     * 获取TL1描述
     * 
     * @param mod2 MODIFIER
     * @return TL1对应描述
     */
    public String getTL1DescMod2(String mod2) {
        // Falls back to the modifier itself, so an unknown modifier "X" returns "X".
        String _mod2 = (String)tl1CmdMap.get(mod2);
        if(_mod2 == null){
        	
        	return mod2;
        }else{
        	
        	return _mod2;
        }
    }
    /**
     * 解析命令包并且构造命令信息
     * 
     * @param path XML文件路径
     * @return 模型对象
     */
    private TETL1GenCfgFunCmd parseGenCfgCmdXML(String path) {
        Document doc = null;
        // 1.解析XML文件,获取DOC对象
        try {
            // Any parse exception is only logged, leaving `doc` null so the method returns null
            // below.
            doc = TEParseXMLFile.parseFile("com.huawei.weblct.tl1ngwdm", path);
        } catch (Exception e) {
            // 解析失败,不用返回,下面空对象判断,也会返回空
            log.error("Parse file is error,bundle name is "
                    + "com.huawei.weblct.tl1ngwdm, file name is " + path);
        }
        if (null == doc) {
            return null;
        }

        // 2.获取命令对象,并保存包类型定义信息
        TETL1GenCfgFunCmd obj = new TETL1GenCfgFunCmd();

        // 3.解析包类型定义
        // 3.1.根据节点group_define，获取节点相关信息
        NodeList nodelist = doc.getElementsByTagName("group_define");
        // 保存属性属性group的对应信息，key保存groupId，属性为属性list
        HashMap<Integer, ArrayList<String>> groupMap = new HashMap<Integer, ArrayList<String>>();
        // 保存属性属性modifier的对应信息，key保存groupId，属性为属性list
        HashMap<Integer, ArrayList<String>> modifierMap = new HashMap<Integer, ArrayList<String>>();
        // The group and modifier maps live only for this parse and are handed to
        // `handleActionNode` to resolve `recordGroup` ids.
        int len = nodelist.getLength();
        for (int i = 0; i < len; i++) {
            // 3.2.调用方法进行处理
            handleGroupNode(nodelist.item(i), groupMap, modifierMap);
        }

        // 4.解析属性参数名映射 4.1.根据节点attr_rspparaname，获取节点相关信息
        nodelist = doc.getElementsByTagName("attr_rspparaname");
        // Keyed by response parameter name, so a repeated paraname keeps the last attrID read.
        HashMap<String, String> paramMap = new HashMap<String, String>();
        int len1 = nodelist.getLength();
        for (int i = 0; i < len1; i++) {
            // 调用方法进行处理
            handleParamPair(nodelist.item(i), paramMap);
        }
        obj.setParamMap(paramMap);

        // 5.获取QueryFromNE, SET节点中属性列表信息
        // 5.定义相关对象
        // 命令操作节点
        nodelist = doc.getElementsByTagName("action");
        // 操作类型对应节点
        Element action = null;
        // 功能属性容器
        ArrayList<TETL1GenCfgFunAttr> qxlist = null;
        String actionName = "";
        // 返回查询或者设置属性列表
        len = nodelist.getLength();
        // Actions with other names are skipped; if several actions share a handled name, the last
        // one read sets the list.
        for (int i = 0; i < len; i++) {
            action = (Element)nodelist.item(i);
            actionName = action.getAttribute("name");
            // 调用方法进行处理
            qxlist = handleActionNode(action, groupMap, modifierMap);
            // 只处理查询和设置
            if (null != qxlist) {
                if (actionName.equalsIgnoreCase("QueryFromNE")) {
                    obj.setQueryTL1List(qxlist);
                } else if (actionName.equalsIgnoreCase("SET")) {
                    obj.setSetTL1List(qxlist);
                }
            }
        }
        return obj;
    }

    /**
     * 根据属性包类型group_define，对group进行处理
     * 
     * @param groupNode 根据属性包类型group_define，获取的节点信息
     * @param groupMap 属性group对应的属性列表
     * @param modifierMap 属性modifier对应的列表 
     */
    private void handleGroupNode(Node groupNode,
            HashMap<Integer, ArrayList<String>> groupMap,
            HashMap<Integer, ArrayList<String>> modifierMap) {
        // 获取item 节点
        NodeList itemNodeList = ((Element)groupNode).getElementsByTagName("item");
        Element itemEle = null;
        // group变量
        Integer groupId = null;
        // 保存属性字符串，用逗号隔开
        ArrayList<String> groupAttrList = null;
        // 保存modifier的key字符串，用逗号来隔开
        ArrayList<String> modifierAttrList = null;
        int len = itemNodeList.getLength();
        for (int i = 0; i < len; i++) {
            // 得到item节点
            itemEle = (Element)itemNodeList.item(i);
            // 得到节点属性值
            groupId = Integer.valueOf(itemEle.getAttribute("groupID"));
            // A null split result is not stored, so an earlier entry with the same groupId
            // survives; a non-null result replaces it.
            groupAttrList = TEParseXMLFile.splitFromChar(itemEle.getAttribute("attrID"), ',');
            if (null != groupAttrList) {
                groupMap.put(groupId, groupAttrList);
            }
            modifierAttrList = TEParseXMLFile.splitFromChar(itemEle.getAttribute("modifierList"),
                    ',');
            if (null != modifierAttrList) {
                modifierMap.put(groupId, modifierAttrList);
            }
            
            // 获取当前记录的MODE2
            String mode2 = itemEle.getAttribute("mode2");
            // Each modifier keeps the first non-empty mode2 seen across all parsed files. For
            // example, modifierList "A,B" with mode2 "X" maps A and B to "X" unless they already
            // have an entry.
            if(mode2 != null && null != modifierAttrList)
            {
            	
            	int size = modifierAttrList.size();
            	for(int j=0;j<size;j++)
            	{
            		String modifier = modifierAttrList.get(j);
            		String tempMod2 =(String)tl1CmdMap.get(modifier);
            		if(tempMod2 == null&&(!mode2.equals("")))
            		{
            			tl1CmdMap.put(modifier, mode2);
            		}
            	}    			
            	
            }
        }
    }

    /**
     * 根据包类型attr_rspparaname，构造属性，参数名二元表，参数名作为key，attrID为值
     * 
     * @param paramNode 根据包类型attr_rspparaname，获取的节点信息
     * @param paramMap 属性，参数名二元映射表
     */
    private void handleParamPair(Node paramNode, HashMap<String, String> paramMap) {
        // 获取item节点
        NodeList itemNodeList = ((Element)paramNode).getElementsByTagName("item");
        Element itemEle = null;
        // 属性attrID
        String attrID = null;
        // 映射参数名
        String paraName = null;
        int len = itemNodeList.getLength();
        for (int i = 0; i < len; i++) {
            // 得到item节点
            itemEle = (Element)itemNodeList.item(i);
            attrID = itemEle.getAttribute("attrID");
            paraName = itemEle.getAttribute("paraname");
            // Absent attributes are stored as "", so an item without `paraname` maps the empty
            // key.
            paramMap.put(paraName, attrID);
        }

    }

    /**
     * 根据包类型action,获取功能属性对象实例列表
     * 
     * @param action 动作节点
     * @param groupMap 属性group对应的属性列表
     * @param modifierMap 属性modifier对应的属性列表
     * @return 功能属性容器
     */
    private ArrayList<TETL1GenCfgFunAttr> handleActionNode(Element action,
            HashMap<Integer, ArrayList<String>> groupMap,
            HashMap<Integer, ArrayList<String>> modifierMap) {
        // 保存属性容器
        ArrayList<TETL1GenCfgFunAttr> attrList = new ArrayList<TETL1GenCfgFunAttr>();
        // 属性节点列表
        NodeList nodelist = action.getElementsByTagName("attr");
        // 请求参数列表节点
        NodeList cmdlist = null;
        // 临时节点列表
        NodeList tmp = null;
        // 操作节点类型
        Element attrElement = null;
        // 功能属性对象
        TETL1GenCfgFunAttr funAttr = null;
        // group编号
        Integer groupId = null;
        // Matching is by descendant tag name, and only attrs with at least one `tl1_req_cmd_param`
        // produce an entry.
        int len = nodelist.getLength();
        for (int i = 0; i < len; i++) {
            attrElement = (Element)nodelist.item(i);
            cmdlist = attrElement.getElementsByTagName("tl1_req_cmd_param");
            // 只处理带有请求参数的属性
            if (cmdlist.getLength() > 0) {
                funAttr = new TETL1GenCfgFunAttr();
                // 1.设置属性
                funAttr.setAttrId(attrElement.getAttribute("id"));
                // 2.设置命令码
                tmp = attrElement.getElementsByTagName("tl1cmdcode");
                // 没有命令码时赋值为空字符串
                if (null != tmp && tmp.getLength() != 0) {
                    // Only the first `tl1cmdcode` element counts; without one, the command code is
                    // the empty string.
                    funAttr.setTl1cmdcode(((Element)tmp.item(0)).getAttribute("cmdcode"));
                } else {
                    funAttr.setTl1cmdcode("");
                }
                // 3.设置ObjectType值
                tmp = attrElement.getElementsByTagName("object_type");
                if (null != tmp && tmp.getLength() != 0) {
                    // 取出id字符串
                    funAttr.setObjectType(((Element)tmp.item(0)).getAttribute("id"));
                } else {
                    funAttr.setObjectType("");
                }
                // 4.设置modifier值
                tmp = attrElement.getElementsByTagName("modifier");
                // 如果不为空，则处理值
                if (null != tmp && tmp.getLength() != 0) {
                    // 如果为唯一值的话，则保存该值
                    if(((Element)tmp.item(0)).getAttribute("type").equals("ID_VALUE"))
                    {
                        // A modifier of type `ID_VALUE` stores its fixed value, any other type
                        // stores the literal marker "mod2", and a missing modifier stores "".
                        funAttr.setMod(((Element)tmp.item(0)).getAttribute("value"));
                    }else
                    {
                        funAttr.setMod("mod2");
                    }
                    
                } else {
                    funAttr.setMod("");
                }
                // 5.设置groupAttrList,modifierList
                tmp = attrElement.getElementsByTagName("recordGroup");
                if (null != tmp && tmp.getLength() != 0) {
                    // A groupID absent from the maps sets both lists to null. An attr with no
                    // `recordGroup` leaves them unset.
                    groupId = Integer.valueOf(((Element)tmp.item(0)).getAttribute("groupID"));
                    funAttr.setGroupAttrList(groupMap.get(groupId));
                    funAttr.setModifierList(modifierMap.get(groupId));
                }
                attrList.add(funAttr);
            }
        }
        // Always a list, possibly empty, never null.
        return attrList;
    }

}
