/*
 * Loads a fixed XML configuration file once and answers lookups on it by cp_type. The single
 * shared instance fills a map from each root child element's cp_type attribute to that element.
 * This happens the first time a lookup finds the map empty, and every getter goes through
 * getNodeByFuncCode, so the first getter call triggers the parse. Getters then read attributes or
 * child elements of the found node, and values written in brackets are expanded by parseListString
 * into comma-separated numbers. getOpetionStr pairs option modes with the entries of a list
 * attribute to build "type:mode" strings.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 这个类描述的是 xml 格式的配置文件
 */
public class TEParseEthLanConfFile {

    /**
     * 这个对象是唯一的是 这个类的一个对象   
     */
    private static TEParseEthLanConfFile instance = null;

    /**
     * cp_type 到配置节点的映射
     */
    private Map logFuncNodeMap = null;

    /**
     * Constructor: initialize
     */
    private TEParseEthLanConfFile() {
        // The map starts empty, and getNodeByFuncCode treats an empty map as the signal to parse
        // the file.
        logFuncNodeMap = new HashMap();
    }

    /**
     * This method is used to get the instance
     * @return TEParseEthLanConfFile
     */
    public static synchronized TEParseEthLanConfFile getInstance() {
        // Creation happens inside the synchronized method, so concurrent first calls all receive
        // the same instance.
        if (instance == null) {
            instance = new TEParseEthLanConfFile();
        }
        return instance;
    }

    private static final String FILE_NAME = "ethlanconf.xml";

    /**
     * This method is used to parse the file
     */
    private void parseXMLFile(int neid) {
        Document doc = null;
        try {
            // The path is built from fixed segments joined with the platform separator, for
            // example nemgr/ip/ngwdm/conf/ethlanservice_v2r7c01/ethlanconf.xml on Unix-like
            // systems; neid plays no part in it.
            StringBuffer filepathname = new StringBuffer("nemgr")
                .append(File.separator)
                .append("ip")
                .append(File.separator)
                .append("ngwdm")
                .append(File.separator)
                .append("conf")
                .append(File.separator)
                .append("ethlanservice_v2r7c01")
                .append(File.separator)
                .append(FILE_NAME);
            
            // The bundle that holds this class is passed to TEParseXMLFile.parseFile together with
            // the relative path.
            Bundle bundle = FrameworkUtil.getBundle(getClass());

            doc = TEParseXMLFile.parseFile(bundle, filepathname.toString());
            // On a null document the map stays empty, so the next lookup tries to parse again.
            if (null == doc) {
                TELogFactory.getNormalLogger().info("Parse log file fail!");
                return;
            }
            Element root = doc.getDocumentElement();
            NodeList children = root.getChildNodes();
            int size = children.getLength();
             
            // Only element children of the root are indexed, and text nodes between them are
            // skipped. Keys are cp_type values, so a later element with the same cp_type replaces
            // an earlier one.
            for (int i = 0; i < size; i++) 
            {
                Node aNode = children.item(i);
                if (aNode instanceof Element) {
                    String nodeName = aNode.getAttributes().getNamedItem("cp_type").getNodeValue();
                    logFuncNodeMap.put(nodeName, aNode);
                }
            }
        } 
        catch (Exception e) {
            // Exceptions are logged and swallowed. Entries put before the failure stay in the map,
            // and once the map is non-empty no re-read happens.
            TELogFactory.getNormalLogger().error("Get log info failed", e);
        }
    }
    

    /**
     * 这个method 通过功能代表获得正确的节点
     * @param neid E5网元管理标识
     * @param cptype E16 节点类型  comonent type
     * @return Node
     * annotation 即当我们要获取的数据已经读取出来了，那么就不需要在读了
     */
    public Node getNodeByFuncCode(int neid, String cptype) 
    {
        // The file is read only while the map is empty; after a successful parse each call is a
        // plain map lookup, and neid is only forwarded to parseXMLFile.
        if (logFuncNodeMap.isEmpty()) 
        {
            parseXMLFile(neid);//去读文件
        }
        
        Object returnNode = logFuncNodeMap.get(cptype);//查找和CPTYPE对应的node
        if (returnNode == null) 
        {
            return null;
        } else
        {
            return (Node) returnNode;
        }
    }

