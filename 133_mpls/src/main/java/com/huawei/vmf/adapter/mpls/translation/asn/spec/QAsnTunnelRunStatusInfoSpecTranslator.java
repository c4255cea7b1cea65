/*
 * Maps the key of a tunnel run status notification between QAsnTunnelRunStatusInfo and
 * RsvpTeTunnel through oNotifyTnlKey, using one RsvpTeTunnel FDN parser per instance for both
 * directions.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelRunStatusInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelRunStatusInfoTranslator;

public class QAsnTunnelRunStatusInfoSpecTranslator
        extends AbstractAsnSpecTranslator<QAsnTunnelRunStatusInfoTranslator>
{


    private IFdnParser<RsvpTeTunnel> fdnParser = (IFdnParser) new RsvpTeTunnelFdnParser();

    public void decodeKeyProperties(QAsnTunnelRunStatusInfo asn,
            RsvpTeTunnel mo, IAsnTranslationContext context)
            throws VMFException
    {

        // Copies the device, VR, serial number and tunnel name from the tunnel parsed from the
        // notify key. The key must resolve, since the result is read without a null check.
        RsvpTeTunnel indexMo = this.fdnParser.getIndexMo(asn.oNotifyTnlKey);

        mo.setDevID(indexMo.getDevID());
        mo.setVrID(indexMo.getVrID());
        mo.setSerialNum(indexMo.getSerialNum());
        mo.setTunnelName(indexMo.getTunnelName());
    }

    public void decodeQAsnTunnelRunStatusInfoSpecKeys(
            QAsnTunnelRunStatusInfo asn, RsvpTeTunnel mo,
            IAsnTranslationContext context)
            throws VMFException
    {
        // do nothing
    }

    public void encodeKeyProperties(RsvpTeTunnel mo,
            QAsnTunnelRunStatusInfo asn, IAsnTranslationContext context)
            throws VMFException
    {
        // The whole notify key is replaced by the parser's resource ID for this tunnel.
        asn.oNotifyTnlKey = this.fdnParser.getUniResID(mo);
    }
}
