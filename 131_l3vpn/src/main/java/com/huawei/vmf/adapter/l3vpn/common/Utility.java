/*
 * Collects L3VPN instances (VRFs) and the objects tied to them from the VMF database and registers
 * them in a transaction Context's device and database change records according to the operation
 * type, so that later steps can deploy, undeploy, delete or just read them as a group. Queries are
 * built from each VRF's bound interfaces or from its VRF name, and the results are regrouped by
 * rebuilt keys. Children are attached to their owner with addKeyRefMo, and DeployStatusRevisor
 * later walks those links to revert deploy statuses after a failed operation. Interface IP
 * settings and static ARP changes are moved into child contexts kept as properties of the main
 * Context, so they can be sent together after the SAPs are named. The appName system property and
 * the presence of extension-point services decide which related object types are loaded. SAP,
 * DHCP, ARP, MPLS and QoS work is delegated to services obtained from Activator or
 * ExtendPointServiceMgr.
 */
package com.huawei.vmf.adapter.l3vpn.common;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpRelay;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTunnelSelection;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnArpItemList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnFrr;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnFrr;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnFrrList;
import com.huawei.vmf.adapter.arp.service.ArpService;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.dhcp.service.DhcpService;
import com.huawei.vmf.adapter.extendpoint.l3vpn.common.IUtility;
import com.huawei.vmf.adapter.extendpoint.l3vpn.translation.asn.IQAsnRoutingInstanceTranslatorExtPoint;
import com.huawei.vmf.adapter.extendpoint.qos.service.IQosService;
import com.huawei.vmf.adapter.framework.capability.CapabilityInfo;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.dao.IRelationMeta;
import com.huawei.vmf.adapter.framework.device.DeviceAccessorFactory;
import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.QueryResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.arp.model.ArpStaticTable;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.cpudefend.model.SecArpCarValue;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayVpnCfg;
import com.huawei.vmf.adapter.fservice.dhcpv6.model.DhcpV6RelayVpnCfg;
import com.huawei.vmf.adapter.fservice.dhcpv6.service.IDhcpv6Service;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnAps;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnFeature;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnVmtnlBind;
import com.huawei.vmf.adapter.fservice.l3vpn.model.StaticFrr;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnPeer;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VrfUpePeer;
import com.huawei.vmf.adapter.fservice.mcast.model.BsrAfsSiteCfg;
import com.huawei.vmf.adapter.fservice.mcast.model.DgmpIfCfg;
import com.huawei.vmf.adapter.fservice.mcast.model.DgmpQingStGRPCfg;
import com.huawei.vmf.adapter.fservice.mcast.model.DgmpSiteCfg;
import com.huawei.vmf.adapter.fservice.mcast.model.DgmpStGRPCfg;
import com.huawei.vmf.adapter.fservice.mcast.model.McastAfsEnable;
import com.huawei.vmf.adapter.fservice.mcast.model.PimAfsIfCfg;
import com.huawei.vmf.adapter.fservice.mcast.model.PimAfsSiteCfg;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.nd.model.NdIfTable;
import com.huawei.vmf.adapter.fservice.nvo3.model.Nvo3Vni2Vrf;
import com.huawei.vmf.adapter.fservice.pwe3.model.ServiceInterface;
import com.huawei.vmf.adapter.fservice.rbs.model.RbpInterface;
import com.huawei.vmf.adapter.fservice.rbs.model.RbsProfile;
import com.huawei.vmf.adapter.fservice.route.model.UniAf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeer;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.direct.DrDegradeDelay;
import com.huawei.vmf.adapter.fservice.route.model.direct.DrIfCost;
import com.huawei.vmf.adapter.fservice.route.model.direct.DrTrackPw;
import com.huawei.vmf.adapter.fservice.route.model.direct.DrVlinkVpn;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSiteV3;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrBfdPara;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.fservice.segripv6.model.EndDt4Opcode;
import com.huawei.vmf.adapter.fservice.segripv6.model.Srv6Locator;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.service.localservice.InterfaceService;
import com.huawei.vmf.adapter.l3vpn.Activator;
import com.huawei.vmf.adapter.l3vpn.task.DeployVpnPeerTask;
import com.huawei.vmf.adapter.mediation.impl.CapabilityInfoMgr;
import com.huawei.vmf.adapter.mpls.service.MplsService;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Set;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Utility
 *
 */
public class Utility {
    /**
     * Utility的静态实例，用于使用
     */
    public static final Utility INSTANCE = new Utility();

    /**
     * NESERVICE_AUTOPICKSAPID
     */
    public static final int NESERVICE_AUTOPICKSAPID = 1;

    /**
     * Value of the appName system property under which the extra VRF objects are loaded:
     * Nvo3Vni2Vrf, MvpnVmtnlBind and SrBfdPara, plus the multicast objects grouped by operation in
     * addRefMulticastMo.
     */
    private static final String NEMGR_VMF = "nemgr_vmf";

    /**
     * appName value under which ND tables and OspfSiteV3 are not queried; with NEMGR_VMF it also
     * selects addRefMulticastMo over the flat McastAfsEnable load in queryAndAddMo2Context.
     */
    private static final String NEMGR_WEBTRANS = "nemgr_webtrans";

    private static final String APP_NAME = "appName";

    private static final OssLog logger = OssLogFactory.getLogger(Utility.class);

    /**
     * Private so that callers go through INSTANCE or the static helpers; the class has no instance
     * fields, so the one shared instance serves every caller.
     */
    private Utility() {}

    /**
     * 克隆并复制接口的关联设备，子设备，关联虚拟路由和ip
     *
     * @param ifMo interface
     * @return clone interface
     */
    public static Interface cloneInterfaceKeysAndIP(Interface ifMo) {
        // The clone carries only the key fields, the deploy status and the IPv4 addresses; every
        // other attribute keeps its default, so the clone stands for the interface in a change
        // that concerns only its addresses.
        Interface ret = new Interface();
        ret.setDevID(ifMo.getDevID());
        ret.setVrID(ifMo.getVrID());
        ret.setIfName(ifMo.getIfName());
        ret.setDeployStatus(ifMo.getDeployStatus());

        // Installs an empty list on the clone before the source's addresses are added to it.
        ret.setIpv4Addresss(new ArrayList<Ipv4Address>());
        ret.addIpv4Addresss(ifMo.getIpv4Addresss());

        return ret;
    }

    /**
     * 克隆并复制接口的关联设备，子设备，关联虚拟路由和ip6
     *
     * @param ifMo interface
     * @return clone interface
     */
    public static Interface cloneInterfaceKeysAndIPv6(Interface ifMo) {
        Interface ret = new Interface();
        ret.setDevID(ifMo.getDevID());
        ret.setVrID(ifMo.getVrID());
        ret.setIfName(ifMo.getIfName());
        ret.setDeployStatus(ifMo.getDeployStatus());

        // The clone gets its own list because doIPv6ToTempContextForDeploy and
        // addInterfaceToTempContextForVrfSapDeploy later call addAll on the IPv6 list of a staged
        // clone.
        ret.setIpv6Addresss(new ArrayList<Ipv6Address>());
        ret.addIpv6Addresss(ifMo.getIpv6Addresss());

        return ret;
    }

    /**
     * 获取网元能力
     *
     * @param mo mo
     * @return capability
     * @throws VMFException VMFException
     */
    public static CapabilityInfo getCapabilityInfo(VmfMO mo) throws VMFException {
        // Unlike getMoCapInfo, this variant fails fast: a missing manager or a null capability
        // both raise the adapter's VMFException with code 1107498880. The framework's common
        // VMFException from the manager is rewrapped as the adapter type.
        CapabilityInfoMgr capabilityInfoMgr = getCapabilityInfoMgr();
        if (capabilityInfoMgr == null) {
            throw new VMFException(1107498880, "getCapabilityInfoMgr() == null");
        }
        logger.info("getDevID is" + mo.getDevID());
        logger.info("getFeatureName is" + mo.getFeatureName());
        FeatureAdapterInfo featureAdapterInfo = new FeatureAdapterInfo(mo.getDevID(), mo.getFeatureName());
        try {
            CapabilityInfo capabilityInfo = capabilityInfoMgr.getAdapterService(featureAdapterInfo);
            if (capabilityInfo == null) {
                throw new VMFException(1107498880,
                    "getCapabilityInfo failed " + mo.getFeatureName() + " deviceId" + mo.getDevID());
            }
            return capabilityInfo;
        }
        catch (com.huawei.vmf.common.exception.VMFException e) {
            throw new VMFException(e);
        }
    }

    /**
     * 获取网元能力管理服务
     *
     * @return CapabilityInfoMgr
     */
    public static CapabilityInfoMgr getCapabilityInfoMgr() {
        // The service is looked up from Activator on every call; a null result means it is not
        // registered, which getCapabilityInfo turns into an exception.
        return Activator.getService(CapabilityInfoMgr.class);
    }

    /**
     * 获取网元能力
     *
     * @param mo mo
     * @return CapabilityInfo
     * @throws com.huawei.vmf.common.exception.VMFException VMFException
     */
    public static CapabilityInfo getMoCapInfo(VmfMO mo) throws com.huawei.vmf.common.exception.VMFException {
        // Returns null after logging when no capability is registered for the device and feature,
        // so callers must check the result. A checked exception from the manager reaches the
        // caller as the common VMFException.
        CapabilityInfoMgr service = Activator.getService(CapabilityInfoMgr.class);
        FeatureAdapterInfo featureAdapterInfo = new FeatureAdapterInfo(mo.getDevID(), mo.getFeatureName());
        CapabilityInfo capabilityInfo = service.getAdapterService(featureAdapterInfo);
        if (capabilityInfo == null) {
            logger.error("getCapabilityInfo failed , devID = {}, feature = {}", mo.getDevID(), mo.getFeatureName());
        }
        return capabilityInfo;
    }

    /**
     * reviseDeployStatus
     *
     * @param asnTranslationContext asnTranslationContext
     * @param mainMOType            mainMOType
     */
    public static void reviseDeployStatus(IAsnTranslationContext asnTranslationContext, Class<? extends VmfMO> mainMOType) {
        // No cancelled deletes are passed, so under UNDEPLOY only objects still in a delete record
        // count as needing revision.
        DeployStatusRevisor revisor = new DeployStatusRevisor(asnTranslationContext, mainMOType, null);
        revisor.revise();
    }

    /**
     * Pass the map filled by cancelDeleteFromDev so that objects whose device delete was withdrawn
     * are still reverted under UNDEPLOY when the operation fails.
     */
    public static void reviseDeployStatus(IAsnTranslationContext asnTranslationContext, Class<? extends VmfMO> mainMOType,
            Map<Class<? extends VmfMO>, Collection<VmfMO>> canceldDeleteMos) {
        DeployStatusRevisor revisor = new DeployStatusRevisor(asnTranslationContext, mainMOType, canceldDeleteMos);
        revisor.revise();
    }

    /**
     * Every getIfKeys overload builds its key with the same expression from device id,
     * virtual-router id and an interface name, so an L3vpnIf, an Interface and a child object of
     * the same interface produce the same string. The maps in the query methods depend on this to
     * join query results back to their VRF or interface.
     */
    private static String getIfKeys(DrDegradeDelay mo) {
        return mo.getDevID().intValue() + File.separatorChar + mo.getVrID().intValue() + File.separatorChar
                + mo.getIfName();
    }

    private static String getIfKeys(DrIfCost mo) {
        return mo.getDevID().intValue() + File.separatorChar + mo.getVrID().intValue() + File.separatorChar
                + mo.getIfName();
    }

    private static String getIfKeys(DrTrackPw mo) {
        return mo.getDevID().intValue() + File.separatorChar + mo.getVrID().intValue() + File.separatorChar
                + mo.getIfName();

    }

    private static String getIfKeys(Interface mo) {
        return mo.getDevID().intValue() + File.separatorChar + mo.getVrID().intValue() + File.separatorChar
                + mo.getIfName();

    }

    private static String getIfKeys(L3vpnIf mo) {
        return mo.getDevID().intValue() + File.separatorChar + mo.getVrID().intValue() + File.separatorChar
                + mo.getIfName();

    }

    /**
     * ServiceInterface holds its interface under interfaceName, so that field feeds the key here.
     */
    private static String getIfKeys(ServiceInterface mo) {
        return mo.getDevID().intValue() + File.separatorChar + mo.getVrID().intValue() + File.separatorChar
                + mo.getInterfaceName();

    }

    /**
     * Generic form for objects whose interface-name field has another name, such as SecArpCarValue
     * with secIfName or NdIfTable; the caller supplies the name.
     */
    private static String getIfKeys(VmfMO otherMo, String ifName) {
        return otherMo.getDevID().intValue() + File.separatorChar + otherMo.getVrID().intValue() + File.separatorChar
                + ifName;
    }

    /**
     * addInterfaceToTempContext4Modify
     *
     * @param context context
     * @param ifMo    ifMo
     */
    public void addInterfaceToTempContext4Modify(Context context, Interface ifMo) {
        // The interface service does all the staging; this and the two overloads below only
        // forward their arguments.
        getIfService().addInterfaceToTempContext4Modify(context, ifMo);
    }

    /**
     * addInterfaceToTempContext4Modify
     *
     * @param context        context
     * @param ifMo           ifMo
     * @param toCreateVrfIfs toCreateVrfIfs
     */
    public void addInterfaceToTempContext4Modify(Context context, Interface ifMo, Collection<L3vpnIf> toCreateVrfIfs) {
        getIfService().addInterfaceToTempContext4Modify(context, ifMo, toCreateVrfIfs);
    }

    /**
     * addInterfaceToTempContext4Modify for ipv6
     *
     * @param context        context
     * @param ifMo           ifMo
     * @param toCreateVrfIfs toCreateVrfIfs
     */
    public void addInterfaceToTempContext4ModifyForIpv6(Context context, Interface ifMo, Collection<L3vpnIf> toCreateVrfIfs) {
        getIfService().addInterfaceToTempContext4ModifyForIpv6(context, ifMo, toCreateVrfIfs);
    }

    /**
     * 下vrf下面接口部署
     *
     * @param l3vpns                l3vpns
     * @param asnTranslatorContext  asnTranslatorContext
     * @param moOperType            moOperType
     * @throws VMFException VMFException
     */
    public void addKeyRefMoOnDeployVrfSap(Collection<L3vpnInstance> l3vpns, IAsnTranslationContext asnTranslatorContext,
            EOperationType moOperType) throws VMFException {
        // 上下文
        Context cxt = asnTranslatorContext.getTransactionContext();
        // 查询并处理VRF下绑定接口的SAP
        Map<L3vpnInstance, Collection<Interface>> vrf2Sap = querySapByL3vpn(l3vpns, DaoFactory.getInstance().getDefaultDao(null), asnTranslatorContext);
        // 加载DHCP,并补充给VRF和SAP
        getDhcpService().processDhcpToL3vpn(vrf2Sap, asnTranslatorContext);
        // Each SAP is registered under its VRF, then its IP staging and its interface-level
        // children (ServiceInterface, DrTrackPw, DrIfCost) under the SAP. DrDegradeDelay objects
        // are added once per VRF after its interfaces, because querySapByL3vpn attaches them to
        // the VRF and not to the interface.
        for (Entry<L3vpnInstance, Collection<Interface>> entey : vrf2Sap.entrySet()) {
            for (Interface ifMo : entey.getValue()) {
                // 增加一个SAP下的所有接口及对应的IP
                addMo2Context(cxt, moOperType, Interface.class, ifMo, entey.getKey());

                // For DEPLOY with addresses, stages the interface's IPv4 and IPv6 addresses in the
                // IfBandToVrf child context; unlike addInterfaceToTempContextForDeploy it does not
                // check whether the VRF or its binding is new.
                addInterfaceToTempContextForVrfSapDeploy(cxt, moOperType, ifMo);

                // 增加SAP可能关联的子对象
                addMo2Context(cxt, moOperType, ServiceInterface.class, ifMo.getKeyRefMos(ServiceInterface.class), ifMo);
                addMo2Context(cxt, moOperType, DrTrackPw.class, ifMo.getKeyRefMos(DrTrackPw.class), ifMo);
                addMo2Context(cxt, moOperType, DrIfCost.class, ifMo.getKeyRefMos(DrIfCost.class), ifMo);
            }
            // 主备链路切换时延
            addMo2Context(cxt, moOperType, DrDegradeDelay.class, entey.getKey().getKeyRefMos(DrDegradeDelay.class), entey.getKey());

        }
        // QoS is attached before static ARP; the step is skipped when no IQosService extension is
        // registered.
        addRefUniQos(l3vpns, asnTranslatorContext, moOperType);

        // Must run before addStaticArpToTempContextForDeploy, which moves whatever ArpStaticTable
        // changes are then in cxt into the StaticArpToVrf child context.
        getArpService().processStaticArp(l3vpns, cxt, moOperType);
        // 静态ARP处理
        getArpService().processArpToL3vpn(vrf2Sap, asnTranslatorContext);

        // Acts only for DEPLOY; for other operation types the ARP changes stay in the main device
        // record.
        addStaticArpToTempContextForDeploy(cxt, moOperType);
    }

    /**
     * 将子对象加入到mo得关联key中
     *
     * @param context  上下文
     * @param clazz 子对象类型
     * @param mo    子对象
     * @param changedItem 更改项
     * @param mainMo  主mo（忽略末端子对象）
     * @param moOperType 操作类型
     */
    public <T extends VmfMO> void addMo2Context(IAsnTranslationContext context, Class<T> clazz, T mo,
            PropertyChangeItem changedItem, VmfMO mainMo, EOperationType moOperType) {
        // Registers mo in the device change record of the translation's transaction context. Only
        // CREATE, DELETE and MODIFY are handled; any other type returns before mo is linked to
        // mainMo, so nothing changes at all.
        IMOChangeRecord<T> changeRcd = context.getTransactionContext().addChangeRecord(clazz);
        // 增加子对象
        switch (moOperType) {
            case CREATE:
                changeRcd.addCreate(mo);
                break;
            // 不支持删除值删除特定属性，会删除整个对象
            case DELETE:
                changeRcd.addDelete(mo);
                break;
            case MODIFY:
                changeRcd.addModify(mo, changedItem);
                break;
            default:
                return;
        }
        // 将子对象加入到mo得关联key中
        if (mainMo != null) {
            // The link makes mo a key-ref child of mainMo, which DeployStatusRevisor walks when it
            // reverts deploy statuses after a failure.
            mainMo.addKeyRefMo(mo);
        }
    }

    /**
     * 将子对象加入到mo得关联key中
     * 
     * @param context       上下文
     * @param clazz         子对象类型
     * @param mo            子对象
     * @param mainMo        主mo（忽略末端子对象）
     * @param moOperType    操作类型
     */
    public <T extends VmfMO> void addMo2Context(IAsnTranslationContext context, Class<T> clazz, T mo, VmfMO mainMo,
            EOperationType moOperType) {
        // Same as the overload above without MODIFY: a MODIFY here falls to default and is neither
        // recorded nor linked.
        IMOChangeRecord<T> changeRcd = context.getTransactionContext().addChangeRecord(clazz);
        // 增加子对象
        switch (moOperType) {
            case CREATE:
                changeRcd.addCreate(mo);
                break;
            // 不支持删除值删除特定属性，会删除整个对象
            case DELETE:
                changeRcd.addDelete(mo);
                break;
            default:
                return;
        }
        // 将子对象加入到mo得关联key中
        if (mainMo != null) {
            mainMo.addKeyRefMo(mo);
        }
    }

    /**
     * 将子对象创建到数据库或删除
     * @param context  上下文
     * @param clazz 子对象类型
     * @param mo 子对象
     * @param mainMo 主mo（忽略末端子对象）
     * @param moOperType   操作类型
     */
    public <T extends VmfMO> void addMo2DBRcd(IAsnTranslationContext context, Class<T> clazz, T mo, VmfMO mainMo,
            EOperationType moOperType) {
        // Targets the database change record from addDBChangeRecord rather than the device record;
        // as above, types other than CREATE and DELETE are ignored and leave mainMo unlinked.
        IMOChangeRecord<T> changeRcd = context.getTransactionContext().addDBChangeRecord(clazz);
        // 增加子对象
        switch (moOperType) {
            case CREATE:
                changeRcd.addCreate(mo);
                break;
            // 不支持删除值删除特定属性，会删除整个对象
            case DELETE:
                changeRcd.addDelete(mo);
                break;
            default:
                return;
        }
        // 将子对象加入到mo得关联key中
        if (mainMo != null) {
            mainMo.addKeyRefMo(mo);
        }
    }

    /**
     * 从MDM删除信息中去掉删除的对象
     * 
     * @param clazz                 clazz
     * @param asnTranslatorContext  asnTranslatorContext
     * @param canceldMOs            canceldMOs
     * @param <MOType>              MOType extends VmfMO
     */
    public <MOType extends VmfMO> void cancelDeleteFromDev(Class<MOType> clazz, IAsnTranslationContext asnTranslatorContext,
                                                           Map<Class<? extends VmfMO>, Collection<VmfMO>> canceldMOs) {
        // Moves every pending device delete of clazz into canceldMOs as a LinkedList copy and
        // clears the set returned by getDeletes, so the device deletion is withdrawn while the
        // objects stay known to the caller. An existing map entry for clazz is replaced; a missing
        // record or an empty delete set leaves both the record and the map untouched.
        IMOChangeRecord<MOType> devRcd = asnTranslatorContext.getTransactionContext().getChangeRecord(clazz);
        if (null != devRcd && !CollectionUtils.isEmpty(devRcd.getDeletes())) {
            canceldMOs.put(clazz, new LinkedList<VmfMO>(devRcd.getDeletes()));
            devRcd.getDeletes().clear();
        }
    }

    /**
     * 解码SAP，并通过顺序号重新赋值接口的序列号
     *
     * @param asn asn
     * @param context context
     * @return Interface Interface
     * @throws VMFException VMFException
     */
    public Interface decodeSap(QAsnSAP asn, IAsnTranslationContext context)
            throws VMFException {
        // The SAP translator does the decoding and a null result is returned as is; otherwise the
        // serial number from asn.ctpKey.poSerialNum replaces whatever the translator set on the
        // interface.
        Interface mo = (Interface) getSapTranslator().decode(asn, context);
        if (null == mo) {
            return mo;
        }
        mo.setSerialNum(StringUtil.globalString(asn.ctpKey.poSerialNum));
        return mo;
    }

