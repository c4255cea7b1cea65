/*
 * Spec-level hooks for translating the private ASN record QAsnRouteFilterBgp_private to and from
 * the FilterPolicy MO. Every decode hook, and the attribute-value, direction and type encode
 * hooks, have empty bodies and change nothing. Encode writes fixed values for two fields: procID
 * is always 0 and protocolType is always -1, whatever the MO holds. No state is kept between
 * calls.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec.bgp;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.bgp.FilterPolicy;
import com.huawei.vmf.adapter.route.translation.asn.QAsnRouteFilterBgp_privateTranslator;

/**
 * Bound to QAsnRouteFilterBgp_privateTranslator through the generic parameter of
 * AbstractAsnSpecTranslator.
 */
public class QAsnRouteFilterBgp_privateSpecTranslator
    extends
    com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator<QAsnRouteFilterBgp_privateTranslator>
{

    /**
     * 属性decode方法
     */
    public void decodeAttrValue1(
        com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnRouteFilterBgp_private asnElement,
        FilterPolicy moElement, com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext context)
        throws VMFException
    {
        
    }

    /**
     * 属性decode方法
     */
    public void decodeDirection(
        com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnRouteFilterBgp_private asnElement,
        FilterPolicy moElement, com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext context)
        throws VMFException
    {
        
    }

    /**
     * 属性decode方法
     */
    public void decodeProcID(
        com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnRouteFilterBgp_private asnElement,
        FilterPolicy moElement, com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext context)
        throws VMFException
    {
        
    }

    /**
     * 属性decode方法
     */
    public void decodeProtocolType(
        com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnRouteFilterBgp_private asnElement,
        FilterPolicy moElement, com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext context)
        throws VMFException
    {
        
    }

    /**
     * Spec级别自定义主键转换，包括Spec类自身的主键，不包括父类主键；
     * 
     * @throws VMFException
     */
    public void decodeQAsnRouteFilterBgp_privateSpecKeys(
        com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnRouteFilterBgp_private asnElement,
        FilterPolicy moElement, com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext context)
        throws VMFException
    {
        
    }

    /**
     * 属性转换
     */
    public void decodeType(
        com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnRouteFilterBgp_private asnElement,
        com.huawei.vmf.adapter.fservice.route.model.bgp.FilterPolicy moElement, IAsnTranslationContext context)
        throws VMFException
    {
        
    }

    /**
     * Leaves the ASN attribute value as it was; nothing is read from the MO.
     */
    public void encodeAttrValue1(com.huawei.vmf.adapter.fservice.route.model.bgp.FilterPolicy moElement,
        com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnRouteFilterBgp_private asnElement,
        com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext context)
        throws VMFException
    {
        
    }

    /**
     * Direction is not written from the MO here.
     */
    public void encodeDirection(com.huawei.vmf.adapter.fservice.route.model.bgp.FilterPolicy moElement,
        com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnRouteFilterBgp_private asnElement,
        com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext context)
        throws VMFException
    {
        
    }

    /**
     * Fixed at 0 whatever the MO holds; unlike the import-route spec translator, no protocol-based
     * process ID is computed.
     */
    public void encodeProcID(com.huawei.vmf.adapter.fservice.route.model.bgp.FilterPolicy moElement,
        com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnRouteFilterBgp_private asnElement,
        com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext context)
        throws VMFException
    {
        asnElement.procID = 0;
    }

    /**
     * Writes the constant -1 for every FilterPolicy, so the protocol type in the ASN record never
     * depends on the MO.
     */
    public void encodeProtocolType(com.huawei.vmf.adapter.fservice.route.model.bgp.FilterPolicy moElement,
        com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnRouteFilterBgp_private asnElement,
        com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext context)
        throws VMFException
    {
        asnElement.protocolType = -1;
    }

    /**
     * Type is not written from the MO here.
     */
    public void encodeType(com.huawei.vmf.adapter.fservice.route.model.bgp.FilterPolicy moElement,
        com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnRouteFilterBgp_private asnElement,
        com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext context)
        throws VMFException
    {
        
    }
}
