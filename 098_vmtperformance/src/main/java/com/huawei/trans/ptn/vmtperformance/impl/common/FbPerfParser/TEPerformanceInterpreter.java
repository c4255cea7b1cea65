/*
 * Walks the children of a performance or od DOM node and turns the attributes of each recognised
 * element into entries in shared singletons. Under performance, pfm_fbsingle and pfm_fbmultiple
 * children yield event-ID-list to FB-list relations, and pfm_fblist_not_in_mo children yield
 * not-in-MO FB values, all stored through PerfDescription. Under od, performance and configuration
 * children yield ODIdName events stored through ODDescription. Non-element children such as
 * whitespace text are skipped at every level. Unknown names are ignored at the dispatch level,
 * while any element under a recognised tag is read as an entry.
 */
package com.huawei.trans.ptn.vmtperformance.impl.common.FbPerfParser;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.trans.ptn.vmtperformance.impl.common.odpfm.ODDescription;
import com.huawei.trans.ptn.vmtperformance.impl.common.odpfm.ODIdName;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 负责解析性能描述配置文件
 */
public class TEPerformanceInterpreter {

    /**
     * <p>功能描述：解析performance描述</p>
     * 
     * @param node DOM树结点
     * @return int 返回码
     */
    public int interpretPerformanceTag(Node node){
        // A childless node counts as success. The method returns 0 whether or not anything was
        // parsed, and parse errors surface as exceptions rather than codes.
        if (!node.hasChildNodes()) {
            return 0;
        }
        NodeList nodeList = node.getChildNodes();
        // Each direct child is handled in document order, so relations added earlier win lookups
        // for IDs that appear in several entries.
        int m = nodeList.getLength();

        // 遍历多个performance下的子tag
        for (int i = 0; i < m; i++) {

            // 解析performance下tag
            parsePerfDescItemAttr(nodeList.item(i));
        }
        return 0;
    }
    
    public int interpretODTag(Node node)
    {
        // Like the performance tag, an od node without children is treated as success with
        // nothing parsed.
        if (!node.hasChildNodes())
        {
            return 0;
        }

        NodeList nodeList = node.getChildNodes();
        int m = nodeList.getLength();

        // 遍历多个od下的子tag
        for (int i = 0; i < m; i++)
        {

            // 解析od下的tag
            parseODItemAttr(nodeList.item(i));
        }
        return 0;
    }
    /**
     * <p>功能描述：解析od下tag</p>
     * 
     * @param node DOM树结点
     */
    private void parseODItemAttr(Node node) {
        // Text and comment nodes between elements reach here too and are dropped.
        if (!(node instanceof Element)) {
            return;
        }
        String nodeName = node.getNodeName();
        // Names are matched exactly, and any other element under od is ignored.
        if (nodeName.equals("performance"))
        {
            parseODPerformance(node);
        }
        else if (nodeName.equals("configuration"))
        {
            parseODConfig(node);
        }
        
    }
    
    private void parseODConfig(Node node) {
        NodeList nodeList = node.getChildNodes();
        int m = nodeList.getLength();

        // 遍历上报上来的事件ID
        for (int i = 0; i < m; i++) {

            // 解析
            parseODConfigAttr(nodeList.item(i));
        }
    }
    
    private void parseODConfigAttr(Node node) {
        if (!(node instanceof Element)) {
            return;
        }

        NamedNodeMap nodeMap = node.getAttributes();        
        // These are the defaults used when an attribute is absent: event ID 0 and an empty name.
        int eventID = 0;
        String saveeventname = "";
        // No attribute is read for this, so configuration events always carry 0 here.
        int  isNeedPathInfo = 0;
        if(nodeMap.getNamedItem("id") != null){
            // Configuration entries use the id and saveitemname attributes, unlike performance
            // entries, which use eventid and saveeventname. A non-numeric id throws
            // NumberFormatException.
            eventID = Integer.parseInt(nodeMap.getNamedItem("id").getNodeValue());
        }        
        if(nodeMap.getNamedItem("saveitemname") != null){
            saveeventname = nodeMap.getNamedItem("saveitemname").getNodeValue();
        }
        ODDescription.getInstance().addConfEvent(new ODIdName(eventID, saveeventname, isNeedPathInfo));
    }
    
    private void parseODPerformance(Node node) {
        NodeList nodeList = node.getChildNodes();
        int m = nodeList.getLength();

        // 遍历上报上来的事件ID
        for (int i = 0; i < m; i++) {

            // 解析
            parseODPerformanceAttr(nodeList.item(i));
        }
    }
    