    /**
     * For every BFD session given, finds the static FRR entries and static routes on the same
     * device and virtual router that still name the session, and rewrites them in the database
     * with the name "--" (FRR entries also get track type TRACK_NULL). Database errors are only
     * logged, and the method returns null in every case, including empty or null input.
     */
    public Collection<L3vpnInstance> deleteBfdProcessVrf(Collection<BfdCfgSession> bfdSession){
        logger.info("VrfService deleteBfdProcessVrf bfdSession begin");
        if (CollectionUtils.isEmpty(bfdSession)) {
            logger.error("VrfService deleteBfdProcessVrf bfdSession is empty");
            return null;
        }
        // One StaticFrr and one SrRoute probe per session; only the fields named in the field
        // lists below are set, because the probes serve purely as query conditions.
        Collection<StaticFrr> staticFrrs = new ArrayList<StaticFrr>(bfdSession.size());
        Collection<SrRoute> srRoutes = new ArrayList<SrRoute>(bfdSession.size());
        for (BfdCfgSession session : bfdSession) {
            logger.info("VrfService deleteBfdProcessVrf bfdSession is" + session.getDevID() + "_" + session.getSessName());
            StaticFrr staticFrr = new StaticFrr();
            staticFrr.setDevID(session.getDevID());
            staticFrr.setVrID(session.getVrID());
            staticFrr.setBfdSessionName(session.getSessName());
            staticFrrs.add(staticFrr);
            SrRoute srRoute = new SrRoute();
            srRoute.setDevID(session.getDevID());
            srRoute.setVrID(session.getVrID());
            srRoute.setSessionName(session.getSessName());
            srRoutes.add(srRoute);
        }
        // The two types name the session field differently, hence two field lists for the two
        // queries.
        String[] fieldNames = {"devID","vrID","bfdSessionName"};
        String[] srRouteFieldNames = {"devID","vrID","sessionName"};
        Context context = new Context();
        IMOChangeRecord<StaticFrr> record = context.addChangeRecord(StaticFrr.class);
        IMOChangeRecord<SrRoute> srRouteRecord = context.addChangeRecord(SrRoute.class);
        IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB,context);
        try {
            Collection<StaticFrr> dbFrrs = dao.queryByFields(StaticFrr.class, fieldNames,staticFrrs,false);
            if (!CollectionUtils.isEmpty(dbFrrs)) {
                for ( StaticFrr dbFrr : dbFrrs) {
                    dbFrr.setBfdSessionName("--");
                    dbFrr.setTrackEventType(StaticFrr.TRACK_EVENT_TYPE_ENUM.TRACK_NULL);
                    // Only trackEventType and bfdSessionName are listed as changed properties of
                    // each FRR entry.
                    record.addModify(dbFrr, Arrays.asList("trackEventType","bfdSessionName"));
                }
            }
            Collection<SrRoute> dbsrRoutes = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByFields(SrRoute.class,
                    srRouteFieldNames,srRoutes,false);
            if (!CollectionUtils.isEmpty(dbsrRoutes)) {
                for ( SrRoute dbsrRoute : dbsrRoutes) {
                    dbsrRoute.setSessionName("--");
                    srRouteRecord.addModify(dbsrRoute,Arrays.asList("sessionName"));
                }
            }
            // Merges the collected modifies into the database; no device deployer is involved in
            // this method.
            dao.merge(StaticFrr.class, false);
            dao.merge(SrRoute.class, false);
        }
        catch (VMFException e) {
            getLogger().error("VrfService deleteBfdProcessVrf DB opertaion is error");
        }
        logger.info("VrfService deleteBfdProcessVrf bfdSession end");
        return null;
    }

    /**
     * deploy a mo whose class data will be parse to do a user adapter process data method
     * @param <T> the mo class data
     * @param mo the mo obj
     * @param clazz the class meta info
     * @throws VMFException exception
     */
    public <T extends VmfMO> void deployMo(T mo, Class<T> clazz) throws VMFException {
        // Runs a single create in its own Context: it refuses with code 1107499881 if the object
        // already exists in the database, sends it to the device through the NETCONF deployer for
        // its feature, and only then merges it into the database, so an exception from the device
        // step leaves the database unchanged.
        Context cxt = new Context();
        IMOChangeRecord<T> rcd = cxt.addChangeRecord(clazz);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(cxt);

        if (!dao.exists(clazz, Arrays.asList(mo)).isEmpty()) {
            logger.error("The mo has already exist.mo: {}",mo);
            throw new VMFException(1107499881,
                "The " + mo.toString() + " has already exist.");
        }
        rcd.addCreate(mo);

        // The deployer takes a map from feature to the MO classes to push; here it holds one
        // feature with one class.
        Map<FeatureName, Collection<Class<? extends VmfMO>>> features = new HashMap<FeatureName, Collection<Class<? extends VmfMO>>>();
        features.put(mo.getFeatureName(), Arrays.asList(clazz));
        DeviceAccessorFactory.getDefaultNetconfDeployer(mo.getDevID(), cxt).merge(features);
        dao.merge(clazz, true);
    }

    /**
     * deploy a mo whose class data will be parse to do a user adapter process data method
     * @param <T> the mo class data
     * @param mo the mo obj
     * @param clazz the class meta info
     * @param cxt the transaction context
     * @throws VMFException exception
     */
    public <T extends VmfMO> void deployMo(T mo, Class<T> clazz, Context cxt) throws VMFException {
        // Expects cxt to already hold the change records to deploy; unlike the two-argument form
        // it neither checks existence nor adds mo to a record, and uses mo only for its feature
        // name and device id.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(cxt);
        Map<FeatureName, Collection<Class<? extends VmfMO>>> features = new HashMap<FeatureName, Collection<Class<? extends VmfMO>>>();
        features.put(mo.getFeatureName(), Arrays.asList(clazz));
        DeviceAccessorFactory.getDefaultNetconfDeployer(mo.getDevID(), cxt).merge(features);
        dao.merge(clazz, true);
    }

    /**
     * encode VPN的DHCP relay配置
     *
     * @param mo mo
     * @param context context
     * @return DhcpRelayVpn DhcpRelayVpn
     * @throws VMFException VMFException
     */
    public QAsnDhcpRelay encodeDhcpRelayVpn(DhcpRelayVpnCfg mo, IAsnTranslationContext context)
            throws VMFException {
        return getDhcpService().encodeDhcpRelayVpn(mo, context);
    }

    /**
     * encodeDhcpV6RelayVpn
     * 
     * @param mo mo
     * @param context context
     * @return QAsnDhcpRelay  QAsnDhcpRelay
     * @throws VMFException VMFException
     */
    public QAsnDhcpRelay encodeDhcpV6RelayVpn(DhcpV6RelayVpnCfg mo, IAsnTranslationContext context) throws VMFException {
        // Returns null when no IUtility extension supplies a DHCPv6 service.
        IDhcpv6Service dhcpv6Service = getDhcpV6Service();
        if (dhcpv6Service != null) {
            return dhcpv6Service.encodeDhcpV6RelayVpn(mo, context);
        }
        return null;
    }

    /**
     * encode接口为SAP，并带上序列号
     *
     * @param mo mo
     * @param context context
     * @return QAsnSAP QAsnSAP
     * @throws VMFException VMFException
     */
    public QAsnSAP encodeSap(Interface mo, IAsnTranslationContext context)
            throws VMFException {
        // The translator result is cast unchecked to QAsnSAP; the serial number is copied into
        // ctpKey only when the interface has a non-empty one, otherwise the translator's value
        // stays.
        QAsnSAP asn = (QAsnSAP) getSapTranslator().encode(mo, context);
        if (!StringUtil.isEmpty(mo.getSerialNum())) {
            asn.ctpKey.poSerialNum = StringUtil.globalByte(mo.getSerialNum());
        }
        return asn;
    }

    /**
     * encodeStaticArp
     *
     * @param arpStaticTables arpStaticTables
     * @param context context
     * @return Asn Asn
     * @throws VMFException ex
     */
    public QAsnArpItemList encodeStaticArp(Collection<ArpStaticTable> arpStaticTables, IAsnTranslationContext context)
            throws VMFException {
        return getArpService().encodeStaticArp(arpStaticTables, context);
    }

    /**
     * encodeVpnSap
     *
     * @param mo 接口
     * @param l3vpnif vpn接口创建到数据库的状态
     * @param context 上下文
     * @return QAsnSAP QAsnSAP
     * @throws VMFException ex
     */
    public QAsnSAP encodeVpnSap(Interface mo, L3vpnIf l3vpnif, IAsnTranslationContext context) throws VMFException {
        // Same as encodeSap, except that the SAP's deploy status is taken from the L3vpnIf binding
        // rather than from the interface itself.
        QAsnSAP asn = (QAsnSAP) getSapTranslator().encode(mo, context);
        asn.deployStatus = l3vpnif.getDeployStatus();
        if (!StringUtil.isEmpty(mo.getSerialNum())) {
            asn.ctpKey.poSerialNum = StringUtil.globalByte(mo.getSerialNum());
        }
        return asn;
    }

    /**
     * 根据接口ID查询接口，接口下的绑定虚拟接口，子对象的存储到上下文中
     *
     * @param ifmKeyList           ifmKeyList
     * @param asnTranslatorContext asnTranslatorContext
     * @param operType             operType
     * @return Collection Collection
     */
    public Collection<Interface> getAllMosByIfmKeys(Collection<Interface> ifmKeyList,
            IAsnTranslationContext asnTranslatorContext, EOperationType operType) {
        // 上下文
        Context cxt;
        // A null translation context gives a fresh throwaway Context, so the collected changes are
        // not kept and the DHCP supplement at the end is skipped.
        if (asnTranslatorContext == null) {
            cxt = new Context();
        }
        else {
            cxt = asnTranslatorContext.getTransactionContext();
        }

        // 查询数据库 抓取信息，查询接口下的绑定虚拟接口，增加子对象到上下文
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // The DAO is used only for reading and is rolled back in finally even on success; a query
        // failure is logged and yields an empty list.
        try {
            Collection<Interface> ifms = dao.queryByKey(Interface.class, ifmKeyList, true);
            // With a null main MO the interfaces are registered by operType but not linked to any
            // owner.
            addMo2Context(cxt, operType, Interface.class, ifms, null);

            // 处理不存在的接口
            processNotExistIfm(ifmKeyList, ifms, cxt, operType);

            // 查询接口下的绑定虚拟接口，增加子对象到上下文
            for (Interface i : ifms) {
                // The children come from key-refs already attached to each interface; the same
                // four types are registered with the interface as main MO.
                addMo2Context(cxt, operType, ServiceInterface.class, i.getKeyRefMos(ServiceInterface.class), i);
                addMo2Context(cxt, operType, DrTrackPw.class, i.getKeyRefMos(DrTrackPw.class), i);
                addMo2Context(cxt, operType, DrDegradeDelay.class, i.getKeyRefMos(DrDegradeDelay.class), i);
                addMo2Context(cxt, operType, DrIfCost.class, i.getKeyRefMos(DrIfCost.class), i);
            }

            // DHCP relay handling for the interfaces runs on every call; the DHCP supplement below
            // needs the translation context and is skipped without one.
            getDhcpService().processDhcpRelayIfm(ifms, cxt, operType);

            // 加载DHCP，补充给接口
            if (asnTranslatorContext != null) {
                getDhcpService().processDhcpToIfm(ifms, asnTranslatorContext);
            }
            return ifms;
        }
        catch (VMFException e) {
            getLogger().error("getAllMosByIfmKeys exception", e);
            return Collections.emptyList();
        } finally {
            dao.rollback();
        }
    }

    /**
     * 根据VPN ID查询VPN，接口下的绑定虚拟接口，子对象的存储到上下文中
     *
     * @param l3vpnKeyList         l3vpnKeyList
     * @param asnTranslatorContext asnTranslatorContext
     * @param operType             operType
     * @return Collection Collection
     */
    public Collection<L3vpnInstance> getAllMosByVpnKeys(Collection<QAsnUniResID> l3vpnKeyList,
            IAsnTranslationContext asnTranslatorContext, EOperationType operType) {
        // 查询数据库 抓取信息，查询接口下的绑定虚拟接口，增加子对象到上下文
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<L3vpnInstance> l3vpns;
        // The private overload does the work; any VMFException is logged and becomes an empty
        // list, and the read-only DAO is rolled back either way.
        try {
            l3vpns = getAllMosByVpnKeys(l3vpnKeyList, asnTranslatorContext, operType, dao);
            return l3vpns;
        }
        catch (VMFException e) {
            getLogger().error("getAllMosByVpnKeys exception", e);
            return Collections.emptyList();
        } finally {
            dao.rollback();
        }
    }

    private Collection<L3vpnInstance> getAllMosByVpnKeys(Collection<QAsnUniResID> l3vpnKeyList,
                                                         IAsnTranslationContext asnTranslatorContext, EOperationType operType, IDao dao)
            throws VMFException {
        // Order of work: parse the FDN keys into VRF keys, load and register the VRFs, report keys
        // with no VRF, add DHCP relays, load the SAPs and register them with their children, then
        // the VRF-level related objects, QoS and static ARP. The ARP move at the end must follow
        // processStaticArp.
        L3vpnInstanceFdnParser fdnParser = new L3vpnInstanceFdnParser();
        // 上下文
        Context cxt;
        if (asnTranslatorContext == null) {
            cxt = new Context();
        } else {
            cxt = asnTranslatorContext.getTransactionContext();
        }

        Collection<L3vpnInstance> l3vpnKeys = new LinkedList<>();
        for (QAsnUniResID fdnAsn : l3vpnKeyList) {
            // The result of getIndexMo serves only as the lookup key for queryVrfFromDBByKey and
            // processNotExistVrf.
            L3vpnInstance l3vpn = (L3vpnInstance) fdnParser.getIndexMo(fdnAsn);
            l3vpnKeys.add(l3vpn);
        }

        // 查询VPN实例
        Collection<L3vpnInstance> l3vpns = queryVrfFromDBByKey(l3vpnKeys, dao);
        // 增加子对象到上下文
        addMo2Context(cxt, operType, L3vpnInstance.class, l3vpns, null);

        // 处理不存在的VRF
        processNotExistVrf(l3vpnKeys, l3vpns, cxt, operType);

        // 处理VRF的DHCP关联信息
        getDhcpService().processDhcpRelayVpn(l3vpns, cxt, operType);
        // The IPv6 relay step does nothing when no DHCPv6 service is registered.
        processDhcpV6RelayVpn(l3vpns, cxt, operType);

        // 查询VRF下绑定接口的SAP
        Map<L3vpnInstance, Collection<Interface>> vrf2Sap = querySapByL3vpn(l3vpns, dao, asnTranslatorContext);
        // 处理SAP的DHCP关联关系
        if (asnTranslatorContext != null) {
            // 加载DHCP,并补充给VRF和SAP
            getDhcpService().processDhcpToL3vpn(vrf2Sap, asnTranslatorContext);
        }
        // Interfaces are registered through addInterface2Context with the VRF as main MO;
        // DrDegradeDelay comes from the VRF's own key-refs because querySapByL3vpn hangs it on the
        // VRF.
        for (Entry<L3vpnInstance, Collection<Interface>> entey : vrf2Sap.entrySet()) {
            for (Interface ifMo : entey.getValue()) {
                // 加入到上下文中
                addInterface2Context(cxt, operType, ifMo, entey);
            }

            // 主备链路切换时延
            addMo2Context(cxt, operType, DrDegradeDelay.class, entey.getKey().getKeyRefMos(DrDegradeDelay.class),
                    entey.getKey());
        }

        // Loads the objects keyed by VRF name (UNI, routes, multicast and others) through the same
        // DAO and registers them with their VRF as main MO.
        queryAndAddMo2Context(asnTranslatorContext, operType, dao, l3vpns, cxt);

        // 处理VPN下的静态ARP
        getArpService().processStaticArp(l3vpns, cxt, operType);
        // The ARP supplement needs the translation context, so without one only the static ARP
        // entries registered above remain.
        if (null != asnTranslatorContext) {
            // 静态ARP处理
            getArpService().processArpToL3vpn(vrf2Sap, asnTranslatorContext);
        }

        // Acts only for DEPLOY, moving the ARP changes into their child context.
        addStaticArpToTempContextForDeploy(cxt, operType);

        return l3vpns;
    }

    private void addInterface2Context(Context cxt, EOperationType operType, Interface ifMo, Entry<L3vpnInstance, Collection<Interface>> entey) {
        // Registers the SAP under its VRF and then its children under the SAP. ND tables are
        // registered only when no IQAsnRoutingInstanceTranslatorExtPoint is registered, the same
        // condition under which querySapByL3vpn loads them.
        addMo2Context(cxt, operType, Interface.class, ifMo, entey.getKey());
        // 增加SAP可能关联的子对象
        addMo2Context(cxt, operType, ServiceInterface.class, ifMo.getKeyRefMos(ServiceInterface.class), ifMo);
        addMo2Context(cxt, operType, DrTrackPw.class, ifMo.getKeyRefMos(DrTrackPw.class), ifMo);

        addMo2Context(cxt, operType, DrIfCost.class, ifMo.getKeyRefMos(DrIfCost.class), ifMo);
        addMo2Context(cxt, operType, SecArpCarValue.class, ifMo.getKeyRefMos(SecArpCarValue.class), ifMo);

        Object l3vpnRoutingInstanceExtPoit = ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IQAsnRoutingInstanceTranslatorExtPoint.class);

        if (null == l3vpnRoutingInstanceExtPoit) {
            // 收集query的nd对象数据进行更新处理
            addMo2Context(cxt, operType, NdIfTable.class, ifMo.getKeyRefMos(NdIfTable.class), ifMo);
        }

        // RBP interfaces are registered with their RbsProfile as main MO, not the SAP; a null
        // profile list is skipped.
        List<RbsProfile> rbsProfileResList = ifMo.getKeyRefMos(RbsProfile.class);
        if (!Objects.isNull(rbsProfileResList)) {
            for (RbsProfile rbsProfileRes : rbsProfileResList) {
                addMo2Context(cxt, operType, RbpInterface.class, rbsProfileRes.getRbpInterfaces(), rbsProfileRes);
            }
        }
    }

    /**
     * Loads by VRF name the VRF-level objects: UniAf, DrVlinkVpn, the routing-protocol objects,
     * UPE peers and multicast, plus Nvo3Vni2Vrf and MvpnVmtnlBind when appName is nemgr_vmf. Each
     * type that fails to load is logged and skipped without stopping the others.
     */
    private void queryAndAddMo2Context(IAsnTranslationContext asnTranslatorContext, EOperationType operType, IDao dao, Collection<L3vpnInstance> l3vpns, Context cxt) {
        queryAndAddRefMo(UniAf.class, l3vpns, dao, cxt, operType, "vrfName");

        if (NEMGR_VMF.equals(System.getProperty(APP_NAME))) {
            queryAndAddRefMo(Nvo3Vni2Vrf.class, l3vpns, dao, cxt, operType, "vrfName");
        }
        queryAndAddRefMo(DrVlinkVpn.class, l3vpns, dao, cxt, operType, "vrfName");

        if (NEMGR_VMF.equals(System.getProperty(APP_NAME))) {
            queryAndAddRefMo(MvpnVmtnlBind.class, l3vpns, dao, cxt, operType, "vrfName");
        }
        // 查询VPN的静态路由处理
        addRefRouteMo(l3vpns, cxt, operType, dao);
        queryRefUpePeer(l3vpns, cxt, operType, dao);

        // For nemgr_webtrans and nemgr_vmf the multicast load of addRefMulticastMo runs; for any
        // other appName, or none, only McastAfsEnable is loaded.
        if ((NEMGR_WEBTRANS.equals(System.getProperty(APP_NAME))
                || NEMGR_VMF.equals(System.getProperty(APP_NAME)))) {
            addRefMulticastMo(l3vpns, cxt, operType, dao);
        }
        else {
            queryAndAddRefMo(McastAfsEnable.class, l3vpns, dao, cxt, operType, "vrfName");
        }

        // QoS decoding uses routing instances held in the translation context, so it is skipped
        // without one.
        if (null != asnTranslatorContext) {
            addRefUniQos(l3vpns, asnTranslatorContext, operType);
        }
    }

    /**
     * getAllMosByVrfFdnsOnDeploy
     *
     * @param l3vpnKeyList         l3vpnKeyList
     * @param asnTranslatorContext asnTranslatorContext
     * @return Collection Collection
     * @throws VMFException exception
     */
    public Collection<L3vpnInstance> getAllMosByVrfFdnsOnDeploy(Collection<QAsnUniResID> l3vpnKeyList,
            IAsnTranslationContext asnTranslatorContext) throws VMFException {
        // asnTranslatorContext must not be null here, although the private overload accepts null,
        // because its transaction context is passed to processVpnTunnel after the gather.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<L3vpnInstance> l3vpnInstances = getAllMosByVrfFdnsOnDeploy(l3vpnKeyList, asnTranslatorContext, dao);
        // 随VPN下发Tunnel Policy
        DeployVpnPeerTask.processVpnTunnel(asnTranslatorContext.getTransactionContext());
        return l3vpnInstances;
    }


    /**
     * getArpService
     * 
     * @return ArpService ArpService
     */
    public ArpService getArpService() {
        return Activator.getService(ArpService.class);
    }

    /**
     * getDBL3vpnIfByKey
     * 
     * @param boundIf boundIf
     * @return Collection Collection
     * @throws VMFException VMFException
     */
    public Collection<L3vpnIf> getDBL3vpnIfByKey(Set<L3vpnIf> boundIf) throws VMFException {
        return DaoFactory.getInstance().getDefaultDao(null).queryByKey(L3vpnIf.class, boundIf, false);
    }

    /**
     * getDBVpnPeerByKey
     * 
     * @param vpnPeers vpnPeers
     * @return Collection Collection
     * @throws VMFException VMFException
     */
    public Collection<VpnPeer> getDBVpnPeerByKey(Set<VpnPeer> vpnPeers) throws VMFException {
        return DaoFactory.getInstance().getDefaultDao(null).queryByKey(VpnPeer.class, vpnPeers, false);
    }

    /**
     * getDhcpRelayVpnTranslator
     *
     * @param <T> T
     * @return IAsnTranslator IAsnTranslator
     */
    public <T extends IAsnTranslator<QAsnDhcpRelay, DhcpRelayVpnCfg>> T getDhcpRelayVpnTranslator() {
        // Unchecked cast: the caller's T must match what Activator holds for the QAsnDhcpRelay and
        // DhcpRelayVpnCfg pair, or a ClassCastException surfaces where the result is used.
        return (T) Activator.getAsnTranslator(QAsnDhcpRelay.class, DhcpRelayVpnCfg.class);
    }

    /**
     * getDhcpService
     *
     * @return DhcpService DhcpService
     */
    public DhcpService getDhcpService() {
        return Activator.getService(DhcpService.class);
    }

    /**
     * getDhcpV6Service
     * 
     * @return IDhcpv6Service IDhcpv6Service
     */
    public IDhcpv6Service getDhcpV6Service() {
        // DHCPv6 support comes only from an IUtility extension point; without one this returns
        // null and each DHCPv6 helper in this class does nothing.
        IUtility utility = (IUtility) ExtendPointServiceMgr.getInstance().getExtendPoitService(IUtility.class);
        if (utility != null) {
            return utility.getDhcpV6Service();
        }
        return null;
    }

    /**
     * getDrDegradeDelay
     *
     * @param interfaceMo interfaceMo
     * @return DrDegradeDelay DrDegradeDelay
     */
    public DrDegradeDelay getDrDegradeDelay(Interface interfaceMo) {
        // Builds a key-only DrDegradeDelay from the interface's device, virtual router and name,
        // the same fields querySapByL3vpn uses as query conditions.
        DrDegradeDelay drDegradeDelay = new DrDegradeDelay();
        drDegradeDelay.setDevID(interfaceMo.getDevID());
        drDegradeDelay.setVrID(interfaceMo.getVrID());
        drDegradeDelay.setIfName(interfaceMo.getIfName());
        return drDegradeDelay;
    }

    /**
     * getSecArpCarValue
     *
     * @param interfaceMo interfaceMo
     * @return SecArpCarValue SecArpCarValue
     */
    public SecArpCarValue getSecArpCarValue(Interface interfaceMo) {
        // Key-only probe; SecArpCarValue holds the interface name in secIfName.
        SecArpCarValue secArpCarValue = new SecArpCarValue();
        secArpCarValue.setDevID(interfaceMo.getDevID());
        secArpCarValue.setVrID(interfaceMo.getVrID());
        secArpCarValue.setSecIfName(interfaceMo.getIfName());
        return secArpCarValue;
    }

    /**
     * getDrIfCost
     *
     * @param interfaceMo interfaceMo
     * @return DrIfCost DrIfCost
     */
    public DrIfCost getDrIfCost(Interface interfaceMo) {
        DrIfCost drIfCost = new DrIfCost();
        drIfCost.setDevID(interfaceMo.getDevID());
        drIfCost.setVrID(interfaceMo.getVrID());
        drIfCost.setIfName(interfaceMo.getIfName());
        // The address family is fixed to IPV4UNICAST, matching the conditions built in
        // queryDrIfCostByL3vpn and querySapByL3vpn.
        drIfCost.setAfType(DrIfCost.AF_TYPE_ENUM.IPV4UNICAST);
        return drIfCost;
    }

    /**
     * Builds a key-only DrTrackPw from the interface's device, virtual router and name.
     */
    public DrTrackPw getDrTrackPw(Interface interfaceMo) {
        DrTrackPw drTrackPw = new DrTrackPw();
        drTrackPw.setDevID(interfaceMo.getDevID());
        drTrackPw.setVrID(interfaceMo.getVrID());
        drTrackPw.setIfName(interfaceMo.getIfName());
        return drTrackPw;
    }

    /**
     * 获取带IP地址的接口的上下文
     * 
     * @param totalContext  totalContext
     * @return Context Context
     */
    public Context getIfBandToVrfContext(Context totalContext) {
        // Lazily creates the child Context under the property "__IfBandToVrfContext__" of
        // totalContext, so each call for the same transaction returns the same child and all
        // staged interface IP changes collect there.
        Object tmp = totalContext.getProperty("__IfBandToVrfContext__");
        Context ret;
        if (null == tmp) {
            ret = new Context();
            totalContext.addProperty("__IfBandToVrfContext__", ret);
        } else {
            ret = (Context) tmp;
        }
        return ret;
    }

    /**
     * getIfService
     *
     * @return InterfaceService InterfaceService
     */
    public InterfaceService getIfService() {
        return Activator.getInterfaceService();
    }

    /**
     * getIRelationMeta
     *
     * @param type class type
     * @return IRelationMeta meta
     */
    public IRelationMeta getIRelationMeta(Class<? extends VmfMO> type) {
        // Uses a fresh default DAO only to read the relation metadata of the given type.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        return dao.getRelationMeta(type);
    }

    /**
     * getSapTranslator
     *
     * @param <T> T
     * @return IAsnTranslator IAsnTranslator
     */
    public <T extends IAsnTranslator<QAsnSAP, Interface>> T getSapTranslator() {
        // Unchecked cast, as for the DHCP relay translator: T must match the translator registered
        // for QAsnSAP and Interface.
        return (T) Activator.getAsnTranslator(QAsnSAP.class, Interface.class);
    }

    /**
     * 获取静态ARP的上下文
     *
     * @param totalContext  totalContext
     * @return Context Context
     */
    public Context getStaticArpToVrfContext(Context totalContext) {
        // Same lazy pattern under "__StaticArpToVrfContext__": one child context per transaction
        // collects the static ARP changes moved out of the main record.
        Object tmp = totalContext.getProperty("__StaticArpToVrfContext__");
        Context ret;
        if (null == tmp) {
            ret = new Context();
            totalContext.addProperty("__StaticArpToVrfContext__", ret);
        } else {
            ret = (Context) tmp;
        }
        return ret;
    }

    /**
     * 获取绑定的虚拟接口
     * 
     * @param interfaceMo interfaceMo
     * @return ServiceInterface ServiceInterface
     */
    public ServiceInterface getSvcInterface(Interface interfaceMo) {
        // A null interface yields a ServiceInterface with no key fields set rather than null.
        ServiceInterface svcInterface = new ServiceInterface();
        if (interfaceMo != null) {
            svcInterface.setDevID(interfaceMo.getDevID());
            svcInterface.setVrID(interfaceMo.getVrID());
            svcInterface.setInterfaceName(interfaceMo.getIfName());
        }
        return svcInterface;
    }

    /**
     * getTunnelPolicyTranslator
     *
     * @param <T> T
     * @return IAsnTranslator TunnelPolicy
     */
    public <T extends IAsnTranslator<QAsnTunnelSelection, TunnelPolicy>> T getTunnelPolicyTranslator() {
        return (T) Activator.getAsnTranslator(QAsnTunnelSelection.class, TunnelPolicy.class);
    }

    /**
     * instanceMo
     *
     * @param <T> T
     * @param clazz clazz
     * @param parentMo parentMo
     * @return T T
     * @throws VMFException VMFException
     */
    public <T extends VmfMO> T instanceMo(Class<T> clazz, VmfMO parentMo) throws VMFException {
        // clazz needs an accessible no-argument constructor; any failure, including from
        // newInstance, is wrapped in a VMFException with code 1107498880. With a parent, only
        // devID and vrID are copied.
        try {
            T ret = clazz.newInstance();
            if (parentMo != null) {
                setMoDevID(parentMo, ret);
            }
            return ret;
        }
        catch (Exception e) {
            throw new VMFException(1107498880, e);
        }
    }

    /**
     * 快速判断fdn是否存在，fdn是否为空或""或null
     * 
     * @param fdn fdn
     * @return boolean
     */
    public boolean isValidFdn(QAsnUniResID fdn) {
        // Both strFDN and strMOC must decode to non-empty strings; fdn itself must not be null.
        return !StringUtil.isEmpty(StringUtil.globalString(fdn.strFDN))
                && !StringUtil.isEmpty(StringUtil.globalString(fdn.strMOC));
    }

    /**
     * processDhcpRelayVpn
     *
     * @param asn       asn
     * @param vpn       vpn
     * @param context   context
     * @throws VMFException VMFException
     */
    public void processDhcpRelayVpn(QAsnDhcpRelay asn, L3vpnInstance vpn, IAsnTranslationContext context)
            throws VMFException {
        // The DHCP service reads the relay ASN and applies it to vpn within the given translation
        // context.
        getDhcpService().decodeDhcpRealyVpn(asn, vpn, context);
    }

    /**
     * processDhcpV6RelayVpn
     *
     * @param asn       asn
     * @param vpn       vpn
     * @param context   context
     * @throws VMFException VMFException
     */
    public void processDhcpV6RelayVpn(QAsnDhcpRelay asn, L3vpnInstance vpn, IAsnTranslationContext context)
            throws VMFException {
        // Does nothing when no DHCPv6 service is registered.
        IDhcpv6Service dhcpv6Service = getDhcpV6Service();
        if (dhcpv6Service != null) {
            dhcpv6Service.decodeDhcpV6RealyVpn(asn, vpn, context);
        }
    }

    /**
     * processDhcpRelayVpn V6
     * 
     * @param l3vpns    l3vpns
     * @param cxt       cxt
     * @param operType  operType
     * @throws VMFException VMFException
     */
    public void processDhcpV6RelayVpn(Collection<L3vpnInstance> l3vpns, Object cxt, EOperationType operType)
            throws VMFException {
        // Does nothing when no DHCPv6 service is registered; cxt is passed on to the service
        // untyped.
        IDhcpv6Service dhcpv6Service = getDhcpV6Service();
        if (dhcpv6Service != null) {
            dhcpv6Service.processDhcpV6RelayVpn(l3vpns, cxt, operType);
        }
    }

    /**
     * processStaticArp
     *
     * @param asnList Asn
     * @param vpn Vpn
     * @param context context
     * @throws VMFException ex
     */
    public void processStaticArp(QAsnArpItemList asnList, L3vpnInstance vpn, IAsnTranslationContext context)
            throws VMFException {
        getArpService().decodeStaticArp(asnList, vpn, context);
    }

    /**
     * 查询vrf对应的bgpRoute
     *
     * @param vpns vpns
     * @param dao dao
     * @return Map Map
     * @throws VMFException VMFException
     */
    public Map<L3vpnInstance, Collection<BgpVrf>> queryBgpRouteByVPN(Collection<L3vpnInstance> vpns, IDao dao)
            throws VMFException {
        // BgpVrf objects are matched to a VRF by their vrfName field.
        return queryRefMobyVPN(vpns, dao, BgpVrf.class, "vrfName");
    }

    /**
     * 带出绑定虚拟接口
     *
     * @param conditions 条件值
     * @return Collection Collection
     */
    public Collection<Interface> queryBindSap(Collection<Interface> conditions) {
        // Null or empty input is returned unchanged. Otherwise the interfaces go through
        // processSAP with a fresh GET translation context, and on failure the original input is
        // returned after logging.
        if (CollectionUtils.isEmpty(conditions)) {
            return conditions;
        }
        IAsnTranslationContext context = new AsnTranslationContext();
        context.setOperType(EOperationType.GET);
        try {
            return INSTANCE.getIfService().processSAP(conditions, context);
        }
        catch (VMFException e) {
            logger.error("Utility.INSTANCE.getIfService().processSAP exception", e);
            return conditions;
        }
    }

    /**
     * queryDrDegradeDelayByL3vpn
     * 
     * @param l3vpns l3vpns
     * @param dao dao
     * @return Map Map
     * @throws VMFException VMFException
     */
    public Map<L3vpnInstance, Collection<DrDegradeDelay>> queryDrDegradeDelayByL3vpn(Collection<L3vpnInstance> l3vpns,
            IDao dao) throws VMFException {
        return queryDrDegradeDelayByL3vpn(l3vpns, dao, null);
    }

    /**
     * queryDrDegradeDelayByL3vpn
     * 
     * @param l3vpns l3vpns
     * @param dao dao
     * @param context context
     * @return Map Map
     * @throws VMFException VMFException
     */
    public Map<L3vpnInstance, Collection<DrDegradeDelay>> queryDrDegradeDelayByL3vpn(Collection<L3vpnInstance> l3vpns,
                                                                                     IDao dao, IAsnTranslationContext context) throws VMFException {
        // Builds one key-only condition per bound interface of every VRF and remembers which VRF
        // each key belongs to; the results are then grouped under that VRF. VRFs without matches
        // get no entry in the map.
        Map<L3vpnInstance, Collection<DrDegradeDelay>> ret = new HashMap<L3vpnInstance, Collection<DrDegradeDelay>>();
        Map<String, L3vpnInstance> drDegradeDelay2Vrf = new HashMap<String, L3vpnInstance>();

        // 查询接口
        Collection<DrDegradeDelay> drDegradeDelayConditions = new LinkedList<DrDegradeDelay>();

        for (L3vpnInstance l3vpn : l3vpns) {
            if (l3vpn.getL3vpnIfs() != null) {
                for (L3vpnIf ifMo : l3vpn.getL3vpnIfs()) {
                    DrDegradeDelay drDegradeDelay = new DrDegradeDelay();
                    drDegradeDelay.setDevID(ifMo.getDevID());
                    drDegradeDelay.setVrID(ifMo.getVrID());
                    drDegradeDelay.setIfName(ifMo.getIfName());

                    drDegradeDelayConditions.add(drDegradeDelay);
                    // If one interface is bound to two VRFs, the VRF that comes later in iteration
                    // overwrites the earlier one for that key.
                    drDegradeDelay2Vrf.put(getIfKeys(drDegradeDelay), l3vpn);
                }
            }
        }
        Collection<DrDegradeDelay> drDegradeDelays = dao.queryByKey(DrDegradeDelay.class, drDegradeDelayConditions,
                false);

        // 综合处理数据
        for (DrDegradeDelay drDegradeDelayMo : drDegradeDelays) {
            L3vpnInstance vrf = drDegradeDelay2Vrf.get(getIfKeys(drDegradeDelayMo));
            Collection<DrDegradeDelay> vrfSap = ret.get(vrf);
            if (vrfSap == null) {
                vrfSap = new LinkedList<DrDegradeDelay>();
                ret.put(vrf, vrfSap);
            }
            vrfSap.add(drDegradeDelayMo);
        }
        return ret;
    }

    /**
     * queryDrIfCostByL3vpn
     * 
     * @param l3vpns l3vpns
     * @param dao dao
     * @return Map Map
     * @throws VMFException VMFException
     */
    public Map<L3vpnInstance, Collection<DrIfCost>> queryDrIfCostByL3vpn(Collection<L3vpnInstance> l3vpns, IDao dao)
            throws VMFException {
        return queryDrIfCostByL3vpn(l3vpns, dao, null);
    }

    /**
     * queryDrIfCostByL3vpn
     * 
     * @param l3vpns l3vpns
     * @param dao dao
     * @param context context
     * @return Map Map
     * @throws VMFException VMFException
     */
    public Map<L3vpnInstance, Collection<DrIfCost>> queryDrIfCostByL3vpn(Collection<L3vpnInstance> l3vpns, IDao dao,
            IAsnTranslationContext context) throws VMFException {
        // Same pattern as queryDrDegradeDelayByL3vpn, with the address family fixed to IPV4UNICAST
        // in each condition.
        Map<L3vpnInstance, Collection<DrIfCost>> ret = new HashMap<L3vpnInstance, Collection<DrIfCost>>();
        Map<String, L3vpnInstance> drIfCost2Vrf = new HashMap<String, L3vpnInstance>();

        // 查询接口
        Collection<DrIfCost> drIfCostConditions = new LinkedList<DrIfCost>();

        for (L3vpnInstance l3vpn : l3vpns) {
            if (l3vpn.getL3vpnIfs() != null) {
                for (L3vpnIf ifMo : l3vpn.getL3vpnIfs()) {
                    DrIfCost drIfCost = new DrIfCost();
                    drIfCost.setDevID(ifMo.getDevID());
                    drIfCost.setVrID(ifMo.getVrID());
                    drIfCost.setIfName(ifMo.getIfName());
                    drIfCost.setAfType(DrIfCost.AF_TYPE_ENUM.IPV4UNICAST);

                    drIfCostConditions.add(drIfCost);
                    drIfCost2Vrf.put(getIfKeys(drIfCost), l3vpn);
                }
            }
        }
        Collection<DrIfCost> drIfCosts = dao.queryByKey(DrIfCost.class, drIfCostConditions, false);

        // 综合处理数据
        for (DrIfCost drIfCostMo : drIfCosts) {
            L3vpnInstance vrf = drIfCost2Vrf.get(getIfKeys(drIfCostMo));
            Collection<DrIfCost> vrfSap = ret.get(vrf);
            if (vrfSap == null) {
                vrfSap = new LinkedList<DrIfCost>();
                ret.put(vrf, vrfSap);
            }
            vrfSap.add(drIfCostMo);
        }
        return ret;
    }

    /**
     * queryDrTrackPwByL3vpn
     * 
     * @param l3vpns l3vpns
     * @param dao dao
     * @return Map Map
     * @throws VMFException VMFException
     */
    public Map<L3vpnInstance, Collection<DrTrackPw>> queryDrTrackPwByL3vpn(Collection<L3vpnInstance> l3vpns, IDao dao)
            throws VMFException {
        return queryDrTrackPwByL3vpn(l3vpns, dao, null);
    }

    /**
     * queryDrTrackPwByL3vpn
     * 
     * @param l3vpns l3vpns
     * @param dao dao
     * @param context context
     * @return Map Map
     * @throws VMFException VMFException
     */
    public Map<L3vpnInstance, Collection<DrTrackPw>> queryDrTrackPwByL3vpn(Collection<L3vpnInstance> l3vpns, IDao dao,
            IAsnTranslationContext context) throws VMFException {
        // Same pattern as queryDrDegradeDelayByL3vpn, for DrTrackPw.
        Map<L3vpnInstance, Collection<DrTrackPw>> ret = new HashMap<L3vpnInstance, Collection<DrTrackPw>>();
        Map<String, L3vpnInstance> drTrackPw2Vrf = new HashMap<String, L3vpnInstance>();

        // 查询接口
        Collection<DrTrackPw> drTrackPwConditions = new LinkedList<DrTrackPw>();

        for (L3vpnInstance l3vpn : l3vpns) {
            if (l3vpn.getL3vpnIfs() != null) {
                for (L3vpnIf ifMo : l3vpn.getL3vpnIfs()) {
                    DrTrackPw drTrackPw = new DrTrackPw();
                    drTrackPw.setDevID(ifMo.getDevID());
                    drTrackPw.setVrID(ifMo.getVrID());
                    drTrackPw.setIfName(ifMo.getIfName());

                    drTrackPwConditions.add(drTrackPw);
                    drTrackPw2Vrf.put(getIfKeys(drTrackPw), l3vpn);
                }
            }
        }
        Collection<DrTrackPw> drTrackPws = dao.queryByKey(DrTrackPw.class, drTrackPwConditions, false);

        // 综合处理数据
        for (DrTrackPw drTrackPwMo : drTrackPws) {
            L3vpnInstance vrf = drTrackPw2Vrf.get(getIfKeys(drTrackPwMo));
            Collection<DrTrackPw> vrfSap = ret.get(vrf);
            if (vrfSap == null) {
                vrfSap = new LinkedList<DrTrackPw>();
                ret.put(vrf, vrfSap);
            }
            vrfSap.add(drTrackPwMo);
        }
        return ret;
    }

    /**
     * 查询vrf对应的isisRoute
     *
     * @param vpns vpns
     * @param dao dao
     * @return Map Map
     * @throws VMFException VMFException
     */
    public Map<L3vpnInstance, Collection<IsSite>> queryIsisRouteByVPN(Collection<L3vpnInstance> vpns, IDao dao)
            throws VMFException {
        // IS-IS sites hold the VRF under vpnName, so that field is the condition instead of
        // vrfName.
        return queryRefMobyVPN(vpns, dao, IsSite.class, "vpnName");
    }

    /**
     * 查询vrf对应的ospfRoute
     *
     * @param vpns vpns
     * @param dao dao
     * @return Map map
     * @throws VMFException VMFException
     */
    public Map<L3vpnInstance, Collection<OspfSite>> queryOspfRouteByVPN(Collection<L3vpnInstance> vpns, IDao dao)
            throws VMFException {
        return queryRefMobyVPN(vpns, dao, OspfSite.class, "vrfName");
    }

    /**
     * 查询vrf对应的ref某个mo
     *
     * @param vpns 路由实例
     * @param dao dao
     * @param clazz 关联子对象类型
     * @param fieldNameRefVefName 子对象ID中关联虚拟路由的字段名
     * @return Map Map
     * @param <T> T extends VmfMO clazz
     * @throws VMFException VMFException
     */
    public <T extends VmfMO> Map<L3vpnInstance, Collection<T>> queryRefMobyVPN(Collection<L3vpnInstance> vpns, IDao dao,
            Class<T> clazz, String fieldNameRefVefName) throws VMFException {
        // Every VRF gets an entry, empty when nothing matches. One condition per VRF sets devID,
        // vrID and the named field to the VRF name, and queryByFields matches on exactly those
        // three fields. Each result is mapped back by rebuilding an L3vpnInstance from its devID,
        // vrID and that field's value, so it finds its list only when that rebuilt key equals an
        // input VRF.
        Map<L3vpnInstance, Collection<T>> ret = new HashMap<L3vpnInstance, Collection<T>>();

        // 查询接口
        Collection<T> conditions = new ArrayList<T>(vpns.size());
        for (L3vpnInstance vpn : vpns) {
            ret.put(vpn, new LinkedList<T>());

            try {
                T mo = clazz.newInstance();
                mo.setDevID(vpn.getDevID());
                mo.setVrID(vpn.getVrID());
                // Set by reflection because the field name differs per type, such as vrfName,
                // vpnName or destVrfName.
                setField(mo, fieldNameRefVefName, vpn.getVrfName());
                conditions.add(mo);
            }
            catch (InstantiationException | IllegalAccessException e) {
                logger.error("queryRefMobyVPN", e);
                throw new VMFException(1107498880, e);
            }
        }

        // Example: for VRF "A" on device 5, vrID 0 and clazz SrRoute, the condition is SrRoute
        // with devID 5, vrID 0 and vrfName "A", and each route returned with those values is
        // listed under VRF "A".
        Collection<T> mos = dao.queryByFields(clazz, new String[]{"devID", "vrID", fieldNameRefVefName}, conditions,
                true);

        // 处理关联接口
        for (T mo : mos) {
            L3vpnInstance temp = new L3vpnInstance();
            temp.setDevID(mo.getDevID());
            temp.setVrID(mo.getVrID());
            try {
                // The field value is read back through its getter and converted with toString
                // before it serves as the VRF name.
                temp.setVrfName(getField(mo, fieldNameRefVefName).toString());
                ret.get(temp).add(mo);

            }
            catch (SecurityException | NoSuchMethodException | IllegalArgumentException | IllegalAccessException
                    | InvocationTargetException e) {
                logger.error("queryRefMobyVPN", e);
                throw new VMFException(1107498880, e);
            }

        }
        return ret;
    }

    /**
     * 查询vrf对应的mvpn
     *
     * @param vpns vpns
     * @param dao dao
     * @return Map Map
     * @throws VMFException VMFException
     */
    public Map<L3vpnInstance, Collection<MvpnFeature>> queryRefMVPNbyVPN(Collection<L3vpnInstance> vpns, IDao dao)
            throws VMFException {
        return queryRefMobyVPN(vpns, dao, MvpnFeature.class, "vrfName");
    }

    /**
     * 查询虚拟路由下的接口
     *
     * @param l3vpns l3vpns
     * @return Map Map
     * @throws VMFException VMFException
     */
    public Map<L3vpnInstance, Collection<Interface>> querySapByL3vpn(Collection<L3vpnInstance> l3vpns)
            throws VMFException {
        // This form opens its own default DAO and rolls it back after the query, whether or not
        // the query throws.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            return querySapByL3vpn(l3vpns, dao);
        }
        finally {
            dao.rollback();
        }
    }

    /**
     * 查询虚拟路由下的接口
     *
     * @param l3vpns l3vpns
     * @param dao dao
     * @return Map Map
     * @throws VMFException VMFException
     */
    public Map<L3vpnInstance, Collection<Interface>> querySapByL3vpn(Collection<L3vpnInstance> l3vpns, IDao dao)
            throws VMFException {
        return querySapByL3vpn(l3vpns, dao, null);
    }

    /**
     * 查询虚拟路由下的接口
     *
     * @param l3vpns l3vpns
     * @param dao dao
     * @param context context
     * @return querySapByL3vpn List
     * @throws VMFException VMFException
     */
    public Map<L3vpnInstance, Collection<Interface>> querySapByL3vpn(Collection<L3vpnInstance> l3vpns, IDao dao,
                                                                     IAsnTranslationContext context) throws VMFException {
        // For every L3vpnIf binding, builds key-only conditions for the interface and six child
        // types, looks each type up in one batch, groups the found SAPs by VRF and attaches every
        // child to its interface, except DrDegradeDelay, which goes to the VRF. It also removes
        // from the input VRFs every binding whose interface was not found, so the l3vpns passed in
        // are changed. VRFs without a found SAP get no entry in the result.
        Map<L3vpnInstance, Collection<Interface>> ret = new HashMap<L3vpnInstance, Collection<Interface>>();
        Map<String, L3vpnInstance> ifKey2Vrf = new HashMap<String, L3vpnInstance>();

        // 查询接口
        Collection<Interface> ifConditions = new LinkedList<Interface>();
        Collection<ServiceInterface> serviceIfConditions = new LinkedList<ServiceInterface>();
        Collection<DrTrackPw> drTrackPwConditions = new LinkedList<DrTrackPw>();
        Collection<DrDegradeDelay> drDegradeDelayConditions = new LinkedList<DrDegradeDelay>();
        Collection<DrIfCost> drIfCostConditions = new LinkedList<DrIfCost>();
        Collection<SecArpCarValue> secArpCarValueConditions = new LinkedList<SecArpCarValue>();
        // for nd
        Collection<NdIfTable> ndIfTableConditions = new LinkedList<NdIfTable>();

        for (L3vpnInstance l3vpn : l3vpns) {
            if ((l3vpn.getL3vpnIfs() != null)) {
                for (L3vpnIf ifMo : l3vpn.getL3vpnIfs()) {
                    Interface mo = new Interface();
                    mo.setDevID(ifMo.getDevID());
                    mo.setVrID(ifMo.getVrID());
                    mo.setIfName(ifMo.getIfName());
                    ifConditions.add(mo);
                    // A later VRF overwrites an earlier one for the same interface key.
                    ifKey2Vrf.put(getIfKeys(mo), l3vpn);

                    ServiceInterface svcIf = new ServiceInterface();
                    svcIf.setDevID(ifMo.getDevID());
                    svcIf.setVrID(ifMo.getVrID());
                    svcIf.setInterfaceName(ifMo.getIfName());
                    serviceIfConditions.add(svcIf);

                    DrTrackPw drTrackPw = new DrTrackPw();
                    drTrackPw.setDevID(ifMo.getDevID());
                    drTrackPw.setVrID(ifMo.getVrID());
                    drTrackPw.setIfName(ifMo.getIfName());
                    drTrackPwConditions.add(drTrackPw);

                    DrDegradeDelay drDegradeDelay = new DrDegradeDelay();
                    drDegradeDelay.setDevID(ifMo.getDevID());
                    drDegradeDelay.setVrID(ifMo.getVrID());
                    drDegradeDelay.setIfName(ifMo.getIfName());
                    drDegradeDelayConditions.add(drDegradeDelay);

                    DrIfCost drIfCost = new DrIfCost();
                    drIfCost.setDevID(ifMo.getDevID());
                    drIfCost.setVrID(ifMo.getVrID());
                    drIfCost.setIfName(ifMo.getIfName());
                    drIfCost.setAfType(DrIfCost.AF_TYPE_ENUM.IPV4UNICAST);
                    drIfCostConditions.add(drIfCost);

                    SecArpCarValue secArpCarValue = new SecArpCarValue();
                    secArpCarValue.setDevID(ifMo.getDevID());
                    secArpCarValue.setVrID(ifMo.getVrID());
                    secArpCarValue.setSecIfName(ifMo.getIfName());
                    secArpCarValueConditions.add(secArpCarValue);

                    NdIfTable ndIfTable = new NdIfTable();
                    ndIfTable.setDevID(ifMo.getDevID());
                    ndIfTable.setVrID(ifMo.getVrID());
                    ndIfTable.setIfName(ifMo.getIfName());
                    ndIfTableConditions.add(ndIfTable);
                }
            }
        }
        // Interfaces are loaded through the interface service's processSAP with the caller's
        // context; the child types are plain key queries through the DAO.
        Collection<Interface> sapFromDB = getIfService().processSAP(ifConditions, context);
        Collection<ServiceInterface> svcIfs = dao.queryByKey(ServiceInterface.class, serviceIfConditions, false);
        Collection<DrTrackPw> drTrackPws = dao.queryByKey(DrTrackPw.class, drTrackPwConditions, false);
        Collection<DrDegradeDelay> drDegradeDelays = dao.queryByKey(DrDegradeDelay.class, drDegradeDelayConditions,
                false);
        Collection<DrIfCost> drIfCosts = dao.queryByKey(DrIfCost.class, drIfCostConditions, false);
        Collection<SecArpCarValue> secArpCarValues = dao.queryByKey(SecArpCarValue.class, secArpCarValueConditions,
                false);

        Collection<NdIfTable> ndIfTables = new ArrayList<NdIfTable>();
        // ND tables are loaded only when appName is not nemgr_webtrans and no
        // IQAsnRoutingInstanceTranslatorExtPoint is registered; otherwise the list stays empty and
        // no ND is attached.
        if (!NEMGR_WEBTRANS.equals(System.getProperty(APP_NAME))) {
            Object l3vpnRoutingInstanceExtPoit = ExtendPointServiceMgr.getInstance()
                    .getExtendPoitService(IQAsnRoutingInstanceTranslatorExtPoint.class);
            if (null == l3vpnRoutingInstanceExtPoit) {
                ndIfTables = dao.queryByKey(NdIfTable.class, ndIfTableConditions, false);
                if (ndIfTables.isEmpty()) {
                    logger.warn("query nd is empty");
                }
            }
        }
        // 综合处理数据
        Map<String, Interface> ifKey2IfMO = new HashMap<String, Interface>();
        // ifKey2IfMO indexes the found SAPs by key so the loops below can attach each child to its
        // interface; a child whose interface was not found is logged and not attached.
        for (Interface ifMo : sapFromDB) {
            L3vpnInstance vrf = ifKey2Vrf.get(getIfKeys(ifMo));
            Collection<Interface> vrfSap = ret.computeIfAbsent(vrf, k -> new LinkedList<Interface>());
            vrfSap.add(ifMo);
            ifKey2IfMO.put(getIfKeys(ifMo), ifMo);
        }

        for (ServiceInterface svfIf : svcIfs) {
            Interface ifMo = ifKey2IfMO.get(getIfKeys(svfIf, svfIf.getInterfaceName()));
            if (ifMo != null) {
                ifMo.addKeyRefMo(svfIf);
            }
            else {
                logger.error(String.format("interface %s not exist, but ServiceInterface exist",
                        getIfKeys(svfIf, svfIf.getInterfaceName())));
            }
        }

        for (DrTrackPw tempDrTrackPw : drTrackPws) {
            Interface ifMo = ifKey2IfMO.get(getIfKeys(tempDrTrackPw, tempDrTrackPw.getIfName()));
            if (ifMo != null) {
                ifMo.addKeyRefMo(tempDrTrackPw);
            }
            else {
                logger.error(String.format("interface %s not exist, but DrTrackPw exist",
                        getIfKeys(tempDrTrackPw, tempDrTrackPw.getIfName())));
            }
        }

        // DrDegradeDelay is attached to the VRF of its interface, but only when that interface
        // itself was found.
        for (DrDegradeDelay tempDrDegradeDelay : drDegradeDelays) {
            Interface ifMo = ifKey2IfMO.get(getIfKeys(tempDrDegradeDelay, tempDrDegradeDelay.getIfName()));
            if (ifMo != null) {
                // 主备链路切换时延挂在VRF下
                L3vpnInstance vrf = ifKey2Vrf.get(getIfKeys(ifMo));
                if (null != vrf) {
                    vrf.addKeyRefMo(tempDrDegradeDelay);
                }

            }
            else {
                logger.error(String.format("interface %s not exist, but DrDegradeDelay exist",
                        getIfKeys(tempDrDegradeDelay, tempDrDegradeDelay.getIfName())));
            }
        }

        for (DrIfCost tempDrIfCost : drIfCosts) {
            Interface ifMo = ifKey2IfMO.get(getIfKeys(tempDrIfCost, tempDrIfCost.getIfName()));
            if (ifMo != null) {
                ifMo.addKeyRefMo(tempDrIfCost);
            }
            else {
                logger.error(String.format("interface %s not exist, but DrIfCost exist",
                        getIfKeys(tempDrIfCost, tempDrIfCost.getIfName())));
            }
        }

        for (SecArpCarValue secArpCarValue : secArpCarValues) {
            Interface ifMo = ifKey2IfMO.get(getIfKeys(secArpCarValue, secArpCarValue.getSecIfName()));
            if (ifMo != null) {
                ifMo.addKeyRefMo(secArpCarValue);
            }
            else {
                logger.error(String.format("interface %s not exist, but SecArpCarValue exist",
                        getIfKeys(secArpCarValue, secArpCarValue.getSecIfName())));
            }
        }

        // for nd
        if (!NEMGR_WEBTRANS.equals(System.getProperty(APP_NAME))) {
            for (NdIfTable nd : ndIfTables) {
                Interface ifMo = ifKey2IfMO.get(getIfKeys(nd, nd.getIfName()));
                if (ifMo != null) {
                    ifMo.addKeyRefMo(nd);
                }
                else {
                    logger.error(String.format(Locale.SIMPLIFIED_CHINESE, "interface %s not exist, but nd exist",
                            getIfKeys(nd, nd.getIfName())));
                }
            }
        }
        // Bindings are kept only for interfaces that processSAP returned, since ifKey2IfMO holds
        // exactly their keys.
        removeVrfIfOnInterfaceNotExist(l3vpns, ifKey2IfMO.keySet());
        return ret;
    }

    /**
     * 查询vrf对应的虚拟接口
     *
     * @param l3vpns l3vpns
     * @param dao dao
     * @return Map Map
     * @throws VMFException VMFException
     */
    public Map<L3vpnInstance, Collection<ServiceInterface>> queryServiceIfByL3vpn(Collection<L3vpnInstance> l3vpns,
            IDao dao) throws VMFException {
        return queryServiceIfByL3vpn(l3vpns, dao, null);
    }

    /**
     * 查询vrf对应的虚拟接口
     *
     * @param l3vpns l3vpns
     * @param dao dao
     * @param context context
     * @return Map Map
     * @throws VMFException VMFException
     */
    public Map<L3vpnInstance, Collection<ServiceInterface>> queryServiceIfByL3vpn(Collection<L3vpnInstance> l3vpns,
            IDao dao, IAsnTranslationContext context) throws VMFException {
        // Same grouping pattern as queryDrDegradeDelayByL3vpn, for ServiceInterface, whose
        // interface field is interfaceName.
        Map<L3vpnInstance, Collection<ServiceInterface>> ret = new HashMap<L3vpnInstance, Collection<ServiceInterface>>();
        Map<String, L3vpnInstance> serviceInterface2Vrf = new HashMap<String, L3vpnInstance>();

        // 查询接口
        Collection<ServiceInterface> serviceIfConditions = new LinkedList<ServiceInterface>();
        for (L3vpnInstance l3vpn : l3vpns) {
            if (l3vpn.getL3vpnIfs() != null) {
                for (L3vpnIf ifMo : l3vpn.getL3vpnIfs()) {
                    ServiceInterface svcIf = new ServiceInterface();
                    svcIf.setDevID(ifMo.getDevID());
                    svcIf.setVrID(ifMo.getVrID());
                    svcIf.setInterfaceName(ifMo.getIfName());
                    serviceIfConditions.add(svcIf);
                    serviceInterface2Vrf.put(getIfKeys(svcIf), l3vpn);
                }
            }
        }
        Collection<ServiceInterface> svcIfs = dao.queryByKey(ServiceInterface.class, serviceIfConditions, false);

        // 综合处理数据
        for (ServiceInterface svcIfMo : svcIfs) {
            L3vpnInstance vrf = serviceInterface2Vrf.get(getIfKeys(svcIfMo));
            Collection<ServiceInterface> vrfSap = ret.get(vrf);
            if (vrfSap == null) {
                vrfSap = new LinkedList<ServiceInterface>();
                ret.put(vrf, vrfSap);
            }
            vrfSap.add(svcIfMo);
        }
        return ret;
    }

    /**
     * 查询vrf对应的静态路由
     *
     * @param vpns vpns
     * @param dao dao
     * @return Map Map
     * @throws VMFException VMFException
     */
    public Map<L3vpnInstance, Collection<SrRoute>> queryStaticRouteByVPN(Collection<L3vpnInstance> vpns, IDao dao)
            throws VMFException {
        return queryRefMobyVPN(vpns, dao, SrRoute.class, "vrfName");
    }

    /**
     * 重置静态路由的目的虚拟路由，如果目的VRF为_public_且出接口随VRF新建，改为当前VRF名字
     *
     * @param vrf                    vrf
     * @param asnTranslationContext  asnTranslationContext
     */
    public void reviseSrRouteDestVrf(L3vpnInstance vrf, IAsnTranslationContext asnTranslationContext) {
        // The transaction context must hold an SrRoute change record. Each route key-referenced by
        // vrf that is being created, whose out-interface is bound to vrf in this same transaction
        // and whose destination VRF is "_public_", gets vrf's own name as its destination.
        IMOChangeRecord<SrRoute> srChangeRecord = asnTranslationContext.getTransactionContext().getChangeRecord(SrRoute.class);
        Iterator<SrRoute> keyRefSrRouteIt = vrf.getKeyRefMos(SrRoute.class).iterator();
        Collection<SrRoute> revisedSrRoutes = new ArrayList<SrRoute>();
        while (keyRefSrRouteIt.hasNext()) {
            SrRoute srRoute = keyRefSrRouteIt.next();
            // Example: VRF "A" created with interface GE1 bound, and a route created with ifName
            // GE1 and destVrfName "_public_", ends with destVrfName "A"; a route to another
            // destination, or whose GE1 binding is not new, stays as it was.
            if (srChangeRecord.isCreated(srRoute)
                    && l3vpnIfIsCreated(vrf, asnTranslationContext.getTransactionContext(), srRoute.getIfName())
                    && srRoute.getDestVrfName().equals("_public_")) {
                // The route leaves the create record and vrf's key-ref list before its destination
                // changes and is re-added as a create only after the loop; it is not linked to vrf
                // again.
                srChangeRecord.cancelCreate(srRoute);
                // Removing through the iterator keeps the walk over the key-ref list valid.
                keyRefSrRouteIt.remove();
                srRoute.setDestVrfName(vrf.getVrfName());
                revisedSrRoutes.add(srRoute);
            }
        }
        srChangeRecord.addCreate(revisedSrRoutes);
    }

    /**
     * setChildMoKeyByParentMo
     *
     * @param child child
     * @param parent parent
     */
    public void setChildMoKeyByParentMo(VmfMO child, VmfMO parent) {
        // The parent's relation metadata copies the parent's key fields into the child; the DAO
        // only reads metadata and is rolled back afterwards.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            dao.getRelationMeta(parent.getClass()).setChildKeyByParentKey(parent, child);
        }
        finally {
            dao.rollback();
        }
    }

    /**
     * setL3vpnInstanceKeyRefMo
     *
     * @param result result
     * @param dao dao
     * @throws VMFException VMFException
     */
    public void setL3vpnInstanceKeyRefMo(QueryResult result, IDao dao)
            throws VMFException {
        // Fills the VRFs from a query result with their related objects as key-refs: SAPs, service
        // interfaces, interface-level route settings, DHCPv4 and DHCPv6 relays and static ARP,
        // then the objects keyed by VRF name through addAllMosByVpnKeys. An empty or null result
        // leaves everything untouched.
        Collection<L3vpnInstance> vpns = result.getQueryResult(L3vpnInstance.class);
        if (CollectionUtils.isEmpty(vpns)) {
            return;
        }

        // querySapByL3vpn also removes bindings whose interface is missing and attaches
        // DrDegradeDelay to each VRF.
        Map<L3vpnInstance, Collection<Interface>> vrf2Sap = querySapByL3vpn(vpns, dao);
        // 综合处理数据
        for (Entry<L3vpnInstance, Collection<Interface>> entey : vrf2Sap.entrySet()) {
            // 加入到VRF的关联对象中
            entey.getKey().addKeyRefMos(entey.getValue());
        }
        // 查询vrf对应的虚拟接口
        Map<L3vpnInstance, Collection<ServiceInterface>> vrf2ServiceIf = queryServiceIfByL3vpn(vpns, dao);
        // 创建VRF下的虚拟接口关联关系
        for (Entry<L3vpnInstance, Collection<ServiceInterface>> entey : vrf2ServiceIf.entrySet()) {
            if (!CollectionUtils.isEmpty(entey.getValue())) {
                // 加入到VRF的关联对象中
                entey.getKey().addKeyRefMos(entey.getValue());
            }
        }

        // 查询vrf对应的DrTrackPw
        Map<L3vpnInstance, Collection<DrTrackPw>> vrf2DrTrackPw = queryDrTrackPwByL3vpn(vpns, dao);
        // 创建VRF下的虚拟接口关联关系
        for (Entry<L3vpnInstance, Collection<DrTrackPw>> entey : vrf2DrTrackPw.entrySet()) {
            if (!CollectionUtils.isEmpty(entey.getValue())) {
                // 加入到VRF的关联对象中
                entey.getKey().addKeyRefMos(entey.getValue());
            }
        }

        // 查询vrf对应的DrDegradeDelay
        Map<L3vpnInstance, Collection<DrDegradeDelay>> vrf2DrDegradeDelay = queryDrDegradeDelayByL3vpn(vpns, dao);
        // 创建VRF下的虚拟接口关联子对象关联关系
        for (Entry<L3vpnInstance, Collection<DrDegradeDelay>> entey : vrf2DrDegradeDelay.entrySet()) {
            if (!CollectionUtils.isEmpty(entey.getValue())) {
                // 加入到VRF的关联对象中
                entey.getKey().addKeyRefMos(entey.getValue());
            }
        }

        // 查询vrf对应的DrIfCost
        Map<L3vpnInstance, Collection<DrIfCost>> vrf2DrIfCost = queryDrIfCostByL3vpn(vpns, dao);
        // 创建VRF下的虚拟接口关联子对象关联关系
        for (Entry<L3vpnInstance, Collection<DrIfCost>> entey : vrf2DrIfCost.entrySet()) {
            if (!CollectionUtils.isEmpty(entey.getValue())) {
                // 加入到VRF的关联对象中
                entey.getKey().addKeyRefMos(entey.getValue());
            }
        }

        // 查询VRF的relay信息
        Map<L3vpnInstance, DhcpRelayVpnCfg> vrfRelayVpns = getDhcpService().processDhcpRelayVpnFromDb(vpns);
        // 关联VPN 的Dhcp Relay信息
        for (Entry<L3vpnInstance, DhcpRelayVpnCfg> entey : vrfRelayVpns.entrySet()) {
            // 加入到VRF的关联对象中
            entey.getKey().addKeyRefMo(entey.getValue());
        }
        // 查询VRF的relay信息
        IDhcpv6Service dhcpv6Service = getDhcpV6Service();
        if (null != dhcpv6Service) {
            Map<L3vpnInstance, DhcpV6RelayVpnCfg> vrfDhcpV6RelayVpns = dhcpv6Service.processDhcpV6RelayVpnFromDb(vpns);
            // 关联VPN 的Dhcp Relay信息
            for (Entry<L3vpnInstance, DhcpV6RelayVpnCfg> entey : vrfDhcpV6RelayVpns.entrySet()) {
                // 加入到VRF的关联对象中
                entey.getKey().addKeyRefMo(entey.getValue());
            }
        }
        // static arp
        Collection<ArpStaticTable> staticTables = getArpService().processStaticArpFromDb(vpns);
        if (!CollectionUtils.isEmpty(staticTables)) {
            // Static ARP entries are matched to VRFs by device id and VRF name, comparing every
            // VPN with every entry.
            for (L3vpnInstance l3vpn : vpns) {
                for (ArpStaticTable staticTable : staticTables) {
                    if ((l3vpn.getDevID().intValue() == staticTable.getDevID().intValue())
                            && (l3vpn.getVrfName().equals(staticTable.getVrfName()))) {
                        l3vpn.addKeyRefMo(staticTable);
                    }
                }
            }
        }

        addAllMosByVpnKeys(vpns, dao);
    }

    /**
     * undeployMo
     *
     * @param <T> T
     * @param mo mo
     * @param clazz mo所属class
     * @throws VMFException VMFException
     */
    public <T extends VmfMO> void unDeployMo(T mo, Class<T> clazz)
            throws VMFException {

        // Tunnel policies are removed through MplsService instead of the generic path, and nothing
        // else is done for them.
        if (clazz.equals(TunnelPolicy.class)) {
            MplsService mplsService = Activator.getService(MplsService.class);
            mplsService.deleteTunnelPolicies(Arrays.asList((TunnelPolicy) mo));
            return;
        }

        // Same flow as the two-argument deployMo with a delete record instead of a create: the
        // device deployer first, then the database merge, and no existence check.
        Context cxt = new Context(false);
        IMOChangeRecord<T> rcd = cxt.addChangeRecord(clazz);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(cxt);

        rcd.addDelete(mo);

        Map<FeatureName, Collection<Class<? extends VmfMO>>> features = new HashMap<FeatureName, Collection<Class<? extends VmfMO>>>();
        features.put(mo.getFeatureName(), Arrays.asList(clazz));
        DeviceAccessorFactory.getDefaultNetconfDeployer(mo.getDevID(), cxt).merge(features);
        dao.merge(clazz, true);
    }

    /**
     * 设置关联设备和虚拟路由信息
     * 
     * @param from from
     * @param to to
     */
    public void setMoDevID(VmfMO from, VmfMO to) {
        to.setDevID(from.getDevID());
        to.setVrID(from.getVrID());
    }

    /**
     * translateInterfaces
     *
     * @param ifmList ifmList
     * @return Collection<QAsnSAP> QAsnSAP
     */
    public Collection<QAsnSAP> translateInterfaces(Collection<Interface> ifmList) {
        // Returns null, not an empty collection, for null or empty input and when encoding fails;
        // the failure is only logged.
        Collection<QAsnSAP> saps = null;
        if (!CollectionUtils.isEmpty(ifmList)) {
            try {
                AsnTranslationContext ctx = new AsnTranslationContext();
                ctx.setTransactionContext(new Context());
                saps = getSapTranslator().encode(ifmList, ctx);
            }
            catch (VMFException e) {
                getLogger().error("translateInterfaces failed!", e);
            }
        }
        return saps;
    }

    private void addInterfaceToTempContextForDeploy(Context cxt, EOperationType operType, Interface ifMo, L3vpnInstance vrf) {
        // A null interface is logged and ignored.
        if (ifMo == null) {
            getLogger().info("addInterfaceToTempContextForDeploy ifMo empty");
            return;
        }

        // 判断条件，只有DEPLOY操作，ifs新增后IP地址在VIRTUAL借口自下
        if ((EOperationType.DEPLOY.equals(operType) && ((!CollectionUtils.isEmpty(ifMo.getIpv4Addresss()))
                || (!CollectionUtils.isEmpty(ifMo.getIpv6Addresss()))))
                || AsnUtil.intValue(ifMo.getIpv6Mtu()) != -1 || AsnUtil.intValue(ifMo.getAutoLinkLocal()) != -1) {
            // The condition groups as (DEPLOY and the interface has IPv4 or IPv6 addresses) or an
            // IPv6 MTU other than -1 or an auto link-local value other than -1 per
            // AsnUtil.intValue, so the last two trigger staging for any operation type. The
            // key-only L3vpnIf built here checks whether this interface is newly bound.
            L3vpnIf bandIf = new L3vpnIf();
            bandIf.setDevID(vrf.getDevID());
            bandIf.setVrID(vrf.getVrID());
            bandIf.setVrfName(vrf.getVrfName());
            bandIf.setIfName(ifMo.getIfName());
            // 如果VRF新建用VRF依赖接口下发，如果是VRF下加接口，接口下发用VRF内部加接口
            IMOChangeRecord<L3vpnInstance> vrfDevChangeRecord = cxt.getChangeRecord(L3vpnInstance.class);
            IMOChangeRecord<L3vpnIf> vrfIfDevChangeRecord = cxt.getChangeRecord(L3vpnIf.class);
            // Staging happens only when the VRF is created in this transaction or the binding
            // itself is created; an interface already bound to an existing VRF is left alone.
            if ((vrfDevChangeRecord != null && vrfDevChangeRecord.isCreated(vrf))
                    || (vrfIfDevChangeRecord != null && vrfIfDevChangeRecord.isCreated(bandIf))) {
                if (!CollectionUtils.isEmpty(ifMo.getIpv4Addresss())) {
                    Interface target = cloneInterfaceKeysAndIP(ifMo);
                    // 把接口IP的下发内容加入到同一个缓存，等到处理SAP设置完名字后一并下发
                    // 增加一个缓存上下文保存接口依赖的虚拟路由的IP，在给虚拟接口自下任务里面使用
                    Context targetContext = getIfBandToVrfContext(cxt);
                    // Recorded as a modify of ipv4Addresss on the clone plus creates of its
                    // Ipv4Address objects in the child context.
                    targetContext.addChangeRecord(Interface.class).addModify(target, Arrays.asList("ipv4Addresss"));
                    targetContext.addChangeRecord(Ipv4Address.class).addCreate(target.getIpv4Addresss());
                }
                doIPv6ToTempContextForDeploy(cxt, ifMo);
            }
        }
        else {
            getLogger().info("addInterfaceToTempContextForDeploy ifMo don't do IPAddress");
        }
    }

    private void doIPv6ToTempContextForDeploy(Context cxt, Interface ifMo) {
        // Clones the keys and IPv6 addresses once; the same clone later carries the MTU and
        // link-local values.
        Interface target = cloneInterfaceKeysAndIPv6(ifMo);
        if (!CollectionUtils.isEmpty(ifMo.getIpv6Addresss())) {
            // 把接口IPv6的下发内容加入到同一个缓存，等到处理SAP设置完名字后一并下发
            // 增加一个缓存上下文保存接口依赖的虚拟路由的IPv6，在给虚拟接口自下任务里面使用
            Context targetContext = getIfBandToVrfContext(cxt);
            // If a staged interface equal to the clone already exists, for example from the IPv4
            // step, its IPv6 list is filled or extended in place, so one staged modify carries
            // both address families; the clone is recorded as well.
            Set<Interface> ifms = targetContext.getChangeRecord(Interface.class).getModifies();
            for (Interface ifm : ifms) {
                if (ifm.equals(target)) {
                    if (CollectionUtils.isEmpty(ifm.getIpv6Addresss())) {
                        ifm.setIpv6Addresss(target.getIpv6Addresss());
                    }
                    else {
                        ifm.getIpv6Addresss().addAll(target.getIpv6Addresss());
                    }
                }
            }
            targetContext.addChangeRecord(Interface.class).addModify(target, Arrays.asList("ipv6Addresss"));
            targetContext.addChangeRecord(Ipv6Address.class).addCreate(target.getIpv6Addresss());
        }
        // An MTU other than -1 is copied onto every equal staged interface and onto the clone,
        // which is recorded as a modify of ipv6Mtu.
        if (AsnUtil.intValue(ifMo.getIpv6Mtu()) != -1) {
            // IPV6_MTU下发在接口上下文加一份缓存
            Context targetContext = getIfBandToVrfContext(cxt);
            Set<Interface> ifms = targetContext.getChangeRecord(Interface.class).getModifies();
            for (Interface ifm : ifms) {
                if (ifm.equals(target)) {
                    ifm.setIpv6Mtu(ifMo.getIpv6Mtu());
                }
            }
            target.setIpv6Mtu(ifMo.getIpv6Mtu());
            targetContext.addChangeRecord(Interface.class).addModify(target, Arrays.asList("ipv6Mtu"));
            // 已加入缓存，清空原接口上的值
            ifMo.setIpv6Mtu(null);
        }
        // The auto link-local value gets the same treatment as the MTU, recorded as a modify of
        // autoLinkLocal.
        if (AsnUtil.intValue(ifMo.getAutoLinkLocal()) != -1) {
            // IPV6_LINK在接口上下文加一份缓存
            Context targetContext = getIfBandToVrfContext(cxt);
            Set<Interface> ifms = targetContext.getChangeRecord(Interface.class).getModifies();
            for (Interface ifm : ifms) {
                if (ifm.equals(target)) {
                    ifm.setAutoLinkLocal(ifMo.getAutoLinkLocal());
                }
            }
            target.setAutoLinkLocal(ifMo.getAutoLinkLocal());
            targetContext.addChangeRecord(Interface.class).addModify(target, Arrays.asList("autoLinkLocal"));
            // 已加入缓存，清空原接口上的值
            ifMo.setAutoLinkLocal(null);
        }
    }

    /**
     * Unlike addInterfaceToTempContextForDeploy, this stages addresses of any SAP in a DEPLOY with
     * IPv4 or IPv6 addresses, without checking whether the VRF or the binding is new, and does not
     * handle MTU or link-local.
     */
    private void addInterfaceToTempContextForVrfSapDeploy(Context cxt, EOperationType operType, Interface ifMo) {
        // 判断条件，只有DEPLOY操作，ifs新增后IP地址在VIRTUAL借口自下
        if (EOperationType.DEPLOY.equals(operType) && ((!CollectionUtils.isEmpty(ifMo.getIpv4Addresss()))
                || (!CollectionUtils.isEmpty(ifMo.getIpv6Addresss())))) {
            // 把接口IP的下发内容加入到同一个缓存，等到处理SAP设置完名字后一并下发
            if (!CollectionUtils.isEmpty(ifMo.getIpv4Addresss())) {
                Interface target = cloneInterfaceKeysAndIP(ifMo);
                Context targetContext = getIfBandToVrfContext(cxt);
                targetContext.addChangeRecord(Interface.class).addModify(target, Arrays.asList("ipv4Addresss"));
                targetContext.addChangeRecord(Ipv4Address.class).addCreate(target.getIpv4Addresss());
            }

            if (!CollectionUtils.isEmpty(ifMo.getIpv6Addresss())) {
                Interface target = cloneInterfaceKeysAndIPv6(ifMo);
                // 把接口IPv6的下发内容加入到同一个缓存，等到处理SAP设置完名字后一并下发
                // 增加一个缓存上下文保存接口依赖的虚拟路由的IPv6，在给虚拟接口自下任务里面使用
                Context targetContext = getIfBandToVrfContext(cxt);
                // Merges the IPv6 list into an equal interface already staged by the IPv4 step
                // before the clone's own modify is added.
                Set<Interface> ifms = targetContext.getChangeRecord(Interface.class).getModifies();
                for (Interface ifm : ifms) {
                    if (ifm.equals(target)) {
                        if (CollectionUtils.isEmpty(ifm.getIpv6Addresss())) {
                            ifm.setIpv6Addresss(target.getIpv6Addresss());
                        }
                        else {
                            ifm.getIpv6Addresss().addAll(target.getIpv6Addresss());
                        }
                    }
                }
                targetContext.addChangeRecord(Interface.class).addModify(target, Arrays.asList("ipv6Addresss"));
                targetContext.addChangeRecord(Ipv6Address.class).addCreate(target.getIpv6Addresss());
            }
        }
        else {
            return;
        }
    }

    /**
     * 子对象添加到关联key中,放入到上下文中
     * 
     * @param mainMo        主mo（忽略末端子对象）
     * @param mo            子对象
     * @param operType      操作类型
     * @param cxt           上下文
     */
    private void addKeyRef2MainMo(VmfMO mainMo, VmfMO mo, EOperationType operType, Context cxt) {
        // Without a main MO nothing is linked or recorded.
        if (mainMo == null) {
            return;
        }
        // 子对象加入到MO的关联关系中
        mainMo.addKeyRefMo(mo);

        // 联动MainMo进行增删改
        IMOChangeRecord<VmfMO> rcd = cxt.addChangeRecord(mainMo.getClass());
        // A change to a child is mirrored on the main MO as a modify whose property name is the
        // child's class name, skipped when the main MO is already created (DEPLOY) or deleted
        // (UNDEPLOY) or already modified for that class. DELETE adds no modify and only drops
        // undeletable interfaces from the Interface delete record.
        switch (operType) {
            case DELETE:
                if (mo instanceof Interface) {
                    removeUndeleteableInterface(mo, cxt);
                }
                break;
            case DEPLOY:
                if (!rcd.isCreated(mainMo) && !rcd.isModified(mainMo, mo.getClass().getName())) {
                    rcd.addModify(mainMo, Arrays.asList(mo.getClass().getName()));
                }
                break;
            case UNDEPLOY:
                if (mo instanceof Interface) {
                    removeUndeleteableInterface(mo, cxt);
                }
                if (!rcd.isDeleted(mainMo) && !rcd.isModified(mainMo, mo.getClass().getName())) {
                    rcd.addModify(mainMo, Arrays.asList(mo.getClass().getName()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Removes mo from the Interface delete set when isDeleteableIf rejects it; a missing Interface
     * record means there is nothing to filter.
     */
    private void removeUndeleteableInterface(VmfMO mo, Context cxt) {
        IMOChangeRecord<Interface> changeRcd = cxt.getChangeRecord(Interface.class);
        if (null == changeRcd) {
            return;
        }
        Set<Interface> interSet = changeRcd.getDeletes();

        // 不能删除的接口从删除记录中移除
        if (!isDeleteableIf(mo)) {
            logger.info("enter into remove interface mo. ifName = {}", ((Interface) mo).getIfName());
            interSet.remove(mo);

        }
    }

    /**
     * addL3vpnInstancesToContextOnDeploy 按l3vpn部署到数据库按创建修改，如果存在，只增量加状态更新为部署
     * 
     * @param cxt       上下文
     * @param l3vpns    l3vpns
     */
    private void addL3vpnInstancesToContextOnDeploy(Context cxt, Collection<L3vpnInstance> l3vpns) {
        for (L3vpnInstance l3vpn : l3vpns) {
            addL3vpnInstanceToContextOnDeploy(cxt, l3vpn);
        }
    }

    /**
     * 
     * addL3vpnInstanceToContextOnDeploy 按l3vpn部署到数据库按创建修改，如果存在，只增量加状态更新为部署
     * 
     * @param cxt               上下文
     * @param l3vpnInstance     l3vpnInstance
     */
    private void addL3vpnInstanceToContextOnDeploy(Context cxt, L3vpnInstance l3vpnInstance) {

        // 如果未部署，整个vrf涉及全部创建
        if (!l3vpnInstance.isDeployed()) {
            // A VRF not yet deployed is created on the device as a whole and gets a database
            // modify of deployStatus; its status is then set to 1.
            cxt.addDBChangeRecord(L3vpnInstance.class).addModify(l3vpnInstance, Arrays.asList("deployStatus"));
            cxt.addChangeRecord(L3vpnInstance.class).addCreate(l3vpnInstance);
            l3vpnInstance.setDeployStatus(1);
            // The lambda is only registered here; markSubMODeployStatusToDB runs when the context
            // invokes its database linkage handlers and marks every sub-object deployed.
            cxt.addDBLinkageHandler(transaction -> {
                markSubMODeployStatusToDB(l3vpnInstance, cxt, 1, 0);
            });
            return;
        }

        // For a VRF already deployed, each sub-object not yet deployed is created on the device on
        // its own and marked deployed in the database, and the VRF gets device and database
        // modifies naming the collection the sub-object belongs to. Deployed sub-objects are left
        // out.
        IMOChangeRecord<L3vpnInstance> dbChangeRecord = cxt.addDBChangeRecord(L3vpnInstance.class);
        IMOChangeRecord<L3vpnInstance> devChangeRecord = cxt.addChangeRecord(L3vpnInstance.class);

        Collection<L3vpnIf> l3vpnIfs = l3vpnInstance.getL3vpnIfs();
        if (!CollectionUtils.isEmpty(l3vpnIfs)) {
            for (L3vpnIf l3vpnIf : l3vpnIfs) {
                if (!l3vpnIf.isDeployed()) {
                    devChangeRecord.addModify(l3vpnInstance, Arrays.asList("l3vpnIfs"));
                    dbChangeRecord.addModify(l3vpnInstance, Arrays.asList("l3vpnIfs"));
                    cxt.addDBChangeRecord(L3vpnIf.class).addModify(l3vpnIf, Arrays.asList("deployStatus"));
                    l3vpnIf.setDeployStatus(1);
                    cxt.addChangeRecord(L3vpnIf.class).addCreate(l3vpnIf);
                }
            }
        }
        Collection<StaticFrr> frrs = l3vpnInstance.getStaticFrrs();
        if (!CollectionUtils.isEmpty(frrs)) {
            for (StaticFrr frr : frrs) {
                if (!frr.isDeployed()) {
                    devChangeRecord.addModify(l3vpnInstance, Arrays.asList("staticFrrs"));
                    dbChangeRecord.addModify(l3vpnInstance, Arrays.asList("staticFrrs"));
                    cxt.addDBChangeRecord(StaticFrr.class).addModify(frr, Arrays.asList("deployStatus"));
                    frr.setDeployStatus(1);
                    cxt.addChangeRecord(StaticFrr.class).addCreate(frr);
                }
            }
        }
        Collection<MvpnAps> apss = l3vpnInstance.getMvpnApss();
        if (!CollectionUtils.isEmpty(apss)) {
            for (MvpnAps aps : apss) {
                if (!aps.isDeployed()) {
                    devChangeRecord.addModify(l3vpnInstance, Arrays.asList("mvpnApss"));
                    dbChangeRecord.addModify(l3vpnInstance, Arrays.asList("mvpnApss"));
                    cxt.addDBChangeRecord(MvpnAps.class).addModify(aps, Arrays.asList("deployStatus"));
                    aps.setDeployStatus(1);
                    cxt.addChangeRecord(MvpnAps.class).addCreate(aps);
                }
            }
        }
        Collection<VpnInstAF> vrfAFs = l3vpnInstance.getVpnInstAFs();
        if (CollectionUtils.isEmpty(vrfAFs)) {
            return;
        }
        // Only IPv4 unicast address families are examined; VPN peers under other families are not
        // handled by this path.
        for (VpnInstAF vrfAF : vrfAFs) {
            if (!Objects.equals(VpnInstAF.AF_TYPE_ENUM.IPV4UNI, vrfAF.getAfType())) {
                // 不是IPV4单播的不处理
                continue;
            }
            Collection<VpnPeer> peers = vrfAF.getVpnPeers();
            if (!CollectionUtils.isEmpty(peers)) {
                for (VpnPeer peer : peers) {
                    if (!peer.isDeployed()) {
                        devChangeRecord.addModify(l3vpnInstance, Arrays.asList("vpnInstAFs"));
                        dbChangeRecord.addModify(l3vpnInstance, Arrays.asList("vpnInstAFs"));
                        // The address family is marked modified on vpnPeers in both records so the
                        // peer change is tied to its parent.
                        cxt.addChangeRecord(VpnInstAF.class).addModify(vrfAF, Arrays.asList("vpnPeers"));
                        cxt.addDBChangeRecord(VpnInstAF.class).addModify(vrfAF, Arrays.asList("vpnPeers"));
                        cxt.addDBChangeRecord(VpnPeer.class).addModify(peer, Arrays.asList("deployStatus"));
                        peer.setDeployStatus(1);
                        cxt.addChangeRecord(VpnPeer.class).addCreate(peer);
                    }
                }
            }
        }
    }

    /**
     * 按MO的操作类型将MO加到context中
     *
     * @param cxt   cxt
     * @param operType 操作类型
     * @param clazz 类型
     * @param mos  mo列表
     * @param mainMo 主MO
     * @param <T> T
     */
    private <T extends VmfMO> void addMo2Context(Context cxt, EOperationType operType, Class<T> clazz, Collection<T> mos,
            VmfMO mainMo) {
        // Null or empty collections are ignored, so callers can pass getKeyRefMos results
        // directly.
        if (CollectionUtils.isEmpty(mos)) {
            return;
        }
        for (T mo : mos) {
            addMo2Context(cxt, operType, clazz, mo, mainMo);
        }
    }

    /**
     * 按MO的操作类型将MO加到context中
     *
     * @param cxt cxt
     * @param operType 操作类型
     * @param clazz 数据类型
     * @param mo  mo
     * @param mainMo  主MO
     * @param <T> T
     */
    private <T extends VmfMO> void addMo2Context(Context cxt, EOperationType operType, Class<T> clazz, T mo,
            VmfMO mainMo) {
        // Turns the operation type into change-record entries for mo and then, for every handled
        // type, links it to mainMo through addKeyRef2MainMo. CREATE and PREDEPLOY add a device
        // create; GET records nothing but still links.
        switch (operType) {
            case CREATE:
            case PREDEPLOY: {
                cxt.addChangeRecord(clazz).addCreate(mo);
                break;
            }
            case DELETE: {
                // 非接口直接删除；接口需可删除且支持去部署才删除
                if (!(mo instanceof Interface)) {
                    // Non-interface objects are always deleted; interfaces only when both the
                    // deletable check and the undeploy check pass.
                    cxt.addChangeRecord(clazz).addDelete(mo);
                }
                else if (isDeleteableIf(mo) && isSupportUndeploy(mo)) {
                    logger.info("the ineterface is delete Mo, ifName = {}", ((Interface) mo).getIfName());
                    cxt.addChangeRecord(clazz).addDelete(mo);
                }
                else {
                    logger.info("mo don't support delete");
                }
                break;
            }
            // A deployable object already at status 1 is only linked. Otherwise it is set to 1
            // with a database change from 0 to 1, and a VRF also schedules its sub-objects'
            // status. ND tables are then sent as a modify of nsMcastFlag (current value over
            // FALSE) instead of a create; everything else becomes a device create. Example: an
            // Interface at status 0 becomes 1 and gets both records, the same interface at 1 gets
            // neither.
            case DEPLOY:
                if (mo instanceof DeployableMO) {
                    if (Integer.valueOf(1).equals(((DeployableMO) mo).getDeployStatus())) {
                        break;
                    }
                    else {
                        ((DeployableMO) mo).setDeployStatus(1);
                        cxt.addDBChangeRecord(clazz).addModify(mo,
                                new PropertyChangeItem("deployStatus", 1, 0));

                        // 对于L3vpnInstance，需要添加子对象的状态
                        if (mo instanceof L3vpnInstance) {
                            cxt.addDBLinkageHandler(transaction -> {
                                markSubMODeployStatusToDB(mo, cxt, 1, 0);
                            });
                        }
                    }
                }
                if (mo instanceof NdIfTable) {
                    NdIfTable ndIfTable = (NdIfTable) mo;
                    cxt.addChangeRecord(NdIfTable.class).addModify(ndIfTable,
                            new PropertyChangeItem("nsMcastFlag", ndIfTable.getNsMcastFlag(),
                                    NdIfTable.NS_MCAST_FLAG_ENUM.FALSE));
                    logger.info("depoly ndiftable enable :{}", ndIfTable.getNsMcastFlag());
                }
                else {
                    cxt.addChangeRecord(clazz).addCreate(mo);
                }
                break;
            // A deployable object not at status 1 is only linked. At status 1 it is reset to 0
            // with a database change, unless it is a Vlanif or VlanIf interface or the interface
            // service does not support undeploy; a VRF also schedules its sub-objects. Then
            // interfaces are device-deleted only when deletable and undeploy-supported, ND tables
            // are deleted from the database record only, and any other object is device-deleted.
            case UNDEPLOY: {
                // 去部署只修改记录
                if (mo instanceof DeployableMO) {
                    logger.info("enter into the DeployableMO, mo Class = {}", mo.getClass().getName());
                    if (((DeployableMO) mo).getDeployStatus().equals(1)) {
                        boolean flag = true;
                        if (mo instanceof Interface) {
                            Interface ifm = (Interface) mo;
                            if (ifm.getIfName().startsWith("Vlanif") || ifm.getIfName().startsWith("VlanIf")
                                    || !isSupportUndeploy(mo)) {
                                flag = false;
                                logger.info("interface type don't support undeploy, ifName = " + ((Interface) mo).getIfName());
                            }
                        }
                        if (flag) {
                            ((DeployableMO) mo).setDeployStatus(0);
                            cxt.addDBChangeRecord(clazz).addModify(mo,
                                    new PropertyChangeItem("deployStatus", 0, 1));
                        }

                        // 对于L3vpnInstance，需要添加子对象的状态
                        if (mo instanceof L3vpnInstance) {
                            cxt.addDBLinkageHandler(transaction -> {
                                markSubMODeployStatusToDB(mo, cxt, 0, 1);
                            });
                        }
                    }
                    else {
                        logger.info("mo don't have deployableMo");
                        break;
                    }
                }

                if (mo instanceof Interface) {
                    if (isDeleteableIf(mo) && isSupportUndeploy(mo)) {
                        logger.info("the ineterface is deleteable Mo, ifName = {}", ((Interface) mo).getIfName());
                        cxt.addChangeRecord(clazz).addDelete(mo);
                    }
                    else {
                        logger.info("mo don't support undeploy");
                    }
                } else if (mo instanceof NdIfTable) {
                    NdIfTable ndIfTable = (NdIfTable) mo;
                    logger.info("undepoly ndiftable ifName :{}", ndIfTable.getIfName());
                    cxt.addDBChangeRecord(NdIfTable.class).addDelete(ndIfTable);
                } else {
                    cxt.addChangeRecord(clazz).addDelete(mo);
                }
                break;
            }
            case GET:
                break;
            // Unlisted types are logged and return before linking.
            default: {
                logger.error("unsupported oper-type:" + operType.name());
                return;
            }
        }
        // 子对象加入到MO的关联关系中
        addKeyRef2MainMo(mainMo, mo, operType, cxt);
    }

    /**
     * Casts mo to Interface, so it may only be called for interfaces; true only when the interface
     * service reports it deletable and its type mapped from the name is not 65635.
     */
    private boolean isDeleteableIf(VmfMO mo) {
        boolean result = false;
        IInterfaceService interfaceService = Activator.getInterfaceService();
        if (interfaceService.isDeleteableIf((Interface)mo)) {
            if (!isFlexeInterface((Interface)mo)) {
                result = true;
            }
        }
        return result;
    }

    private boolean isFlexeInterface(Interface mo) {
        return U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName()) == 65635;
    }

    /**
     * Also casts to Interface; the answer comes entirely from the interface service.
     */
    private boolean isSupportUndeploy(VmfMO mo) {
        boolean result = false;
        IInterfaceService interfaceService = Activator.getInterfaceService();
        if (interfaceService.supportUndeploy((Interface)mo)) {
            result = true;
        }
        return result;
    }

    /**
     * Outside nemgr_vmf only BsrAfsSiteCfg is loaded. Under nemgr_vmf the multicast objects are
     * grouped by operation: for DELETE and UNDEPLOY, McastAfsEnable objects in the delete record
     * become main MOs of the other types; for DEPLOY, created MvpnFeature objects are main MOs,
     * McastAfsEnable included; for GET every type is loaded under its VRF. BsrAfsSiteCfg is loaded
     * last in every nemgr_vmf case.
     */
    private void addRefMulticastMo(Collection<L3vpnInstance> l3vpns, Context cxt, EOperationType operType, IDao dao) {
        if (!NEMGR_VMF.equals(System.getProperty(APP_NAME))) {
            queryAndAddRefMo(BsrAfsSiteCfg.class, l3vpns, dao, cxt, operType, "vrfName");
            return;
        }
        if (EOperationType.DELETE.equals(operType) || EOperationType.UNDEPLOY.equals(operType)) {
            queryAndAddRefMo(McastAfsEnable.class, l3vpns, dao, cxt, operType, "vrfName");
            // Reads back the record just filled so that only McastAfsEnable objects registered as
            // deletes become main MOs.
            IMOChangeRecord<McastAfsEnable> changeRecord = cxt.getChangeRecord(McastAfsEnable.class);
            Set<McastAfsEnable> mainMos = changeRecord.getDeletes();
            addSubMo2McastAfsEnable(l3vpns, mainMos, MvpnFeature.class, cxt, operType, dao);
            addSubMo2McastAfsEnable(l3vpns, mainMos, PimAfsSiteCfg.class, cxt, operType, dao);
            addSubMo2McastAfsEnable(l3vpns, mainMos, PimAfsIfCfg.class, cxt, operType, dao);
            addSubMo2McastAfsEnable(l3vpns, mainMos, DgmpSiteCfg.class, cxt, operType, dao);
            addSubMo2McastAfsEnable(l3vpns, mainMos, DgmpIfCfg.class, cxt, operType, dao);
            addSubMo2McastAfsEnable(l3vpns, mainMos, DgmpStGRPCfg.class, cxt, operType, dao);
            addSubMo2McastAfsEnable(l3vpns, mainMos, DgmpQingStGRPCfg.class, cxt, operType, dao);
        }
        else {
            if (EOperationType.DEPLOY.equals(operType)) {
                queryAndAddRefMo(MvpnFeature.class, l3vpns, dao, cxt, operType, "vrfName");
                // Only MvpnFeature objects registered as creates become main MOs of the other
                // multicast types.
                IMOChangeRecord<MvpnFeature> changeRecord = cxt.getChangeRecord(MvpnFeature.class);
                Set<MvpnFeature> mainMos = changeRecord.getCreates();
                addSubMo2MvpnFeature(l3vpns, mainMos, McastAfsEnable.class, cxt, operType, dao);
                addSubMo2MvpnFeature(l3vpns, mainMos, PimAfsSiteCfg.class, cxt, operType, dao);
                addSubMo2MvpnFeature(l3vpns, mainMos, PimAfsIfCfg.class, cxt, operType, dao);
                addSubMo2MvpnFeature(l3vpns, mainMos, DgmpSiteCfg.class, cxt, operType, dao);
                addSubMo2MvpnFeature(l3vpns, mainMos, DgmpIfCfg.class, cxt, operType, dao);
                addSubMo2MvpnFeature(l3vpns, mainMos, DgmpStGRPCfg.class, cxt, operType, dao);
                addSubMo2MvpnFeature(l3vpns, mainMos, DgmpQingStGRPCfg.class, cxt, operType, dao);
            } else if (EOperationType.GET.equals(operType)) {
                queryAndAddRefMo(MvpnFeature.class, l3vpns, dao, cxt, operType, "vrfName");
                queryAndAddRefMo(McastAfsEnable.class, l3vpns, dao, cxt, operType, "vrfName");
                queryAndAddRefMo(PimAfsSiteCfg.class, l3vpns, dao, cxt, operType, "vrfName");
                queryAndAddRefMo(PimAfsIfCfg.class, l3vpns, dao, cxt, operType, "vrfName");
                queryAndAddRefMo(DgmpSiteCfg.class, l3vpns, dao, cxt, operType, "vrfName");
                queryAndAddRefMo(DgmpIfCfg.class, l3vpns, dao, cxt, operType, "vrfName");
                queryAndAddRefMo(DgmpStGRPCfg.class, l3vpns, dao, cxt, operType, "vrfName");
                queryAndAddRefMo(DgmpQingStGRPCfg.class, l3vpns, dao, cxt, operType, "vrfName");
            }
        }
        queryAndAddRefMo(BsrAfsSiteCfg.class, l3vpns, dao, cxt, operType, "vrfName");
    }

    /**
     * A query failure is logged and dropped, so one failing type does not stop the others.
     */
    private <T extends VmfMO> void addSubMo2MvpnFeature(Collection<L3vpnInstance> l3vpns, Set<MvpnFeature> mainMos,
            Class<T> subMoClazz, Context cxt, EOperationType operType, IDao dao) {
        try {
            Map<MvpnFeature, Collection<T>> ret = queryRefMoForMvpn(l3vpns, mainMos, subMoClazz, dao, "vrfName");
            for (Map.Entry<MvpnFeature, Collection<T>> entry : ret.entrySet()) {
                addMo2Context(cxt, operType, subMoClazz, entry.getValue(), entry.getKey());
            }
        }
        catch (VMFException e) {
            getLogger().error("addSubMo2MvpnFeature", e);
        }
    }

    private <T extends VmfMO> void addSubMo2McastAfsEnable(Collection<L3vpnInstance> l3vpns, Set<McastAfsEnable> mainMos,
            Class<T> subMoClazz, Context cxt, EOperationType operType, IDao dao) {
        try {
            Map<McastAfsEnable, Collection<T>> ret = queryRefMoForMcast(l3vpns, mainMos, subMoClazz, dao, "vrfName");
            for (Map.Entry<McastAfsEnable, Collection<T>> entry : ret.entrySet()) {
                addMo2Context(cxt, operType, subMoClazz, entry.getValue(), entry.getKey());
            }
        }
        catch (VMFException e) {
            getLogger().error("addSubMo2McastAfsEnable", e);
        }
    }

    /**
     * 根据Mvpn查询
     * 
     * @param l3vpns 对应的L3VPN对象
     * @param mvpns 主对象
     * @param valueClazz value的类型
     * @param dao 数据库
     * @param queryField 查询的字段
     * @param <T> value的值类型
     * @return 查询值
     * @throws VMFException 异常
     */
    public <T extends VmfMO> Map<MvpnFeature, Collection<T>> queryRefMoForMvpn(Collection<L3vpnInstance> l3vpns,
            Collection<MvpnFeature> mvpns, Class<T> valueClazz, IDao dao, String queryField) throws VMFException {
        // Null or empty mains give an immutable empty map. Each main gets a list; value objects
        // are queried per VRF on queryField and added to the main rebuilt from their devID, vrID,
        // field value and the IPV4UNICAST family. Values whose rebuilt main is not in the map are
        // dropped.
        if (mvpns == null || mvpns.isEmpty()) {
            return Collections.emptyMap();
        }

        Map<MvpnFeature, Collection<T>> ret = new HashMap<MvpnFeature, Collection<T>>();
        for (MvpnFeature mvpn : mvpns) {
            ret.put(mvpn, new LinkedList<>());
        }
        // 查询接口
        Collection<T> valueMos = queryMo(l3vpns, dao, valueClazz, queryField);

        // 处理关联接口
        for (T vmo : valueMos) {
            MvpnFeature temp = new MvpnFeature();
            temp.setDevID(vmo.getDevID());
            temp.setVrID(vmo.getVrID());
            temp.setAddressFamily(MvpnFeature.ADDRESS_FAMILY_ENUM.IPV4UNICAST);
            try {
                // Example: a PimAfsSiteCfg with devID 5, vrID 0 and vrfName "A" joins the list of
                // an MvpnFeature in mvpns equal to one built from 5, 0, "A" and IPV4UNICAST.
                temp.setVrfName(getField(vmo, queryField).toString());
                if (ret.get(temp) != null) {
                    ret.get(temp).add(vmo);
                }
            }
            catch (SecurityException | NoSuchMethodException | IllegalArgumentException | IllegalAccessException
                    | InvocationTargetException e) {
                logger.error("queryRefMoForMvpn", e);
                throw new VMFException(1107498880, e);
            }

        }
        return ret;
    }

    /**
     * 根据Mcast查询
     * 
     * @param l3vpns 对应的L3VPN对象
     * @param mcasts 主对象
     * @param valueClazz value的类型
     * @param dao 数据库
     * @param queryField 查询的字段
     * @param <T> value的值类型
     * @return 查询值
     * @throws VMFException 异常
     */
    public <T extends VmfMO> Map<McastAfsEnable, Collection<T>> queryRefMoForMcast(Collection<L3vpnInstance> l3vpns,
            Collection<McastAfsEnable> mcasts, Class<T> valueClazz, IDao dao, String queryField) throws VMFException {
        // Same scheme as queryRefMoForMvpn, with McastAfsEnable as the main type.
        if (mcasts == null || mcasts.isEmpty()) {
            return Collections.emptyMap();
        }

        Map<McastAfsEnable, Collection<T>> ret = new HashMap<McastAfsEnable, Collection<T>>();
        for (McastAfsEnable mcast : mcasts) {
            ret.put(mcast, new LinkedList<>());
        }
        // 查询接口
        Collection<T> valueMos = queryMo(l3vpns, dao, valueClazz, queryField);

        // 处理关联接口
        for (T vmo : valueMos) {
            McastAfsEnable temp = new McastAfsEnable();
            temp.setDevID(vmo.getDevID());
            temp.setVrID(vmo.getVrID());
            temp.setAddressFamily(McastAfsEnable.ADDRESS_FAMILY_ENUM.IPV4UNICAST);
            try {
                temp.setVrfName(getField(vmo, queryField).toString());
                if (ret.get(temp) != null) {
                    ret.get(temp).add(vmo);
                }
            }
            catch (SecurityException | NoSuchMethodException | IllegalArgumentException | IllegalAccessException
                    | InvocationTargetException e) {
                logger.error("queryRefMoForMcast", e);
                throw new VMFException(1107498880, e);
            }

        }
        return ret;
    }

    /**
     * BgpVrf must be loaded before the three BGP steps below, which read the BgpVrf change record
     * it fills. SrBfdPara is matched on destVrfName and loaded only under nemgr_vmf; OspfSiteV3 is
     * skipped under nemgr_webtrans.
     */
    private void addRefRouteMo(Collection<L3vpnInstance> l3vpns, Context cxt, EOperationType operType, IDao dao) {
        // 查询VPN的静态路由处理
        logger.info("SrRoute addRefRouteMo begin--");
        queryAndAddRefMo(SrRoute.class, l3vpns, dao, cxt, operType, "vrfName");
        if (NEMGR_VMF.equals(System.getProperty(APP_NAME))) {
            queryAndAddRefMo(SrBfdPara.class, l3vpns, dao, cxt, operType, "destVrfName");
        }
        logger.info("SrRoute addRefRouteMo end--");
        queryAndAddRefMo(OspfSite.class, l3vpns, dao, cxt, operType, "vrfName");
        if (!NEMGR_WEBTRANS.equals(System.getProperty(APP_NAME))) {
            queryAndAddRefMo(OspfSiteV3.class, l3vpns, dao, cxt, operType, "vrfName");
        }
        queryAndAddRefMo(BgpVrf.class, l3vpns, dao, cxt, operType, "vrfName");
        // 如果KeepAliveTime和HoldTime均有值，但是MinHoldTime未配置，则默认给0值
        processBgpPeerMinHoldTime(cxt);
        // 非_public_的VRF清空next-hop-select-depend-type字段
        processBGPbgpVrfafNextHopSelDependType(cxt);

        // BGP srbe场景下SRv6接口静态下发
        processBgpSrbeV6(cxt, l3vpns, dao, operType);
        queryAndAddRefMo(IsSite.class, l3vpns, dao, cxt, operType, "vpnName");
    }

    /**
     * For DEPLOY the created BgpVrf objects, for UNDEPLOY the deleted ones, are scanned; any other
     * type logs and ends the method. For each address family with a locator name (locatorName
     * first, else evpnLocatorName), the Srv6Locator of that name on the same device is loaded, and
     * the EndDt4Opcode entries whose vpnName is the BGP VRF's name are registered with it.
     */
    private void processBgpSrbeV6(Context cxt, Collection<L3vpnInstance> l3vpns, IDao dao, EOperationType operType) {
        IMOChangeRecord<BgpVrf> bgpRecode = cxt.getChangeRecord(BgpVrf.class);
        if (null == bgpRecode) {
            return;
        }
        Set<BgpVrf> bgpSet = null;
        switch (operType) {
            case DEPLOY: {
                bgpSet = bgpRecode.getCreates();
                break;
            }
            case UNDEPLOY: {
                bgpSet = bgpRecode.getDeletes();
                break;
            }

            default: {
                logger.error("no deal with oper-type:{}", operType.name());
                break;
            }
        }

        if (CollectionUtils.isEmpty(bgpSet)) {
            return;
        }
        for (BgpVrf bgp : bgpSet) {
            Collection<BgpVrfAF> bgpVrfAFSet = bgp.getBgpVrfAFs();
            if (CollectionUtils.isEmpty(bgpVrfAFSet)) {
                return;
            }
            for (BgpVrfAF bgpVrfAF : bgpVrfAFSet) {
                String locatorName;
                if (null == bgpVrfAF) {
                    continue;
                }
                if (null != bgpVrfAF.getLocatorName()) {
                    locatorName = bgpVrfAF.getLocatorName();
                }
                else if (null != bgpVrfAF.getEvpnLocatorName()) {
                    locatorName = bgpVrfAF.getEvpnLocatorName();
                }
                else {
                    return;
                }
                try {
                    Srv6Locator mo = new Srv6Locator();
                    mo.setDevID(bgp.getDevID());
                    mo.setVrID(bgp.getVrID());
                    setField(mo, "locatorName", locatorName);
                    Collection<Srv6Locator> conditions = new ArrayList<>(l3vpns.size());
                    conditions.add(mo);
                    // Matched on devID, vrID and locatorName.
                    Collection<Srv6Locator> locators = dao.queryByFields(Srv6Locator.class,
                            new String[]{"devID", "vrID", "locatorName"}, conditions,
                            true);
                    for (Srv6Locator locator : locators) {
                        Collection<EndDt4Opcode> conditions2 = new ArrayList<>(l3vpns.size());
                        EndDt4Opcode opCode = new EndDt4Opcode();
                        opCode.setDevID(bgp.getDevID());
                        opCode.setVrID(bgp.getVrID());
                        opCode.setLocatorName(locatorName);
                        setField(opCode, "vpnName", bgp.getVrfName());
                        conditions2.add(opCode);
                        switch (operType) {
                            case DEPLOY: {
                                logger.error("deploy srbe v6:{}", operType.name());
                                // DEPLOY: each opcode gets status 1 with a database change and a
                                // device create; the locator gets the opcodes, a database status
                                // change and a device modify naming its class, and is linked under
                                // the BGP VRF.
                                Collection<EndDt4Opcode> opcodes = dao.queryByFields(EndDt4Opcode.class,
                                        new String[]{"devID", "vrID", "vpnName"}, conditions2,
                                        true);
                                for (EndDt4Opcode op : opcodes) {
                                    op.setDeployStatus(1);
                                    cxt.addDBChangeRecord(EndDt4Opcode.class).addModify(op,
                                            new PropertyChangeItem("deployStatus", 1, 0));
                                    cxt.addChangeRecord(EndDt4Opcode.class).addCreate(op);
                                }
                                locator.setEndDt4Opcodes(opcodes);
                                locator.setDeployStatus(1);
                                cxt.addDBChangeRecord(Srv6Locator.class).addModify(locator,
                                        new PropertyChangeItem("deployStatus", 1, 0));
                                cxt.addChangeRecord(Srv6Locator.class).addModify(locator,
                                        Arrays.asList(locator.getClass().getName()));
                                bgp.addKeyRefMo(locator);
                                break;
                            }
                            case UNDEPLOY: {
                                logger.error("deploy srbe v6:{}", operType.name());
                                // UNDEPLOY: the opcodes are deleted in both the database and the
                                // device records, and the locator is linked under the BGP VRF as
                                // in DEPLOY.
                                Collection<EndDt4Opcode> opcodes = dao.queryByFields(EndDt4Opcode.class,
                                        new String[]{"devID", "vrID", "vpnName"}, conditions2,
                                        true);
                                for (EndDt4Opcode op : opcodes) {
                                    op.setDeployStatus(0);
                                    cxt.addDBChangeRecord(EndDt4Opcode.class).addDelete(op);
                                    cxt.addChangeRecord(EndDt4Opcode.class).addDelete(op);
                                }
                                locator.setEndDt4Opcodes(opcodes);
                                locator.setDeployStatus(1);
                                cxt.addDBChangeRecord(Srv6Locator.class).addModify(locator,
                                        new PropertyChangeItem("deployStatus", 1, 0));
                                cxt.addChangeRecord(Srv6Locator.class).addModify(locator,
                                        Arrays.asList(locator.getClass().getName()));
                                bgp.addKeyRefMo(locator);
                                break;
                            }

                            default: {
                                logger.error("no deal with oper-type: {}", operType.name());
                                break;
                            }
                        }
                    }
                }
                catch (VMFException e) {
                    // A failure is logged for this address family and the loop goes on.
                    logger.error("queryRefMobyVPN", e);
                }
            }
        }
    }

    /**
     * For BgpVrf objects being created, clears nextHopSelDependType on each address family whose
     * vrfName fails the "_public_".endsWith test, so the value is kept only for the public
     * instance.
     */
    private void processBGPbgpVrfafNextHopSelDependType(Context cxt) {
        IMOChangeRecord<BgpVrf> bgpRecode = cxt.getChangeRecord(BgpVrf.class);
        if (null == bgpRecode) {
            return;
        }
        Set<BgpVrf> bgpSet = bgpRecode.getCreates();
        if (CollectionUtils.isEmpty(bgpSet)) {
            return;
        }
        for (BgpVrf bgp : bgpSet) {
            Collection<BgpVrfAF> bgpVrfAFSet = bgp.getBgpVrfAFs();
            if (CollectionUtils.isEmpty(bgpVrfAFSet)) {
                return;
            }
            for (BgpVrfAF bgpVrfAF : bgpVrfAFSet) {
                if (null == bgpVrfAF) {
                    continue;
                }
                String vrfName = bgpVrfAF.getVrfName();
                Integer nextHopSelDependType = bgpVrfAF.getNextHopSelDependType();
                if (null != nextHopSelDependType
                        && !"_public_".endsWith(vrfName)) {
                    bgpVrfAF.setNextHopSelDependType(null);
                }
            }
        }
    }

    /**
     * For peers of BgpVrf objects being created: when keepAliveTime and holdTime are both set and
     * not -1 but minHoldTime is null, minHoldTime becomes 0. Example: keepAlive 60 and hold 180
     * with no minHold gives 0; keepAlive -1 leaves minHold null.
     */
    private void processBgpPeerMinHoldTime(Context cxt) {
        IMOChangeRecord<BgpVrf> bgpRecode = cxt.getChangeRecord(BgpVrf.class);
        if (null == bgpRecode) {
            return;
        }
        Set<BgpVrf> bgpSet = bgpRecode.getCreates();
        if (CollectionUtils.isEmpty(bgpSet)) {
            return;
        }
        for (BgpVrf bgp : bgpSet) {
            if (CollectionUtils.isEmpty(bgp.getBgpPeers())) {
                continue;
            }
            for (BgpPeer peer : bgp.getBgpPeers()) {
                if (null != peer.getKeepAliveTime() && -1 != peer.getKeepAliveTime()
                        && null != peer.getHoldTime() && -1 != peer.getHoldTime()
                        && null == peer.getMinHoldTime()) {
                    peer.setMinHoldTime(0L);
                }
            }
        }
    }

    /**
     * Does nothing without an IQosService extension. Otherwise the VRFs' QoS is loaded from the
     * database first; DELETE then decodes it as a removal, while DEPLOY and UNDEPLOY decode it
     * against the QAsnRoutingInstance stored in the translation context under the key composed
     * from device id and VRF name. A failure for one VRF is logged and the others continue; other
     * types only load.
     */
    private void addRefUniQos(Collection<L3vpnInstance> l3vpns, IAsnTranslationContext asnTranslatorContext,
            EOperationType operType) {
        IQosService qosSrv = (IQosService) ExtendPointServiceMgr.getInstance().getExtendPoitService(IQosService.class);
        if (null != qosSrv) {
            qosSrv.getL3vpnQosFromDB(l3vpns);
            switch (operType) {
                case DELETE: {
                    for (L3vpnInstance vpn : l3vpns) {
                        qosSrv.decodeDelL3vpnQos(vpn, asnTranslatorContext);
                    }
                    break;
                }
                case DEPLOY:
                case UNDEPLOY: {
                    for (L3vpnInstance vpn : l3vpns) {
                        try {
                            String strKey = CommonUtil.composeTmpKey(vpn.getDevID(), vpn.getVrfName());
                            QAsnRoutingInstance instance = (QAsnRoutingInstance) asnTranslatorContext
                                    .getProperty(strKey);
                            qosSrv.decodeDeployL3vpnUniQos(vpn, instance, asnTranslatorContext);
                        }
                        catch (VMFException e) {
                            getLogger().error("decodeDeployL3vpnUniQos error", e);
                        }
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    /**
     * Under DEPLOY, moves every ArpStaticTable create and delete from the main device record to
     * the StaticArpToVrf child context and clears them in the main record. Each modify is recorded
     * there again as two property changes, ifName and peVid, with old and new both set to the
     * current value, and the main modifies are cleared.
     */
    private void addStaticArpToTempContextForDeploy(Context cxt, EOperationType operType) {
        // 仅DEPLOY操作时处理，将静态arp修改为下发
        if (!EOperationType.DEPLOY.equals(operType)) {
            return;
        }

        IMOChangeRecord<ArpStaticTable> arpStatic = cxt.addChangeRecord(ArpStaticTable.class);
        Context targetContext = getStaticArpToVrfContext(cxt);
        targetContext.addChangeRecord(ArpStaticTable.class).addCreate(arpStatic.getCreates());
        targetContext.addChangeRecord(ArpStaticTable.class).addDelete(arpStatic.getDeletes());
        arpStatic.getCreates().clear();
        arpStatic.getDeletes().clear();
        if (arpStatic.hasModify()) {
            Collection<ArpStaticTable> modifyMos = arpStatic.getModifies();
            for (ArpStaticTable modifyMo : modifyMos) {
                targetContext.addChangeRecord(ArpStaticTable.class).addModify(modifyMo,
                        new PropertyChangeItem("ifName", modifyMo.getIfName(), modifyMo.getIfName()));
                targetContext.addChangeRecord(ArpStaticTable.class).addModify(modifyMo,
                        new PropertyChangeItem("peVid", modifyMo.getPeVid(), modifyMo.getPeVid()));
            }
        }
        arpStatic.getModifies().clear();
    }

    /**
     * Uses a throwaway Context with GET: addMo2Context records nothing for GET but still links
     * each found object to its VRF through addKeyRef2MainMo. Multicast is loaded directly
     * (MvpnVmtnlBind and McastAfsEnable) when a routing-instance extension point is registered,
     * otherwise through addRefMulticastMo; the QoS step with GET only loads the VRFs' QoS from the
     * database.
     */
    private void addAllMosByVpnKeys(Collection<L3vpnInstance> l3vpns, IDao dao) {
        Context cxt = new Context();
        // 查询VPN的静态路由处理
        addRefRouteMo(l3vpns, cxt, EOperationType.GET, dao);
        queryRefUpePeer(l3vpns, cxt, EOperationType.GET, dao);
        queryAndAddRefMo(UniAf.class, l3vpns, dao, cxt, EOperationType.GET, "vrfName");
        queryAndAddRefMo(DrVlinkVpn.class, l3vpns, dao, cxt, EOperationType.GET, "vrfName");

        Object routingInsTranslator = ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IQAsnRoutingInstanceTranslatorExtPoint.class);
        // 私网组播
        if (routingInsTranslator != null) {
            queryAndAddRefMo(MvpnVmtnlBind.class, l3vpns, dao, cxt, EOperationType.GET, "vrfName");
            queryAndAddRefMo(McastAfsEnable.class, l3vpns, dao, cxt, EOperationType.GET, "vrfName");
        }
        else {
            if (NEMGR_VMF.equals(System.getProperty(APP_NAME))) {
                queryAndAddRefMo(MvpnVmtnlBind.class, l3vpns, dao, cxt, EOperationType.GET, "vrfName");
                addRefMulticastMo(l3vpns, cxt, EOperationType.GET, dao);
            }
            else {
                addRefMulticastMo(l3vpns, cxt, EOperationType.GET, dao);
            }
        }

        // 加载私网UNI QoS
        IAsnTranslationContext asnTranslatorContext = new AsnTranslationContext();
        addRefUniQos(l3vpns, asnTranslatorContext, EOperationType.GET);
    }

    private Collection<L3vpnInstance> getAllMosByVrfFdnsOnDeploy(Collection<QAsnUniResID> l3vpnKeyList,
                                                                 IAsnTranslationContext asnTranslatorContext, IDao dao)
            throws VMFException {
        // DEPLOY-only counterpart of getAllMosByVpnKeys: VRFs and their undeployed sub-objects are
        // registered through addL3vpnInstancesToContextOnDeploy rather than addMo2Context, and
        // each SAP's IP settings are staged in the IfBandToVrf child context only when the VRF or
        // its binding is new.
        L3vpnInstanceFdnParser fdnParser = new L3vpnInstanceFdnParser();
        // 上下文
        Context cxt;
        if (asnTranslatorContext == null) {
            cxt = new Context();
        } else {
            cxt = asnTranslatorContext.getTransactionContext();
        }

        Collection<L3vpnInstance> l3vpnKeys = new LinkedList<>();
        for (QAsnUniResID fdnAsn : l3vpnKeyList) {
            L3vpnInstance l3vpn = (L3vpnInstance) fdnParser.getIndexMo(fdnAsn);
            l3vpnKeys.add(l3vpn);
            logger.info("begin getAllMosByVrfFdnsOnDeploy.... l3vpn = {}", l3vpn.getFdn());
        }

        // 查询VPN实例
        Collection<L3vpnInstance> l3vpns = queryVrfFromDBByKey(l3vpnKeys, dao);
        // 增加子对象到上下文
        addL3vpnInstancesToContextOnDeploy(cxt, l3vpns);

        // 处理不存在的VRF
        processNotExistVrf(l3vpnKeys, l3vpns, cxt, EOperationType.DEPLOY);

        // 处理VRF的DHCP关联信息
        getDhcpService().processDhcpRelayVpn(l3vpns, cxt, EOperationType.DEPLOY);
        processDhcpV6RelayVpn(l3vpns, cxt, EOperationType.DEPLOY);

        // 查询VRF下绑定接口的SAP
        Map<L3vpnInstance, Collection<Interface>> vrf2Sap = querySapByL3vpn(l3vpns, dao, asnTranslatorContext);
        // 处理SAP的DHCP关联关系
        if (asnTranslatorContext != null) {
            // 加载DHCP,并补充给VRF和SAP
            getDhcpService().processDhcpToL3vpn(vrf2Sap, asnTranslatorContext);
        }

        // 综合处理数据
        for (Entry<L3vpnInstance, Collection<Interface>> entey : vrf2Sap.entrySet()) {
            for (Interface ifMo : entey.getValue()) {
                // 加入到上下文中
                addMo2Context(cxt, EOperationType.DEPLOY, Interface.class, ifMo, entey.getKey());
                addInterfaceToTempContextForDeploy(cxt, EOperationType.DEPLOY, ifMo, entey.getKey());
                // 增加SAP可能关联的子对象
                addMo2Context(cxt, EOperationType.DEPLOY, ServiceInterface.class,
                        ifMo.getKeyRefMos(ServiceInterface.class), ifMo);
                List<RbsProfile> rbsProfileResList = ifMo.getKeyRefMos(RbsProfile.class);
                if (!Objects.isNull(rbsProfileResList)) {
                    for (RbsProfile rbsProfileRes : rbsProfileResList) {
                        addMo2Context(cxt, EOperationType.DEPLOY, RbpInterface.class, rbsProfileRes.getRbpInterfaces(),
                                rbsProfileRes);
                    }
                }

                addMo2Context(cxt, EOperationType.DEPLOY, DrTrackPw.class, ifMo.getKeyRefMos(DrTrackPw.class), ifMo);
                addMo2Context(cxt, EOperationType.DEPLOY, DrIfCost.class, ifMo.getKeyRefMos(DrIfCost.class), ifMo);

                addMo2Context(cxt, EOperationType.DEPLOY, SecArpCarValue.class,
                        ifMo.getKeyRefMos(SecArpCarValue.class), ifMo);
                // ND handling runs only when no routing-instance extension point is registered.
                Object l3vpnRoutingInstanceExtPoit = ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IQAsnRoutingInstanceTranslatorExtPoint.class);

                if (null == l3vpnRoutingInstanceExtPoit) {
                    Collection<NdIfTable> ndList = ifMo.getKeyRefMos(NdIfTable.class);
                    if (!ndList.isEmpty()) {
                        for (NdIfTable nd : ndList) {
                            logger.warn("getAllMosByVrfFdnsOnDeploy nd ifname is {}, deployStatus is {}",
                                    nd.getIfName(), nd.getDeployStatus());
                            // ND entries at status 1 are reset to 0 so that addMo2Context's DEPLOY
                            // branch does not pass them over as already deployed.
                            if (Integer.valueOf(1).equals(nd.getDeployStatus())) {
                                nd.setDeployStatus(0);
                            }
                        }
                        // 将接口关联的nd转挂到VRF下
                        setKeyRefNdIfTable2Vrf(ifMo, entey.getKey());
                        // The VRF's whole ND list is registered after each interface that has ND
                        // entries, so entries moved for earlier interfaces are passed in again.
                        addMo2Context(cxt, EOperationType.DEPLOY, NdIfTable.class,
                                entey.getKey().getKeyRefMos(NdIfTable.class), entey.getKey());
                    }
                }
            }
            // 主备链路切换时延
            addMo2Context(cxt, EOperationType.DEPLOY, DrDegradeDelay.class,
                    entey.getKey().getKeyRefMos(DrDegradeDelay.class), entey.getKey());
        }

        // 查询VPN的UNI查询处理
        queryAndAddRefMo(UniAf.class, l3vpns, dao, cxt, EOperationType.DEPLOY, "vrfName");

        Object routingInsTranslator = ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IQAsnRoutingInstanceTranslatorExtPoint.class);

        // With a routing-instance extension point only McastAfsEnable is loaded; without one,
        // addRefMulticastMo decides by appName.
        if (routingInsTranslator != null) {
            queryAndAddRefMo(McastAfsEnable.class, l3vpns, dao, cxt, EOperationType.DEPLOY, "vrfName");
        }
        else {
            addRefMulticastMo(l3vpns, cxt, EOperationType.DEPLOY, dao);
        }

        queryAndAddRefMo(DrVlinkVpn.class, l3vpns, dao, cxt, EOperationType.DEPLOY, "vrfName");

        if (NEMGR_VMF.equals(System.getProperty(APP_NAME))) {
            queryAndAddRefMo(MvpnVmtnlBind.class, l3vpns, dao, cxt, EOperationType.DEPLOY, "vrfName");
            queryAndAddRefMo(Nvo3Vni2Vrf.class, l3vpns, dao, cxt, EOperationType.DEPLOY, "vrfName");
        }
        // 查询VPN的静态路由处理
        addRefRouteMo(l3vpns, cxt, EOperationType.DEPLOY, dao);
        if (null != asnTranslatorContext) {
            addRefUniQos(l3vpns, asnTranslatorContext, EOperationType.DEPLOY);
        }
        // 处理VPN下的静态ARP
        getArpService().processStaticArp(l3vpns, cxt, EOperationType.DEPLOY);
        if (null != asnTranslatorContext) {
            // 静态ARP处理
            getArpService().processArpToL3vpn(vrf2Sap, asnTranslatorContext);
        }

        addStaticArpToTempContextForDeploy(cxt, EOperationType.DEPLOY);

        return l3vpns;
    }

    /**
     * Moves the ND key-refs from the interface to the VRF; a null list leaves both unchanged.
     */
    private void setKeyRefNdIfTable2Vrf(Interface ifMo, L3vpnInstance vrf) {
        if (null == ifMo.getKeyRefMos(NdIfTable.class)) {
            return;
        }
        vrf.addKeyRefMos(ifMo.getKeyRefMos(NdIfTable.class));
        ifMo.removeKeyRefMos(NdIfTable.class);
    }

    /**
     * Same conditions as queryRefMobyVPN, returning the raw result without grouping by VRF.
     */
    private <T extends VmfMO> Collection<T> queryMo(Collection<L3vpnInstance> vpns, IDao dao, Class<T> clazz,
                                                    String fieldNameRefVefName) throws VMFException {
        Collection<T> conditions = new ArrayList<T>(vpns.size());
        for (L3vpnInstance vpn : vpns) {
            try {
                T mo = clazz.newInstance();
                mo.setDevID(vpn.getDevID());
                mo.setVrID(vpn.getVrID());
                setField(mo, fieldNameRefVefName, vpn.getVrfName());
                conditions.add(mo);
            }
            catch (InstantiationException | IllegalAccessException e) {
                logger.error("queryMo", e);
                throw new VMFException(1107498880, e);
            }
        }

        return dao.queryByFields(clazz, new String[]{"devID", "vrID", fieldNameRefVefName}, conditions,
                true);
    }

    /**
     * Calls the public getter that ReflectHelper.getterName derives from the field name; a missing
     * getter raises NoSuchMethodException.
     */
    private Object getField(VmfMO mo, String fieldNameRefVefName) throws SecurityException, NoSuchMethodException,
            IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        String getterName = ReflectHelper.getterName(fieldNameRefVefName);
        Method method = mo.getClass().getMethod(getterName);
        return method.invoke(mo);
    }

    private OssLog getLogger() {
        return logger;
    }

    /**
     * For a VRF created in this transaction, the interface counts as newly bound if any of the
     * VRF's L3vpnIfs has that name. Otherwise an L3vpnIf key is built from the VRF through
     * relation metadata plus ifName and checked against the L3vpnIf create record.
     */
    private boolean l3vpnIfIsCreated(L3vpnInstance vrf, Context context, String ifName) {
        if (context.getChangeRecord(L3vpnInstance.class).isCreated(vrf)) {
            if (CollectionUtils.isEmpty(vrf.getL3vpnIfs())) {
                return false;
            }
            for (L3vpnIf vrfIf : vrf.getL3vpnIfs()) {
                if (Objects.equals(vrfIf.getIfName(), ifName)) {
                    return true;
                }
            }
            return false;
        } else {
            L3vpnIf vrfIf = new L3vpnIf();
            setChildMoKeyByParentMo(vrfIf, vrf);
            vrfIf.setIfName(ifName);
            return context.getChangeRecord(L3vpnIf.class).isCreated(vrfIf);
        }
    }

    /**
     * Records the database change first and then sets the new status on the object.
     */
    private <T extends DeployableMO> void markMODeployStatusToDB(T mo, Context cxt, int newDeployStatus, int oldDeployStatus,
            Class<T> clazz) {
        cxt.addDBChangeRecord(clazz).addModify(mo,
                new PropertyChangeItem("deployStatus", newDeployStatus, oldDeployStatus));
        mo.setDeployStatus(newDeployStatus);
    }

    /**
     * Only L3vpnInstance objects have their sub-objects marked; any other type is ignored.
     */
    private void markSubMODeployStatusToDB(VmfMO mo, Context cxt, int newDeployStatus, int oldDeployStatus) {
        if (mo instanceof L3vpnInstance) {
            L3vpnInstance vrf = (L3vpnInstance) mo;
            markSubMODeployStatusToDBImpl(vrf, cxt, newDeployStatus, oldDeployStatus);
        }
    }

    /**
     * Marks the VRF modified on its four sub-collections in the database record, then every
     * L3vpnIf, VpnPeer, StaticFrr and MvpnAps with the given new and old status. Unlike the deploy
     * path, peers of every address family are marked, and a VpnInstAF gets a vpnPeers modify only
     * when its peer list is non-null.
     */
    private void markSubMODeployStatusToDBImpl(L3vpnInstance vrf, Context cxt, int newDeployStatus, int oldDeployStatus) {
        cxt.addDBChangeRecord(L3vpnInstance.class).addModify(vrf,
                Arrays.asList("l3vpnIfs", "vpnInstAFs", "staticFrrs", "mvpnApss"));
        Collection<L3vpnIf> ifs = vrf.getL3vpnIfs();
        if (ifs != null) {
            for (L3vpnIf if_ : ifs) {
                markMODeployStatusToDB(if_, cxt, newDeployStatus, oldDeployStatus, L3vpnIf.class);
            }
        }
        Collection<VpnInstAF> afs = vrf.getVpnInstAFs();
        if (afs != null) {
            for (VpnInstAF af : afs) {
                Collection<VpnPeer> peers = af.getVpnPeers();
                if (peers != null) {
                    for (VpnPeer peer : peers) {
                        markMODeployStatusToDB(peer, cxt, newDeployStatus, oldDeployStatus, VpnPeer.class);
                    }
                    cxt.addDBChangeRecord(VpnInstAF.class).addModify(af, Arrays.asList("vpnPeers"));
                }
            }
        }
        Collection<StaticFrr> frrs = vrf.getStaticFrrs();
        if (frrs != null) {
            for (StaticFrr frr : frrs) {
                markMODeployStatusToDB(frr, cxt, newDeployStatus, oldDeployStatus, StaticFrr.class);
            }
        }
        Collection<MvpnAps> apss = vrf.getMvpnApss();
        if (apss != null) {
            for (MvpnAps aps : apss) {
                markMODeployStatusToDB(aps, cxt, newDeployStatus, oldDeployStatus, MvpnAps.class);
            }
        }
    }

    /**
     * Every requested key missing from the query result is appended to ifms, so the caller gets an
     * entry per key, and an operation result is recorded: 0 for DELETE, 555799286 for DEPLOY and
     * UNDEPLOY, nothing for other types. Example: keys GE1 and GE2 under DELETE with only GE1
     * found add GE2 to ifms with result 0.
     */
    private void processNotExistIfm(Collection<Interface> ifmKeyList, Collection<Interface> ifms, Context cxt,
            EOperationType operType) {
        Set<Interface> flag = new HashSet<Interface>();
        flag.addAll(ifms);
        for (Interface ifm : ifmKeyList) {
            if (flag.contains(ifm)) {
                continue;
            }
            logger.info(String.format("IFM[%d,%s] not exist opertype=%s", ifm.getDevID(), ifm.getIfName(),
                    operType.toString()));
            ifms.add(ifm);
            switch (operType) {
                case DELETE:
                    cxt.addMoOperResult(ifm, 0);
                    break;
                case DEPLOY:
                case UNDEPLOY:
                    cxt.addMoOperResult(ifm, 555799286);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Same handling as processNotExistIfm for VRF keys, appending missing ones to l3vpns with the
     * same result codes.
     */
    private void processNotExistVrf(Collection<L3vpnInstance> l3vpnKeys, Collection<L3vpnInstance> l3vpns, Context cxt,
            EOperationType operType) {
        Set<L3vpnInstance> flag = new HashSet<L3vpnInstance>();
        flag.addAll(l3vpns);
        for (L3vpnInstance vrf : l3vpnKeys) {
            if (flag.contains(vrf)) {
                continue;
            }
            logger.info(String.format("vrf[%d,%s] not exist opertype=%s", vrf.getDevID(), vrf.getVrfName(),
                    operType.toString()));
            l3vpns.add(vrf);
            switch (operType) {
                case DELETE:
                    cxt.addMoOperResult(vrf, 0);
                    break;
                case DEPLOY:
                case UNDEPLOY:
                    cxt.addMoOperResult(vrf, 555799286);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Loads clazz objects per VRF on the given field and registers each VRF's list with that VRF
     * as main MO; a query failure is logged and the type is skipped.
     */
    private <T extends VmfMO> void queryAndAddRefMo(Class<T> clazz, Collection<L3vpnInstance> l3vpns, IDao dao,
            Context cxt, EOperationType operType, String fieldNameRefVefName) {
        try {
            Map<L3vpnInstance, Collection<T>> ret = queryRefMobyVPN(l3vpns, dao, clazz, fieldNameRefVefName);
            for (Entry<L3vpnInstance, Collection<T>> entry : ret.entrySet()) {
                addMo2Context(cxt, operType, clazz, entry.getValue(), entry.getKey());
            }
        }
        catch (VMFException e) {
            getLogger().error("queryAndAddRefMo", e);
        }
    }

    private void queryRefUpePeer(Collection<L3vpnInstance> l3vpns, Context cxt, EOperationType operType, IDao dao) {
        queryAndAddRefMo(VrfUpePeer.class, l3vpns, dao, cxt, operType, "vrfName");
    }

    private Collection<L3vpnInstance> queryVrfFromDBByKey(Collection<L3vpnInstance> keys, IDao dao) throws VMFException {
        return dao.queryByKey(L3vpnInstance.class, keys, true);
    }

    /**
     * 删除Vrf接口的IP地址不存在的接口 1.批量操作，上下文接口IP地址不存在，如上下文新增了接口然后修改vrf 2.查询接口IP地址不存在，如底层上报了接口，APP新增了vrf的interface，
     * APP单独查询新增的vrf
     * 
     * @param l3vpns l3vpns
     * @param ifKeys ifKeys
     */
    private void removeVrfIfOnInterfaceNotExist(Collection<L3vpnInstance> l3vpns, Set<String> ifKeys) {
        // Example: VRF "A" bound to GE1 and GE2 while only GE1's key is in ifKeys keeps the GE1
        // binding and loses GE2; only the in-memory VRF changes.
        if (CollectionUtils.isEmpty(l3vpns)) {
            return;
        }
        for (L3vpnInstance vrf : l3vpns) {
            if (CollectionUtils.isEmpty(vrf.getL3vpnIfs())) {
                continue;
            }
            Iterator<L3vpnIf> it = vrf.getL3vpnIfs().iterator();
            while (it.hasNext()) {
                if (!ifKeys.contains(getIfKeys(it.next()))) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Writes through ReflectHelper so one helper serves types whose VRF field names differ.
     */
    private void setField(VmfMO mo, String fieldNameRefVefName, Object value) {

        ReflectHelper.getInstance().setPropertyValue(mo, fieldNameRefVefName, value);
    }

    /**
     * 操作失败时修正MO的部署状态
     */
    private static class DeployStatusRevisor {
        private final IAsnTranslationContext asnTranslationContext;
        /**
         * Device deletes withdrawn by cancelDeleteFromDev, keyed by class; may be null.
         */
        private final Map<Class<? extends VmfMO>, Collection<VmfMO>> canceldDeleteMos;
        private final Context context;
        /**
         * Class whose change-record entries are the main MOs to revise.
         */
        private final Class<? extends VmfMO> mainMOType;

        /**
         * The transaction context is read once here, so asnTranslationContext must not be null.
         */
        public DeployStatusRevisor(IAsnTranslationContext asnTranslationContext, Class<? extends VmfMO> mainMOType,
                Map<Class<? extends VmfMO>, Collection<VmfMO>> canceldDeleteMos) {
            this.asnTranslationContext = asnTranslationContext;
            this.mainMOType = mainMOType;
            context = this.asnTranslationContext.getTransactionContext();
            this.canceldDeleteMos = canceldDeleteMos;
        }

        /**
         * Acts only for DEPLOY, MODIFY or UNDEPLOY when the transaction's operation result has a
         * failure; in every other case the deploy statuses stay as set.
         */
        public void revise() {
            Set<EOperationType> checkOperationTypes = new HashSet<EOperationType>();
            Collections.addAll(checkOperationTypes, EOperationType.DEPLOY, EOperationType.MODIFY,
                    EOperationType.UNDEPLOY);
            EOperationType operationType = asnTranslationContext.getOperType();

            if (!checkOperationTypes.contains(operationType)) {
                return;
            }
            Context context = asnTranslationContext.getTransactionContext();
            if (!context.getOperResult().hasFailed()) {
                return;
            }

            reviseDeployStatus();
        }

        /**
         * Main MOs are the modifies of mainMOType, plus its creates under DEPLOY or its deletes
         * under UNDEPLOY; with no record there are none.
         */
        private Collection<VmfMO> getAllMainMOs() {
            Collection<VmfMO> mainMOs = new LinkedList<VmfMO>();
            IMOChangeRecord<VmfMO> changeRecord = context.getChangeRecord(mainMOType);
            if (null == changeRecord) {
                return mainMOs;
            }
            mainMOs.addAll(context.getChangeRecord(mainMOType).getModifies());
            if (EOperationType.DEPLOY.equals(asnTranslationContext.getOperType())) {
                mainMOs.addAll(changeRecord.getCreates());
            }
            if (EOperationType.UNDEPLOY.equals(asnTranslationContext.getOperType())) {
                mainMOs.addAll(changeRecord.getDeletes());
            }
            return mainMOs;
        }

        private Map<Class<? extends VmfMO>, List<? extends VmfMO>> getKeyRefMOs(VmfMO mainMO) {
            return mainMO.getKeyRefMos();
        }

        /**
         * DEPLOY revises created objects and modified VRFs; UNDEPLOY revises deleted objects and
         * those whose delete was cancelled; MODIFY revises objects created and not deleted.
         * Without a record for the class nothing is revised.
         */
        private boolean needRevise(VmfMO mo) {
            IMOChangeRecord<VmfMO> changeRecord = context.getChangeRecord(mo.getClass());
            if (null == changeRecord) {
                return false;
            }
            if (EOperationType.DEPLOY.equals(asnTranslationContext.getOperType())) {
                return (changeRecord.isCreated(mo)
                        || changeRecord.isModified(mo) && (mo instanceof L3vpnInstance));
            }
            if (EOperationType.UNDEPLOY.equals(asnTranslationContext.getOperType())) {
                boolean ret = changeRecord.isDeleted(mo);
                if (!ret && (null != canceldDeleteMos)) {
                    Collection<VmfMO> canceldMOs = canceldDeleteMos.get(mo.getClass());
                    if ((null != canceldMOs) && (canceldMOs.contains(mo))) {
                        ret = true;
                    }
                }
                return ret;
            }
            if (EOperationType.MODIFY.equals(asnTranslationContext.getOperType())) {
                boolean isDelete = changeRecord.isDeleted(mo);
                boolean isCreate = changeRecord.isCreated(mo);
                return isCreate && !isDelete ;
            }
            return false;
        }

        /**
         * Main MOs with error code 0 succeeded and are skipped. For a failed one, each deployable
         * key-ref child that needs revision is reverted first, then the main MO itself.
         */
        private void reviseDeployStatus() {
            Collection<VmfMO> mainMOs = getAllMainMOs();
            for (VmfMO mainMO : mainMOs) {
                // pass the successful main mo
                if (0 == context.getMoErrorCode(mainMO)) {
                    continue;
                }

                Map<Class<? extends VmfMO>, List<? extends VmfMO>> keyRefs = getKeyRefMOs(mainMO);

                for (Entry<Class<? extends VmfMO>, List<? extends VmfMO>> keyRefEntry : keyRefs.entrySet()) {
                    Class<? extends VmfMO> keyRefMOType = keyRefEntry.getKey();
                    if (!DeployableMO.class.isAssignableFrom(keyRefMOType)) {
                        continue;
                    }
                    for (VmfMO keyRefMO : keyRefEntry.getValue()) {
                        if (!needRevise(keyRefMO)) {
                            continue;
                        }

                        reviseDeployStatus(keyRefMO);
                    }
                }

                reviseDeployStatus(mainMO);
            }
        }

        /**
         * Objects in the create record go back to 0, all others to 1. Example: a failed DEPLOY of
         * a new interface leaves it at 0; a failed UNDEPLOY of a deleted one returns it to 1. A
         * VRF also reloads its sub-collections.
         */
        private void reviseDeployStatus(VmfMO mo) {
            IMOChangeRecord<VmfMO> changeRecord = context.getChangeRecord(mo.getClass());
            if ((needRevise(mo)) && (mo instanceof DeployableMO)) {
                ((DeployableMO) mo).setDeployStatus(changeRecord.isCreated(mo) ? 0 : 1);

                if (mo instanceof L3vpnInstance) {
                    reviseL3vpnSubMo(mo);
                }
            }
        }

        /**
         * Replaces the VRF's static FRR, MVPN APS, address-family and binding collections with
         * those stored in the database, so the in-memory sub-object statuses match the stored
         * ones; a query failure is only logged.
         */
        private void reviseL3vpnSubMo(VmfMO mo) {
            Collection<L3vpnInstance> condition = new ArrayList<L3vpnInstance>();
            L3vpnInstance l3vpn = (L3vpnInstance) mo;
            condition.add(l3vpn);
            try {
                Collection<L3vpnInstance> l3vpnDb = DaoFactory.getInstance()
                        .getDefaultDao(DaoFactory.VMF_DB, null)
                        .queryByKey(L3vpnInstance.class, condition, true);
                if (!CollectionUtils.isEmpty(l3vpnDb)) {
                    l3vpn.setStaticFrrs(l3vpnDb.iterator().next().getStaticFrrs());
                    l3vpn.setMvpnApss(l3vpnDb.iterator().next().getMvpnApss());
                    l3vpn.setVpnInstAFs(l3vpnDb.iterator().next().getVpnInstAFs());
                    l3vpn.setL3vpnIfs(l3vpnDb.iterator().next().getL3vpnIfs());
                }
            }
            catch (VMFException e) {
                logger.error("reviseL3vpnSubMo query l3vpn failed", e);
            }
        }
    }

    /**
     * Removes in place every interface outside the kept groups. Kept are entries with a null or
     * empty name, subinterfaces (a '.' after the first character), names starting with Tunnel,
     * VlanIf, Virtual-Ethernet or Atm-Bundle (case-sensitive), and under DEPLOY those whose type
     * mapped from the name is 65634. Example: "GigabitEthernet0/0/1" is removed while
     * "GigabitEthernet0/0/1.100" and "Tunnel1" stay.
     */
    public static void clearUnManageIf(Collection<Interface> lstIf, IAsnTranslationContext context) {
        if ((lstIf == null) || (lstIf.isEmpty())) {
            return;
        }

        List<Interface> lstIfClear = new ArrayList<Interface>(lstIf.size());

        for (Interface ifm : lstIf) {
            String ifName = ifm.getIfName();
            if ((ifName == null) || (ifName.isEmpty()))
            {
                continue;
            }
            if (ifName.indexOf('.') > 0) {
                continue;
            }

            // 保留特殊类型的接口，其余接口从列表中移除
            int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifName);
            if (((EOperationType.DEPLOY.equals(context.getOperType())) && (65634 == type))
                    || (ifName.startsWith("Tunnel")) || (ifName.startsWith("VlanIf"))
                    || (ifName.startsWith("Virtual-Ethernet")) || (ifName.startsWith("Atm-Bundle"))) {
                continue;
            }
            lstIfClear.add(ifm);
        }

        if (!lstIfClear.isEmpty()) {
            // removeAll drops every element equal to a collected one, so duplicates of a removed
            // interface go as well.
            lstIf.removeAll(lstIfClear);
        }
    }

    /**
     * Rewrites the FDN and MOC of the tunnel keys in the VRF's FRR list from the serial-number
     * map: IP_FRR updates both primary and backup keys, MIX_VUNI_VNNI_FRR only the primary,
     * MIX_VNNI_VUNI_FRR only the backup, and other types are logged at debug level. A missing FRR
     * or FRR list leaves the ASN unchanged.
     */
    public static void processVPNFrrSap(QAsnRoutingInstance vrfAsn, Map<String, QAsnUniResID> serialNum2SapKey) {
        // map ip frr key
        QAsnFrr frr = vrfAsn.poFrr;
        if (null == frr) {
            return;
        }
        QAsnVpnFrrList vpnFrrList = frr.vpnFrrParaList;
        if (null == vpnFrrList) {
            return;
        }
        Iterator<?> vpnFrrIterator = vpnFrrList.iterator();
        while (vpnFrrIterator.hasNext()) {
            QAsnVpnFrr vpnfrr = (QAsnVpnFrr) vpnFrrIterator.next();
            if (null == vpnfrr) {
                continue;
            }
            if (StaticFrr.FRR_TYPE.IP_FRR.equals(vpnfrr.poType)) {
                // set sap key
                setSapUniResID(serialNum2SapKey, vpnfrr.poTnlKey);
                setSapUniResID(serialNum2SapKey, vpnfrr.poBackupTnlKey);
            }
            else if (StaticFrr.FRR_TYPE.MIX_VUNI_VNNI_FRR.equals(vpnfrr.poType)) {
                // set sap key
                setSapUniResID(serialNum2SapKey, vpnfrr.poTnlKey);
            }
            else if (StaticFrr.FRR_TYPE.MIX_VNNI_VUNI_FRR.equals(vpnfrr.poType)) {
                setSapUniResID(serialNum2SapKey, vpnfrr.poBackupTnlKey);
            }
            else {
                logger.debug("processVPNFrrSap vpnfrr.poType is: " + vpnfrr.poType);
            }
        }
    }

    /**
     * Looks up the key's serial number in the map; a match copies its FDN and MOC into ctpKey in
     * place, and no match leaves ctpKey as it was.
     */
    private static void setSapUniResID(Map<String, QAsnUniResID> serialNum2SapKey, QAsnUniResID ctpKey) {
        if (ctpKey == null) {
            return;
        }
        QAsnUniResID validCtpKey = (QAsnUniResID) serialNum2SapKey
                .get(StringUtil.globalString(ctpKey.poSerialNum));
        if (validCtpKey != null) {
            ctpKey.strFDN = validCtpKey.strFDN;
            ctpKey.strMOC = validCtpKey.strMOC;
        }
    }

    /**
     * For each interface with an unnumbered-interface name, replaces that name with the full name
     * of an interface in the same collection whose name starts with it and whose first IPv4
     * address matches. Example: unNumIfName "LoopBack" with LoopBack1 in the list at the same
     * first address becomes "LoopBack1"; with no match the name is unchanged.
     */
    public void patchUnNumIf(Collection<Interface> ret) {
        if (CollectionUtils.isEmpty(ret)) {
            return;
        }

        for (Interface ifm : ret) {
            if (null != ifm.getUnNumIfName()) {
                Interface inf = getUnNumberIf(ifm, ret);
                if (null != inf) {
                    ifm.setUnNumIfName(inf.getIfName());
                }
            }
        }
    }

    /**
     * Returns the first match in iteration order, or null.
     */
    private Interface getUnNumberIf(Interface ifm, Collection<Interface> ret) {
        for (Interface inf : ret) {
            if (inf.getIfName().startsWith(ifm.getUnNumIfName())) {
                if (isIpv4Equals(inf.getIpv4Addresss(), ifm.getIpv4Addresss())) {
                    return inf;
                }
            }
        }
        return null;
    }

    /**
     * Compares only the first address of each list, on address, network address and mask; a null
     * or empty list or a null first element is never equal.
     */
    private boolean isIpv4Equals(Collection<Ipv4Address> ipList1, Collection<Ipv4Address> ipList2) {

        if (CollectionUtils.isEmpty(ipList1) || CollectionUtils.isEmpty(ipList2)) {
            return false;
        }
        Ipv4Address ip1 = ipList1.iterator().next();
        Ipv4Address ip2 = ipList2.iterator().next();
        if ((null == ip1) || (null == ip2)) {
            return false;
        }

        return ip1.getIpAddr().equals(ip2.getIpAddr()) && ip1.getNetAddr().equals(ip2.getNetAddr())
                && ip1.getSubnetMask().equals(ip2.getSubnetMask());

    }

    /**
     * unBoundUnNumberIfFromVrf
     * 
     * @param ctx      ctx
     * @param ifms     ifms
     * @param ifm      ifm
     */
    public void unBoundUnNumberIfFromVrf(Context ctx, Set<Interface> ifms, Interface ifm) {
        // Forwards to the interface service with the same arguments.
        getIfService().unBoundUnNumberIfFromVrf(ctx, ifms, ifm);
    }

    /**
     * addStaticArpToTempContext4Modify
     *
     * @param context context
     */
    public void addStaticArpToTempContext4Modify(Context context) {

        // Does nothing when the ArpStaticTable record has no changes. Otherwise moves creates,
        // deletes and modifies into the StaticArpToVrf child context, as
        // addStaticArpToTempContextForDeploy does, and also mirrors each of them into the database
        // change record.
        IMOChangeRecord<ArpStaticTable> arpStatic = context.addChangeRecord(ArpStaticTable.class);
        // 没有静态arp变更时不处理
        if (CollectionUtils.isEmpty(arpStatic.getAllChanges())) {
            return;
        }
        IMOChangeRecord<ArpStaticTable> arpStaticDb = context.addDBChangeRecord(ArpStaticTable.class);
        Context targetContext = getStaticArpToVrfContext(context);
        IMOChangeRecord<ArpStaticTable> changeRecordContext = targetContext.addChangeRecord(ArpStaticTable.class);
        for (ArpStaticTable createMo : arpStatic.getCreates()) {
            changeRecordContext.addCreate(createMo);
            arpStaticDb.addCreate(createMo);
        }

        for (ArpStaticTable deleteMo : arpStatic.getDeletes()) {
            changeRecordContext.addDelete(deleteMo);
            arpStaticDb.addDelete(deleteMo);
        }

        // The main record's creates and deletes are cleared only after both copies are made.
        arpStatic.getCreates().clear();
        arpStatic.getDeletes().clear();
        if (arpStatic.hasModify()) {
            Collection<ArpStaticTable> modifyMos = arpStatic.getModifies();
            for (ArpStaticTable modifyMo : modifyMos) {
                changeRecordContext.addModify(modifyMo,
                        new PropertyChangeItem("ifName", modifyMo.getIfName(), modifyMo.getIfName()));
                changeRecordContext.addModify(modifyMo,
                        new PropertyChangeItem("peVid", modifyMo.getPeVid(), modifyMo.getPeVid()));

                arpStaticDb.addModify(modifyMo,
                        new PropertyChangeItem("ifName", modifyMo.getIfName(), modifyMo.getIfName()));
                arpStaticDb.addModify(modifyMo,
                        new PropertyChangeItem("peVid", modifyMo.getPeVid(), modifyMo.getPeVid()));
            }
        }
        arpStatic.getModifies().clear();
    }

    /**
     * getKeyUniResID
     * 
     * @param ifName ifName
     * @param mo mo
     * @return QAsnUniResID QAsnUniResID
     */
    public QAsnUniResID getKeyUniResID(String ifName, VmfMO mo) {
        // A null or empty name gives an empty QAsnUniResID, not null. Tunnel names resolve through
        // the static tunnel FDN lookup of MplsService and give null when no FDN is found or the
        // lookup fails; every other name gets its id from InterfaceFdnParser with the MO's device
        // and virtual router.
        QAsnUniResID ifKey = new QAsnUniResID();
        if (StringUtils.isEmpty(ifName)) {
            return ifKey;
        }

        if (isTunnel(ifName)) {
            StaticTunnel staticTunnel = new StaticTunnel();
            staticTunnel.setDevID(mo.getDevID());
            staticTunnel.setTunnelName(ifName);
            Collection<StaticTunnel> tunnels = new ArrayList<StaticTunnel>();
            tunnels.add(staticTunnel);

            try {
                MplsService mplsService = Activator.getService(MplsService.class);
                mplsService.loadStaticTunnelFdnByTnlName(tunnels);

                // The FDN is checked on the probe object passed to the lookup, before it is
                // replaced by the first element of the collection.
                if (!CollectionUtils.isEmpty(tunnels) && (null != staticTunnel.getFdn())) {
                    staticTunnel = tunnels.iterator().next();
                    ifKey.neID = mo.getDevID();
                    ifKey.strFDN = StringUtil.globalByte(staticTunnel.getFdn());
                    // The MOC is derived from the FDN through FDNUtil.getFdnType.
                    ifKey.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(staticTunnel.getFdn()));

                    return ifKey;
                }
                else {
                    getLogger().error("get ifName FDN failed, return null :{} ", ifName);
                    return null;
                }
            }
            catch (VMFException e) {
                getLogger().info("get ifName FDN failed, return null", e);
                return null;
            }
        }
        InterfaceFdnParser parser = new InterfaceFdnParser();
        Interface ifMo = new Interface();
        ifMo.setIfName(ifName);
        ifMo.setVrID(mo.getVrID());
        ifMo.setDevID(mo.getDevID());
        return parser.getUniResID(ifMo);
    }

    /**
     * isTunnel
     * 
     * @param ifName ifName
     * @return boolean boolean
     */
    public boolean isTunnel(String ifName) {
        // Case-sensitive prefix check; null is not a tunnel.
        if (null != ifName) {
            return ifName.startsWith("Tunnel");
        }
        return false;
    }

    /**
     * getTunnelNameByFDN
     * 
     * @param strFdn strFdn
     * @return String String
     */
    public String getTunnelNameByFDN(String strFdn) {
        // Returns the first matching tunnel's name, or an empty string when none is found or the
        // query fails.
        try {
            MplsService mplsService = Activator.getService(MplsService.class);
            Collection<StaticTunnel> tunnelObjs = mplsService.queryStaticTunnelByFdn(Arrays.asList(strFdn), false);

            if (CollectionUtils.isEmpty(tunnelObjs)) {
                return "";
            }

            StaticTunnel tunnelObj = tunnelObjs.iterator().next();
            return tunnelObj.getTunnelName();
        }
        catch (VMFException e) {
            logger.error("StaticTunnel queryStaticTunnelByWorkFdn failed! " + e);
        }
        return "";
    }

    /**
     * Deploys each MO in its own Context through one deployMos call and reports outcomes on the
     * VRF paired with it. Pairs with a null side are skipped; an MO already in the database, or a
     * failed existence check, records an error on its VRF and is left out. After the call, errors
     * stored per context are mapped back, and if the call itself throws, every included VRF gets
     * its error code.
     */
    public <T extends VmfMO> void deployMo(Map<T, L3vpnInstance> tp2l3, Class<T> clazz,
                                           IAsnTranslationContext context) {
        if ((null == tp2l3) || (tp2l3.isEmpty())) {
            return;
        }
        List<Context> deployJobs = new LinkedList<Context>();
        List<L3vpnInstance> deployInstances = new LinkedList<L3vpnInstance>();

        for (Entry<T, L3vpnInstance> entry : tp2l3.entrySet()) {

            T mo = entry.getKey();
            L3vpnInstance ins = entry.getValue();
            if (null == mo || null == ins) {
                continue;
            }

            Context cxt = new Context();
            IMOChangeRecord<T> rcd = cxt.addChangeRecord(clazz);
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(cxt);
            try {
                if (!dao.exists(clazz, Arrays.asList(mo)).isEmpty()) {
                    logger.error("The mo has already exist.mo: {}", mo);
                    context.getTransactionContext().addMoOperResult(ins, new ErrorInfo(
                        1107499881, "The " + mo.toString() + " has already exist."));
                    continue;
                }
            }
            catch (VMFException e) {
                logger.error("query db VMFException", e);
                context.getTransactionContext().addMoOperResult(ins, new ErrorInfo(e.getErrorCode(),
                    e.getErrorMessage()));
                continue;
            }
            rcd.addCreate(mo);

            // deployJobs and deployInstances grow together, one entry per MO to deploy, so the
            // error code can reach every included VRF.
            deployJobs.add(cxt);
            deployInstances.add(ins);
        }

        if (CollectionUtils.isEmpty(deployJobs)) {
            return;
        }

        IMOService moService = getMoService();
        try {
            moService.deployMos(deployJobs, clazz);

            setErrorInfo(context, tp2l3, deployJobs, clazz);
        }
        catch (VMFException e) {
            getLogger().error("deploy service error. ");
            context.getTransactionContext().addMoOperResults(deployInstances, e.getErrorCode());
        }
    }

    /**
     * Each job holds one created MO; its errorInfo property, when present, is recorded on the VRF
     * that tp2l3 pairs with that MO. Jobs without creates, without an error or without a paired
     * VRF are skipped.
     */
    private <T extends VmfMO> void setErrorInfo(IAsnTranslationContext context, Map<T, L3vpnInstance> tp2l3,
                                                List<Context> deployJobs, Class<T> clazz) {
        for (Context cxt : deployJobs) {
            Set<T> mos = cxt.getChangeRecord(clazz).getCreates();
            if (CollectionUtils.isEmpty(mos)) {
                continue;
            }

            ErrorInfo errorInfo = (ErrorInfo) cxt.getProperty("errorInfo");
            if (null == errorInfo) {
                continue;
            }

            T mo = mos.iterator().next();
            L3vpnInstance ins = tp2l3.get(mo);
            if (null == ins) {
                continue;
            }

            context.getTransactionContext().addMoOperResult(ins, errorInfo);
        }
    }

    /**
     * True when any OSPF site key-referenced by the VRF already failed with code 1107499880 in
     * this transaction; the VRF then gets that code with the "ospf.processId.exist" resource
     * message. A VRF without OSPF sites gives false.
     */
    public static boolean isHaveSameProcessId(L3vpnInstance vrf, IAsnTranslationContext context) throws VMFException {
        Collection<OspfSite> ospfSites = vrf.getKeyRefMos(OspfSite.class);
        if (CollectionUtils.isEmpty(ospfSites)) {
            return false;
        }

        for (OspfSite ospfSite : ospfSites) {
            if (1107499880 == context.getTransactionContext().getMoErrorCode(ospfSite)) {
                context.getTransactionContext().addMoOperResult(vrf, new ErrorInfo(
                    1107499880, VMFResourceManger.getResString("ospf.processId.exist")));
                return true;
            }
        }

        return false;
    }

    /**
     * A new DefaultMOService is created on every call.
     */
    protected IMOService getMoService() {
        return new DefaultMOService();
    }

}
