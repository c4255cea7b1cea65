package com.huawei.vmf.adapter.extendpoint.l3vpn.task;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstanceList;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

/**
 * Device-family actions that L3VPN, interface and MPLS tasks run when it is registered (its
 * presence alone also switches some of their rules).
 */
public interface ITaskSpecialAction
{
    /**
     * Configures the IPv4 addresses of the L3VPN interfaces in rspVpns on their NEs and records a
     * failure in operRes.
     */
    void configL3vpnIfIp(QAsnRoutingInstanceList rspVpns, IAsnTranslationContext asnTranslatorContext,
        EOperationType operType, QAsnErrInfoReturn operRes);

    /**
     * Whether the interfaces' enable status is translated for the registered device family.
     */
    boolean isSupportIfmEnableStatus();
}
