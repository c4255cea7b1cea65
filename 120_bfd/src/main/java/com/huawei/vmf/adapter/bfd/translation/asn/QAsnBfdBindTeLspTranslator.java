/*
 * Maps a TE LSP binding message to and from a BFD configuration session. Decode fills the
 * session's keys, registers the session in the translation context, gets the operation type from
 * the base class and, for anything but a delete, copies the LSP status. Encode writes the keys and
 * then the status. All field work goes through one spec translator created with this instance. The
 * service-binding translator uses this translator for bind service type 5 and link type TE_LSP.
 */
package com.huawei.vmf.adapter.bfd.translation.asn;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindTeLsp;
import com.huawei.vmf.adapter.bfd.translation.asn.spec.QAsnBfdBindTeLspSpecTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

/**
 * BfdBindTeLsp - Translator
 */
public class QAsnBfdBindTeLspTranslator extends AbstractAsnTranslator<QAsnBfdBindTeLsp, BfdCfgSession>
{
    /**
     * Decoder log mask,need to be instantiated in initializeDecode() method.
     */
    public static final Object[][] z_qasnBfdBindTeLspMasks = new Object[][] {};

    /** QAsnBfdBindTeLsp spec translator */
    private QAsnBfdBindTeLspSpecTranslator qasnBfdBindTeLspSpecTranslator = new QAsnBfdBindTeLspSpecTranslator();

    /**
     * QAsnBfdBindTeLsp decoder
     *
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#decode(java.lang.Object,
     *      java.lang.Object)
     */
    @Override
    public void decode(QAsnBfdBindTeLsp asn, BfdCfgSession mo, IAsnTranslationContext context) throws VMFException
    {
        // A null message or session skips all work without raising an error.
        if (null != asn && null != mo)
        {
            // Decode key relationships
            qasnBfdBindTeLspSpecTranslator.decodeKeyProperties(asn, mo, context);
            // The key properties are decoded before the spec-specific keys, and both are decoded
            // before the session is registered or classified.
            qasnBfdBindTeLspSpecTranslator.decodeQAsnBfdBindTeLspSpecKeys(asn, mo, context);

            // The context property is set only after both key steps, so anything reading it from
            // this point on sees a session with its keys filled.
            context.addProperty(BfdCfgSession.class.getName(), mo);
            EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
            // A delete needs only the keys.
            if (operType.equals(EOperationType.DELETE))
            {
                // On a delete the LSP status is not decoded, so the session's status stays as it
                // was before this call.
                return;
            }

            // Decode attributes
            qasnBfdBindTeLspSpecTranslator.decodeILspStatus(asn, mo, context);
        }
    }

    /**
     * QAsnBfdBindTeLsp encoder
     *
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#encode(java.lang.Object,
     *      java.lang.Object)
     */
    @Override
    public void encode(BfdCfgSession mo, QAsnBfdBindTeLsp asn, IAsnTranslationContext context) throws VMFException
    {
        // Encode has no delete path: the keys and the LSP status are both written whenever both
        // objects are non-null.
        if (null != asn && null != mo)
        {
            // Encode key relationships
            qasnBfdBindTeLspSpecTranslator.encodeKeyProperties(mo, asn, context);

            // Encode attributes
            qasnBfdBindTeLspSpecTranslator.encodeILspStatus(mo, asn, context);
        }
    }

    /**
     * @see com.huawei.vmf.adapter.framework.translation.AbstractAdapterTranslator#getAsnClass()
     */
    @Override
    public Class<QAsnBfdBindTeLsp> getAsnClass()
    {
        return QAsnBfdBindTeLsp.class;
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
