/*
 * Converts between the DhcpRelayIfCfg model and the QAsnDhcpRelay ASN structure on a spec
 * translator bound to QAsnDhcpRelayTranslator. Of all its hooks, only the two option 82 encode
 * methods write anything, and both set the relay's enableState from the model's enable flag.
 */
package com.huawei.vmf.adapter.dhcp.translation.asn.spec;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpRelay;
import com.huawei.vmf.adapter.dhcp.translation.asn.QAsnDhcpRelayTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayIfCfg;

/**
 *  QAsnDhcpRelay(DhcpRelayIfCfg)
 * 
 *
 */

public class QAsnDhcpRelaySpecTranslator extends AbstractAsnSpecTranslator<QAsnDhcpRelayTranslator>
{

    public void decodeQAsnDhcpRelaySpecKeys(QAsnDhcpRelay source, DhcpRelayIfCfg target, IAsnTranslationContext context)
    {
    }

    public void decodeKeyProperties(QAsnDhcpRelay source, DhcpRelayIfCfg target, IAsnTranslationContext context)
    {

    }

    public void decodeKeyRefMoDhcpIntfOpt82Formate(QAsnDhcpRelay source, DhcpRelayIfCfg target,
        IAsnTranslationContext context)
    {

    }

    public void encodeKeyProperties(DhcpRelayIfCfg source, QAsnDhcpRelay target, IAsnTranslationContext context)
    {

    }

    public void encodeKeyRefMoDhcpIntfOpt82Formate(DhcpRelayIfCfg source, QAsnDhcpRelay target,
        IAsnTranslationContext context)
    {
        // Turns the flag into an integer: getIsEnable() true gives 1 and false gives 0, and no
        // other target field changes.
        target.enableState = source.getIsEnable() ? 1 : 0;

    }

    public void encodePoOption82Mode(DhcpRelayIfCfg source, QAsnDhcpRelay target, IAsnTranslationContext context)
    {

        // Computes the same enableState from the same source as
        // encodeKeyRefMoDhcpIntfOpt82Formate, so calling both in either order still leaves 1 or 0.
        target.enableState = source.getIsEnable() ? 1 : 0;
    }

    public void decodePoOption82Mode(QAsnDhcpRelay source, DhcpRelayIfCfg target, IAsnTranslationContext context)
    {

    }

}
