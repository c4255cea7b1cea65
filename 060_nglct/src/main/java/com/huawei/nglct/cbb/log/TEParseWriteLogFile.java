/*
 * Looks up per-command XML elements from a domain's writelog.xml for a given NE. A lookup maps the
 * NE to its type and then to its domain. The first time a domain is needed, the file is parsed and
 * its top-level elements are cached. The element is then fetched either by command code or by a
 * "fun_<funID>_<code>" key. One static Hashtable shared by all callers holds the cache, and a
 * domain is added only when its parse succeeds.
 */
package com.huawei.nglct.cbb.log;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.command.CommandReflection;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.Hashtable;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * xml日志解析类<br>
 * 
 */
public class TEParseWriteLogFile
{
    
    /**
     * Eagerly created single instance; all state lives in the static map below, so every caller
     * shares it.
     */
    private static TEParseWriteLogFile instance = new TEParseWriteLogFile();
    
    /**
     * Maps a domain to that domain's nodes; a failed parse adds no entry, so the next lookup for
     * that domain parses again.
     */
    private static Map<String, Map<String, Node>> logFuncNodeMap = new Hashtable<String, Map<String, Node>>();
    
    private static final String FILE_NAME = "writelog.xml";
    
    private TEParseWriteLogFile()
    {
        // do nothing
    }
    
    /**
     * 
     * @return TEParseWriteLogFile
     */
    public static TEParseWriteLogFile getInstance()
    {
        return instance;
    }
    
    /**
     * 解析xml配置文件
     * 
     * @param neID
     */
    
    private static void parseXMLFile(int neID)
    {
        // An unknown NE throws inside the try, which is logged and leaves the cache unchanged; the
        // file read is <resource path>/nemgr/device/<domain>/conf/writelog.xml.
        Document doc = null;
        try
        {
            int neType = TENEListMgr.getInstance().getNE(neID).getNEType();
            String domain = TEGetNEDomainVersion.getInstance().getDomain(neType);
            
            /**
             * 获取日志格式文件的绝对路径
             */
            String filePath = TEResourceManager.getPath() + "nemgr" + File.separator
                    + "device" + File.separator + domain + File.separator + "conf" + File.separator + FILE_NAME;
            doc = TEParseXMLFile.parseFile(filePath);
            if (null == doc)
            {
                TELogFactory.getNormalLogger().info("Parse log file fail!");
                return;
            }
            
            Map<String, Node> funcMap = new Hashtable<String, Node>();
            Element root = doc.getDocumentElement();
            NodeList children = root.getChildNodes();
            int size = children.getLength();
            Node aNode;
            for (int i = 0; i < size; i++)
            {
                aNode = children.item(i);
                if (aNode instanceof Element)
                {
                    String nodeName = aNode.getNodeName();
                    // Names containing "fun_" in any case are stored under the name itself; every
                    // other element is keyed by the string form of its code from
                    // CommandReflection. A later element with the same key replaces an earlier
                    // one.
                    if (nodeName.toLowerCase().contains("fun_"))
                    {
                        funcMap.put(nodeName, aNode);
                    }
                    else
                    {
                        funcMap.put(String.valueOf(CommandReflection.getCode(nodeName)), aNode);
                    }
                }
            }
            logFuncNodeMap.put(domain, funcMap);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Get log info failed", e);
        }
        
    }
    
    /**
     * 通过命令获取Node（Element）
     * 
     * @param neID
     * @param funcCode
     * @return
     */
    public Node getNodeByFuncCode(int neID, int funcCode)
    {
        // Returns null for an unknown NE before touching the cache; a domain whose file failed to
        // parse also yields null.
        if (null == TENEListMgr.getInstance().getNE(neID))
        {
            return null;
        }
        int neType = TENEListMgr.getInstance().getNE(neID).getNEType();
        String domain = TEGetNEDomainVersion.getInstance().getDomain(neType);
        // 检查缓存中是否存在关于该节点类型的日志格式的配置信息
        if (!logFuncNodeMap.containsKey(domain))
        {
            parseXMLFile(neID);
        }
        Map<String, Node> funcMap = logFuncNodeMap.get(domain);
        Node returnNode = null;
        if (funcMap != null)
        {
            returnNode = funcMap.get(String.valueOf(funcCode));
        }
        
        return returnNode;
    }
    
    /**
     * 通过命令获取Node（Element）
     * 
     * @param neID
     * @param funID
     * @param funcCode
     * @return
     */
    public Node getNodeByFuncCode(int neID, int funID, int funcCode)
    {
        // funID 0 means a plain code lookup; otherwise the key is "fun_<funID>_<funcCode>", e.g.
        // funID 3 and code 17 give "fun_3_17".
        if (funID == 0)
        {
            return getNodeByFuncCode(neID, funcCode);
        }
        if (null == TENEListMgr.getInstance().getNE(neID))
        {
            return null;
        }
        int neType = TENEListMgr.getInstance().getNE(neID).getNEType();
        String domain = TEGetNEDomainVersion.getInstance().getDomain(neType);
        // 检查缓存中是否存在关于该节点类型的日志格式的配置信息
        if (!logFuncNodeMap.containsKey(domain))
        {
            parseXMLFile(neID);
        }
        Map<String, Node> funcMap = logFuncNodeMap.get(domain);
        Node returnNode = null;
        if (funcMap != null)
        {
            String key = "fun_" + funID + "_" + funcCode;

            returnNode = funcMap.get(key);
        }
        
        return returnNode;
    }
    
}
