/*
 * Translates the IPv4 multicast group-management (DGMP) settings of an L3VPN routing instance
 * between the ASN message model and the device model, in both directions. The decode methods turn
 * per-interface entries, their static groups and the instance's SSM mappings into DgmpIfCfg,
 * DgmpStGRPCfg, DgmpQingStGRPCfg and DgmpSiteCfg/DgmpSSMapCfg objects. They attach these objects
 * to the L3vpnInstance as key-referenced children. Under a MODIFY operation they also register
 * create, delete or modify records in the transaction context, chosen from each item's operation
 * mask. The encode methods read those children back, from a McastAfsEnable or MvpnFeature parent
 * when one exists depending on the operation type, and rebuild the ASN lists with change masks.
 * Static groups are handled inside the loop over their interface entry, matched by interface FDN
 * on decode and by interface name on encode; the class holds no instance state, only bit constants
 * and field-to-bit tables shared by both directions.
 */
package com.huawei.vmf.adapter.l3vpn.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnEthCtp;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnQinQSection;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnVlanIDSection;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnCtpStaticGroup;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnCtpStaticGroupList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnL3VPNDgmpInfo;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnL3VPNDgmpInfoList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnL3vpnIGMPSsmmaping;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnL3vpnIGMPSsmmapingList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnFeature;
import com.huawei.vmf.adapter.fservice.mcast.model.DgmpIfCfg;
import com.huawei.vmf.adapter.fservice.mcast.model.DgmpQingStGRPCfg;
import com.huawei.vmf.adapter.fservice.mcast.model.DgmpSSMapCfg;
import com.huawei.vmf.adapter.fservice.mcast.model.DgmpSiteCfg;
import com.huawei.vmf.adapter.fservice.mcast.model.DgmpStGRPCfg;
import com.huawei.vmf.adapter.fservice.mcast.model.McastAfsEnable;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.l3vpn.common.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * 组播路由配置
 */
public class QAsnDgmpInfoTranslator {

    // For DgmpIfCfg, RI_ADD=1,RI_DELETE=2
    public static final int RI_ADD = 1;

    /**
     * Delete bit of an operation mask. Together with RI_ADD it is passed to setAddOrDeleted,
     * setChangeMask and isMaskChanged for every model type in this class, not just DgmpIfCfg.
     */
    public static final int RI_DELETE = 2;

    /**
     * SSMMAPING_MASK, RI_SSMMAPING_MASK_CHG and RI_SRC_ADDR_CHG are per-field change bits for
     * SSM-mapping entries, paired with field names in z_qasnL3vpnIGMPSsmmapingmasks; their values
     * 4, 8 and 16 stay clear of the add (1) and delete (2) bits.
     */
    public static final int SSMMAPING_MASK = 4;

    public static final int RI_SSMMAPING_MASK_CHG = 8;

    public static final int RI_SRC_ADDR_CHG = 16;

    /**
     * Placeholder written as the static-group source address when none is given, and as the
     * SSM-mapping mask when the message carries no mask.
     */
    public static final String DEFAULT_IPADDRESS = "0.0.0.0";

    /**
     * Doubles as a sentinel in decodeDgmpStGRPCfg: an incoming step equal to this text is treated
     * the same as an absent step.
     */
    public static final String DEFAULT_INC_STEP_GRP_MASK = "0.0.0.0";

    /**
     * Mask length written whenever a static group has none, and always for SSM mappings, which
     * never take a length from the message.
     */
    public static final Integer DEFAULT_MASK_LEN = 0;

    /**
     * Stored as peVid for DOT1Q entries, which have only a single VLAN range and no outer VLAN ID.
     */
    public static final Integer ILLEAGAL_VLANID = 0;

    /**
     * DOT1Q and QINQ are compared with poTerm.type: DOT1Q selects single-tag VLAN ranges and QINQ
     * selects outer/inner VLAN pairs in decodeDgmpQingStGRPCfg.
     */
    public static final Integer DOT1Q = 1;

    public static final Integer QINQ = 2;

    /**
     * Pairs SSM-mapping field names with their change bits; the same table is used by setChanged
     * when decoding and by setChangeMask when encoding, so a bit keeps its meaning in both
     * directions.
     */
    private static final Object[][] z_qasnL3vpnIGMPSsmmapingmasks = { { "ssmmapingGrp", SSMMAPING_MASK },
            { "ssmmapingMask", RI_SSMMAPING_MASK_CHG }, { "srcAddr", RI_SRC_ADDR_CHG } };

    // For DgmpStGRPCfg,DgmpQingStGRPCfg,//组播静态组成员配置
    /**
     * 静态组地址发生变化
     */
    public static final Integer STATIC_GRP_ADDR_CHG = 4;

    /**
     * 静态组对应的源发生变化
     */
    public static final Integer SOURCE_ADDR_CHG = 8;

    /**
     * 组播地址递增步长发生变化
     */
    public static final Integer INC_STEP_GRP_MASK_CHG = 16;

    /**
     * 静态组播地址的数量发生变化
     */
    public static final Integer TOTAL_NUM_CHG = 32;

    /**
     * 组播网段长度发生变化
     */
    public static final Integer MASK_LEN_CHG = 64;

    /**
     * 2层接口下配置的组播静态组
     */
    private static final Object[][] z_qasnCtpStaticGroupmasks_Dot1q = {
            { "staticGrp", STATIC_GRP_ADDR_CHG }, { "sourceAddr", SOURCE_ADDR_CHG },
            { "incStepGrpMask", INC_STEP_GRP_MASK_CHG }, { "totalNum", TOTAL_NUM_CHG },
            { "maskLen", MASK_LEN_CHG } };

    /**
     * 3/4层接口下配置的组播静态组
     */
    private static final Object[][] z_qasnCtpStaticGroupmasks_QinQ = {
            { "staticGrp", STATIC_GRP_ADDR_CHG }, { "sourceAddr", SOURCE_ADDR_CHG },
            { "incStepGrpMask", INC_STEP_GRP_MASK_CHG }, { "totalNum", TOTAL_NUM_CHG },
            { "maskLen", MASK_LEN_CHG } };

    /**
     * Gmp 启用使能发生变化
     */
    public static final Integer IGMP_ENABLE_CHG = 4;

    /**
     * igmp版本号发生变化
     */
    public static final Integer IGMP_VERSION_CHG = 8;

    /**
     * DgmpIfCfg数据和qasnl3vpnDgmpInfo中属性的对应关系
     */
    private static final Object[][] z_qasnL3vpnIGMPEnable_Version = {
            { "gmpEnable", IGMP_ENABLE_CHG }, { "version", IGMP_VERSION_CHG } };

    /**
     * 下发接口Mg 的处理
     * 
     * @param asn asn
     * @param l3vpn l3vpn
     * @param context context
     * @throws VMFException
     */
    public void decodePoDgmpInfo(QAsnRoutingInstance asn, L3vpnInstance l3vpn,
            IAsnTranslationContext context) throws VMFException {
        // Without interface entries nothing is attached to l3vpn, and no static groups are decoded
        // either, because they are read only from inside interface entries.
        if (CollectionUtils.isEmpty(asn.poDgmpInfoList)) {
            return;
        }
        // Collects one DgmpIfCfg per entry whose interface resolves; the batch is attached to
        // l3vpn once, after the loop.
        Collection<DgmpIfCfg> dgmpIfCfgs = new ArrayList<DgmpIfCfg>();
        for (Object poDgmpInfoObj : asn.poDgmpInfoList) {
            QAsnL3VPNDgmpInfo poDgmpInfo = (QAsnL3VPNDgmpInfo)poDgmpInfoObj;

            // A fresh parser per entry; getIndexMo resolves the interface FDN into the Interface
            // whose name keys every DGMP object built for this entry.
            InterfaceFdnParser ifFdnParser = new InterfaceFdnParser();
            QAsnUniResID poInterfaceAsn = poDgmpInfo.poInterface;

            Interface mainMo = ifFdnParser.getIndexMo(StringUtil
                    .globalString(poInterfaceAsn.strFDN));
            if (mainMo == null) {
                // Only this entry is skipped. The remaining poDgmpInfo entries are still processed,
                // and the collected DgmpIfCfgs are attached to l3vpn after the loop.
                continue;
            }

            // 配置接口Gmp使能情况
            dealIgmpEnable(poDgmpInfo, l3vpn, mainMo, context, dgmpIfCfgs);
            // 组接口下配置的dgmp静态组
            dealIgmpStaticGroup(asn, poDgmpInfo, poInterfaceAsn, l3vpn, context);

        }
        // Attached under every operation type, MODIFY included; the change records registered by
        // dealDgmpIfCfgForModify hold these same instances.
        l3vpn.addKeyRefMos(dgmpIfCfgs);

    }

