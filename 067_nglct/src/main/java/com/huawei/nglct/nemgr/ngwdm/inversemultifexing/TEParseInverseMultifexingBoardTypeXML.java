/*
 * Loads the board-support XML once per process and answers lookups by board type. The private
 * constructor parses the file into boardTypeMap. That map is keyed by board type, and each value
 * holds the board's attributes plus a map from port number to its list of path ids. getInstance
 * creates the single instance on its first call, and later calls return that instance whatever
 * neid they pass. Lookups for an unknown board type return an empty list, an empty string, false
 * or null rather than throwing.
 */
package com.huawei.nglct.nemgr.ngwdm.inversemultifexing;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *      功能描述: 解析逆复用设备属性配置文件
 * 
 */
public class TEParseInverseMultifexingBoardTypeXML
{
    /**
     * Keys are Integer board types taken from the XML and values are TEInverseMultifexingBoardBean
     * objects. The map is filled only during loading and is only read afterwards.
     */
    private HashMap boardTypeMap = new HashMap();

    private static TEParseInverseMultifexingBoardTypeXML m_instance = null;
    
    private final static String FILE_PATH
        ="nemgr" + File.separator + "ngwdm" + File.separator  + "conf" 
            + File.separator + "inversemultifexing" + File.separator +"boardsupportinversemultifexing.xml";
    
    /**
     * The method is synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized TEParseInverseMultifexingBoardTypeXML getInstance(int neid){
        if(null == m_instance){
            m_instance = new TEParseInverseMultifexingBoardTypeXML(neid);
        }
        return m_instance;
    }
    
    /**
     * 是否包含此板子
     */
    public boolean isContains(int boardType){
        // The int is autoboxed to Integer, which matches the Integer keys stored during loading.
        if(boardTypeMap.containsKey(boardType)){
            return true;
        }
        return false;
    }
    /**
     * Returns a new list of port numbers in HashMap key order, which is unspecified. An unknown
     * board type gives an empty list.
     */
    public List getPortList(int boardType){
        List portList = new ArrayList();
        Integer bType = boardType;
        if(boardTypeMap.containsKey(bType)){
            TEInverseMultifexingBoardBean boardBean 
                = (TEInverseMultifexingBoardBean)boardTypeMap.get(bType);
            Map portMap = boardBean.getPortMap();
            portList.addAll(portMap.keySet());
        }
        return portList;
    }
    /**
     * Returns "" when the board type is unknown.
     */
    public String getServiceLevel(int boardType){
        String serviceLevel = "";
        Integer bType = boardType;
        if(boardTypeMap.containsKey(bType)){
            TEInverseMultifexingBoardBean boardBean 
            = (TEInverseMultifexingBoardBean)boardTypeMap.get(bType);
            serviceLevel = boardBean.getServiceLevel();
        }
        return serviceLevel;
    }
    
    /**
     * Returns null, not an empty list, when either the board type or the port is unknown, so
     * callers must check for null. The list returned is the stored instance, not a new one.
     */
    public List getPathList(int boardType,int portId){
        List pathList = null;
        Integer bType = boardType;
        if(boardTypeMap.containsKey(bType)){
            TEInverseMultifexingBoardBean boardBean 
            = (TEInverseMultifexingBoardBean)boardTypeMap.get(bType);
            Map portMap = boardBean.getPortMap();
            Integer port = portId;
            if(portMap.containsKey(port)){
                pathList = (List)portMap.get(port);
            }
        }
        return pathList;
    }
    
    /**
     * neid is not used; what gets parsed depends only on the fixed file path.
     */
    private TEParseInverseMultifexingBoardTypeXML(int neid){
        loadBoardTypeData();
    }
    
    private void loadBoardTypeData()
    {
        Document doc =null;
        Bundle bundle = FrameworkUtil.getBundle(TEParseInverseMultifexingBoardTypeXML.class);
        try {
            // The file is resolved under TEResourceManager.getPath() and read through this class's
            // OSGi bundle. On any exception the error is logged and the map stays empty, so every
            // later lookup treats every board as unsupported.
            doc = TEParseXMLFile.parseFile(bundle,TEResourceManager.getPath() + File.separator + FILE_PATH);
            
        }catch(Exception e){
            TELogFactory.getNormalLogger().error("TEParseInverseMultifexingBoardTypeXML.loadBoardTypeData() fail!", e);
            return;
        }
        // Only the document's first child is treated as the root. Its direct children named
        // "board", in any letter case, are read, and other nodes such as whitespace text fail the
        // name check and are skipped.
        NodeList firstNodeList = doc.getChildNodes();
        Node firstNode = firstNodeList.item(0);
        NodeList secondNodeList = firstNode.getChildNodes();
        int m = secondNodeList.getLength();
        for(int i = 0;i<m;i++){
            Node secondNode = secondNodeList.item(i);
            if(secondNode.getNodeName().equalsIgnoreCase("board")){
                // A board element must carry the board_type, board_name, client_level and
                // service_level attributes, and board_type must be an integer.
                Integer boardType = Integer.valueOf( 
                    secondNode.getAttributes().getNamedItem("board_type").getNodeValue());
                String boardName = secondNode.getAttributes().getNamedItem("board_name").getNodeValue();
                String clientLevel = secondNode.getAttributes().getNamedItem("client_level").getNodeValue();
                String serviceLevel = secondNode.getAttributes().getNamedItem("service_level").getNodeValue();
                
                Map portMap = new HashMap();
                NodeList thirdNodeList= secondNode.getChildNodes();
                int n = thirdNodeList.getLength();
                for(int j = 0; j < n; j++){
                    Node thirdNode = thirdNodeList.item(j);
                    if(thirdNode.getNodeName().equalsIgnoreCase("port")){
                        NamedNodeMap namedNodeMap = thirdNode.getAttributes();
                        Integer portId = Integer.valueOf(
                            namedNodeMap.getNamedItem("port_no").getNodeValue());
                        String pathStr = 
                            namedNodeMap.getNamedItem("path_no_list").getNodeValue();
                        List pathList = new ArrayList();
                        // path_no_list is split on commas, and each token is either a single id or
                        // an inclusive range. For example, "1-3,6" gives [1,2,3,6].
                        StringTokenizer token  = new StringTokenizer(pathStr,",");
                        while(token.hasMoreTokens()){
                            String subStr = token.nextToken();
                            int index = subStr.indexOf("-");
                            // A dash at index 0 falls to the single-value branch and parses as a
                            // negative number. A range whose min is greater than its max adds
                            // nothing.
                            if(index > 0){
                                int min =Integer.parseInt(subStr.substring(0,index));
                                int max = Integer.parseInt(subStr.substring(index + 1));
                                while(min <= max){
                                    pathList.add(Integer.valueOf(min));
                                    min = min + 1;
                                }
                                
                            }else{
                                pathList.add(Integer.valueOf(subStr));
                            }
                        }
                        // A repeated port_no within one board replaces the earlier path list.
                        portMap.put(portId, pathList);
        
                    }
                }
                TEInverseMultifexingBoardBean boardBean 
                    = new TEInverseMultifexingBoardBean();
                boardBean.setBoardName(boardName);
                boardBean.setBoardType(boardType);
                boardBean.setClientLevel(clientLevel);
                boardBean.setServiceLevel(serviceLevel);
                boardBean.setPortMap(portMap);
                // A repeated board_type replaces the earlier bean.
                boardTypeMap.put(boardType, boardBean);
            }
        }
    }
}
