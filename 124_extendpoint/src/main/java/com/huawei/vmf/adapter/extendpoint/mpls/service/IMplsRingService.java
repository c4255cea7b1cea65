package com.huawei.vmf.adapter.extendpoint.mpls.service;

import com.huawei.vmf.adapter.framework.transaction.Context;

/**
 * Device-specific step of MPLS ring creation.
 */
public interface IMplsRingService
{
    /**
     * Configures the OAM of the rings created in the transaction.
     */
    void modifyOam(Context context);
}
