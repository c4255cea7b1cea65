package com.huawei.vmf.adapter.extendpoint.l3vpn.task;

import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;

/**
 * Device-family step of the L3VPN modify tasks.
 */
public interface IModifyL3vpnTaskExt
{
    /**
     * Marks the transaction of asnTranslatorContext to configure the devices by the deploy state of
     * its objects.
     */
    void registerConfigDevByMODeployState(IAsnTranslationContext asnTranslatorContext);
}
