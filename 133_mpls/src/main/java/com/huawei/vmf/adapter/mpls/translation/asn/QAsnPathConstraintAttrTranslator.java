/*
 * Translates between the QAsnPathConstraintAttr message and an RsvpTeTunnel with its
 * RsvpTeTunnelPathConstraint child, in both directions. Decoding runs key properties first, then
 * tunnel-level attributes, then explicit-path references. Only when the message is not a delete
 * does it go on to fill the child. Encoding runs the same stages and encodes the child only if the
 * tunnel already has one. Most attribute work is handed to a QAsnPathConstraintAttrSpecTranslator
 * held by each instance, and both directions fold change flags into the message's poOperMask, so
 * tunnel-level and child-level changes share one field.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnPathConstraintAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelPathConstraint;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnPathConstraintAttrSpecTranslator;

/**************************************************************************
 * ASN的报文处理Translator实现类
 **************************************************************************/
public class QAsnPathConstraintAttrTranslator extends
        AbstractAsnTranslator<QAsnPathConstraintAttr, RsvpTeTunnel> {
    /**
     * Change flags are distinct powers of two, one bit per ASN attribute, so they can be ORed into
     * one mask and still be told apart: a change to the explicit path (1) plus the hop limit (16)
     * gives 17.
     */
    public static final int RI_LSTTUNNELEXPATHATTR_CHG = 1;

    public static final int RI_LSTTUNNELEXPATHHOPATTR_CHG = 2;

    public static final int RI_LSTAFFINITYATTR_CHG = 4;

    public static final int RI_ITIEBREAKINGTYPE_CHG = 8;

    public static final int RI_LSTHOPLIMITATTR_CHG = 16;

    public static final int RI_POLSTINCLUDEALLAFFNAME_CHG = 32;

    public static final Object[][] z_explicitPathMasks = {};

    /**
     * Pairs each ASN field name with its change flag; encodeRsvpTeTunnel passes this table and a
     * field name to getChangeMask for the explicit path, affinity, hop limit and include-all
     * attributes.
     */
    private static final Object[][] qasnPathConstraintAttrMasks = {
            { "lstTunnelExPathAttr", RI_LSTTUNNELEXPATHATTR_CHG },
            { "lstTunnelExpathHopAttr", RI_LSTTUNNELEXPATHHOPATTR_CHG },
            { "lstAffinityAttr", RI_LSTAFFINITYATTR_CHG },
            { "iTieBreakingType", RI_ITIEBREAKINGTYPE_CHG },
            { "lstHopLimitAttr", RI_LSTHOPLIMITATTR_CHG },
            { "polstIncludeAllAffName", RI_POLSTINCLUDEALLAFFNAME_CHG } };

    /**
     * Every row names the tunnel class, and the flags 1, 4, 16 and 32 belong to the four
     * attributes handled at tunnel level; flag 2 has no row, and flag 8 (tie-breaking) sits in the
     * path constraint table instead.
     */
    private static final Object[][] rsvpTeTunnelMasks = {
            { "com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel",
                    1 },
            { "com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel",
                    4 },
            { "com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel",
                    16 },
            { "com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel",
                    32 } };

    /**
     * Maps the child's tieBreaking property to flag 8, the iTieBreakingType bit; the same table is
     * used to read the value and to set the child's change state.
     */
    private static final Object[][] rsvpTeTunnelPathConstraintMasks = {
            { "tieBreaking", 8 } };

    // 放在在QAsnPathConstraintAttrSpecTranslator里处理的部分
    private QAsnPathConstraintAttrSpecTranslator qasnPathConstraintAttrSpecTranslator;

    {
        // Filled in an instance initializer, so every translator instance has its own helper
        // before any decode or encode call.
        qasnPathConstraintAttrSpecTranslator = new QAsnPathConstraintAttrSpecTranslator();
    }

    @Override
    public void decode(QAsnPathConstraintAttr asn, RsvpTeTunnel mo,
            IAsnTranslationContext context) throws VMFException {

        // A null message or tunnel leaves everything untouched, and nothing is added to the
        // context.
        if (asn == null || mo == null) {
            return;
        }

        // 首先处理内存骨架中的OID的映射
        qasnPathConstraintAttrSpecTranslator.decodeKeyProperties(asn, mo, context);

        // 设备透传部分的处理
        decodeRsvpTeTunnel(asn, mo, context);

        // ASN结构中的共用部分抽出来，放在QAsnPathConstraintAttrSpecTranslator里处理
        qasnPathConstraintAttrSpecTranslator.decodeKeyRefMoExplicitPath(asn, mo, context);

        // A delete carried in poOperMask stops here, so the child path constraint is neither
        // created nor marked changed.
        if (isDelete(0, asn.poOperMask, context)) {
            return;
        }

        RsvpTeTunnelPathConstraint rsvpTeTunnelPathConstraint = mo.getRsvpTeTunnelPathConstraint();

        // The child is created on demand and attached before decoding, so once a non-delete decode
        // reaches this point the tunnel holds a constraint object.
        if (null == rsvpTeTunnelPathConstraint) {
            rsvpTeTunnelPathConstraint = new RsvpTeTunnelPathConstraint();
            mo.setRsvpTeTunnelPathConstraint(rsvpTeTunnelPathConstraint);
        }

        decodeRsvpTeTunnelPathConstraint(asn, rsvpTeTunnelPathConstraint, context);
        // Records the child on the tunnel's change state under the property name
        // rsvpTeTunnelPathConstraint.
        setChanged(mo, "rsvpTeTunnelPathConstraint", rsvpTeTunnelPathConstraint, context);

        if (isDelete(0, asn.poOperMask, context)) {
            return;
        }
    }

    public void decodeRsvpTeTunnel(QAsnPathConstraintAttr asn, RsvpTeTunnel mo,
            IAsnTranslationContext context) throws VMFException {

        // Spec keys are decoded even for a delete; the attribute decoding below is skipped when
        // poOperMask marks one.
        qasnPathConstraintAttrSpecTranslator.decodeQAsnPathConstraintAttrSpecKeys(asn, mo, context);
        if (isDelete(0, asn.poOperMask, context)) {
            return;
        }

        decodeLstTunnelExPathAttr(asn, mo, context);

        decodeLstAffinityAttr(asn, mo, context);

        decodeLstHopLimitAttr(asn, mo, context);

        decodePolstIncludeAllAffName(asn, mo, context);

        // Change state for the tunnel is set from the same poOperMask, using the four tunnel-level
        // flags, only after all four attributes have been decoded.
        setChanged(mo, QAsnPathConstraintAttrTranslator.rsvpTeTunnelMasks, asn.poOperMask, context);
    }

    /**
     * 从父隧道对象复用ID，并解码路径约束的选路规则
     */
    public void decodeRsvpTeTunnelPathConstraint(QAsnPathConstraintAttr asn,
            RsvpTeTunnelPathConstraint mo, IAsnTranslationContext context) throws VMFException {

        // Expects the parent tunnel to be stored in the context under its class name; if it is
        // absent, the first getter call below throws a NullPointerException.
        RsvpTeTunnel rsvpTeTunnel = (RsvpTeTunnel) context.getProperty(RsvpTeTunnel.class.getName());

        // 复用父对象的设备id
        mo.setDevID(rsvpTeTunnel.getDevID());

        // 复用父对象的VR id

        mo.setVrID(rsvpTeTunnel.getVrID());

        // 复用父对象的隧道名称字段
        mo.setTunnelName(rsvpTeTunnel.getTunnelName());

        // 设备透传部分的处理
        context.addProperty(RsvpTeTunnelPathConstraint.class.getName(), mo);
        // The child is registered in the context under its class name before its add or delete
        // state is set, so later steps of this translation can look it up; a delete returns before
        // tie-breaking is read.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        // integerValue receives the ASN value together with the property name and mask table, here
        // tieBreaking with flag 8; the child's change state is then set from poOperMask with the
        // same table.
        mo.setTieBreaking(integerValue(asn.iTieBreakingType, "tieBreaking",
                QAsnPathConstraintAttrTranslator.rsvpTeTunnelPathConstraintMasks, mo, context));

        setChanged(mo, QAsnPathConstraintAttrTranslator.rsvpTeTunnelPathConstraintMasks,
                asn.poOperMask, context);
    }

    @Override
    public void encode(RsvpTeTunnel mo, QAsnPathConstraintAttr asn,
            IAsnTranslationContext context) throws VMFException {

        // Null inputs return before any field of the message or its mask is written.
        if (asn == null || mo == null) {
            return;
        }

        // 首先处理内存骨架中的OID的映射
        qasnPathConstraintAttrSpecTranslator.encodeKeyProperties(mo, asn, context);

        // 设备透传部分的处理
        encodeRsvpTeTunnel(mo, asn, context);

        // ASN结构中的共用部分抽出来，放在QAsnPathConstraintAttrSpecTranslator里处理
        qasnPathConstraintAttrSpecTranslator.encodeKeyRefMoExplicitPath(mo, asn, context);

        RsvpTeTunnelPathConstraint rsvpTeTunnelPathConstraint = mo.getRsvpTeTunnelPathConstraint();

        // Without a child constraint, the tie-breaking field and its flag keep whatever the
        // message already held.
        if (null != rsvpTeTunnelPathConstraint) {
            encodeRsvpTeTunnelPathConstraint(rsvpTeTunnelPathConstraint, asn, context);
        }
    }

    public void encodeRsvpTeTunnel(RsvpTeTunnel mo, QAsnPathConstraintAttr asn,
            IAsnTranslationContext context) throws VMFException {
        // mask collects flags from the tunnel-level change state and from each encoded attribute,
        // and it is merged into poOperMask only once, at the end.
        int mask = 0;
        // 设备透传部分的处理
        mask |= setChangeMask(mo, context, QAsnPathConstraintAttrTranslator.rsvpTeTunnelMasks, 0, 0);

        // Each attribute is written into the message before getChangeMask is handed that same
        // field, so the flag reflects the freshly encoded value; swapping the two calls would pass
        // the field's previous content.
        encodeLstTunnelExPathAttr(mo, asn, context);

        mask |= getChangeMask(asn.lstTunnelExPathAttr,
                QAsnPathConstraintAttrTranslator.qasnPathConstraintAttrMasks, "lstTunnelExPathAttr");

        encodeLstAffinityAttr(mo, asn, context);

        mask |= getChangeMask(asn.lstAffinityAttr,
                QAsnPathConstraintAttrTranslator.qasnPathConstraintAttrMasks, "lstAffinityAttr");

        encodeLstHopLimitAttr(mo, asn, context);

        mask |= getChangeMask(asn.lstHopLimitAttr,
                QAsnPathConstraintAttrTranslator.qasnPathConstraintAttrMasks, "lstHopLimitAttr");

        encodePolstIncludeAllAffName(mo, asn, context);

        mask |= getChangeMask(asn.polstIncludeAllAffName,
                QAsnPathConstraintAttrTranslator.qasnPathConstraintAttrMasks, "polstIncludeAllAffName");
        // 计算ASN对象的变更信息
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    public void encodeRsvpTeTunnelPathConstraint(RsvpTeTunnelPathConstraint mo,
            QAsnPathConstraintAttr asn, IAsnTranslationContext context) throws VMFException {
        int mask = 0;
        // Tie-breaking is copied first; the flag from the child's change state is then merged into
        // the poOperMask that the tunnel stage already set, together with the existing value.
        asn.iTieBreakingType = intValue(mo.getTieBreaking());
        mask |= setChangeMask(mo, context, QAsnPathConstraintAttrTranslator.rsvpTeTunnelPathConstraintMasks, 0, 0);

        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    @Override
    public Class<QAsnPathConstraintAttr> getAsnClass() {
        return QAsnPathConstraintAttr.class;
    }

    @Override
    public Class<RsvpTeTunnel> getMoClass() {
        return RsvpTeTunnel.class;
    }

    private void decodeLstAffinityAttr(QAsnPathConstraintAttr asn, RsvpTeTunnel mo,
            IAsnTranslationContext context) throws VMFException {
        qasnPathConstraintAttrSpecTranslator.decodeLstAffinityAttr(asn, mo, context);
    }

    private void decodeLstHopLimitAttr(QAsnPathConstraintAttr asn, RsvpTeTunnel mo,
            IAsnTranslationContext context) throws VMFException {
        qasnPathConstraintAttrSpecTranslator.decodeLstHopLimitAttr(asn, mo, context);
    }

    private void decodeLstTunnelExPathAttr(QAsnPathConstraintAttr asn, RsvpTeTunnel mo,
            IAsnTranslationContext context) throws VMFException {
        qasnPathConstraintAttrSpecTranslator.decodeLstTunnelExPathAttr(asn, mo, context);
    }

    private void decodePolstIncludeAllAffName(QAsnPathConstraintAttr asn, RsvpTeTunnel mo,
            IAsnTranslationContext context) throws VMFException {
        qasnPathConstraintAttrSpecTranslator.decodePolstIncludeAllAffName(asn, mo, context);
    }

    private void encodeLstAffinityAttr(RsvpTeTunnel mo, QAsnPathConstraintAttr asn,
            IAsnTranslationContext context) throws VMFException {
        qasnPathConstraintAttrSpecTranslator.encodeLstAffinityAttr(mo, asn, context);
    }

    private void encodeLstHopLimitAttr(RsvpTeTunnel mo, QAsnPathConstraintAttr asn,
            IAsnTranslationContext context) throws VMFException {
        qasnPathConstraintAttrSpecTranslator.encodeLstHopLimitAttr(mo, asn, context);
    }

    private void encodeLstTunnelExPathAttr(RsvpTeTunnel mo, QAsnPathConstraintAttr asn,
            IAsnTranslationContext context) throws VMFException {
        qasnPathConstraintAttrSpecTranslator.encodeLstTunnelExPathAttr(mo, asn, context);
    }

    private void encodePolstIncludeAllAffName(RsvpTeTunnel mo, QAsnPathConstraintAttr asn,
            IAsnTranslationContext context) throws VMFException {
        qasnPathConstraintAttrSpecTranslator.encodePolstIncludeAllAffName(mo, asn, context);
    }
}
