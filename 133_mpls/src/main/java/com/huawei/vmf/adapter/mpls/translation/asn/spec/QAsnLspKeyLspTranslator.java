/*
 * Encodes all six fields of a QAsnLspKey from an Lsp in a single call, while decode leaves the MO
 * untouched. The LSP tunnel instance becomes iLspID, the session ID iSessionID, the ingress LSR ID
 * strLsrID and the egress LSR ID poOutStrLsrID, alongside the device and VR IDs.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspKey;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.Lsp;

public class QAsnLspKeyLspTranslator extends AbstractAsnTranslator<QAsnLspKey, Lsp> {

    @Override
    public void encode(Lsp mo, QAsnLspKey asn, IAsnTranslationContext context) throws VMFException {
        asn.iLspID = AsnUtil.intValue(mo.getMplsTunnelInstance());
        asn.iSessionID = AsnUtil.intValue(mo.getMplsSessionID());
        asn.neID = AsnUtil.intValue(mo.getDevID());
        // LSR IDs are converted with StringUtil.globalByte here, while the spec translator for
        // RsvpTeLsp uses AsnUtil.getBytes for the same fields.
        asn.poOutStrLsrID = StringUtil.globalByte(mo.getMplsTunnelEgressLSRId());
        asn.poVrID = AsnUtil.intValue(mo.getVrID());
        asn.strLsrID = StringUtil.globalByte(mo.getMplsTunnelIngressLSRId());
    }
    
    @Override
    public void decode(QAsnLspKey asn, Lsp mo, IAsnTranslationContext context) throws VMFException {
       //nothing to do
    }

    public Class<Lsp> getMoClass() {
        return Lsp.class;
    }

    public Class<QAsnLspKey> getAsnClass() {
        return QAsnLspKey.class;
    }

}
