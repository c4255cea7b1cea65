/*
 * Keeps a per-element cache of CES ids that are in use and hands out the lowest free id.
 * refreshCESIDCache rebuilds an element's list from the outputs of a traversal operation.
 * getMaxCesID picks and records the smallest id from 1 upward that is not in the list, and
 * getCesServiceID calls it when a row asks for automatic numbering. Refresh and allocation are
 * synchronized on the class; removeCESIDCache is not.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class TECesUtil {

    public static final long START_ID = 1;

    // 用于缓存网元上所有Ces id<neID,List<serviceid>>
    public static Hashtable<Integer, List<Long>> CESIDLIST_CACHE = new Hashtable<Integer, List<Long>>();

    /**
     * 刷新网元上指定层次对象实例的id缓存列表
     *
     * @param neid 网元id
     * @param paramName 对象实例的索引名
     * @param oper 遍历对象实例返回的operation
     */
    public synchronized static void refreshCESIDCache(final int neid, final String paramName, final Operation oper) {
        // Outputs without the named part are skipped. One unparsable value aborts the whole
        // refresh and leaves the previous cache entry in place.
        List<Long> cesIDList = new Vector<Long>();
        int outputCount = oper.getOutputCount();
        for (int i = 0; i < outputCount; i++) {
            Output output = oper.getOutput(i);
            Part serviceIDPart = output.getPart(paramName);
            if (null != serviceIDPart) {
                try {
                    cesIDList.add(Long.parseLong(serviceIDPart.getValue()));
                } catch (NumberFormatException e) {
                    TELogFactory.getNormalLogger()
                            .error("Refresh ces id cache failed beacause input error "
                                    + "serviceid=" + serviceIDPart.getValue(), e);
                    return;
                }
            }
        }

        long cesID = START_ID;
        for (; cesIDList.contains(cesID); cesID++) {
            ;
        }

        // The new list replaces any earlier list for this element.
        CESIDLIST_CACHE.put(neid, cesIDList);
    }

    /**
     * 从Ces Id缓存中取指定网元上第一个未使用的id，并加入缓存
     *
     * @param neid 网元id
     * @return 分配的id
     */
    public synchronized static long getMaxCesID(final int neid) {
        // The scan starts at 1. For ids [1, 2, 4] it stops at 3, adds 3 and returns it, so the
        // next call returns 5.
        if (CESIDLIST_CACHE.containsKey(neid)) {
            List idList = CESIDLIST_CACHE.get(neid);

            if (null != idList && idList.size() > 0) {
                long cesID = START_ID;
                for (; idList.contains(cesID); cesID++) {
                    ;
                }
                CESIDLIST_CACHE.get(neid).add(cesID);

                return cesID;
            }
        }

        // With no list or an empty one, 1 is returned and stored, so the next call
        // returns 2.
        List idList = new Vector();
        idList.add(START_ID);
        CESIDLIST_CACHE.put(neid, idList);
        return START_ID;
    }

    /**
     * Only an isAuto value of "1" (case ignored) allocates an id, and that id stays in the cache
     * even if the caller never uses it. Otherwise the cesindex value is returned as is, or null
     * when the row has none.
     */
    public static String getCesServiceID(final int neid, final RowParams row) {
        boolean isAuto = false;
        Param isAutoParam = row.getParam("isAuto");
        if (isAutoParam != null && isAutoParam.getValue().equalsIgnoreCase("1")) {
            isAuto = true;
        }
        if (isAuto) {
            return String.valueOf(getMaxCesID(neid));
        } else {
            Param cesindex = row.getParam("cesindex");
            if (cesindex != null) {
                return cesindex.getValue();
            } else {
                return null;
            }
        }
    }

    /**
     * 删除ces id缓存
     *
     * @param neID 网元id
     */
    public static boolean removeCESIDCache(final int neID) {
        boolean isRemoved = false;
        if (CESIDLIST_CACHE.containsKey(neID)) {
            CESIDLIST_CACHE.remove(neID);
            isRemoved = true;
        } else {
            TELogFactory.getNormalLogger().info("The ces id list is not exist. neID->" + neID);
        }
        return isRemoved;
    }

}
