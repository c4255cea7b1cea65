/*
 * Converts between a QAsnBfdBindIpLink message and a BfdCfgSession in both directions, handing
 * each field to one spec translator held by this instance. Decode sets the key fields first,
 * registers the session in the context, then asks the base class for the operation type. A delete
 * stops there; any other operation goes on to bind type, address type, remote and source addresses
 * and the tracked interface. Encode writes the keys, bind type, address type and both addresses,
 * but not the tracked interface.
 */
package com.huawei.vmf.adapter.bfd.translation.asn;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindIpLink;
import com.huawei.vmf.adapter.bfd.translation.asn.spec.QAsnBfdBindIpLinkSpecTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

/**
 * BfdBindIpLink - Translator
 */
public class QAsnBfdBindIpLinkTranslator extends AbstractAsnTranslator<QAsnBfdBindIpLink, BfdCfgSession>
{
    /**
     * Decoder log mask,need to be instantiated in initializeDecode() method.
     */
    public static final Object[][] z_qasnBfdBindIpLinkMasks = new Object[][] {};

    /** QAsnBfdBindIpLink spec translator */
    private QAsnBfdBindIpLinkSpecTranslator qasnBfdBindIpLinkSpecTranslator = new QAsnBfdBindIpLinkSpecTranslator();

    /**
     * QAsnBfdBindIpLink decoder
     *
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#decode(java.lang.Object,
     *      java.lang.Object)
     */
    @Override
    public void decode(QAsnBfdBindIpLink asn,
                       BfdCfgSession mo, IAsnTranslationContext context) throws VMFException
    {
        // A null message or session makes decode do nothing, without raising an error.
        if (null != asn && null != mo)
        {
            // Decode key relationships
            qasnBfdBindIpLinkSpecTranslator.decodeKeyProperties(asn, mo, context);
            // The spec translator's body for these keys is empty, so this call leaves mo as the
            // key decode set it.
            qasnBfdBindIpLinkSpecTranslator.decodeQAsnBfdBindIpLinkSpecKeys(asn, mo, context);

            // The session is registered only after the keys are decoded, so anything that reads it
            // from the context sees devID and outIfName already set.
            context.addProperty(BfdCfgSession.class.getName(), mo);
            // The base class picks ADD or DELETE here, and the early return below depends on its
            // result.
            EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
            if (operType.equals(EOperationType.DELETE))
            {
                // On delete, mo keeps only the key fields; bind type, addresses and tracked
                // interface are not read from the message.
                return;
            }

            // Decode to-one relationships
            qasnBfdBindIpLinkSpecTranslator.decodeIIpBindType(asn, mo, context);// useDefaultIp，iIpBindType=2，绑静态IP；iIpBindType=1，绑IP接口。
            // Address type comes from the extension attribute list, not from a dedicated field.
            qasnBfdBindIpLinkSpecTranslator.decodeIpType(asn, mo, context);// addrType，地址类型，ipv4或ipv6等

            // Decode to-many relationships
            // Decode attributes
            qasnBfdBindIpLinkSpecTranslator.decodePoRemoteIp(asn, mo, context);// destAddr，目的IP地址
            qasnBfdBindIpLinkSpecTranslator.decodePoSourceIp(asn, mo, context);// srcAddr，源IP地址
            // If the tracked interface FDN does not resolve to an interface, mo's track fields
            // stay as they were.
            qasnBfdBindIpLinkSpecTranslator.decodePoTrackInterfaceFdn(asn, mo, context);// trackIfName，接口名
        }
    }

    /**
     * QAsnBfdBindIpLink encoder
     *
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#encode(java.lang.Object,
     *      java.lang.Object)
     */
    @Override
    public void encode(BfdCfgSession mo,
                       QAsnBfdBindIpLink asn, IAsnTranslationContext context) throws VMFException
    {
        // Same null guard as decode; a null argument leaves the message untouched.
        if (null != asn && null != mo)
        {
            // Encode key relationships
            qasnBfdBindIpLinkSpecTranslator.encodeKeyProperties(mo, asn, context);

            // Encode to-one relationships
            qasnBfdBindIpLinkSpecTranslator.encodeIIpBindType(mo, asn, context);
            // Adds an addrType name/value entry to poExAttrList when the session has an address
            // type.
            qasnBfdBindIpLinkSpecTranslator.encodeIpType(mo, asn, context);

            // Encode to-many relationships
            // Encode attributes
            qasnBfdBindIpLinkSpecTranslator.encodePoRemoteIp(mo, asn, context);
            qasnBfdBindIpLinkSpecTranslator.encodePoSourceIp(mo, asn, context);
        }
    }

    /**
     * @see com.huawei.vmf.adapter.framework.translation.AbstractAdapterTranslator#getAsnClass()
     */
    @Override
    public Class<QAsnBfdBindIpLink> getAsnClass()
    {

        // Reports the message type this translator handles.
        return QAsnBfdBindIpLink.class;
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
