/*
 * Keeps per-NE, per-slot reference counts of termination points in use so callers can check
 * whether a TTP is already taken. updatePPIUsedInfo and updateVC4TTPUsedInfo build a TETTPKey for
 * each TESDHXCTTp in a list and raise or lower its count, creating the NE and slot maps on add;
 * isTTPKeyUsed reads the counts and delNEInfo drops an NE's whole record. Each add has to be
 * matched by a later remove with the same arguments for the counts to return to zero.
 * getUsedVC4Number and isXCHighLevel map a cross-connect level to how many VC4s it occupies, using
 * the ulTblUsedVC4 table.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.mo.ttp.TETTPKey;

import gnu.trove.map.hash.TIntObjectHashMap;
import gnu.trove.map.hash.TObjectIntHashMap;

import java.util.List;

/**
 * 统计保存每个单板的TTP信息
 */
public class TESDHTTPUsedInfoMgr {
    /**
     * Created lazily by getInstance.
     */
    private static TESDHTTPUsedInfoMgr instance = null;

    /** 用来记录每个TTP使用的信息，实现唯一性校验 */
    // < neid,<slotid,<TTPKey,使用次数>>>
    private TIntObjectHashMap<TIntObjectHashMap<TObjectIntHashMap<TETTPKey>>> m_SlotTTPUsedInfo =
        new TIntObjectHashMap<TIntObjectHashMap<TObjectIntHashMap<TETTPKey>>>();
    
    /**
     * Pairs of {level, VC4 count} for levels at or above 0x13 << 8 (4864); getUsedVC4Number scans
     * it linearly.
     */
    static int[][] ulTblUsedVC4 = {{(0x13 << 8), 1},
        {(0x13 << 8) + 1, 1},
        {(0x13 << 8) + 4, 4},
        {(0x13 << 8) + 8, 8},
        {(0x13 << 8) + 16, 16},
        {(0x13 << 8) + 64, 64},
        {(0x14 << 8), 256}
    };

    private TESDHTTPUsedInfoMgr() {
    }

    /**
     * Synchronized so concurrent first calls create a single instance.
     */
    public static synchronized TESDHTTPUsedInfoMgr getInstance() {
        if (null == instance) {
            instance = new TESDHTTPUsedInfoMgr();
        }
        return instance;
    }

    /**
     * 更新PPI Section TTP的使用信息
     */
    public void updatePPIUsedInfo(int neID, List<TESDHXCTTp> ttpList, boolean isSrc, boolean isAdd) {
        // Removing from an NE with no record only logs; adding creates an empty slot map for it.
        if (!m_SlotTTPUsedInfo.contains(neID)) {
            if (!isAdd) {
                TELogFactory.getNormalLogger().debug("Cound not find used TTP info about NE : " + neID);
                return;
            }
            m_SlotTTPUsedInfo.put(neID,new TIntObjectHashMap<TObjectIntHashMap<TETTPKey>>());
        }
        TIntObjectHashMap<TObjectIntHashMap<TETTPKey>> neInfo = m_SlotTTPUsedInfo.get(neID);
        int slotID = 0;
        int portID = 0;
        int size = ttpList.size();
        for (int index = 0; index < size; index++) {
            TESDHXCTTp xcTTP = ttpList.get(index);
            slotID = xcTTP.getSlotID();
            // A remove that reaches a slot with no record returns at once, so entries earlier in
            // the list keep their decrements and later ones are left untouched.
            if ((!isAdd) && (!neInfo.contains(slotID))) {
                TELogFactory.getNormalLogger().debug(
                    "Cound not find used TTP info about NE : " + neID + ", SLOT : " + slotID);
                return;
            }
            TObjectIntHashMap<TETTPKey> slotInfo = neInfo.get(slotID);
            if (null == slotInfo) {
                slotInfo = new TObjectIntHashMap<TETTPKey>();
                neInfo.put(slotID, slotInfo);
            }

            portID = xcTTP.getPortID();

            // 读取端口信息
            TETTPKey ttpKey = new TETTPKey();
            if (isSrc) {
                // PPI keys carry only the port: the source or sink direction picks key type 45 or
                // 46, and the last two parameters are fixed at 1.
                ttpKey.setPara(45, portID, 1, 1);
            }
            else {
                ttpKey.setPara(46, portID, 1, 1);
            }

            // 如果已经存在此TTP,则更新使用数量；否则新增记录
            if (slotInfo.contains(ttpKey)) {
                if (isAdd) {
                    slotInfo.put(ttpKey, slotInfo.get(ttpKey) + 1);
                }
                else {
                    // A count is never taken below zero: a remove on a key already at 0 logs and
                    // returns, abandoning the rest of the list. Keys at 0 stay in the map, which
                    // is why isTTPKeyUsed also tests for a count above zero.
                    if (slotInfo.get(ttpKey) < 1) {
                        TELogFactory.getNormalLogger().debug(
                            "The used time of TTPKey is invalid, TTPKey's current used time is "
                                + slotInfo.get(ttpKey));
                        return;
                    }
                    slotInfo.put(ttpKey, slotInfo.get(ttpKey) - 1);
                }
            }
            else {
                if (isAdd) {
                    slotInfo.put(ttpKey, 1);
                }
                else {
                    // Removing a key that was never added logs and stops processing the list.
                    TELogFactory.getNormalLogger().debug("The TTPKey's record is not exist!");
                    return;
                }
            }

        }

    }

