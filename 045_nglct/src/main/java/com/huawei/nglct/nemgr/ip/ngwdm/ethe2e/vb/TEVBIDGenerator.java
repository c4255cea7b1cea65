/*
 * Hands out virtual-bridge IDs for one network element and slot. init loads the IDs already stored
 * for that slot, and each generateLinkID call picks a free ID in 1..65534. Each picked ID is
 * recorded, so the next call cannot return it. Without init the set is empty and IDs start at 1.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb;

import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * VB ID 业务ID生成器
 */
public class TEVBIDGenerator {
    /**
     * IDs in use: those loaded by init plus those generated since.
     */
    private Set<Integer> existVBIDList = new HashSet<Integer>();

    /**
     * 加载数据库的VB
     * 
     * @param neID
     *        网元ID
     * @param slotID
     *        槽位号
     * @return 错误码
     */
    public int init(int neID, int slotID) {
        // Clearing first means a later init for another element or slot drops the previous IDs;
        // the method always returns 0.
        existVBIDList.clear();
        List<TEEtherBridgeMOPO> currentVBMOList = TEE2EVBUtil.getVBMOFromDB(neID, slotID);
        for (TEEtherBridgeMOPO currentVBMO : currentVBMOList) {
            existVBIDList.add(currentVBMO.getVBID());
        }
        return 0;
    }

    /**
     * 生成VBID
     * 
     * @return VBID号
     */
    public int generateLinkID() {
        int vbID = 0;
        final int MAX_NO = 65534;
        int maxVBID = -1;
        // Takes the current maximum plus one while that stays within 65534, otherwise the lowest
        // unused ID from 1 upward. Example: {1, 2, 5} gives 6, {3, 65534} gives 1, and an empty
        // set gives 1. If every ID from 1 to 65534 is taken, 0 is returned and nothing is added.
        if (existVBIDList.isEmpty()) {
            maxVBID = 0;
        } else {
            maxVBID = Collections.max(existVBIDList);
        }
        if (maxVBID < MAX_NO) {
            vbID = maxVBID + 1;
            existVBIDList.add(vbID);
            return vbID;
        } else {
            for (int index = 1; index <= MAX_NO; index++) {
                if (!existVBIDList.contains(index)) {
                    vbID = index;
                    existVBIDList.add(vbID);
                    return vbID;
                }
            }
        }
        return vbID;
    }

}
