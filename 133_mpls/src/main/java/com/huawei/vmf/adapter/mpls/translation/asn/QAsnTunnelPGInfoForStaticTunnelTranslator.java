/*
 * Maps a protection-group record to a PtnTunnelGroup whose working and protection members are
 * static tunnels. Decoding takes the group's identity from the protection-group FDN. When that FDN
 * is empty, it uses the NE ID instead and finds the working tunnel name by querying the primary
 * tunnel's FDN. It then decodes both tunnel keys into referenced StaticTunnel objects and copies
 * the timing, bridge, switch, revertive and label fields. Encoding reverses this: it finds the
 * referenced static tunnels by name to fill the tunnel keys and takes the switch result from the
 * working-path member. The WTR time is divided by 60 on decode and multiplied by 60 on encode.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.PtnTunnelGroupFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroupTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * QAsnTunnelPGInfo -- PtnTunnelGroup of static tunnels
 *
 */
class QAsnTunnelPGInfoForStaticTunnelTranslator extends AbstractAsnTranslator<QAsnTunnelPGInfo, PtnTunnelGroup> {

    /**
     * The mapping of translation between QAsnTunnelPGInfo and PtnTunnelGroup_Key attributes
     */
    public static final Object[][] z_qasnTunnelPGInfoMasks = new Object[][] {};

    /**
     * The mapping of translation between StaticTunnel and Tunnel attributes
     */
    public static final Object[][] z_staticTunnelMasks = new Object[][]{};

    /**
     * Change-mask bits for hold-off time, revertive mode and WTR time; z_tunnelGroupMasks pairs
     * each bit with a group attribute name.
     */
    public static final int RI_IHOLDOFFTIME_CHG = (1 << 0);
    public static final int RI_IREVERTIVEMODE_CHG = (1 << 3);
    public static final int RI_IWTRTIME_CHG = (1 << 4);
    /**
     * The mapping of translation between PtnTunnelGroup and QAsnTunnelPGInfo attributes
     */
    public static final Object[][] z_tunnelGroupMasks = {
            {"holdoffValue", RI_IHOLDOFFTIME_CHG},
            {"wtrValue", RI_IWTRTIME_CHG},
            {"revertMode", RI_IREVERTIVEMODE_CHG}
    };

    /**
     * Revertive-mode value treated as non-revertive; in this mode the encoded WTR time is -1, and
     * a decoded WTR time of -1 becomes 5.
     */
    private static final int NON_Revert_Mode = 0;
    /**
     * Factor between the record's WTR time and the group's WTR value.
     */
    private static final int ONE_MINITE = 60;

    /**
     * Builds a PtnTunnelGroup index object from a protection-group key on decode, and a key from a
     * group on encode.
     */
    PtnTunnelGroupFdnParser ptnTunnelGroupFdnParser = new PtnTunnelGroupFdnParser();
    /**
     * Translates each primary or secondary tunnel key to and from a StaticTunnel.
     */
    private IAsnTranslator<QAsnTunnelKeyInfo, StaticTunnel> qasnTunnelKeyInfoTranslator =
            new QAsnTunnelKeyInfoForStaticTunnelTranslator();

    @Override
    public void decode(QAsnTunnelPGInfo asn, PtnTunnelGroup mo, IAsnTranslationContext context) throws VMFException {
        if ((asn == null) || (mo == null)) {
            return;
        }

        // Keys come first; decodeStaticTunnels may then overwrite the working tunnel name that
        // decodeKeyProperties set.
        decodeKeyProperties(asn, mo, context);
        decodeStaticTunnels(asn, mo, context);
        int vrId = AsnUtil.intValue(asn.poVrID);
        // Only a positive VR ID replaces the one taken from the key; zero or a negative value
        // keeps the key's value.
        if (vrId > 0) {
            mo.setVrID(vrId);
        }
        mo.setHoldoffValue(integerValue(asn.iHoldOffTime, "holdoffValue", z_tunnelGroupMasks, mo, context));
        // Protection type 1 becomes PERMANENT and 2 becomes SELECTOR; 3 or any other value becomes
        // -1.
        int bridgeType = decodeBridgeType(asn.iProtectionType);
        mo.setBridgeType(integerValue(bridgeType, "bridgeType", z_tunnelGroupMasks, mo, context));
        mo.setSwitchType(integerValue(asn.iSwitchMode, "switchType", z_tunnelGroupMasks, mo, context));
        mo.setRevertMode(integerValue(asn.iRevertiveMode, "revertMode", z_tunnelGroupMasks, mo, context));
        // non-revertive mode without a WTR time falls back to 5 minutes
        if (asn.iRevertiveMode == NON_Revert_Mode && asn.iWtrTime == -1) {
            mo.setWtrValue(5);
        } else {
            // Example: 300 gives 5, and integer division drops any remainder, so 330 also gives 5;
            // in a revertive mode, -1 gives 0.
            mo.setWtrValue(integerValue(asn.iWtrTime / ONE_MINITE, "wtrValue",
                z_tunnelGroupMasks, mo, context));
        }
        mo.setUserLabel(strValue(asn.userLabel, "userLabel", z_tunnelGroupMasks, mo, context));

        // A DELETE returns before the deploy status and change flags are set.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
        // A missing deploy status is stored as 0.
        if (null == asn.poDeployStatus) {
            mo.setDeployStatus(0);
        } else {
            mo.setDeployStatus(asn.poDeployStatus);
        }
        // Marks as changed the attributes whose bits are set in poOperMask.
        setChanged(mo, z_tunnelGroupMasks, asn.poOperMask, context);
    }

