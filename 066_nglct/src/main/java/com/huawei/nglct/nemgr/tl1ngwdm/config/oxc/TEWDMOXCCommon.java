/*
 * Reads the OXC configuration XML files for a network element and turns them into lookups: board
 * types with their input and output ports, broadcast boards with their port lists, the wave-band
 * command for a board and port, and a board's work bands and their parity. Each public method
 * builds its path from TEResourceManager.getPath() and the NE-specific path that TEGetFilePath
 * gives for one of four relative paths. It then parses the file afresh with TEParseXMLFile and
 * walks the DOM downward by element name. Port list attributes pass through splitFromChar and then
 * getPortList. No state is kept between calls.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.oxc;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * .注释:WDM OXC公共类 <br>
 */
public class TEWDMOXCCommon {
    
    /**
     * wdm OXC单板配置文件
     */
    private static final String WDM_OXC_BOARD_PATH = "conf" + File.separator
            + "ne_attribute" + File.separator + "config" + File.separator
            + "oxc" + File.separator + "oxcboard.xml";
    
    /**
     * 波段配置文件
     */
    private static final String TL1_WAVE_BAND_CMD_PATH = "conf" + File.separator
        + "ne_attribute" + File.separator + "config" + File.separator
        + "oxc" + File.separator + "tl1wavebandcmd.xml";
    
    /**
     * 广播配置文件
     */
    private static final String TL1_SUPPORT_BOARDCAST = "conf" + File.separator
        + "ne_attribute" + File.separator + "config" + File.separator
        + "oxc" + File.separator + "supportBoardcast.xml";
    
