/*
 * Reads the direct path_description children of a node and turns each one into OTN path object
 * records stored in the TEPortDescription singleton. For each path_description, a TEOtnPathTypeKey
 * is built from its pathtype, port_level and dynamicsn attributes. Each path child under it
 * supplies a pathID list, and each path_obj child under that path becomes a TESDOtnPathObj, with
 * its xctype list taken from dyn_cfg children. When a path_obj has a positive rank and more than
 * one parent_path, one record is added per parent path, each holding a rank-sized slice of the
 * pathID list.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.nelist.model.TEOtnPathTypeKey;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.TESDOtnPathObj;

import gnu.trove.list.array.TIntArrayList;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * path_description 解析类
 */
public class OtnPathObjInterpreter extends XMLInterpreterImpl {
    /**
     * Only direct children named path_description are handled and every path returns 0. Deeper
     * descendants and other tags are skipped.
     */
    @Override
    public int interpretXMLTag(Node builder) {
        if (!builder.hasChildNodes()) {
            return 0;
        }

        NodeList list = builder.getChildNodes();
        int m = list.getLength();
        String nodename = "";
        for (int i = 0; i < m; ++i) {
            // Reusing the parameter is harmless because the child list was taken before the loop.
            builder = list.item(i);
            nodename = builder.getNodeName();
            if ("path_description".equals(nodename)) {
                // path object子项
                InterpretOnePort(builder);
            }
        }

        return 0;
    }

    /********************************************************************************
    函 数 名:InterpretOnePort
    输入参数:path_description node
    输出参数:
    内容摘要:interpret a pathtype Item
    *******************************************************************************/
    private void InterpretOnePort(Node builder) {
        SDXMLInterpreterMgr xmlmgr = SDXMLInterpreterMgr.getInstance();

        // One key instance is built per path_description and the same instance is passed with
        // every record added for its paths.
        TEOtnPathTypeKey pathTypeKey = new TEOtnPathTypeKey();
        Node attr = null;
        String name = "";
        String value = "";
        NamedNodeMap attrMap = builder.getAttributes();
        int m = attrMap.getLength();
        for (int i = 0; i < m; ++i) {
            attr = attrMap.item(i);
            name = attr.getNodeName();
            value = attr.getNodeValue();
            if ("pathtype".equals(name)) {
                pathTypeKey.setPathType(xmlmgr.parseInt(value));
            } else if ("port_level".equals(name)) {
                pathTypeKey.setPortLevel(xmlmgr.parseInt(value));

            } else if ("dynamicsn".equals(name)) {
                // Unlike the other two attributes, dynamicsn goes through Integer.parseInt, which
                // throws NumberFormatException on empty or non-decimal text.
                pathTypeKey.setDynamicSn(Integer.parseInt(value));
            }
        }

        // The key is read before this check, so a path_description with attributes but no children
        // adds nothing.
        if (!builder.hasChildNodes()) {
            return;
        }
        Node onePath;
        NodeList list = builder.getChildNodes();
        int n = list.getLength();
        for (int j = 0; j < n; j++) {
            onePath = list.item(j);
            if ("path".equals(onePath.getNodeName())) {
                InterpretPathObj(pathTypeKey, onePath);
            }

        }

    }

