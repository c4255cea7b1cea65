/*
 * Translates between a QAsnStaticTunnelChangeAttr message and a StaticTunnel model, where the
 * message holds an old and a new QAsnStaticTunnelInfo. Decoding goes keys first, then context
 * registration, then the base-class add-or-delete decision. Only when that decision is not a
 * delete are oStaticTunnelInfoOld and then oStaticTunnelInfoNew decoded into the same model
 * through a shared QAsnStaticTunnelInfoTranslator. Encoding registers the model, writes the keys,
 * and then fills both snapshots, creating any that are missing, before reading each one's
 * poOperMask into a change mask that is logged. A null message or model makes either direction
 * return at once.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticTunnelChangeAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticTunnelInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnStaticTunnelChangeAttrSpecTranslator;

public class QAsnStaticTunnelChangeAttrTranslator
        extends AbstractAsnTranslator<QAsnStaticTunnelChangeAttr, StaticTunnel> {

    /**
     * Shared by all four snapshot methods, so the old and new infos are both translated against
     * the single StaticTunnel passed in.
     */
    private IAsnTranslator<QAsnStaticTunnelInfo, StaticTunnel> qasnStaticTunnelInfoTranslator =
            new QAsnStaticTunnelInfoTranslator();

    public static final Object[][] z_qasnStaticTunnelChangeAttrMasks = new Object[][] {};

    public static final Object[][] z_staticTunnelMasks = new Object[][] {};

    private QAsnStaticTunnelChangeAttrSpecTranslator qasnStaticTunnelChangeAttrSpecTranslator =
            new QAsnStaticTunnelChangeAttrSpecTranslator();

    @Override
    public void decode(QAsnStaticTunnelChangeAttr asn, StaticTunnel mo, IAsnTranslationContext context)
            throws VMFException {
        if (asn == null || mo == null) {
            return;
        }
        // Keys come before decodeStaticTunnel so the model is identifiable when it is put into the
        // context and classified as add or delete.
        qasnStaticTunnelChangeAttrSpecTranslator.decodeKeyProperties(asn, mo, context);
        decodeStaticTunnel(asn, mo, context);
        if (isDelete(0, null, context)) {
            return;
        }

    }

    private void decodeOStaticTunnelInfoNew(QAsnStaticTunnelChangeAttr asn, StaticTunnel mo,
            IAsnTranslationContext context) throws VMFException {
        // A message without a new snapshot is not an error; the model just keeps whatever earlier
        // steps wrote.
        if (null == asn.oStaticTunnelInfoNew) {
            return;
        }
        qasnStaticTunnelInfoTranslator.decode(asn.oStaticTunnelInfoNew, mo, context);
    }

    private void decodeOStaticTunnelInfoOld(QAsnStaticTunnelChangeAttr asn, StaticTunnel mo,
            IAsnTranslationContext context) throws VMFException {
        if (null == asn.oStaticTunnelInfoOld) {
            return;
        }
        qasnStaticTunnelInfoTranslator.decode(asn.oStaticTunnelInfoOld, mo, context);
    }

    public void decodeStaticTunnel(QAsnStaticTunnelChangeAttr asn, StaticTunnel mo, IAsnTranslationContext context)
            throws VMFException {
        qasnStaticTunnelChangeAttrSpecTranslator.decodeQAsnStaticTunnelChangeAttrSpecKeys(asn, mo, context);
        // Registration under the StaticTunnel class name happens before setAddOrDeleted and before
        // any snapshot decode.
        context.addProperty(StaticTunnel.class.getName(), mo);
        EOperationType operType = this.setAddOrDeleted(mo, 0, 0, context);
        // On a delete, only the keys from the spec translator end up on the model; the snapshots
        // are never read.
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
        // The old info is decoded before the new one, so for any field both write, the new info's
        // value is the one that remains on mo.
        decodeOStaticTunnelInfoOld(asn, mo, context);
        decodeOStaticTunnelInfoNew(asn, mo, context);

    }

    @Override
    public void encode(StaticTunnel mo, QAsnStaticTunnelChangeAttr asn, IAsnTranslationContext context)
            throws VMFException {
        if (asn == null || mo == null) {
            return;
        }
        // The model is in the context before the spec translator encodes keys and before any
        // snapshot is built.
        context.addProperty(StaticTunnel.class.getName(), mo);
        qasnStaticTunnelChangeAttrSpecTranslator.encodeKeyProperties(mo, asn, context);
        encodeStaticTunnel(mo, asn, context);

    }

    private void encodeOStaticTunnelInfoNew(StaticTunnel mo, QAsnStaticTunnelChangeAttr asn,
            IAsnTranslationContext context) throws VMFException {
        // A missing snapshot is created and given AsnUtil defaults, so the nested encode always
        // has an object and the caller can safely read its poOperMask.
        if (null == asn.oStaticTunnelInfoNew) {
            asn.oStaticTunnelInfoNew = new QAsnStaticTunnelInfo();
            AsnUtil.setDefaultAsnValue(asn.oStaticTunnelInfoNew);
        }
        qasnStaticTunnelInfoTranslator.encode(mo, asn.oStaticTunnelInfoNew, context);
    }

    private void encodeOStaticTunnelInfoOld(StaticTunnel mo, QAsnStaticTunnelChangeAttr asn,
            IAsnTranslationContext context) throws VMFException {
        // The same lazy creation applies to the old info, which encodeStaticTunnel handles first.
        if (null == asn.oStaticTunnelInfoOld) {
            asn.oStaticTunnelInfoOld = new QAsnStaticTunnelInfo();
            AsnUtil.setDefaultAsnValue(asn.oStaticTunnelInfoOld);
        }
        qasnStaticTunnelInfoTranslator.encode(mo, asn.oStaticTunnelInfoOld, context);
    }

    public void encodeStaticTunnel(StaticTunnel mo, QAsnStaticTunnelChangeAttr asn, IAsnTranslationContext context)
            throws VMFException {
        // The model-level mask is computed and logged; the variable is then overwritten by the
        // snapshot masks.
        int mask = setChangeMask(mo, context, z_staticTunnelMasks, 0, 0);
        getLogger().info("encodeStaticTunnel mask: {}", mask);
        // Encoding each snapshot before reading its poOperMask is required, because that encode
        // creates the snapshot when absent; reading first would throw on a null field.
        encodeOStaticTunnelInfoOld(mo, asn, context);
        mask = setChangeMask(asn.oStaticTunnelInfoOld.poOperMask, z_qasnStaticTunnelChangeAttrMasks,
                "oStaticTunnelInfoOld");
        getLogger().info("encodeStaticTunnel mask: {}", mask);
        encodeOStaticTunnelInfoNew(mo, asn, context);
        mask = setChangeMask(asn.oStaticTunnelInfoNew.poOperMask, z_qasnStaticTunnelChangeAttrMasks,
                "oStaticTunnelInfoNew");
        getLogger().info("encodeStaticTunnel mask: {}", mask);

    }

    public Class<QAsnStaticTunnelChangeAttr> getAsnClass() {
        return QAsnStaticTunnelChangeAttr.class;
    }

    public Class<StaticTunnel> getMoClass() {
        return StaticTunnel.class;
    }
}
