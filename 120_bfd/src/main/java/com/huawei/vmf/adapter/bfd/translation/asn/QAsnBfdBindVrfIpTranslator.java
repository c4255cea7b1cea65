/*
 * Maps a VRF IP binding message to and from a BFD configuration session. Decode fills the keys,
 * registers the session in the translation context, gets the operation type and, except on a
 * delete, copies the remote IP and the source IP. Encode writes the keys and both addresses. All
 * field work goes through one spec translator created with this instance. The service-binding
 * translator picks this translator for bind service type 2 on decode, and on encode for IP
 * sessions whose VRF name has text.
 */
package com.huawei.vmf.adapter.bfd.translation.asn;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindVrfIp;
import com.huawei.vmf.adapter.bfd.translation.asn.spec.QAsnBfdBindVrfIpSpecTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

/**
 * BfdBindVrfIp - Translator
 */
public class QAsnBfdBindVrfIpTranslator extends AbstractAsnTranslator<QAsnBfdBindVrfIp, BfdCfgSession>
{
    /**
     * Decoder log mask,need to be instantiated in initializeDecode() method.
     */
    public static final Object[][] z_qasnBfdBindVrfIpMasks = new Object[][] {};

    /** QAsnBfdBindVrfIp spec translator */
    private QAsnBfdBindVrfIpSpecTranslator qasnBfdBindVrfIpSpecTranslator = new QAsnBfdBindVrfIpSpecTranslator();

    /**
     * QAsnBfdBindVrfIp decoder
     *
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#decode(java.lang.Object,
     *      java.lang.Object)
     */
    @Override
    public void decode(QAsnBfdBindVrfIp asn, BfdCfgSession mo, IAsnTranslationContext context) throws VMFException
    {
        // If either argument is null, decode does nothing, so the session gets no keys and is not
        // put into the context.
        if (null != asn && null != mo)
        {
            // Decode key relationships
            qasnBfdBindVrfIpSpecTranslator.decodeKeyProperties(asn, mo, context);
            // Both key steps finish before the session is registered, so the context never holds
            // this session without its keys.
            qasnBfdBindVrfIpSpecTranslator.decodeQAsnBfdBindVrfIpSpecKeys(asn, mo, context);

            context.addProperty(BfdCfgSession.class.getName(), mo);
            // The operation type returned here is the only thing that decides whether the two
            // addresses are decoded.
            EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
            // A delete needs only the keys.
            if (operType.equals(EOperationType.DELETE))
            {
                // On a delete the remote and source IP are not decoded, and they keep their
                // earlier values in the session.
                return;
            }

            // Decode attributes
            qasnBfdBindVrfIpSpecTranslator.decodePoRemoteIp(asn, mo, context);
            // The source IP follows the remote IP, both in decode and in encode.
            qasnBfdBindVrfIpSpecTranslator.decodePoSourceIp(asn, mo, context);
        }
    }

    /**
     * QAsnBfdBindVrfIp encoder
     *
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#encode(java.lang.Object,
     *      java.lang.Object)
     */
    @Override
    public void encode(BfdCfgSession mo, QAsnBfdBindVrfIp asn, IAsnTranslationContext context) throws VMFException
    {
        // Encode has no delete path: both addresses are written whenever both objects are
        // non-null.
        if (null != asn && null != mo)
        {
            // Encode key relationships
            qasnBfdBindVrfIpSpecTranslator.encodeKeyProperties(mo, asn, context);

            // Encode attributes
            qasnBfdBindVrfIpSpecTranslator.encodePoRemoteIp(mo, asn, context);
            qasnBfdBindVrfIpSpecTranslator.encodePoSourceIp(mo, asn, context);
        }
    }

    /**
     * @see com.huawei.vmf.adapter.framework.translation.AbstractAdapterTranslator#getAsnClass()
     */
    @Override
    public Class<QAsnBfdBindVrfIp> getAsnClass()
    {
        return QAsnBfdBindVrfIp.class;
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
