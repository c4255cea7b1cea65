/*
 * Loads the board table for inversemultifexing from an XML file chosen by NE type, and answers
 * lookups on it by board type. A single shared instance is kept, and asking for a different neid
 * replaces it with one freshly loaded for that NE; a reference obtained earlier keeps the old
 * table. The loader turns each board element into a TEInverseMultifexingBoardBean whose port map
 * links port numbers to expanded path-number lists. The query methods read that map and give empty
 * or null results for unknown types.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.inversemultifexing;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEParseInverseMultifexingBoardTypeXML {

    /** 单板类型到单板信息的HashMap */
    private HashMap boardTypeMap = new HashMap();

    /**
     * The NE the table was loaded for; a call with another neid reloads the table for that NE's type.
     */
    private int neid = -1;

    /** 实例 */
    private static TEParseInverseMultifexingBoardTypeXML m_instance = null;

    /** 反向复用支持单板的xml文件 */
    private static final String FILE_PATH = "nemgr" + File.separator + "tl1ngwdm" + File.separator + "conf"
            + File.separator + "ne_attribute" + File.separator + "config" + File.separator + "inversemultifexing"
            + File.separator + "boardsupportinversemultifexing.xml";

    /**
     * 获取实例
     */
    public static synchronized TEParseInverseMultifexingBoardTypeXML getInstance(int neid) {
        // Created lazily under the class lock, and reloaded when a different NE is asked for.
        if (m_instance == null || m_instance.neid != neid) {
            // If the constructor throws while loading, m_instance keeps its previous value because
            // this assignment never runs.
            m_instance = new TEParseInverseMultifexingBoardTypeXML(neid);
        }
        return m_instance;
    }

    public boolean isContains(int boardType) {
        // The int argument is boxed to Integer, which matches the Integer keys stored by the
        // loader.
        if (boardTypeMap.containsKey(boardType)) {
            return true;
        }
        return false;
    }

    public List getPortList(int boardType) {
        // Each call returns a new list of the port numbers, so callers may change it. The list is
        // empty for an unknown board type.
        List portList = new ArrayList();
        Integer bType = boardType;
        if (boardTypeMap.containsKey(bType)) {
            TEInverseMultifexingBoardBean boardBean = (TEInverseMultifexingBoardBean) boardTypeMap.get(bType);
            Map portMap = boardBean.getPortMap();
            portList.addAll(portMap.keySet());
        }

        return portList;
    }

    public String getServiceLevel(int boardType) {
        // This gives an empty string, not null, for an unknown board type.
        String serviceLevel = "";
        Integer bType = boardType;
        if (boardTypeMap.containsKey(bType)) {
            TEInverseMultifexingBoardBean boardBean = (TEInverseMultifexingBoardBean) boardTypeMap.get(bType);
            serviceLevel = boardBean.getServiceLevel();
        }

        return serviceLevel;
    }

    public List getPathList(int boardType, int portId) {
        // The result stays null when the board type or the port is unknown. Otherwise the stored
        // list itself is returned, so changes to it show in the table.
        List pathList = null;
        Integer bType = boardType;
        if (boardTypeMap.containsKey(bType)) {
            TEInverseMultifexingBoardBean boardBean = (TEInverseMultifexingBoardBean) boardTypeMap.get(bType);
            Map portMap = boardBean.getPortMap();
            Integer port = portId;
            if (portMap.containsKey(port)) {
                pathList = (List) portMap.get(port);
            }
        }
        return pathList;
    }

    // ///////////////////////////////////////private////////////////////////////////////////////////////
    /** 构造函数 */
    private TEParseInverseMultifexingBoardTypeXML(int neid) {
        this.neid = neid;
        loadBoardTypeData(neid);
    }

    /**
     * 加载初始化数据
     */
    private void loadBoardTypeData(int neid) {
        // 从数据管理拿到设备类型
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // The NE must be in TENEListMgr. Its NE type alone, with the fixed path, selects the
        // bundle and file that are read.
        int neType = ne.getNEType();
        String bundleName = TEGetFilePath.getNEBundleName(neType);
        File file = TEResourceManager.getFileByName(bundleName, FILE_PATH);
        Document doc = TEParseXMLFile.parseFile(file);
        NodeList firstNodeList = doc.getChildNodes();
        // The document's first child is taken as the root. Only its direct children named board,
        // in any case, are read, and text or other nodes fail that name check and are skipped.
        Node firstNode = firstNodeList.item(0);
        NodeList secondNodeList = firstNode.getChildNodes();

        int m = secondNodeList.getLength();
        for (int i = 0; i < m; i++) {
            Node secondNode = secondNodeList.item(i);
            // The attributes board_type, board_name, client_level and service_level are read
            // below. Each must be present, since getNamedItem returns null for a missing one and
            // the chained getNodeValue then throws; board_type must also parse as an Integer.
            String nodeName = secondNode.getNodeName();

            // 单板信息
            if (nodeName.equalsIgnoreCase("board")) {
                // 单板类型
                Integer boardType = Integer.valueOf(secondNode.getAttributes().getNamedItem("board_type")
                        .getNodeValue());

                // 单板名称
                String boardName = secondNode.getAttributes().getNamedItem("board_name").getNodeValue();

                // 客户侧档位
                String clientLevel = secondNode.getAttributes().getNamedItem("client_level").getNodeValue();

                // 中继档位
                String serviceLevel = secondNode.getAttributes().getNamedItem("service_level").getNodeValue();

                // 端口信息
                Map portMap = new HashMap();
                NodeList thirdNodeList = secondNode.getChildNodes();
                int n = thirdNodeList.getLength();
                for (int j = 0; j < n; j++) {
                    Node thirdNode = thirdNodeList.item(j);
                    String nodeName2 = thirdNode.getNodeName();
                    if (nodeName2.equalsIgnoreCase("port")) {
                        NamedNodeMap namedNodeMap = thirdNode.getAttributes();

                        // 端口号
                        Integer portId = Integer.valueOf(namedNodeMap.getNamedItem("port_no").getNodeValue());

                        // port_no must parse as an Integer. path_no_list is a comma-separated list
                        // of single numbers and inclusive ranges.
                        String pathStr = namedNodeMap.getNamedItem("path_no_list").getNodeValue();

                        // 获取pathList
                        List pathList = new ArrayList();

                        // For example, 1,3-5,8 expands to [1, 3, 4, 5, 8]. Tokens are not trimmed,
                        // so a space beside a number makes parsing throw NumberFormatException.
                        StringTokenizer token = new StringTokenizer(pathStr, ",");
                        while (token.hasMoreTokens()) {
                            String subStr = token.nextToken();
                            // 处理范围，如3-6
                            int index = subStr.indexOf("-");
                            // A dash at index 0 does not start a range, so -2 is read as the
                            // single number -2. A range such as 6-3, with min above max, adds
                            // nothing.
                            if (index > 0) {
                                int min = Integer.parseInt(subStr.substring(0, index));
                                int max = Integer.parseInt(subStr.substring(index + 1));
                                while (min <= max) {
                                    pathList.add(Integer.valueOf(min));
                                    min++;
                                }
                            } else {
                                pathList.add(Integer.valueOf(subStr));
                            }
                        }

                        // PortMap
                        portMap.put(portId, pathList);
                    }
                }

                // BoardBean
                TEInverseMultifexingBoardBean boardBean = new TEInverseMultifexingBoardBean();
                // Boards are keyed by board type, so a later board element with the same
                // board_type replaces an earlier one. The same holds for a repeated port_no within
                // one board.
                boardBean.setBoardName(boardName);
                boardBean.setBoardType(boardType.intValue());
                boardBean.setClientLevel(clientLevel);
                boardBean.setServiceLevel(serviceLevel);
                boardBean.setPortMap(portMap);

                // BoardTypeMap
                boardTypeMap.put(boardType, boardBean);
            }
        }
    }

}
