/*
 * Loads which board types support PRBS from an XML file under the resource path. For each board
 * type it keeps a TEPRBSObjectID of ports and paths and a raw MOD2 port string, plus a shared list
 * of MOD2 ports taken from the board named SUPPORTMOD2. One instance is created by the first
 * getInstance call, which parses the file. getBoardSupportPorts and getBoardSupportMod2s reparse
 * on each call, but a board type already loaded is skipped, so the first definition of a type
 * wins. The file path does not depend on neid.
 */
package com.huawei.nglct.tl1.eventinterpret.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.util.xml.TEResourceManager;

import gnu.trove.list.array.TIntArrayList;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TEPRBSSupportPortMgr {
    private static final String path = "conf" + File.separator + "portsuppprbs.xml";

    private static TEPRBSSupportPortMgr instance = null;

    // board->port map
    private Map boardPortMap = new HashMap();

    // support module2 list
    private ArrayList supportPrbsMod2List = new ArrayList();

    // 单板与支持的mod2的对应关系
    private Map<String, String> boardMod2Map = new HashMap<String, String>();

    // 用于解析整数列表
    private SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();

    private TEPRBSSupportPortMgr(int neid) {
        boardPortMap = getSupportBoardList(neid);
    }

    /**
     * Only the first call's neid reaches the constructor; later calls return the existing
     * instance.
     */
    public static synchronized TEPRBSSupportPortMgr getInstance(int neid) {
        if (instance == null)
            instance = new TEPRBSSupportPortMgr(neid);
        return instance;
    }

    /**
     * Merges the file into the fields and returns boardPortMap itself, or null when the parser
     * yields no document. Any exception is logged and boardPortMap is returned with what was
     * merged so far.
     */
    private Map getSupportBoardList(int neid) {

        try {
            // The built path already starts with the resource path.
            StringBuffer filepath = new StringBuffer(TEResourceManager.getPath()).append(File.separator).append("nemgr")
                    .append(File.separator).append("tl1ngwdm").append(File.separator).append(path);

            Document doc = TEParseXMLFile.parseFile("com.huawei.weblct.tl1ngwdm", filepath.toString());
            if (null == doc) {
                return null;
            }

            // 获取支持PRBS的单板列表
            NodeList nodeList = doc.getElementsByTagName("board");
            int size = nodeList.getLength();

            for (int i = 0; i < size; i++) {
                Element boardElement = (Element) nodeList.item(i);
                String name = boardElement.getAttribute("name");
                // 单板型号
                String boardType = boardElement.getAttribute("type");

                // port
                String suppPort = boardElement.getAttribute("prbsportlist");
                // tr
                String suppPath = boardElement.getAttribute("pathlist");
                // path list转换为整数数组
                TIntArrayList pathList = new TIntArrayList();
                // An empty resulting pathList makes TEPRBSObjectID return the plain ports.
                mgr.parseIntList(suppPath, pathList);

                // 如果支持MOD2，则port为支持MOD的端口
                String suppMod2 = boardElement.getAttribute("supportmod2");
                if (suppMod2 == null) {
                    suppMod2 = "";
                }

                // The SUPPORTMOD2 element is not a board: its prbsportlist only feeds the shared
                // MOD2 list.
                if (!name.equals("SUPPORTMOD2")) {
                    // Repeated parses keep the first element's data for a type, in boardMod2Map as
                    // well.
                    if (boardPortMap.get(boardType) != null) {
                        continue;
                    }
                    TEPRBSObjectID prbsObj = new TEPRBSObjectID();
                    // Split on commas as written, without trimming.
                    prbsObj.setPortList(suppPort.split(","));
                    prbsObj.setPathList(pathList);
                    boardPortMap.put(boardType, prbsObj);
                    boardMod2Map.put(boardType, suppMod2);
                } else {
                    String[] supportList = suppPort.split(",");

                    int len = supportList.length;
                    for (int j = 0; j < len; j++) {
                        // 重复解析时不重复添加
                        if (!supportPrbsMod2List.contains(supportList[j])) {
                            supportPrbsMod2List.add(supportList[j]);
                        }
                    }
                }

            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEPRBSSupportPortMgr.getSupportBoardList() fail!",e);
        } 
        return boardPortMap;
    }

    /**
     * 根据board型号获取返回支持PRBS的端口列表，如果是带tr的，直接返回objectID
     */
    public String[] getBoardSupportPorts(int neid, String boardType) {
        String[] portList = new String[0];
        // Reparses before the lookup; an unknown type gives an empty array, not null.
        boardPortMap = getSupportBoardList(neid);
        if (boardPortMap != null && boardPortMap.containsKey(boardType)) {
            TEPRBSObjectID boardPorts = (TEPRBSObjectID) boardPortMap.get(boardType);
            // 获取objectID
            return boardPorts.getObjectIDList();
        }
        return portList;
    }

    /**
     * 根据board型号获取返回支持2模组合的端口列表
     */
    public ArrayList getBoardSupportMod2s(int neid, String boardType) {
        ArrayList portList = new ArrayList();
        // Called only to refresh boardMod2Map; its return value is ignored.
        getSupportBoardList(neid);

        // 根据单板获得支持的mod2，如：1-6,1-7
        if (boardMod2Map.containsKey(boardType)) {
            String boardMod2s = boardMod2Map.get(boardType);
            if (boardMod2s == null || boardMod2s.equals("")) {
                return null;
            }
            portList = TETL1CommonUtil.parseString(boardMod2s, ",");
        }

        return portList;
    }

    public Map getBoardPortMap(int neid) {
        // Parses only while the map is null; otherwise it returns the last parse without
        // rereading.
        if (this.boardPortMap == null) {
            boardPortMap = getSupportBoardList(neid);
        }
        return boardPortMap;
    }

    public ArrayList getSupportPrbsMod2() {
        // Returns the list itself, which is never cleared in this class, only extended.
        return supportPrbsMod2List;
    }

}