    /**
     * Acts only under MODIFY and does nothing for other operations. The entry's poOperMask picks
     * one of three branches: add, delete, or modify for anything else.
     */
    private void dealDgmpIfCfgForModify(L3vpnInstance l3vpn, IAsnTranslationContext context,
            QAsnL3VPNDgmpInfo poDgmpInfo, Interface mainMo, DgmpIfCfg dgmpIfCfg)
            throws VMFException {
        if (EOperationType.MODIFY.equals(context.getOperType())) {
            // A null mask is read as 0, which carries neither the add nor the delete bit and so
            // falls through to the modify branch.
            int operMask = poDgmpInfo.poOperMask == null ? 0 : poDgmpInfo.poOperMask.intValue();
            // 新增记录
            if (AsnTranslatorUtil.isMaskChanged(operMask, RI_ADD)) {
                // Add is tested before delete, and an added interface entry becomes a create
                // record for this DgmpIfCfg under its own class.
                context.getTransactionContext().addChangeRecord(DgmpIfCfg.class).addCreate(
                        dgmpIfCfg);
            }
            // 删除记录
            else if (AsnTranslatorUtil.isMaskChanged(operMask, RI_DELETE)) {

                // The L3vpnIf key (device, interface name, VRF) names the interface's binding to
                // this VPN. Whether the binding exists in the database, and whether this
                // transaction deletes it, decides where the removal is recorded.
                L3vpnIf l3vpnIf = new L3vpnIf();
                l3vpnIf.setDevID(l3vpn.getDevID());
                l3vpnIf.setIfName(mainMo.getIfName());
                l3vpnIf.setVrfName(l3vpn.getVrfName());

                // An empty query result means no binding row exists for this interface and VRF, so
                // the removal goes to the DB change record instead of the regular one.
                if (CollectionUtils.isEmpty(queryL3vpnIf(l3vpnIf))) {
                    // 在数据库中直接删除
                    context.getTransactionContext().addDBChangeRecord(DgmpIfCfg.class).addDelete(
                            dgmpIfCfg);

                }
                else {
                    // 判断L3vpnIf是否已经被删除
                    if (context.getTransactionContext().getChangeRecord(L3vpnIf.class).isDeleted(
                            l3vpnIf)) {
                        // The binding is still stored but this transaction already deletes it, so
                        // the DgmpIfCfg removal is likewise kept to the DB change record.
                        context.getTransactionContext().addDBChangeRecord(DgmpIfCfg.class)
                                .addDelete(dgmpIfCfg);
                    }
                    else {
                        // Only when the binding stays in place does the removal enter the regular
                        // change record for DgmpIfCfg.
                        context.getTransactionContext().addChangeRecord(DgmpIfCfg.class).addDelete(
                                dgmpIfCfg);
                    }
                }

            }
            // 修改记录
            else {
                // setChanged receives the mask with the table pairing gmpEnable with bit 4 and
                // version with bit 8. After that, l3vpn is registered as modified, naming
                // DgmpIfCfg as the changed child type.
                AsnTranslatorUtil.setChanged(dgmpIfCfg, z_qasnL3vpnIGMPEnable_Version, operMask,
                        context);

                // 将L3vpnInstance作为父对象
                context.getTransactionContext().addChangeRecord(L3vpnInstance.class).addModify(l3vpn,
                        Arrays.asList(new String[] {
                            DgmpIfCfg.class.getName()
                        }));
            }
        }
    }

    /**
     * 查询l3vpn接口
     * 
     * @param l3vpnIf
     * @return
     * @throws VMFException
     */
    public static Collection<L3vpnIf> queryL3vpnIf(L3vpnIf l3vpnIf) throws VMFException {
        // Uses the default DAO and looks rows up by key, with the given L3vpnIf as the only
        // condition. The callers in this class fill devID, ifName and vrfName before calling, and
        // an empty result is what they treat as "no binding".
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        List<L3vpnIf> l3vpnIfConditions = new ArrayList<L3vpnIf>();
        l3vpnIfConditions.add(l3vpnIf);

        return dao.queryByKey(L3vpnIf.class, l3vpnIfConditions, false);

    }

    /**
     * 配置接口Gmp使能情况
     * 
     * @param poDgmpInfo
     * @param l3vpn
     * @param mainMo
     * @param context
     * @param dgmpIfCfgs
     * @throws VMFException
     */
    private void dealIgmpEnable(QAsnL3VPNDgmpInfo poDgmpInfo, L3vpnInstance l3vpn, Interface mainMo,
            IAsnTranslationContext context, Collection<DgmpIfCfg> dgmpIfCfgs) throws VMFException {
        // IGMPEnable是否打开
        DgmpIfCfg dgmpIfCfg = new DgmpIfCfg();
        // Every interface config gets the IPv4 unicast family and deploy status 0, alongside the
        // VRF and interface name that key it.
        dgmpIfCfg.setAddrFamily(DgmpIfCfg.ADDR_FAMILY_ENUM.IPV4UNICAST);
        dgmpIfCfg.setVrfName(l3vpn.getVrfName());
        dgmpIfCfg.setIfName(mainMo.getIfName());
        dgmpIfCfg.setDeployStatus(0);

        // poGmpEnable 1 maps to TRUE and 2 maps to FALSE; null or any other value leaves gmpEnable
        // unset. Calling Integer.valueOf(1).equals on the constant avoids unboxing a null field.
        if (Integer.valueOf(1).equals(poDgmpInfo.poGmpEnable)) {
            dgmpIfCfg.setGmpEnable(DgmpIfCfg.GMP_ENABLE_ENUM.TRUE);
        }
        else if (Integer.valueOf(2).equals(poDgmpInfo.poGmpEnable)) {
            dgmpIfCfg.setGmpEnable(DgmpIfCfg.GMP_ENABLE_ENUM.FALSE);
        }

        // poSsmapEnable uses the same 1/2 coding as poGmpEnable, and any other value likewise
        // leaves the flag unset.
        if (Integer.valueOf(1).equals(poDgmpInfo.poSsmapEnable)) {
            dgmpIfCfg.setSsmapEnable(DgmpIfCfg.SSMAP_ENABLE_ENUM.TRUE);
        }
        else if (Integer.valueOf(2).equals(poDgmpInfo.poSsmapEnable)) {
            dgmpIfCfg.setSsmapEnable(DgmpIfCfg.SSMAP_ENABLE_ENUM.FALSE);
        }
        // The version is copied only when present; otherwise setVersion is not called.
        if (poDgmpInfo.poGmpVersion != null) {
            dgmpIfCfg.setVersion(poDgmpInfo.poGmpVersion);
        }

        Utility.INSTANCE.setMoDevID(l3vpn, dgmpIfCfg);

        // Added to the caller's collection before any change bookkeeping, so the config is
        // attached to l3vpn whatever its operation mask says.
        dgmpIfCfgs.add(dgmpIfCfg);

        /*
         * 添加，获取，修改 更新设备
         */
        AsnTranslatorUtil.setAddOrDeleted(dgmpIfCfg, RI_ADD, RI_DELETE, 0, context);

        // Runs last, once the config is fully populated, because the records it registers hold
        // this same instance.
        dealDgmpIfCfgForModify(l3vpn, context, poDgmpInfo, mainMo, dgmpIfCfg);

    }

