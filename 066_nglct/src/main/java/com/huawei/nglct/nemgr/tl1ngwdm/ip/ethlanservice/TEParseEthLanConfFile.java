/*
 * Loads an XML configuration file for each network element and caches its top-level elements by
 * their cp_type attribute. getNodeByFuncCode turns neid into a file path and parses the file
 * through parseXMLFile on first use. parseXMLFile stores a new map both in fileNodeMap under that
 * path and in logFuncNodeMap. The attribute and option getters start from the node it returns.
 * Bracketed list values such as "[1-3,5]" are expanded by parseListString. getInstance is
 * synchronized, but the static maps are read and replaced without locking.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 解析以太网LAN业务配置文件ethlanconf.xml。
 */
public class TEParseEthLanConfFile
{
    /**
     * Created lazily by getInstance and shared by all callers.
     */
    private static TEParseEthLanConfFile instance = null;
    
    /**
     * cp_type到配置节点的映射
     */
    private static Map logFuncNodeMap = new HashMap();
    
    /**
     * 配置文件路径到cp_type节点映射的缓存
     */
    private static Map fileNodeMap = new HashMap();
    
    private String FILE_NAME = "ethlanconf.xml";
    
    private TEParseEthLanConfFile()
    {
        
    }
    
    /**
     * return single instance of class TEParseEthLanConfFile.
     * @return instance of class TEParseEthLanConfFile
     */
    public synchronized static TEParseEthLanConfFile getInstance()
    {
        if (instance == null)
        {
            instance = new TEParseEthLanConfFile();
        }
        return instance;
    }
    
    /**
     * 功能描述：解析配置文件，按cp_type缓存节点<br/>
     * <p>
     * 输入：neID 网元ID <br/>
     * 
     * @param neid .<br/>
     * <p>
     * 返回值：无 <br/>
     */
    private void parseXMLFile(int neid)
    {
        Document doc = null;
        try
        {
            String filepath = getConfFilePath(neid);
            // The new map is stored under the path before parsing, so a file that fails to parse
            // leaves an empty map there, and getNodeByFuncCode parses again on the next lookup.
            logFuncNodeMap = new HashMap();
            fileNodeMap.put(filepath, logFuncNodeMap);
            doc = TEParseXMLFile.parseFile(filepath);
            if (null == doc)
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
                if (aNode instanceof Element)
                {
                    // A child element without cp_type makes getNamedItem return null, and the
                    // resulting exception is caught below, which keeps the entries stored before
                    // it.
                    String nodeName = aNode.getAttributes().getNamedItem(
                        "cp_type").getNodeValue();
                    // Duplicate cp_type values keep only the later element.
                    logFuncNodeMap.put(nodeName, aNode);
                }
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Get log info failed", e);
        }
    }
    
    private String getConfFilePath(int neid)
    {
        // Builds the relative path conf/board_attribute/ip/ethlanservice/ethlanconf.xml, which
        // TEGetFilePath resolves for neid under the resource root.
        StringBuffer filepathname = new StringBuffer("conf").append(
            File.separator).append("board_attribute").append(
            File.separator).append("ip").append(File.separator).append(
            "ethlanservice").append(File.separator).append(FILE_NAME);
        return new StringBuffer(TEResourceManager.getPath()).append(
            TEGetFilePath.getFilePath(neid, filepathname.toString())).toString();
    }
    
    /**
     * 功能描述：按cp类型获取配置节点<br/>
     * <p>
     * 输入：neid 网元ID；cptype cp类型 <br/>
     * <p>
     * 返回值：Node，未找到时为null <br/>
     * 
     * @param neid .<br/>
     * @param cptype .<br/>
     * @return 配置节点.
     */
    public Node getNodeByFuncCode(int neid, String cptype)
    {
        // The cache key is the resolved path, so network elements that resolve to the same path
        // share one parse.
        Map nodeMap = (Map)fileNodeMap.get(getConfFilePath(neid));
        if (nodeMap == null || nodeMap.size() == 0)
        {
            parseXMLFile(neid);
            // After parsing, logFuncNodeMap is the map just stored for this path.
            nodeMap = logFuncNodeMap;
        }
        Object returnNode = nodeMap.get(cptype);
        // Returns null when cptype has no element.
        return returnNode == null ? null : (Node)returnNode;
    }
    
