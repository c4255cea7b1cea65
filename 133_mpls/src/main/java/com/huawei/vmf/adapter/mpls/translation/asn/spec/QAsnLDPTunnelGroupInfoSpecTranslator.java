/*
 * Fills the key and status fields of an LDP tunnel group ASN record from an LdpLsp when encoding;
 * every decode hook, and encodeOTunnelKey, is empty. encodeKeyProperties derives the tunnel key
 * through an LdpLsp FDN parser held in a field and copies the VR ID, while encodeIRunStatus writes
 * a constant.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLDPTunnelGroupInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.LdpLspFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpLsp;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnLDPTunnelGroupInfoTranslator;

public class QAsnLDPTunnelGroupInfoSpecTranslator extends AbstractAsnSpecTranslator<QAsnLDPTunnelGroupInfoTranslator>{


    /**
     * One parser per translator instance, used only by encodeKeyProperties to turn the LSP into
     * its unique resource ID.
     */
    private IFdnParser<LdpLsp> fdnParser = (IFdnParser) new LdpLspFdnParser();

    public void decodeQAsnLDPTunnelGroupInfoSpecKeys(
            QAsnLDPTunnelGroupInfo asn, LdpLsp mo, IAsnTranslationContext context)
            throws VMFException {
        //nothing to do
    }

    public void decodeKeyProperties(QAsnLDPTunnelGroupInfo asn, LdpLsp mo,
            IAsnTranslationContext context) throws VMFException {
       //nothing to do
    }

    public void encodeKeyProperties(LdpLsp mo, QAsnLDPTunnelGroupInfo asn,
            IAsnTranslationContext context) throws VMFException {
        // The tunnel key is the parser's unique resource ID for this LSP, not a field copied from
        // it.
        asn.oTunnelKey = this.fdnParser.getUniResID(mo);
        asn.poVrID = mo.getVrID();

    }

    public void decodeOTunnelKey(QAsnLDPTunnelGroupInfo asn, LdpLsp mo,
            IAsnTranslationContext context) throws VMFException {
       //nothing to do
    }

    public void encodeOTunnelKey(QAsnLDPTunnelGroupInfo asn, LdpLsp mo,
            IAsnTranslationContext context) throws VMFException {
        //nothing to do
    }

    /**
     * Ignores the LSP entirely, so every encoded group reports the same run status.
     */
    public void encodeIRunStatus(LdpLsp mo, QAsnLDPTunnelGroupInfo asn,
            IAsnTranslationContext context) throws VMFException {
        //扩展字段 先写死
        asn.iRunStatus = 1;//up
    }

    public void decodeIRunStatus(QAsnLDPTunnelGroupInfo asn, LdpLsp mo,
            IAsnTranslationContext context) throws VMFException {
       //nothing to do
    }
}
