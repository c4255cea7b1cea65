/*
 * Maps the DhcpRelayVpnCfg model onto the QAsnDhcpRelay ASN structure and back, using the same
 * QAsnDhcpRelayTranslator binding as QAsnDhcpRelaySpecTranslator but for a different model type.
 */
package com.huawei.vmf.adapter.dhcp.translation.asn.spec;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpRelay;
import com.huawei.vmf.adapter.dhcp.translation.asn.QAsnDhcpRelayTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayVpnCfg;

/**
 *
 * QAsnDhcpRelay(DhcpRelayVpnCfg)
 * 
 *
 */

public class QAsnVpnDhcpRelaySpecTranslator extends AbstractAsnSpecTranslator<QAsnDhcpRelayTranslator>
{

    public void decodeQAsnDhcpRelaySpecKeys(QAsnDhcpRelay source, DhcpRelayVpnCfg target,
        IAsnTranslationContext context)
    {

    }

    public void decodeKeyProperties(QAsnDhcpRelay source, DhcpRelayVpnCfg target, IAsnTranslationContext context)
    {
    }

    /**
     * Copies no fields, so target keeps its values from entry, unlike the relay encoders that set
     * enableState.
     */
    public void encodeKeyProperties(DhcpRelayVpnCfg source, QAsnDhcpRelay target, IAsnTranslationContext context)
    {

    }

}