    /**
     * 组接口下配置的dgmp静态组
     * 
     * @param asn
     * @param poDgmpInfo
     * @param poInterfaceAsn
     * @param l3vpn
     * @param context
     * @throws VMFException
     */
    private void dealIgmpStaticGroup(QAsnRoutingInstance asn, QAsnL3VPNDgmpInfo poDgmpInfo,
            QAsnUniResID poInterfaceAsn, L3vpnInstance l3vpn, IAsnTranslationContext context)
            throws VMFException {
        // Static groups are decoded only for SAPs whose CTP key matches this interface entry by
        // both FDN and serial number. With no SAP list, the entry's static groups are ignored;
        // each matching SAP triggers its own decode pass.
        if (asn.sapList != null) {
            for (Object sapObj : asn.sapList) {
                QAsnSAP sap = (QAsnSAP)sapObj;
                if (sap.ctpKey != null) {
                    String ctpKeyMoFdn = StringUtil.globalString(sap.ctpKey.strFDN);
                    String poInterfaceMoFdn = StringUtil.globalString(poInterfaceAsn.strFDN);
                    String ctpKeyMoSerialNum = StringUtil.globalString(sap.ctpKey.poSerialNum);
                    String poInterfaceMoSerialNum = StringUtil
                            .globalString(poInterfaceAsn.poSerialNum);
                    // 静态组and子接口下配置的组播静态组
                    if (ctpKeyMoFdn.equals(poInterfaceMoFdn)
                            && ctpKeyMoSerialNum.equals(poInterfaceMoSerialNum)) {
                        // 静态组
                        if (sap.poLinkProtocol != null && sap.poLinkProtocol.poEthCtp != null) {
                            // ctp类型为1时为静态组
                            if (sap.poLinkProtocol.poEthCtp.ethCtpType == 1) {// 静态组
                                // ethCtpType 1 selects the plain static-group model, which is
                                // keyed by interface only and carries no VLAN data.
                                decodeDgmpStGRPCfg(poDgmpInfo, poInterfaceAsn, l3vpn, context);
                            }
                            else if (sap.poLinkProtocol.poEthCtp.poTerm != null
                                    && (sap.poLinkProtocol.poEthCtp.poTerm.type == DOT1Q || sap.poLinkProtocol.poEthCtp.poTerm.type == QINQ)) {
                                // Other CTP types reach the VLAN-aware model only when a
                                // termination of type DOT1Q (1) or QINQ (2) is present; any other
                                // type decodes nothing for this SAP.
                                decodeDgmpQingStGRPCfg(sap.poLinkProtocol.poEthCtp, poDgmpInfo,
                                        poInterfaceAsn, l3vpn, context);
                            }
                        }
                        else {
                            // A SAP without link-protocol or Ethernet CTP data is treated like
                            // ethCtpType 1 and decoded as plain static groups.
                            decodeDgmpStGRPCfg(poDgmpInfo, poInterfaceAsn, l3vpn, context);
                        }
                    }
                }
            }
        }
    }

    /**
     * 静态组的dgmp配置
     * 
     * @param poDgmpInfo
     * @param poInterfaceAsn
     * @param l3vpn
     * @param context
     * @throws VMFException
     */
    private void decodeDgmpStGRPCfg(QAsnL3VPNDgmpInfo poDgmpInfo, QAsnUniResID poInterfaceAsn,
            L3vpnInstance l3vpn, IAsnTranslationContext context) throws VMFException {
        // An entry without static groups adds nothing. Otherwise one DgmpStGRPCfg is built per
        // group, and the batch is attached to l3vpn after the loop.
        if (CollectionUtils.isEmpty(poDgmpInfo.lstCtpStaticGroup)) {
            return;
        }
        Collection<DgmpStGRPCfg> dgmpStGRPCfgs = new ArrayList<DgmpStGRPCfg>(
                poDgmpInfo.lstCtpStaticGroup.size());
        for (Object staticGroupObj : poDgmpInfo.lstCtpStaticGroup) {
            QAsnCtpStaticGroup staticGroup = (QAsnCtpStaticGroup)staticGroupObj;

            DgmpStGRPCfg dgmpStGRPCfg = new DgmpStGRPCfg();

            Utility.INSTANCE.setMoDevID(l3vpn, dgmpStGRPCfg);

            dgmpStGRPCfg.setAddrFamily(DgmpStGRPCfg.ADDR_FAMILY_ENUM.IPV4UNICAST);
            dgmpStGRPCfg.setVrfName(l3vpn.getVrfName());
            dgmpStGRPCfg.setDeployStatus(0);
            // The interface is re-resolved for each group from the same FDN that decodePoDgmpInfo
            // had already resolved to a non-null Interface before calling in.
            InterfaceFdnParser ifFdnParser = new InterfaceFdnParser();

            Interface mainMo = ifFdnParser.getIndexMo(StringUtil
                    .globalString(poInterfaceAsn.strFDN));

            dgmpStGRPCfg.setIfName(mainMo.getIfName());
            dgmpStGRPCfg.setStaticGrp(StringUtil.globalString(staticGroup.staticGrpAddr));

            // Null and zero-length byte arrays both count as no source; even then sourceAddr
            // receives a value rather than staying unset.
            if (staticGroup.poSourceAddr == null || staticGroup.poSourceAddr.length == 0) {
                // 源地址不存在
                // 设置固化源为false
                dgmpStGRPCfg.setIsSourceAddr(DgmpStGRPCfg.IS_SOURCE_ADDR_ENUM.FALSE);
                // 静态组对应的源为0.0.0.0
                dgmpStGRPCfg.setSourceAddr(DEFAULT_IPADDRESS);

            }
            else {
                // 设置固化源为TRUE
                dgmpStGRPCfg.setIsSourceAddr(DgmpStGRPCfg.IS_SOURCE_ADDR_ENUM.TRUE);
                // 静态组对应的源
                dgmpStGRPCfg.setSourceAddr(StringUtil.globalString(staticGroup.poSourceAddr));
            }
            if (staticGroup.poIncStepGrpMask == null || staticGroup.poIncStepGrpMask.length == 0
                    || DEFAULT_INC_STEP_GRP_MASK.equals(StringUtil
                            .globalString(staticGroup.poIncStepGrpMask))) {
                // 是否增加mask
                dgmpStGRPCfg.setIsStepGrpMask(DgmpStGRPCfg.IS_STEP_GRP_MASK_ENUM.FALSE);
                // 步长值为0.0.0.0
                dgmpStGRPCfg.setIncStepGrpMask(DEFAULT_INC_STEP_GRP_MASK);
            }
            else {
                dgmpStGRPCfg.setIsStepGrpMask(DgmpStGRPCfg.IS_STEP_GRP_MASK_ENUM.TRUE);
                dgmpStGRPCfg.setIncStepGrpMask(StringUtil
                        .globalString(staticGroup.poIncStepGrpMask));
            }
            // A present mask length sets isMaskLen TRUE and is copied; absence gives FALSE with
            // length 0.
            if (staticGroup.poMaskLen != null) {
                dgmpStGRPCfg.setIsMaskLen(DgmpStGRPCfg.IS_MASK_LEN_ENUM.TRUE);
                dgmpStGRPCfg.setMaskLen(staticGroup.poMaskLen);
            }
            else {
                dgmpStGRPCfg.setIsMaskLen(DgmpStGRPCfg.IS_MASK_LEN_ENUM.FALSE);
                dgmpStGRPCfg.setMaskLen(DEFAULT_MASK_LEN);

            }
            // The DNS SSM-mapping flag is always FALSE for decoded plain static groups.
            dgmpStGRPCfg.setIsSrcDnsSsmMapping(DgmpStGRPCfg.IS_SRC_DNS_SSM_MAPPING_ENUM.FALSE);

            // The total count is copied without any default, unlike the fields above.
            dgmpStGRPCfg.setTotalNum(staticGroup.poTotalNum);
            dgmpStGRPCfgs.add(dgmpStGRPCfg);

            /*
             * 添加，获取，修改 更新设备
             */
            AsnTranslatorUtil.setAddOrDeleted(dgmpStGRPCfg, RI_ADD, RI_DELETE, 0, context);

            // calcOperMask is called here with no VLAN data, so when both the entry mask and the
            // group mask are 0 the result is 0 and the group is recorded as a modify of l3vpn.
            dealDgmpStGRPCfgForModify(l3vpn, context, poDgmpInfo, staticGroup, mainMo, dgmpStGRPCfg);
        }
        l3vpn.addKeyRefMos(dgmpStGRPCfgs);
    }

    /**
     * Mirrors dealDgmpIfCfgForModify for plain static groups, but takes its mask from calcOperMask
     * instead of the entry alone. Its modify branch only registers the L3vpnInstance modify and
     * does not call setChanged.
     */
    private void dealDgmpStGRPCfgForModify(L3vpnInstance l3vpn, IAsnTranslationContext context,
            QAsnL3VPNDgmpInfo poDgmpInfo, QAsnCtpStaticGroup staticGroup, Interface mainMo,
            DgmpStGRPCfg dgmpStGRPCfg) throws VMFException {
        if (!EOperationType.MODIFY.equals(context.getOperType())) {
            return;
        }
        int operMask = calcOperMask(poDgmpInfo, staticGroup, null, null);

        // 新增记录
        if (AsnTranslatorUtil.isMaskChanged(operMask, RI_ADD)) {
            context.getTransactionContext().addChangeRecord(DgmpStGRPCfg.class).addCreate(
                    dgmpStGRPCfg);
        }
        // 删除记录
        else if (AsnTranslatorUtil.isMaskChanged(operMask, RI_DELETE)) {

            // Uses the same binding check as interface configs: the removal goes to the DB change
            // record when no L3vpnIf row exists or the transaction deletes it, and to the regular
            // change record otherwise.
            L3vpnIf l3vpnIf = new L3vpnIf();
            l3vpnIf.setDevID(l3vpn.getDevID());
            l3vpnIf.setIfName(mainMo.getIfName());
            l3vpnIf.setVrfName(l3vpn.getVrfName());

            if (CollectionUtils.isEmpty(queryL3vpnIf(l3vpnIf))) {

                // 在数据库中直接删除
                context.getTransactionContext().addDBChangeRecord(DgmpStGRPCfg.class).addDelete(
                        dgmpStGRPCfg);
            }
            else {

                // 判断L3vpnIf是否已经被删除
                if (context.getTransactionContext().getChangeRecord(L3vpnIf.class).isDeleted(
                        l3vpnIf)) {
                    context.getTransactionContext().addDBChangeRecord(DgmpStGRPCfg.class)
                            .addDelete(dgmpStGRPCfg);
                }
                else {
                    context.getTransactionContext().addChangeRecord(DgmpStGRPCfg.class).addDelete(
                            dgmpStGRPCfg);
                }
            }
        }
        // 修改记录
        else {
            // 将L3vpnInstance作为父对象
            context.getTransactionContext().addChangeRecord(L3vpnInstance.class).addModify(l3vpn,
                    Arrays.asList(new String[] {
                        DgmpStGRPCfg.class.getName()
                    }));
        }

    }

