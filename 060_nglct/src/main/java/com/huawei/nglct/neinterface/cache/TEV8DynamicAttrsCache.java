/*
 * Keeps in-memory copies of shelf, board and port attributes for each network element, filled by
 * queries through TEV8QueryAttrsUtil and read through the inventory cache interface. A full load
 * runs updateShelf, updateBoard and updatePort in that order, then applies the absolute ODUCn
 * rates gathered in the board pass to the loaded ports. Single add and remove calls then keep the
 * maps current without a reload. All four maps use keys built from slash-joined ids, and
 * ptByBoardCache indexes port keys by board so that a board's ports can be listed or dropped
 * together.
 */
package com.huawei.nglct.neinterface.cache;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.nemgr.TESubrackFactory;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 缓存特性中需要查询的动态属性
 */
public class TEV8DynamicAttrsCache {

    // 子框 key为neid/shelfid
    private Map<String, TEV8ShelfCacheObj> shelfCache = new ConcurrentHashMap<String, TEV8ShelfCacheObj>();

    /**
     * Key is the network element id, a slash, then the combined slot number from the board query
     * or neToSlotIDNM.
     */
    private Map<String, TEV8BoardCacheObj> bdCache = new ConcurrentHashMap<String, TEV8BoardCacheObj>();

    /**
     * Key is the network element id, a slash, then the port's full position text.
     */
    private Map<String, TEV8PortCacheObj> ptCache = new ConcurrentHashMap<String, TEV8PortCacheObj>();

    /**
     * Key is network element id/shelf/slot; each value holds the matching ptCache keys of that
     * board's ports.
     */
    private Map<String, Set<String>> ptByBoardCache = new ConcurrentHashMap<String, Set<String>>();

    private TEV8DynamicAttrsCache() {
    }

    private static TEV8DynamicAttrsCache uniqueInstance;

    /**
     * Lazily creates the single instance; the method lock stops two first callers from each
     * building a separate cache.
     */
    public static synchronized TEV8DynamicAttrsCache getInstance() {
        if (null == uniqueInstance) {
            uniqueInstance = new TEV8DynamicAttrsCache();
        }

        return uniqueInstance;
    }

    /**
     * Expects the key form network element id, slash, combined slot number, as written by
     * updateBoard and putSingleBoard.
     */
    public TEV8BoardCacheObj getBD(String position) {
        return bdCache.get(position);
    }

    /**
     * Collects a board's ports through the board index, skipping index keys with no port entry; an
     * unknown board gives an empty list, not null.
     */
    public List<TEV8PortCacheObj> getPortListFromCacheByBoard(int neid, int shelfid, int slotid) {
        List<TEV8PortCacheObj> result = new ArrayList<TEV8PortCacheObj>();
        Set<String> keys = ptByBoardCache.get(neid + "/" + shelfid + "/" + slotid);
        if (keys != null) {
            for (String ptKey : keys) {
                if (ptCache.containsKey(ptKey)) {
                    result.add(ptCache.get(ptKey));
                }
            }
        }
        return result;
    }

    /**
     * Uses the same key layout that updateBoard builds for its rate overrides, e.g. ne 3, shelf 1,
     * slot 5, port 2 gives 3/1/5/255/2.
     */
    public TEV8PortCacheObj getPortFromCache(int neid, int shelfid, int slotid, int portid) {
        return ptCache.get(neid + "/" + shelfid + "/" + slotid + "/255/" + portid);
    }

    /**
     * Scans every shelf entry and keeps those whose key starts with the id and a slash, so ne 1
     * matches 1/0 but not 12/0.
     */
    public List<TEV8ShelfCacheObj> getAllShelfFromCache(int neid) {
        List<TEV8ShelfCacheObj> result = new ArrayList<TEV8ShelfCacheObj>();
        for (Map.Entry<String, TEV8ShelfCacheObj> ety : shelfCache.entrySet()) {
            if (ety.getKey().startsWith(neid + "/")) {
                result.add(ety.getValue());
            }
        }
        return result;
    }

