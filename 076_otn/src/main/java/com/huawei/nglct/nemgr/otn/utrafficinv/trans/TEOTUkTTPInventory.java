/*
 * Returns inventory records for the OTUk trail termination points of one device. getTTPRecorList
 * builds them, with false as its third argument.
 */
package com.huawei.nglct.nemgr.otn.utrafficinv.trans;

import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 光传输单元通道层（otuk）的TTP
 *
 */
public class TEOTUkTTPInventory {
    private static Logger logger = LoggerFactory.getLogger(TEOTUkTTPInventory.class);

    public static List<Map<String, String>> queryInventoryByDev(Integer devID) {
        if (devID == null) {
            return null;
        }

        // 获取该设备上所有otuk通道终结点
        Collection<TEOTNPathObj> paths = TETTPInvUtil.getOTUkTTPs(devID);
        // Unlike the other TTP queries, this one also treats an empty collection as no data: it
        // logs an error and returns null instead of an empty list.
        if (paths == null || paths.isEmpty()) {
            logger.error("no otuk paths for ne=" + devID);
            return null;
        }

        return TETTPInvUtil.getTTPRecorList(devID, paths, false);
    }
}
