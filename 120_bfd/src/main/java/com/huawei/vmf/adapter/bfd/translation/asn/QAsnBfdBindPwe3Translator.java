/*
 * Maps a PWE3 binding message to and from a BFD configuration session. Decode copies the binding's
 * keys into the session, registers the session in the translation context, asks the base class for
 * the operation type and, unless that is a delete, copies the PW role. Encode writes the keys and
 * then the PW role back. Both directions hand each field to one spec translator created with this
 * instance. The service-binding translator creates this translator when the bind service type is
 * 7.
 */
package com.huawei.vmf.adapter.bfd.translation.asn;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindPwe3;
import com.huawei.vmf.adapter.bfd.translation.asn.spec.QAsnBfdBindPwe3SpecTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

/**
 * BfdBindPwe3 - Translator
 */
public class QAsnBfdBindPwe3Translator extends AbstractAsnTranslator<QAsnBfdBindPwe3, BfdCfgSession>
{
    /** QAsnBfdBindPwe3 spec translator */
    private QAsnBfdBindPwe3SpecTranslator qasnBfdBindPwe3SpecTranslator = new QAsnBfdBindPwe3SpecTranslator();

    /**
     * QAsnBfdBindPwe3 decoder
     *
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#decode(java.lang.Object,
     *      java.lang.Object)
     */
    @Override
    public void decode(QAsnBfdBindPwe3 asn, BfdCfgSession mo, IAsnTranslationContext context) throws VMFException
    {
        // A null message or null session makes decode do nothing: the session is untouched and the
        // context gets no session property.
        if (null != asn && null != mo)
        {
            // Decode key relationships
            qasnBfdBindPwe3SpecTranslator.decodeKeyProperties(asn, mo, context);
            qasnBfdBindPwe3SpecTranslator.decodeQAsnBfdBindPwe3SpecKeys(asn, mo, context);

            // The session is registered under the session class's name only after both key steps,
            // so it is already in the context, with its keys, when setAddOrDeleted runs.
            context.addProperty(BfdCfgSession.class.getName(), mo);
            EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
            // A delete needs only the keys.
            if (operType.equals(EOperationType.DELETE))
            {
                // Returning here skips decodePwRole, so on a delete the session keeps whatever
                // role it held before this call.
                return;
            }

            // Decode attributes
            qasnBfdBindPwe3SpecTranslator.decodePwRole(asn, mo, context);
        }
    }

    /**
     * QAsnBfdBindPwe3 encoder
     *
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#encode(java.lang.Object,
     *      java.lang.Object)
     */
    @Override
    public void encode(BfdCfgSession mo, QAsnBfdBindPwe3 asn, IAsnTranslationContext context) throws VMFException
    {
        // Encode never consults an operation type, so it writes the PW role along with the keys
        // whenever both objects are non-null.
        if (null != asn && null != mo)
        {
            // Encode key relationships
            qasnBfdBindPwe3SpecTranslator.encodeKeyProperties(mo, asn, context);

            // Encode attributes
            qasnBfdBindPwe3SpecTranslator.encodePwRole(mo, asn, context);
        }
    }

    /**
     * @see com.huawei.vmf.adapter.framework.translation.AbstractAdapterTranslator#getAsnClass()
     */
    @Override
    public Class<QAsnBfdBindPwe3> getAsnClass()
    {
        return QAsnBfdBindPwe3.class;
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
