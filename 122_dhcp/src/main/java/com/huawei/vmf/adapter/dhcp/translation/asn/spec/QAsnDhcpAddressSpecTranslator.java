/*
 * Maps between the DhcpRelayIfCfg model and the QAsnDhcpAddress ASN structure, on a spec
 * translator bound to QAsnDhcpAddressTranslator; the decode methods take the ASN value as source
 * and the model as target, and the encode method goes the other way.
 */
package com.huawei.vmf.adapter.dhcp.translation.asn.spec;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpAddress;
import com.huawei.vmf.adapter.dhcp.translation.asn.QAsnDhcpAddressTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayIfCfg;

/**
 * 
 * DhcpRelayIfCfg映射QAsnDhcpAddress
 *
 */

public class QAsnDhcpAddressSpecTranslator extends AbstractAsnSpecTranslator<QAsnDhcpAddressTranslator>
{
    /**
     * Returns without touching target, so any key fields keep the values they had before the call.
     */
    public void decodeQAsnDhcpAddressSpecKeys(QAsnDhcpAddress source, DhcpRelayIfCfg target,
        IAsnTranslationContext context)
    {

    }

    public void decodeKeyProperties(QAsnDhcpAddress source, DhcpRelayIfCfg target, IAsnTranslationContext context)
    {

    }

    public void encodeKeyProperties(DhcpRelayIfCfg source, QAsnDhcpAddress target, IAsnTranslationContext context)
    {
    }

}