    private void parseODPerformanceAttr(Node node){
        if (!(node instanceof Element)) {
            return;
        }

        NamedNodeMap nodeMap = node.getAttributes();        
        int eventID = 0;
        String saveeventname = "";
        int  isNeedPathInfo = 0;
        if(nodeMap.getNamedItem("eventid") != null){
            eventID = Integer.parseInt(nodeMap.getNamedItem("eventid").getNodeValue());
        }        
        if(nodeMap.getNamedItem("saveeventname") != null){
            saveeventname = nodeMap.getNamedItem("saveeventname").getNodeValue();
        }
        if(nodeMap.getNamedItem("isNeedPathInfo") != null){
            // isNeedPathInfo must be numeric when present. Otherwise parseInt throws and the
            // remaining siblings are not parsed.
            isNeedPathInfo = Integer.parseInt(nodeMap.getNamedItem("isNeedPathInfo").getNodeValue());
        }
        ODDescription.getInstance().addPfmEvent(new ODIdName(eventID,saveeventname,isNeedPathInfo));
        
    }
    /**
     * <p>功能描述：解析性能描述文件中的performance/fb下的tag</p>
     * 
     * @param node DOM树结点
     */
    private void parsePerfDescItemAttr(Node node) {
        if (!(node instanceof Element)) {
            return;
        }
        String nodeName = node.getNodeName();
        if (nodeName.equals("pfm_fbsingle")) 
        {
            parsePerformanceFBSingle(node);
        } 
        else if (nodeName.equals("pfm_fbmultiple")) 
        {
            parsePerformanceFBMulti(node);
        }
        else if (nodeName.endsWith("pfm_fblist_not_in_mo"))
        {
            parsePerformanceFBListNotInMO(node);
        }
    }

    private void parsePerformanceFBListNotInMO(Node node) {
        NodeList nodeList = node.getChildNodes();
        int m = nodeList.getLength();

        // 遍历不在MO中的FB项
        for (int i = 0; i < m; i++) {

            // 解析不在MO中的FB项
            parsePerformanceFBListNotInMOAttr(nodeList.item(i));
        }
    }

    private void parsePerformanceFBListNotInMOAttr(Node node) {
        if (!(node instanceof Element)) {
            return;
        }

        NamedNodeMap nodeMap = node.getAttributes();
        // 不在MO中的FB
        IntArrayList fbList = new IntArrayList();
        // fbtype is required here. If it is absent, getNamedItem returns null and the getNodeValue
        // call throws. The parsed values are merged into the single not-in-MO list.
        SDXMLInterpreterMgr.getInstance().parseIntList(nodeMap.getNamedItem("fbtype").getNodeValue(), fbList);
        PerfDescription.getInstance().addFbNotInMO(fbList);
    }

    /**
     * 多个fb的情况，多个eventid对应多个fb
     */
    private void parsePerformanceFBMulti(Node node) {
        NodeList nodeList = node.getChildNodes();
        int m = nodeList.getLength();

        // 遍历上报上来的事件ID
        for (int i = 0; i < m; i++) {

            // 解析上报上来的事件ID
            parsePerformanceFBMultiAttr(nodeList.item(i));
        }
    }

    private void parsePerformanceFBMultiAttr(Node node) {
        if (!(node instanceof Element)) {
            return;
        }

        NamedNodeMap nodeMap = node.getAttributes();
        // 事件ID
        IntArrayList eventIDList = new IntArrayList();
        // eventid and fbtype are both required, and the text of each attribute is parsed into its
        // own list.
        SDXMLInterpreterMgr.getInstance().parseIntList(nodeMap.getNamedItem("eventid").getNodeValue(), eventIDList);

        // fb
        IntArrayList fbList = new IntArrayList();
        SDXMLInterpreterMgr.getInstance().parseIntList(nodeMap.getNamedItem("fbtype").getNodeValue(), fbList);

        // The event ID list becomes the lookup key and is sorted in place when stored.
        PerfDescription.getInstance().addFbRelation(eventIDList, fbList);
    }

    /**
     * 单个fb的情况，多个eventid对应一个fb
     */
    private void parsePerformanceFBSingle(Node node) {
        NodeList nodeList = node.getChildNodes();
        int m = nodeList.getLength();

        // 遍历上报上来的事件ID
        for (int i = 0; i < m; i++) {

            // 解析上报上来的事件ID
            parsePerformanceFBSingleAttr(nodeList.item(i));
        }
    }

    /**
     * aeid 和fb 的映射关系
     * @param node
     */
    private void parsePerformanceFBSingleAttr(Node node) {
        if (!(node instanceof Element)) {
            return;
        }
        NamedNodeMap nodeMap = node.getAttributes();

        // 事件ID
        IntArrayList eventIDList = new IntArrayList();
        // Entries are parsed the same way as pfm_fbmultiple entries. The two tags differ only in
        // which parent they come from, and both end up as one relation pair.
        SDXMLInterpreterMgr.getInstance().parseIntList(nodeMap.getNamedItem("eventid").getNodeValue(), eventIDList);

        // fb
        IntArrayList fbList = new IntArrayList();
        SDXMLInterpreterMgr.getInstance().parseIntList(nodeMap.getNamedItem("fbtype").getNodeValue(), fbList);

        PerfDescription.getInstance().addFbRelation(eventIDList, fbList);
    }

}