    /**
     * 功能描述：获取子节点的属性值<br/>
     * <p>
     * 输入：neID 网元ID cptype cp类型 nodeName 节点名attrName 节点属 性名 <br/>
     * <p>
     * 返回值：属性值，字符串 <br/>
     * 
     * @param neID .<br/>
     * @param cptype .<br/>
     * @param nodeName .<br/>
     * @param noAttrName .<br/>
     * @return vbarrStr.
     */
    public String getChildNodeAttrValue(int neID, String cptype, String nodeName,
        String noAttrName)
    {
        String vbarrStr = "";
        
        Node boardInfoNode = getNodeByFuncCode(neID, cptype);
        if (null == boardInfoNode
            || null == boardInfoNode.getChildNodes())
        {
            return vbarrStr;
        }
        NodeList attrList = boardInfoNode.getChildNodes();
        Node attrNode = null;
        
        int nodelen = attrList.getLength();
        for (int i = 0; i < nodelen; i++)
        {
            attrNode = attrList.item(i);
            if (attrNode instanceof Element)
            {
                if (attrNode.getNodeName().equals(nodeName))
                {
                    // Only the first element child named nodeName is used; if none matches, the
                    // value stays "".
                    vbarrStr = attrNode.getAttributes().getNamedItem(noAttrName).getNodeValue();
                    break;
                }
            }
        }
        // A value with no "[" is returned as it is; a bracketed one such as "[1-3,5]" is expanded.
        if (-1 == vbarrStr.indexOf("["))
        {
            return vbarrStr;
        }
        vbarrStr = parseListString(vbarrStr);
        return vbarrStr;
    }
    
    /**
     * 功能描述：获取子节点的选项值<br/>
     * <p>
     * 输入：neID 网元ID cptype 表界面标志 nodeName 节点名 attrName 节点属性 名 <br/>
     * <p>
     * 返回值：属性值，字符串 <br/>
     * 
     * @param neID .<br/>
     * @param cptype .<br/>
     * @param nodeName .<br/>
     * @param noAttrName .<br/>
     * @return .
     */
    public String getOpetionStr(int neID, String cptype, String nodeName,
        String noAttrName)
    {
        String optionStr = "";
        Node boardInfoNode = getNodeByFuncCode(neID, cptype);
        if (null == boardInfoNode
            || null == boardInfoNode.getChildNodes())
        {
            return optionStr;
        }
        NodeList attrList = boardInfoNode.getChildNodes();
        Node attrNode = null;
        NodeList optionNodeList = null;
        
        // Splitting an empty value gives one empty entry, so vbtypeStrArr is never null here.
        String[] vbtypeStrArr = getChildNodeAttrValue(neID, cptype, nodeName,
            noAttrName).split(",");
        int nodelen = attrList.getLength();
        for (int i = 0; i < nodelen; i++)
        {
            attrNode = attrList.item(i);
            if (attrNode instanceof Element)
            {
                if (attrNode.getNodeName().equals(nodeName))
                {
                    optionNodeList = attrNode.getChildNodes();
                    break;
                }
            }
        }
        // optionNodeList stays null when no child element is named nodeName.
        if (optionNodeList == null || vbtypeStrArr == null)
        {
            return optionStr;
        }
        optionStr = handleOptionMap(optionNodeList, vbtypeStrArr);
        return optionStr;
    }
    
