/*
 * Declares paired hooks that move VPN routing data between ASN routing-instance messages and the
 * adapter's L3VPN instance, address-family and static-route models. Decode methods read an ASN
 * object into a model object, and encode methods go the other way. Every translation call also
 * takes the shared translation context. All methods return void and receive their target object as
 * a parameter. A separate hook takes a collection of BFD sessions.
 */
package com.huawei.vmf.adapter.extendpoint.l3vpn.translation.asn;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstIpv4Unicast;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnStaticRoute;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;

import java.util.Collection;

public interface IQAsnRoutingInstanceTranslatorExtPoint {

    void decodeL3vpnInstance(QAsnRoutingInstance inst, L3vpnInstance l3vpnInstance, IAsnTranslationContext context);

    /**
     * Overloaded by source type: this one reads a whole routing instance, and the next reads an
     * IPv4 unicast section, into the same VpnInstAF target.
     */
    void decodeVpnInstAF(QAsnRoutingInstance inst, VpnInstAF vpnInstAF, IAsnTranslationContext context);

    void decodeVpnInstAF(QAsnRoutingInstIpv4Unicast inst, VpnInstAF vpnInstAF, IAsnTranslationContext context);

    void encodeL3vpnInstance(L3vpnInstance inst, QAsnRoutingInstance qAsnRoutingInstance, IAsnTranslationContext context);

    /**
     * 解码静态路由
     * 
     * @param asnRoute 被解码静态路由
     * @param route    解码后静态路由
     * @param context  转换上下文
     */
    void decodeSrRoute(QAsnStaticRoute asnRoute, SrRoute route, IAsnTranslationContext context);

    /**
     * 编码静态路由
     * 
     * @param route    被编码静态路由
     * @param asnRoute 编码后静态路由
     * @param context  转换上下文
     */
    void encodeSrRoute(SrRoute route, QAsnStaticRoute asnRoute, IAsnTranslationContext context);
    
    /**
     * 删除后需要处理打散BFD的情况
     * @param underlayBFDCfgList
     */
    void deleteBfdProcessVrf(Collection<BfdCfgSession> underlayBFDCfgList);
    
    /**
     * MPLS FLOW 普通MPLS VPN也设置上
     * @param inst
     * @param l3vpnInstance
     * @param context
     */
    void decodeVpnMode(QAsnRoutingInstance inst, L3vpnInstance l3vpnInstance, IAsnTranslationContext context);
    
    /**
     * Encode-side counterpart of decodeVpnMode, taking the model instance first and the ASN
     * instance second.
     */
    void encodeVpnMode(L3vpnInstance inst, QAsnRoutingInstance qAsnRoutingInstance, IAsnTranslationContext context);
}