    /**
     * 功能板支持指定工作波段配置文件
     */
    private static final String WORK_BAND_BY_BOARD_PATH = "conf" + File.separator
        + "ne_attribute" + File.separator + "config" + File.separator
        + "oxc" + File.separator + "workbandbyboard.xml";
    
    
    /**
     * <获取单板信息>. <br>
     * @param neid 网元ID
     * @return map
     */
    public static Map getOXCBoardMap(int neid) {
        // When parseFile returns null the method returns null. A parsed file with no board_type
        // elements gives an empty map instead.
        Document doc = TEParseXMLFile.parseFile(TEResourceManager.getPath() + 
                TEGetFilePath.getFilePath(neid, WDM_OXC_BOARD_PATH));
        if (doc != null) {
            Map oxcBoardMap = new HashMap();
            
            //解析XML
            NodeList firstNodeList = doc.getChildNodes();
            // The first child of the document is taken as the table element, and only its direct
            // children are scanned.
            Node firstNode = firstNodeList.item(0);    //oxcboard_table

            NodeList secondNodeList = firstNode.getChildNodes();    //board_type ...
            int secondCount = secondNodeList.getLength();
            for (int i = 0; i < secondCount; i++) {
                Node secondNode = secondNodeList.item(i);
                // Element names are compared case-insensitively. Text and other nodes between
                // elements fail every name test and are skipped.
                if (secondNode.getNodeName().equalsIgnoreCase("board_type")) {
                    TEWDMOXCBoardInfoBean boardInfoBean = new TEWDMOXCBoardInfoBean();

                    // Every board_type element needs a value attribute. Without it getNamedItem
                    // yields null and the call fails, and Integer.parseInt throws on a non-numeric
                    // value.
                    String boardType = secondNode.getAttributes().getNamedItem("value").getNodeValue();
                    boardInfoBean.setBoardType(Integer.parseInt(boardType));
                    
                    NodeList thirdNodeList = secondNode.getChildNodes();    //input_port,output_port ...
                    int thirdCount = thirdNodeList.getLength();
                    for (int j = 0; j < thirdCount; j++) {
                        Node thirdNode = thirdNodeList.item(j);
                        
                        // Ports under input_port go to the source list and ports under output_port
                        // go to the sink list, kept as the file's strings in document order.
                        if (thirdNode.getNodeName().equalsIgnoreCase("input_port")) {
                            NodeList fourNodeList = thirdNode.getChildNodes();    //port ...
                            int fourCount = fourNodeList.getLength();
                            for (int k = 0; k < fourCount; k++) {
                                Node fourNode = fourNodeList.item(k);
                                if (fourNode.getNodeName().equalsIgnoreCase("port")) {
                                    String portName = fourNode.getAttributes().getNamedItem("value").getNodeValue();
                                    boardInfoBean.addSrcPortList(portName);
                                }
                            }
                        } else if (thirdNode.getNodeName().equalsIgnoreCase("output_port")) {
                            NodeList fourNodeList = thirdNode.getChildNodes();    //port ...
                            int fourCount = fourNodeList.getLength();
                            for (int k = 0; k < fourCount; k++) {
                                Node fourNode = fourNodeList.item(k);
                                if (fourNode.getNodeName().equalsIgnoreCase("port")) {
                                    String portName = fourNode.getAttributes().getNamedItem("value").getNodeValue();
                                    boardInfoBean.addSnkPortList(portName);
                                }
                            }
                        }
                    }
                    // The key is the parsed Integer board type, so a repeated board_type replaces
                    // the earlier bean.
                    oxcBoardMap.put(Integer.valueOf(boardType), boardInfoBean);
                }
            }
            
            return oxcBoardMap;
        }
        
        return null;
    }
    
    
    /**
     * 获取支持广播的单板及其端口列表
     */
    public static Map getBoardcastPort(int neid) {
        // Same parse-or-null contract as getOXCBoardMap.
        Document doc = TEParseXMLFile.parseFile(TEResourceManager.getPath() + 
                TEGetFilePath.getFilePath(neid, TL1_SUPPORT_BOARDCAST));
        if (doc != null) {
            Map boardcastMap = new HashMap();
            
            //解析XML
            NodeList firstNodeList = doc.getChildNodes();
            Node firstNode = firstNodeList.item(0);    // cmd_table

            NodeList secondNodeList = firstNode.getChildNodes();    //cmd
            int secondCount = secondNodeList.getLength();
            for (int i = 0; i < secondCount; i++) {
                Node secondNode = secondNodeList.item(i);
                if (secondNode.getNodeName().equalsIgnoreCase("cmd")) {
                    NodeList thirdNodeList = secondNode.getChildNodes();    //board ...
                    int thirdCount = thirdNodeList.getLength();
                    for (int j = 0; j < thirdCount; j++) {
                        Node thirdNode = thirdNodeList.item(j);
                        if (thirdNode.getNodeName().equalsIgnoreCase("board")) {
                            // Keys here stay the raw bdid strings, unlike the Integer keys of
                            // getOXCBoardMap. A bdid repeated under any cmd overwrites the earlier
                            // port list.
                            String bdtype = thirdNode.getAttributes().getNamedItem("bdid").getNodeValue();
                            
                            // portlist is optional. Without it port_no_list stays null and
                            // getPortList returns an empty list, so the board is still recorded.
                            Node portListNode = thirdNode.getAttributes().getNamedItem("portlist");
                            String port_no_list = null;
                            //根据配置文件中是否有PORTLIST配置来获取端口列表
                            if (portListNode != null) {
                                port_no_list = portListNode.getNodeValue();
                            }
                            ArrayList portList = getPortList(port_no_list);
                            boardcastMap.put(bdtype, portList);
                        }
                    }
                }
            }
            
            return boardcastMap;
        }
        
        return null;
    }
    
    
    /**
     * 为分插滤波板查询相应的波段配置命令
     * @param neid 网元id
     * @param boardType 单板类型
     * @param portId 查询的端口号
     * @return portExist-cmdid, 即端口是否存在-命令号 如true-1
     */
    public static String getFindWaveBandCmd(int neid, int boardType, int portId) {
        // These defaults give "false-0" when the file cannot be parsed or no board element matches
        // boardType.
        int cmdid = 0;
        String portExist = "false";
        
        Document doc = TEParseXMLFile.parseFile(TEResourceManager.getPath()
                + TEGetFilePath.getFilePath(neid, TL1_WAVE_BAND_CMD_PATH));
        if (doc != null) {
            //解析XML
            NodeList firstNodeList = doc.getChildNodes();
            Node firstNode = firstNodeList.item(0); // wavebandcmd_table

            NodeList secondNodeList = firstNode.getChildNodes(); // cmd
            int secondCount = secondNodeList.getLength();
            for (int i = 0; i < secondCount; i++) {
                Node secondNode = secondNodeList.item(i);
                if (secondNode.getNodeName().equalsIgnoreCase("cmd")) {
                    // cmdid is read before any board is checked, so every cmd element needs it. It
                    // must also parse as an int once a board under it matches.
                    String cmdStr = secondNode.getAttributes().getNamedItem("cmdid")
                            .getNodeValue();
                    NodeList thirdNodeList = secondNode.getChildNodes(); // board
                    boolean flag = false;
                    int thirdCount = thirdNodeList.getLength();
                    for (int j = 0; j < thirdCount; j++) {
                        Node thirdNode = thirdNodeList.item(j);
                        if (thirdNode.getNodeName().equalsIgnoreCase("board")) {
                            String bdid = thirdNode.getAttributes().getNamedItem(
                                    "bdid").getNodeValue();
                        
                            Node portListNode = thirdNode.getAttributes().getNamedItem("portlist");
                            String port_no_list = null;
                            //根据配置文件中是否有PORTLIST配置来获取端口列表
                            if (portListNode != null) {
                                port_no_list = portListNode.getNodeValue();
                            }
                            ArrayList portList = getPortList(port_no_list);
                            
                            // For most types, the first board element matching boardType decides
                            // the result: a port in its list gives "true-cmdid", otherwise
                            // "false-cmdid". Example: cmdid 2 with board portlist "1-4" gives
                            // "true-2" for portId 3 and "false-2" for portId 7.
                            if (Integer.parseInt(bdid) == boardType) {
                                // portId is autoboxed to Integer, so it is compared with the
                                // Integer values that getPortList produces.
                                if (portList.contains(portId)) {
                                    cmdid = Integer.parseInt(cmdStr);
                                    portExist = "true";
                                } else {
                                    /*
                                     * 如果该命令的应用波段列表中不包含查询的端口,
                                     * 2213和2430两种板继续查找，其它的直接返回false
                                     */
                                    if (boardType == 2213 || boardType == 2430) {
                                        continue;
                                    }
                                    cmdid = Integer.parseInt(cmdStr);
                                    portExist = "false";
                                }
                                flag = true;
                                break;
                            }
                            
                        }
                    }
                    // flag lets the outer loop stop once the inner loop has settled the result.
                    if (flag) {
                        break;
                    }
                }
            }
        }
        
        // The result is portExist, a hyphen, then cmdid, e.g. "true-1".
        return portExist + "-" + cmdid;
    }

