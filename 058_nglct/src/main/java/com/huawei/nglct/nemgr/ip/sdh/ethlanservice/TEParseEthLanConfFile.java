/*
 * Reads ethlanconf.xml into a shared map and answers lookups from it. The first lookup that finds
 * the map empty parses the file from the bundle resource path and keys each child element of the
 * root by its cp_type attribute. getChildNodeAttrValue, getOpetionStr and getNodeAttrValue all
 * start from that lookup, then read a named child element or attribute. parseListString expands
 * bracketed values such as "[1,3-5]" into plain comma lists, and handleOptionMap keeps only option
 * elements whose neversion range contains the element's host version.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethlanservice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.convertor.TEVersionConvertUtil;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.xml.TEResourceManager;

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
 * 类功能描述 解析以太网配置文件的类 
 */
public class TEParseEthLanConfFile {

    /**
     * 单例对象
     */
    private static TEParseEthLanConfFile instance = null;
    
    /**
     * 节点与功能模块MAP,key为功能函数标识(cp_type)
     */
    private Map logFuncNodeMap = null;
    
    /**
     * XML文件名
     */
    private String FILE_NAME = "ethlanconf.xml";
    
    /**
     * 构造方法
     */
    private TEParseEthLanConfFile() {
        logFuncNodeMap = new HashMap();
    }
    
    /**
     * 功能描述: 单例获取,同步
     * @return 实例对象
     */
    public static synchronized TEParseEthLanConfFile getInstance() {
        // Created inside a synchronized method, so concurrent first calls share one instance; the
        // map is filled later, on the first lookup.
        if (instance == null) {
            instance = new TEParseEthLanConfFile();
        }
        return instance;
    }
    
