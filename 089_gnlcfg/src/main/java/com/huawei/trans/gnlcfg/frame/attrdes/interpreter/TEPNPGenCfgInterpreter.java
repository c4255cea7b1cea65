/*
 * Reads general-configuration attribute definitions from an XML tag and registers one attribute
 * object per gencfgattr element with the shared TEPNPGenCfgAttrMgr instance, keyed by the
 * element's supportDevType and id. parseAttrNode builds each object from its attrdescrib,
 * attrshow, belongfun and qxMapping sections, and interpretXMLTag then adds the id, the numeric
 * macro value and the supported version range. Inside qxMapping, group_define items are gathered
 * into a map first, so each action's attr entries can look up their record group by ID. Any
 * exception stops the rest of the tag and is only logged, and the method still returns 0.
 */
package com.huawei.trans.gnlcfg.frame.attrdes.interpreter;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.XMLInterpreterImpl;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.nglct.gencfg.TEGenCfgFunAttrParam;
import com.huawei.trans.gnlcfg.frame.pnp.TEPNPGenCfgAttrMgr;
import com.huawei.trans.gnlcfg.frame.pnp.TEPNPGenCfgAttrObj;
import com.huawei.trans.gnlcfg.frame.pnp.TEPNPGenCfgAttrOption;
import com.huawei.trans.gnlcfg.frame.pnp.TEPNPGenCfgColKeyObj;
import com.huawei.trans.gnlcfg.frame.pnp.TEPNPGenCfgShowCol;
import com.huawei.trans.gnlcfg.frame.pnp.TEPNPSelectInput;
import com.huawei.trans.gnlcfg.frame.pnp.TEPNPTextInput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * PNP通用配置分系统，解析通用配置属性定义的处理类
 */
public class TEPNPGenCfgInterpreter extends XMLInterpreterImpl 
{
    /** 只读属性值 */
    private static final String READ_ONLY = "0";
    
    /**
     * 接口方法，实现对xml文件标签的解释和处理
     *
     * @param tag XML 文件的一个Node节点
     * @return 固定返回0
     */
    public int interpretXMLTag(Node tag)
    {
        // The single try covers the whole loop, so an exception from any helper skips that element
        // and every later one, while elements already passed to addAttr stay registered.
        try
        {   
            // getElementsByTagName searches all descendants in document order, not just direct
            // children.
            NodeList attrList = ((Element) tag).getElementsByTagName("gencfgattr");
            Element attrNode = null;
            TEPNPGenCfgAttrObj attrObj = null;
            
            int iSize = attrList.getLength();
            for (int i = 0; i < iSize; i++)
            {
                attrNode = (Element) attrList.item(i);
                if (!attrNode.hasChildNodes() && !attrNode.hasAttributes())
                {
                    // A gencfgattr element with neither children nor attributes is skipped, and
                    // later gencfgattr elements in the same tag are still registered.
                    continue;
                }
                
                // Both id and value attributes must be present: getAttributeNode returns null for
                // a missing attribute, and the getValue call on it then throws and ends the loop.
                String attrId = attrNode.getAttributeNode("id").getValue();
                String attrMacro = attrNode.getAttributeNode("value").getValue();
                // An empty value becomes macro -1; any other non-numeric text makes
                // Integer.parseInt throw below.
                if (attrMacro == null || "".equals(attrMacro))
                {
                    attrMacro = "-1";
                }
                // getAttribute returns an empty string for an absent attribute, so a missing
                // supportDevType registers the attribute under the "" device type key and a
                // missing supportNeVer leaves the version range unset.
                String neType = attrNode.getAttribute("supportDevType");
                String supportNeVer = attrNode.getAttribute("supportNeVer");
                attrObj = parseAttrNode(attrNode);
                attrObj.setAttrID(attrId);
                attrObj.setAttrMacroValue(Integer.parseInt(attrMacro));
                parseNeVer(attrObj,supportNeVer);
                
                // Registration is the last step, so it is reached only when every parse step for
                // this element has succeeded and the object carries its id, macro and versions.
                TEPNPGenCfgAttrMgr.getInstance().addAttr(neType, attrId, attrObj);
            }
        }
        catch (Exception e)
        {
            //只记录日志
            TELogFactory.getNormalLogger().error("TEPNPGenCfgInterpreter.interpretXMLTag() fail!", e);
        }
        
        // Callers get 0 whether parsing succeeded or failed; failures show only in the log.
        return 0;
    }
    