    /**
     * 从字符串中取端口列表
     */
    private static ArrayList getPortList(String port_no_list) {
        // Turns a comma list into Integer port numbers. Tokens of the form min-max with digits on
        // both sides are expanded, and other tokens lose any hyphens. Example: "[1,3-5,-7]" splits
        // into "1", "3-5" and "-7" and becomes [1, 5, 4, 3, 7].
        ArrayList portlist = splitFromChar(port_no_list, ',');
        String subStr = null;
        int minno = -1;
        int maxno = -1;
        int index = -1;
        
        // Walking backwards lets items be removed and inserted at index i without shifting the
        // entries still to be visited.
        for (int i = portlist.size() - 1; i >= 0; i--) {
            subStr = (String) portlist.get(i);
            index = subStr.indexOf("-");

            //需要处理的B-G格式
            if (index > 0 && index < (subStr.length() - 1)) {
                minno = Integer.parseInt(subStr.split("-")[0]);
                maxno = Integer.parseInt(subStr.split("-")[1]);

                //移除原端口范围项
                portlist.remove(i);
                
                //将B-G格式展开为各个单独端口
                for (int start = minno; start <= maxno; start++) {
                    // Each value is inserted at the same index and pushes the previous one right,
                    // so a range ends up in descending order: 3-5 becomes 5, 4, 3. When min is
                    // greater than max nothing is added and the token just disappears.
                    portlist.add(i, Integer.valueOf(start));
                }
            //单独端口，去掉其中的-
            } else {
                // A token that is still non-numeric after its hyphens are removed makes
                // Integer.valueOf throw.
                subStr = subStr.replaceAll("-", "");
                portlist.remove(i);
                portlist.add(i, Integer.valueOf(subStr));
            }
        }
        
        return portlist;
    }
    
    /**
     * 从字符串中根据分隔符及"[""]"提取信息
     */
    private static ArrayList splitFromChar(String allValue, char splitChar) {
        // Splits on splitChar and on both square brackets, trims each token, skips empty pieces
        // between separators and keeps only the first copy of a repeated token. Example: "[1,
        // 2,2]" gives "1" and "2". A null input returns an empty list.
        ArrayList returnList = new ArrayList();

        if (null == allValue) {
            return returnList;
        }

        StringBuffer strBuff = new StringBuffer();
        int len = allValue.length();
        for (int i = 0; i < len; i++) {
            char tmpChar = allValue.charAt(i);
            if ((tmpChar == splitChar) || (('[' == tmpChar) || (']' == tmpChar))) {

                // Consecutive separators leave strBuff empty, so nothing is added for them.
                if (0 != strBuff.length()) {
                    if (!(returnList.contains(strBuff.toString().trim()))) {
                        returnList.add(strBuff.toString().trim());
                    }

                    strBuff.delete(0, strBuff.length());
                }
            } else {
                strBuff.append(tmpChar);
            }
        }

        // Flushes the last token, which has no separator after it.
        if (0 != strBuff.length()) {
            if (!(returnList.contains(strBuff.toString().trim()))) {
                returnList.add(strBuff.toString().trim());
            }

            strBuff.delete(0, strBuff.length());
        }

        return returnList;
    }
    