    /**
     * 
     * 功能描述: 解析单个XML
     *
     */
    private void parseXMLFile(int neid) {
        //得到document对象
        Document doc = null;
        try {
            StringBuffer filepath = new StringBuffer(TEResourceManager.getPath()).append("nemgr").append(
                    File.separator).append("ip").append(File.separator).append("sdh").append(File.separator)
                    .append("conf").append(File.separator).append("ethlanservice").append(File.separator).append(
                            FILE_NAME);
            
            Bundle bundle = FrameworkUtil.getBundle(TEParseEthLanConfFile.class);
            doc = TEParseXMLFile.parseFile(bundle, filepath.toString());
            // A missing or unreadable file is only logged and leaves the map empty, so the next
            // lookup tries again.
            if (null == doc) {
                TELogFactory.getNormalLogger().info("Parse log file fail!");
                return;
            }
            Element root = doc.getDocumentElement();
            NodeList children = root.getChildNodes();
            int size = children.getLength();
            for (int i = 0; i < size; i++) {
                Node aNode = children.item(i);
                if (aNode instanceof Element) {
                    // An element with a repeated cp_type replaces the earlier one; an element
                    // without cp_type throws, and the catch ends parsing with the entries read so
                    // far kept.
                    String nodeName = aNode.getAttributes().getNamedItem("cp_type").getNodeValue();
                    logFuncNodeMap.put(nodeName, aNode);
                }
            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Get log info failed", e);
        }
    }
    
    /**
     * 
     * 功能描述: 获取节点
     * 
     * @param neid 网元ID
     * @param cptype 功能函数标识
     * @return Node
     */
    public Node getNodeByFuncCode(int neid, String cptype) {
        // An empty map triggers parsing, so a file that yields no entries is parsed again on every
        // call.
        if (logFuncNodeMap.size() == 0) {
            parseXMLFile(neid);
        }
        Object returnNode = logFuncNodeMap.get(cptype);
        if (returnNode == null) {
            return null;
        } else {
            return (Node)returnNode;
        }
    }
    
    /**
     * 
     * 功能描述: 获取子节点属性值
     * 
     * @param neid
     * @param cptype
     * @return String
     */
    public String getChildNodeAttrValue(int neid, String cptype, String nodeName, String noAttrName) {

        // Returns "" when the cp_type node is missing or has no child element named nodeName;
        // otherwise noAttrName is read from the first match, and a missing attribute throws
        // NullPointerException.
        String vbarrStr = "";
        Node boardInfoNode = this.getNodeByFuncCode(neid, cptype);
        if (null == boardInfoNode || null == boardInfoNode.getChildNodes()) {
            return vbarrStr;
        }
        NodeList attrList = boardInfoNode.getChildNodes();
        Node attrNode = null;        
        int nodelen = attrList.getLength();
        for (int i = 0; i < nodelen; i++) {
            attrNode = attrList.item(i);
            if (attrNode instanceof Element && attrNode.getNodeName().equals(nodeName)) {
                vbarrStr = attrNode.getAttributes().getNamedItem(noAttrName).getNodeValue();
                break;
            }
        }
        // Only bracketed values are expanded, so "[2-4]" comes back as "2,3,4" while "5" is
        // returned as is.
        if (-1 == vbarrStr.indexOf("[")) {
            return vbarrStr;
        } else {
            vbarrStr = this.parseListString(vbarrStr);        
        }
        return vbarrStr;
    }
    
    /**
     * 
     * 功能描述: 获取option的string和list字符串                           
     * 
     * @param neid
     * @param cptype
     * @return String[]
     */
    public String[] getOpetionStr(int neid, String cptype, String nodeName, String noAttrName) {

        // Callers get an empty array, never null, when the cp_type node or the nodeName child is
        // missing.
        String[] optionStr = new String[0];
        
        Node boardInfoNode = this.getNodeByFuncCode(neid, cptype);
        if (null == boardInfoNode || null == boardInfoNode.getChildNodes()) {
            return optionStr;
        }
        
        NodeList attrList = boardInfoNode.getChildNodes();
        
        Node attrNode = null;
        
        NodeList optionNodeList = null;
        
        int nodelen = attrList.getLength();
        for (int i = 0; i < nodelen; i++) {
            attrNode = attrList.item(i);
            if (attrNode instanceof Element && attrNode.getNodeName().equals(nodeName)) {
                optionNodeList = attrNode.getChildNodes();
                break;
            }
        }
        if (optionNodeList == null) {
            TELogFactory.getNormalLogger().error("TEParseEthLanConfFile.getOpetionStr() optionNodeList is null");
            return optionStr;
        }
        
        optionStr = this.handleOptionMap(neid, optionNodeList);
        
        return optionStr;
    }
    
    /**
     * 
     * 功能描述: 按网元版本筛选option节点,返回vbtype列表和vbtype:mode映射字符串
     * 
     * @param neid
     * @param optionNodeList
     * @return String[]
     */
    public String[] handleOptionMap(int neid, NodeList optionNodeList) {
        
        StringBuilder vbtypeStrBuf = new StringBuilder();
        StringBuffer optionStrBuf = new StringBuffer();
        
        Node attrNode = null;
        
        // The element's host version as an int, compared below against each option's range.
        int neVersion = TEConvertUtil.convertVerStrToInt(TEConfigurationDataMgr.getInstance().getNE(neid)
                .getHostVersion());
        for (int i = 0; i < optionNodeList.getLength(); i++) {
            String vbtypeStr = "";
            String optionStr = "";
            attrNode = optionNodeList.item(i);
            if (attrNode instanceof Element && attrNode.getNodeName().equals("option")) {
                if (attrNode.getAttributes().getNamedItem("neversion") != null) {

                    int[] from = new int[1];
                    int[] to = new int[1];

                    // parseVerFromTo writes the bounds into the one-element arrays; the test is
                    // inclusive, so a version equal to either bound is kept.
                    TEVersionConvertUtil.parseVerFromTo(attrNode.getAttributes().getNamedItem("neversion").getNodeValue(),
                            from, to);

                    if (from[0] <= neVersion && neVersion <= to[0]) {
                        vbtypeStr = attrNode.getAttributes().getNamedItem("vbtype").getNodeValue();
                        optionStr = attrNode.getAttributes().getNamedItem("mode").getNodeValue();
                    } else {
                        continue;
                    }
                } else {
                    // Options without neversion apply to every version.
                    vbtypeStr = attrNode.getAttributes().getNamedItem("vbtype").getNodeValue();
                    optionStr = attrNode.getAttributes().getNamedItem("mode").getNodeValue();
                }
                if (-1 != vbtypeStr.indexOf("[")) {
                    vbtypeStr = this.parseListString(vbtypeStr);
                }
                
                if (-1 != optionStr.indexOf("[")) {
                    optionStr = this.parseListString(optionStr);
                }
                // An option whose vbtype or mode is empty after expansion is left out of both
                // results.
                if (optionStr.equals("") || vbtypeStr.equals("")) {
                    continue;
                }
                
                vbtypeStrBuf.append(vbtypeStr).append(",");
                
                // Options vbtype="1" mode="[1-2]" and vbtype="3" mode="4" build "1,3," and
                // "1:1,2;3:4;", returned as {"1,3", "1:1,2;3:4"} once the trailing separators are
                // cut.
                optionStrBuf.append(vbtypeStr).append(":").append(optionStr).append(";");
            }
        }
        
        // No matching option gives a zero-length array; otherwise the array always has two
        // entries.
        if (optionStrBuf.length() == 0) {
            return new String[0];
        } else {
            String[] str = new String[2];
            str[0] = vbtypeStrBuf.toString().substring(0, vbtypeStrBuf.length() - 1);
            str[1] = optionStrBuf.toString().substring(0, optionStrBuf.length() - 1);
            return str;
        }
        
    }
    
    /**
     * 
     * 功能描述: 获取节点属性
     * 
     * @param neid 网元ID
     * @param cptype 功能函数标识
     * @return String
     */
    public String getNodeAttrValue(int neid, String cptype, String attrName) {
        String vbStaticStr = "";
        Node boardInfoNode = this.getNodeByFuncCode(neid, cptype);
        if (null == boardInfoNode) {
            return vbStaticStr;
        }
        // A missing node gives ""; a node lacking attrName throws NullPointerException.
        vbStaticStr = boardInfoNode.getAttributes().getNamedItem(attrName).getNodeValue();
        return vbStaticStr;
    }
    
    /**
     * 
     * 功能描述: 处理[]列表字符串
     * 
     * @param vbtypeSting
     * @return String
     */
    private String parseListString(String vbtypeSting) {
        // The first and last characters are dropped without checking that they are brackets; text
        // with no "-" is returned untouched, so "[01,2]" gives "01,2".
        String arrStr = "";
        StringBuffer arrStrBuf = new StringBuffer();
        if (null == vbtypeSting || "".equals(vbtypeSting.trim())) {
            return arrStr;
        }
        arrStr = vbtypeSting.substring(1, vbtypeSting.length() - 1);
        if (-1 == arrStr.indexOf("-")) {
            return arrStr;
        }
        String[] stringlistarr = arrStr.split(",");
        String listStr = null;
        int minno = -1;
        int maxno = -1;
        // Entries are visited last to first while each range counts upward, so "[1,3-5]" becomes
        // "3,4,5,1".
        for (int i = stringlistarr.length - 1; i >= 0; i--) {
            listStr = stringlistarr[i];
            // Only a hyphen after the first character marks a range, so "-1" takes the
            // single-value branch and parses as negative.
            if (listStr.indexOf("-") > 0) {
                minno = Integer.parseInt(listStr.split("-")[0]);
                maxno = Integer.parseInt(listStr.split("-")[1]);
                for (int portno = minno; portno <= maxno; portno++) {
                    if (0 != arrStrBuf.length()) {
                        arrStrBuf.append(",");
                    }
                    arrStrBuf.append(portno);
                }
            } else {
                if (0 != arrStrBuf.length()) {
                    arrStrBuf.append(",");
                }
                // Single entries are normalised through Integer.valueOf, so "07" is written as
                // "7"; non-numeric text throws.
                arrStrBuf.append(Integer.valueOf(listStr));
            }
        }
        
        return arrStrBuf.toString();
    }
    
    
}