    /**
     * 计算静态组的操作掩码
     * 
     * @param poDgmpInfo
     * @param staticGroup
     * @param vlan
     * @param qVlan
     * @return 操作掩码
     */
    private int calcOperMask(QAsnL3VPNDgmpInfo poDgmpInfo, QAsnCtpStaticGroup staticGroup,
            QAsnVlanIDSection vlan, QAsnQinQSection qVlan) {
        // Null masks count as 0 at both levels, the interface entry and the static group.
        int dgmpOperMask = poDgmpInfo.poOperMask == null ? 0 : poDgmpInfo.poOperMask.intValue();
        int stgOperMask = staticGroup.poOperMask == null ? 0 : staticGroup.poOperMask.intValue();
        // poDgmpInfo与staticGroup均无操作掩码时，根据VLAN的操作掩码判断新增或删除
        if (dgmpOperMask == 0 && stgOperMask == 0) {
            // With no mask at either level, the VLAN or QinQ section's mask decides. vlan is
            // checked before qVlan, and the callers here pass at most one of them.
            int vlanMask = 0;
            if (vlan != null) {
                vlanMask = AsnUtil.intValue(vlan.poOperMask);
            }
            else if (qVlan != null) {
                vlanMask = AsnUtil.intValue(qVlan.poOperMask);
            }
            // A section mask of exactly 8 maps to RI_ADD (1) and exactly 16 maps to RI_DELETE (2).
            // Any other value, including a combination such as 24, yields 0 and thus a modify; for
            // example, entry 0, group 0 and VLAN mask 16 return 2.
            if (vlanMask == 8) {
                return RI_ADD;
            }
            else if (vlanMask == 16) {
                return RI_DELETE;
            }
            else {
                return 0;
            }
        }
        // 优先使用staticGroup的操作掩码
        else {
            // The group's own mask wins whenever it is non-zero. For example, entry mask 2 with
            // group mask 0 returns 2, and entry mask 2 with group mask 1 returns 1.
            if (stgOperMask == 0) {
                return dgmpOperMask;
            }
            else {
                return stgOperMask;
            }
        }

    }

    /**
     * 子接口下配置的dgmp静态组
     * 
     * @param ethCtp
     * @param poDgmpInfo
     * @param poInterfaceAsn
     * @param l3vpn
     * @param context
     * @throws VMFException
     */
    private void decodeDgmpQingStGRPCfg(QAsnEthCtp ethCtp, QAsnL3VPNDgmpInfo poDgmpInfo,
            QAsnUniResID poInterfaceAsn, L3vpnInstance l3vpn, IAsnTranslationContext context)
            throws VMFException {
        // Builds one object per static group and VLAN section for DOT1Q, or per static group and
        // outer VLAN ID across all sections for QINQ. All objects are attached to l3vpn together
        // after the loops.
        if (CollectionUtils.isEmpty(poDgmpInfo.lstCtpStaticGroup)) {
            return;
        }
        // 获取组播静态组信息
        Collection<DgmpQingStGRPCfg> dgmpQingStGRPCfgs = new ArrayList<DgmpQingStGRPCfg>();
        for (Object staticGroupObj : poDgmpInfo.lstCtpStaticGroup) {
            QAsnCtpStaticGroup staticGroup = (QAsnCtpStaticGroup)staticGroupObj;

            // Re-resolved once per static group from the interface FDN, as in decodeDgmpStGRPCfg.
            InterfaceFdnParser ifFdnParser = new InterfaceFdnParser();

            Interface mainMo = ifFdnParser.getIndexMo(StringUtil
                    .globalString(poInterfaceAsn.strFDN));

            // 2层接口下配置的静态组
            if (ethCtp.poTerm.type == DOT1Q) {
                // Only a DOT1Q termination with its dot1q block present produces objects, and each
                // VLAN section there yields one DgmpQingStGRPCfg.
                if (null != ethCtp.poTerm.poDot1qTermination) {

                    for (Object vlanObj : ethCtp.poTerm.poDot1qTermination.vlanIDList) {
                        DgmpQingStGRPCfg dgmpQingStGRPCfg = new DgmpQingStGRPCfg();

                        QAsnVlanIDSection vlan = (QAsnVlanIDSection)vlanObj;

                        // 填充DgmpQingStGRPCfg对应属性
                        if (null != vlan.vlanBound && !vlan.vlanBound.isEmpty()) {
                            // Base fields are filled only when the section lists bounds. For
                            // example, vlanBound [100, 200] gives begin VID 100, end VID 200 and
                            // peVid 0, while a single-element list [300] gives 300 to 300.
                            setDgmpQingStGRPCfgBase(l3vpn, staticGroup, dgmpQingStGRPCfg, mainMo);

                            // 对端VLAN设为非法值0
                            dgmpQingStGRPCfg.setPeVid(ILLEAGAL_VLANID);
                            // 起始VLAN
                            dgmpQingStGRPCfg.setDot1qBeginVid(Integer.valueOf(vlan.vlanBound
                                    .firstElement().toString()));
                            // 结束VLAN
                            dgmpQingStGRPCfg.setDot1qEndVid(Integer.valueOf(vlan.vlanBound
                                    .lastElement().toString()));
                        }

                        /*
                         * 添加，获取，修改 更新设备
                         */
                        AsnTranslatorUtil.setAddOrDeleted(dgmpQingStGRPCfg, RI_ADD, RI_DELETE, 0,
                                context);

                        // The section's mask is passed to calcOperMask. With no entry or group
                        // mask, a section marked 8 creates this object and one marked 16 deletes
                        // it.
                        dealDgmpQingStGRPCfgForModify(context, l3vpn, mainMo, dgmpQingStGRPCfg,
                                calcOperMask(poDgmpInfo, staticGroup, vlan, null));
                        dgmpQingStGRPCfgs.add(dgmpQingStGRPCfg);
                    }
                }
            }// dot1q 类型
            // 3/4层接口下配置些的静态组
            else if (ethCtp.poTerm.type == QINQ) {
                // For QINQ, each outer VLAN ID in a section gets its own object sharing the
                // section's inner range. For example, sVlanID [10, 20] with cVlanBound [100, 150]
                // yields two objects, peVid 10 and peVid 20, both covering inner VLANs 100 to 150.
                if (null != ethCtp.poTerm.poQinQTermination) {
                    for (Object vlanObj : ethCtp.poTerm.poQinQTermination.qinqSectionList) {

                        QAsnQinQSection qVlan = (QAsnQinQSection)vlanObj;
                        // 依次取出外层VLAN值
                        for (Object sVlanObj : qVlan.sVlanID) {
                            DgmpQingStGRPCfg dgmpQingStGRPCfg = new DgmpQingStGRPCfg();

                            setDgmpQingStGRPCfgBase(l3vpn, staticGroup, dgmpQingStGRPCfg, mainMo);

                            // 外层VID
                            Integer sVlan = (Integer)sVlanObj;
                            dgmpQingStGRPCfg.setPeVid(sVlan);
                            // 内层VLAN段起始VLAN
                            dgmpQingStGRPCfg.setDot1qBeginVid(Integer.valueOf(qVlan.cVlanBound
                                    .firstElement().toString()));

                            // 内层VLAN段结束VLAN
                            dgmpQingStGRPCfg.setDot1qEndVid(Integer.valueOf(qVlan.cVlanBound
                                    .lastElement().toString()));

                            /*
                             * 添加，获取，修改 更新设备
                             */
                            AsnTranslatorUtil.setAddOrDeleted(dgmpQingStGRPCfg, RI_ADD, RI_DELETE,
                                    0, context);
                            // All objects built from one QinQ section share that section's mask
                            // through calcOperMask.
                            dealDgmpQingStGRPCfgForModify(context, l3vpn, mainMo, dgmpQingStGRPCfg,
                                    calcOperMask(poDgmpInfo, staticGroup, null, qVlan));

                            dgmpQingStGRPCfgs.add(dgmpQingStGRPCfg);

                        }
                    }
                }
            }

        }
        l3vpn.addKeyRefMos(dgmpQingStGRPCfgs);
    }