    /**
     * 这个 method 是通过属性的值获取某个子节点的属性值
     * @param neid E5网元管理标识
     * @param cptype E16 节点类型  component type
     * @param nodeName String 节点名称       对应在xml文件中的node下Child的name
     * @param noAttrName String 属性名称
     * @return String
     */
    public String getChildNodeAttrValue(int neid, String cptype, String nodeName, String noAttrName) 
    {
        // Stays empty when the cp_type has no node, or when no child element has the given name.
        String vbarrStr = ""; 
        
        Node boardInfoNode = getNodeByFuncCode(neid, cptype);
        if (null != boardInfoNode && null != boardInfoNode.getChildNodes()) {
            NodeList attrList = boardInfoNode.getChildNodes();//找到子节点下所有的节点
            Node attrNode = null;
            int nodelen = attrList.getLength();
            for (int i = 0; i < nodelen; i++) 
            {
            	attrNode = attrList.item(i);//找到第i个子节点
                // Only the first child element whose tag equals nodeName is used.
                if (attrNode instanceof Element && attrNode.getNodeName().equals(nodeName))
                {
                    vbarrStr = attrNode.getAttributes().getNamedItem(noAttrName).getNodeValue();
                    break;
                }
            }
            // A value containing '[' is treated as a bracketed list and expanded, so "[1-3,5]"
            // becomes "5,1,2,3".
            if (-1 != vbarrStr.indexOf('[')) {
                vbarrStr = parseListString(vbarrStr);
            }
        }
        return vbarrStr;
    }

    /**
     * //解析optionString
     * @param neid E5网元管理标识
     * @param cptype E16 节点类型  component type
     * @param nodeName String 节点名称
     * @param noAttrName  String 属性名称
     * @return String
     */
    public String getOpetionStr(int neid, String cptype, String nodeName, String noAttrName) {
        String optionStr = "";//用来返回的结果
        
        Node boardInfoNode = getNodeByFuncCode(neid, cptype);
        if (null != boardInfoNode && null != boardInfoNode.getChildNodes()) 
        {
            NodeList attrList = boardInfoNode.getChildNodes();
            Node attrNode = null;
            NodeList optionNodeList = null;
            // The same child's list attribute is read already expanded and split on commas, so
            // "[1-2]" gives the array {"1","2"}.
            String[] vbtypeStrArr = getChildNodeAttrValue(neid,cptype,nodeName,noAttrName).split(",");
            int nodelen = attrList.getLength();
            for (int i = 0; i < nodelen; i++) 
            {
                attrNode = attrList.item(i);
                if (attrNode instanceof Element && attrNode.getNodeName().equals(nodeName)) {
                    optionNodeList = attrNode.getChildNodes();
                	break;//找到了，跳出内循环
                }
            }
            
            // If no child element has the tag nodeName, an error is logged and the empty string is
            // returned.
            if (optionNodeList == null) 
            {
            	TELogFactory.getNormalLogger().error("optionNodeList failed!");
            } 
            else 
            {
            	optionStr = handleOptionMap(optionNodeList, vbtypeStrArr);
            } 
        }
        return optionStr;
    }

