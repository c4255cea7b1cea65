/*
 * Translates one QAsnStaticTunnelInfo snapshot to and from a StaticTunnel, handing the field work
 * to QAsnStaticTunnelInfoSpecTranslator. Decoding reads keys, registers the model in the context,
 * and lets the base class decide add or delete from the message's poOperMask. Only for a
 * non-delete does it decode the tunnel base and LSP hop list and then mark changes against
 * Z_STATIC_TUNNEL_MASKS. Encoding writes keys, tunnel base and hop list with no operation check.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticTunnelInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnStaticTunnelInfoSpecTranslator;

public class QAsnStaticTunnelInfoTranslator extends AbstractAsnTranslator<QAsnStaticTunnelInfo, StaticTunnel> {

    public static final int RI_OTUNNELBASE_CHG = 1;

    public static final int RI_LSTLSPHOP_CHG = 2;

    /**
     * Single-row table for setChanged, pairing the StaticTunnel class name with RI_LSTLSPHOP_CHG,
     * which is 2.
     */
    private static final Object[][] Z_STATIC_TUNNEL_MASKS = { { StaticTunnel.class.getName(), RI_LSTLSPHOP_CHG } };

    private QAsnStaticTunnelInfoSpecTranslator qasnStaticTunnelInfoSpecTranslator =
            new QAsnStaticTunnelInfoSpecTranslator();

    @Override
    public void decode(QAsnStaticTunnelInfo asn, StaticTunnel mo, IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }
        qasnStaticTunnelInfoSpecTranslator.decodeKeyProperties(asn, mo, context);
        qasnStaticTunnelInfoSpecTranslator.decodeQAsnStaticTunnelInfoSpecKeys(asn, mo, context);

        context.addProperty(StaticTunnel.class.getName(), mo);

        // Unlike the pair and change-attribute translators, this call also passes the snapshot's
        // own poOperMask into the add-or-delete decision.
        EOperationType operType = this.setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        // On a delete, the model keeps only its keys, and neither the base, the hops nor the
        // change marking is touched.
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
        qasnStaticTunnelInfoSpecTranslator.decodeOTunnelBase(asn, mo, context);
        qasnStaticTunnelInfoSpecTranslator.decodeLstLspHop(asn, mo, context);
        // Change marking runs last, so it sees the model after the base and hop fields are
        // decoded, using the same poOperMask.
        this.setChanged(mo, Z_STATIC_TUNNEL_MASKS, asn.poOperMask, context);
    }

    @Override
    public void encode(StaticTunnel mo, QAsnStaticTunnelInfo asn, IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }
        // The model is put into the context before any spec encode step runs.
        context.addProperty(StaticTunnel.class.getName(), mo);
        qasnStaticTunnelInfoSpecTranslator.encodeKeyProperties(mo, asn, context);
        qasnStaticTunnelInfoSpecTranslator.encodeOTunnelBase(mo, asn, context);
        qasnStaticTunnelInfoSpecTranslator.encodeLstLspHop(mo, asn, context);

    }

    public Class<QAsnStaticTunnelInfo> getAsnClass() {
        return QAsnStaticTunnelInfo.class;
    }

    public Class<StaticTunnel> getMoClass() {
        return StaticTunnel.class;

    }
}
