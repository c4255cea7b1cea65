package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutePolicyID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnRoutePolicyIDTranslator;

/**
 * 功    能：QAsnRoutePolicyID特殊翻译类 <br>
 * <p>
 * 特殊字段指在其他MO下承载的字段，可以在ASN和ASN扩展上，有帮助翻译类层次简单，
 * </p>
 */
public class QAsnRoutePolicyIDSpecTranslator
    extends AbstractAsnSpecTranslator<QAsnRoutePolicyIDTranslator>
{
    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void encodeKeyProperties(RoutePolicy mo, QAsnRoutePolicyID asn, IAsnTranslationContext aCtx)
        throws VMFException
    {
    }

    /**
     * @param asn 输入参数
     * @param mo 输入参数
     * @param aCtx 输入参数
     * @throws VMFException 翻译异常失败，抛出来会统一处理
     */
    public void decodeKeyProperties(QAsnRoutePolicyID asn, RoutePolicy mo, IAsnTranslationContext aCtx)
        throws VMFException
    {

    }

}