    private void parseNeVer(TEPNPGenCfgAttrObj attrObj,String supportNeVer)
    {
        // supportNeVer must contain "[" and "]" with a "-" between two versions, e.g.
        // "[V100-V200]" gives min "V100" and max "V200". If a bracket is missing, indexOf returns
        // -1 and substring throws; if there is no "-", verArr[1] throws. Either exception ends the
        // whole tag loop in interpretXMLTag. An empty value leaves the version range unset.
        if ("".equals(supportNeVer))
        {
            return;
        }
        // Text outside the brackets is ignored; for "[V100-V200]" the indices are 0 and 10, so
        // substring(1, 10) yields "V100-V200".
        String tempVerStr = supportNeVer.substring(supportNeVer.indexOf("[")+1 ,supportNeVer.indexOf("]"));

        // Parts beyond the second are ignored, so "[A-B-C]" sets min "A" and max "B".
        String[] verArr = tempVerStr.split("-");
        
        attrObj.setSupportMinNeVer(verArr[0]);
        attrObj.setSupportMaxNeVer(verArr[1]);
    }
    
    private TEPNPGenCfgAttrObj parseAttrNode(Element attrNode)
    {
        TEPNPGenCfgAttrObj attrObj = new TEPNPGenCfgAttrObj();
        
        // Only the first attrdescrib, attrshow, belongfun and qxMapping descendant is used; a
        // missing section is skipped and its fields stay unset.
        NodeList subNodeList = attrNode.getElementsByTagName("attrdescrib");
        if (null != subNodeList && subNodeList.getLength() > 0)
        {
            parseAttrDescrib(attrObj, (Element)subNodeList.item(0));   
        }
        
        subNodeList = attrNode.getElementsByTagName("attrshow");
        if (null != subNodeList && subNodeList.getLength() > 0)
        {
            parseAttrShow(attrObj, (Element)subNodeList.item(0)); 
        }
        
        subNodeList = attrNode.getElementsByTagName("belongfun");
        if (null != subNodeList && subNodeList.getLength() > 0)
        {
            parseBelongFun(attrObj, (Element)subNodeList.item(0));
        }
        
        subNodeList = attrNode.getElementsByTagName("qxMapping");
        if (null != subNodeList && subNodeList.getLength() > 0)
        {
            parseQxMapping(attrObj, (Element)subNodeList.item(0));
        }
        
        String baseURI = attrNode.getBaseURI();
        // The qx description file is taken from the same folder as the definition file: base URI
        // "file:/d/nemgr/x/attr.xml" gives "nemgr/x/qxdescrib.xml". A base URI without "nemgr"
        // makes indexOf return -1 and substring throw.
        String filePath = baseURI.substring(baseURI.indexOf("nemgr"), baseURI.lastIndexOf("/")) + "/qxdescrib.xml";
        attrObj.setQxFilePath(filePath);
        
        return attrObj;
    }
    