    /**
     * 初始化缓存
     * 
     * @param neid
     */
    public void updateAll(int neid) {

        // A communication status of 0 skips the whole load and leaves any earlier entries as they
        // are.
        if (TENEListMgr.getInstance().getNE(neid).getComStarus() == 0) {
            return;
        }
        // Ports must be loaded before the overrides below, because updatePort stores fresh port
        // objects whose converted speed would replace a value set earlier.
        updateShelf(neid);
        Map<String, Integer> absoluteODUCnRateCache = updateBoard(neid);
        updatePort(neid);
        // Override keys that match no loaded port are ignored.
        for (Map.Entry<String, Integer> ety : absoluteODUCnRateCache.entrySet()) {
            TEV8PortCacheObj pttmp = ptCache.get(ety.getKey());
            if (pttmp != null) {
                pttmp.setOducnspeed(ety.getValue());
            }
        }

    }

    public void updateShelf(int neid) {
        // shelf
        List<TEV8ShelfCacheObj> shelfList = TEV8QueryAttrsUtil.getShelfListByNE(neid);
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        for (TEV8ShelfCacheObj sc : shelfList) {
            shelfCache.put(neid + "/" + sc.getShelfid(), sc);
            Vector subrackList = new Vector();

            // The shelf type code is derived from the vendor type text; text that matches no known
            // type gives 0.
            Object subrack = TESubrackFactory.getInstance().buildSubrack(neid, sc.getShelfid(),
                getShelfTypeByString(sc.getVendorType()), sc.getShelfName());

            subrackList.add(subrack);
            ne.setSubrackList(subrackList);
        }
    }

    /**
     * Only renames the matching cached shelf; all its other fields keep their cached values.
     */
    public void updateShelfCacheWhenModify(int neid, TESubrack sr) {
        // shelf
        TEV8QueryAttrsUtil.getShelfListByNE(neid);
        TENEListMgr.getInstance().getNE(neid);
        for (Map.Entry<String, TEV8ShelfCacheObj> entry : shelfCache.entrySet()) {
            if (entry.getKey().equals(neid + "/" + sr.getSubrackID())) {
                if (entry.getValue() != null) {
                    entry.getValue().setShelfName(sr.getSubrackName());
                }
            }
        }
    }

    public Map<String, Integer> updateBoard(int neid) {
        // board
        List<TEV8BoardCacheObj> bdList = TEV8QueryAttrsUtil.getBoardListByNE(neid);
        Map<Integer, Integer> bdAttrs = TEV8QueryAttrsUtil.getBoardWorkModeByNe(neid);

        Map<String, Integer> absoluteODUCnRateCache = new HashMap<String, Integer>();
        for (TEV8BoardCacheObj bd : bdList) {
            // Work modes are keyed by the board's slot number; a slot missing from the map gives
            // the board a null mode.
            bd.setBdmode(bdAttrs.get(bd.getSlotID()));
            bdCache.put(neid + "/" + bd.getSlotID(), bd);

            String absoluteRate = TESpecialAttrMgr.getInstance().getCPAttrValue(neid, bd.getSlotID(),
                "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_ABSOLUTE_RATE");
            // A non-empty absolute rate gives the board's port 1 the parsed rate and its port 2
            // the value 0. The combined slot is split back into shelf and slot to build the port
            // keys; non-numeric text makes parseInt throw and ends the pass.
            if (absoluteRate != null && !"".equals(absoluteRate)) {
                String key = neid + "/" + TEBoardUtil.getSubrackIDFromSlot(bd.getSlotID()) + "/"
                    + TEBoardUtil.getSlotIDFromSlot(bd.getSlotID()) + "/255/";
                absoluteODUCnRateCache.put(key + "1", Integer.parseInt(absoluteRate));
                absoluteODUCnRateCache.put(key + "2", 0);
            }

        }
        return absoluteODUCnRateCache;
    }

