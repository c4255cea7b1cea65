/*
 * Chooses the BFD session's link binding from a numeric bind service type. Decode switches on the
 * type, sets the session's link type and hands the matching sub-message to a new translator for
 * that binding. Encode goes the other way: it picks the type from the session's link type and VRF
 * name and fills one sub-message field. At most one sub-message field is read or written per call,
 * and the others are left as they are. A fresh binding translator is built for each call that
 * matches a type, so no binding state carries over between sessions.
 */
package com.huawei.vmf.adapter.bfd.translation.asn;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindIpLink;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindService;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindTeLsp;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindTeTunnel;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindVllPw;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindVrfIp;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindVsiPw;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;

import org.springframework.util.StringUtils;

/**
 * BfdBindService - Translator. The bind service type names the binding the session's link type
 * comes from: 1 IP link and 2 VRF IP (link type IP), 3 VLL PW, 4 TE tunnel, 5 TE LSP, 6 VSI PW and
 * 7 PWE3 (link type VLL PW); each binding goes through its own translator.
 */
public class QAsnBfdBindServiceTranslator extends AbstractAsnTranslator<QAsnBfdBindService, BfdCfgSession>
{
    /**
     * QAsnBfdBindService decoder
     *
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#decode(java.lang.Object,
     *      java.lang.Object)
     */
    @Override
    public void decode(QAsnBfdBindService asn, BfdCfgSession mo, IAsnTranslationContext context) throws VMFException
    {
        // Returns quietly on a null message or session, before any link type is set.
        if (null == asn || null == mo)
        {
            return;
        }
        // Each case sets the link type before delegating, so the session gets a link type even
        // when the sub-message is null and the binding translator does nothing.
        switch (asn.iBindServiceType)
        {
            case 1:
                mo.setLinkType(BfdCfgSession.LINK_TYPE_ENUM.IP);
                new QAsnBfdBindIpLinkTranslator().decode(asn.poBfdBindIpLink, mo, context);
                break;
            // Type 2 gives the same link type as type 1; the two differ only in which sub-message
            // is decoded.
            case 2:
                mo.setLinkType(BfdCfgSession.LINK_TYPE_ENUM.IP);
                new QAsnBfdBindVrfIpTranslator().decode(asn.poBfdBindVrfIp, mo, context);
                break;
            case 3:
                mo.setLinkType(BfdCfgSession.LINK_TYPE_ENUM.VLL_PW);
                new QAsnBfdBindVllPwTranslator().decode(asn.poBfdBindVllPw, mo, context);
                break;
            case 4:
                mo.setLinkType(BfdCfgSession.LINK_TYPE_ENUM.TE_TUNNEL);
                new QAsnBfdBindTeTunnelTranslator().decode(asn.poBfdBindTeTunnel, mo, context);
                break;
            case 5:
                mo.setLinkType(BfdCfgSession.LINK_TYPE_ENUM.TE_LSP);
                new QAsnBfdBindTeLspTranslator().decode(asn.poBfdBindTeLsp, mo, context);
                break;
            case 6:
                mo.setLinkType(BfdCfgSession.LINK_TYPE_ENUM.VSI_PW);
                new QAsnBfdBindVsiPwTranslator().decode(asn.poBfdBindVsiPw, mo, context);
                break;
            // Type 7 shares VLL_PW with type 3, so after decoding, the link type alone does not
            // tell a PWE3 binding from a VLL PW binding.
            case 7:
                mo.setLinkType(BfdCfgSession.LINK_TYPE_ENUM.VLL_PW);
                new QAsnBfdBindPwe3Translator().decode(asn.poBfdBindPwe3, mo, context);
                break;
            // Any other type, for example 0 or 8, is only logged at debug level; the link type
            // stays as it was and no binding is decoded.
            default:
                getLogger().debug("no binding of bind service type {}", asn.iBindServiceType);
                break;
        }
    }

    /**
     * QAsnBfdBindService encoder
     *
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#encode(java.lang.Object,
     *      java.lang.Object)
     */
    @Override
    public void encode(BfdCfgSession mo, QAsnBfdBindService asn, IAsnTranslationContext context) throws VMFException
    {
        // Without a link type there is nothing to choose from. A link type that matches no branch
        // below also leaves the message unchanged.
        if (null == asn || null == mo || null == mo.getLinkType())
        {
            return;
        }
        // The VRF test must come before the plain IP test. For an IP session with VRF name "vpn1",
        // this branch sets type 2. A null, empty or whitespace-only name makes StringUtils.hasText
        // false, so the session falls through to type 1.
        if (BfdCfgSession.LINK_TYPE_ENUM.IP.equals(mo.getLinkType()) && StringUtils.hasText(mo.getVrfName()))
        {
            // Here each binding translator's two-argument encode, inherited from the base class,
            // returns a sub-message, and that result is stored in the matching field.
            asn.iBindServiceType = 2;
            asn.poBfdBindVrfIp = new QAsnBfdBindVrfIpTranslator().encode(mo, context);
        }
        else if (BfdCfgSession.LINK_TYPE_ENUM.IP.equals(mo.getLinkType()))
        {
            asn.iBindServiceType = 1;
            asn.poBfdBindIpLink = new QAsnBfdBindIpLinkTranslator().encode(mo, context);
        }
        else if (BfdCfgSession.LINK_TYPE_ENUM.VLL_PW.equals(mo.getLinkType()))
        {
            // Every VLL_PW session that reaches this point encodes as type 3; no branch here
            // produces type 7.
            asn.iBindServiceType = 3;
            asn.poBfdBindVllPw = new QAsnBfdBindVllPwTranslator().encode(mo, context);
        }
        else if (BfdCfgSession.LINK_TYPE_ENUM.TE_TUNNEL.equals(mo.getLinkType()))
        {
            asn.iBindServiceType = 4;
            asn.poBfdBindTeTunnel = new QAsnBfdBindTeTunnelTranslator().encode(mo, context);
        }
        else if (BfdCfgSession.LINK_TYPE_ENUM.TE_LSP.equals(mo.getLinkType()))
        {
            asn.iBindServiceType = 5;
            asn.poBfdBindTeLsp = new QAsnBfdBindTeLspTranslator().encode(mo, context);
        }
        else if (BfdCfgSession.LINK_TYPE_ENUM.VSI_PW.equals(mo.getLinkType()))
        {
            asn.iBindServiceType = 6;
            asn.poBfdBindVsiPw = new QAsnBfdBindVsiPwTranslator().encode(mo, context);
        }
    }

    /**
     * @see com.huawei.vmf.adapter.framework.translation.AbstractAdapterTranslator#getAsnClass()
     */
    @Override
    public Class<QAsnBfdBindService> getAsnClass()
    {
        return QAsnBfdBindService.class;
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
