/*
 * Returns inventory records for the optical channel trail termination points of one device. It
 * works through TETTPInvUtil and passes false as the third argument of getTTPRecorList.
 */
package com.huawei.nglct.nemgr.otn.utrafficinv.trans;

import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 光通道层（och）的TTP
 *
 */
public class TEOChTTPInventory {
    private static Logger logger = LoggerFactory.getLogger(TEOChTTPInventory.class);

    public static List<Map<String, String>> queryInventoryByDev(Integer devID) {
        if (devID == null) {
            return null;
        }

        // 获取该设备上所有och通道终结点
        Collection<TEOTNPathObj> paths = TETTPInvUtil.getOCHTTPs(devID);
        // Null paths give null with an error log; an empty collection is still handed to
        // getTTPRecorList.
        if (paths == null) {
            logger.error("no och paths for ne=" + devID);
            return null;
        }

        return TETTPInvUtil.getTTPRecorList(devID, paths, false);
    }
}