    /**
     * 更新VC4 TTP的使用信息
     * 
     * @param neID
     *            网元ID
     * @param ttpList
     *            使用TTP列表
     * @param isSrc
     *            是否源TTP
     * @param isAdd
     *            增加或减少
     */
    public void updateVC4TTPUsedInfo(int neID, List<TESDHXCTTp> ttpList, boolean isSrc, boolean isAdd) {
        // Same NE and slot handling as updatePPIUsedInfo.
        if (!m_SlotTTPUsedInfo.contains(neID)) {
            if (!isAdd) {
                TELogFactory.getNormalLogger().debug("Cound not find used TTP info about NE : " + neID);
                return;
            }
            m_SlotTTPUsedInfo.put(neID,new TIntObjectHashMap<TObjectIntHashMap<TETTPKey>>());
        }

        TIntObjectHashMap<TObjectIntHashMap<TETTPKey>> neInfo = m_SlotTTPUsedInfo.get(neID);
        int slotID = 0;
        int portID = 0;
        int vc4No = 0;
        int ttpLowNo = 0;
        int size = ttpList.size();

        for (int index = 0; index < size; index++) {
            TESDHXCTTp xcTTP = ttpList.get(index);
            slotID = xcTTP.getSlotID();
            if ((!isAdd) && (!neInfo.contains(slotID))) {
                TELogFactory.getNormalLogger().debug(
                    "Cound not find used TTP info about NE : " + neID + ", SLOT : " + slotID);
                return;
            }
            portID = xcTTP.getPortID();
            // getTs() is dereferenced here, so every TTP passed to this method needs a timeslot.
            vc4No = xcTTP.getTs().m_usVC4;
            TObjectIntHashMap<TETTPKey> slotInfo = neInfo.get(slotID);
            if (null == slotInfo) {
                slotInfo = new TObjectIntHashMap<TETTPKey>();
                neInfo.put(slotID, slotInfo);
            }

            int xcLevel = xcTTP.m_TTpLevel;
            // 读取端口信息
            TETTPKey ttpKey = new TETTPKey();
            // The level picks the key: E1 uses 95 or 96 and E3 uses 93 or 94, each with the VC4
            // and the timeslot number from TESDHTs.getNo(); any other level uses 43 or 44 with the
            // VC4 and a zero low index. Example: a source E3 TTP on port 2, VC4 5, TUG3 3 gives
            // the key (93, 2, 5, 3).
            switch (xcLevel) {
                case TESDHXCTTp.IL_PDH_E1: {
                    ttpLowNo = xcTTP.getTs().getNo();
                    if (isSrc) {
                        ttpKey.setPara(95, portID, vc4No, ttpLowNo);
                    }
                    else {
                        ttpKey.setPara(96, portID, vc4No, ttpLowNo);
                    }
                    break;
                }
                case TESDHXCTTp.IL_PDH_E3: {
                    ttpLowNo = xcTTP.getTs().getNo();
                    if (isSrc) {
                        ttpKey.setPara(93, portID, vc4No, ttpLowNo);
                    }
                    else {
                        ttpKey.setPara(94, portID, vc4No, ttpLowNo);
                    }
                    break;
                }
                default: {
                    if (isSrc) {
                        ttpKey.setPara(43, portID, vc4No, 0);
                    }
                    else {
                        ttpKey.setPara(44, portID, vc4No, 0);
                    }
                    break;
                }
            }

            // 如果已经存在此TTP,则更新使用数量；否则新增记录
            if (slotInfo.contains(ttpKey)) {
                if (isAdd) {
                    slotInfo.put(ttpKey, slotInfo.get(ttpKey) + 1);
                }
                else {
                    if (slotInfo.get(ttpKey) < 1) {
                        TELogFactory.getNormalLogger().debug(
                            "The used time of TTPKey is invalid, TTPKey's current used time is "
                                + slotInfo.get(ttpKey));
                        return;
                    }
                    slotInfo.put(ttpKey, slotInfo.get(ttpKey) - 1);
                }
            }
            else {
                if (isAdd) {
                    slotInfo.put(ttpKey, 1);
                }
                else {
                    TELogFactory.getNormalLogger().debug("The TTPKey's record is not exist!");
                    return;
                }
            }
        }

    }

