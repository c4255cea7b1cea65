/*
 * Receives batches of forwarded fault reports and routes each one by fault ID to the single shared
 * time-sync handler; IDs that handler does not list are only logged as warnings.
 */
package com.huawei.trans.devicemgr.nofaulttrap;

import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.trapadmin.IFaultListener;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEDeviceNoFaultTrapListener implements IFaultListener {
    private static final Logger LOGGER = LoggerFactory.getLogger(TEDeviceNoFaultTrapListener.class);

    /**
     * One static handler instance serves every listener and every report.
     */
    private static final DeviceSyncTimeNOFaultTrap syncTimeFault = new DeviceSyncTimeNOFaultTrap();


    @Override
    public void handle(List<AsnForwardFaultRptStrc> alarm) {
        LOGGER.info("receive inventory noFaultTrap.");
        for (AsnForwardFaultRptStrc asnForwardFaultRptStrc : alarm) {
            int faultID = AsnUtil.intValue(asnForwardFaultRptStrc.sFaultID);
            LOGGER.info("DeviceFaultListener receive noFfaultTrapID=" + faultID);
            boolean isFaultProcessed = false;
            // The int fault ID is boxed to Integer for the lookup, so it matches the listed ID by
            // value.
            if (syncTimeFault.concernAlarmIDs().contains(faultID)) {
                syncTimeFault.handle(asnForwardFaultRptStrc);
                isFaultProcessed = true;
            }
            if (!isFaultProcessed) {
                LOGGER.warn("no fault listener register to handle this noFaultTrap:{}", faultID);
            }
        }

    }
}