    private void parseAttrDescrib(TEPNPGenCfgAttrObj attrObj, Element attrDescribNode)
    {
        //解析属性名字
        Element subNode = (Element) attrDescribNode.getElementsByTagName("attrname").item(0);
        // attrname and attrvalue must both exist under attrdescrib; otherwise item(0) is null and
        // the following getAttribute or getElementsByTagName call throws.
        String attrZHName = subNode.getAttribute("zh");
        String attrENName = subNode.getAttribute("en");
        attrObj.setAttrZHName(attrZHName);
        attrObj.setAttrENName(attrENName);
        
        subNode = (Element) attrDescribNode.getElementsByTagName("attrvalue").item(0);
        NodeList optionList = subNode.getElementsByTagName("option");
        TEPNPGenCfgAttrOption attrOption = null;
        int iSize = optionList.getLength();
        // Options are added in document order; absent value or name attributes are stored as empty
        // strings.
        for (int i = 0; i < iSize; i++)
        {
            Element optionNode = (Element) optionList.item(i);
            String optionValue = optionNode.getAttribute("value");
            String zhName = optionNode.getAttribute("zh_name");
            String enName = optionNode.getAttribute("en_name");
            attrOption = new TEPNPGenCfgAttrOption(optionValue, zhName, enName);
            attrObj.addAttrValueOption(attrOption);
        }
    }
    
    private void parseAttrShow(TEPNPGenCfgAttrObj attrObj, Element attrShowNode)
    {
        TEPNPGenCfgShowCol showColObj = new TEPNPGenCfgShowCol();
        // Only the first col is read, but every cell under it writes into the same showColObj, so
        // single-valued settings such as showElementType, isEdit and the edit type end up holding
        // the last cell's values, while key options accumulate across all cells.
        Element subNode = (Element) attrShowNode.getElementsByTagName("col").item(0);
        
        //解析显示数据
        String colId = subNode.getAttribute("id");
        String isSort = subNode.getAttribute("isSort");
        String width = subNode.getAttribute("width");
        
        showColObj.setColId(colId);
        showColObj.setIsSort(isSort);
        showColObj.setColWidth(width);
        
        //解析编辑数据
        NodeList cellNodeList = subNode.getElementsByTagName("cell");
        Element cellNode = null;
        int iSize = cellNodeList.getLength();
        
        for (int i = 0; i < iSize; i++)
        {
            cellNode = (Element) cellNodeList.item(i);
            
            processCellEdit(showColObj, cellNode);
        }
        attrObj.setShowColObj(showColObj);
    }
    
    private void processCellEdit(TEPNPGenCfgShowCol showColObj, Element cellNode)
    {
        String isEdit = cellNode.getAttribute("isEdit");
        
        // Every cell needs a showElement child; without one item(0) is null and the call throws.
        String showElement = ((Element) cellNode.getElementsByTagName("showElement").item(0))
                                        .getAttribute("type");
        
        showColObj.setShowElementType(showElement);
        //只要存在key值，则一定需要处理
        Element keyNode = (Element) cellNode.getElementsByTagName("key").item(0);
        // Key options are recorded before the read-only check, so read-only cells still contribute
        // their name/convert pairs.
        if (null != keyNode)
        {
            NodeList optionNodeList = keyNode.getElementsByTagName("option");
            int jSize = optionNodeList.getLength();
            for (int j = 0; j < jSize; j++)
            {
                Element optionNode = (Element) optionNodeList.item(j);
                String name = optionNode.getAttribute("name");
                String convert = optionNode.getAttribute("convert");
                showColObj.addKeyOption(new TEPNPGenCfgColKeyObj(name, convert));
            }
        }
        // isEdit is stored even for read-only cells; getAttribute returns "" rather than null when
        // it is absent, so the equals below cannot fail and a missing isEdit counts as editable.
        showColObj.setIsEdit(isEdit);
        
        //如果不允许编辑，则不处理了
        if (isEdit.equals(READ_ONLY))
        {
            return;
        }
        
        Element editElement = (Element) (Element) cellNode.getElementsByTagName("editElement")
                .item(0);
        
        // A cell without editElement, or with an empty type, records no edit type; types other
        // than text or select are ignored too.
        if (null != editElement)
        {
            String editType = editElement.getAttribute("type");
            if (null == editType || editType.equals(""))
            {
                return;
            }
            
            if (editType.equalsIgnoreCase("text"))
            {//初始化文本对象
                // The edit type is set before the inputType check, so a text editor with an empty
                // inputType keeps type "text" but gets no TEPNPTextInput.
                showColObj.setEditElementType(editType);
                //解析text信息
                TEPNPTextInput textInput = new TEPNPTextInput();
                String inputType = editElement.getAttribute("inputType");
                if (null == inputType || inputType.equals(""))
                {
                    return;
                }
                // Matching is case-insensitive; an inputType other than num or string still stores
                // the text input, with neither range nor length set.
                if (inputType.equalsIgnoreCase("num"))
                {
                    //如果是数字，则必须配置范围
                    String range = editElement.getAttribute("range");
                    textInput.setRange(range);
                }
                else if (inputType.equalsIgnoreCase("string"))
                {
                    //如果是字符，则必须配置长度
                    String inputLength = editElement.getAttribute("inputLength");
                    textInput.setInputLength(inputLength);
                }
                
                textInput.setInputType(inputType);
                showColObj.setTextInput(textInput);
            }
            else if (editType.equalsIgnoreCase("select"))
            {//初始化下拉框
                showColObj.setEditElementType(editType);
                //解析选择项信息
                TEPNPSelectInput selectInput = new TEPNPSelectInput();
                TEPNPGenCfgAttrOption option = null;
                NodeList optionList = editElement.getElementsByTagName("option");
                
                Element optionNode = null;
                int iSize = optionList.getLength();
                // Select options keep document order, which is the order they are added to
                // TEPNPSelectInput.
                for (int i = 0; i < iSize; i++)
                {
                    optionNode = (Element) optionList.item(i);
                    
                    String optionValue = optionNode.getAttribute("value");
                    String optionZhName = optionNode.getAttribute("zh_name");
                    String optionEnName = optionNode.getAttribute("en_name");
                    
                    option = new TEPNPGenCfgAttrOption(optionValue, optionZhName, optionEnName);
                    selectInput.addOption(option);
                }
                showColObj.setSelectInput(selectInput);
            }
        }
    }
    