    /**
     * Fills every field except the VLAN IDs, which the caller sets afterwards. Unlike
     * decodeDgmpStGRPCfg, it does not set the DNS SSM-mapping flag.
     */
    private void setDgmpQingStGRPCfgBase(L3vpnInstance l3vpn, QAsnCtpStaticGroup staticGroup,
            DgmpQingStGRPCfg dgmpQingStGRPCfg, Interface mainMo) throws VMFException {
        Utility.INSTANCE.setMoDevID(l3vpn, dgmpQingStGRPCfg);

        // IP地址类型
        dgmpQingStGRPCfg.setAddrFamily(DgmpQingStGRPCfg.ADDR_FAMILY_ENUM.IPV4UNICAST);
        // VPN名称
        dgmpQingStGRPCfg.setVrfName(l3vpn.getVrfName());
        dgmpQingStGRPCfg.setDeployStatus(0);
        // 接口名称
        dgmpQingStGRPCfg.setIfName(mainMo.getIfName());
        // 设置组地址
        dgmpQingStGRPCfg.setStaticGrp(StringUtil.globalString(staticGroup.staticGrpAddr));
        if (null == staticGroup.poSourceAddr || staticGroup.poSourceAddr.length == 0) {
            dgmpQingStGRPCfg.setIsSourceAddr(DgmpQingStGRPCfg.IS_SOURCE_ADDR_ENUM.FALSE);
            // 组播报文源地址，如果该字段需要配置，此字段为可选
            dgmpQingStGRPCfg.setSourceAddr("0.0.0.0");
        }
        else {
            dgmpQingStGRPCfg.setIsSourceAddr(DgmpQingStGRPCfg.IS_SOURCE_ADDR_ENUM.TRUE);
            dgmpQingStGRPCfg.setSourceAddr(StringUtil.globalString(staticGroup.poSourceAddr));
        }
        // 组播地址递增步长
        if (null == staticGroup.poIncStepGrpMask || staticGroup.poIncStepGrpMask.length == 0) {
            dgmpQingStGRPCfg.setIsStepGrpMask(DgmpQingStGRPCfg.IS_STEP_GRP_MASK_ENUM.FALSE);
            dgmpQingStGRPCfg.setIncStepGrpMask("0.0.0.0");
        }
        else {
            dgmpQingStGRPCfg.setIsStepGrpMask(DgmpQingStGRPCfg.IS_STEP_GRP_MASK_ENUM.TRUE);
            dgmpQingStGRPCfg.setIncStepGrpMask(StringUtil
                    .globalString(staticGroup.poIncStepGrpMask));
        }

        // 组播组网段长度
        if (staticGroup.poMaskLen != null) {
            dgmpQingStGRPCfg.setIsMaskLen(DgmpQingStGRPCfg.IS_MASK_LEN_ENUM.TRUE);
            dgmpQingStGRPCfg.setMaskLen(staticGroup.poMaskLen);
        }
        else {
            dgmpQingStGRPCfg.setIsMaskLen(DgmpQingStGRPCfg.IS_MASK_LEN_ENUM.FALSE);
            dgmpQingStGRPCfg.setMaskLen(DEFAULT_MASK_LEN);
        }
        dgmpQingStGRPCfg.setTotalNum(staticGroup.poTotalNum);

    }

    /**
     * Receives an already computed mask because the VLAN-based path derives it per section.
     * Otherwise it follows the same add, delete and modify branches as dealDgmpStGRPCfgForModify.
     */
    private void dealDgmpQingStGRPCfgForModify(IAsnTranslationContext context, L3vpnInstance l3vpn,
            Interface ifm, DgmpQingStGRPCfg dgmpQingStGRPCfg, int operMask) throws VMFException {
        if (!EOperationType.MODIFY.equals(context.getOperType())) {
            return;
        }

        // 新增记录
        if (AsnTranslatorUtil.isMaskChanged(operMask, RI_ADD)) {
            context.getTransactionContext().addChangeRecord(DgmpQingStGRPCfg.class).addCreate(
                    dgmpQingStGRPCfg);
        }
        // 删除记录
        else if (AsnTranslatorUtil.isMaskChanged(operMask, RI_DELETE)) {

            // The binding key uses the interface name from ifm, so all VLAN-based objects on one
            // interface share one lookup key, yet the database is queried once for each deleted
            // object.
            L3vpnIf l3vpnIf = new L3vpnIf();
            l3vpnIf.setDevID(l3vpn.getDevID());
            l3vpnIf.setIfName(ifm.getIfName());
            l3vpnIf.setVrfName(l3vpn.getVrfName());

            if (CollectionUtils.isEmpty(queryL3vpnIf(l3vpnIf))) {

                // 在数据库中直接删除
                context.getTransactionContext().addDBChangeRecord(DgmpQingStGRPCfg.class).addDelete(
                        dgmpQingStGRPCfg);
            }
            else {

                // 判断L3vpnIf是否已经被删除
                if (context.getTransactionContext().getChangeRecord(L3vpnIf.class).isDeleted(
                        l3vpnIf)) {
                    context.getTransactionContext().addDBChangeRecord(DgmpQingStGRPCfg.class)
                            .addDelete(dgmpQingStGRPCfg);
                }
                else {
                    context.getTransactionContext().addChangeRecord(DgmpQingStGRPCfg.class)
                            .addDelete(dgmpQingStGRPCfg);
                }
            }
        }
        // 修改记录
        else {
            // 将L3vpnInstance作为父对象
            context.getTransactionContext().addChangeRecord(L3vpnInstance.class).addModify(l3vpn,
                    Arrays.asList(new String[] {
                        DgmpQingStGRPCfg.class.getName()
                    }));
        }
    }

    /**
     * 为IGMP/MLD协议中的SSM-Mapping功能配置标识
     * 
     * @param asn
     * @param l3vpn
     * @param context
     * @throws VMFException
     */
    public void decodeDgmpSiteCfg(QAsnRoutingInstance asn, L3vpnInstance l3vpn,
            IAsnTranslationContext context) throws VMFException {

        // Without SSM mappings no site object is created at all. Otherwise exactly one DgmpSiteCfg
        // per routing instance holds all of its mappings.
        if (CollectionUtils.isEmpty(asn.lstL3vpnIGMPSsmmaping)) {
            return;
        }

        DgmpSiteCfg dgmpSiteCfg = new DgmpSiteCfg();
        Utility.INSTANCE.setMoDevID(l3vpn, dgmpSiteCfg);

        dgmpSiteCfg.setAddrFamily(DgmpSiteCfg.ADDR_FAMILY_ENUM.IPV4UNICAST);
        dgmpSiteCfg.setVrfName(l3vpn.getVrfName());
        dgmpSiteCfg.setDeployStatus(0);

        Collection<DgmpSSMapCfg> dgmpSSMapCfgs = new ArrayList<DgmpSSMapCfg>();
        for (Object L3vpnIGMPSsmmapingObj : asn.lstL3vpnIGMPSsmmaping) {
            QAsnL3vpnIGMPSsmmaping L3vpnIGMPSsmmaping = (QAsnL3vpnIGMPSsmmaping)L3vpnIGMPSsmmapingObj;

            DgmpSSMapCfg dgmpSSMapCfg = new DgmpSSMapCfg();
            // Each mapping carries the device and VRF of l3vpn; unlike the site object, it gets no
            // deploy status here.
            Utility.INSTANCE.setMoDevID(l3vpn, dgmpSSMapCfg);

            dgmpSSMapCfg.setVrfName(l3vpn.getVrfName());
            dgmpSSMapCfg.setAddrFamily(DgmpSSMapCfg.ADDRESS_FAMILY_ENUM.IPV4UNICAST);
            // 组地址
            dgmpSSMapCfg.setSsmmapingGrp(StringUtil.globalString(L3vpnIGMPSsmmaping.ssmmapingGrp));
            // 是否增加网段掩码
            if (L3vpnIGMPSsmmaping.poSsmmapingMask == null) {
                dgmpSSMapCfg.setIsSSMapMask(DgmpSSMapCfg.IS_SSMAP_MASK_ENUM.FALSE);
                dgmpSSMapCfg.setSsmmapingMask(DEFAULT_IPADDRESS);
            }
            else {
                dgmpSSMapCfg.setIsSSMapMask(DgmpSSMapCfg.IS_SSMAP_MASK_ENUM.TRUE);
                dgmpSSMapCfg.setSsmmapingMask(IpAddressUtil.intMask2DotMask(
                        L3vpnIGMPSsmmaping.poSsmmapingMask));
            }
            // 静态地址网段长度

            dgmpSSMapCfg.setIsMaskLen(DgmpSSMapCfg.IS_MASK_LEN_ENUM.FALSE);
            // For SSM mappings the mask length is never read from the message: the flag is always
            // FALSE and the length always 0.
            dgmpSSMapCfg.setMaskLen(DEFAULT_MASK_LEN);
            // 源地址
            dgmpSSMapCfg.setSrcAddr(StringUtil.globalString(L3vpnIGMPSsmmaping.poSrcAddr));

            // The mapping is collected before its change records are registered.
            // dealDgmpSiteCfgForModify receives a site object whose mapping list is still unset;
            // that list is assigned only after the loop, to the same instance.
            dgmpSSMapCfgs.add(dgmpSSMapCfg);
            dealDgmpSiteCfgForModify(context, dgmpSiteCfg, L3vpnIGMPSsmmaping, dgmpSSMapCfg);
        }
        // All mappings end up in the site's list, whatever their masks.
        dgmpSiteCfg.setDgmpSSMapCfgs(dgmpSSMapCfgs);

        // The site's add or delete marking is applied once, after its mappings are in place.
        AsnTranslatorUtil.setAddOrDeleted(dgmpSiteCfg, RI_ADD, RI_DELETE, 0, context);

        // Under MODIFY, l3vpn is registered as modified for the DgmpSiteCfg child type once per
        // call, in addition to the per-mapping site records.
        if (EOperationType.MODIFY.equals(context.getOperType())) {
            // 将L3vpnInstance作为父对象
            context.getTransactionContext().addChangeRecord(L3vpnInstance.class).addModify(l3vpn,
                    Arrays.asList(new String[] {
                        DgmpSiteCfg.class.getName()
                    }));
        }
        // Attached as a single child, unlike the collections attached by the other decoders.
        l3vpn.addKeyRefMo(dgmpSiteCfg);

    }

