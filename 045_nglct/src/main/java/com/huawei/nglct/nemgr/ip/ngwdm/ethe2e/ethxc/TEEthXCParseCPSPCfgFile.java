/*
 * Loads an XML file of per-board support attributes once per instance and answers lookups by board
 * type. The constructor parses the file eagerly, and getInstance shares one lazily built instance.
 * Each top-level element is indexed by its integer cp_type attribute. getAttrMap turns that
 * element's children into a map from fixed attribute IDs 1 to 14 to integer values. If the file
 * cannot be parsed, or the board type has no element, the caller gets the all-zero map from
 * getNullAttrSPMap.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEEthXCParseCPSPCfgFile {
    
    /**
     * Relative path built with File.separator so it matches the host platform; parseXMLFile
     * appends its contents to TEResourceManager.getPath() to get the absolute file name.
     */
    private static final StringBuffer fileNameBuffer = new StringBuffer("nemgr")
            .append(File.separator).append("ip").append(File.separator).append("ngwdm")
            .append(File.separator).append("conf").append(File.separator).append("ethlanservice")
            .append(File.separator).append("eth_cp_support.xml");
    // single template
    private static TEEthXCParseCPSPCfgFile instance = null;
    
    /**
     * Filled only by parseXMLFile during construction and read afterwards; if two elements share a
     * cp_type, the later one in document order replaces the earlier.
     */
    private Map<Integer, Node> cpNodeMap = new HashMap<Integer, Node>();
    
    /**
     * Each direct construction parses the file again; getInstance avoids this by reusing one
     * instance.
     */
    public TEEthXCParseCPSPCfgFile(){
        parseXMLFile();
    }
    
    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized TEEthXCParseCPSPCfgFile getInstance(){
        if(null == instance){
            instance = new TEEthXCParseCPSPCfgFile();
        }
        return instance;
    }
    
    /**
     * A null document is logged and leaves cpNodeMap empty. Any exception, such as a missing
     * cp_type attribute or a non-numeric value, is logged and ends the loop, so entries put before
     * the failing element are kept.
     */
    private void parseXMLFile(){
        String filePath = new StringBuffer(TEResourceManager.getPath()).append(fileNameBuffer).toString();
        
        try{
            Document doc = TEParseXMLFile.parseFile(filePath);
            
            if(null == doc){
                TELogFactory.getNormalLogger().info("Parse eth support file fail! filePath->" + filePath);
                return;
            }
            
            // 获取根节点
            Element root = doc.getDocumentElement();
            // 获取根节点的子节点
            NodeList children = root.getChildNodes();
            
            Node node = null;
            int boardType = -1;
            
            int size = children.getLength();
            
            for (int i = 0; i < size; i++)
            {
                node = children.item(i);
                
                // Only element children are used; whitespace text and comment nodes between
                // elements are skipped.
                if (node instanceof Element)
                {
                    boardType = Integer.parseInt(node.getAttributes().getNamedItem(
                    		"cp_type").getNodeValue());
                    
                    cpNodeMap.put(boardType, node);
                }
                
            }
        }catch(Exception e){
            TELogFactory.getNormalLogger().error("Parse eth support file fail!", e);
        }
    }
    
    /**
     * Returns a new map on every call. For a known board type it holds only the attributes that
     * appear as child elements. For an unknown type it holds all fourteen IDs set to zero.
     * Exceptions from addNodeInfoToMap are not caught here and reach the caller.
     */
    public Map<Integer, Integer> getAttrMap(int boardType){
        Map<Integer, Integer> attrMap = new HashMap<Integer, Integer>();
        // from xml
        Node node = cpNodeMap.get(boardType);
        
        if(null != node){
        	addNodeInfoToMap(node, attrMap);
        }else{
        	attrMap = getNullAttrSPMap();
        }
        
        return attrMap;
    }
    
    private void addNodeInfoToMap(Node node, Map<Integer, Integer> attrMap)
    {
        NodeList attrNodeList = node.getChildNodes();
        Node attrNode = null;
        String attrName = null;
        String attrValue = null;
        int attrID = -1;
        int len = attrNodeList.getLength();
        
        for (int i = 0; i < len; i++)
        {
            attrNode = attrNodeList.item(i);
            
            if (attrNode instanceof Element)
            {
                attrName = attrNode.getNodeName();
                
                // Each attribute element must carry a "value" attribute; its text is converted by
                // handleSpecialValue before parsing.
                attrValue = attrNode.getAttributes().getNamedItem("value").getNodeValue();
                
                attrValue = handleSpecialValue(attrName, attrValue);
                
                attrID = parseAttrID(attrName);
                
                // The value is parsed as decimal, so ATTR_VB_MODE arrives here already converted
                // from binary. A repeated element name overwrites the earlier entry.
                attrMap.put(attrID, Integer.parseInt(attrValue));
            }
        }
    }
    
    /** ******************************************************************
     * <pre>
     * Function Description： 将attrValue转换为数字
     * (ATTR_VB_MODE 的值按二进制解析)
     * </pre>
     * *******************************************************************/
    private String handleSpecialValue(String attrName, String value)
    {
        String newValue = value;
        
        // Example: a value of "101" becomes "5". Every other attribute is returned unchanged.
        if("ATTR_VB_MODE".equals(attrName)){
            newValue = String.valueOf(Integer.parseInt(value, 2));
        }
        
        return newValue;
    }
    
    /** ******************************************************************
     * <pre>
     * Function Description： 解析attrName，写map的key值为固定值
     * </pre>
     * *******************************************************************/
    private int parseAttrID(String attrName)
    {
        // The name-to-ID table is rebuilt on every call. Its IDs 1 to 14 are the same key set that
        // getNullAttrSPMap fills with zeros.
        Map<String, Integer> attrSPInfoMap = new HashMap<String, Integer>();
                
        attrSPInfoMap.put("ATTR_USER", 1);
        attrSPInfoMap.put("ATTR_VB", 2);
        attrSPInfoMap.put("ATTR_STATIC_ROUTER", 3);
        attrSPInfoMap.put("ATTR_MPLS", 4);
        attrSPInfoMap.put("ATTR_QINQ", 5);
        
        attrSPInfoMap.put("ATTR_EVPL", 6);
        attrSPInfoMap.put("ATTR_OLD_SERVICE", 7);
        attrSPInfoMap.put("ATTR_RPR_RING", 8);
        attrSPInfoMap.put("ATTR_STATIC_SERVICE", 9);
        attrSPInfoMap.put("ATTR_VLAN_FILTER", 10);
        attrSPInfoMap.put("ATTR_RPR", 11);
        
        attrSPInfoMap.put("ATTR_OAM", 12);
        attrSPInfoMap.put("ATTR_ETH_AVAIL", 13);
        attrSPInfoMap.put("ATTR_VB_MODE", 14);
        
        return attrSPInfoMap.get(attrName);
    }
    
    /**
     * Public fallback with every attribute ID from parseAttrID mapped to 0. getAttrMap returns it
     * when the board type is not in the file.
     */
    public Map<Integer, Integer> getNullAttrSPMap(){
        Map<Integer, Integer> attrSPInfoMap = new HashMap<Integer, Integer>();
        
        attrSPInfoMap.put(1, 0);
        attrSPInfoMap.put(2, 0);
        attrSPInfoMap.put(3, 0);
        attrSPInfoMap.put(4, 0);
        attrSPInfoMap.put(5, 0);
        attrSPInfoMap.put(6, 0);
        attrSPInfoMap.put(7, 0);
        attrSPInfoMap.put(8, 0);
        attrSPInfoMap.put(9, 0);
        attrSPInfoMap.put(10, 0);
        attrSPInfoMap.put(11, 0);
        attrSPInfoMap.put(12, 0);
        attrSPInfoMap.put(13, 0);
        attrSPInfoMap.put(14, 0);
        
        return attrSPInfoMap;
    }
    
}
