/*
 * Builds one inventory record per board of a device and returns the records as a list of string
 * maps. Each record holds the board FDN with the EM prefix, a display name built from subrack,
 * slot and board name, the device FDN and the board type name. The remaining fields are left
 * empty.
 */
package com.huawei.nglct.nemgr.otn.utrafficinv.trans;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.service.TEOtnV8ServiceUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.oneif.TEOneIDCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 单板
 *
 */
public class TECardInventory {
    private static Logger logger = LoggerFactory.getLogger(TECardInventory.class);

    /**
     * Returns null for a null devID, an unknown device or a missing board list. A device whose
     * board list is empty gives an empty list.
     */
    public static List<Map<String, String>> queryInventoryByDev(Integer devID) {
        if (devID == null) {
            return null;
        }

        // get ne
        TENE ne = TENEListMgr.getInstance().getNE(devID);
        if (ne == null) {
            logger.error("ne is null");
            return null;
        }

        // get all boards
        Vector<?> bdList = ne.getBoardList();
        if (bdList == null) {
            logger.error("bd is null");
            return null;
        }

        int oneID = TEOneIDCache.getInstance().get(devID);
        // Every FDN in a record starts with this prefix; for a flag value F it is EM=F,.
        String ems = "EM=" + TEOtnV8ServiceUtil.getEmsFlag(devID) + ",";

        List<Map<String, String>> result = new ArrayList<>();
        Map<String, String> rec;
        for (Object o : bdList) {
            // Entries of the board list that are not TEBoard are skipped.
            if (o instanceof TEBoard) {
                TEBoard tb = (TEBoard) o;
                String shelfName = TEBoardUtil.getSubrackNameFromSlot(devID, tb.getSlotID());
                String bdName = TEBoardUtil.getSlotIDFromSlot(tb.getSlotID()) + "-" + tb.getBoardName();

                rec = new HashMap<>();
                rec.put("res_id",
                        ems + TEOtnV8ServiceUtil.getFdnStr(oneID, devID, tb.getSlotID(), 0, 0, null, null, String.valueOf(3), false));
                // For subrack name A, slot part 5 and board name B, the display name is A-5-B.
                rec.put("showName", shelfName + "-" + bdName);
                rec.put("userLabel", "");
                rec.put("description", "");
                // The same FDN goes into every record: the device level, with the slot and the
                // other positions set to 0 or null.
                rec.put("devID", ems + TEOtnV8ServiceUtil.getFdnStr(oneID, devID, 0, 0, 0, null, null, null, false));
                rec.put("expectedEquipmentObjectType", tb.getBoardTypeName());
                rec.put("installedVersion", "");
                result.add(rec);
            }
        }
        return result;
    }
}
