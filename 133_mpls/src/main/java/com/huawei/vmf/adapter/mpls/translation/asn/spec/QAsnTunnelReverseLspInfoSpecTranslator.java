/*
 * Translates a reverse RSVP-TE LSP between QAsnTunnelReverseLspInfo and ReverseRsvpTeLsp, linking
 * the LSP to its RsvpTeTunnel through the tunnel key. Decoding resolves oTunnelKey to a tunnel,
 * copies its device, VR and name, and records it as a key reference. Encoding turns the first
 * referenced tunnel back into oTunnelKey and sets the error detect mode. The encode hooks read the
 * tunnel reference that decoding adds.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelReverseLspInfo;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ReverseRsvpTeLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelReverseLspInfoTranslator;

import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * ClassName: QAsnTunnelReverseLspInfoSpecTranslator <br>
 * 各种翻译策略
 */
public class QAsnTunnelReverseLspInfoSpecTranslator extends
        AbstractAsnSpecTranslator<QAsnTunnelReverseLspInfoTranslator>
{
    /**
     * A single RsvpTeTunnel parser per translator instance, cast to the generic interface and used
     * in both directions.
     */
    private IFdnParser<RsvpTeTunnel> fdnParser = (IFdnParser) new RsvpTeTunnelFdnParser();

    public void decodeKeyProperties(QAsnTunnelReverseLspInfo asn,
            ReverseRsvpTeLsp mo, IAsnTranslationContext context)
    {
        // Expects oTunnelKey to resolve to a tunnel, because its fields are read with no null
        // check.
        RsvpTeTunnel tunnel = this.fdnParser.getIndexMo(asn.oTunnelKey);
        AsnTranslatorUtil.copyDevAndVrId(tunnel, mo);
        mo.setTunnelName(tunnel.getTunnelName());
        mo.addKeyRefMo(tunnel);
    }

    public void decodePoErrorDetectMode(QAsnTunnelReverseLspInfo asn,
            ReverseRsvpTeLsp mo, IAsnTranslationContext context)
    {
        // Adds the tunnel reference only if none exists yet, for example when decodeKeyProperties
        // did not run first. No error detect mode is set on the model here.
        Collection<RsvpTeTunnel> tunnels = mo.getKeyRefMos(RsvpTeTunnel.class);
        if (CollectionUtils.isEmpty(tunnels))
        {


            RsvpTeTunnelFdnParser fdnParser = new RsvpTeTunnelFdnParser();
            RsvpTeTunnel tunnel = (RsvpTeTunnel) fdnParser.getIndexMo(asn.oTunnelKey);

            mo.addKeyRefMo(tunnel);
        }
    }

    public void decodePoOperBit(QAsnTunnelReverseLspInfo asn,
            ReverseRsvpTeLsp mo, IAsnTranslationContext context)
    {

    }

    public void decodeQAsnTunnelReverseLspInfoSpecKeys(
            QAsnTunnelReverseLspInfo asn, ReverseRsvpTeLsp mo,
            IAsnTranslationContext context)
    {

    }

    public void encodeKeyProperties(ReverseRsvpTeLsp mo,
            QAsnTunnelReverseLspInfo asn, IAsnTranslationContext context)
    {
        Collection<RsvpTeTunnel> tunnels = mo.getKeyRefMos(RsvpTeTunnel.class);
        if (CollectionUtils.isEmpty(tunnels))
        {
            return;
        }
        // Only the first referenced tunnel is encoded and any others are ignored; with none,
        // oTunnelKey stays as it was.
        RsvpTeTunnel tunnel = tunnels.iterator().next();
        asn.oTunnelKey = this.fdnParser.getUniResID(tunnel);
    }

    public void encodePoErrorDetectMode(ReverseRsvpTeLsp mo,
            QAsnTunnelReverseLspInfo asn, IAsnTranslationContext context)
    {
        Collection<RsvpTeTunnel> tunnels = mo.getKeyRefMos(RsvpTeTunnel.class);
        if (CollectionUtils.isEmpty(tunnels))
        {
            return;
        }

        // With detectMode fixed at 1, a non-empty reference set always yields poErrorDetectMode 1;
        // with no reference, the field stays as it was.
        Integer detectMode = 1;
        if (detectMode.intValue() == 1)
        {
            asn.poErrorDetectMode = 1;
        }
        else if (detectMode.intValue() == 2)
        {
            asn.poErrorDetectMode = 2;
        }
        else
        {
            asn.poErrorDetectMode = null;
        }
    }

    public void encodePoOperBit(ReverseRsvpTeLsp mo,
            QAsnTunnelReverseLspInfo asn, IAsnTranslationContext context)
    {

    }
}
