/*
 * Turns a gencfg XML tree into TEPNPGenCfgAttrObj entries and registers them with
 * TEPNPGenCfgAttrMgr, one for each gencfgattr element that has children or attributes.
 * interpretXMLTag reads each attr's id, macro value, device type and version range. It then hands
 * the element to parseAttrNode, which fills the object from its attrdescrib, attrshow, belongfun
 * and qxMapping children through the helper parsers. qxMapping parsing runs in two passes:
 * group_define items first build a groupID map, and each action's attr entries then look groups up
 * in it. Any exception ends the scan and is logged, and attrs registered before it stay
 * registered.
 */
package com.huawei.nglct.nelist.pnp.gencfg;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.XMLInterpreterImpl;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.gencfg.TEGenCfgFunAttr;
import com.huawei.nglct.gencfg.TEGenCfgFunAttrParam;
import com.huawei.nglct.gencfg.TEGenCfgFunCmd;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEPNPGenCfgInterpreter extends XMLInterpreterImpl {

    /**
     * 只读时 编辑标志的值
     */
    private static final String READ_ONLY = "0";

    /**
     * 解析XMLTag
     *
     * @param tag 目标节点Tag
     * @return 解析结果，始终返回0
     */
    @Override
    public int interpretXMLTag(Node tag) {
        // Every failure lands in the catch below and stops the loop, and the method still returns
        // 0. This covers a missing id or value attribute, a non-numeric value and a malformed
        // version range.
        try {
            // getElementsByTagName matches gencfgattr elements at any depth below tag, in document
            // order.
            NodeList attrList = ((Element) tag).getElementsByTagName("gencfgattr");
            Element attrNode = null;
            TEPNPGenCfgAttrObj attrObj = null;
            int iSize = attrList.getLength();

            for (int i = 0; i < iSize; i++) {
                attrNode = (Element) attrList.item(i);
                // An attr element with neither children nor attributes is skipped, and the scan
                // goes on with the next attr.
                if (!attrNode.hasChildNodes() && !attrNode.hasAttributes()) {
                    continue;
                }
                // getAttributeNode returns null when the attribute is absent, so an attr without
                // id or value throws here and ends the scan.
                String attrId = attrNode.getAttributeNode("id").getValue();
                String attrMacro = attrNode.getAttributeNode("value").getValue();
                // An empty value maps to -1 so that parseInt below gets a number; any other
                // non-numeric text throws NumberFormatException.
                if (attrMacro == null || ("").equals(attrMacro)) {
                    attrMacro = "-1";
                }

                // getAttribute yields an empty string, not null, for a missing attribute; an empty
                // supportNeVer then throws in parseNeVer.
                String neType = attrNode.getAttribute("supportDevType");
                String supportNeVer = attrNode.getAttribute("supportNeVer");

                attrObj = parseAttrNode(attrNode);
                attrObj.setAttrID(attrId);
                attrObj.setAttrMacroValue(Integer.parseInt(attrMacro));
                parseNeVer(attrObj, supportNeVer);

                // Registration happens only after the object is fully built, so an attr that
                // throws midway is never added.
                TEPNPGenCfgAttrMgr.getInstance().addAttr(neType, attrId, attrObj);
            }
            return 0;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEPNPGenCfgInterpreter.interpretXMLTag() fail!", e);
            return 0;
        }
    }

    /**
     * Takes the text between the first [ and the first ] and splits it on hyphens, so "V[100-200]"
     * gives minimum "100" and maximum "200". Missing brackets, or a range with no hyphen such as
     * "[100]", throws. Parts after the second hyphen-separated piece are ignored.
     */
    private void parseNeVer(TEPNPGenCfgAttrObj attrObj, String supportNeVer) {
        String tempVerStr = supportNeVer.substring(supportNeVer.indexOf("[") + 1, supportNeVer.indexOf("]"));
        String[] verArr = tempVerStr.split("-");
        attrObj.setSupportMinNeVer(verArr[0]);
        attrObj.setSupportMaxNeVer(verArr[1]);
    }

    /**
     * Each of the four child sections is optional, and only its first occurrence is parsed. A
     * missing section leaves the matching fields at the object's defaults, while the qx file path
     * is set in every case.
     */
    private TEPNPGenCfgAttrObj parseAttrNode(Element attrNode) {
        TEPNPGenCfgAttrObj attrObj = new TEPNPGenCfgAttrObj();
        NodeList subNodeList = attrNode.getElementsByTagName("attrdescrib");
        if (subNodeList != null && subNodeList.getLength() > 0) {
            parseAttrDescrib(attrObj, (Element) subNodeList.item(0));
        }

        subNodeList = attrNode.getElementsByTagName("attrshow");
        if (subNodeList != null && subNodeList.getLength() > 0) {
            parseAttrShow(attrObj, (Element) subNodeList.item(0));
        }

        subNodeList = attrNode.getElementsByTagName("belongfun");
        if (subNodeList != null && subNodeList.getLength() > 0) {
            parseBelongFun(attrObj, (Element) subNodeList.item(0));
        }

        subNodeList = attrNode.getElementsByTagName("qxMapping");
        if (subNodeList != null && subNodeList.getLength() > 0) {
            parseQxMapping(attrObj, (Element) subNodeList.item(0));
        }

        // qx描述文件为gencfg所在目录（从nemgr起）下的qxdescrib.xml
        String baseURI = attrNode.getBaseURI();
        // A base URI of "file:/C:/app/nemgr/ne/gencfg.xml" gives "nemgr/ne/qxdescrib.xml". A URI
        // with no "nemgr" before its last slash makes substring throw.
        String filePath = baseURI.substring(baseURI.indexOf("nemgr"), baseURI.lastIndexOf("/")) + "/qxdescrib.xml";
        attrObj.setQxFilePath(filePath);
        return attrObj;
    }

    /**
     * Expects an attrname and an attrvalue child; if either is absent, item(0) returns null and
     * the next call on it throws. Every option under attrvalue, at any depth, is appended in
     * document order.
     */
    private void parseAttrDescrib(TEPNPGenCfgAttrObj attrObj, Element attrDescribNode) {
        Element subNode = (Element) attrDescribNode.getElementsByTagName("attrname").item(0);
        String attrZHName = subNode.getAttribute("zh");
        String attrENName = subNode.getAttribute("en");
        attrObj.setAttrZHName(attrZHName);
        attrObj.setAttrENName(attrENName);

        subNode = (Element) attrDescribNode.getElementsByTagName("attrvalue").item(0);
        NodeList optionList = subNode.getElementsByTagName("option");
        TEPNPGenCfgAttrOption attrOption = null;
        int iSize = optionList.getLength();
        for (int i = 0; i < iSize; i++) {
            Element optionNode = (Element) optionList.item(i);
            String optionValue = optionNode.getAttribute("value");
            String zhName = optionNode.getAttribute("zh_name");
            String enName = optionNode.getAttribute("en_name");
            attrOption = new TEPNPGenCfgAttrOption(optionValue, zhName, enName);
            attrObj.addAttrValueOption(attrOption);
        }
    }

    /**
     * Only the first col element is read, and all of its cell elements feed the same column
     * object. A later cell therefore overwrites settings written by an earlier one, while key
     * options from all cells pile up in one list.
     */
    private void parseAttrShow(TEPNPGenCfgAttrObj attrObj, Element attrShowNode) {
        TEPNPGenCfgShowCol showColObj = new TEPNPGenCfgShowCol();
        Element subNode = (Element) attrShowNode.getElementsByTagName("col").item(0);
        String colId = subNode.getAttribute("id");
        String isSort = subNode.getAttribute("isSort");
        String width = subNode.getAttribute("width");
        showColObj.setColId(colId);
        showColObj.setIsSort(isSort);
        showColObj.setColWidth(width);

        NodeList cellNodeList = subNode.getElementsByTagName("cell");
        Element cellNode = null;
        int iSize = cellNodeList.getLength();
        for (int i = 0; i < iSize; i++) {
            cellNode = (Element) cellNodeList.item(i);
            processCellEdit(showColObj, cellNode);
        }
        attrObj.setShowColObj(showColObj);
    }

    /**
     * Requires showElement and key children; without them the element is null and the call on it
     * throws. Key options and isEdit are recorded before the read-only check, so a read-only cell
     * keeps them but gets no edit element data.
     */
    private void processCellEdit(TEPNPGenCfgShowCol showColObj, Element cellNode) {
        String isEdit = cellNode.getAttribute("isEdit");
        String showElement = ((Element) cellNode.getElementsByTagName("showElement").item(0)).getAttribute("type");
        showColObj.setShowElementType(showElement);
        Element keyNode = (Element) cellNode.getElementsByTagName("key").item(0);
        NodeList optionNodeList = keyNode.getElementsByTagName("option");
        int jSize = optionNodeList.getLength();
        for (int j = 0; j < jSize; j++) {
            Element optionNode = (Element) optionNodeList.item(j);
            String name = optionNode.getAttribute("name");
            String convert = optionNode.getAttribute("convert");
            showColObj.addKeyOption(new TEPNPGenCfgColKeyObj(name, convert));
        }
        showColObj.setIsEdit(isEdit);
        // isEdit is never null here, because getAttribute returns an empty string for a missing
        // attribute. Only exactly "0" counts as read-only, so an empty isEdit goes on to the edit
        // parsing.
        if (isEdit.equals(READ_ONLY)) {
            return;
        }

        Element editElement = (Element) cellNode.getElementsByTagName("editElement").item(0);
        // A cell without editElement or without a type leaves the edit fields untouched, and a
        // type other than text or select is ignored as well.
        if (editElement != null) {
            String editType = editElement.getAttribute("type");
            if (editType == null || editType.equals("")) {
                return;
            }

            // 编辑方式type为text时的逻辑处理如下
            if (editType.equalsIgnoreCase("text")) {
                showColObj.setEditElementType(editType);
                TEPNPTextInput textInput = new TEPNPTextInput();
                String inputType = editElement.getAttribute("inputType");
                // On an empty inputType the method returns after editElementType is already text,
                // so the column has an edit type but no text input object.
                if (inputType == null || inputType.equals("")) {
                    return;
                } else if (inputType.equalsIgnoreCase("num")) {
                    String range = editElement.getAttribute("range");
                    textInput.setRange(range);
                } else if (inputType.equalsIgnoreCase("string")) {
                    String inputLength = editElement.getAttribute("inputLength");
                    textInput.setInputLength(inputLength);
                }
                textInput.setInputType(inputType);
                showColObj.setTextInput(textInput);
            } else if (editType.equalsIgnoreCase("select")) {

                // 编辑方式type为select时的逻辑处理如下
                showColObj.setEditElementType(editType);
                TEPNPSelectInput selectInput = new TEPNPSelectInput();
                TEPNPGenCfgAttrOption option = null;
                NodeList optionList = editElement.getElementsByTagName("option");
                Element optionNode = null;
                int iSize = optionList.getLength();
                // Each option under editElement, at any depth, becomes one select entry in
                // document order; with none, an empty select input is still set.
                for (int i = 0; i < iSize; i++) {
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

    /**
     * Needs a subpage child; without one the cast result is null and getAttribute throws.
     */
    private void parseBelongFun(TEPNPGenCfgAttrObj attrObj, Element belongFunNode) {
        String funid = belongFunNode.getAttribute("funid");
        String subPageName = ((Element) belongFunNode.getElementsByTagName("subpage").item(0)).getAttribute("name");
        attrObj.setBelongFunID(funid);
        attrObj.setSubPageName(subPageName);
    }

    /**
     * group_define elements are read first because each action attr resolves its recordGroup ID
     * through groupMap.
     */
    private void parseQxMapping(TEPNPGenCfgAttrObj attrObj, Element qxMappingNode) {
        NodeList nodeList = qxMappingNode.getElementsByTagName("group_define");

        HashMap groupMap = new HashMap();
        int len = nodeList.getLength();
        for (int i = 0; i < len; i++) {
            handleGroupNode(nodeList.item(i), groupMap);
        }

        TEGenCfgFunCmd obj = new TEGenCfgFunCmd();
        nodeList = qxMappingNode.getElementsByTagName("action");

        Element action = null;
        ArrayList qxlist = null;
        String actionName = "";
        int len1 = nodeList.getLength();
        for (int i = 0; i < len1; i++) {
            action = (Element) nodeList.item(i);
            actionName = action.getAttribute("name");
            qxlist = handleActionNode(action, groupMap);
            if (null == qxlist) {
                continue;
            }

            // Action names are matched without regard to case, and other names are dropped. A
            // second action with the same name replaces the earlier list.
            if (actionName.equalsIgnoreCase("QueryFromNE")) {
                obj.setQueryQxList(qxlist);
            } else if (actionName.equalsIgnoreCase("SET")) {
                obj.setSetQxList(qxlist);
            }
        }
        // The command object is attached even when no action matched, and then this method sets
        // neither of its lists.
        attrObj.setFunCmd(obj);
    }

    @SuppressWarnings("unchecked")
    private void handleGroupNode(Node groupNode, HashMap groupMap) {
        NodeList itemNodeList = ((Element) groupNode).getElementsByTagName("item");
        Element itemEle = null;
        Integer groupId = null;
        ArrayList groupAttrList = null;
        int len = itemNodeList.getLength();
        for (int i = 0; i < len; i++) {
            itemEle = (Element) itemNodeList.item(i);
            groupId = Integer.valueOf(itemEle.getAttribute("groupID"));
            groupAttrList = TEParseXMLFile.splitFromChar(itemEle.getAttribute("attrID"), ',');
            if (null != groupAttrList) {
                groupMap.put(groupId, groupAttrList);
            }

        }
    }

    @SuppressWarnings("unchecked")
    private ArrayList handleActionNode(Element action, HashMap groupMap) {
        ArrayList attrList = new ArrayList();
        NodeList nodelist = action.getElementsByTagName("attr");
        NodeList cmdlist = null;
        NodeList tmp = null;
        Element attrElement = null;
        TEGenCfgFunAttr funAttr = null;
        TEGenCfgFunAttrParam param = null;
        Integer groupId = null;
        int len = nodelist.getLength();
        for (int i = 0; i < len; i++) {
            attrElement = (Element) nodelist.item(i);
            cmdlist = attrElement.getElementsByTagName(("qx5_req_cmd_param"));
            if (cmdlist.getLength() <= 0) {
                continue;
            }
            funAttr = new TEGenCfgFunAttr();

            // 属性ID
            funAttr.setAttrId(attrElement.getAttribute("id"));

            // Object Type
            tmp = attrElement.getElementsByTagName("object_type");
            if (null == tmp || 0 == tmp.getLength()) {
                funAttr.setObjectType("");
            } else {
                funAttr.setObjectType(((Element) tmp.item(0)).getAttribute("id"));
            }

            // Pt Code
            tmp = attrElement.getElementsByTagName("ptcode");
            if (null == tmp || 0 == tmp.getLength()) {
                funAttr.setPtcode("");
            } else {
                funAttr.setPtcode(((Element) tmp.item(0)).getAttribute("cmdcode"));
            }

            // Addition Code
            tmp = attrElement.getElementsByTagName("addition_cmd");
            // If addition_cmd exists but holds no verifycode, the addition command is left unset
            // rather than set to an empty string.
            if (null == tmp || 0 == tmp.getLength()) {
                funAttr.setAdditionCmd("");
            } else {
                tmp = ((Element) tmp.item(0)).getElementsByTagName("verifycode");
                if (null != tmp && 0 != tmp.getLength()) {
                    funAttr.setAdditionCmd(((Element) tmp.item(0)).getAttribute("cmdcode"));
                }
            }

            // 属性列表
            tmp = attrElement.getElementsByTagName("recordGroup");
            // An unknown groupID makes groupMap.get return null, and that null is stored as the
            // group attribute list.
            if (null != tmp && 0 != tmp.getLength()) {
                groupId = Integer.valueOf(((Element) tmp.item(0)).getAttribute("groupID"));
                funAttr.setGroupAttrList((ArrayList) groupMap.get(groupId));
            }

            // 参数列表
            tmp = attrElement.getElementsByTagName("param");
            // Every param element below attr, at any depth, is added with its id, value and
            // convertId; missing attributes come through as empty strings.
            int size = tmp.getLength();
            for (int index = 0; index < size; index++) {
                param = new TEGenCfgFunAttrParam();
                param.setId(((Element) tmp.item(index)).getAttribute("id"));
                param.setValue(((Element) tmp.item(index)).getAttribute("value"));
                param.setConvertId(((Element) tmp.item(index)).getAttribute("convertId"));
                funAttr.addParam(param);
            }

            attrList.add(funAttr);
        }

        return attrList;
    }

}