    /**
     * Each mapping's mask decides both the mapping's record and the parent site's. Adding a
     * mapping creates the site if the database has none and modifies it otherwise, while deletes
     * and field changes always modify the site.
     */
    private void dealDgmpSiteCfgForModify(IAsnTranslationContext context, DgmpSiteCfg dgmpSiteCfg,
            QAsnL3vpnIGMPSsmmaping l3vpnIGMPSsmmaping, DgmpSSMapCfg dgmpSSMapCfg) throws VMFException {
        if (EOperationType.MODIFY.equals(context.getOperType())) {
            // A null mask becomes 0 and therefore takes the field-change branch.
            int operMask = l3vpnIGMPSsmmaping.poOperMask == null ? 0 : l3vpnIGMPSsmmaping.poOperMask
                    .intValue();
            // 新增记录
            if (AsnTranslatorUtil.isMaskChanged(operMask, RI_ADD)) {
                // Only the mapping of this iteration is registered for creation.
                context.getTransactionContext().addChangeRecord(DgmpSSMapCfg.class).addCreate(
                        dgmpSSMapCfg);
                // The database is looked up once per added mapping to choose between create and
                // modify of the site. Several new mappings for a site missing from the database
                // each register a create of the same site instance.
                if (CollectionUtils.isEmpty(queryDgmpSiteCfg(dgmpSiteCfg))) {
                    context.getTransactionContext().addChangeRecord(DgmpSiteCfg.class).addCreate(
                            dgmpSiteCfg);
                }
                else {
                    context.getTransactionContext().addChangeRecord(DgmpSiteCfg.class).addModify(
                            dgmpSiteCfg, Arrays.asList(new String[] {
                                DgmpSiteCfg.class.getName()
                            }));

                }
            }
            // 删除记录
            else if (AsnTranslatorUtil.isMaskChanged(operMask, RI_DELETE)) {
                // Deleting a mapping removes that mapping but keeps the parent site
                // config, which is only marked modified.
                context.getTransactionContext().addChangeRecord(DgmpSSMapCfg.class).addDelete(
                        dgmpSSMapCfg);
                context.getTransactionContext().addChangeRecord(DgmpSiteCfg.class).addModify(
                        dgmpSiteCfg, Arrays.asList(new String[] {
                            DgmpSiteCfg.class.getName()
                        }));
            }
            // 修改记录
            else {
                // The mask is matched against the table pairing ssmmapingGrp, ssmmapingMask and
                // srcAddr with bits 4, 8 and 16.
                AsnTranslatorUtil.setChanged(dgmpSSMapCfg, z_qasnL3vpnIGMPSsmmapingmasks, operMask,
                        context);

                context.getTransactionContext().addChangeRecord(DgmpSiteCfg.class).addModify(
                        dgmpSiteCfg, Arrays.asList(new String[] {
                            DgmpSiteCfg.class.getName()
                        }));
            }
        }
    }

    /**
     * 查询dgmp父对象
     * 
     * @param dgmpSiteCfg
     * @return
     * @throws VMFException
     */
    private Collection<?> queryDgmpSiteCfg(DgmpSiteCfg dgmpSiteCfg) throws VMFException {
        // Looks the site up by key with the default DAO, using dgmpSiteCfg as built so far as the
        // only condition.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        List<DgmpSiteCfg> dgmpSiteCfgConditions = new ArrayList<DgmpSiteCfg>();
        dgmpSiteCfgConditions.add(dgmpSiteCfg);

        return dao.queryByKey(DgmpSiteCfg.class, dgmpSiteCfgConditions, false);
    }

    /**
     * 下级对象的转化
     * 
     * @param l3vpn
     * @param asn
     * @param context
     * @throws VMFException
     */
    public void encodePoDgmpInfo(L3vpnInstance l3vpn, QAsnRoutingInstance asn,
            IAsnTranslationContext context) throws VMFException {

        // The source of interface configs depends on the operation. UNDEPLOY and DELETE read from
        // the first McastAfsEnable child, other non-GET operations read from the first MvpnFeature
        // child, and both fall back to l3vpn's own children when that parent is absent; GET always
        // reads l3vpn directly.
        Collection<DgmpIfCfg> dgmpIfCfgs;
        if (EOperationType.UNDEPLOY.equals(context.getOperType())
                || EOperationType.DELETE.equals(context.getOperType())) {
            Collection<McastAfsEnable> mcastAfsEnables = l3vpn.getKeyRefMos(McastAfsEnable.class);
            if (!CollectionUtils.isEmpty(mcastAfsEnables)) {
                McastAfsEnable mcastAfsEnable = mcastAfsEnables.iterator().next();
                dgmpIfCfgs = mcastAfsEnable.getKeyRefMos(DgmpIfCfg.class);

            }
            else {
                dgmpIfCfgs = l3vpn.getKeyRefMos(DgmpIfCfg.class);
            }

        }
        else if (EOperationType.GET.equals(context.getOperType())) {
            dgmpIfCfgs = l3vpn.getKeyRefMos(DgmpIfCfg.class);
        }
        else {
            Collection<MvpnFeature> mvpnFeatures = l3vpn.getKeyRefMos(MvpnFeature.class);
            if (!CollectionUtils.isEmpty(mvpnFeatures)) {
                MvpnFeature mvpnFeature = mvpnFeatures.iterator().next();
                dgmpIfCfgs = mvpnFeature.getKeyRefMos(DgmpIfCfg.class);

            }
            else {
                dgmpIfCfgs = l3vpn.getKeyRefMos(DgmpIfCfg.class);
            }
        }

        // With no interface configs, asn.poDgmpInfoList is left as it was, and no static groups
        // are encoded because they are nested under interface entries.
        if (CollectionUtils.isEmpty(dgmpIfCfgs)) {
            return;
        }

        QAsnL3VPNDgmpInfoList dgmpInfoList = new QAsnL3VPNDgmpInfoList();
        for (DgmpIfCfg dgmpIfCfg : dgmpIfCfgs) {

            QAsnL3VPNDgmpInfo L3vpnDgmpInfo = new QAsnL3VPNDgmpInfo();

            L3vpnDgmpInfo.poGmpEnable = dgmpIfCfg.getGmpEnable();

            // Only devID and ifName are set on this temporary Interface before getUniResID builds
            // the ASN resource ID from it.
            Interface interfaceMo = new Interface();
            interfaceMo.setDevID(dgmpIfCfg.getDevID());
            interfaceMo.setIfName(dgmpIfCfg.getIfName());

            InterfaceFdnParser fdnParser = new InterfaceFdnParser();
            L3vpnDgmpInfo.poInterface = fdnParser.getUniResID(interfaceMo);

            L3vpnDgmpInfo.poSsmapEnable = dgmpIfCfg.getSsmapEnable();

            L3vpnDgmpInfo.poGmpVersion = dgmpIfCfg.getVersion();

            // The interface name restricts each entry to static groups on its own interface. Plain
            // groups are encoded first, and VLAN-based ones are then appended to the same list.
            String interfaceName = dgmpIfCfg.getIfName();

            // 组接口下配置的组播静态组
            encodeDgmpStGRPCfg(l3vpn, asn, L3vpnDgmpInfo, interfaceName, context);
            // 子接口下配置的组播静态组
            encodeDgmpQingStGRPCfg(l3vpn, asn, L3vpnDgmpInfo, interfaceName, context);

            // Passes a null field table together with RI_ADD and RI_DELETE. A zero result leaves
            // poOperMask as constructed; a non-zero result is merged into it through getOperMask.
            int operMask = AsnTranslatorUtil.setChangeMask(dgmpIfCfg, context,
                    (Object[][])null, RI_ADD, RI_DELETE);

            if (operMask != 0) {
                L3vpnDgmpInfo.poOperMask = AsnTranslatorUtil.getOperMask(
                        L3vpnDgmpInfo.poOperMask, operMask);
            }

            dgmpInfoList.add(L3vpnDgmpInfo);
        }
        // Replaces any previous list on asn as a whole.
        asn.poDgmpInfoList = dgmpInfoList;

    }

