/*
 * Maps LSP hop change attribute messages onto a StaticTunnel, passing all field work to a spec
 * translator while this class fixes the order of steps. Decoding sets the keys, publishes the
 * tunnel in the context and asks the base class for the operation type. Only when it is not a
 * delete does it decode the old hop, then the new hop. Encoding publishes the tunnel first, then
 * encodes keys, old hop and new hop.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHopChangeAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnLspHopChangeAttrForStaticTunnelSpecTranslator;

public class QAsnLspHopChangeAttrForStaticTunnelTranslator extends AbstractAsnTranslator<QAsnLspHopChangeAttr, StaticTunnel> {
    public static final Object[][] z_qasnLspHopChangeAttrMasks = new Object[][]{};

    public static final Object[][] z_staticTunnelMasks = new Object[][]{};

    /**
     * One spec translator per instance does every field conversion for both directions.
     */
    private QAsnLspHopChangeAttrForStaticTunnelSpecTranslator qasnLspHopChangeAttrSpecTranslator = new QAsnLspHopChangeAttrForStaticTunnelSpecTranslator();

    @Override
    public void decode(QAsnLspHopChangeAttr asn, StaticTunnel mo, IAsnTranslationContext context)
            throws VMFException {
        if (asn == null || mo == null) {
            return;
        }
        qasnLspHopChangeAttrSpecTranslator.decodeKeyProperties(asn, mo, context);
        qasnLspHopChangeAttrSpecTranslator.decodeQAsnLspHopChangeAttrSpecKeys(asn, mo, context);
        // The tunnel is published before classification and hop decoding, so those steps can find
        // it under its class name.
        context.addProperty(StaticTunnel.class.getName(), mo);
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        // A delete stops after the keys, so no hop data is decoded into the tunnel.
        if (operType.equals(EOperationType.DELETE))
            return;
        qasnLspHopChangeAttrSpecTranslator.decodeOLspHopOld(asn, mo, context);
        qasnLspHopChangeAttrSpecTranslator.decodeOLspHopNew(asn, mo, context);
    }

    @Override
    public void encode(StaticTunnel mo, QAsnLspHopChangeAttr asn, IAsnTranslationContext context) throws VMFException {
        if (mo == null || asn == null) {
            return;
        }
        // Here the tunnel is published before any encode step, whereas decode sets the keys first.
        context.addProperty(StaticTunnel.class.getName(), mo);
        qasnLspHopChangeAttrSpecTranslator.encodeKeyProperties(mo, asn, context);
        qasnLspHopChangeAttrSpecTranslator.encodeOLspHopOld(mo, asn, context);
        qasnLspHopChangeAttrSpecTranslator.encodeOLspHopNew(mo, asn, context);
    }

    public Class<QAsnLspHopChangeAttr> getAsnClass() {
        return QAsnLspHopChangeAttr.class;
    }

    public Class<StaticTunnel> getMoClass() {
        return StaticTunnel.class;
    }
}
