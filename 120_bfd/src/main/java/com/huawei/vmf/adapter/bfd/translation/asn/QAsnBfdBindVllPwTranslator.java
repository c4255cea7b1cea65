/*
 * Maps a VLL PW binding message to and from a BFD configuration session. Decode fills the keys,
 * registers the session in the translation context, gets the operation type from the base class
 * and, except on a delete, copies five attribute fields. Encode writes the keys, the same five
 * fields and also the PW role. Every field goes through one spec translator created with this
 * instance. The service-binding translator uses this translator for bind service type 3 and, on
 * encode, for every session with link type VLL_PW.
 */
package com.huawei.vmf.adapter.bfd.translation.asn;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindVllPw;
import com.huawei.vmf.adapter.bfd.translation.asn.spec.QAsnBfdBindVllPwSpecTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

/**
 * BfdBindVllPw - Translator
 */
public class QAsnBfdBindVllPwTranslator extends AbstractAsnTranslator<QAsnBfdBindVllPw, BfdCfgSession>
{
    /**
     * Decoder log mask,need to be instantiated in initializeDecode() method.
     */
    public static final Object[][] z_qasnBfdBindVllPwMasks = new Object[][] {};

    /** QAsnBfdBindVllPw spec translator */
    private QAsnBfdBindVllPwSpecTranslator qasnBfdBindVllPwSpecTranslator = new QAsnBfdBindVllPwSpecTranslator();

    /**
     * QAsnBfdBindVllPw decoder
     *
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#decode(java.lang.Object,
     *      java.lang.Object)
     */
    @Override
    public void decode(QAsnBfdBindVllPw asn, BfdCfgSession mo, IAsnTranslationContext context) throws VMFException
    {
        // A null message or session makes decode return without touching either object.
        if (null != asn && null != mo)
        {
            // Decode key relationships
            qasnBfdBindVllPwSpecTranslator.decodeKeyProperties(asn, mo, context);
            qasnBfdBindVllPwSpecTranslator.decodeQAsnBfdBindVllPwSpecKeys(asn, mo, context);

            // Registration follows both key steps, so the session in the context already carries
            // its keys.
            context.addProperty(BfdCfgSession.class.getName(), mo);
            EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
            // A delete needs only the keys.
            if (operType.equals(EOperationType.DELETE))
            {
                // On a delete none of the five attributes is decoded, and the session keeps its
                // earlier values for them.
                return;
            }

            // Decode attributes
            qasnBfdBindVllPwSpecTranslator.decodePoSelectedBoard(asn, mo, context);
            qasnBfdBindVllPwSpecTranslator.decodePoTrackInterfaceType(asn, mo, context);
            // TTL is handled before TTL mode, both here and in encode.
            qasnBfdBindVllPwSpecTranslator.decodePoTtl(asn, mo, context);
            qasnBfdBindVllPwSpecTranslator.decodePoTtlMode(asn, mo, context);
            qasnBfdBindVllPwSpecTranslator.decodeStrRemotePeerIp(asn, mo, context);
        }
    }

    /**
     * QAsnBfdBindVllPw encoder
     *
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#encode(java.lang.Object,
     *      java.lang.Object)
     */
    @Override
    public void encode(BfdCfgSession mo, QAsnBfdBindVllPw asn, IAsnTranslationContext context) throws VMFException
    {
        // Encode runs no operation check, so all six attribute steps run whenever both objects are
        // non-null.
        if (null != asn && null != mo)
        {
            // Encode key relationships
            qasnBfdBindVllPwSpecTranslator.encodeKeyProperties(mo, asn, context);

            // Encode attributes
            qasnBfdBindVllPwSpecTranslator.encodePoSelectedBoard(mo, asn, context);
            qasnBfdBindVllPwSpecTranslator.encodePoTrackInterfaceType(mo, asn, context);
            qasnBfdBindVllPwSpecTranslator.encodePoTtl(mo, asn, context);
            qasnBfdBindVllPwSpecTranslator.encodePoTtlMode(mo, asn, context);
            qasnBfdBindVllPwSpecTranslator.encodeStrRemotePeerIp(mo, asn, context);
            // PW role is encoded here but has no matching decode step in this class; among these
            // translators, only the PWE3 decode reads a PW role.
            qasnBfdBindVllPwSpecTranslator.encodePwRole(mo, asn, context);
        }
    }

    /**
     * @see com.huawei.vmf.adapter.framework.translation.AbstractAdapterTranslator#getAsnClass()
     */
    @Override
    public Class<QAsnBfdBindVllPw> getAsnClass()
    {
        return QAsnBfdBindVllPw.class;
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