    /**
     * 组接口下配置的组播静态组 ipv4unicast
     * 
     * @param l3vpn
     * @param asn
     * @param interfaceName
     * @param context
     * @throws VMFException
     */
    private void encodeDgmpStGRPCfg(L3vpnInstance l3vpn, QAsnRoutingInstance asn,
            QAsnL3VPNDgmpInfo L3vpnDgmpInfo, String interfaceName, IAsnTranslationContext context)
            throws VMFException {

        // Repeats encodePoDgmpInfo's parent-selection rule, so the static groups come from the
        // same parent as the interface configs.
        Collection<DgmpStGRPCfg> dgmpStGRPCfgs;
        if (EOperationType.UNDEPLOY.equals(context.getOperType())
                || EOperationType.DELETE.equals(context.getOperType())) {
            Collection<McastAfsEnable> mcastAfsEnables = l3vpn.getKeyRefMos(McastAfsEnable.class);
            if (!CollectionUtils.isEmpty(mcastAfsEnables)) {
                McastAfsEnable mcastAfsEnable = mcastAfsEnables.iterator().next();
                dgmpStGRPCfgs = mcastAfsEnable.getKeyRefMos(DgmpStGRPCfg.class);
            }
            else {
                dgmpStGRPCfgs = l3vpn.getKeyRefMos(DgmpStGRPCfg.class);
            }

        }
        else if (EOperationType.GET.equals(context.getOperType())) {
            dgmpStGRPCfgs = l3vpn.getKeyRefMos(DgmpStGRPCfg.class);
        }
        else {
            Collection<MvpnFeature> mvpnFeatures = l3vpn.getKeyRefMos(MvpnFeature.class);
            if (!CollectionUtils.isEmpty(mvpnFeatures)) {
                MvpnFeature mvpnFeature = mvpnFeatures.iterator().next();
                dgmpStGRPCfgs = mvpnFeature.getKeyRefMos(DgmpStGRPCfg.class);
            }
            else {
                dgmpStGRPCfgs = l3vpn.getKeyRefMos(DgmpStGRPCfg.class);
            }
        }

        // The filter works on the collection returned by getKeyRefMos itself. Groups on other
        // interfaces are gathered first and then removed with removeAll; for example, with configs
        // on ifA and ifB and interfaceName ifA, the ifB entries are removed.
        if (!CollectionUtils.isEmpty(dgmpStGRPCfgs)) {
            // 对组接口进行过滤
            Collection<DgmpStGRPCfg> dgmpStGRPCfgsRem = new ArrayList<DgmpStGRPCfg>(
                    dgmpStGRPCfgs.size());
            for (DgmpStGRPCfg dgmpStGRPCfg : dgmpStGRPCfgs) {
                if (!interfaceName.equals(dgmpStGRPCfg.getIfName())) {
                    dgmpStGRPCfgsRem.add(dgmpStGRPCfg);
                }
            }
            if (!CollectionUtils.isEmpty(dgmpStGRPCfgsRem)) {
                dgmpStGRPCfgs.removeAll(dgmpStGRPCfgsRem);
            }
        }
        // If no groups remain for this interface, lstCtpStaticGroup is left untouched.
        if (CollectionUtils.isEmpty(dgmpStGRPCfgs)) {
            return;
        }

        QAsnCtpStaticGroupList QAsnCtpStaticGroups = new QAsnCtpStaticGroupList();

        for (DgmpStGRPCfg dgmpStGRPCfg : dgmpStGRPCfgs) {
            QAsnCtpStaticGroup ctpStaticGroup = new QAsnCtpStaticGroup();

            // Only group, source, step, mask length and count are written; the model's TRUE/FALSE
            // flags are not carried into the ASN group.
            ctpStaticGroup.staticGrpAddr = AsnUtil.getBytes(dgmpStGRPCfg.getStaticGrp());
            ctpStaticGroup.poSourceAddr = AsnUtil.getBytes(dgmpStGRPCfg.getSourceAddr());// 源
            ctpStaticGroup.poIncStepGrpMask = AsnUtil.getBytes(dgmpStGRPCfg.getIncStepGrpMask());// 增量步径
            ctpStaticGroup.poMaskLen = dgmpStGRPCfg.getMaskLen();// 掩码长度
            ctpStaticGroup.poTotalNum = dgmpStGRPCfg.getTotalNum();

            int mask = 0;
            // Change bits come from setChangeMask with the static-group table (staticGrp 4,
            // sourceAddr 8, incStepGrpMask 16, totalNum 32, maskLen 64) plus RI_ADD and RI_DELETE.
            // ORing into a zero start simply takes that result.
            mask |= AsnTranslatorUtil.setChangeMask(dgmpStGRPCfg, context,
                    z_qasnCtpStaticGroupmasks_Dot1q, RI_ADD, RI_DELETE);

            ctpStaticGroup.poOperMask = AsnTranslatorUtil.getOperMask(ctpStaticGroup.poOperMask,
                    mask);
            QAsnCtpStaticGroups.add(ctpStaticGroup);
        }
        // Appends when the entry already has a list, so groups written by an earlier encoder are
        // kept; otherwise the new list is assigned.
        if (L3vpnDgmpInfo.lstCtpStaticGroup != null) {

            for (Object ctpStaticGroupObj : QAsnCtpStaticGroups) {
                QAsnCtpStaticGroup ctpStaticGroup = (QAsnCtpStaticGroup)ctpStaticGroupObj;
                L3vpnDgmpInfo.lstCtpStaticGroup.add(ctpStaticGroup);
            }
        }
        else {
            L3vpnDgmpInfo.lstCtpStaticGroup = QAsnCtpStaticGroups;
        }

    }