    public void updatePort(int neid) {
        // port
        List<TEV8PortCacheObj> ptList = TEV8QueryAttrsUtil.getPortWithSignalListByNE(neid);
        // Holds each board's attribute map for this call only, so a board with several ports is
        // queried once.
        Map<String, Map<Integer, TEV8PortCacheObj>> filter = new HashMap<String, Map<Integer, TEV8PortCacheObj>>();
        for (TEV8PortCacheObj pt : ptList) {
            // Positions start with shelf then slot, e.g. 1/5/255/2 gives shelf 1 and board 5;
            // fewer parts or non-numeric parts throw.
            String[] position = pt.getPosition().split("/");
            int shelf = Integer.parseInt(position[0]);
            int board = Integer.parseInt(position[1]);

            Map<Integer, TEV8PortCacheObj> qxattrs = filter.get(shelf + "/" + board);
            if (qxattrs == null) {
                qxattrs = TEV8QueryAttrsUtil.getPortsAttrsByBoard(neid, shelf, board);
                filter.put(shelf + "/" + board, qxattrs);
            }

            // Reuses the board's port set or starts a new one, then stores it so the index holds
            // it in both cases.
            Set<String> ptlistgroup = ptByBoardCache.get(neid + "/" + shelf + "/" + board);
            if (ptlistgroup == null) {
                ptlistgroup = new HashSet<String>();
            }
            ptlistgroup.add(neid + "/" + pt.getPosition());
            ptByBoardCache.put(neid + "/" + shelf + "/" + board, ptlistgroup);

            // Extra attributes are copied only when the board query reports this port id;
            // otherwise those fields keep what the port query set.
            TEV8PortCacheObj attr = qxattrs.get(pt.getPortid());
            if (attr != null) {
                pt.setOducnspeed(transferOducnspeed(attr.getOducnspeed()));
                pt.setOtumode(attr.getOtumode());
                pt.setPortmode(attr.getPortmode());
                pt.setServicetype(attr.getServicetype());
                pt.setPortShowName(attr.getPortShowName());
            }
            // Replaces any entry at the same position; ports the query no longer returns stay in
            // the map.
            ptCache.put(neid + "/" + pt.getPosition(), pt);
        }

    }

    /**
     * Position is the port's full position without the network element id; entries that are
     * missing are simply skipped.
     */
    public void removeSinglePort(int neID, int shelfID, int slotID, String position) {
        String pbc = neID + "/" + shelfID + "/" + slotID;
        String pc = neID + "/" + position;
        Set<String> pbcList = ptByBoardCache.get(pbc);
        if (pbcList != null && pbcList.contains(pc)) {
            pbcList.remove(pc);
        }
        if (ptCache.containsKey(pc)) {
            ptCache.remove(pc);
        }
    }

    /**
     * Removes every port listed in the board's index entry and that entry itself, then the board,
     * whose key uses the combined slot number rather than shelf and slot.
     */
    public void removeSingleBoard(int neID, int shelfID, int slotID) {
        String pbc = neID + "/" + shelfID + "/" + slotID;
        Set<String> pbcList = ptByBoardCache.get(pbc);
        if (pbcList != null) {
            for (String pc : pbcList) {
                if (ptCache.containsKey(pc)) {
                    ptCache.remove(pc);
                }
            }
            ptByBoardCache.remove(pbc);
        }

        String pb = neID + "/" + TEBoardUtil.neToSlotIDNM(shelfID, slotID);
        if (bdCache.containsKey(pb)) {
            bdCache.remove(pb);
        }
    }

    // 将查询到的ODUCn速率值归并为1、2、4三档，未知值返回null
    private Integer transferOducnspeed(Integer speed) {
        if (speed == null) {
            return speed;
        }
        // Example: 9 maps to 2, 13 maps to 4, and 8, listed in no case, maps to null.
        switch (speed) {
            case 1:
                return 1;
            case 2:
            case 3:
            case 6:
            case 9:
            case 12:
                return 2;
            case 4:
            case 5:
            case 7:
            case 13:
            case 14:
            case 15:
                return 4;
            default:
                return null;
        }
    }

    // 按网元类型名称后缀匹配子框类型，未匹配时返回0
    private int getShelfTypeByString(String neType) {
        int neTypeInt = 0;
        // Compares the type text from its sixth character onward with each literal from its fourth
        // character onward, ignoring case; text shorter than five characters throws
        // StringIndexOutOfBoundsException.
        if (neType.substring(5).equalsIgnoreCase("OSN9800U16".substring(3))) {
            neTypeInt = 161;
        } else if (neType.substring(5).equalsIgnoreCase("OSN9800U32".substring(3))) {
            neTypeInt = 112;
        } else if (neType.substring(5).equalsIgnoreCase("OSN9800U64".substring(3))) {
            neTypeInt = 111;
        } else if (neType.substring(5).equalsIgnoreCase("OSN9600U16".substring(3))) {
            neTypeInt = 162;
        } else if (neType.substring(5).equalsIgnoreCase("OSN9600U32".substring(3))) {
            neTypeInt = 117;
        } else if (neType.substring(5).equalsIgnoreCase("OSN9600U64".substring(3))) {
            neTypeInt = 118;
        }

        return neTypeInt;
    }

