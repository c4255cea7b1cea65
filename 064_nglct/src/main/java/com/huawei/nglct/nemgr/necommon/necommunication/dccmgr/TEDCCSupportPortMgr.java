/*
 * Decides which board slots and ports of a network element can have their DCC rate set. One shared
 * instance loads an XML table from the jar that maps board type strings to comma-separated port
 * lists. getBoardSupportPorts and getDccBoardChannelList check that table first and fall back to
 * per-slot special attributes. getDccBoardChannelList picks candidates from the physical boards,
 * then keeps only those whose slot and type also match a logical board. The table is loaded when
 * the instance is first built, using the neid of that first call.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dccmgr;

import com.huawei.core.util.common.JarPackage;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TEDCCSupportPortMgr {

    /**
     * Path inside the jar that holds this class, handed to TEParseXMLFile.parseFile. It is built
     * with the platform separator.
     */
    private static final String path = "nemgr" + File.separator + "necommon" + File.separator + "conf"
            + File.separator + "necommunication" + File.separator + "portsuppdccrate.xml";

    /**
     * Built lazily by getInstance; every later call gets this same object, whatever neid it
     * passes.
     */
    private static TEDCCSupportPortMgr instance = null;

    /**
     * Maps the XML "type" attribute to its "dccportlist" string. It becomes null when the XML
     * yields no document; both getters then try to load it again.
     */
    private Map<String, String> boardPortMap = new HashMap<String, String>();

    /**
     * Board types that count as SDH line boards but are left out of getDccBoardChannelList's first
     * rule. The list is public, static and mutable, so other code can change what is excluded.
     */
    public static final List<Integer> NOTSUPDCC_SDHLINEBD = new ArrayList<Integer>();

    // 默认值：
    static {
        NOTSUPDCC_SDHLINEBD.add(1066);
        NOTSUPDCC_SDHLINEBD.add(1210);
        NOTSUPDCC_SDHLINEBD.add(1557);
        NOTSUPDCC_SDHLINEBD.add(2217);
        NOTSUPDCC_SDHLINEBD.add(2519);
    }

    private TEDCCSupportPortMgr(int neid) {
        boardPortMap = getSupportBoardList(neid);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized TEDCCSupportPortMgr getInstance(int neid) {
        if (instance == null) {
            instance = new TEDCCSupportPortMgr(neid);
        }

        return instance;
    }

    /**
     * 获取支持的端口列表
     * 
     * @param neid
     * @return
     */
    private Map<String, String> getSupportBoardList(int neid) {
        // Rows are added to the existing map, so a type repeated in the XML keeps its last
        // dccportlist. On any exception the failure is logged and the map as filled so far is
        // returned.
        try {
            JarPackage jarPackage = TEJarPackageManager.getInstance().getJarPackage(TEDCCSupportPortMgr.class);
            Document doc = TEParseXMLFile.parseFile(jarPackage, path);
            if (null == doc) {
                // Returning null here, rather than the current map, makes the getters reload on
                // their next call.
                return null;
            }
            // 获取所有的board
            NodeList nodeList = doc.getElementsByTagName("board");
            // 单板个数个数
            int size = nodeList.getLength();

            Element boardElement = null;
            for (int i = 0; i < size; i++) {
                boardElement = (Element) nodeList.item(i);
                String boardType = boardElement.getAttribute("type");

                String suppPort = boardElement.getAttribute("dccportlist");

                // DOM getAttribute returns an empty string for a missing attribute, so a board
                // with no dccportlist maps to "".
                boardPortMap.put(boardType, suppPort);
            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEDCCSupportPortMgr.getSupportBoardList() fail!", e);

        }
        return boardPortMap;
    }

    /**
     * 获取单板支持的端口
     * 
     * @param neid
     * @param slotid
     * @param boardType
     * @return
     */
    public String[] getBoardSupportPorts(int neid, int slotid, String boardType) {
        // Stays empty when neither the table nor the slot attribute lists any port.
        String[] portList = new String[0];
        if (boardPortMap == null) {
            boardPortMap = getSupportBoardList(neid);
        }

        // The key is compared as the exact string given. For example, a table value "1,2,3" gives
        // {"1", "2", "3"}.
        if (null != boardPortMap && boardPortMap.containsKey(boardType)) {
            String boardPorts = boardPortMap.get(boardType);
            portList = boardPorts.split(",");
        } else {
            // Fallback: the slot's DCC_ATTR_RATE_SUPPORT_PORT list values are copied into the
            // array in their original order.
            List<String> portlist = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, slotid,
                    "TE_FUNC_COMMU_DCCEXCTRL", "DCC_ATTR_RATE_SUPPORT_PORT");
            if (portlist != null && !portlist.isEmpty()) {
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
     * @param neid
     * @return
     */
    public Map<String, String> getBoardPortMap(int neid) {
        // Retries the XML load when an earlier attempt left the map null.
        if (boardPortMap == null) {
            boardPortMap = getSupportBoardList(neid);
        }
        return boardPortMap;
    }

    /**
     * 获取设备下可设置DCC速率的路由通道
     * 
     * @param neid
     * @return
     */
    public List<TEDCCBoardData> getDccBoardChannelList(int neid) {
        // Physical boards supply the candidates and logical boards confirm them. Each kept
        // candidate becomes a slot and type pair.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        Vector<TEBoard> logBoardList = neObj.getBoardList();
        Vector<TEBoard> phyBoardList = neObj.getPhyBoardList();
        List<TEDCCBoardData> suppBoardList = new ArrayList<TEDCCBoardData>();
        Map<String, String> boardPortMap = getBoardPortMap(neid);
        int len = phyBoardList.size();
        for (int i = 0; i < len; i++) {
            TEBoard board = phyBoardList.get(i);
            int type = board.getBoardType();
            int boardslot = board.getSlotID();
            boolean flag = TEConfigurationDataMgr.getInstance().isSDHLineBoard(neid, board.getSlotID());
            // Because && binds tighter than ||, a board is kept when any one of three rules holds.
            // Rule one: it is an SDH line board, its type is not in NOTSUPDCC_SDHLINEBD, and the
            // slot lacks DCC_ATTR_RATE_NOTSUPPORT_SDHLINEBD. Rule two: its type, as a string, is a
            // key of the XML table. Rule three: the slot has DCC_ATTR_RATE_SUPPORT_PORT.
            if (flag && !NOTSUPDCC_SDHLINEBD.contains(type)
                    && TESpecialAttrMgr.getInstance().isCPSupport(neid, boardslot, "TE_FUNC_COMMU_DCCEXCTRL",
                            "DCC_ATTR_RATE_NOTSUPPORT_SDHLINEBD") == false
                    || (null != boardPortMap && boardPortMap.containsKey(String.valueOf(type)))
                    || TESpecialAttrMgr.getInstance().isCPSupport(neid, boardslot,
                            "TE_FUNC_COMMU_DCCEXCTRL", "DCC_ATTR_RATE_SUPPORT_PORT")) {
                suppBoardList.add(new TEDCCBoardData(String.valueOf(boardslot), type));
            }
        }
        int countLog = logBoardList.size();
        int len1 = suppBoardList.size();
        // The loop walks backwards so that removing index i never shifts entries still to be
        // visited. With no logical boards the inner loop does not run, and every candidate is
        // kept.
        for (int i = len1 - 1; i >= 0; i--) {
            TEDCCBoardData dccbd = suppBoardList.get(i);
            int j=0;
            for (; j < countLog; j++) {
                int boardType = logBoardList.get(j).getBoardType();
                int boardSlot = logBoardList.get(j).getSlotID();
                // Logical boards in other slots are skipped. If even the last logical board is in
                // another slot, the candidate has no logical counterpart and is removed.
                if (Integer.parseInt(dccbd.getSlotid()) != boardSlot) {                    
                    if(j == countLog-1){
                        suppBoardList.remove(i);
                    }
                    continue;
                }
                // Once the slot matches, the scan stops. The candidate survives only if the types
                // agree. For example, a candidate for slot 5 with type 100 is kept when the
                // logical board in slot 5 has type 100, and removed when it has type 200.
                if (dccbd.getBdtype() != boardType) {                    
                    suppBoardList.remove(i);
                } 
                break;
            }

        }
        return suppBoardList;
    }

}