    /**
     * 功能描述：选项关联map的处理 <br/>
     * <p>
     * 输入：optionNodeList:模式节点列表；vbtypeStrArr VB类型的数组形式 <br/>
     * <p>
     * 返回值： String Map格式的键值对的集合<br/>
     * 
     * @param optionNodeList .<br/>
     * @param vbtypeStrArr .<br/>
     * @return .
     */
    public String handleOptionMap(NodeList optionNodeList, String[] vbtypeStrArr)
    {
        StringBuffer optionStrBuf = new StringBuffer();
        Node attrNode = null;
        int arrIndex = 0;
        // Pairs each non-empty option mode, in document order, with the next entry of
        // vbtypeStrArr. For types "A,B" and modes "x" and "[1-2]" this gives "A:x;B:1,2". Modes
        // left over after the array runs out are dropped.
        for (int i = 0; i < optionNodeList.getLength(); i++)
        {
            String optionStr = "";
            attrNode = optionNodeList.item(i);
            if (attrNode instanceof Element)
            {
                if (attrNode.getNodeName().equals("option"))
                {
                    optionStr = attrNode.getAttributes().getNamedItem("mode").getNodeValue();
                }
            }
            if (-1 != optionStr.indexOf("["))
            {
                optionStr = parseListString(optionStr);
            }
            // Non-option nodes such as whitespace text produce "" and do not use up an array
            // entry.
            if (!optionStr.equals("") && arrIndex < vbtypeStrArr.length)
            {
                optionStrBuf.append(vbtypeStrArr[arrIndex]).append(":").append(
                    optionStr).append(";");
                arrIndex++;
            }
        }
        if (optionStrBuf.length() == 0)
        {
            return "";
        }
        // Drops the trailing ";" added after the last pair.
        return optionStrBuf.toString().substring(0,
            optionStrBuf.length() - 1);
    }
    
    /**
     * 功能描述：获取节点的属性值<br/>
     * <p>
     * 输入：neID 网元ID；cptype 表界面标志；attrName 节点属性名 <br/>
     * <p>
     * 返回值：属性值，字符串 <br/>
     * 
     * @param neID .<br/>
     * @param cptype .<br/>
     * @param attrName .<br/>
     * @return vbStaticStr.
     */
    public String getNodeAttrValue(int neID, String cptype, String attrName)
    {
        String vbStaticStr = "";
        Node boardInfoNode = getNodeByFuncCode(neID, cptype);
        // A missing node returns ""; otherwise the attribute named attrName is read from the node
        // itself.
        if (null == boardInfoNode)
        {
            return vbStaticStr;
        }
        vbStaticStr = boardInfoNode.getAttributes().getNamedItem(attrName).getNodeValue();
        return vbStaticStr;
    }
    
    /**
     * 功能描述：将"[x-y,z]"形式的端口列表字符串展开为逗号分隔的端口号<br/>
     * 
     * @param vbtypeSting 端口列表字符串.
     * @return 展开后的端口号字符串.
     */
    private String parseListString(String vbtypeSting)
    {
        String arrStr = "";
        StringBuffer arrStrBuf = new StringBuffer();
        if (null == vbtypeSting || "".equals(vbtypeSting.trim()))
        {
            return arrStr;
        }
        // Drops the first and last character, taken to be brackets; with no "-" the inner text is
        // returned unchanged, so "[1,2]" gives "1,2".
        arrStr = vbtypeSting.substring(1, vbtypeSting.length() - 1);
        if (-1 == arrStr.indexOf("-"))
        {
            return arrStr;
        }
        String[] stringlistarr = arrStr.split(",");
        String listStr = null;
        int minno = -1;
        int maxno = -1;
        int len = stringlistarr.length;
        // Segments are walked from last to first, so "[1-3,5]" gives "5,1,2,3": "5" is added
        // first, then 1 to 3.
        for (int i = len - 1; i >= 0; i--)
        {
            listStr = stringlistarr[i];
            // Requiring the "-" after the first character makes a segment that starts with "-" a
            // single value for Integer.valueOf rather than a range.
            if (listStr.indexOf("-") > 0)
            {
                minno = Integer.parseInt(listStr.split("-")[0]);
                maxno = Integer.parseInt(listStr.split("-")[1]);
                for (int portno = minno; portno <= maxno; portno++)
                {
                    if (0 != arrStrBuf.length())
                    {
                        arrStrBuf.append(",");
                    }
                    arrStrBuf.append(portno);
                }
            }
            else
            {
                if (0 != arrStrBuf.length())
                {
                    arrStrBuf.append(",");
                }
                arrStrBuf.append(Integer.valueOf(listStr));
            }
        }
        return arrStrBuf.toString();
    }
}
