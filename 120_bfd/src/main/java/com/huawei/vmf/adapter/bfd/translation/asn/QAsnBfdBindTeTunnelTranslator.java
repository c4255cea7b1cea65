/*
 * Maps a TE tunnel binding message to and from a BFD configuration session using keys only. Decode
 * fills the session's keys, registers the session in the translation context and gets the
 * operation type from the base class. Encode writes the keys back. No attribute fields are copied
 * in either direction. The service-binding translator uses this translator for bind service type 4
 * and link type TE_TUNNEL.
 */
package com.huawei.vmf.adapter.bfd.translation.asn;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindTeTunnel;
import com.huawei.vmf.adapter.bfd.translation.asn.spec.QAsnBfdBindTeTunnelSpecTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

/**
 * BfdBindTeTunnel - Translator
 */
public class QAsnBfdBindTeTunnelTranslator extends AbstractAsnTranslator<QAsnBfdBindTeTunnel, BfdCfgSession>
{
    /**
     * Decoder log mask,need to be instantiated in initializeDecode() method.
     */
    public static final Object[][] z_qasnBfdBindTeTunnelMasks = new Object[][] {};

    /** QAsnBfdBindTeTunnel spec translator */
    private QAsnBfdBindTeTunnelSpecTranslator qasnBfdBindTeTunnelSpecTranslator = new QAsnBfdBindTeTunnelSpecTranslator();

    /**
     * QAsnBfdBindTeTunnel decoder
     *
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#decode(java.lang.Object,
     *      java.lang.Object)
     */
    @Override
    public void decode(QAsnBfdBindTeTunnel asn, BfdCfgSession mo, IAsnTranslationContext context) throws VMFException
    {
        // Both arguments must be non-null; otherwise nothing is decoded, registered or classified.
        if (null != asn && null != mo)
        {
            // Decode key relationships
            qasnBfdBindTeTunnelSpecTranslator.decodeKeyProperties(asn, mo, context);
            // The key properties come before the spec-specific keys, and both steps run before the
            // session is put into the context.
            qasnBfdBindTeTunnelSpecTranslator.decodeQAsnBfdBindTeTunnelSpecKeys(asn, mo, context);

            context.addProperty(BfdCfgSession.class.getName(), mo);
            // setAddOrDeleted runs for every non-null pair, whatever operation it returns. Because
            // only keys are copied, the session's content after decode is the same for an add and
            // a delete.
            EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
            // A delete needs only the keys.
            if (operType.equals(EOperationType.DELETE))
            {
                return;
            }
        }
    }

    /**
     * QAsnBfdBindTeTunnel encoder
     *
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#encode(java.lang.Object,
     *      java.lang.Object)
     */
    @Override
    public void encode(BfdCfgSession mo, QAsnBfdBindTeTunnel asn, IAsnTranslationContext context) throws VMFException
    {
        // Encode writes only the keys and never asks for an operation type.
        if (null != asn && null != mo)
        {
            // Encode key relationships
            qasnBfdBindTeTunnelSpecTranslator.encodeKeyProperties(mo, asn, context);
        }
    }

    /**
     * @see com.huawei.vmf.adapter.framework.translation.AbstractAdapterTranslator#getAsnClass()
     */
    @Override
    public Class<QAsnBfdBindTeTunnel> getAsnClass()
    {
        return QAsnBfdBindTeTunnel.class;
    }

    /**
     * @see com.huawei.vmf.adapter.framework.translation.AbstractAdapterTranslator#getMoClass()
     */
    @Override
    public Class<BfdCfgSession> getMoClass()
    {
        return BfdCfgSession.class;
    }
}
