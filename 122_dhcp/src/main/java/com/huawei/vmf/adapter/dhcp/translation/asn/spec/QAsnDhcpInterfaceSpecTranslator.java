/*
 * Links the DhcpInterface model with the QAsnDhcpRelay ASN structure through a spec translator
 * bound to QAsnDhcpInterfaceTranslator, with decode going from the ASN value to the model and
 * encode from the model to the ASN value.
 */
package com.huawei.vmf.adapter.dhcp.translation.asn.spec;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpRelay;
import com.huawei.vmf.adapter.dhcp.translation.asn.QAsnDhcpInterfaceTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpInterface;

/** QAsnDhcpRelay(DhcpInterface)
 * 
 *
 */

public class QAsnDhcpInterfaceSpecTranslator extends AbstractAsnSpecTranslator<QAsnDhcpInterfaceTranslator>
{
    public void decodeQAsnDhcpRelaySpecKeys(QAsnDhcpRelay source, DhcpInterface target, IAsnTranslationContext context)
    {

    }

    public void decodeKeyProperties(QAsnDhcpRelay source, DhcpInterface target, IAsnTranslationContext context)
    {
    }

    /**
     * Writes nothing into target, so its fields keep whatever values they held on entry.
     */
    public void encodeKeyProperties(DhcpInterface source, QAsnDhcpRelay target, IAsnTranslationContext context)
    {

    }

}