    /********************************************************************************
    函 数 名:InterpretPathObj
    输入参数:path node
    输出参数:
    内容摘要:interpret a PathObj Item
    *******************************************************************************/
    void InterpretPathObj(TEOtnPathTypeKey p_pathTypeKey, Node pathNode) {

        TESDOtnPathObj pathobj = null;
        // The same pathIDList instance is passed to setPathIDList for every unsplit path_obj of
        // this path.
        TIntArrayList pathIDList = new TIntArrayList();
        // parentPathList is created once per path and cleared for each path_obj, so parent_path
        // values of one path_obj do not carry over to the next.
        TIntArrayList parentPathList = new TIntArrayList();
        SDXMLInterpreterMgr xmlmgr = SDXMLInterpreterMgr.getInstance();
        TEPortDescription pDesc = TEPortDescription.getInstance();
        // nRank is also declared per path, reset to 0 for each path_obj and only set when a
        // non-empty rank attribute appears.
        int nRank = 0;
        Node attr = null;
        String name = null;
        String value = null;
        NamedNodeMap attrMap = pathNode.getAttributes();
        int m = attrMap.getLength();
        for (int i = 0; i < m; ++i) {
            attr = attrMap.item(i);
            name = attr.getNodeName();
            value = attr.getNodeValue();

            // Only the first pathID attribute is parsed; the break stops the scan of any later
            // attributes.
            if ("pathID".equals(name)) {
                xmlmgr.parseIntList(value, pathIDList);
                break;
            }

        }
        // A path without children, or without a usable pathID value, produces no records.
        if (!pathNode.hasChildNodes() || pathIDList.isEmpty()) {
            return;
        }
        Node pathobjNode;
        NodeList list = pathNode.getChildNodes();
        int n = list.getLength();
        for (int j = 0; j < n; j++) {
            pathobjNode = list.item(j);
            if ("path_obj".equals(pathobjNode.getNodeName())) {

                pathobj = new TESDOtnPathObj();
                pathobj.setPathIDList(pathIDList);
                parentPathList.clear();
                nRank = 0;

                attrMap = pathobjNode.getAttributes();
                int mn = attrMap.getLength();
                for (int k = 0; k < mn; ++k) {
                    attr = attrMap.item(k);
                    name = attr.getNodeName();
                    value = attr.getNodeValue();
                    if ("pathlevel".equals(name)) {
                        pathobj.setPathLevel(xmlmgr.parseInt(value));
                    } else if ("parent_path".equals(name)) {
                        xmlmgr.parseIntList(value, parentPathList);
                    } else if ("parent_obj".equals(name)) {
                        pathobj.setParentLevel(xmlmgr.parseInt(value));
                    } else if ("moobj".equals(name)) {
                        pathobj.setFbType(xmlmgr.parseInt(value));
                    } else if ("rank".equals(name) && !value.isEmpty()) {
                        nRank = Integer.parseInt(value);
                    }
                }

                // The xctype list is filled before the split branch, so each split copy receives
                // it through getXcTypeList.
                InterpretDynXCCfg(pathobj, pathobjNode);

                // 非等速率的path切分并添加记录
                if (nRank > 0 && parentPathList.size() > 1) {
                    // 父路径大于一个，说明此路径被拆分为多个子路径
                    TESDOtnPathObj tempObj = null;
                    int len = parentPathList.size();
                    for (int t = 0; t < len; ++t) {
                        tempObj = new TESDOtnPathObj();
                        // 设置固定内容
                        tempObj.setPathLevel(pathobj.getPathLevel());
                        tempObj.setParentLevel(pathobj.getParentLevel());
                        tempObj.setFbType(pathobj.getFbType());
                        tempObj.setXcTypeList(pathobj.getXcTypeList());
                        tempObj.setParentPath(parentPathList.get(t));
                        // 设置待定内容
                        TIntArrayList tempPathIDLsit = (TIntArrayList) pathIDList.subList(t * nRank, (t + 1) * nRank);
                        tempObj.setPathIDList(tempPathIDLsit);
                        // 添加到管理器中
                        pDesc.AddPathTypeObjRecord(p_pathTypeKey, tempObj);
                    }
                } else {
                    // 不拆分时，取第一个父路径（没有父路径则为0）直接设置和添加
                    pathobj.setParentPath(parentPathList.isEmpty() ? 0 : parentPathList.get(0));
                    pDesc.AddPathTypeObjRecord(p_pathTypeKey, pathobj);
                }

            }
        }

    }

    /********************************************************************************
    函 数 名:InterpretDynXCCfg
    输入参数:path_obj node
    输出参数:
    内容摘要:解析 dyn_cfg 的 xctype 列表
    *******************************************************************************/
    void InterpretDynXCCfg(TESDOtnPathObj pathobj, Node pathobjNode) {
        // Parses the xctype attribute of each direct dyn_cfg child into the list returned by
        // pathobj.getXcTypeList, so the result is written into the object and nothing is returned.
        if (!pathobjNode.hasChildNodes()) {
            return;
        }

        Node cfg;
        NodeList list = pathobjNode.getChildNodes();

        NamedNodeMap attrMap = null;
        Node attr = null;
        String name = null;
        String value = null;
        int n = list.getLength();
        for (int j = 0; j < n; ++j) {
            cfg = list.item(j);
            // Other child tags of path_obj are ignored, and so are attributes of dyn_cfg other
            // than xctype.
            if ("dyn_cfg".equals(cfg.getNodeName())) {
                attrMap = cfg.getAttributes();
                int mn = attrMap.getLength();
                for (int k = 0; k < mn; ++k) {
                    attr = attrMap.item(k);
                    name = attr.getNodeName();
                    value = attr.getNodeValue();

                    if ("xctype".equals(name)) {
                        SDXMLInterpreterMgr.getInstance().parseIntList(value, pathobj.getXcTypeList());
                    }
                }
            }

        }

    }

}
