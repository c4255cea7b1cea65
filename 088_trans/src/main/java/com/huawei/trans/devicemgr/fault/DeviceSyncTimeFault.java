/*
 * Handles the device time sync trap by resolving the reporting device's ID from its host IP and
 * running a time sync task for that device.
 */
package com.huawei.trans.devicemgr.fault;

import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.devicemgr.task.TESyncDevTimeTask;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceSyncTimeFault extends AbstractDeviceFault {
    private static final Logger logger = LoggerFactory.getLogger(DeviceSyncTimeFault.class);

    private static final List<Integer> alarms = new ArrayList<Integer>();
    private static final Integer SYNCTIME_CMD = 134811664;

    static {
        alarms.add(SYNCTIME_CMD);
    }
    /**
     * Unlike the other handlers, this one makes no check call, so reports with an empty strPara
     * are still processed.
     */
    public void handle(AsnForwardFaultRptStrc fault) {
        handleSyncTimeFault(fault);
    }

    public List<Integer> concernAlarmIDs() {
        return alarms;
    }
    
    private void handleSyncTimeFault(AsnForwardFaultRptStrc cfgTrap) {
        logger.info("Receive the device sync time trap:" + cfgTrap);
        String deviceIP = StringUtil.globalString(cfgTrap.strHostIP);

        int devId = TECommonUtils.getNEIDByIP(deviceIP);
        // A device ID of 0 is taken as a failed lookup: the trap is logged and no sync runs.
        if (0 == devId) {
            logger.error("query devID failed, deviceIP=" + deviceIP);
            return;
        }
        TESyncDevTimeTask action = new TESyncDevTimeTask();
        action.doSyncDevTime(devId);
    }
}
