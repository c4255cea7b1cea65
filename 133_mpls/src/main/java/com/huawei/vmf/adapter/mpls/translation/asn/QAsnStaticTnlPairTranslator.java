/*
 * Translates between a QAsnStaticTnlPair message, which carries an old and a new
 * QAsnStaticTunnelInfo snapshot, and a single StaticTunnel model. Decoding reads the key fields
 * through the spec translator and registers the model in the context. It then asks the base class
 * for the operation type, and unless that is a delete it feeds both snapshots, old first, into the
 * same model through one QAsnStaticTunnelInfoTranslator. Encoding runs the other way: it creates
 * any absent snapshot, writes the model into both, and computes change masks. A null message or
 * model makes either direction return without doing anything.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticTnlPair;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticTunnelInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnStaticTnlPairSpecTranslator;

public class QAsnStaticTnlPairTranslator extends AbstractAsnTranslator<QAsnStaticTnlPair, StaticTunnel> {

    /**
     * One nested translator instance serves both snapshots in both directions, so every snapshot
     * call reads from or writes into the same StaticTunnel.
     */
    private IAsnTranslator<QAsnStaticTunnelInfo, StaticTunnel> qasnStaticTunnelInfoTranslator = new QAsnStaticTunnelInfoTranslator();
    public static final Object[][] z_qasnStaticTnlPairMasks = new Object[][] {};
    public static final Object[][] z_staticTunnelMasks = new Object[][] {};

    private QAsnStaticTnlPairSpecTranslator qasnStaticTnlPairSpecTranslator = new QAsnStaticTnlPairSpecTranslator();

    @Override
    public void decode(QAsnStaticTnlPair asn, StaticTunnel mo, IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }
        // Keys are decoded first, so the model already carries its identity when it is registered
        // in the context and when setAddOrDeleted runs.
        qasnStaticTnlPairSpecTranslator.decodeKeyProperties(asn, mo, context);
        decodeStaticTunnel(asn, mo, context);
        if (isDelete(0, null, context)) {
            return;
        }

    }

    private void decodeOStaticTunnelNew(QAsnStaticTnlPair asn, StaticTunnel mo, IAsnTranslationContext context)
            throws VMFException {
        // An absent new snapshot is skipped, which leaves the model as the old snapshot and the
        // keys left it.
        if (null == asn.oStaticTunnelNew) {
            return;
        }
        qasnStaticTunnelInfoTranslator.decode(asn.oStaticTunnelNew, mo, context);
    }

    private void decodeOStaticTunnelOld(QAsnStaticTnlPair asn, StaticTunnel mo, IAsnTranslationContext context)
            throws VMFException {
        if (null == asn.oStaticTunnelOld) {
            return;
        }
        qasnStaticTunnelInfoTranslator.decode(asn.oStaticTunnelOld, mo, context);
    }

    public void decodeStaticTunnel(QAsnStaticTnlPair asn, StaticTunnel mo, IAsnTranslationContext context)
            throws VMFException {
        qasnStaticTnlPairSpecTranslator.decodeQAsnStaticTnlPairSpecKeys(asn, mo, context);
        // The model goes into the context under the StaticTunnel class name before the operation
        // type is worked out and before either snapshot is decoded.
        context.addProperty(StaticTunnel.class.getName(), mo);
        EOperationType operType = this.setAddOrDeleted(mo, 0, 0, context);
        // A delete needs only the keys, so neither snapshot is decoded; every other operation type
        // goes on to the snapshots.
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
        // Old is decoded before new, so wherever both snapshots write the same model field, the
        // value from the new snapshot is the one left on mo.
        decodeOStaticTunnelOld(asn, mo, context);
        decodeOStaticTunnelNew(asn, mo, context);

    }

    @Override
    public void encode(StaticTunnel mo, QAsnStaticTnlPair asn, IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }
        // Unlike decode, encode registers the model in the context before the keys are encoded.
        context.addProperty(StaticTunnel.class.getName(), mo);
        qasnStaticTnlPairSpecTranslator.encodeKeyProperties(mo, asn, context);
        encodeStaticTunnel(mo, asn, context);

    }

    private void encodeOStaticTunnelNew(StaticTunnel mo, QAsnStaticTnlPair asn, IAsnTranslationContext context)
            throws VMFException {
        // A missing snapshot is created and filled with AsnUtil defaults, so the nested encoder
        // always has a target and encodeStaticTunnel can read its poOperMask afterwards.
        if (null == asn.oStaticTunnelNew) {
            asn.oStaticTunnelNew = new QAsnStaticTunnelInfo();
            AsnUtil.setDefaultAsnValue(asn.oStaticTunnelNew);
        }
        qasnStaticTunnelInfoTranslator.encode(mo, asn.oStaticTunnelNew, context);
    }

    private void encodeOStaticTunnelOld(StaticTunnel mo, QAsnStaticTnlPair asn, IAsnTranslationContext context)
            throws VMFException {
        if (null == asn.oStaticTunnelOld) {
            asn.oStaticTunnelOld = new QAsnStaticTunnelInfo();
            AsnUtil.setDefaultAsnValue(asn.oStaticTunnelOld);
        }
        qasnStaticTunnelInfoTranslator.encode(mo, asn.oStaticTunnelOld, context);
    }

    public void encodeStaticTunnel(StaticTunnel mo, QAsnStaticTnlPair asn, IAsnTranslationContext context)
            throws VMFException {
        // This first mask, taken from the model against the static tunnel table, is only logged
        // before the variable is reused.
        int mask = setChangeMask(mo, context, z_staticTunnelMasks, 0, 0);
        getLogger().info("encodeStaticTunnel mask: {}", mask);
        // Each snapshot must be encoded before its poOperMask is read, because the encode step
        // creates the snapshot when the message lacks it; swapping the two steps would dereference
        // null.
        encodeOStaticTunnelOld(mo, asn, context);
        mask = setChangeMask(asn.oStaticTunnelOld.poOperMask, z_qasnStaticTnlPairMasks, "oStaticTunnelOld");
        getLogger().info("encodeStaticTunnel mask: {}", mask);
        encodeOStaticTunnelNew(mo, asn, context);
        mask = setChangeMask(asn.oStaticTunnelNew.poOperMask, z_qasnStaticTnlPairMasks, "oStaticTunnelNew");
        getLogger().info("encodeStaticTunnel mask: {}", mask);

    }

    public Class<QAsnStaticTnlPair> getAsnClass() {
        return QAsnStaticTnlPair.class;
    }

    public Class<StaticTunnel> getMoClass() {
        return StaticTunnel.class;
    }
}