    private void parseBelongFun(TEPNPGenCfgAttrObj attrObj, Element belongFunNode)
    {
        String funid = belongFunNode.getAttribute("funid");
        // belongfun must contain a subpage element; otherwise item(0) is null and getAttribute
        // throws.
        String subPageName = ((Element) belongFunNode.getElementsByTagName("subpage").item(0))
                .getAttribute("name");
        attrObj.setBelongFunID(funid);
        attrObj.setSubPageName(subPageName);
    }
    
    private void parseQxMapping(TEPNPGenCfgAttrObj attrObj, Element qxMappingNode)
    {
        // Groups are collected before actions because handleActionNode resolves recordGroup IDs
        // against this map.
        NodeList nodeList = qxMappingNode.getElementsByTagName("group_define");
        HashMap<Integer, List<String>> groupMap = new HashMap<Integer, List<String>>();
        int len = nodeList.getLength();
        for (int i = 0; i < len; i++)
        {
            handleGroupNode(nodeList.item(i), groupMap);
        }
        TEGenCfgFunCmd obj = new TEGenCfgFunCmd();
        nodeList = qxMappingNode.getElementsByTagName("action");
        Element action = null;
        ArrayList<TEGenCfgFunAttr> qxlist = null;
        String actionName = "";
        int len1 = nodeList.getLength();
        for (int i = 0; i < len1; i++)
        {
            action = (Element) nodeList.item(i);
            actionName = action.getAttribute("name");
            qxlist = handleActionNode(action, groupMap);
            // handleActionNode returns an empty list rather than null when no attr qualifies, so
            // an empty list still replaces the query or set list below.
            if (null == qxlist)
            {
                continue;
            }
            
            // Action names match case-insensitively; only QueryFromNE and SET are kept, any other
            // action is parsed and discarded, and a repeated name replaces the earlier list.
            if (actionName.equalsIgnoreCase("QueryFromNE"))
            {
                obj.setQueryQxList(qxlist);
            }
            else if (actionName.equalsIgnoreCase("SET"))
            {
                obj.setSetQxList(qxlist);
            }
        }
        // The command object is attached even when no action matched, leaving its lists unset.
        attrObj.setFunCmd(obj);
    }
    
