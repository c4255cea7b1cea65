/*
 * Reads the first <define> element under an interpreted node and, when its cpType parses to a
 * positive number, loads that configuration type in a fixed order. The support_attr entries are
 * turned into attribute objects and stored through TEGenCfgDataMgr first. Only then is the model
 * fetched back and filled with access types, default values, per-port attribute lists and Qx
 * conversion file entries. This order matters because the later handlers look attributes up by id
 * with getAttrFromId and skip any id not registered in the first step. Ids starting with the TL1
 * prefix are skipped both when attributes are created and when ports are attached.
 */
package com.huawei.trans.gnlcfg.frame.attrdes.interpreter;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.cbb.xmlinterpreter.XMLInterpreterImpl;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.nglct.nelist.model.gencfg.TEGencfgConvertQxFile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEGenCfgInterpreter extends XMLInterpreterImpl {
    
    /**
     * Attribute ids beginning with this prefix are skipped in handleSupportAttrNode and
     * handlePortAttrNode, so they never get attribute or port objects.
     */
    public static final String TL1_ATTR = "DWDMTL1";
    
    /**
     * One shared parser instance supplies the integer and integer-list conversions used for
     * cpType, domain_list, portid_list and fbid1_list.
     */
    private SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();

    /**
     * @param node XML节点
     */
    @Override
    public int interpretXMLTag(Node node) {

        parseXML(node);
        return 0;
    }

    /**
     * @param node XML节点
     */
    public void parseXML(Node node) {

        Element element = (Element)node;
        NodeList nodeList = element.getElementsByTagName("define");
        if (null == nodeList || 0 == nodeList.getLength()) {
            return;
        }

        // Only the first <define> element is used; any later ones in the same node are ignored.
        element = (Element)nodeList.item(0);
        String cpTypeStr = element.getAttribute("cpType");

        int cpType = mgr.parseInt(cpTypeStr);
        if (cpType > 0) {
            nodeList = element.getElementsByTagName("support_attr");
            // This must run before the model lookup below, because it is the step that stores the
            // model and its attributes for this cpType.
            handleSupportAttrNode(nodeList, cpType);

            TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(cpType);
            // With no model for this cpType, the attr, port_attr and genattr_qx sections are all
            // ignored.
            if (null == genCfgModel) {
                return;
            }

            nodeList = element.getElementsByTagName("attr");
            handleAttrAccessNode(nodeList, genCfgModel);

            nodeList = element.getElementsByTagName("port_attr");
            handlePortAttrNode(nodeList, genCfgModel);
            
            nodeList = element.getElementsByTagName("genattr_qx");
            handleGenattrQxNode(nodeList, genCfgModel);

        }
    }
    
    /**
     * @param nodelist 子工程属性数据的节点列表
     * @param genCfgModel  通用配置模型对象
     */
    private void handleGenattrQxNode(NodeList nodelist, TEGenCfgModel genCfgModel) {
        Element qxnode = null;
        boolean isCes = false;
        
        int len = nodelist.getLength();

        for (int i = 0; i < len; i++) {
            qxnode = (Element)nodelist.item(i);  
            // isCes is true only for the exact text "true"; a missing attribute reads as an empty
            // string and gives false.
            isCes = "true".equals(qxnode.getAttribute("isCes"));
            genCfgModel.addFunAttrQx(qxnode.getAttribute("genCfgAttrDesPath"), 
                new TEGencfgConvertQxFile(qxnode.getAttribute("genCfgAttrDesConvertPath"), isCes));       
        }

    }


    /**
     * @param nodelist 子工程属性数据的节点列表
     * @param cpType   工程类型
     */
    private void handleSupportAttrNode(NodeList nodelist, int cpType) {
        NodeList unSupportItemList = null;
        HashMap<Integer, String[]> unSupportMap = null;

        if (null == nodelist) {
            return;
        }

        // One buffer is reused for every domain_list; fillArrayList copies its contents into a new
        // ArrayList, so each attribute gets its own list.
        IntArrayList iList = new IntArrayList();

        // An already stored model for this cpType is extended; otherwise a new one is created and
        // handed to fillGencfgData at the end.
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgModeAttr(cpType);
        if (null == genCfgModel) {
            genCfgModel = new TEGenCfgModel();
        }

        TEGenCfgAttribute attrObj = null;
        Element element = null;

        ArrayList<String> values = null;
        String tattrid = null;

        // The elements are walked from last to first, so attributes are added in reverse element
        // order.
        for (int i = nodelist.getLength() - 1; i >= 0; i--) {
            element = (Element)nodelist.item(i);

            unSupportItemList = element.getElementsByTagName("unsupport_item_version");
            // One unsupported-version map is built per support_attr element and shared by every
            // attribute object created from its value list.
            unSupportMap = handleUnSupportNode(unSupportItemList);

            // The value attribute is a comma-separated id list; each id yields its own
            // TEGenCfgAttribute carrying the same domain list, range, unit and unsupported map.
            values = TEParseXMLFile.splitFromChar(element.getAttribute("value"), ',');

            int m = values.size();
            for (int j = 0; j < m; j++) {
                attrObj = new TEGenCfgAttribute();
                tattrid = values.get(j);
                if (tattrid.startsWith(TL1_ATTR)) {
                    continue;
                } else {
                    // Interning makes equal id strings share one instance across the loaded data.
                    tattrid = tattrid.intern();
                }
                
                attrObj.setAttrId(tattrid);

                if (element.hasAttribute("domain_list")) {
                    mgr.parseIntList(element.getAttribute("domain_list"), iList);
                    attrObj.setDomainList(fillArrayList(iList));
                }

                if (element.hasAttribute("value_range")) {
                    setValueRange(attrObj, element.getAttribute("value_range"));
                }

                if (element.hasAttribute("unit")) {
                    // A unit that is not a plain integer throws NumberFormatException and stops
                    // parsing of the rest of this definition.
                    attrObj.setUnit(Integer.parseInt(element.getAttribute("unit")));
                }

                attrObj.setUnSupportMap(unSupportMap);

                genCfgModel.addSupportAttr(attrObj);
            }
        }

        // The model is stored even when no support_attr elements were found.
        TEGenCfgDataMgr.getInstance().fillGencfgData(cpType, genCfgModel);
    }

    /**
     * @param nodelist 子工程属性数据的节点列表
     * @param genCfgModel  通用配置模型对象
     */
    private void handleAttrAccessNode(NodeList nodelist, TEGenCfgModel genCfgModel) {

        NodeList childList = null;

        Element attrElement = null;
        Element subElement = null;
        Element itemElement = null;

        String attrId = null;
        String accType = null;

        TEGenCfgAttribute attrObj = null;

        // For each <attr> whose id is already a registered attribute, only the first attr_access
        // item value and the first default_value item value are applied; unknown ids are skipped.
        for (int i = nodelist.getLength() - 1; i >= 0; i--) {

            attrElement = (Element)nodelist.item(i);
            attrId = attrElement.getAttribute("id");

            attrObj = genCfgModel.getAttrFromId(attrId);
            if (null == attrObj) {
                continue;
            }

            childList = attrElement.getElementsByTagName("attr_access");
            if (null != childList && childList.getLength() > 0) {
                subElement = (Element)childList.item(0);
                childList = subElement.getElementsByTagName("item");

                if (null != childList && childList.getLength() > 0) {
                    itemElement = (Element)childList.item(0);
                    accType = itemElement.getAttribute("value");

                    attrObj.setAccType(accType);
                }
            }

            childList = attrElement.getElementsByTagName("default_value");
            if (null != childList && childList.getLength() > 0) {
                subElement = (Element)childList.item(0);
                childList = subElement.getElementsByTagName("item");

                if (null != childList && childList.getLength() > 0) {
                    itemElement = (Element)childList.item(0);
                    // The accType variable is reused here to hold the default value text.
                    accType = itemElement.getAttribute("value");

                    attrObj.setDefaultValue(accType);
                }
            }

        }
    }

    /**
     * @param nodelist 子工程属性数据的节点列表
     * @param genCfgModel   通用配置模型对象
     */
    private void handlePortAttrNode(NodeList nodelist, TEGenCfgModel genCfgModel) {

        Element subPackgeElement = null;
        NodeList itemList = null;
        Element item = null;

        // The list is cleared before each item is expanded, then passed to every matching
        // attribute of that item.
        ArrayList<TEGenCfgPortAttribute> portObjList = new ArrayList<TEGenCfgPortAttribute>();
        ArrayList<String> attrList = null;
        String attrId = null;
        String portStrlist = null;
        String pathStrlist = null;
        int fbType = -1;
        String tl1PortMode = "";
        String tl1boardMode = "";
        String supMod2 = "";

        List<String> tl1boardModeList = null;

        ArrayList<Integer> portList = null;
        ArrayList<Integer> pathList = null;
        TEGenCfgPortAttribute portObj = null;
        TEGenCfgPortAttribute tmpPortObj = null;

        IntArrayList iList = new IntArrayList();
        NodeList unSupportItemList = null;
        HashMap<Integer, String[]> unSupportMap = null;

        int len = nodelist.getLength();

        for (int i = 0; i < len; i++) {
            subPackgeElement = (Element)nodelist.item(i);

            itemList = subPackgeElement.getElementsByTagName("item");

            int itemlen = itemList.getLength();
            for (int j = 0; j < itemlen; j++) {
                item = (Element)itemList.item(j);

                attrList = TEParseXMLFile.splitFromChar(item.getAttribute("attr_id_list"), ',');

                portStrlist = item.getAttribute("portid_list");

                fbType = SDXMLInterpreterMgr.getInstance().parseInt(item.getAttribute("fbtype"));

                tl1PortMode = item.getAttribute("tl1_port_mode");
                tl1boardMode = item.getAttribute("tl1_board_mode");
                supMod2 = item.getAttribute("supportmod2");
                tl1boardModeList = new ArrayList<String>();
                // A fresh board-mode list is built for each item; a missing tl1_board_mode gives
                // an empty list, and all port objects of the item share this one list.
                if (tl1boardMode != null && !tl1boardMode.isEmpty()) {
                    String[] boardModeStrList = tl1boardMode.split(",");
                    for (String board : boardModeStrList) {
                        tl1boardModeList.add(board);
                    }
                }

                unSupportItemList = item.getElementsByTagName("unsupport_item_version");
                unSupportMap = handleUnSupportNode(unSupportItemList);

                pathStrlist = item.getAttribute("fbid1_list");
                // The same buffer parses the port list and then the path list; each result is
                // copied out by fillArrayList before the buffer is reused.
                mgr.parseIntList(portStrlist, iList);
                portList = fillArrayList(iList);
                mgr.parseIntList(pathStrlist, iList);
                pathList = fillArrayList(iList);

                // 记录通用配置下最大路径数
                if (pathList.size() > genCfgModel.getMaxFbid1_listSize()) {
                    genCfgModel.setMaxFbid1_listSize(pathList.size());
                }

                portObjList.clear();

                // Each port is expanded once per path: 2 ports in portid_list and 3 paths in
                // fbid1_list give 6 port objects, with the paths in reverse order for each port.
                // With no paths, each port gives one object and no path is set.
                int size = portList.size();
                for (int k = 0; k < size; k++) {
                    portObj = new TEGenCfgPortAttribute();
                    portObj.setPort(portList.get(k).intValue());
                    portObj.setFbtype(fbType);
                    portObj.setTl1PortMode(tl1PortMode);
                    portObj.setTl1BoardMode(tl1boardModeList);
                    portObj.setMod2(supMod2);

                    if (null != pathList && !pathList.isEmpty()) {
                        for (int m = pathList.size() - 1; m >= 0; m--) {
                            // The clone keeps the port, fbtype and mode settings of the template,
                            // so only the path and unsupported map need setting on each copy.
                            tmpPortObj = (TEGenCfgPortAttribute)portObj.clone();
                            // This only converts the boxed path Integer to an int.
                            tmpPortObj.setPath(Integer.parseInt(String.valueOf(pathList.get(m))));

                            tmpPortObj.setUnSupportMap(unSupportMap);
                            
                            portObjList.add(tmpPortObj);
                        }
                    } else {
                        portObj.setUnSupportMap(unSupportMap);
                        portObjList.add(portObj);
                    }
                }

                int size1 = attrList.size();
                for (int index = 0; index < size1; index++) {
                    attrId = attrList.get(index);
                    // TL1-prefixed ids and ids with no registered attribute get no port list.
                    if (attrId.startsWith(TL1_ATTR)) {
                        continue;
                    } else {
                        attrId = attrId.intern();
                    }

                    TEGenCfgAttribute attrObj = genCfgModel.getAttrFromId(attrId);
                    if (null == attrObj) {
                        continue;
                    }

                    // Every port object in the shared list is stamped with this attribute id just
                    // before it is added to the attribute.
                    setAttrId(portObjList, attrId);
                    attrObj.uniqueAddPortList(portObjList);
                }
            }

        }
    }

    /**
     * @param portObjList 端口属性对象列表
     * @param attrId      属性Id
     */
    private void setAttrId(ArrayList<TEGenCfgPortAttribute> portObjList, String attrId) {
        for (int i = portObjList.size() - 1; i >= 0; i--) {
            portObjList.get(i).setAttrId(attrId);
        }
    }

    /**
     * Builds a map from NE type number to the version strings listed as unsupported. The first and
     * last characters of both neType and neVersion are dropped before parsing. Versions for a
     * repeated NE type are appended, so {"a","b"} followed by {"c"} becomes {"a","b","c"}. An
     * empty attribute makes substring throw StringIndexOutOfBoundsException, and a non-numeric
     * type throws NumberFormatException. A null list gives an empty map.
     */
    private HashMap<Integer, String[]> handleUnSupportNode(NodeList nodeList) {
        HashMap<Integer, String[]> unSupportMap = new HashMap<Integer, String[]>();

        Element unSupportEle = null;
        String neTypeStr = null;
        String neVerStr = null;

        if (null == nodeList) {
            return unSupportMap;
        }

        int len = nodeList.getLength();
        for (int index = 0; index < len; index++) {
            unSupportEle = (Element)nodeList.item(index);
            neTypeStr = unSupportEle.getAttribute("neType");
            neVerStr = unSupportEle.getAttribute("neVersion");

            neTypeStr = neTypeStr.substring(1, neTypeStr.length() - 1);
            neVerStr = neVerStr.substring(1, neVerStr.length() - 1);

            String[] unSupportVersions = neVerStr.split(",");
            if (unSupportMap.containsKey(Integer.valueOf(neTypeStr))) {
                String[] unSupportVersionsMap = unSupportMap.get(Integer.valueOf(neTypeStr));
                int unSupportVersionsMapLength = unSupportVersionsMap.length;
                int unSupportVersionsLength = unSupportVersions.length;
                // copyOf grows the stored array to the combined length, and arraycopy writes the
                // new versions after the old ones.
                unSupportVersionsMap = Arrays.copyOf(unSupportVersionsMap, unSupportVersionsMapLength + unSupportVersionsLength);
                System.arraycopy(unSupportVersions, 0, unSupportVersionsMap, unSupportVersionsMapLength, unSupportVersionsLength);
                unSupportMap.put(Integer.valueOf(neTypeStr), unSupportVersionsMap);
            } else {
                unSupportMap.put(Integer.valueOf(neTypeStr), unSupportVersions);
            }
        }
        return unSupportMap;
    }

    /**
     * @param attrObj    属性对象
     * @param valueRange 值范围
     */
    private void setValueRange(TEGenCfgAttribute attrObj, String valueRange) {
        // The range is split on "~"; with fewer than two parts min and max stay unset, and parts
        // after the second are ignored. Each bound loses its first and last character, so
        // "[1]~[10]" gives "1" and "10".
        String[] range = valueRange.split("~");
        if (range.length < 2) {
            return;
        }

        String minValue = range[0].substring(1, range[0].length() - 1);
        String maxValue = range[1].substring(1, range[1].length() - 1);

        attrObj.setMinvalue(minValue);
        attrObj.setMaxvalue(maxValue);
    }

    /**
     * Copies the primitive buffer into a new boxed ArrayList so later reuse of the buffer does not
     * change lists already handed out.
     */
    private ArrayList<Integer> fillArrayList(IntArrayList iList) {

        ArrayList<Integer> aList = new ArrayList<Integer>();
        int m = iList.size();

        for (int i = 0; i < m; i++) {
            aList.add(iList.get(i));
        }

        return aList;
    }
}
