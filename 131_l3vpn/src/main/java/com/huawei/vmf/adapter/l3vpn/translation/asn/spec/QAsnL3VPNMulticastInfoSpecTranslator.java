/*
 * Translates L3VPN multicast (MVPN) settings in both directions between the routing-instance ASN
 * message and the managed objects of an L3vpnInstance. Decoding builds an MvpnFeature with its
 * tunnel interface, IPMSI, SPMSI and NG-SPMSI children plus a McastAfsEnable. It records creates,
 * deletes and modifies in the transaction context and links these objects to the instance as key
 * references; encoding walks the same references back into a QAsnL3VPNMulticastInfo. The static
 * mask tables pair each field name with its change bit, so decode and encode read and write
 * operation masks the same way. When an IQAsnRoutingInstanceTranslatorExtPoint service is
 * registered, both directions carry only the routing-enable flag.
 */
package com.huawei.vmf.adapter.l3vpn.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIPMSItunnel;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnL3VPNMulticastInfo;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnNGSPMSI;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnNGSPMSIList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnSPMSItunnel;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnSPMSItunnelList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.l3vpn.translation.asn.IQAsnRoutingInstanceTranslatorExtPoint;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnFeature;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnIpmsi;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnIpmsiTunnelCfg;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnNGSpmsi;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnSpmsiTunnelCfg;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnTunnelInterface;
import com.huawei.vmf.adapter.fservice.mcast.model.McastAfsEnable;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.l3vpn.common.Utility;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnL3VPNMulticastInfoTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import org.springframework.util.CollectionUtils;

