package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstIpv4Unicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.UniAf;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnRoutingInstIpv4UnicastTranslator;

/**
 * 功    能：QAsnRoutingInstIpv4Unicast特殊翻译类 <br>
 * <p>
 * 特殊字段指在其他MO下承载的字段，可以在ASN和ASN扩展上，有帮助翻译类层次简单，
 * </p>
 */
public class QAsnRoutingInstIpv4UnicastSpecTranslator
    extends AbstractAsnSpecTranslator<QAsnRoutingInstIpv4UnicastTranslator>
{
    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void encodeKeyProperties(UniAf mo, QAsnRoutingInstIpv4Unicast asn, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void encodeRtList(UniAf mo, QAsnRoutingInstIpv4Unicast asn, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void encodeImportPolicy(UniAf mo, QAsnRoutingInstIpv4Unicast asn, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void encodeExportPolicy(UniAf mo, QAsnRoutingInstIpv4Unicast asn, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void encodeKeyRefMoRoutePolicy(UniAf mo, QAsnRoutingInstIpv4Unicast asn, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void encodeAlertPercent(UniAf mo, QAsnRoutingInstIpv4Unicast asn, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void encodeRouteLimit(UniAf mo, QAsnRoutingInstIpv4Unicast asn, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void encodeSimplyAlert(UniAf mo, QAsnRoutingInstIpv4Unicast asn, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void encodePoDsMode(UniAf mo, QAsnRoutingInstIpv4Unicast asn, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void encodeTtlMode(UniAf mo, QAsnRoutingInstIpv4Unicast asn, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void decodeKeyProperties(QAsnRoutingInstIpv4Unicast asn, UniAf mo, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void decodeRtList(QAsnRoutingInstIpv4Unicast asn, UniAf mo, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void decodeImportPolicy(QAsnRoutingInstIpv4Unicast asn, UniAf mo, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void decodeExportPolicy(QAsnRoutingInstIpv4Unicast asn, UniAf mo, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void decodeKeyRefMoRoutePolicy(QAsnRoutingInstIpv4Unicast asn, UniAf mo, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void decodeAlertPercent(QAsnRoutingInstIpv4Unicast asn, UniAf mo, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void decodeRouteLimit(QAsnRoutingInstIpv4Unicast asn, UniAf mo, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void decodeSimplyAlert(QAsnRoutingInstIpv4Unicast asn, UniAf mo, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void decodePoDsMode(QAsnRoutingInstIpv4Unicast asn, UniAf mo, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void decodeTtlMode(QAsnRoutingInstIpv4Unicast asn, UniAf mo, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输出参数
     * @param aCtx 翻译过程需要用到的上下文信息
     * @throws VMFException 解析时出现的其他异常
     */
    public void decodeQAsnRoutingInstIpv4UnicastSpecKeys(QAsnRoutingInstIpv4Unicast asn, UniAf mo, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }
}
