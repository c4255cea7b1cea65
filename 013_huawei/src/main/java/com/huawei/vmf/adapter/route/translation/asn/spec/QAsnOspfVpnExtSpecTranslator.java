/*
 * Spec translator for OSPF VPN extension messages. Its decode and encode hooks for key properties,
 * and its extension-spec key hook, all have empty bodies, so none of them changes the ASN message
 * or the OspfSite model.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfVpnExt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.route.translation.asn.ospf.QAsnOspfVpnExtTranslator;

/**
 * qAsnOspfVpnExt SpecTranslator
 *
 */
public class QAsnOspfVpnExtSpecTranslator extends AbstractAsnSpecTranslator<QAsnOspfVpnExtTranslator> {
    /**
     * The body is empty, so decoding copies no key field from the message onto the model.
     */
    public void decodeKeyProperties(QAsnOspfVpnExt asn, OspfSite mo, IAsnTranslationContext context)
            throws VMFException {
    }

    /**
     * decode qAsnOspfVpnExtSpec keys
     *
     * @param asn     qAsnOspfVpnExt
     * @param mo      ospfSiteMT
     * @param context context
     * @throws com.huawei.vmf.adapter.common.exception.VMFException VMFException
     */
    public void decodeQAsnOspfVpnExtSpecKeys(QAsnOspfVpnExt asn, OspfSite mo, IAsnTranslationContext context)
            throws VMFException {
    }

    /**
     * The body is empty, so encoding leaves whatever key values the message already holds.
     */
    public void encodeKeyProperties(OspfSite mo, QAsnOspfVpnExt asn, IAsnTranslationContext context)
            throws VMFException {
    }

}
