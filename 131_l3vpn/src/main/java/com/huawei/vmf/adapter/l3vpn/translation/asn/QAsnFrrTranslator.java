/*
 * Translates a VRF's FRR ASN block to and from the VRF's static FRRs, handing every single entry
 * to QAsnVpnFrrTranslator in both directions.
 */
package com.huawei.vmf.adapter.l3vpn.translation.asn;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnFrr;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnFrr;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnFrrList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.StaticFrr;

import java.util.ArrayList;
import java.util.Collection;

/**
 * FRR settings of a VRF: its static FRRs, one ASN entry each, through the static FRR translator.
 */
public class QAsnFrrTranslator
{
    private final QAsnVpnFrrTranslator vpnFrrTranslator = new QAsnVpnFrrTranslator();

    public void decode(QAsnFrr asn, L3vpnInstance mo, IAsnTranslationContext context) throws VMFException
    {
        Collection<QAsnVpnFrr> asns = new ArrayList<QAsnVpnFrr>();
        // Each list element must be a QAsnVpnFrr, or the cast throws.
        for (Object vpnFrr : asn.vpnFrrParaList)
        {
            asns.add((QAsnVpnFrr) vpnFrr);
        }
        // All decoded entries are handed to the MO in one call after the loop.
        mo.addStaticFrrs(vpnFrrTranslator.decode(asns, context));
    }

    public void encode(L3vpnInstance mo, QAsnFrr asn, IAsnTranslationContext context) throws VMFException
    {
        // A new list replaces any list already on the ASN object, then it is filled with one entry
        // per static FRR, in the MO's order.
        asn.vpnFrrParaList = new QAsnVpnFrrList();
        for (StaticFrr staticFrr : mo.getStaticFrrs())
        {
            asn.vpnFrrParaList.add(vpnFrrTranslator.encode(staticFrr, context));
        }
    }
}