    /**
     * @param optionNodeList NodeList
     * @param vbtypeStrArr String[]
     * @return String
     */
    public String handleOptionMap(NodeList optionNodeList, String[] vbtypeStrArr) {
        StringBuffer optionStrBuf = new StringBuffer();//用来存储的strbuf
        Node attrNode = null;
        int arrIndex = 0;
        // Each option element's mode, expanded if bracketed, is paired in order with the next
        // entry of vbtypeStrArr. Other nodes yield an empty string and consume no entry, and modes
        // beyond the array length are dropped. For example, {"a","b"} with modes "x" and "[1-2]"
        // builds "a:x;b:1,2;" and returns "a:x;b:1,2".
        for (int i = 0; i < optionNodeList.getLength(); i++) 
        {
            String optionStr = "";
            attrNode = optionNodeList.item(i);
            if (attrNode instanceof Element && attrNode.getNodeName().equals("option")) 
            {
                optionStr = attrNode.getAttributes().getNamedItem("mode").getNodeValue();
            }
            if (-1 != optionStr.indexOf('[')) 
            {
                optionStr = parseListString(optionStr);
            }
            if (!"".equals(optionStr) && arrIndex < vbtypeStrArr.length) {
                optionStrBuf.append(vbtypeStrArr[arrIndex]).append(':').append(optionStr).append(';');
                arrIndex++;
            }
        }
        // No pairs means an empty result, which also keeps the cut of the trailing ';' from
        // running on an empty buffer.
        if (optionStrBuf.length() == 0) {
            return "";
        }

        // vbtypeStrArr[arrIndex] -> optionStr
        // vbtypeStr1:option1;vbtypeStr2:option2
        String dealStr = optionStrBuf.toString().substring(0, optionStrBuf.length() - 1);
        return dealStr;
    }
    
    //根据节点，获取节点下的某个属性值
    public String getNodeAttrValue(int neid, String cptype, String attrName) 
    {
        String vbStaticStr = "";
        Node boardInfoNode = getNodeByFuncCode(neid, cptype);
        
        // An unknown cp_type yields the empty string rather than null.
        if (null == boardInfoNode) {
            return vbStaticStr;
        }
        vbStaticStr = boardInfoNode.getAttributes().getNamedItem(attrName).getNodeValue();
        return vbStaticStr;
    }

    /**
     * @param neid E5网元管理标识
     * @param netype E6网元类型
     * @param cptype E16 节点类型  component type
     * @param attrName String 属性名称
     * @return String
     */
    public String getNodeAttrValue(int neid,String netype, String cptype, String attrName) 
    {
        String vbStaticStr = "";
        // The combined key, for example "A-B" for cptype "A" and netype "B", selects a
        // type-specific node; when there is none, the plain cptype node is used.
        Node boardInfoNode = getNodeByFuncCode(neid, cptype + "-" + netype);
        if (null == boardInfoNode) {
            return  getNodeAttrValue(neid,cptype,attrName);
        }
        vbStaticStr = boardInfoNode.getAttributes().getNamedItem(attrName).getNodeValue();
        return vbStaticStr;
    }
    

    private String parseListString(String vbtypeSting) {
        String arrStr = "";
        StringBuffer arrStrBuf = new StringBuffer();
        if (null == vbtypeSting || "".equals(vbtypeSting.trim())) {
            return arrStr;
        }
        // The first and last characters are dropped as the brackets; a body with no '-' is
        // returned unchanged, so "[1,2,3]" gives "1,2,3".
        arrStr = vbtypeSting.substring(1, vbtypeSting.length() - 1);
        if (-1 == arrStr.indexOf('-')) {// [1,2,3]
            return arrStr;
        }
        String[] stringlistarr = arrStr.split(",");
        String listStr = null;
        int minno = -1;
        int maxno = -1;
        // Items are visited from last to first and ranges expand inclusively, so "1-3,5" yields
        // "5,1,2,3". Single items go through Integer.valueOf, so "07" becomes "7".
        for (int i = stringlistarr.length - 1; i >= 0; i--) {
            listStr = stringlistarr[i];
            // A '-' at index 0 does not count as a range, so an item like "-3" is parsed as the
            // single number -3.
            if (listStr.indexOf('-') > 0) {
                minno = Integer.parseInt(listStr.split("-")[0]);
                maxno = Integer.parseInt(listStr.split("-")[1]);
                for (int portno = minno; portno <= maxno; portno++) {
                    if (0 != arrStrBuf.length()) {
                        arrStrBuf.append(',');
                    }
                    arrStrBuf.append(portno);
                }
            } else {
                if (0 != arrStrBuf.length()) {
                    arrStrBuf.append(',');
                }
                arrStrBuf.append(Integer.valueOf(listStr));
            }
        }
        return arrStrBuf.toString();
    }

}
