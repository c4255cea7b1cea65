/*
 * Translates a change record that carries an old and a new protection-group snapshot to and from a
 * single PtnTunnelGroup. Decoding fills key properties through the spec translator first. It then
 * runs the static-tunnel protection-group translator over the new snapshot and then the old one,
 * writing both into the same object, and stores the group in the context under its class name.
 * Encoding stores the group in the context first and writes the keys. It then creates any missing
 * snapshot with default values, encodes the group into the old and then the new snapshot, and logs
 * the change masks it computes.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfoChangeAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTunnelPGInfoChangeAttrSpecTranslator;

/**
 * QAsnTunnelPGInfoChangeAttr -- PtnTunnelGroup
 *
 */
public class QAsnTunnelPGInfoChangeAttrTranslator extends
        AbstractAsnTranslator<QAsnTunnelPGInfoChangeAttr, PtnTunnelGroup> {

    /**
     * The mapping of translation between QAsnTunnelPGInfoChangeAttr and PtnTunnelGroup attributes
     */
    public static final Object[][] z_qasnTunnelPGInfoChangeAttrMasks = new Object[][] {

    };

    /**
     *  The mapping of translation between PtnTunnelGroup and QAsnTunnelPGInfoChangeAttr attributes
     */
    public static final Object[][] z_tunnelGroupMasks = new Object[][] {

    };

    /**
     * Fills the key properties during both decode and encode, before any snapshot fields are
     * handled.
     */
    private QAsnTunnelPGInfoChangeAttrSpecTranslator qasnTunnelPGInfoChangeAttrSpecTranslator =
            new QAsnTunnelPGInfoChangeAttrSpecTranslator();

    /**
     * Handles each QAsnTunnelPGInfo snapshot; the static-tunnel variant is used, so both snapshots
     * are read as groups of static tunnels.
     */
    private IAsnTranslator<QAsnTunnelPGInfo, PtnTunnelGroup> qasnTunnelPGInfoTranslator =
            new QAsnTunnelPGInfoForStaticTunnelTranslator();

    @Override
    public void decode(QAsnTunnelPGInfoChangeAttr asn, PtnTunnelGroup mo, IAsnTranslationContext context)
            throws VMFException {
        // With either side missing there is nothing to translate, so the method returns quietly
        // instead of throwing.
        if ((asn == null) || (mo == null)) {
            return;
        }

        // Key properties are decoded before the snapshots, which then write their fields into the
        // same object.
        qasnTunnelPGInfoChangeAttrSpecTranslator.decodeKeyProperties(asn, mo, context);
        decodeTunnelGroup(asn, mo, context);
        if (isDelete(0, null, context)) {
            return;
        }
    }

    public void decodeTunnelGroup(QAsnTunnelPGInfoChangeAttr asn, PtnTunnelGroup mo, IAsnTranslationContext context)
            throws VMFException {
        // The new snapshot is decoded before the old one, so a value decoded from the old snapshot
        // overwrites the new snapshot's value wherever both set the same field.
        decodeOProtectionGroupInfoNew(asn, mo, context);
        decodeOProtectionGroupInfoOld(asn, mo, context);
        // Stores the decoded group in the shared context, keyed by the PtnTunnelGroup class name.
        context.addProperty(PtnTunnelGroup.class.getName(), mo);
        // The operation type is derived with zero masks; a DELETE ends the method here.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;

        }
        if (isDelete(0, null, context)) {
            return;
        }
    }

    @Override
    public void encode(PtnTunnelGroup mo, QAsnTunnelPGInfoChangeAttr asn, IAsnTranslationContext context)
            throws VMFException {
        if ((asn == null) || (mo == null)) {
            return;
        }

        // Stored in the context before key encoding, so the group is already there when the spec
        // translator and the snapshot translator run.
        context.addProperty(PtnTunnelGroup.class.getName(), mo);

        qasnTunnelPGInfoChangeAttrSpecTranslator.encodeKeyProperties(mo, asn, context);
        encodeTunnelGroup(mo, asn, context);
    }

    public void encodeTunnelGroup(PtnTunnelGroup mo, QAsnTunnelPGInfoChangeAttr asn, IAsnTranslationContext context)
            throws VMFException {
        // Computed from the group against an empty mask table and only logged; the value is
        // replaced by the next assignment.
        int mask = setChangeMask(mo, context, z_tunnelGroupMasks, 0, 0);
        getLogger().info("encodeTunnelGroup mask: {}", mask);
        // This call must come before the mask step below: it guarantees oProtectionGroupInfoOld is
        // non-null before its poOperMask is read.
        encodeOProtectionGroupInfoOld(mo, asn, context);
        // Sets the old snapshot's poOperMask from the empty attribute table, using the field name
        // as the key.
        mask = setChangeMask(asn.oProtectionGroupInfoOld.poOperMask, z_qasnTunnelPGInfoChangeAttrMasks, "oProtectionGroupInfoOld");
        getLogger().info("encodeTunnelGroup mask: {}", mask);
        // As with the old snapshot, encoding first guarantees oProtectionGroupInfoNew exists
        // before its poOperMask is read.
        encodeOProtectionGroupInfoNew(mo, asn, context);
        mask = setChangeMask(asn.oProtectionGroupInfoNew.poOperMask, z_qasnTunnelPGInfoChangeAttrMasks, "oProtectionGroupInfoNew");
        getLogger().info("encodeTunnelGroup mask: {}", mask);
    }

    @Override
    public Class<QAsnTunnelPGInfoChangeAttr> getAsnClass() {
        return QAsnTunnelPGInfoChangeAttr.class;
    }

    @Override
    public Class<PtnTunnelGroup> getMoClass() {
        return PtnTunnelGroup.class;
    }

    private void decodeOProtectionGroupInfoNew(QAsnTunnelPGInfoChangeAttr asn, PtnTunnelGroup mo,
                                          IAsnTranslationContext context)
            throws VMFException {
        // A change record may lack the new snapshot; skipping it leaves the group as decoded so
        // far.
        if (null == asn.oProtectionGroupInfoNew) {
            return;
        }
        qasnTunnelPGInfoTranslator.decode(asn.oProtectionGroupInfoNew, mo, context);
    }

    private void decodeOProtectionGroupInfoOld(QAsnTunnelPGInfoChangeAttr asn, PtnTunnelGroup mo,
                                          IAsnTranslationContext context)
            throws VMFException {
        // A missing old snapshot is skipped, so the values from the new snapshot remain in place.
        if (null == asn.oProtectionGroupInfoOld) {
            return;
        }
        qasnTunnelPGInfoTranslator.decode(asn.oProtectionGroupInfoOld, mo, context);
    }

    private void encodeOProtectionGroupInfoNew(PtnTunnelGroup mo, QAsnTunnelPGInfoChangeAttr asn,
                                          IAsnTranslationContext context)
            throws VMFException {
        // Creates and defaults the snapshot when it is absent, so the encode call and the later
        // mask step that reads poOperMask both have a target.
        if (null == asn.oProtectionGroupInfoNew) {
            asn.oProtectionGroupInfoNew = new QAsnTunnelPGInfo();
            AsnUtil.setDefaultAsnValue(asn.oProtectionGroupInfoNew);
        }
        qasnTunnelPGInfoTranslator.encode(mo, asn.oProtectionGroupInfoNew, context);
    }

    private void encodeOProtectionGroupInfoOld(PtnTunnelGroup mo, QAsnTunnelPGInfoChangeAttr asn,
                                          IAsnTranslationContext context)
            throws VMFException {
        // Same creation rule as for the new snapshot; an existing record is encoded in place and
        // not replaced.
        if (null == asn.oProtectionGroupInfoOld) {
            asn.oProtectionGroupInfoOld = new QAsnTunnelPGInfo();
            AsnUtil.setDefaultAsnValue(asn.oProtectionGroupInfoOld);
        }
        qasnTunnelPGInfoTranslator.encode(mo, asn.oProtectionGroupInfoOld, context);
    }
}
