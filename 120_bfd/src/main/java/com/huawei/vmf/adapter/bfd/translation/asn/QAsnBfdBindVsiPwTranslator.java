/*
 * Maps a VSI PW binding message to and from a BFD configuration session. Decode fills the keys,
 * registers the session in the translation context, gets the operation type and, except on a
 * delete, copies the remote peer IP, TTL and TTL mode. Encode writes the keys and the same three
 * fields in the same order. One spec translator created with this instance does all the field
 * work. The service-binding translator uses this translator for bind service type 6 and link type
 * VSI_PW.
 */
package com.huawei.vmf.adapter.bfd.translation.asn;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindVsiPw;
import com.huawei.vmf.adapter.bfd.translation.asn.spec.QAsnBfdBindVsiPwSpecTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

/**
 * BfdBindVsiPw - Translator
 */
public class QAsnBfdBindVsiPwTranslator extends AbstractAsnTranslator<QAsnBfdBindVsiPw, BfdCfgSession>
{
    /** QAsnBfdBindVsiPw spec translator */
    private QAsnBfdBindVsiPwSpecTranslator qasnBfdBindVsiPwSpecTranslator = new QAsnBfdBindVsiPwSpecTranslator();

    /**
     * QAsnBfdBindVsiPw decoder
     *
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#decode(java.lang.Object,
     *      java.lang.Object)
     */
    @Override
    public void decode(QAsnBfdBindVsiPw asn, BfdCfgSession mo, IAsnTranslationContext context) throws VMFException
    {
        // A null message or session makes decode return without changing the session or the
        // context.
        if (null != asn && null != mo)
        {
            // Decode key relationships
            qasnBfdBindVsiPwSpecTranslator.decodeKeyProperties(asn, mo, context);
            qasnBfdBindVsiPwSpecTranslator.decodeQAsnBfdBindVsiPwSpecKeys(asn, mo, context);

            // The session is registered only after both key steps, so it is in the context with
            // its keys when setAddOrDeleted runs.
            context.addProperty(BfdCfgSession.class.getName(), mo);
            EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
            // A delete needs only the keys.
            if (operType.equals(EOperationType.DELETE))
            {
                // On a delete the peer IP, TTL and TTL mode are not decoded, and the session keeps
                // its earlier values for them.
                return;
            }

            // Decode attributes
            qasnBfdBindVsiPwSpecTranslator.decodePoStrRemotePeerIp(asn, mo, context);
            qasnBfdBindVsiPwSpecTranslator.decodePoTtl(asn, mo, context);
            // TTL mode comes after TTL, both here and in encode.
            qasnBfdBindVsiPwSpecTranslator.decodePoTtlMode(asn, mo, context);
        }
    }

    /**
     * QAsnBfdBindVsiPw encoder
     *
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#encode(java.lang.Object,
     *      java.lang.Object)
     */
    @Override
    public void encode(BfdCfgSession mo, QAsnBfdBindVsiPw asn, IAsnTranslationContext context) throws VMFException
    {
        // Encode never checks an operation type, so all three attributes are written whenever both
        // objects are non-null.
        if (null != asn && null != mo)
        {
            // Encode key relationships
            qasnBfdBindVsiPwSpecTranslator.encodeKeyProperties(mo, asn, context);

            // Encode attributes
            qasnBfdBindVsiPwSpecTranslator.encodePoStrRemotePeerIp(mo, asn, context);
            qasnBfdBindVsiPwSpecTranslator.encodePoTtl(mo, asn, context);
            qasnBfdBindVsiPwSpecTranslator.encodePoTtlMode(mo, asn, context);
        }
    }

    /**
     * @see com.huawei.vmf.adapter.framework.translation.AbstractAdapterTranslator#getAsnClass()
     */
    @Override
    public Class<QAsnBfdBindVsiPw> getAsnClass()
    {
        return QAsnBfdBindVsiPw.class;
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