    @Override
    public void encode(PtnTunnelGroup mo, QAsnTunnelPGInfo asn, IAsnTranslationContext context)
        throws VMFException {
        if ((asn == null) || (mo == null)) {
            return;
        }

        // Encoding follows the same order as decoding: keys, then tunnel keys, then scalar fields.
        encodeKeyProperties(mo, asn, context);
        encodeStaticTunnels(mo, asn, context);

        asn.poVrID = intValue(mo.getVrID());

        asn.strPrimaryTunnelIfName = getBytes(mo.getWorkTnlName());
        asn.iHoldOffTime = intValue(mo.getHoldoffValue());
        asn.iProtectionType = encodeBridgeType(intValue(mo.getBridgeType()));
        asn.iProtocolStatus = intValue(mo.getApsEnable());
        asn.iSwitchMode = intValue(mo.getSwitchType());
        asn.iRevertiveMode = intValue(mo.getRevertMode());
        // A WTR time is sent only for a non-null mode that is not non-revertive; for example, a
        // WTR value of 5 becomes 300. A null or non-revertive mode sends -1, which matches the
        // decode fallback.
        if(mo.getRevertMode()!=null && mo.getRevertMode().intValue() !=NON_Revert_Mode){
            asn.iWtrTime = intValue(mo.getWtrValue()) * ONE_MINITE;
        }else {
            asn.iWtrTime =intValue(-1);
        }
        asn.userLabel = getBytes(mo.getUserLabel());
        asn.poDeployStatus = AsnUtil.intValue(mo.getDeployStatus());

        // The switch result and the operation result are set last, after all the plain fields.
        encodeSwitchResult(mo, asn, context);
        asn.poOperResult = getAsnOperResult(mo, context);
    }

    @Override
    public Class<QAsnTunnelPGInfo> getAsnClass() {
        return QAsnTunnelPGInfo.class;
    }

    @Override
    public Class<PtnTunnelGroup> getMoClass() {
        return PtnTunnelGroup.class;
    }

    /**
     * Inverse of encodeBridgeType; an unknown protection type maps to -1.
     */
    private int decodeBridgeType(int bridgeType) {
        if (bridgeType == ProtectionTypeEnum.ONE_AND_ONE) {
            return PtnTunnelGroup.BRIDGE_TYPE_ENUM.PERMANENT;
        } else if (bridgeType == ProtectionTypeEnum.ONE_ONE) {
            return PtnTunnelGroup.BRIDGE_TYPE_ENUM.SELECTOR;
        }
        return -1;
    }

    /**
     * With an empty group FDN, the identity comes from the NE ID with VR ID 0. The working tunnel
     * name is then read from the static tunnel whose FDN matches the primary tunnel key's FDN.
     */
    private void decodeKeyProperties(QAsnTunnelPGInfo asn, PtnTunnelGroup mo, IAsnTranslationContext context) {
        if (StringUtil.isEmpty(AsnUtil.strValue(asn.oProtectionGrouplKey.strFDN))) {
            mo.setDevID(asn.oProtectionGrouplKey.neID);
            mo.setVrID(0);
            String fdn = AsnUtil.strValue(asn.oPrimaryForwardTunnelKey.oTunnelKey.strFDN);
            try {
                // The query takes a list with one FDN, and only the first tunnel returned is used;
                // if none is found, the name stays unchanged.
                Collection<StaticTunnel> tunnels =
                        MplsDao.newInstance().queryStaticTunnelByFdn(Arrays.asList(new String[] {fdn}), false);
                if (!CollectionUtils.isEmpty(tunnels)) {
                	// 取FDN对应静态隧道的隧道名称
                    mo.setWorkTnlName(tunnels.iterator().next().getTunnelName());
                }
            } catch (VMFException e) {
                // A failed query is only logged; decoding continues without the working tunnel
                // name.
                getLogger().error("QAsnTunnelPGInfoForStaticTunnelTranslator query static tunnel name failed!", e);
            }
        } else{
            // Otherwise the FDN parser builds an index object from the key, and its device, VR ID
            // and working tunnel name are copied.
            PtnTunnelGroup temp = (PtnTunnelGroup) ptnTunnelGroupFdnParser.getIndexMo(asn.oProtectionGrouplKey);
            AsnTranslatorUtil.copyDevAndVrId(temp, mo);
            mo.setWorkTnlName(temp.getWorkTnlName());
        }
        mo.setSerialNum(AsnUtil.strValue(asn.oProtectionGrouplKey.poSerialNum));
    }

