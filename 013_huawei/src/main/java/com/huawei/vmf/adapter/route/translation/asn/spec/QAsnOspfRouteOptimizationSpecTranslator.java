/*
 * Binds QAsnOspfRouteOptimization to the OspfSite model as a spec translator for
 * QAsnOspfRouteOptimizationTranslator. Its three hooks, for key decoding, spec-key decoding and
 * key encoding, all have empty bodies. They add no key mapping of their own and leave the message
 * and the site unchanged when called.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfRouteOptimization;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.route.translation.asn.ospf.QAsnOspfRouteOptimizationTranslator;

/**
 * OspfOptimization指定翻译器
 * 
 * 
 */
public class QAsnOspfRouteOptimizationSpecTranslator
        extends AbstractAsnSpecTranslator<QAsnOspfRouteOptimizationTranslator>
{

    public void decodeKeyProperties(QAsnOspfRouteOptimization asn, OspfSite mo, IAsnTranslationContext context)
            throws VMFException
    {
    }

    public void decodeQAsnOspfRouteOptimizationSpecKeys(QAsnOspfRouteOptimization asn, OspfSite mo,
            IAsnTranslationContext context) throws VMFException
    {
    }

    public void encodeKeyProperties(OspfSite mo, QAsnOspfRouteOptimization asn, IAsnTranslationContext context)
            throws VMFException
    {
    }
}
