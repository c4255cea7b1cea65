/*
 * Builds a per-path occupancy map for one port by querying the cross-connections (TEWDMEXC) that
 * use the port as source and those that use it as sink, through TEOTNExcMo sample queries. Keys
 * are path IDs. Each source use adds 1 and each sink use adds 255, so both directions share one
 * value; a path used twice as source and once as sink yields 2 + 255 = 257. A query that does not
 * succeed is skipped silently, so the map may be empty.
 */
package com.huawei.nglct.nemgr.otn.service.exc.impl.mo;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.elecmod.ITEV8PathOccupyItf;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * V8版本的路径是否占用
 */
public class TEV8PathOccupyImpl implements ITEV8PathOccupyItf {

    /**
     * shelfID is matched as subrackID in both queries. Only the fields named in each condition
     * list are used for matching.
     */
    @Override
    public Map<Integer, Integer> getExcPathOcu(int devID, int shelfID, int slotID, int portID) {
        Map<Integer, Integer> result = new HashMap<>();
        TEWDMEXC exc = new TEWDMEXC();
        exc.setDevID(devID);
        exc.setSubrackID(shelfID);
        exc.setSrcSlotID(slotID);
        exc.setSrcPortID(portID);
        List<String> condition = new ArrayList<>();
        condition.add("devID");
        condition.add("subrackID");
        condition.add("srcSlotID");
        condition.add("srcPortID");
        Result<List<TEWDMEXC>> srcret = TEOTNExcMo.getInstance().getAllBySample(exc, condition);
        if (srcret.isSucess()) {
            for (TEWDMEXC excForSrc : srcret.getResultObj()) {
                // Source occupancy count: the first hit on a path gives 1, and each later hit adds
                // 1.
                Integer srcOcu = result.get(excForSrc.getSrcPathID());
                if (srcOcu == null) {
                    srcOcu = 1;
                } else {
                    srcOcu++;
                }
                result.put(excForSrc.getSrcPathID(), srcOcu);
            }
        }
        TEWDMEXC exc1 = new TEWDMEXC();
        exc1.setDevID(devID);
        exc1.setSubrackID(shelfID);
        exc1.setSnkSlotID(slotID);
        exc1.setSnkPortID(portID);
        List<String> condition1 = new ArrayList<>();
        condition1.add("devID");
        condition1.add("subrackID");
        condition1.add("snkSlotID");
        condition1.add("snkPortID");
        // The second query matches the same port on the sink side and adds its weight onto
        // whatever the source pass stored for the same path ID.
        Result<List<TEWDMEXC>> snkret = TEOTNExcMo.getInstance().getAllBySample(exc1, condition1);
        if (snkret.isSucess()) {
            for (TEWDMEXC excForSnk : snkret.getResultObj()) {
                Integer snkOcu = result.get(excForSnk.getSnkPathID());
                if (snkOcu == null) {
                    // Each sink use adds 255, so a path first seen here starts at 255 rather than
                    // 1.
                    snkOcu = 255;
                } else {
                    snkOcu += 255;
                }
                result.put(excForSnk.getSnkPathID(), snkOcu);
            }
        }
        return result;
    }

}
