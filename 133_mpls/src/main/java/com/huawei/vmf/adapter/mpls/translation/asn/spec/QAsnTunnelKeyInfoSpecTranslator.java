/*
 * Maps a QAsnTunnelKeyInfo to and from an RsvpTeTunnel through the tunnel key. Decoding parses
 * oTunnelKey into an index object and copies its device ID, VR ID, serial number and tunnel name
 * onto the target. Encoding builds the key from the tunnel and sets transport type 1 and signal
 * type 4. The position hooks are empty in both directions.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelKeyInfoTranslator;

public class QAsnTunnelKeyInfoSpecTranslator extends
        AbstractAsnSpecTranslator<QAsnTunnelKeyInfoTranslator>
{

    public void decodeIPosition(QAsnTunnelKeyInfo asn, RsvpTeTunnel mo,
            IAsnTranslationContext context) throws VMFException
    {

    }

    public void decodeKeyProperties(QAsnTunnelKeyInfo asn,
            RsvpTeTunnel mo, IAsnTranslationContext context)
            throws VMFException
    {
        IFdnParser<RsvpTeTunnel> fdnParser = (IFdnParser) new RsvpTeTunnelFdnParser();
        // The cast requires the parser to return an RsvpTeTunnel for this key.
        RsvpTeTunnel indexMo = (RsvpTeTunnel) fdnParser.getIndexMo(asn.oTunnelKey);
        mo.setDevID(indexMo.getDevID());
        mo.setVrID(indexMo.getVrID());
        mo.setSerialNum(indexMo.getSerialNum());
        mo.setTunnelName(indexMo.getTunnelName());
        // a VR ID carried in the ASN data takes precedence over the one from the key
        if (null != asn.poVrID)
        {
            mo.setVrID(asn.poVrID);
        }
    }

    public void encodeIPosition(RsvpTeTunnel mo, QAsnTunnelKeyInfo asn,
            IAsnTranslationContext context) throws VMFException
    {

    }

    public void encodeKeyProperties(RsvpTeTunnel mo,
            QAsnTunnelKeyInfo asn, IAsnTranslationContext context)
            throws VMFException
    {
        IFdnParser<RsvpTeTunnel> fdnParser = (IFdnParser) new RsvpTeTunnelFdnParser();
        asn.oTunnelKey = fdnParser.getUniResID(mo);
        // Transport type 1 and signal type 4 are fixed values; the signal type matches the one the
        // key-and-signal-type spec translator writes for RSVP-TE tunnels.
        asn.iTransportType = 1;
        asn.iSignalType = 4;
    }

}