    public void putSinglePort(TETransPort teport) {
        int neID = teport.getDevID();
        int shelfID = teport.getSubrackid();
        int slotID = teport.getSlotid();
        int portID = teport.getPortid();

        String position = teport.getEntPosition();

        String pbc = neID + "/" + shelfID + "/" + slotID;
        String pc = neID + "/" + position;
        Set<String> pbcList = ptByBoardCache.get(pbc);
        // The port is indexed only if its board already has a port set, such as one made by a full
        // load or updatePortByBoard; otherwise it goes into the port map alone.
        if (pbcList != null) {
            pbcList.add(pc);
        }
        TEV8PortCacheObj co = new TEV8PortCacheObj();
        co.setPosition(position);
        co.setPortid(portID);
        // The port level text must be a whole number, or parseInt throws before anything is
        // stored.
        co.setSignaltype(Integer.parseInt(teport.getPortLevel()));

        // Attributes come from a single-port query here instead of the per-board map used by
        // updatePort.
        TEV8PortCacheObj attr = TEV8QueryAttrsUtil.getPortsAttrsByPort(neID, shelfID, slotID, portID);
        if (attr != null) {
            co.setOducnspeed(transferOducnspeed(attr.getOducnspeed()));
            co.setOtumode(attr.getOtumode());
            co.setPortmode(attr.getPortmode());
            co.setServicetype(attr.getServicetype());
            co.setPortShowName(attr.getPortShowName());
        }

        ptCache.put(pc, co);
    }

    public void putSingleBoard(int neid, int shelfID, int slotID, int boardType, String boardName) {
        // Converts shelf and slot into the combined slot number so the key matches the one
        // updateBoard writes.
        int slot = TEBoardUtil.neToSlotIDNM(shelfID, slotID);

        TEV8BoardCacheObj co = new TEV8BoardCacheObj();
        // Position and name are built from the arguments, not from a query.
        co.setPosition("shelf" + shelfID + "/" + slotID);
        co.setSlotID(slot);
        co.setBdName("TN" + boardName);
        co.setBdtype(boardType);
        Map<Integer, Integer> bdAttrs = TEV8QueryAttrsUtil.getBoardWorkModeByNe(neid);
        // When the work mode map has no entry for this slot, the mode stays null.
        if (bdAttrs.containsKey(slot)) {
            co.setBdmode(bdAttrs.get(slot));
        }

        String pb = neid + "/" + slot;
        bdCache.put(pb, co);
    }

    /**
     * Follows the same steps as updatePort, but the port query is limited to one board given by
     * its combined slot number.
     */
    public void updatePortByBoard(int neid, int slotID) {
        // 一个板端口往端口缓存中替换了一下
        List<TEV8PortCacheObj> ptList = TEV8QueryAttrsUtil.getPortWithSignalListByBoard(neid, slotID);
        Map<String, Map<Integer, TEV8PortCacheObj>> filter = new HashMap<String, Map<Integer, TEV8PortCacheObj>>();
        for (TEV8PortCacheObj pt : ptList) {
            String[] position = pt.getPosition().split("/");
            int shelf = Integer.parseInt(position[0]);
            int board = Integer.parseInt(position[1]);

            Map<Integer, TEV8PortCacheObj> qxattrs = filter.get(shelf + "/" + board);
            if (qxattrs == null) {
                qxattrs = TEV8QueryAttrsUtil.getPortsAttrsByBoard(neid, shelf, board);
                filter.put(shelf + "/" + board, qxattrs);
            }

            Set<String> ptlistgroup = ptByBoardCache.get(neid + "/" + shelf + "/" + board);
            if (ptlistgroup == null) {
                ptlistgroup = new HashSet<String>();
            }
            ptlistgroup.add(neid + "/" + pt.getPosition());
            ptByBoardCache.put(neid + "/" + shelf + "/" + board, ptlistgroup);

            TEV8PortCacheObj attr = qxattrs.get(pt.getPortid());
            if (attr != null) {
                pt.setOducnspeed(transferOducnspeed(attr.getOducnspeed()));
                pt.setOtumode(attr.getOtumode());
                pt.setPortmode(attr.getPortmode());
                pt.setServicetype(attr.getServicetype());
                pt.setPortShowName(attr.getPortShowName());
            }
            ptCache.put(neid + "/" + pt.getPosition(), pt);
        }
    }

}
