/*
 * Returns inventory records for the ODUk trail termination points of one device. Unlike the other
 * TTP queries, it builds them with getODUkTTPRecorList.
 */
package com.huawei.nglct.nemgr.otn.utrafficinv.trans;

import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 光数据单元通道层（oduk）的TTP
 *
 */
public class TEODUkTTPInventory {
    private static Logger logger = LoggerFactory.getLogger(TEODUkTTPInventory.class);

    public static List<Map<String, String>> queryInventoryByDev(Integer devID) {
        if (devID == null) {
            return null;
        }

        // 获取该设备上所有oduk通道终结点
        Collection<TEOTNPathObj> paths = TETTPInvUtil.getODUkTTPs(devID);
        // A null collection logs an error and yields null; an empty one is passed through.
        if (paths == null) {
            logger.error("no oduk paths for ne=" + devID);
            return null;
        }

        return TETTPInvUtil.getODUkTTPRecorList(devID, paths);
    }
}