    /**
     * 工作波段列表
     * @param neid neid
     * @param boardType 单板类型
     * @return 工作波段列表
     */
    public static List getWorkBandList(int neid, int boardType) {
        
        // Returns an empty list, not null, when the file cannot be parsed or the board type has no
        // bands.
        List bandList = new ArrayList();
        
        Document doc = TEParseXMLFile.parseFile(TEResourceManager.getPath() + 
                TEGetFilePath.getFilePath(neid, WORK_BAND_BY_BOARD_PATH));
        if (doc != null) {
            //解析XML
            NodeList firstNodeList = doc.getChildNodes();
            Node firstNode = firstNodeList.item(0);    // works_bands_table
            
            NodeList secondNodeList = firstNode.getChildNodes();    //board
            int secondCount = secondNodeList.getLength();
            for (int i = 0; i < secondCount; i++) {
                Node secondNode = secondNodeList.item(i);
                if (secondNode.getNodeName().equalsIgnoreCase("board")) {
                    // Every board element needs a numeric type attribute, even those for other
                    // board types, because it is parsed before the comparison.
                    int bdType = Integer.parseInt(secondNode.getAttributes().getNamedItem("type").getNodeValue());
                    if (bdType == boardType) {
                        NodeList thirdNodeList = secondNode.getChildNodes();    //band
                        int thirdCount = thirdNodeList.getLength();
                        for (int j = 0; j < thirdCount; j++) {
                            Node thirdNode = thirdNodeList.item(j);
                            if (thirdNode.getNodeName().equalsIgnoreCase("band")) {
                                String bandId = thirdNode.getAttributes().getNamedItem("id").getNodeValue();
                                // Band ids stay strings in document order. If several board
                                // elements share the type, all their bands are appended.
                                bandList.add(bandId);
                            }
                        }
                    }
                }
            }
        }
        
        return bandList;
    }
    
    /**
     * 获取波段奇偶属性
     * @param neid neid
     * @param boardType 单板类型
     * @param bandId 波段号
     * @return 奇偶属性，未找到时为0
     */
    public static int getBandParity(int neid, int boardType, String bandId) {
        // 0 is both the not-found result and a possible parsed parity, so the return value alone
        // cannot tell the two apart.
        int parity = 0;
        
        Document doc = TEParseXMLFile.parseFile(TEResourceManager.getPath() + 
                TEGetFilePath.getFilePath(neid, WORK_BAND_BY_BOARD_PATH));
        if (doc != null) {
            //解析XML
            NodeList firstNodeList = doc.getChildNodes();
            Node firstNode = firstNodeList.item(0);    // works_bands_table
            
            NodeList secondNodeList = firstNode.getChildNodes();    //board
            int secondCount = secondNodeList.getLength();
            for (int i = 0; i < secondCount; i++) {
                Node secondNode = secondNodeList.item(i);
                if (secondNode.getNodeName().equalsIgnoreCase("board")) {
                    int bdType = Integer.parseInt(secondNode.getAttributes().getNamedItem("type").getNodeValue());
                    if (bdType == boardType) {
                        NodeList thirdNodeList = secondNode.getChildNodes();    //band
                        boolean flag = false;
                        int thirdCount = thirdNodeList.getLength();
                        for (int j = 0; j < thirdCount; j++) {
                            Node thirdNode = thirdNodeList.item(j);
                            if (thirdNode.getNodeName().equalsIgnoreCase("band")) {
                                String waveBandId = thirdNode.getAttributes().getNamedItem("id").getNodeValue();
                                // Ids match by exact string equality, so "01" and "1" do not
                                // match.
                                if (waveBandId.equals(bandId)) {
                                    parity = Integer.parseInt(thirdNode.getAttributes().getNamedItem("parity").getNodeValue());
                                    flag = true;
                                    break;
                                }
                            }
                        }
                        // Returns from the first board element of the type that contains the band.
                        // A board of that type without the band lets the scan go on to later board
                        // elements.
                        if (flag) {
                            return parity;
                        }
                    }
                }
            }
        }
        
        return parity;
    }
    
}
