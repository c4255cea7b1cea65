/*
 * Maps a resource ID message to and from a BFD configuration session's key and name. Decode fills
 * the key properties, then the spec-specific keys, then the BFD name. Encode writes the key
 * properties and the name. Unlike the binding translators, it neither registers the session in the
 * translation context nor asks for an operation type, so the name is decoded on every call with
 * non-null arguments.
 */
package com.huawei.vmf.adapter.bfd.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.bfd.translation.asn.spec.QAsnBfdKeySpecTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;

/**
 * BfdKey - Translator: a BFD session's key (device and session name) as its resource ID (FDN).
 */
public class QAsnBfdKeyTranslator extends AbstractAsnTranslator<QAsnUniResID, BfdCfgSession>
{
    /** QAsnBfdKey spec translator */
    private QAsnBfdKeySpecTranslator qasnBfdKeySpecTranslator = new QAsnBfdKeySpecTranslator();

    /**
     * QAsnBfdKey decoder
     *
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#decode(java.lang.Object,
     *      java.lang.Object)
     */
    @Override
    public void decode(QAsnUniResID asn, BfdCfgSession mo, IAsnTranslationContext context) throws VMFException
    {
        // A null resource ID or a null session leaves both untouched.
        if (null != asn && null != mo)
        {
            // Decode key relationships
            qasnBfdKeySpecTranslator.decodeKeyProperties(asn, mo, context);
            // The keys are filled before the name, the same order encode uses.
            qasnBfdKeySpecTranslator.decodeQAsnBfdKeySpecKeys(asn, mo, context);

            // Decode attributes
            qasnBfdKeySpecTranslator.decodeStrBfdName(asn, mo, context);
        }
    }

    /**
     * QAsnBfdKey encoder
     *
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#encode(java.lang.Object,
     *      java.lang.Object)
     */
    @Override
    public void encode(BfdCfgSession mo, QAsnUniResID asn, IAsnTranslationContext context) throws VMFException
    {
        // Encode has no spec-specific key step; only the key properties and the name are written.
        if (null != asn && null != mo)
        {
            // Encode key relationships
            qasnBfdKeySpecTranslator.encodeKeyProperties(mo, asn, context);

            // Encode attributes
            qasnBfdKeySpecTranslator.encodeStrBfdName(mo, asn, context);
        }
    }

    /**
     * @see com.huawei.vmf.adapter.framework.translation.AbstractAdapterTranslator#getAsnClass()
     */
    @Override
    public Class<QAsnUniResID> getAsnClass()
    {
        // The ASN side is the shared resource ID type, not a BFD-specific message.
        return QAsnUniResID.class;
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