    private void handleGroupNode(Node groupNode, HashMap<Integer, List<String>> groupMap)
    {
        NodeList itemNodeList = ((Element) groupNode).getElementsByTagName("item");
        Element itemEle = null;
        Integer groupId = null;
        List<String> groupAttrList = null;
        int len = itemNodeList.getLength();
        for (int i = 0; i < len; i++)
        {
            itemEle = (Element) itemNodeList.item(i);
            // groupID must be a decimal integer; Integer.valueOf throws otherwise, which ends
            // parsing of the whole tag. Items sharing a groupID overwrite earlier ones, so the
            // last one wins.
            groupId = Integer.valueOf(itemEle.getAttribute("groupID"));
            // attrID holds a comma-separated list; a null result from splitFromChar skips the item
            // without touching the map.
            groupAttrList = TEParseXMLFile.splitFromChar(itemEle.getAttribute("attrID"), ',');
            if (null == groupAttrList)
            {
                continue;
            }
            groupMap.put(groupId, groupAttrList);
        }
    }
    
    private ArrayList<TEGenCfgFunAttr> handleActionNode(Element action,
            HashMap<Integer, List<String>> groupMap)
    {
        ArrayList<TEGenCfgFunAttr> attrList = new ArrayList<TEGenCfgFunAttr>();
        NodeList nodelist = action.getElementsByTagName("attr");
        NodeList cmdlist = null;
        NodeList tmp = null;
        Element attrElement = null;
        TEGenCfgFunAttr funAttr = null;
        TEGenCfgFunAttrParam param = null;
        Integer groupId = null;
        int len = nodelist.getLength();
        for (int i = 0; i < len; i++)
        {
            attrElement = (Element) nodelist.item(i);
            cmdlist = attrElement.getElementsByTagName("qx5_req_cmd_param");
            // Only attr elements with at least one qx5_req_cmd_param descendant produce a command
            // entry; all others are skipped entirely.
            if (0 < cmdlist.getLength())
            {
                funAttr = new TEGenCfgFunAttr();
                funAttr.setAttrId(attrElement.getAttribute("id"));
                
                // A missing object_type or ptcode element defaults that field to an empty string.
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
                
                // An addition_cmd present without a verifycode leaves additionCmd unset, whereas a
                // missing addition_cmd sets it to an empty string.
                tmp = attrElement.getElementsByTagName("addition_cmd");
                if (null != tmp && tmp.getLength() != 0)
                {
                    tmp = ((Element) tmp.item(0)).getElementsByTagName("verifycode");
                    if (null != tmp && tmp.getLength() != 0)
                    {
                        funAttr.setAdditionCmd(((Element) tmp.item(0)).getAttribute("cmdcode"));
                    }
                }
                else
                {
                    funAttr.setAdditionCmd("");
                }
                
                tmp = attrElement.getElementsByTagName("recordGroup");
                if (null != tmp && tmp.getLength() != 0)
                {
                    // A groupID not defined in any group_define makes groupMap.get return null, so
                    // the group list is set to null.
                    groupId = Integer.valueOf(((Element) tmp.item(0)).getAttribute("groupID"));
                    funAttr.setGroupAttrList((ArrayList<String>) groupMap.get(groupId));
                }
                
                tmp = attrElement.getElementsByTagName("param");
                int size = tmp.getLength();
                // Each param descendant becomes one parameter in document order; absent id, value
                // or convertId attributes become empty strings.
                for (int index = 0; index < size; index++)
                {
                    param = new TEGenCfgFunAttrParam();
                    param.setId(((Element) tmp.item(index)).getAttribute("id"));
                    param.setValue(((Element) tmp.item(index)).getAttribute("value"));
                    param.setConvertId(((Element) tmp.item(index)).getAttribute("convertId"));
                    funAttr.addParam(param);
                }
                
                attrList.add(funAttr);
            }
        }
        return attrList;
    }
    
}
