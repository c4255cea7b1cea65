/*
 * Reacts to a single trap ID by reading the device ID from the trap and starting a device time
 * sync for that device.
 */
package com.huawei.trans.devicemgr.nofaulttrap;

import com.huawei.trans.devicemgr.fault.AbstractDeviceFault;
import com.huawei.trans.devicemgr.task.TESyncDevTimeTask;
import com.huawei.vmf.adapter.framework.trapadmin.FaultUtil;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 为了同步设备时间的sTrapCmd
 */
public class DeviceSyncTimeNOFaultTrap extends AbstractDeviceFault {
    private static final Integer SYNCTIME_CMD = 0x08091010;

    /**
     * Holds only SYNCTIME_CMD, added in the static block; concernAlarmIDs returns this same list
     * to callers.
     */
    private static final List<Integer> alarmList = new ArrayList<Integer>();

    private static final Logger logger = LoggerFactory.getLogger(DeviceSyncTimeNOFaultTrap.class);

    static {
        alarmList.add(SYNCTIME_CMD);
    }

    @Override
    public List<Integer> concernAlarmIDs() {
        return alarmList;
    }

    @Override
    public void handle(AsnForwardFaultRptStrc asnForwardFaultRptStrc) {
        handleSyncTimeFault(asnForwardFaultRptStrc);
    }

    /**
     * 处理同步设备时间的trap
     *
     * @param cfgTrap 上报的trap
     */
    private void handleSyncTimeFault(AsnForwardFaultRptStrc cfgTrap) {
        int devId = FaultUtil.getDevIdFromAlarm(cfgTrap);
        // A device ID of 0 means the lookup failed, so the trap is logged and dropped without a
        // sync.
        if (0 == devId) {
            logger.error("query devID failed, devID=" + devId);
            return;
        }

        // Each trap gets a new sync task object.
        TESyncDevTimeTask action = new TESyncDevTimeTask();
        action.doSyncDevTime(devId);
    }

}
