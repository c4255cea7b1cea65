/*
 * Maps a protection-group record to a TunnelGroup of RSVP-TE tunnels. A spec translator handles
 * keys, RSVP-TE tunnel references and revertive mode, while this class handles the timing and
 * status fields itself. Decoding reads the primary tunnel name and spec keys and stores the group
 * in the context. On DELETE it stops before setting the deploy status, hold-off, switch result,
 * WTR and revertive mode. Encoding stores the group in the context, writes the keys and fields,
 * then the references, revertive mode and operation result.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelGroup;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTunnelPGInfoSpecTranslator;

/**
 * Uses TunnelGroup rather than PtnTunnelGroup, and scales the WTR time by 30 instead of 60.
 */
public class QAsnTunnelPGInfoTranslator extends AbstractAsnTranslator<QAsnTunnelPGInfo, TunnelGroup> {

    /**
     * The mapping of translation between QAsnTunnelPGInfo and TunnelGroup (key) attributes
     */
    public static final Object[][] z_qasnTunnelPGInfoMasks = new Object[][] {

    };

    /**
     * The mapping of translation between RSVP-TE tunnel (key) and QAsnTunnelPGInfo attributes
     */
    public static final Object[][] z_rsvpTeTunnelMasks = new Object[][] {

    };

    /**
     * Change-mask bits for hold-off time, revertive mode and WTR time, paired with attribute names
     * in z_tunnelGroupMasks.
     */
    public static final int RI_IHOLDOFFTIME_CHG = (1 << 0);
    public static final int RI_IREVERTIVEMODE_CHG = (1 << 3);
    public static final int RI_IWTRTIME_CHG = (1 << 4);

    /**
     * Used on decode to mark changed attributes from poOperMask and on encode to build the change
     * mask from the group.
     */
    private static final Object[][] z_tunnelGroupMasks = new Object[][] {
            { "holdoffValue", RI_IHOLDOFFTIME_CHG },
            { "wtrValue", RI_IWTRTIME_CHG },
            { "revertiveMode", RI_IREVERTIVEMODE_CHG }};

    /**
     * Factor between the record's WTR time and the group's WTR value.
     */
    private static final int HALF_OF_ONE_MINITE = 30;

    private QAsnTunnelPGInfoSpecTranslator qasnTunnelPGInfoSpecTranslator = new QAsnTunnelPGInfoSpecTranslator();

    /**
     * don't deploy the TunnelGroup
     */
    public static final int UNDEPLOY_ID = 0;

    @SuppressWarnings("unchecked")
    @Override
    public void decode(QAsnTunnelPGInfo asn, TunnelGroup mo, IAsnTranslationContext context) throws VMFException {

        if ((asn == null) || (mo == null)) {
            return;
        }
        // RSVP-TE references are decoded after decodeTunnelGroup, so they are attached even when
        // that method returns early on DELETE.
        qasnTunnelPGInfoSpecTranslator.decodeKeyProperties(asn, mo, context);
        decodeTunnelGroup(asn, mo, context);
        qasnTunnelPGInfoSpecTranslator.decodeKeyRefMoRsvpTeTunnel(asn, mo, context);

        if (isDelete(0, asn.poOperMask, context)) {
            return;
        }

    }

    public void decodeTunnelGroup(QAsnTunnelPGInfo asn, TunnelGroup mo, IAsnTranslationContext context)
        throws VMFException {

        mo.setWorkingTunnel(strValue(asn.strPrimaryTunnelIfName));

        qasnTunnelPGInfoSpecTranslator.decodeQAsnTunnelPGInfoSpecKeys(asn, mo, context);

        context.addProperty(TunnelGroup.class.getName(), mo);

        // Returns on DELETE before any scalar field is set, so a deleted group holds only its
        // working tunnel name, keys and references.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE)){
            return ;
        }

        if(null == asn.poDeployStatus){
            mo.setDeployStatus(0);
        }else {
            mo.setDeployStatus(asn.poDeployStatus);
        }

        mo.setHoldoffValue(longValue(asn.iHoldOffTime, "holdoffValue", z_tunnelGroupMasks, mo, context));
        mo.setSwitchResult(integerValue(asn.iSwitchResult, "switchResult", z_tunnelGroupMasks, mo, context));
        // Example: an iWtrTime of 300 becomes 10; the division truncates, so 59 becomes 1.
        mo.setWtrValue(longValue(asn.iWtrTime, "wtrValue", z_tunnelGroupMasks, mo, context) / HALF_OF_ONE_MINITE);

        qasnTunnelPGInfoSpecTranslator.decodeIRevertiveMode(asn, mo, context);
        // Marks the attributes whose bits are set in poOperMask as changed; this is reached only
        // for operations other than DELETE.
        setChanged(mo, z_tunnelGroupMasks, asn.poOperMask, context);
    }

    @Override
    public void encode(TunnelGroup mo, QAsnTunnelPGInfo asn, IAsnTranslationContext context) throws VMFException {
        if ((asn == null) || (mo == null)) {
            return;
        }
        // Stored in the context before key encoding, so the group is already there when the spec
        // translator runs.
        context.addProperty(TunnelGroup.class.getName(), mo);

        qasnTunnelPGInfoSpecTranslator.encodeKeyProperties(mo, asn, context);
        encodeTunnelGroup(mo, asn, context);
        qasnTunnelPGInfoSpecTranslator.encodeKeyRefMoRsvpTeTunnel(mo, asn, context);
        qasnTunnelPGInfoSpecTranslator.encodeIRevertiveMode(mo, asn, context);
        // The operation result is written last, after keys, fields, references and revertive mode.
        asn.poOperResult = getAsnOperResult(mo, context);

    }

    @Override
    public Class<QAsnTunnelPGInfo> getAsnClass() {
        return QAsnTunnelPGInfo.class;
    }

    @Override
    public Class<TunnelGroup> getMoClass() {
        return TunnelGroup.class;
    }

    public void encodeTunnelGroup(TunnelGroup mo, QAsnTunnelPGInfo asn, IAsnTranslationContext context)
        throws VMFException {
        int mask = 0;

        asn.strPrimaryTunnelIfName = getBytes(mo.getWorkingTunnel());
        asn.iHoldOffTime = intValue(mo.getHoldoffValue());
        asn.iSwitchResult = intValue(mo.getSwitchResult());
        // Example: a WTR value of 10 is sent as 300.
        asn.iWtrTime = intValue(mo.getWtrValue()) * HALF_OF_ONE_MINITE;
        // Protocol status is always sent as 1, whatever the group holds.
        asn.iProtocolStatus = 1;
        // The mask is built from the group's changed attributes and then passed, together with the
        // existing poOperMask, to getOperMask to set the record's mask.
        mask = mask | setChangeMask(mo, context, z_tunnelGroupMasks, 0, 0);
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

}