    private void decodeStaticTunnels(QAsnTunnelPGInfo asn, PtnTunnelGroup mo, IAsnTranslationContext context)
        throws VMFException {
        // A tunnel key is decoded only when it is present and its FDN bytes are not empty as a
        // UTF-8 string.
        if ((asn.oPrimaryForwardTunnelKey != null)
            && !"".equals(new String(asn.oPrimaryForwardTunnelKey.oTunnelKey.strFDN, StandardCharsets.UTF_8))) {
            StaticTunnel workTnl = qasnTunnelKeyInfoTranslator.decode(asn.oPrimaryForwardTunnelKey, context);
            // 隧道id不小于0时才有效
            if (AsnUtil.intValue(workTnl.getTunnelId()) > -1) {
                mo.setWorkTnlName(workTnl.getTunnelName());
                // Attached as a referenced object, which encodeStaticTunnels later finds by tunnel
                // name through getKeyRefMos.
                mo.addKeyRefMo(workTnl);
            }
        }
        if ((asn.oSecondaryForwardTunnelKey != null)
            && !"".equals(new String(asn.oSecondaryForwardTunnelKey.oTunnelKey.strFDN, StandardCharsets.UTF_8))) {
            StaticTunnel protTnl = qasnTunnelKeyInfoTranslator.decode(asn.oSecondaryForwardTunnelKey, context);
            // Same rule as the primary tunnel: a negative tunnel ID leaves the protection name and
            // references unchanged.
            if (AsnUtil.intValue(protTnl.getTunnelId()) > -1) {
                mo.setProtTnlName(protTnl.getTunnelName());
                mo.addKeyRefMo(protTnl);
            }
        }
    }

    /**
     * Maps PERMANENT to 1 and SELECTOR to 2; any other bridge type is sent as -1.
     */
    private int encodeBridgeType(int bridgeType) {
        if (bridgeType == PtnTunnelGroup.BRIDGE_TYPE_ENUM.PERMANENT) {
            return ProtectionTypeEnum.ONE_AND_ONE;
        } else if (bridgeType == PtnTunnelGroup.BRIDGE_TYPE_ENUM.SELECTOR) {
            return ProtectionTypeEnum.ONE_ONE;
        }
        return -1;
    }

    private void encodeKeyProperties(PtnTunnelGroup mo, QAsnTunnelPGInfo asn, IAsnTranslationContext context) {
        // The key is built new from the group, and the serial number is then written into it.
        asn.oProtectionGrouplKey = ptnTunnelGroupFdnParser.getUniResID(mo);
        asn.oProtectionGrouplKey.poSerialNum = AsnUtil.getBytes(mo.getSerialNum());

    }

    private void encodeStaticTunnels(PtnTunnelGroup mo, QAsnTunnelPGInfo asn, IAsnTranslationContext context)
        throws VMFException {
        // With no referenced static tunnels, both tunnel keys are left as they were.
        Collection<StaticTunnel> tunnels = mo.getKeyRefMos(StaticTunnel.class);
        if (CollectionUtils.isEmpty(tunnels)) {
            return;
        }
        // Indexes the referenced tunnels by name; if two share a name, the later one wins.
        Map<String, StaticTunnel> tunnelMap = new HashMap<>();
        for (StaticTunnel tunnel : tunnels) {
            tunnelMap.put(tunnel.getTunnelName(), tunnel);
        }
        // A tunnel key is filled only when the group's working or protection name matches a
        // referenced tunnel.
        StaticTunnel workTnl = tunnelMap.get(mo.getWorkTnlName());
        if (workTnl != null) {
            asn.oPrimaryForwardTunnelKey =  qasnTunnelKeyInfoTranslator.encode(workTnl, context);
        }
        StaticTunnel protTnl = tunnelMap.get(mo.getProtTnlName());
        if (protTnl != null) {
            asn.oSecondaryForwardTunnelKey = qasnTunnelKeyInfoTranslator.encode(protTnl, context);
        }
    }

    private void encodeSwitchResult(PtnTunnelGroup mo, QAsnTunnelPGInfo asn,
                                    IAsnTranslationContext context) {
        // With no member tunnels, the switch result is -1. Otherwise the traffic state of the
        // working-path member is used; if several match, the last one wins, and if none match,
        // iSwitchResult is left untouched.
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
     * Protection-type codes used in the record; N_ONE has no bridge-type mapping, so it decodes to
     * -1.
     */
    private static class ProtectionTypeEnum {
        private static final int ONE_AND_ONE = 1;
        private static final int ONE_ONE = 2;
        private static final int N_ONE = 3;
    }

}
