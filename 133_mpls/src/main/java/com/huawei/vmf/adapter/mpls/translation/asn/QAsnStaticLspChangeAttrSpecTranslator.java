package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticTunnelChangeAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticLsp;

/**
 * <p/>
 * class QAsnStaticLspChangeAttrSpecTranslator
 */
public class QAsnStaticLspChangeAttrSpecTranslator extends AbstractAsnSpecTranslator<QAsnStaticLspChangeAttrTranslator> {

    /**
     * QAsnStaticLspChangeAttrTranslator key decode, no key properties are decoded here
     *
     * @param input   input
     * @param output  output
     * @param context context
     * @throws VMFException VMFException
     */
    public void decodeKeyProperties(QAsnStaticTunnelChangeAttr input, StaticLsp output,
                                    IAsnTranslationContext context)
            throws VMFException {
    }

    /**
     * QAsnStaticLspChangeAttrSpecTranslator sub keys decode, no sub keys are decoded here
     *
     * @param input   input
     * @param output  output
     * @param context context
     * @throws VMFException VMFException
     */
    public void decodeQAsnStaticLspChangeAttrSpecKeys(QAsnStaticTunnelChangeAttr input, StaticLsp output,
                                                      IAsnTranslationContext context)
            throws VMFException {
    }

    /**
     * QAsnStaticLspChangeAttrSpecTranslator key encode, no key properties are encoded here
     *
     * @param input   input
     * @param output  output
     * @param context context
     * @throws VMFException VMFException
     */
    public void encodeKeyProperties(StaticLsp input, QAsnStaticTunnelChangeAttr output,
                                    IAsnTranslationContext context) throws VMFException {
    }

}
