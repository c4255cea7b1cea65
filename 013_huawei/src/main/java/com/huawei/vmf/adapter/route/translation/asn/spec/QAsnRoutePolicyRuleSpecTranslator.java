package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicyRule;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.PrefixFilter;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnRoutePolicyRuleTranslator;

/**
 * 功    能：QAsnRoutePolicyRule特殊翻译类 <br>
 * <p>
 * 特殊字段指在其他MO下承载的字段，可以在ASN和ASN扩展上，有帮助翻译类层次简单，
 * </p>
 */
public class QAsnRoutePolicyRuleSpecTranslator
    extends AbstractAsnSpecTranslator<QAsnRoutePolicyRuleTranslator>
{
    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void encodeKeyProperties(PrefixFilter mo, QAsnRoutePolicyRule asn, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void decodeKeyProperties(QAsnRoutePolicyRule asn, PrefixFilter mo, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void encodeIpPrefixList(PrefixFilter mo, QAsnRoutePolicyRule asn, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void decodeIpPrefixList(QAsnRoutePolicyRule asn, PrefixFilter mo, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输出参数
     * @param aCtx 翻译过程需要用到的上下文信息
     * @throws VMFException 解析时出现的其他异常
     */
    public void decodeQAsnRoutePolicyRuleSpecKeys(QAsnRoutePolicyRule asn, PrefixFilter mo, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     *
     * @param asn 输入参数
     * @throws VMFException 解析时出现的其他异常
     */
    public void encodeType(PrefixFilter mo, QAsnRoutePolicyRule asn, IAsnTranslationContext aCtx)
        throws VMFException{

    }

    /**
     *
     * @param asn 输入参数
     * @throws VMFException 解析时出现的其他异常
     */
    public void decodeType(QAsnRoutePolicyRule asn, PrefixFilter mo, IAsnTranslationContext aCtx)
        throws VMFException{

    }
}
