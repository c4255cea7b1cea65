/*
 * Converts the QAsnTnlPGInfo tunnel protection-group message to and from the PtnTunnelGroup model.
 * Decoding reads the group key and resolves the primary and secondary tunnel keys into RSVP-TE
 * tunnel references. It then maps timers and modes and marks the group as added, deleted or
 * changed from the operation mask. Encoding writes the key, then the work and protection static
 * tunnels, looked up by name among the group's key references. It also writes timers, modes, the
 * switch result and the operation result. Paired helpers convert the bridge type and the
 * wait-to-restore time, so both directions use the same rules.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTnlPGInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.PtnTunnelGroupFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.TunnelKey;
import com.huawei.vmf.adapter.fservice.mpls.fdn.TunnelKeyFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroupTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.CollectionUtils;

class QAsnSrTeTunnelPGInfoTranslator extends AbstractAsnTranslator<QAsnTnlPGInfo, PtnTunnelGroup> {
    public static final int RI_IHOLDOFFTIME_CHG = 1;

    public static final int RI_IREVERTIVEMODE_CHG = 8;

    public static final int RI_IWTRTIME_CHG = 16;

    public static final Object[][] z_QAsnTnlPGInfoMasks = new Object[][] {};

    public static final Object[][] z_staticTunnelMasks = {};

    /**
     * Maps model property names to their change bits: hold-off 1, wait-to-restore 16, revertive
     * mode 8. Decoding passes this table with each field it reads, and passes it to setChanged
     * together with the operation mask.
     */
    public static final Object[][] z_tunnelGroupMasks = {{"holdoffValue", RI_IHOLDOFFTIME_CHG},
            {"wtrValue", RI_IWTRTIME_CHG}, {"revertMode", RI_IREVERTIVEMODE_CHG},};

    /**
     * Revertive-mode value for non-revertive groups; the wait-to-restore rules in decode and
     * encode both test against it.
     */
    private static final int NON_Revert_Mode = 0;

    /**
     * Seconds per minute: the message carries the wait-to-restore time in seconds, while the model
     * holds minutes.
     */
    private static final int ONE_MINITE = 60;

    /**
     * Parser kept per instance and used by both key decoding and key encoding.
     */
    PtnTunnelGroupFdnParser ptnTunnelGroupFdnParser = new PtnTunnelGroupFdnParser();

    /**
     * Encodes the selected static work or protection tunnel into a tunnel key structure.
     */
    private IAsnTranslator<QAsnTunnelKeyInfo, StaticTunnel> qasnTunnelKeyInfoTranslator =
            new QAsnTunnelKeyInfoForStaticTunnelTranslator();


    @Override
    public void decode(QAsnTnlPGInfo asn, PtnTunnelGroup mo, IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }

        // Key properties are decoded first. They set the device, the VR and possibly the work
        // tunnel name, and the tunnel decoding and VR check below may overwrite these.
        decodeKeyProperties(asn, mo, context);

        decodeSrTeTunnels(asn, mo, context);

        // A positive VR ID in the message overrides the one taken from the key; zero or a negative
        // value keeps it.
        int vrId = AsnUtil.intValue(asn.poVrID);
        if (vrId > 0) {
            mo.setVrID(vrId);
        }

        mo.setHoldoffValue(integerValue(asn.iHoldOffTime, "holdoffValue", z_tunnelGroupMasks, mo, context));
        mo.setBridgeType(
                integerValue(decodeBridgeType(asn.iProtectionType), "bridgeType", z_tunnelGroupMasks, mo, context));

        mo.setApsEnable(
                parseBoolean(Integer.valueOf(asn.iProtocolStatus), "apsEnable", z_tunnelGroupMasks, mo, context));
        mo.setSwitchType(integerValue(asn.iSwitchMode, "switchType", z_tunnelGroupMasks, mo, context));

        mo.setRevertMode(integerValue(asn.iRevertiveMode, "revertMode", z_tunnelGroupMasks, mo, context));
        // A non-revertive group whose time is -1 gets a default of 5 minutes. Otherwise seconds
        // become whole minutes by integer division: 300 gives 5, and 90 gives 1.
        if (asn.iRevertiveMode == NON_Revert_Mode && asn.iWtrTime == -1) {
            mo.setWtrValue(5);
        } else {
            mo.setWtrValue(integerValue(asn.iWtrTime / ONE_MINITE, "wtrValue", z_tunnelGroupMasks, mo, context));
        }

        mo.setUserLabel(strValue(asn.userLabel, "userLabel", z_tunnelGroupMasks, mo, context));

        // 增删改标识设置
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        // A deletion ends decoding here, leaving the deploy status and change flags unset.
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        // An absent deploy status decodes as 0.
        if (null == asn.poDeployStatus) {
            mo.setDeployStatus(0);
        } else {
            mo.setDeployStatus(asn.poDeployStatus);
        }

        // 设置修改属性对象标识
        setChanged(mo, z_tunnelGroupMasks, asn.poOperMask, context);
    }

    @Override
    public void encode(PtnTunnelGroup mo, QAsnTnlPGInfo asn, IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }

        encodeKeyProperties(mo, asn, context);

        // The work and protection forward keys are filled only when matching static tunnels exist
        // among the key references.
        encodeStaticTunnels(mo, asn, context);

        asn.poVrID = intValue(mo.getVrID());
        // 主用工作隧道接口名称
        asn.strPrimaryTunnelIfName = getBytes(mo.getWorkTnlName());

        asn.iHoldOffTime = intValue(mo.getHoldoffValue());
        asn.iProtectionType = encodeBridgeType(intValue(mo.getBridgeType()));
        // 是否启用协议，0：关闭，1：启用
        asn.iProtocolStatus = 1;
        asn.iSwitchMode = intValue(mo.getSwitchType());

        asn.iRevertiveMode = intValue(mo.getRevertMode());
        // Encode counterpart of the wait-to-restore rule. A null or non-revertive mode sends -1.
        // Otherwise minutes become seconds, so 5 gives 300. The null check must come first,
        // because the comparison unboxes the Integer.
        if (mo.getRevertMode() == null || mo.getRevertMode() == NON_Revert_Mode) {
            asn.iWtrTime = intValue(Integer.valueOf(-1));
        } else {
            asn.iWtrTime = intValue(mo.getWtrValue()) * ONE_MINITE;
        }

        asn.userLabel = getBytes(mo.getUserLabel());
        asn.poDeployStatus = AsnUtil.intValue(mo.getDeployStatus());

        encodeSwitchResult(mo, asn, context);

        asn.poOperResult = getAsnOperResult(mo, context);
    }

    @Override
    public Class<QAsnTnlPGInfo> getAsnClass() {
        return QAsnTnlPGInfo.class;
    }

    @Override
    public Class<PtnTunnelGroup> getMoClass() {
        return PtnTunnelGroup.class;
    }

    /**
     * Maps the message protection type to the model bridge type: ONE_AND_ONE (1) becomes permanent
     * and ONE_ONE (2) becomes selector. Any other code gives -1.
     */
    private int decodeBridgeType(int bridgeType) {
        if (bridgeType == ProtectionTypeEnum.ONE_AND_ONE) {
            return PtnTunnelGroup.BRIDGE_TYPE_ENUM.PERMANENT;
        } else if (bridgeType == ProtectionTypeEnum.ONE_ONE) {
            return PtnTunnelGroup.BRIDGE_TYPE_ENUM.SELECTOR;
        } else {
            return -1;
        }
    }

    /**
     * The primary key is resolved first, then the secondary. A resolved tunnel supplies the name
     * and is added as a key reference. After that, a signal type of 7 replaces either name with
     * the key's raw name bytes decoded as UTF-8, even when an FDN was resolved.
     */
    private void decodeSrTeTunnels(QAsnTnlPGInfo asn, PtnTunnelGroup mo, IAsnTranslationContext context)
            throws VMFException {
        // 主工作隧道
        decodePrimaryTunnel(asn.oPrimaryForwardTunnelKey, mo, context);
        // 备隧道
        RsvpTeTunnel protTunnel = docodeSrTeTunnel(asn.oSecondaryForwardTunnelKey, context);
        if (protTunnel != null) {
            mo.setProtTnlName(protTunnel.getTunnelName());
            mo.addKeyRefMo(protTunnel);
        }
        if (7 == asn.oPrimaryForwardTunnelKey.iSignalType) {
            mo.setWorkTnlName(new String(asn.oPrimaryForwardTunnelKey.strTunnelName, StandardCharsets.UTF_8));
        }
        if (7 == asn.oSecondaryForwardTunnelKey.iSignalType) {
            mo.setProtTnlName(new String(asn.oSecondaryForwardTunnelKey.strTunnelName, StandardCharsets.UTF_8));
        }

    }

    /**
     * Returns null when the key has no FDN, or when the FDN is neither an RSVP-TE ingress nor an
     * RSVP-TE egress tunnel. Both recognised kinds are built from the FDN and filled the same way,
     * with the ingress and egress LSR IDs and the tunnel index from the key info. The context is
     * not read.
     */
    private RsvpTeTunnel docodeSrTeTunnel(QAsnTunnelKeyInfo tnlInfo, IAsnTranslationContext context)
            throws VMFException {
        String fdn = AsnUtil.strValue(tnlInfo.oTunnelKey.strFDN);
        if (fdn == null || 0 == fdn.length()) {
            return null;
        }

        TunnelKey tunnelKey = new TunnelKeyFdnParser().getIndexMo(fdn);
        if (tunnelKey.isRsvpTeIngressTunnel()) {
            RsvpTeTunnel tunnel = new RsvpTeTunnelFdnParser().getIndexMo(fdn);

            tunnel.setMplsTunnelIngressLSRId(AsnUtil.strValue(tnlInfo.strIngressLsrID));
            tunnel.setMplsTunnelEgressLSRId(AsnUtil.strValue(tnlInfo.strEgressLsrID));
            tunnel.setMplsTunnelIndex(AsnUtil.intValue(tnlInfo.iTunnelID));
            return tunnel;
        } else if (tunnelKey.isRsvpTeEgressTunnel()) {
            RsvpTeTunnel tunnel = new RsvpTeTunnelFdnParser().getIndexMo(fdn);
            tunnel.setMplsTunnelIngressLSRId(AsnUtil.strValue(tnlInfo.strIngressLsrID));
            tunnel.setMplsTunnelEgressLSRId(AsnUtil.strValue(tnlInfo.strEgressLsrID));
            tunnel.setMplsTunnelIndex(AsnUtil.intValue(tnlInfo.iTunnelID));
            return tunnel;
        } else {
            return null;
        }
    }


    /**
     * Sets the work tunnel name and adds the tunnel as a key reference only when the primary key
     * resolves. Otherwise the name set by key decoding stays.
     */
    private void decodePrimaryTunnel(QAsnTunnelKeyInfo primaryTnl, PtnTunnelGroup mo, IAsnTranslationContext context)
            throws VMFException {
        RsvpTeTunnel tunnel = docodeSrTeTunnel(primaryTnl, context);
        if (tunnel == null) {
            return;
        }

        mo.setWorkTnlName(tunnel.getTunnelName());
        mo.addKeyRefMo(tunnel);
    }

    /**
     * With no FDN in the group key, the device comes from the NE ID and the VR is 0. With an FDN,
     * the device, VR and work tunnel name are parsed from it. The serial number is copied in both
     * cases.
     */
    private void decodeKeyProperties(QAsnTnlPGInfo asn, PtnTunnelGroup mo, IAsnTranslationContext context) {
        if (StringUtil.isEmpty(AsnUtil.strValue(asn.oProtectionGrouplKey.strFDN))) {
            mo.setDevID(asn.oProtectionGrouplKey.neID);
            mo.setVrID(0);
        } else {
            PtnTunnelGroup temp = ptnTunnelGroupFdnParser.getIndexMo(asn.oProtectionGrouplKey);
            AsnTranslatorUtil.copyDevAndVrId(temp, mo);
            mo.setWorkTnlName(temp.getWorkTnlName());
        }
        mo.setSerialNum(AsnUtil.strValue(asn.oProtectionGrouplKey.poSerialNum));
    }

    /**
     * Inverse of decodeBridgeType: permanent gives 1, selector gives 2, and anything else gives
     * -1.
     */
    private int encodeBridgeType(int bridgeType) {
        if (bridgeType == PtnTunnelGroup.BRIDGE_TYPE_ENUM.PERMANENT) {
            return ProtectionTypeEnum.ONE_AND_ONE;
        } else if (bridgeType == PtnTunnelGroup.BRIDGE_TYPE_ENUM.SELECTOR) {
            return ProtectionTypeEnum.ONE_ONE;
        } else {
            return -1;
        }
    }

    private void encodeKeyProperties(PtnTunnelGroup mo, QAsnTnlPGInfo asn, IAsnTranslationContext context) {
        asn.oProtectionGrouplKey = ptnTunnelGroupFdnParser.getUniResID(mo);
        // The serial number is set on the key object the parser has just returned, so it must
        // follow the key construction.
        asn.oProtectionGrouplKey.poSerialNum = AsnUtil.getBytes(mo.getSerialNum());
    }

    /**
     * Static tunnels among the key references are indexed by name, so with a duplicate name the
     * last one is kept. The group's work and protection names then select the tunnel for each
     * forward key. A name with no match leaves that key as it was.
     */
    private void encodeStaticTunnels(PtnTunnelGroup mo, QAsnTnlPGInfo asn, IAsnTranslationContext context)
            throws VMFException {
        Collection<StaticTunnel> tunnels = mo.getKeyRefMos(StaticTunnel.class);
        if (CollectionUtils.isEmpty(tunnels)) {
            return;
        }
        Map<String, StaticTunnel> tunnelMap = new HashMap<String, StaticTunnel>();
        for (StaticTunnel tunnel : tunnels) {
            tunnelMap.put(tunnel.getTunnelName(), tunnel);
        }

        // 主工作隧道
        StaticTunnel workTnl = tunnelMap.get(mo.getWorkTnlName());
        if (workTnl != null) {
            asn.oPrimaryForwardTunnelKey =
                    (QAsnTunnelKeyInfo) qasnTunnelKeyInfoTranslator.encode(workTnl, context);
        }

        // 备隧道
        StaticTunnel protTnl = tunnelMap.get(mo.getProtTnlName());
        if (protTnl != null) {
            asn.oSecondaryForwardTunnelKey =
                    (QAsnTunnelKeyInfo) qasnTunnelKeyInfoTranslator.encode(protTnl, context);
        }

    }

    /**
     * With no group tunnels, the result is -1. Otherwise each work-path entry writes its traffic
     * state, so the last one wins. If no entry is a work path, the field is left as it was.
     */
    private void encodeSwitchResult(PtnTunnelGroup mo, QAsnTnlPGInfo asn, IAsnTranslationContext context) {
        Collection<PtnTunnelGroupTunnel> groupTunnels = mo.getPtnTunnelGroupTunnels();
        if (CollectionUtils.isEmpty(groupTunnels)) {
            asn.iSwitchResult = -1;
            return;
        }

        for (PtnTunnelGroupTunnel groupTunnel : groupTunnels) {
            if (PtnTunnelGroupTunnel.PATH_TYPE_ENUM.WORK_PATH.equals(groupTunnel.getPathType())) {
                asn.iSwitchResult = AsnUtil.intValue(groupTunnel.getTrafficState());
            }
        }
    }

    /**
     * Protection-type codes used in the message's protection type field.
     */
    private static class ProtectionTypeEnum {
        private static final int ONE_AND_ONE = 1;

        private static final int N_ONE = 3;

        private static final int ONE_ONE = 2;
    }
}
