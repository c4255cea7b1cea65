package com.huawei.vmf.adapter.fservice.l3vpn.service;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;

import java.util.Collection;

/**
 * VRF resource statistics for performance monitoring.
 */
public interface IVrfPmsService
{
    /**
     * The VRFs named by the keys, with their resource statistics switched to enable; context is the
     * caller's translation context.
     */
    Collection<L3vpnInstance> decodeVrfResStat(Collection<QAsnUniResID> qAsnUniResIDs, Boolean enable,
        Object context);
}
