/*
 * Lazily creates one shared instance that maps board types to comma-separated debug port lists,
 * read from an XML file when the instance is constructed. getBoardSupportPorts looks the board
 * type up in that map. When the type is absent, it falls back to a special-attribute list queried
 * for the network element and slot. If the file could not be parsed, the map is null, and both
 * getters retry the load on their next call.
 */
package com.huawei.nglct.nemgr.necommon.necommunication;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 获取支持调试功能的port
 *
 */

public class TEPortSupportDebugMgr {
    /**
     * 配置文件路径
     */
    private static final String path = "nemgr" + File.separator + "necommon" + File.separator + "conf" + File.separator
        + "necommunication" + File.separator + "portsupportdebug.xml";

    /**
     * Created on the first call to getInstance; that method is synchronized, so only one instance
     * is built.
     */
    private static TEPortSupportDebugMgr instance = null;

    /**
     * 配置文件取出来的单板支持端口
     */
    private Map<Integer, String> boardPortMap = new HashMap<>();

    /**
     * 构造方法
     */
    private TEPortSupportDebugMgr() {
        boardPortMap = getSupportBoardList();
    }

    /**
     * 查询当前实例
     *
     * @return TEPortSupportDebugMgr实例
     */
    public static synchronized TEPortSupportDebugMgr getInstance() {
        if (null == instance) {
            instance = new TEPortSupportDebugMgr();
        }
        return instance;
    }

    /**
     * 从配置文件中获取支持调用端口单板列表
     *
     * @return boardPortMap 存储支持调用端口单板列表
     */
    private Map<Integer, String> getSupportBoardList() {
        try {
            // The path is resolved relative to TEResourceManager.getPath(). A null document
            // returns null, which leaves the map null until a getter retries.
            Document doc = TEParseXMLFile.parseFile(TEResourceManager.getPath() + path);
            if (null == doc) {
                return null;
            }

            NodeList nodeList = doc.getElementsByTagName("board");
            int size = nodeList.getLength();
            for (int i = 0; i < size; i++) {
                Element boardElement = (Element) nodeList.item(i);
                String boardType = boardElement.getAttribute("type");
                String suppPort = boardElement.getAttribute("portlist");
                if (null != boardPortMap) {
                    // A non-numeric type throws and ends the loop in the catch, keeping the
                    // entries read so far. A repeated type overwrites the earlier port list.
                    boardPortMap.put(Integer.valueOf(boardType), suppPort);
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEPortSupportDebugMgr.getSupportBoardList() fail!", e);
        }
        return boardPortMap;
    }

    /**
     * 获取指定单板支持调试端口
     *
     * @param neid 网元id
     * @param slotid slotid
     * @param boardType 单板类型
     * @return port列表
     */
    public String[] getBoardSupportPorts(int neid, int slotid, int boardType) {
        // An empty array is returned when neither the file map nor the attributes supply ports.
        String[] portList = new String[0];
        if (null == boardPortMap) {
            boardPortMap = getSupportBoardList();
        }
        if (null != boardPortMap && boardPortMap.containsKey(boardType)) {
            String boardPorts = boardPortMap.get(boardType);
            // 解析portList
            portList = boardPorts.split(",");
        } else {
            // 在文件中没有找到，从网元属性中去取
            List<String> portlist = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, slotid,
                "TE_FUNC_COMMU_DCCACCESSCTRL", "DCCACCESSCTRL_ATTR_SUPPORT_DEBUG_PORT");
            if (null != portlist && !portlist.isEmpty()) {
                portList = new String[portlist.size()];
                int len = portlist.size();
                for (int i = 0; i < len; i++) {
                    portList[i] = portlist.get(i);
                }
            }
        }

        return portList;
    }

    /**
     * 获取手工设置在配置文件中单板端口列表
     *
     * @return boardPortMap 已经设置好了的单板列表
     */
    public Map<Integer, String> getBoardPortMap() {
        // Retries the file load when the constructor left the map null; the result may still be
        // null.
        if (null == boardPortMap) {
            boardPortMap = getSupportBoardList();
        }
        return boardPortMap;
    }
}
