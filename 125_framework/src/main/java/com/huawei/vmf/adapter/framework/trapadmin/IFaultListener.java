package com.huawei.vmf.adapter.framework.trapadmin;

import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.util.List;

/**
 * Handles the faults of the fault group it is registered for, one batch of one device at a time.
 */
public interface IFaultListener
{
    /**
     * Called with the batch's own list, not a copy.
     */
    void handle(List<AsnForwardFaultRptStrc> alarms);
}