    /**
     * 子接口下配置的组播静态组
     * 
     * @param l3vpn
     * @param asn
     * @param interfaceName
     * @param context
     * @throws VMFException
     */
    private void encodeDgmpQingStGRPCfg(L3vpnInstance l3vpn, QAsnRoutingInstance asn,
            QAsnL3VPNDgmpInfo L3vpnDgmpInfo, String interfaceName, IAsnTranslationContext context)
            throws VMFException {
        // Applies the same parent selection and interface filtering as encodeDgmpStGRPCfg to the
        // VLAN-based configs.
        Collection<DgmpQingStGRPCfg> dgmpQingStGRPCfgs;
        if (EOperationType.UNDEPLOY.equals(context.getOperType())
                || EOperationType.DELETE.equals(context.getOperType())) {
            Collection<McastAfsEnable> mcastAfsEnables = l3vpn.getKeyRefMos(McastAfsEnable.class);
            if (!CollectionUtils.isEmpty(mcastAfsEnables)) {
                McastAfsEnable mcastAfsEnable = mcastAfsEnables.iterator().next();
                dgmpQingStGRPCfgs = mcastAfsEnable.getKeyRefMos(DgmpQingStGRPCfg.class);
            }
            else {
                dgmpQingStGRPCfgs = l3vpn.getKeyRefMos(DgmpQingStGRPCfg.class);
            }

        }
        else if (EOperationType.GET.equals(context.getOperType())) {
            dgmpQingStGRPCfgs = l3vpn.getKeyRefMos(DgmpQingStGRPCfg.class);
        }
        else {
            Collection<MvpnFeature> mvpnFeatures = l3vpn.getKeyRefMos(MvpnFeature.class);
            if (!CollectionUtils.isEmpty(mvpnFeatures)) {
                MvpnFeature mvpnFeature = mvpnFeatures.iterator().next();
                dgmpQingStGRPCfgs = mvpnFeature.getKeyRefMos(DgmpQingStGRPCfg.class);
            }
            else {
                dgmpQingStGRPCfgs = l3vpn.getKeyRefMos(DgmpQingStGRPCfg.class);
            }
        }

        if (!CollectionUtils.isEmpty(dgmpQingStGRPCfgs)) {
            // 对组接口进行过滤
            Collection<DgmpQingStGRPCfg> dgmpQingStGRPCfgsRem = new ArrayList<DgmpQingStGRPCfg>(
                    dgmpQingStGRPCfgs.size());
            for (DgmpQingStGRPCfg dgmpQingStGRPCfg : dgmpQingStGRPCfgs) {
                if (!interfaceName.equals(dgmpQingStGRPCfg.getIfName())) {
                    dgmpQingStGRPCfgsRem.add(dgmpQingStGRPCfg);
                }
            }
            if (!CollectionUtils.isEmpty(dgmpQingStGRPCfgsRem)) {
                dgmpQingStGRPCfgs.removeAll(dgmpQingStGRPCfgsRem);
            }
        }
        if (CollectionUtils.isEmpty(dgmpQingStGRPCfgs)) {
            return;
        }

        QAsnCtpStaticGroupList QAsnCtpStaticGroups = new QAsnCtpStaticGroupList();

        for (DgmpQingStGRPCfg dgmpQingStGRPCfg : dgmpQingStGRPCfgs) {
            QAsnCtpStaticGroup ctpStaticGroup = new QAsnCtpStaticGroup();

            // The VLAN IDs (peVid, begin and end VID) are not written, so each VLAN-based config
            // becomes a group entry shaped like a plain one.
            ctpStaticGroup.staticGrpAddr = AsnUtil.getBytes(dgmpQingStGRPCfg.getStaticGrp());
            ctpStaticGroup.poSourceAddr = AsnUtil.getBytes(dgmpQingStGRPCfg.getSourceAddr());// 源
            ctpStaticGroup.poIncStepGrpMask = AsnUtil.getBytes(dgmpQingStGRPCfg.getIncStepGrpMask());// 增量步径
            ctpStaticGroup.poMaskLen = dgmpQingStGRPCfg.getMaskLen();// 掩码长度

            ctpStaticGroup.poTotalNum = dgmpQingStGRPCfg.getTotalNum();

            int mask = 0;
            // Uses the QinQ field table, whose field names and bits are the same as the dot1q
            // table's.
            mask |= AsnTranslatorUtil.setChangeMask(dgmpQingStGRPCfg, context,
                    z_qasnCtpStaticGroupmasks_QinQ, RI_ADD, RI_DELETE);

            ctpStaticGroup.poOperMask = AsnTranslatorUtil.getOperMask(ctpStaticGroup.poOperMask,
                    mask);
            QAsnCtpStaticGroups.add(ctpStaticGroup);
        }
        // When encodeDgmpStGRPCfg has already produced plain groups for this entry, this branch
        // appends the VLAN-based groups after them.
        if (L3vpnDgmpInfo.lstCtpStaticGroup != null) {

            for (Object ctpStaticGroupObj : QAsnCtpStaticGroups) {
                QAsnCtpStaticGroup ctpStaticGroup = (QAsnCtpStaticGroup)ctpStaticGroupObj;
                L3vpnDgmpInfo.lstCtpStaticGroup.add(ctpStaticGroup);
            }
        }
        else {
            L3vpnDgmpInfo.lstCtpStaticGroup = QAsnCtpStaticGroups;
        }

    }

    /**
     * 组播SSM-Mapping功能配置标识映射
     * 
     * @param l3vpn
     * @param asn
     * @param context
     * @throws VMFException
     */
    public void encodeDgmpSiteCfg(L3vpnInstance l3vpn, QAsnRoutingInstance asn,
            IAsnTranslationContext context) throws VMFException {
        // Site configs are picked with the same operation-dependent parent rule; an empty result
        // leaves asn.lstL3vpnIGMPSsmmaping untouched.
        Collection<DgmpSiteCfg> dgmpSiteCfgs;
        if (EOperationType.UNDEPLOY.equals(context.getOperType())
                || EOperationType.DELETE.equals(context.getOperType())) {
            Collection<McastAfsEnable> mcastAfsEnables = l3vpn.getKeyRefMos(McastAfsEnable.class);
            if (!CollectionUtils.isEmpty(mcastAfsEnables)) {
                McastAfsEnable mcastAfsEnable = mcastAfsEnables.iterator().next();
                dgmpSiteCfgs = mcastAfsEnable.getKeyRefMos(DgmpSiteCfg.class);
            }
            else {
                dgmpSiteCfgs = l3vpn.getKeyRefMos(DgmpSiteCfg.class);
            }

        }
        else if (EOperationType.GET.equals(context.getOperType())) {
            dgmpSiteCfgs = l3vpn.getKeyRefMos(DgmpSiteCfg.class);
        }
        else {
            Collection<MvpnFeature> mvpnFeatures = l3vpn.getKeyRefMos(MvpnFeature.class);
            if (!CollectionUtils.isEmpty(mvpnFeatures)) {
                MvpnFeature mvpnFeature = mvpnFeatures.iterator().next();
                dgmpSiteCfgs = mvpnFeature.getKeyRefMos(DgmpSiteCfg.class);
            }
            else {
                dgmpSiteCfgs = l3vpn.getKeyRefMos(DgmpSiteCfg.class);
            }

        }
        if (CollectionUtils.isEmpty(dgmpSiteCfgs)) {
            return;
        }
        encodeDgmpSSMapCfg(asn, dgmpSiteCfgs, context);

    }

    /**
     * 组播SSM-Mapping功能配置映射
     * 
     * @param asn
     * @param dgmpSiteCfgs
     * @param context
     * @throws VMFException
     */
    private void encodeDgmpSSMapCfg(QAsnRoutingInstance asn,
            Collection<DgmpSiteCfg> dgmpSiteCfgs, IAsnTranslationContext context)
            throws VMFException {
        // Flattens the mappings of every site into one list, which replaces
        // asn.lstL3vpnIGMPSsmmaping at the end.
        QAsnL3vpnIGMPSsmmapingList l3vpnIGMPSsmmapingList = new QAsnL3vpnIGMPSsmmapingList();

        for (DgmpSiteCfg dgmpSiteCfg : dgmpSiteCfgs) {
            Collection<DgmpSSMapCfg> dgmpSSMapCfgs = dgmpSiteCfg.getDgmpSSMapCfgs();
            // A site without mappings ends the whole method before the final assignment. In that
            // case asn keeps its previous list, and mappings already built from earlier sites are
            // dropped.
            if (CollectionUtils.isEmpty(dgmpSSMapCfgs)) {
                return;
            }
            for (DgmpSSMapCfg dgmpSSMapCfg : dgmpSSMapCfgs) {
                QAsnL3vpnIGMPSsmmaping l3vpnIGMPSsmmaping = new QAsnL3vpnIGMPSsmmaping();
                // SSMMAP组地址
                l3vpnIGMPSsmmaping.ssmmapingGrp = AsnUtil
                        .getBytes(dgmpSSMapCfg.getSsmmapingGrp());
                // SSMMAP组地址掩码
                l3vpnIGMPSsmmaping.poSsmmapingMask = IpAddressUtil.dotMask2Int(dgmpSSMapCfg
                        .getSsmmapingMask());
                // Group and source addresses go back to bytes through AsnUtil.getBytes. The mask
                // above is converted from dotted text by dotMask2Int, the opposite direction of
                // intMask2DotMask in decodeDgmpSiteCfg.
                l3vpnIGMPSsmmaping.poSrcAddr = AsnUtil.getBytes(dgmpSSMapCfg.getSrcAddr());
                int mask = 0;
                // Field changes are reported with the same table that setChanged uses when
                // decoding, so bits 4, 8 and 16 mean the same fields in both directions.
                mask |= AsnTranslatorUtil.setChangeMask(dgmpSSMapCfg, context,
                        z_qasnL3vpnIGMPSsmmapingmasks, RI_ADD, RI_DELETE);

                l3vpnIGMPSsmmaping.poOperMask = AsnTranslatorUtil.getOperMask(
                        l3vpnIGMPSsmmaping.poOperMask, mask);
                l3vpnIGMPSsmmapingList.add(l3vpnIGMPSsmmaping);
            }
        }
        asn.lstL3vpnIGMPSsmmaping = l3vpnIGMPSsmmapingList;
    }
}
