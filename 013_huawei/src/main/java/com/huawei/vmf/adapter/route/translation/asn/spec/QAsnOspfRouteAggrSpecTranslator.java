/*
 * Fills the key fields of the two OSPF summary models, AbrSummaryMT and AsbrSummaryMT, from a
 * QAsnOspfRouteAggr message. Both overloads store the mask as a string and derive the stored IP
 * address from the message address together with that same mask.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfRouteAggr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AbrSummaryMT;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AsbrSummaryMT;
import com.huawei.vmf.adapter.route.translation.asn.ospf.QAsnOspfRouteAggrTranslator;

/**
 * OspfRouteAggr指定翻译器
 * 
 * 
 */
public class QAsnOspfRouteAggrSpecTranslator extends AbstractAsnSpecTranslator<QAsnOspfRouteAggrTranslator>
{

    public void decodeQAsnOspfRouteAggrSpecKeys(QAsnOspfRouteAggr asn, AbrSummaryMT mo, IAsnTranslationContext context)
            throws VMFException
    {
        String dotMask = StringUtil.globalString(asn.mask);
        mo.setAddressMask(dotMask);
        // The mask string is computed once and reused, so the stored mask and the one used to
        // derive the address always agree; the ASBR overload below does the same through
        // setAddressmask.
        mo.setIpAddress(IpAddressUtil.getNetAddress(StringUtil.globalString(asn.address), dotMask));
    }

    public void decodeQAsnOspfRouteAggrSpecKeys(QAsnOspfRouteAggr asn, AsbrSummaryMT mo, IAsnTranslationContext context)
            throws VMFException
    {
        String dotMask = StringUtil.globalString(asn.mask);
        mo.setAddressmask(dotMask);
        mo.setIpAddress(IpAddressUtil.getNetAddress(StringUtil.globalString(asn.address), dotMask));
    }
}
