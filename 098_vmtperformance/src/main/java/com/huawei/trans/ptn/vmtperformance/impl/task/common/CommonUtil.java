package com.huawei.trans.ptn.vmtperformance.impl.task.common;

import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CommonUtil {

    /**
     * Sorts paraList in place by InstancePara's natural order, then puts copies with port and path
     * IDs zeroed into objMap under their NE ID. The first entry of an NE not yet in objMap is
     * always kept. After that, an entry is added only when its slot differs from the last kept
     * slot, so consecutive entries of one slot collapse to one.
     */
    public static void sortByNe(List<InstancePara> paraList, Map<Integer, List<InstancePara>> objMap) {
        Collections.sort(paraList);

        int lNeID = 0;
        int lSlotID = 0;
        for (InstancePara para : paraList) {
            int neID = para.neID;
            int slotID = para.slotID;

            if (lNeID == 0 && lSlotID == 0) {
                lNeID = neID;
                lSlotID = slotID;
            }

            InstancePara tmp = new InstancePara(para);
            tmp.portID = 0;
            tmp.nePathID = 0;
            tmp.nmPathID = 0;
            if (!objMap.containsKey(neID)) {
                List<InstancePara> plist = new ArrayList<>();
                plist.add(tmp);
                objMap.put(neID, plist);

                lNeID = neID;
                lSlotID = slotID;
                continue;
            }

            if (slotID != lSlotID) {
                objMap.get(neID).add(tmp);
                lSlotID = slotID;
            }
        }
    }
}
