/*
 * Dispatches a batch of forwarded fault reports to the device handlers by fault ID. Each report's
 * ID is tested against the upgrade, patch and start handlers in turn. Every handler whose list
 * contains the ID receives the report, so an ID listed by two handlers is processed twice. A
 * report that no handler claims is only logged as a warning.
 */
package com.huawei.trans.devicemgr.fault;

import com.huawei.vmf.adapter.framework.trapadmin.IFaultListener;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description: Device fault listener
 * 
 * 
 */
public class DeviceFaultListener implements IFaultListener {
    private static Logger logger = LoggerFactory.getLogger(DeviceFaultListener.class);
    /**
     * The handlers are static, so one instance of each serves every listener object and every
     * batch.
     */
    private static final DeviceUpgradeFault deviceUpdateFault = new DeviceUpgradeFault();
    private static final PatchUpdateFault patchUpdateFault = new PatchUpdateFault();
    private static final DeviceStartFault deviceStartFault = new DeviceStartFault();
    
    @Override
    public void handle(List<AsnForwardFaultRptStrc> alarm) {
        logger.info("receive inventory fault.");

        for (AsnForwardFaultRptStrc asnForwardFaultRptStrc : alarm) {
            int faultID = asnForwardFaultRptStrc.sFaultID.intValue();
            logger.info("DeviceFaultListener receive faultID=" + faultID);
            // Any match sets this flag; it stays false only when none of the three lists contains
            // the ID.
            boolean isFaultProcessed = false;

            if (deviceUpdateFault.concernAlarmIDs().contains(faultID)) {
                deviceUpdateFault.handle(asnForwardFaultRptStrc);
                isFaultProcessed = true;
            }
            
            if (patchUpdateFault.concernAlarmIDs().contains(faultID)) {
                patchUpdateFault.handle(asnForwardFaultRptStrc);
                isFaultProcessed = true;
            }

            if (deviceStartFault.concernAlarmIDs().contains(faultID)) {
                deviceStartFault.handle(asnForwardFaultRptStrc);
                isFaultProcessed = true;
            }

            if (!isFaultProcessed) {
                logger.warn("no fault listener register to handle this fault:{}", faultID);
            }
        }
    }
}
