/*
 * Translates the binding of a BFD session to a TE LSP, in both directions, between the ASN record
 * QAsnBfdBindTeLsp and the BfdCfgSession model. Decoding parses the tunnel FDN into an
 * RsvpTeTunnel index object and copies the device, tunnel name and bypass flag onto the session.
 * iLspStatus maps separately to the same teBackup flag. Encoding fills the tunnel FDN from the
 * session's device ID and from an FDN resolved by QAsnBfdBindTeTunnelFdnSpecTranslator, and writes
 * iLspStatus from teBackup.
 */
package com.huawei.vmf.adapter.bfd.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindTeLsp;
import com.huawei.vmf.adapter.bfd.translation.asn.QAsnBfdBindTeLspTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.mpls.fdn.LdpLspFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpLsp;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnBfdBindTeLspSpecTranslator extends AbstractAsnSpecTranslator<QAsnBfdBindTeLspTranslator>
{

    private IFdnParser<LdpLsp> ldpLspFdnParser = (IFdnParser) new LdpLspFdnParser();

    private IFdnParser<RsvpTeTunnel> rsvpTeTunnelFdnParser = (IFdnParser) new RsvpTeTunnelFdnParser();

    private Logger logger = LoggerFactory.getLogger(QAsnBfdBindTeLspSpecTranslator.class);

    /**
     * @param asn
     *            asn
     * @param mo
     *            mo
     * @param context
     *            context
     */
    public void decodeILspStatus(QAsnBfdBindTeLsp asn, BfdCfgSession mo, IAsnTranslationContext context)
    {
        if ((null == asn) || (null == mo))
        {
            return;
        }
        // Only status 2 marks a backup LSP, and every other value, including 0 or 1, gives
        // teBackup false. This method and decodeKeyProperties both write teBackup, so whichever
        // runs later decides the result.
        mo.setTeBackup(asn.iLspStatus == 2);
    }

    /**
     * @param asn
     *            asn
     * @param mo
     *            mo
     * @param context
     *            context
     */
    public void decodeKeyProperties(QAsnBfdBindTeLsp asn, BfdCfgSession mo, IAsnTranslationContext context)
    {
        if ((null == asn) || (null == mo) || (null == asn.strTunnelFdn))
        {
            return;
        }
        // Device and VR ID are set before the FDN is parsed, so they stay on the session even when
        // the parse below yields no tunnel.
        mo.setDevID(asn.strTunnelFdn.neID);
        mo.setVrID(0);
        String fdn = AsnUtil.strValue(asn.strTunnelFdn.strFDN);
        RsvpTeTunnel teMo = rsvpTeTunnelFdnParser.getIndexMo(fdn);
        if (null == teMo)
        {
            return;
        }
        mo.setTunnelName(AsnTranslatorUtil.strValue(teMo.getTunnelName(), "tunnelName",
                QAsnBfdBindTeLspTranslator.z_qasnBfdBindTeLspMasks, mo, context));
        // teBackup is overwritten only when the parsed tunnel carries advanced attributes;
        // otherwise the earlier value is kept.
        if (null != teMo.getRsvpTeTunnelAdv())
        {
            mo.setTeBackup(AsnTranslatorUtil.parseBoolean(teMo.getRsvpTeTunnelAdv().getBypassEnable(), "teBackup",
                    QAsnBfdBindTeLspTranslator.z_qasnBfdBindTeLspMasks, mo, context));
        }
    }

    /**
     * @param asn
     *            asn
     * @param mo
     *            mo
     * @param context
     *            context
     */
    public void decodeQAsnBfdBindTeLspSpecKeys(QAsnBfdBindTeLsp asn, BfdCfgSession mo, IAsnTranslationContext context)
    {
    }

    /**
     * @param mo
     *            mo
     * @param asn
     *            asn
     * @param context
     *            context
     */
    public void encodeILspStatus(BfdCfgSession mo, QAsnBfdBindTeLsp asn, IAsnTranslationContext context)
    {
        if ((null == asn) || (null == mo))
        {
            return;
        }
        // This is the inverse of decodeILspStatus: true encodes 2 and false encodes 1, so a
        // decoded status of 0 or 3 comes back as 1.
        if (mo.getTeBackup())
        {
            asn.iLspStatus = 2;
        }
        else
        {
            asn.iLspStatus = 1;
        }
    }

    /**
     * @param mo
     *            mo
     * @param asn
     *            asn
     * @param context
     *            context
     */
    public void encodeKeyProperties(BfdCfgSession mo, QAsnBfdBindTeLsp asn, IAsnTranslationContext context)
    {
        // asn and its strTunnelFdn must already be non-null, because both are dereferenced here
        // without checks.
        asn.strTunnelFdn.neID = mo.getDevID();

        asn.strTunnelFdn.strMOC = "BFD".getBytes(StandardCharsets.UTF_8);
        
        String fdn = null;
        try
        {
            fdn = new QAsnBfdBindTeTunnelFdnSpecTranslator().getTunnelFdn(mo);
        }
        catch (VMFException e)
        {
            logger.error("get tunnel fdn exception. " + e);
        }
        // When the tunnel cannot be resolved or the lookup throws, neID and MOC are already
        // written but strFDN keeps whatever value it had.
        if (null == fdn)
        {
            return;
        }
        asn.strTunnelFdn.strFDN = fdn.getBytes(StandardCharsets.UTF_8);
    }
}
