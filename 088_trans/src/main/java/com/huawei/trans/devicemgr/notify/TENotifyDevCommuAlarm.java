/*
 * Maps a device's communication status to an alarm call for alarm ID 4. Status 1 sends it with
 * flag 2 and status 0 with flag 1. Any other value is only logged.
 */
package com.huawei.trans.devicemgr.notify;

import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.common.util.TEFaultUtils;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * devcommu alarm
 * 
 */
public class TENotifyDevCommuAlarm {
    private static final Logger logger = LoggerFactory.getLogger(TENotifyDevCommuAlarm.class);

    public static void notifyDevCommAlarms(int neid, int status) {
        // The lookup runs before the status check, so it runs even for an unknown status.
        DevSysInfo devSysInfo = TECommonUtils.getDevSysInfo(neid);
        // Only the status-1 branch catches and logs exceptions; in the status-0 branch an
        // exception from sendAlarms reaches the caller.
        if (1 == status) {
            try {
                TEFaultUtils.getInstance().sendAlarms(devSysInfo,
                        Arrays.asList(new Integer[] { 4 }),
                        2);
                logger.info("ne communication status is offline-2-online,devid=" + neid);
            } catch (Exception e) {
                logger.error("", e);
            }
        } else if (0 == status) {
            TEFaultUtils.getInstance().sendAlarms(devSysInfo,
                    Arrays.asList(new Integer[] { 4 }),
                    1);
            logger.info("ne communication status is online-2-offline,devid=" + neid);
        } else {
            logger.info("ne communication status is unknow" + neid);
        }
    }
}