    /**
     * 获取某个业务占用的VC4数量
     * 
     * @param xcLevel
     *            业务等级
     * @return int 业务占用VC4的数量
     */
    public int getUsedVC4Number(int xcLevel) {
        int number = 0;
        // 非级联业务只用1个VC4
        if (!isXCHighLevel(xcLevel)) {
            return 1;
        }

        for (int tblIndex = 0; tblIndex < ulTblUsedVC4.length; tblIndex++) {
            // Example: (0x13 << 8) + 4 is 4868 and returns 4, while 0x14 << 8 is 5120 and returns
            // 256.
            if (xcLevel == ulTblUsedVC4[tblIndex][0]) {
                return ulTblUsedVC4[tblIndex][1];
            }
        }
        // A level at or above 4864 that is not in the table returns 0.
        return number;
    }

    /**
     * 高阶业务校验
     */
    public boolean isXCHighLevel(int xcLevel) {
        // 高阶业务等级从 0x13 << 8 开始
        if (xcLevel < (0x13 << 8)) {
            return false;
        }
        else {
            return true;
        }
    }
    
    
    public boolean isTTPKeyUsed(int neID, int slotID,TETTPKey key){
        // Each level of the nested maps is checked before descending, so an unknown NE, slot or
        // key gives false, and so does a key whose count has fallen back to 0.
        if(m_SlotTTPUsedInfo.contains(neID)
                && m_SlotTTPUsedInfo.get(neID).contains(slotID)
                && m_SlotTTPUsedInfo.get(neID).get(slotID).contains(key)
                && m_SlotTTPUsedInfo.get(neID).get(slotID).get(key) > 0){
            return true;
        }else{
            return false;
        }
    }

    public void delNEInfo(int neID){
        // Removes every slot's counts for the NE at once; later adds start again from empty maps.
        if(m_SlotTTPUsedInfo.contains(neID)){
            m_SlotTTPUsedInfo.remove(neID);
        }
    }
}
