/*
 * Turns device start traps (IDs 1 and 2) into a full data sync job for the reporting device, which
 * is found by its host IP in the device cache.
 */
package com.huawei.trans.devicemgr.fault;

import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncJobReceiver;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceStartFault extends AbstractDeviceFault {
    /**
     * Filled once in the static block and returned by concernAlarmIDs as is.
     */
    private static final List<Integer> alarms = new ArrayList<>();
    private static final Logger logger = LoggerFactory.getLogger(DeviceStartFault.class);

    static {
        alarms.add(1);
        alarms.add(2);
    }

    public List<Integer> concernAlarmIDs() {
        return alarms;
    }
    public void handle(AsnForwardFaultRptStrc fault) {
        // Reports with a null or empty strPara are dropped before any cache lookup.
        if (!check(fault)) {
            return;
        }
        handleDeviceStartFault(fault);
    }

    private void handleDeviceStartFault(AsnForwardFaultRptStrc cfgTrap) {
        logger.info("Receive the device start Fault trap:" + cfgTrap);
        String deviceIP = StringUtil.globalString(cfgTrap.strHostIP);
        DevSysInfo devSysInfo = TEDeviceCache.getInstance().getDevice(deviceIP);
        // Stays -1 when the cache holds no device for the IP; the sync job is still submitted with
        // -1.
        int neID = -1;
        if (null != devSysInfo) {
            neID = devSysInfo.getDevID();
        }

        SyncJobReceiver.getInstance().applySyncJob(DataSyncProcessNode.createFullSyncJob(neID, null));
    }
}