public class QAsnL3VPNMulticastInfoSpecTranslator
        extends AbstractAsnSpecTranslator<QAsnL3VPNMulticastInfoTranslator> {
    /**
     * Value 1 has two roles: it is the pobRoutingEnable code for "enabled", and it is the add code
     * passed to setAddOrDeleted for the SPMSI, NG-SPMSI and IPMSI child objects.
     */
    private static final int RI_ADD = 1;

    /**
     * Value 2 is the pobRoutingEnable code for "disabled", and it is also the delete code for the
     * child tunnel objects.
     */
    private static final int RI_DELETE = 2;

    /**
     * These are the add and delete codes that setAddOrDeleted receives for the MvpnFeature and
     * McastAfsEnable objects. On non-MODIFY operations they are compared against an operMask of 1.
     */
    private static final int RI_L3VPNMULTICAST_ADD = 1;

    private static final int RI_L3VPNMULTICAST_DELETE = 2;

    /**
     * Bits from here through RI_MVPNCONFIGTYPE_CHG belong to the compound mask of the multicast
     * info (poCompOperMask). They start at 0x4 because setAddOrDeleted receives the codes 1 and 2
     * on the same mask.
     */
    private static final int RI_BROUTINGENABLE_CHG = 0x00000004;

    private static final int RI_DOWNSTREAMLIMIT_CHG = 0x00000008;

    private static final int RI_ROUTELIMIT_CHG = 0x00000010;

    private static final int RI_IPADDRESS_CHG = 0x00000020;

    private static final int RI_IPADDMASK_CHG = 0x00000040;

    private static final int RI_MTU_CHG = 0x00000080;

    private static final int RI_PIM_CHG = 0x00000100;

    private static final int RI_ISSENDERSITE_CHG = 0x00000200;

    private static final int RI_RPTSPTMODE_CHG = 0x00000400;

    private static final int RI_SIGNALINGMODE_CHG = 0x00000800;

    private static final int RI_MVPNIPMSITUNNELCFG_CHG = 0x00001000;

    private static final int RI_MVPNSPMSITUNNELCFGLIST_CHG = 0x00002000;

    private static final int RI_MVPNNGSPMSILIST_CHG = 0x00004000;

    private static final int RI_MVPNCONFIGTYPE_CHG = 0x00008000;

    /**
     * These bits apply only to the IPMSI tunnel's own poOperMask. They reuse values from the
     * compound-mask range because each mask is read separately.
     */
    private static final int RI_IPMSITUNNELMODE_CHG = 0x00000004;

    private static final int RI_IPMSITEP2MPTEMPLATE_CHG = 0x00000008;

    /**
     * These bits apply only to each SPMSI tunnel entry's poOperMask.
     */
    private static final int RI_GROUPADDR_CHG = 0x00000004;

    private static final int RI_GROUPMASKLENGTH_CHG = 0x00000008;

    private static final int RI_SOURCEADDR_CHG = 0x00000010;

    private static final int RI_SOURCEMASKLENGTH_CHG = 0x00000020;

    private static final int RI_SPMSITUNNELMODE_CHG = 0x00000040;

    private static final int RI_SPMSITEP2MPTEMPLATE_CHG = 0x00000080;

    private static final int RI_THRESHOLDVALUE_CHG = 0x00000100;

    private static final int RI_TNLLIMIT_CHG = 0x00000200;

    /**
     * These bits apply only to each NG-SPMSI entry's poOperMask.
     */
    private static final int RI_REVERTDELAY_CHG = 0x00000004;

    private static final int RI_HOLDDOWNTIME_CHG = 0x00000008;

    private static final int RI_SWITCHDELAY_CHG = 0x00000010;

    /**
     * This bit is tested on the routing instance's poSecOperMask, not on the multicast compound
     * mask. It marks the whole multicast block as changed, so a MODIFY that carries no
     * poMulticastInfo becomes a delete.
     */
    public static final int RI_MULTICAST_INFO_CHG = 0x00000040;

    /**
     * Pairs MvpnFeature field names with compound-mask bits. setChanged uses the table on decode
     * and setChangeMask uses it on encode, so renaming a field or moving a bit must be done here
     * for both directions at once.
     */
    private static final Object[][] l3vpnMulticastInfoMasks = new Object[][] { {
            "isSenderSite", RI_ISSENDERSITE_CHG },
            { "rptSptMode", RI_RPTSPTMODE_CHG },
            { "signalingMode", RI_SIGNALINGMODE_CHG }, {
            "mvpnIpmsiTunnelCfgs", RI_MVPNIPMSITUNNELCFG_CHG },
            { "mvpnSpmsiTunnelCfgs", RI_MVPNSPMSITUNNELCFGLIST_CHG },
            { "mvpnNGSpmsis", RI_MVPNNGSPMSILIST_CHG },
            { "configType", RI_MVPNCONFIGTYPE_CHG } };

    /**
     * Field-to-bit table for MvpnIpmsiTunnelCfg, read against the IPMSI tunnel's own mask.
     */
    private static final Object[][] ipmsiTunnelMasks = new Object[][] {
            { "tunnelMode", RI_IPMSITUNNELMODE_CHG },
            { "teP2MPTemplate", RI_IPMSITEP2MPTEMPLATE_CHG } };

    /**
     * Field-to-bit table for MvpnSpmsiTunnelCfg. Its bits come from the SPMSI range and are read
     * against each entry's mask.
     */
    private static final Object[][] spmsiTunnelMasks = new Object[][] {
            { "sourceAddr", RI_SOURCEADDR_CHG },
            { "sourceMaskLength", RI_SOURCEMASKLENGTH_CHG },
            { "groupAddr", RI_GROUPADDR_CHG },
            { "groupMaskLength", RI_GROUPMASKLENGTH_CHG },
            { "p2mpteTemplate", RI_SPMSITEP2MPTEMPLATE_CHG },
            { "tunnelMode", RI_SPMSITUNNELMODE_CHG },
            { "thresholdValue", RI_THRESHOLDVALUE_CHG },
            { "tnlLimit", RI_TNLLIMIT_CHG } };

    /**
     * Field-to-bit table for MvpnNGSpmsi, read against each NG-SPMSI entry's mask.
     */
    private static final Object[][] ngSpmsiTunnelMasks = new Object[][] {
            { "revertDelayTimeOfSpmsi", RI_REVERTDELAY_CHG },
            { "holdDownTimeOfSpmsi", RI_HOLDDOWNTIME_CHG },
            { "switchDelayOfSpmsi", RI_SWITCHDELAY_CHG } };

    /**
     * 解析组播信息.
     * 
     * @param l3vpn
     *            mo对象
     * @param cxt
     *            处理上下文
     * @param asnRoutingInstance
     *            asn对象
     * @throws VMFException
     *             vmf异常
     */
    public void decodeMcastInfo(L3vpnInstance l3vpn, IAsnTranslationContext cxt,
            QAsnRoutingInstance asnRoutingInstance) throws VMFException {
        // If the extension-point service exists, only McastAfsEnable is decoded. The seed operMask
        // of 1 is replaced by poCompOperMask on MODIFY.
        Object routingInsTranslator = ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IQAsnRoutingInstanceTranslatorExtPoint.class);
        if (routingInsTranslator != null) {
            decodeMulticastEnable(asnRoutingInstance, l3vpn, cxt, RI_L3VPNMULTICAST_ADD);
            return;
        }
        // The feature is created for every non-extension call before the null check, because the
        // clear-out branch below needs a keyed object to delete.
        MvpnFeature mvpnFeature = Utility.INSTANCE.instanceMo(MvpnFeature.class, l3vpn);
        mvpnFeature.setVrfName(l3vpn.getVrfName());
        mvpnFeature.setAddressFamily(MvpnFeature.ADDRESS_FAMILY_ENUM.IPV4UNICAST);

        // No multicast block means either "unchanged" or "removed". It is a removal only on MODIFY
        // with RI_MULTICAST_INFO_CHG set on the secondary mask; every other case returns with
        // nothing recorded or linked.
        if (null == asnRoutingInstance.poMulticastInfo) {
            // 清空
            if (cxt.getOperType().equals(EOperationType.MODIFY)
                    && (AsnTranslatorUtil.isMaskChanged(asnRoutingInstance.poSecOperMask, RI_MULTICAST_INFO_CHG))) {
                cxt.getTransactionContext().addChangeRecord(MvpnFeature.class)
                        .addDelete(mvpnFeature);
                l3vpn.addKeyRefMo(mvpnFeature);
            }

            return;
        }

        QAsnL3VPNMulticastInfo mcast = asnRoutingInstance.poMulticastInfo;

        // Scalar attributes are filled first, then the children. The tunnel interface, the
        // NG-SPMSI and SPMSI lists and the IPMSI config are each set on the feature before its own
        // add/delete state is decided.
        setMvpnFeatureBase(mvpnFeature, mcast);

        decodeMTunnel(l3vpn, mcast, mvpnFeature, cxt);

        if (mcast.poMvpnNGSpmsiList != null) {
            decodeNGSpmsiList(mcast.poMvpnNGSpmsiList, mvpnFeature, cxt);
        }

        if (mcast.poMvpnSpmsiTunnelCfgList != null) {
            decodeSpmsiList(mcast.poMvpnSpmsiTunnelCfgList, mvpnFeature, cxt);
        }

        // This call receives the raw compound mask, not operMask. It can see the IPMSI-changed bit
        // even when the mask is null on non-MODIFY operations.
        decodeIpmsiTunnelCfg(mcast.poMvpnIpmsiTunnelCfg, mvpnFeature, cxt, mcast.poCompOperMask);

        // The default of 1 equals RI_L3VPNMULTICAST_ADD, so create and deploy calls treat the
        // feature as added. On MODIFY the real compound mask is used, and a missing mask becomes
        // 0. For example, poCompOperMask 0x1004 carries the routing-enable bit (0x4) and the
        // IPMSI-changed bit (0x1000).
        int operMask = 1;
        if (EOperationType.MODIFY.equals(cxt.getOperType())) {
            operMask = mcast.poCompOperMask == null ? 0 : mcast.poCompOperMask.intValue();
        }

        // The McastAfsEnable built here is linked under the feature, not the instance.
        // encodePoMulticastInfo relies on this link when it looks up enables for non-delete
        // operations.
        decodeMulticastEnable(mcast.pobRoutingEnable, l3vpn, cxt, mvpnFeature, operMask);

        // Field-level change bits are applied, and the instance is recorded as modified, only when
        // the operMask shows neither add nor delete.
        EOperationType operType = AsnTranslatorUtil.setAddOrDeleted(mvpnFeature, RI_L3VPNMULTICAST_ADD,
                RI_L3VPNMULTICAST_DELETE, Integer.valueOf(operMask), cxt);
        if (EOperationType.NONE.equals(operType)) {
            AsnTranslatorUtil.setChanged(mvpnFeature, l3vpnMulticastInfoMasks, operMask, cxt);
            cxt.getTransactionContext().addChangeRecord(L3vpnInstance.class)
                    .addModify(l3vpn, Arrays.asList(MvpnFeature.class.getName()));
        }

        // The feature is linked to the instance on every path that reaches this point, including
        // add and delete.
        l3vpn.addKeyRefMo(mvpnFeature);
    }

    /**
     * Copies scalar attributes, turning the ASN codes into booleans. Any isSenderSite or
     * FRR-enable value other than the TRUE constant, null included, becomes false.
     */
    private void setMvpnFeatureBase(MvpnFeature mvpnFeature, QAsnL3VPNMulticastInfo mcast) {
        // A deploy status of 0 is set directly here, while the extension path copies the
        // instance's deploy status instead.
        mvpnFeature.setDeployStatus(0);
        mvpnFeature.setConfigType(mcast.poConfigType);

        Boolean isSenderSite = false;
        if (null != mcast.poIsSenderSite
                && mcast.poIsSenderSite.equals(MvpnFeature.IS_SENDER_SITE_TRUE)) {
            isSenderSite = true;
        }

        Boolean isCMulticastFrr = false;
        if (null != mcast.poCMulticastFrrEnable
                && mcast.poCMulticastFrrEnable.equals(MvpnFeature.IS_CMULTICAST_FRR_TURE)) {
            isCMulticastFrr = true;
        }
        mvpnFeature.setIsCMulticastFrr(isCMulticastFrr);
        // The FRR policy string must be numeric, because Integer.valueOf throws
        // NumberFormatException otherwise. An empty string leaves frrAclName unset.
        String cMulticastFrrPolicy = StringUtil.globalString(mcast.poCMulticastFrrPolicy);
        if (!StringUtil.isEmpty(cMulticastFrrPolicy)) {
            mvpnFeature.setFrrAclName(Integer.valueOf(cMulticastFrrPolicy));
        }
        mvpnFeature.setIsSenderSite(isSenderSite);
        // Null rptSptMode is stored as NONE. setQasnL3vpnMulticastInfo maps NONE back to null, so
        // the value survives a round trip.
        mvpnFeature.setRptSptMode(mcast.poRptSptMode == null ? MvpnFeature.RPT_SPT_MODE_ENUM.NONE
                : mcast.poRptSptMode);
        mvpnFeature.setSignalingMode(mcast.poSignalingMode);
    }

    /**
     * Extension-point variant. It reads the multicast block from the routing instance itself and
     * links the enable directly to the L3vpnInstance instead of to a feature.
     */
    private void decodeMulticastEnable(QAsnRoutingInstance asnRoutingInstance, L3vpnInstance l3vpn,
            IAsnTranslationContext cxt, int operMask) {
        McastAfsEnable enable = new McastAfsEnable();
        Utility.INSTANCE.setMoDevID(l3vpn, enable);
        enable.setVrfName(l3vpn.getVrfName());
        enable.setAddressFamily(McastAfsEnable.ADDRESS_FAMILY_ENUM.IPV4UNICAST);

        // This has the same clear-out rule as decodeMcastInfo: a MODIFY with RI_MULTICAST_INFO_CHG
        // on the secondary mask and no block records a McastAfsEnable delete.
        if (null == asnRoutingInstance.poMulticastInfo) {
            // 清空
            if (cxt.getOperType().equals(EOperationType.MODIFY)
                    && (AsnTranslatorUtil.isMaskChanged(asnRoutingInstance.poSecOperMask, RI_MULTICAST_INFO_CHG))) {
                cxt.getTransactionContext().addChangeRecord(McastAfsEnable.class).addDelete(enable);
                l3vpn.addKeyRefMo(enable);
            }

            return;
        }

        QAsnL3VPNMulticastInfo mcast = asnRoutingInstance.poMulticastInfo;

        // On MODIFY, the caller's seed of 1 is replaced by the compound mask, or by 0 when the
        // mask is missing.
        if (EOperationType.MODIFY.equals(cxt.getOperType())) {
            operMask = mcast.poCompOperMask == null ? 0 : mcast.poCompOperMask.intValue();
        }
        enable.setDeployStatus(l3vpn.getDeployStatus());
        // pobRoutingEnable 1 means enabled. A create is recorded only when setAddOrDeleted returns
        // NONE and the 0x4 routing-enable bit is set, for example a MODIFY whose mask is 0x4.
        if (Integer.valueOf(RI_ADD).equals(mcast.pobRoutingEnable)) {
            EOperationType operationType = AsnTranslatorUtil.setAddOrDeleted(enable, RI_L3VPNMULTICAST_ADD,
                    RI_L3VPNMULTICAST_DELETE, Integer.valueOf(operMask), cxt);
            if (EOperationType.NONE.equals(operationType)) {
                if (AsnTranslatorUtil.isMaskChanged(operMask, RI_BROUTINGENABLE_CHG)) {
                    cxt.getTransactionContext().addChangeRecord(McastAfsEnable.class)
                            .addCreate(enable);
                }
            }
        } else if (Integer.valueOf(RI_DELETE).equals(mcast.pobRoutingEnable)) {
            // 业务删掉
            if (EOperationType.MODIFY.equals(cxt.getOperType())
                    && AsnTranslatorUtil.isMaskChanged(operMask, RI_BROUTINGENABLE_CHG)) {
                cxt.getTransactionContext().addChangeRecord(McastAfsEnable.class).addDelete(enable);
            }
        }

        l3vpn.addKeyRefMo(enable);
    }

    /**
     * mtunnel的处理.
     * 
     * @param l3vpn l3vpn对象
     * @param mcast asn对象
     * @param mvpnFeature mvpn值
     * @param cxt 编解码上下文
     * @throws VMFException vmf异常
     */
    private void decodeMTunnel(L3vpnInstance l3vpn, QAsnL3VPNMulticastInfo mcast,
            MvpnFeature mvpnFeature, IAsnTranslationContext cxt) throws VMFException {
        // Without a tunnel number, the tunnel interface, the IPMSI object and the MTunnel
        // interface are all skipped, even when IP address, group address or MTU values are
        // present.
        if (mcast.iMTunnelNum == null) {
            return;
        }
        mvpnFeature.setMvpnTunnelInterface(Utility.INSTANCE.instanceMo(MvpnTunnelInterface.class,
                l3vpn));
        mvpnFeature.getMvpnTunnelInterface().setMtlNum((long) mcast.iMTunnelNum.intValue());
        MvpnTunnelInterface tunnelIf = mvpnFeature.getMvpnTunnelInterface();
        tunnelIf.setVrfName(l3vpn.getVrfName());
        tunnelIf.setMtlNum((long) mcast.iMTunnelNum.intValue());
        tunnelIf.setAddressFamily(MvpnFeature.ADDRESS_FAMILY_ENUM.IPV4UNICAST);
        // Each optional sub-part is decoded only when its ASN field is present, and all of them
        // depend on the tunnel interface that was just created.
        if (mcast.postrIPAddress != null) {
            decodeMTunnelIP(mcast, tunnelIf);
        }
        if (mcast.poGroupAddress != null) {
            decodePoGroupAddress(l3vpn, mvpnFeature);
        }

        if (mcast.poMtu != null) {
            decodeMTunnelMTU(l3vpn, cxt, mcast, mvpnFeature);
        }
    }

    /**
     * Only the presence of a group address is used. It creates an MvpnIpmsi carrying just the VRF
     * name and copies no address value.
     */
    private static void decodePoGroupAddress(L3vpnInstance l3vpn, MvpnFeature mvpnFeature)
            throws VMFException {
        mvpnFeature.setMvpnIpmsi(Utility.INSTANCE.instanceMo(MvpnIpmsi.class, l3vpn));
        mvpnFeature.getMvpnIpmsi().setVrfName(l3vpn.getVrfName());
    }

    /**
     * Builds the tunnel's Interface object and always records a create for it. The interface name
     * is "MTunnel" plus the tunnel number, so tunnel number 3 gives "MTunnel3".
     */
    private static void decodeMTunnelMTU(L3vpnInstance l3vpn, IAsnTranslationContext cxt,
            QAsnL3VPNMulticastInfo mcast, MvpnFeature mvpnFeature) throws VMFException {
        Interface mtunnelInterfaceMo = Utility.INSTANCE.instanceMo(Interface.class, l3vpn);
        mtunnelInterfaceMo.setIfMtu(mcast.poMtu);
        mtunnelInterfaceMo.setIfName("MTunnel" + mcast.iMTunnelNum);
        cxt.getTransactionContext().addChangeRecord(Interface.class).addCreate(mtunnelInterfaceMo);
        // The interface is linked under the feature, so it follows the feature's key references
        // rather than the instance's.
        mvpnFeature.addKeyRefMo(mtunnelInterfaceMo);
    }

    private static void decodeMTunnelIP(QAsnL3VPNMulticastInfo mcast,
            MvpnTunnelInterface tunnelIf) {
        // An IP string that is empty after conversion leaves both the address and the mask length
        // unset.
        String ip = StringUtil.globalString(mcast.postrIPAddress);
        if (!StringUtil.isEmpty(ip)) {
            tunnelIf.setMtunnelIfIpAddress(ip);
            // The dotted-mask default is used when no mask is sent, and dotMask2Int turns the
            // chosen mask into the stored mask length.
            String mask = "0.0.0.0";
            if (mcast.postrIPAddMask != null) {
                mask = StringUtil.globalString(mcast.postrIPAddMask);
            }
            tunnelIf.setMtunnelIfIpMaskLength((long) IpAddressUtil.dotMask2Int(mask));
        }
    }

    /**
     * mvpn routingEnable的处理.
     * 
     * @param routingEnable routingEnable
     * @param l3vpn l3vpn实例值
     * @param cxt 编解码上下文
     * @param mvpnFeature mvpn值
     * @param operMask 操作mask
     */
    private void decodeMulticastEnable(Integer routingEnable, L3vpnInstance l3vpn,
            IAsnTranslationContext cxt, MvpnFeature mvpnFeature, int operMask) {

        // Null or -1 means the routing-enable flag is absent. The method returns before any
        // McastAfsEnable is built or linked, so the feature then carries no enable reference for
        // encode to find.
        if (routingEnable == null || routingEnable.intValue() == -1) {
            return;
        }
        McastAfsEnable enable = new McastAfsEnable();
        Utility.INSTANCE.setMoDevID(l3vpn, enable);
        enable.setVrfName(l3vpn.getVrfName());
        enable.setAddressFamily(McastAfsEnable.ADDRESS_FAMILY_ENUM.IPV4UNICAST);
        // Unlike the extension-path overload, the deploy status here is always 0 rather than
        // copied from the instance.
        enable.setDeployStatus(0);

        // The create and delete rules match the extension-path overload, but operMask comes
        // already resolved from decodeMcastInfo, so a non-MODIFY call arrives with 1.
        if (Integer.valueOf(RI_ADD).equals(routingEnable)) {
            EOperationType operationType = AsnTranslatorUtil.setAddOrDeleted(enable, RI_L3VPNMULTICAST_ADD,
                    RI_L3VPNMULTICAST_DELETE, Integer.valueOf(operMask), cxt);
            if (EOperationType.NONE.equals(operationType)) {
                if (AsnTranslatorUtil.isMaskChanged(operMask, RI_BROUTINGENABLE_CHG)) {
                    cxt.getTransactionContext().addChangeRecord(McastAfsEnable.class)
                            .addCreate(enable);
                }
            }
        } else if (Integer.valueOf(RI_DELETE).equals(routingEnable)) {
            // 业务删掉
            if (EOperationType.MODIFY.equals(cxt.getOperType())
                    && AsnTranslatorUtil.isMaskChanged(operMask, RI_BROUTINGENABLE_CHG)) {
                cxt.getTransactionContext().addChangeRecord(McastAfsEnable.class).addDelete(enable);
            }
        }

        // The enable is linked under the feature. This is the link that encodePoMulticastInfo
        // follows for non-delete, non-GET operations.
        mvpnFeature.addKeyRefMo(enable);
    }

    /**
     * 解析NGSPMSI列表.
     * 
     * @param ngspmsiList ngspmsi Tunnel
     * @param mvpnFeature Mvpn属性
     * @param context 编解码上下文
     */
    private static void decodeNGSpmsiList(QAsnNGSPMSIList ngspmsiList, MvpnFeature mvpnFeature,
            IAsnTranslationContext context) {
        // An empty ASN list leaves the feature's existing NG-SPMSI collection untouched. A
        // non-empty list replaces the whole collection.
        if (mvpnFeature == null || CollectionUtils.isEmpty(ngspmsiList)) {
            return;
        }
        Collection<MvpnNGSpmsi> mvpnNGSpmsis = new ArrayList<MvpnNGSpmsi>(ngspmsiList.size());
        // Elements are cast to QAsnNGSPMSI, so an element of any other type throws
        // ClassCastException.
        for (Object o : ngspmsiList) {
            QAsnNGSPMSI ngspmsiAsn = (QAsnNGSPMSI) o;
            MvpnNGSpmsi mo = new MvpnNGSpmsi();
            Utility.INSTANCE.setMoDevID(mvpnFeature, mo);
            mo.setVrfName(mvpnFeature.getVrfName());
            mo.setAddressFamily(MvpnNGSpmsi.ADDRESS_FAMILY_ENUM.IPV4UNICAST);
            mo.setHoldDownTimeOfSpmsi(ngspmsiAsn.poHoldDownTime);
            mo.setSwitchDelayOfSpmsi(ngspmsiAsn.poSwitchDelay);

            mo.setRevertDelayTimeOfSpmsi(ngspmsiAsn.poRevertDelay);
            // Each entry carries its own mask: values 1 and 2 give add and delete, and any other
            // value has its bits read through ngSpmsiTunnelMasks.
            Integer mask = ngspmsiAsn.poOperMask;
            EOperationType operationType = AsnTranslatorUtil.setAddOrDeleted(mo, RI_ADD, RI_DELETE, mask,
                    context);
            if (EOperationType.NONE.equals(operationType)) {
                AsnTranslatorUtil.setChanged(mo, ngSpmsiTunnelMasks, mask, context);
            }
            mvpnNGSpmsis.add(mo);
        }
        mvpnFeature.setMvpnNGSpmsis(mvpnNGSpmsis);
    }

    /**
     * 解析Spmsi Tunnel.
     * 
     * @param spmsiList spmsi Tunnel列表
     * @param mvpnFeature Mvpn属性
     * @param context 编解码上下文
     */
    private static void decodeSpmsiList(QAsnSPMSItunnelList spmsiList, MvpnFeature mvpnFeature,
            IAsnTranslationContext context) {
        // As with NG-SPMSI, an empty list keeps the current collection, and a non-empty list
        // replaces it with one config per entry, in list order.
        if (mvpnFeature == null || CollectionUtils.isEmpty(spmsiList)) {
            return;
        }
        Collection<MvpnSpmsiTunnelCfg> mvpnSpmsiTunnelCfgs = new ArrayList<MvpnSpmsiTunnelCfg>(
                spmsiList.size());
        for (Object o : spmsiList) {
            QAsnSPMSItunnel asnSPMSItunnel = (QAsnSPMSItunnel) o;
            MvpnSpmsiTunnelCfg mo = new MvpnSpmsiTunnelCfg();
            Utility.INSTANCE.setMoDevID(mvpnFeature, mo);
            mo.setVrfName(mvpnFeature.getVrfName());
            mo.setAddressFamily(MvpnSpmsiTunnelCfg.ADDRESS_FAMILY_ENUM.IPV4UNICAST);
            // Address and template byte fields are turned into strings, while mask lengths, mode,
            // limit and threshold are copied as they are.
            mo.setGroupAddr(StringUtil.globalString(asnSPMSItunnel.groupAddr));
            mo.setGroupMaskLength(asnSPMSItunnel.groupMaskLength);
            mo.setSourceAddr(StringUtil.globalString(asnSPMSItunnel.sourceAddr));
            mo.setSourceMaskLength(asnSPMSItunnel.sourceMaskLength);
            mo.setTunnelMode(asnSPMSItunnel.tunnelMode);
            mo.setP2mpteTemplate(StringUtil.globalString(asnSPMSItunnel.poP2mpTeTemplate));
            mo.setTnlLimit(asnSPMSItunnel.poTnlLimit);
            mo.setThresholdValue(asnSPMSItunnel.poThresholdValue);

            // Per-entry masks follow the same rule as NG-SPMSI, using spmsiTunnelMasks for the
            // field bits.
            Integer mask = asnSPMSItunnel.poOperMask;
            EOperationType operationType = AsnTranslatorUtil.setAddOrDeleted(mo, RI_ADD, RI_DELETE, mask,
                    context);
            if (EOperationType.NONE.equals(operationType)) {
                AsnTranslatorUtil.setChanged(mo, spmsiTunnelMasks, mask, context);
            }
            mvpnSpmsiTunnelCfgs.add(mo);
        }

        mvpnFeature.setMvpnSpmsiTunnelCfgs(mvpnSpmsiTunnelCfgs);
    }

    /**
     * 解析Ipmsi cfg.
     * 
     * @param ipmsItunnel ipmsi Tunnel对象
     * @param mvpnFeature Mvpn属性
     * @param context 编解码上下文
     * @param poCompOperMask 组播信息操作mask
     */
    private static void decodeIpmsiTunnelCfg(QAsnIPMSItunnel ipmsItunnel, MvpnFeature mvpnFeature,
            IAsnTranslationContext context, Integer poCompOperMask) {
        // Builds at most one MvpnIpmsiTunnelCfg. It is stored as a one-element list, and
        // encodeIPMSITunnel reads back only the first element.
        if (mvpnFeature == null) {
            return;
        }
        MvpnIpmsiTunnelCfg mo = new MvpnIpmsiTunnelCfg();
        Utility.INSTANCE.setMoDevID(mvpnFeature, mo);
        mo.setVrfName(mvpnFeature.getVrfName());
        mo.setAddressFamily(MvpnIpmsiTunnelCfg.ADDRESS_FAMILY_ENUM.IPV4UNICAST);

        // A missing IPMSI tunnel is a removal only on MODIFY with RI_MVPNIPMSITUNNELCFG_CHG
        // (0x1000) set on the compound mask; otherwise nothing changes.
        if (null == ipmsItunnel) {
            // 清空
            if (EOperationType.MODIFY.equals(context.getOperType())
                    && (AsnTranslatorUtil.isMaskChanged(poCompOperMask, RI_MVPNIPMSITUNNELCFG_CHG))) {
                // The delete record is given tunnel mode P2_MPTE and is also linked and set on the
                // feature, so the deleted config is reachable during encode.
                mo.setTunnelMode(MvpnIpmsiTunnelCfg.TUNNEL_MODE_ENUM.P2_MPTE);
                context.getTransactionContext().addChangeRecord(MvpnIpmsiTunnelCfg.class)
                        .addDelete(mo);
                mvpnFeature.addKeyRefMo(mo);
                mvpnFeature.setMvpnIpmsiTunnelCfgs(Arrays.asList(mo));

            }

            return;
        }

        mo.setTunnelMode(ipmsItunnel.tunnelMode);
        mo.setTeP2MPTemplate(StringUtil.globalString(ipmsItunnel.teP2mpTemplate));

        // The tunnel's own mask decides add or delete. Otherwise its field bits are mapped through
        // ipmsiTunnelMasks.
        Integer mask = ipmsItunnel.poOperMask;
        EOperationType operationType = AsnTranslatorUtil.setAddOrDeleted(mo, RI_ADD, RI_DELETE, mask,
                context);
        if (EOperationType.NONE.equals(operationType)) {
            AsnTranslatorUtil.setChanged(mo, ipmsiTunnelMasks, mask, context);
        }

        mvpnFeature.setMvpnIpmsiTunnelCfgs(Arrays.asList(mo));
    }

    /**
     * 编码组播信息.
     * 
     * @param mo l3vpn实例值
     * @param asn asn对象
     * @param context 编解码上下文
     */
    public void encodePoMulticastInfo(L3vpnInstance mo, QAsnRoutingInstance asn,
            IAsnTranslationContext context) {
        // With the extension-point service present, encoding writes only the routing-enable flag,
        // mirroring decodeMcastInfo.
        Object routingInsTranslator = ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IQAsnRoutingInstanceTranslatorExtPoint.class);
        if (routingInsTranslator != null) {
            encodeMulticastEnable(asn, mo, context);
            return;
        }
        EOperationType op = context.getOperType();
        // Both collections start empty and are immutable, so the branches below only reassign
        // them.
        Collection<MvpnFeature> mvpnFeatures = Collections.emptyList();
        Collection<McastAfsEnable> mcastAfsEnables = Collections.emptyList();

        // For UNDEPLOY and DELETE, enables are read from the instance and features from the first
        // enable. If the instance has no enable, no feature is found and nothing is encoded.
        if (EOperationType.UNDEPLOY.equals(op) || EOperationType.DELETE.equals(op)) {
            mcastAfsEnables = mo.getKeyRefMos(McastAfsEnable.class);
            if (!CollectionUtils.isEmpty(mcastAfsEnables)) {
                mvpnFeatures = mcastAfsEnables.iterator().next().getKeyRefMos(MvpnFeature.class);
            }
        } else if (EOperationType.GET.equals(op)) {
            mvpnFeatures = mo.getKeyRefMos(MvpnFeature.class);
            mcastAfsEnables = mo.getKeyRefMos(McastAfsEnable.class);
        } else {
            mvpnFeatures = mo.getKeyRefMos(MvpnFeature.class);
            if (!CollectionUtils.isEmpty(mvpnFeatures)) {
                mcastAfsEnables = mvpnFeatures.iterator().next()
                        .getKeyRefMos(McastAfsEnable.class);
            }
        }
        // With no feature, poMulticastInfo keeps whatever value it already had.
        if (CollectionUtils.isEmpty(mvpnFeatures)) {
            return;
        }

        QAsnL3VPNMulticastInfo mcast = new QAsnL3VPNMulticastInfo();

        // Only the first feature is encoded. Its children are written in the order IPMSI, SPMSI,
        // NG-SPMSI, then the routing-enable flag from the collection chosen above.
        MvpnFeature feature = mvpnFeatures.iterator().next();
        setQasnL3vpnMulticastInfo(mo, asn, context, mcast, feature);
        // ipmsi
        encodeIPMSITunnel(mcast, feature, context);
        // spmsi
        encodeSPMSITunnelList(mcast, feature, context);
        // ngspmsi
        encodeNGSPMSITunnelList(mcast, feature, context);
        // routingenable
        encodeMcastRoutingEnable(mcastAfsEnables, mcast);

        asn.poMulticastInfo = mcast;
    }

    /**
     * Expects isSenderSite and isCMulticastFrr to be non-null, because booleanValue() is called on
     * both. setMvpnFeatureBase always sets them on decode.
     */
    private void setQasnL3vpnMulticastInfo(L3vpnInstance mo, QAsnRoutingInstance asn,
            IAsnTranslationContext context, QAsnL3VPNMulticastInfo mcast, MvpnFeature feature) {
        int mask = 0;
        // setChangeMask produces the feature's add, delete or field bits from
        // l3vpnMulticastInfoMasks and the context, and the result is ORed into an empty mask.
        mask |= AsnTranslatorUtil.setChangeMask(feature, context, l3vpnMulticastInfoMasks, RI_ADD, RI_DELETE);
        // The feature's add/delete and field change bits are merged into the multicast-info
        // compound mask, which decode reads back.
        mcast.poCompOperMask = (AsnTranslatorUtil.getOperMask(mcast.poCompOperMask, mask));
        mcast.poIsSenderSite = feature.getIsSenderSite().booleanValue() ? MvpnFeature.IS_SENDER_SITE_TRUE
                : MvpnFeature.IS_SENDER_SITE_FALSE;
        mcast.poCMulticastFrrEnable = feature.getIsCMulticastFrr().booleanValue() ? MvpnFeature.IS_CMULTICAST_FRR_TURE
                : MvpnFeature.IS_CMULTICAST_FRR_FALSE;
        mcast.poCMulticastFrrPolicy = AsnUtil.getBytes(feature.getFrrAclName());
        mcast.poSignalingMode = feature.getSignalingMode();

        // NONE is written as null, which reverses the decode mapping from null to NONE.
        mcast.poRptSptMode = MvpnFeature.RPT_SPT_MODE_ENUM.NONE.equals(feature.getRptSptMode()) ? null
                : feature.getRptSptMode();
        mcast.poConfigType = feature.getConfigType();
        // The instance's device ID becomes the ASN network element ID. The extension path writes 0
        // instead.
        mcast.neID = mo.getDevID();
    }

    /**
     * 编码mcast enable.
     * 
     * @param asn asn对象
     * @param mo mo对象
     * @param context 编解码上下文
     */
    private void encodeMulticastEnable(QAsnRoutingInstance asn, L3vpnInstance mo,
            IAsnTranslationContext context) {
        // Both lookups go directly to the instance, because on this path decode links the enable
        // there.
        Collection<McastAfsEnable> mcastAfsEnables = mo.getKeyRefMos(McastAfsEnable.class);
        Collection<MvpnFeature> mvpnFeatures = mo.getKeyRefMos(MvpnFeature.class);

        // The block is written when either collection is non-empty. For example, features without
        // enables give pobRoutingEnable 2 (disabled).
        if (CollectionUtils.isEmpty(mcastAfsEnables) && CollectionUtils.isEmpty(mvpnFeatures)) {
            return;
        }
        QAsnL3VPNMulticastInfo mcast = new QAsnL3VPNMulticastInfo();
        // Defaults are applied before the flag is set, so only pobRoutingEnable and neID differ
        // from the default values.
        AsnUtil.setDefaultAsnValue(mcast);
        if (CollectionUtils.isEmpty(mcastAfsEnables)) {
            mcast.pobRoutingEnable = RI_DELETE;
        } else {
            mcast.pobRoutingEnable = RI_ADD;
        }

        mcast.neID = 0;
        asn.poMulticastInfo = mcast;
    }

    /**
     * 设置mcast enable属性.
     * 
     * @param mcastAfsEnables mcastAfsEnable对象
     * @param mcast mcast对象
     */
    private static void encodeMcastRoutingEnable(Collection<McastAfsEnable> mcastAfsEnables,
            QAsnL3VPNMulticastInfo mcast) {
        // The flag comes only from whether any enable exists: a non-empty collection gives 1
        // (RI_ADD), and an empty or null one gives 2 (RI_DELETE).
        if (CollectionUtils.isEmpty(mcastAfsEnables)) {
            mcast.pobRoutingEnable = RI_DELETE;
        } else {
            mcast.pobRoutingEnable = RI_ADD;
        }
    }

    /**
     * 编码ngspmi.
     * 
     * @param mcast mcast对象
     * @param feature mvpnfeature
     * @param context 编解码上下文
     */
    private static void encodeNGSPMSITunnelList(QAsnL3VPNMulticastInfo mcast,
            MvpnFeature feature, IAsnTranslationContext context) {
        // When the feature has no NG-SPMSI entries the list is dropped and poMvpnNGSpmsiList stays
        // unset, rather than being sent as an empty list.
        QAsnNGSPMSIList qAsnNGSpmiIList = new QAsnNGSPMSIList();
        Collection<MvpnNGSpmsi> mvpnNGSpmsis = feature.getMvpnNGSpmsis();
        if (CollectionUtils.isEmpty(mvpnNGSpmsis)) {
            return;
        }
        for (MvpnNGSpmsi o : mvpnNGSpmsis) {
            // Null entries are skipped, so the ASN list can be shorter than the feature's
            // collection.
            if (o == null) {
                continue;
            }
            QAsnNGSPMSI qAsnNGSPMSI = new QAsnNGSPMSI();
            qAsnNGSPMSI.poHoldDownTime = o.getHoldDownTimeOfSpmsi();
            qAsnNGSPMSI.poRevertDelay = o.getRevertDelayTimeOfSpmsi();
            qAsnNGSPMSI.poSwitchDelay = o.getSwitchDelayOfSpmsi();

            int mask = 0;
            // Each entry's mask holds its own add, delete or field bits, computed through
            // ngSpmsiTunnelMasks.
            mask |= AsnTranslatorUtil.setChangeMask(o, context, ngSpmsiTunnelMasks, RI_ADD, RI_DELETE);
            qAsnNGSPMSI.poOperMask = (AsnTranslatorUtil.getOperMask(qAsnNGSPMSI.poOperMask, mask));
            qAsnNGSpmiIList.add(qAsnNGSPMSI);
        }
        mcast.poMvpnNGSpmsiList = qAsnNGSpmiIList;

    }

    /**
     * 编码ipmsi.
     * 
     * @param mcast mcast
     * @param feature mvpn
     * @param context 编解码上下文
     */
    private static void encodeIPMSITunnel(QAsnL3VPNMulticastInfo mcast,
            MvpnFeature feature, IAsnTranslationContext context) {

        // An empty collection leaves poMvpnIpmsiTunnelCfg unset. Otherwise only the first config
        // is sent, matching the single-element list that decode builds.
        Collection<MvpnIpmsiTunnelCfg> mvpnIpmsiTunnelCfgs = feature.getMvpnIpmsiTunnelCfgs();
        if (CollectionUtils.isEmpty(mvpnIpmsiTunnelCfgs)) {
            return;
        }
        MvpnIpmsiTunnelCfg mvpnIpmsiTunnelCfg = mvpnIpmsiTunnelCfgs.iterator().next();
        QAsnIPMSItunnel qAsnIPMSItunnel = new QAsnIPMSItunnel();
        qAsnIPMSItunnel.tunnelMode = mvpnIpmsiTunnelCfg.getTunnelMode();
        qAsnIPMSItunnel.teP2mpTemplate = AsnUtil
                .getBytes(mvpnIpmsiTunnelCfg.getTeP2MPTemplate());

        int mask = 0;
        // The tunnel mask is computed through ipmsiTunnelMasks, so a config decoded as a delete
        // returns with its delete code.
        mask |= AsnTranslatorUtil.setChangeMask(mvpnIpmsiTunnelCfg, context, ipmsiTunnelMasks, RI_ADD, RI_DELETE);
        qAsnIPMSItunnel.poOperMask = (AsnTranslatorUtil.getOperMask(qAsnIPMSItunnel.poOperMask,
                mask));

        mcast.poMvpnIpmsiTunnelCfg = qAsnIPMSItunnel;
    }

    /**
     * 编码spmsi.
     * 
     * @param mcast mcast
     * @param feature mvpn
     * @param context 编解码上下文
     */
    private static void encodeSPMSITunnelList(QAsnL3VPNMulticastInfo mcast,
            MvpnFeature feature, IAsnTranslationContext context) {

        // As with NG-SPMSI, an empty collection leaves poMvpnSpmsiTunnelCfgList unset, and null
        // entries are skipped.
        QAsnSPMSItunnelList qAsnSPMSItunnelList = new QAsnSPMSItunnelList();
        Collection<MvpnSpmsiTunnelCfg> mvpnSpmsiTunnelCfgs = feature.getMvpnSpmsiTunnelCfgs();
        if (CollectionUtils.isEmpty(mvpnSpmsiTunnelCfgs)) {
            return;
        }
        for (MvpnSpmsiTunnelCfg o : mvpnSpmsiTunnelCfgs) {
            if (o == null) {
                continue;
            }
            QAsnSPMSItunnel qAsnSPMSItunnel = new QAsnSPMSItunnel();
            // String fields are converted back to bytes and numeric fields are copied, which
            // reverses the mapping in decodeSpmsiList.
            qAsnSPMSItunnel.groupAddr = AsnUtil.getBytes(o.getGroupAddr());
            qAsnSPMSItunnel.groupMaskLength = o.getGroupMaskLength();
            qAsnSPMSItunnel.sourceAddr = AsnUtil.getBytes(o.getSourceAddr());
            qAsnSPMSItunnel.sourceMaskLength = o.getSourceMaskLength();
            qAsnSPMSItunnel.tunnelMode = o.getTunnelMode();
            qAsnSPMSItunnel.poP2mpTeTemplate = AsnUtil.getBytes(o.getP2mpteTemplate());
            qAsnSPMSItunnel.poThresholdValue = o.getThresholdValue();
            qAsnSPMSItunnel.poTnlLimit = o.getTnlLimit();
            int mask = 0;
            // Each entry's mask comes from spmsiTunnelMasks together with that entry's add/delete
            // state.
            mask |= AsnTranslatorUtil.setChangeMask(o, context, spmsiTunnelMasks, RI_ADD, RI_DELETE);
            qAsnSPMSItunnel.poOperMask = (AsnTranslatorUtil.getOperMask(qAsnSPMSItunnel.poOperMask,
                    mask));
            qAsnSPMSItunnelList.add(qAsnSPMSItunnel);
        }
        mcast.poMvpnSpmsiTunnelCfgList = qAsnSPMSItunnelList;
    }

    public void decodeMvpnTunnelInterface(QAsnL3VPNMulticastInfo asn, MvpnTunnelInterface mo,
            IAsnTranslationContext context) throws VMFException {
    }

    public void decodePobRoutingEnable(QAsnL3VPNMulticastInfo asn, MvpnTunnelInterface mo,
            IAsnTranslationContext context) throws VMFException {
    }

    public void decodePoGroupAddress(QAsnL3VPNMulticastInfo asn, MvpnTunnelInterface mo,
            IAsnTranslationContext context) throws VMFException {
    }

    public void decodePoMtu(QAsnL3VPNMulticastInfo asn, MvpnTunnelInterface mo,
            IAsnTranslationContext context) throws VMFException {
    }

    public void decodePoPim(QAsnL3VPNMulticastInfo asn, MvpnTunnelInterface mo,
            IAsnTranslationContext context) throws VMFException {
    }

    public void encodePobRoutingEnable(MvpnTunnelInterface mo, QAsnL3VPNMulticastInfo asn,
            IAsnTranslationContext context) throws VMFException {
    }

    public void encodePoGroupAddress(MvpnTunnelInterface mo, QAsnL3VPNMulticastInfo asn,
            IAsnTranslationContext context) throws VMFException {
    }

    public void encodePoMtu(MvpnTunnelInterface mo, QAsnL3VPNMulticastInfo asn,
            IAsnTranslationContext context) throws VMFException {
    }

    public void encodePoPim(MvpnTunnelInterface mo, QAsnL3VPNMulticastInfo asn,
            IAsnTranslationContext context) throws VMFException {
    }

}
