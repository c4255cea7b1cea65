/*
 * Maps a VLL edge PW binding message to and from a BFD configuration session through keys alone.
 * Decode fills the keys, puts the session into the translation context under the session class's
 * name and gets the operation type from the base class. Encode writes the keys back. Like the TE
 * tunnel translator, it copies no attribute fields in either direction.
 */
package com.huawei.vmf.adapter.bfd.translation.asn;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindVllEdgePw;
import com.huawei.vmf.adapter.bfd.translation.asn.spec.QAsnBfdBindVllEdgePwSpecTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

/**
 * BfdBindVllEdgePw - Translator
 */
public class QAsnBfdBindVllEdgePwTranslator extends AbstractAsnTranslator<QAsnBfdBindVllEdgePw, BfdCfgSession>
{
    /** QAsnBfdBindVllEdgePw spec translator */
    private QAsnBfdBindVllEdgePwSpecTranslator qasnBfdBindVllEdgePwSpecTranslator = new QAsnBfdBindVllEdgePwSpecTranslator();

    /**
     * QAsnBfdBindVllEdgePw decoder
     *
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#decode(java.lang.Object,
     *      java.lang.Object)
     */
    @Override
    public void decode(QAsnBfdBindVllEdgePw asn, BfdCfgSession mo, IAsnTranslationContext context) throws VMFException
    {
        // If the message or the session is null, nothing happens and no exception is raised.
        if (null != asn && null != mo)
        {
            // Decode key relationships
            qasnBfdBindVllEdgePwSpecTranslator.decodeKeyProperties(asn, mo, context);
            // Both key steps run before registration, so the session enters the context with its
            // keys already set.
            qasnBfdBindVllEdgePwSpecTranslator.decodeQAsnBfdBindVllEdgePwSpecKeys(asn, mo, context);

            context.addProperty(BfdCfgSession.class.getName(), mo);
            // setAddOrDeleted is called for an add and a delete alike. Because only keys are
            // copied, the session looks the same afterwards in both cases.
            EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
            // A delete needs only the keys.
            if (operType.equals(EOperationType.DELETE))
            {
                return;
            }
        }
    }

    /**
     * QAsnBfdBindVllEdgePw encoder
     *
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#encode(java.lang.Object,
     *      java.lang.Object)
     */
    @Override
    public void encode(BfdCfgSession mo, QAsnBfdBindVllEdgePw asn, IAsnTranslationContext context) throws VMFException
    {
        // Encode writes keys only and never consults the operation type.
        if (null != asn && null != mo)
        {
            // Encode key relationships
            qasnBfdBindVllEdgePwSpecTranslator.encodeKeyProperties(mo, asn, context);
        }
    }

    /**
     * @see com.huawei.vmf.adapter.framework.translation.AbstractAdapterTranslator#getAsnClass()
     */
    @Override
    public Class<QAsnBfdBindVllEdgePw> getAsnClass()
    {
        return QAsnBfdBindVllEdgePw.class;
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
