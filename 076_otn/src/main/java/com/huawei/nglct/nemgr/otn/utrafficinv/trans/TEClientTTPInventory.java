/*
 * Returns inventory records for the client-side trail termination points of one device.
 * TETTPInvUtil does both the lookup and the record building.
 */
package com.huawei.nglct.nemgr.otn.utrafficinv.trans;

import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * client tp
 *
 */
public final class TEClientTTPInventory {
    private static Logger logger = LoggerFactory.getLogger(TEClientTTPInventory.class);

    public static List<Map<String, String>> queryInventoryByDev(Integer devID) {
        if (devID == null) {
            return null;
        }

        // 获取该设备上所有的客户侧通道终结点
        Collection<TEOTNPathObj> paths = TETTPInvUtil.getClientTTPs(devID);
        // Only null counts as no data; an empty collection is passed on. This query passes true as
        // the third argument of getTTPRecorList, while the OCh and OTUk queries pass false.
        if (paths == null) {
            logger.error("no client paths for ne=" + devID);
            return null;
        }

        return TETTPInvUtil.getTTPRecorList(devID, paths, true);
    }
}
