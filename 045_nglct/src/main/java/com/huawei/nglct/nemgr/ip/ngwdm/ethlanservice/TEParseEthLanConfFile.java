/*
 * Reads the Ethernet LAN configuration XML and answers lookups on it. The first lookup that finds
 * the node map empty parses the file, keying each top-level element by its cp_type attribute.
 * getNodeAttrValue reads an attribute of such an element, and getChildNodeAttrValue reads an
 * attribute of its first child element with a given name, expanding bracketed lists into
 * comma-separated values. If parsing fails or yields no elements, the map stays empty and the next
 * lookup parses again.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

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

public class TEParseEthLanConfFile
{
    private static TEParseEthLanConfFile instance = null;
    
    /**
     * Maps a cp_type value to its top-level element; a later element with the same cp_type
     * replaces an earlier one.
     */
    private Map logFuncNodeMap = null;
    
    private String FILE_NAME = "ethlanconf.xml";
    
    private TEParseEthLanConfFile()
    {
        logFuncNodeMap = new HashMap();
    }
    
    public static synchronized TEParseEthLanConfFile getInstance()
    {
        if(instance == null)
        {
            instance = new TEParseEthLanConfFile();
        }
        return instance;
    }
    
    private void parseXMLFile(int neid)
    {
        Document doc = null;
        try
        {
            StringBuffer filepathname = new StringBuffer()
            .append("nemgr").append(File.separator)
            .append("ip").append(File.separator)
            .append("ngwdm").append(File.separator).append("conf")
            .append(File.separator).append("ethlanservice").append(File.separator).append(FILE_NAME);
            
            // The path is the resource root followed by
            // nemgr/ip/ngwdm/conf/ethlanservice/ethlanconf.xml, built with the platform separator.
            StringBuffer filepath = new StringBuffer().append(TEResourceManager.getPath()).append(filepathname);
            doc = TEParseXMLFile.parseFile(filepath.toString());
            if(null == doc)
            {
                TELogFactory.getNormalLogger().info("Parse log file fail!");
                return;
            }
            Element root = doc.getDocumentElement();
            NodeList children = root.getChildNodes();
            int size = children.getLength();
            for (int i = 0; i < size; i++) 
            {
                Node aNode = children.item(i);
                // Text and comment nodes between elements are skipped; only elements are keyed.
                if (aNode instanceof Element) 
                {
                    String nodeName = aNode.getAttributes().
                        getNamedItem("cp_type").getNodeValue();
                    logFuncNodeMap.put(nodeName,aNode);
                }
            }
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("Get log info failed",e);
        }
    }
    
    public Node getNodeByFuncCode(int neid, String cptype)
    {
        // Loads lazily; an empty map after a failed parse triggers another attempt on every call.
        if(logFuncNodeMap.size() == 0)
        {
            parseXMLFile(neid);
        }
        Object returnNode = logFuncNodeMap.get(cptype);
        // Null when cptype is not configured.
        return (returnNode == null ?null:(Node)returnNode);
    }
    
    /**
     * 根据cptype，获取单个子节点的属性
     * @param cptype 大节点名称
     * @param nodeName 子节点name，例如：logType
     * @param noAttrName 属性名称，例如：id
     * @return 子节点中的属性值
     */
    public String getChildNodeAttrValue(int neid, String cptype, String nodeName, String noAttrName)
    {
        String vbarrStr = "";
        
        Node boardInfoNode = getNodeByFuncCode(neid, cptype);
        //如果小节点为空，则不进行解析，返回空字符串
        if(null == boardInfoNode || null == boardInfoNode.getChildNodes())
        {
            return vbarrStr;
        }
        
        NodeList attrList = boardInfoNode.getChildNodes();
        Node attrNode = null;
        
        int nodelen = attrList.getLength();
        // Only the first matching child is used; if none matches, the result stays the empty
        // string.
        for(int i = 0; i < nodelen;i++)
        {
            attrNode = attrList.item(i);
            
            //判断节点名等于nodeName，如果等于，跳出循环，不再继续查找
            if(attrNode instanceof Element && attrNode.getNodeName().equals(nodeName))
            {
                vbarrStr = attrNode.getAttributes().getNamedItem(noAttrName).getNodeValue();
                break;     
            }
        }
        
        // Values without a bracket, including the empty string when nothing matched, are returned
        // unchanged.
        if(-1 == vbarrStr.indexOf("["))
        {
            return vbarrStr;
        }
        
        //解析单板列表字符串;处理含［］，元素间包含"-"字符的情况，处理后以逗号分隔
        vbarrStr = parseListString(vbarrStr);
        
        return vbarrStr;
    }
    
    /**
     * 根据cptype，获取大节点属性
     * @param cptype 大节点名称
     * @param attrName 大节点的属性名称
     * @return 属性值，大节点不存在时返回空字符串
     */
    public String getNodeAttrValue(int neid, String cptype, String attrName)
    {
        String vbStaticStr = "";
        // key为大节点的name，value是大节点对应的Node对象
        Node boardInfoNode = getNodeByFuncCode(neid, cptype);
        
        if(null == boardInfoNode)
        {
            return vbStaticStr;
        } 
        
        vbStaticStr = boardInfoNode.getAttributes()
                               .getNamedItem(attrName).getNodeValue();
        return vbStaticStr;
    }
    
    /**
     * 处理单板列表字符串;处理含［］，元素间包含"-"字符的情况，处理后元素间逗号分隔
     * @param vbtypeSting     例如：[1,3-5]
     * @return 处理后的元素间由逗号分隔的字符串，元素按从后往前的顺序展开，例如：3,4,5,1
     */
    private String parseListString(String vbtypeSting){
        String arrStr = "";
        StringBuffer arrStrBuf = new StringBuffer();
        
        if(null == vbtypeSting || "".equals(vbtypeSting.trim()))
        {
            return arrStr;
        }
        
        // Assumes the first and last characters are the brackets and drops them without checking.
        arrStr = vbtypeSting.substring(1, vbtypeSting.length() - 1);
        
        // Lists with no range come back as the inner text, with their original spacing and order.
        if(-1 == arrStr.indexOf("-"))
        {
            return arrStr;
        }
        
        String[] stringlistarr = arrStr.split(",");
        String listStr = null;
        int minno = -1;
        int maxno = -1;
        int stringlistarrlen = stringlistarr.length;
        // Elements are visited from last to first, and each range is expanded upward: "[2-3,7]"
        // becomes "7,2,3".
        for(int i = stringlistarrlen - 1; i >= 0; i--)
        {
            listStr = stringlistarr[i];
            // The test is greater than zero, so a leading "-" is read as a negative number, not as
            // a range.
            if(listStr.indexOf("-") > 0)
            {
                minno =  Integer.parseInt(listStr.split("-")[0]);
                maxno = Integer.parseInt(listStr.split("-")[1]);
                for(int portno = minno; portno <= maxno; portno++)
                {
                    if(0 != arrStrBuf.length())
                    {
                        arrStrBuf.append(",");
                    }
                    arrStrBuf.append(portno);
                }
            }
            else
            {
                if(0 != arrStrBuf.length())
                {
                    arrStrBuf.append(",");
                }
                // Parsing to Integer normalizes the number, so "07" is written as "7".
                arrStrBuf.append(Integer.valueOf(listStr));
            }
        }
        return arrStrBuf.toString();
    }
}
