package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnSeletorNode;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.TunnelSelector;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnSeletorNodeTranslator;

/**
 * 功    能：QAsnSeletorNode特殊翻译类 <br>
 * <p>
 * 特殊字段指在其他MO下承载的字段，可以在ASN和ASN扩展上，有帮助翻译类层次简单，
 * </p>
 */
public class QAsnSeletorNodeSpecTranslator
    extends AbstractAsnSpecTranslator<QAsnSeletorNodeTranslator>
{
    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void encodeKeyProperties(TunnelSelector mo, QAsnSeletorNode asn, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void encodeMatchMode(TunnelSelector mo, QAsnSeletorNode asn, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void encodeApplyTnlPolicy(TunnelSelector mo, QAsnSeletorNode asn, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void encodeTeSelectorName(TunnelSelector mo, QAsnSeletorNode asn, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void decodeKeyProperties(QAsnSeletorNode asn, TunnelSelector mo, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void decodeMatchMode(QAsnSeletorNode asn, TunnelSelector mo, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void decodeApplyTnlPolicy(QAsnSeletorNode asn, TunnelSelector mo, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void decodeTeSelectorName(QAsnSeletorNode asn, TunnelSelector mo, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输出参数
     * @param aCtx 翻译过程需要用到的上下文信息
     * @throws VMFException 解析时出现的其他异常
     */
    public void decodeQAsnSeletorNodeSpecKeys(QAsnSeletorNode asn, TunnelSelector mo, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }
}
