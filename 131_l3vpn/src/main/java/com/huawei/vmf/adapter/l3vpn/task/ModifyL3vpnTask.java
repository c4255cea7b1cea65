/*
 * Handles a modify-L3VPN request in several phases. decode turns each routing instance in the
 * request into an L3vpnInstance and records changes in the transaction: SAP interfaces, routing
 * protocols, DHCP relay, static ARP and tunnel policies. postDecode, the composite service's hooks
 * and the database-linkage handlers then reshape those change records: BGP peer and address-family
 * creates versus modifies, deferred IS-IS circuit deletes, and interface IPs moved into temporary
 * contexts. service handles unnumbered interfaces after the base deployment, and encode builds
 * each VPN's reply from the first failing error found among the VPN and the objects it references.
 * Instance fields such as vrfMap, unNumberIfs, the tunnel-policy maps, postDeleteIsCircuits and
 * the BGP change lists are filled in early phases and read in later ones.
 */
package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTunnelSelection;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTunnelSelectionList;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnIsisCtp;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnOspfCtp;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnOspfCtpList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnArea;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisInstanceList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnL3VPNDgmpInfo;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnL3VPNDgmpInfoList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnL3VPNPIMInfo;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfInstanceList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstIpv6Unicast;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnStaticRoute;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnStaticRouteList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QasnPimSm;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnModifyL3vpnReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnModifyL3vpnRsp;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstance;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstanceList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeer;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPg;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.l3vpn.service.IVrfSapService;
import com.huawei.vmf.adapter.extendpoint.l3vpn.task.IModifyL3vpnTaskExt;
import com.huawei.vmf.adapter.extendpoint.l3vpn.task.ITaskSpecialAction;
import com.huawei.vmf.adapter.extendpoint.qos.service.IQosService;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.IDBLinkageHandler;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.arp.model.ArpInterface;
import com.huawei.vmf.adapter.fservice.cpudefend.model.SecArpCarValue;
import com.huawei.vmf.adapter.fservice.devicemgr.service.ILicense3Service;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpIntfOpt82Formate;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpOpt82Intf;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayIfCfg;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayVpnCfg;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.fservice.l3vpn.model.ExVpnTarget;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.StaticFrr;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.fservice.nd.model.NdIfTable;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeer;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeerGroup;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerGroupAF;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircuit;
import com.huawei.vmf.adapter.fservice.route.model.ospf.Area;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaInterface;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrBfdPara;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.service.license.License3Service;
import com.huawei.vmf.adapter.l3vpn.Activator;
import com.huawei.vmf.adapter.l3vpn.common.CheckedMOContext;
import com.huawei.vmf.adapter.l3vpn.common.Utility;
import com.huawei.vmf.adapter.l3vpn.dao.L3vpnDao;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnDgmpInfoTranslator;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnPimInfoTranslator;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnRoutingInstanceTranslator;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnSapTranslator;
import com.huawei.vmf.adapter.l3vpn.translation.asn.spec.QAsnRoutingInstanceSpecTranslator;
import com.huawei.vmf.adapter.mpls.service.MplsService;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.springframework.beans.BeansException;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 修改vpn，task类
 */
public class ModifyL3vpnTask extends AbstractConfigQTask<QAsnModifyL3vpnReq, QAsnModifyL3vpnRsp> {
    /**
     * logger
     */
    private static final OssLog logger = OssLogFactory.getLogger(ModifyL3vpnTask.class);

    /**
     * 是否处理后置执行特性service
     */
    private static final boolean IS_EXECUTE_SERVICE = true;

    /**
     * Used as both the key and the value of a transaction-context property, so later code can tell
     * that the context belongs to an L3VPN task.
     */
    private final String FLAG_L3VPN = "L3VPN";

    /**
     * Looked up once when the task is created; encode checks it for null before calling
     * configL3vpnIfIp, so a missing extension simply skips that step.
     */
    private final ITaskSpecialAction specialAction = ExtendPointServiceMgr.getInstance()
        .getExtendPoitService(ITaskSpecialAction.class);

    /**
     * Set at the start of decode so the composite service's conflict check can read the request's
     * task flag; it stays null until decode runs.
     */
    private QAsnModifyL3vpnReq qasnReq;

    /**
     * Key-only copies of SAP interfaces, holding their IPv4 addresses and unnumbered-interface
     * name, added by processUnNumberIf during decode; service() drops every entry whose interface
     * was not created, modified, bound or unbound and passes the rest on.
     */
    private Collection<Interface> unNumberIfs = new HashSet<>();

    private final Map<L3vpnInstance, Collection<TunnelPolicy>> vpn2NewTunnelPolicy = new HashMap<>();

    private final Map<L3vpnInstance, Collection<TunnelPolicy>> vpn2UpdateTunnelPolicy = new HashMap<>();

    /**
     * Tunnel policies requested for deletion, grouped by VPN and filled by tunnelPolicyDel; encode
     * undeploys them after the reply is built, and only for VPNs that appear as modified.
     */
    private final Map<L3vpnInstance, Collection<TunnelPolicy>> vpn2DeleteTunnelPolicy = new HashMap<>();

    /**
     * Maps each decoded VPN to itself, so postDecode can recover the decoded instance, with its
     * key-referenced MOs, from an equal object taken from the change record; a later VPN equal to
     * an earlier one replaces it.
     */
    private HashMap<L3vpnInstance, L3vpnInstance> vrfMap = new HashMap<>();

    /**
     * IS-IS circuits whose delete postDecode took out of the change record because their interface
     * is being deleted; IsCircuitDeleteDBLinkageHandler adds them back as deletes when it runs
     * before the database write.
     */
    private final List<IsCircuit> postDeleteIsCircuits = new ArrayList<>();

    /**
     * 构造函数，注册L3vpnInstance的组合服务
     */
    public ModifyL3vpnTask() {
        // Registers the task as a MODIFY operation, then installs a composite service for
        // L3vpnInstance whose anonymous subclass changes two hooks.
        super(EOperationType.MODIFY);
        addMoCompositeService(L3vpnInstance.class, new ModifyVrfCompositeService(L3vpnInstance.class) {
            // The deploy-status conflict check is on only when the request's task flag, read as a
            // string, is "nmlip_l3vpn_task"; before decode sets qasnReq it is always off.
            protected boolean isNeedVerifyMoDeployStatusConflict() {
                return qasnReq != null && "nmlip_l3vpn_task".equals(StringUtil.globalString(qasnReq.poTaskFlg));
            }

            // Returns false, so the key-ref MO does not take the main MO's deploy status, when a
            // deployed VPN refers to an undeployed MO that is an Interface modified in this
            // transaction, or any SrRoute. For example, a deployed VPN with an undeployed SrRoute
            // logs an error and returns false; every other combination returns true.
            protected <T extends VmfMO> boolean isSetKeyrefMoDeployStatusByMainMo(T mainMo, VmfMO keyRefMo,
                                                                                  Context context) {
                IMOChangeRecord<Interface> ifmChangeRecord = context.getChangeRecord(Interface.class);
                if (mainMo instanceof L3vpnInstance && ((DeployableMO) mainMo).isDeployed()
                        && !((DeployableMO) keyRefMo).isDeployed()) {
                    if (keyRefMo instanceof Interface && null != ifmChangeRecord
                            && ifmChangeRecord.isModified((Interface) keyRefMo)) {
                        logger.error("L3vpnInstance is Deployed and Interface is Undeployed");
                        return false;
                    }
                    if (keyRefMo instanceof SrRoute) {
                        logger.error("L3vpnInstance is Deployed and SrRoute is Undeployed");
                        return false;
                    }
                }
                return true;
            }
        });
    }

    @Override
    protected void processError(Exception ex, QAsnModifyL3vpnRsp rsp) {
        // The response's result is replaced with a fresh error holder; a VMFException puts its own
        // code into both code slots, and any other exception puts the fixed code 1107498880 there.
        rsp.result = new QAsnErrInfoReturn();
        if (ex instanceof VMFException) {
            addErrInfo(rsp.result, ((VMFException) ex).getErrorCode(), 0, null, ((VMFException) ex).getErrorCode(),
                null);
        } else {
            addErrInfo(rsp.result, 1107498880, 0, null, 1107498880, null);
        }
        logger.error("modify l3vpn failed", ex);
    }

    @Override
    protected void decode(QAsnModifyL3vpnReq req, Task task, IAsnTranslationContext asnTranslatorContext)
        throws VMFException {
        // Keeps the request for the conflict-check hook installed in the constructor.
        qasnReq = req;
        QAsnRoutingInstanceTranslator translator = new QAsnRoutingInstanceTranslator();
        Collection<L3vpnInstance> vrfs2Check = new ArrayList<L3vpnInstance>(req.vrfList.size());
        // The translation context's transaction is swapped for a CheckedMOContext that carries
        // over the original task flag; this must happen before any decoding so all change records
        // land in the new context.
        CheckedMOContext checkedMOContext = new CheckedMOContext();
        // 将任务类型传入
        checkedMOContext.setTaskFlag(asnTranslatorContext.getTransactionContext().getTaskFlag());
        asnTranslatorContext.setTransactionContext(checkedMOContext);
        // 标记当前为L3VPN任务
        asnTranslatorContext.getTransactionContext().addProperty(FLAG_L3VPN, FLAG_L3VPN);
        // May be null; checkLicenseAble then skips the license check entirely.
        License3Service license3Service = Activator.getService(License3Service.class);
        // 创建dot1q-termination时，设置flowType参数以供处理时使用
        asnTranslatorContext.addProperty("flowType", EthSubIf.FLOW_TYPE_ENUM.DOT1Q_TERM);
        // Shared by all VPNs in the request: processSap maps each SAP serial number to the
        // interface's resolved resource id, and the route, PIM, DGMP and FRR fixups use it to
        // rewrite references that only carry a serial number.
        Map<String, QAsnUniResID> serialNum2SapKey = new HashMap<String, QAsnUniResID>();
        for (Object asn : req.vrfList) {
            QAsnRoutingInstance vrfAsn = (QAsnRoutingInstance) asn;
            try {
                // A VMFException thrown anywhere inside this try aborts the whole decode, except
                // tunnel-policy errors, which are caught below.
                L3vpnInstance vpn = (L3vpnInstance) translator.decode(vrfAsn, asnTranslatorContext);
                vrfMap.put(vpn, vpn);
                vrfs2Check.add(vpn);
                // Null unless the process runs as the "nemgr_webtrans" application, in which case
                // the license check below applies.
                Collection<ExVpnTarget> eVpnRTs = getExVpnTargets(vpn);
                // A true result means a license error was recorded against this VPN; the rest of
                // its decoding is skipped, as is the addDeployMo2Check call at the end of the
                // iteration.
                boolean needReturn = checkLicenseAble(asnTranslatorContext, license3Service, vrfAsn, vpn, eVpnRTs);
                if (needReturn) {
                    continue;
                }
                // 处理DHCP中继配置
                Utility.INSTANCE.processDhcpRelayVpn(vrfAsn.poDhcpRelayInfo, vpn, asnTranslatorContext);
                // DHCPv6 relay data is decoded only when the VRF type is something other than IPv4
                // unicast.
                if (!VpnInstAF.AF_TYPE_ENUM.IPV4UNI.equals(vrfAsn.poVrfType)) {
                    Utility.INSTANCE.processDhcpV6RelayVpn(vrfAsn.poDhcpV6RelayInfo, vpn, asnTranslatorContext);
                }

                // Must run before informationBackfill, because the route decoders read SAP
                // references that processSapInfo has just rewritten through serialNum2SapKey.
                processSapInfo(asnTranslatorContext, serialNum2SapKey, vrfAsn, vpn);

                QAsnRoutingInstanceSpecTranslator qAsnRoutingInstanceSpecTranslator =
                    new QAsnRoutingInstanceSpecTranslator();
                // True when Utility reports a duplicate routing process id; the VPN then skips
                // tunnel policies, key-ref propagation, static-route revision and static ARP.
                needReturn = informationBackfill(asnTranslatorContext, serialNum2SapKey, vrfAsn, vpn,
                    qAsnRoutingInstanceSpecTranslator);
                if (needReturn) {
                    continue;
                }

                // 处理VPN下的隧道策略
                try {
                    // Tunnel-policy failures, including the ownership check in
                    // postModifyTunnelPolicy, are recorded as this VPN's result instead of failing
                    // the whole request.
                    processTunnelPolicy(vrfAsn, vpn, asnTranslatorContext, req);
                } catch (VMFException e) {
                    logger.error("process tunnelPolicy error", e);
                    asnTranslatorContext.getTransactionContext().addMoOperResult(vpn,
                        new ErrorInfo(e.getErrorCode(), e.getErrorMessage()));
                }

                // Runs after all key-ref MOs have been attached, so every changed referenced class
                // can mark the VPN as modified.
                processVrfKetRefMo(asnTranslatorContext, vpn);

                // 回写静态路由的目的VRF
                Utility.INSTANCE.reviseSrRouteDestVrf(vpn, asnTranslatorContext);

                Utility.INSTANCE.processStaticArp(vrfAsn.arpItemList, vpn, asnTranslatorContext);
            } catch (VMFException e) {
                logger.error("decode error", e);
                // The rethrown exception keeps the original code and message, which processError
                // later puts into the response.
                throw new VMFException(e.getErrorCode(), e.getErrorMessage());
            }
            // Called at the end of each iteration not skipped by continue, each time with the
            // whole list built so far, which also holds VPNs whose iterations were skipped.
            asnTranslatorContext.getTransactionContext().addDeployMo2Check(vrfs2Check);
        }
        // Registers the three database-linkage handlers once after all VPNs are decoded.
        delPeerGroupAF(asnTranslatorContext);

        registerConfigDevByMODeploy(asnTranslatorContext);
        // Interfaces deleted in this transaction are passed to Utility.clearUnManageIf.
        IMOChangeRecord<Interface> chr = asnTranslatorContext.getTransactionContext().getChangeRecord(Interface.class);
        Utility.clearUnManageIf(chr.getDeletes(), asnTranslatorContext);
    }

    /**
     * Hands the translation context to the IModifyL3vpnTaskExt extension when one is registered;
     * with none, nothing happens.
     */
    private void registerConfigDevByMODeploy(IAsnTranslationContext asnTranslatorContext) {
        IModifyL3vpnTaskExt modifyL3vpnTaskExtExtPoit = ExtendPointServiceMgr
            .getInstance().getExtendPoitService(IModifyL3vpnTaskExt.class);
        if (null != modifyL3vpnTaskExtExtPoit) {
            logger.info("configDevByMODeployState is true.");
            modifyL3vpnTaskExtExtPoit.registerConfigDevByMODeployState(asnTranslatorContext);
        }
    }

    /**
     * Registers the BGP, static-route-delete and IS-IS-circuit-delete linkage handlers on the
     * transaction. Each is guarded by a context property named after the handler class, so a
     * second call with the same context adds no duplicate handler.
     */
    private void delPeerGroupAF(IAsnTranslationContext asnTranslatorContext) {
        if (asnTranslatorContext.getProperty(BgpChangeDBLinkageHandler.class.getName()) == null) {
            asnTranslatorContext.getTransactionContext().addDBLinkageHandler(new BgpChangeDBLinkageHandler());
            asnTranslatorContext.addProperty(BgpChangeDBLinkageHandler.class.getName(), Boolean.TRUE);
        }
        // 注册静态路由删除联动处理
        if (asnTranslatorContext.getProperty(SrRouteDeleteDBLinkageHandler.class.getName()) == null) {
            asnTranslatorContext.getTransactionContext().addDBLinkageHandler(new SrRouteDeleteDBLinkageHandler());
            asnTranslatorContext.addProperty(SrRouteDeleteDBLinkageHandler.class.getName(), Boolean.TRUE);
        }
        // 删除IsCircuit
        if (asnTranslatorContext.getProperty(IsCircuitDeleteDBLinkageHandler.class.getName()) == null) {
            asnTranslatorContext.getTransactionContext().addDBLinkageHandler(new IsCircuitDeleteDBLinkageHandler());
            asnTranslatorContext.addProperty(IsCircuitDeleteDBLinkageHandler.class.getName(), Boolean.TRUE);
        }
    }

    /**
     * SAPs are decoded first so serialNum2SapKey is complete; only then are the serial-number
     * references in BGP, IS-IS, OSPF, static routes, PIM and DGMP rewritten through it.
     */
    private void processSapInfo(IAsnTranslationContext asnTranslatorContext,
        Map<String, QAsnUniResID> serialNum2SapKey, QAsnRoutingInstance vrfAsn, L3vpnInstance vpn)
            throws VMFException {
        // 注意，必须保证先进行sap的处理，再处理路由类特性
        processSap(vrfAsn, serialNum2SapKey, vpn, asnTranslatorContext);
        // 填充路由类特性的sap信息
        processBgpRouteSap(vrfAsn.bgpInstList, serialNum2SapKey);
        processISISRouteSap(vrfAsn.isisInstList, serialNum2SapKey);
        processOSPFRouteSap(vrfAsn.ospfInstList, serialNum2SapKey);
        processStaticRouteSap(vrfAsn, serialNum2SapKey);
        processPimInfoSap(vrfAsn.poPimInfo, serialNum2SapKey);
        processDgmpInfoSap(vrfAsn.poDgmpInfoList, serialNum2SapKey);
    }

    /**
     * Returns true when the caller must skip the VPN. It returns false with no check when there is
     * no license service, the VPN type is STATIC, or there are no EVPN targets. Otherwise the
     * device must hold the service-automation license and applying it must succeed; either failure
     * records an error with its own code against the VPN and returns true.
     */
    private boolean checkLicenseAble(IAsnTranslationContext asnTranslatorContext, ILicense3Service license3Service,
        QAsnRoutingInstance vrfAsn, L3vpnInstance vpn, Collection<ExVpnTarget> eVpnRTs) {
        if (null == license3Service || VpnInstAF.VRF_L3VPN_TYPE.STATIC.equals(vrfAsn.poL3vpnType)
                || CollectionUtils.isEmpty(eVpnRTs)) {
            return false;
        } else {
            Integer neId = vpn.getDevID();
            boolean checkLicenseState = license3Service.checkServiceAutomationLicense(neId);
            if (checkLicenseState) {
                boolean applyResult = license3Service.applyServiceAutomationLicense(neId);
                if (!applyResult) {
                    logger.error("applyServiceAutomationLicense failed neid is {}, errorcode is {}", neId,
                        Integer.valueOf(1092091334));
                    asnTranslatorContext.getTransactionContext().addMoOperResult(vpn,
                        new ErrorInfo(1092091334,
                                "NE apply Service Automation License failed neid is " + neId));
                    return true;
                } else {
                    return false;
                }
            } else {
                logger.error("checkServiceAutomationLicense license failed neid is {}, errorcode is {}", neId,
                    Integer.valueOf(1092091525));
                asnTranslatorContext.getTransactionContext().addMoOperResult(vpn, new ErrorInfo(
                    1092091525, "NE has not Service Automation License , neid is" + neId));
                return true;
            }

        }
    }

    /**
     * Returns null outside the "nemgr_webtrans" application. Otherwise it returns the EVPN-family
     * targets stored in the database for this VPN's key, followed by the targets carried on each
     * of the VPN's address families; the list may be empty but not null.
     */
    private Collection<ExVpnTarget> getExVpnTargets(L3vpnInstance vpn) throws VMFException {
        if (!"nemgr_webtrans".equals(System.getProperty("appName"))) {
            return null;
        }
        // A key-only target whose device, VR, VRF name and EVPN family are used as the query
        // condition.
        ExVpnTarget eVpnRT = new ExVpnTarget();
        eVpnRT.setDevID(vpn.getDevID());
        eVpnRT.setVrID(vpn.getVrID());
        eVpnRT.setVrfName(vpn.getVrfName());
        eVpnRT.setExtAddrFamily(ExVpnTarget.EXT_ADDR_FAMILY_ENUM.EVPN);
        Collection<ExVpnTarget> dbTargets = DaoFactory.getInstance().getDefaultDao(null)
            .queryByKeyNoCheck(ExVpnTarget.class, Collections.singletonList(eVpnRT), false);
        List<ExVpnTarget> result = new ArrayList();
        if (!CollectionUtils.isEmpty(dbTargets)) {
            result.addAll(dbTargets);
        }
        if (CollectionUtils.isEmpty(vpn.getVpnInstAFs())) {
            return result;
        }
        for (VpnInstAF vpnInstAF : vpn.getVpnInstAFs()) {
            if (!CollectionUtils.isEmpty(vpnInstAF.getExVpnTargets())) {
                result.addAll(vpnInstAF.getExVpnTargets());
            }
        }
        return result;
    }

    /**
     * Decodes static routes, OSPF, BGP and IS-IS into the VPN, then stops and returns true if a
     * routing process id is duplicated. Otherwise it moves BFD parameters up to the VPN, decodes
     * FRR, PIM and DGMP, and returns false.
     */
    private boolean informationBackfill(IAsnTranslationContext asnTranslatorContext,
        Map<String, QAsnUniResID> serialNum2SapKey, QAsnRoutingInstance vrfAsn, L3vpnInstance vpn,
        QAsnRoutingInstanceSpecTranslator qAsnRoutingInstanceSpecTranslator) throws VMFException {
        // Rewrites the FRR SAP references through the serial map before any route decoding reads
        // them.
        Utility.processVPNFrrSap(vrfAsn, serialNum2SapKey);
        qAsnRoutingInstanceSpecTranslator.decodeStaticRouteList(vrfAsn, vpn, asnTranslatorContext);
        qAsnRoutingInstanceSpecTranslator.decodeOspfInstList(vrfAsn, vpn, asnTranslatorContext);
        qAsnRoutingInstanceSpecTranslator.decodeBgpInstList(vrfAsn, vpn, asnTranslatorContext);
        qAsnRoutingInstanceSpecTranslator.decodeIsisInstList(vrfAsn, vpn, asnTranslatorContext);

        if (Utility.isHaveSameProcessId(vpn, asnTranslatorContext)) {
            return true;
        }

        // Each static route's SrBfdPara key-refs are moved onto the VPN and removed from the
        // route, so they are handled as the VPN's own key-refs rather than nested under the
        // routes.
        List<SrRoute> srRoutes = vpn.getKeyRefMos(SrRoute.class);
        for (SrRoute srRoute : srRoutes) {
            vpn.addKeyRefMos(srRoute.getKeyRefMos(SrBfdPara.class));
            srRoute.removeKeyRefMos(SrBfdPara.class);
        }
        qAsnRoutingInstanceSpecTranslator.decodePoFrr(vrfAsn, vpn, asnTranslatorContext);

        new QAsnPimInfoTranslator().decodePoPimInfo(vrfAsn, vpn, asnTranslatorContext);

        new QAsnDgmpInfoTranslator().decodePoDgmpInfo(vrfAsn, vpn, asnTranslatorContext);
        new QAsnDgmpInfoTranslator().decodeDgmpSiteCfg(vrfAsn, vpn, asnTranslatorContext);

        return false;
    }

    /**
     * For each non-empty key-ref class on the VPN, checks whether the transaction holds any
     * create, delete or modify for that class, not only for this VPN's objects; if so, the VPN is
     * marked modified with the class name as the property. For example, a VPN with SrRoute
     * key-refs and any SrRoute create in the transaction gets a modify naming the SrRoute class.
     */
    private void processVrfKetRefMo(IAsnTranslationContext asnTranslatorContext, L3vpnInstance vpn) {
        IMOChangeRecord<L3vpnInstance> vrfChangedRcd =
            asnTranslatorContext.getTransactionContext().addChangeRecord(L3vpnInstance.class);
        for (Map.Entry<Class<? extends VmfMO>, List<? extends VmfMO>> entry : vpn.getKeyRefMos().entrySet()) {
            if (CollectionUtils.isEmpty(entry.getValue())) {
                continue;
            }
            IMOChangeRecord<? extends VmfMO> keyRefChangedRcd =
                asnTranslatorContext.getTransactionContext().addChangeRecord(entry.getKey());
            if (keyRefChangedRcd.hasCreate() || keyRefChangedRcd.hasDelete() || keyRefChangedRcd.hasModify()) {
                vrfChangedRcd.addModify(vpn, Arrays.asList(entry.getKey().getName()));
            }
        }
    }

    @Override
    protected void postDecode(QAsnModifyL3vpnReq req, Task task, IAsnTranslationContext asnTranslatorContext) {
        // Does two jobs: marks IP-address configuration for interfaces of deployed VPNs whose
        // bindings are unchanged, then takes out of the change record those IS-IS circuit deletes
        // whose interface is also being deleted.
        Context context = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<L3vpnInstance> vrfChangeRecord = context.getChangeRecord(L3vpnInstance.class);
        IMOChangeRecord<L3vpnIf> vrfIfChangeRecord = context.getChangeRecord(L3vpnIf.class);
        // Returning here also skips the IS-IS circuit deferral below.
        if (null == vrfChangeRecord || !vrfChangeRecord.hasModify()) {
            logger.error("vrfChangeRecord is null or vrfChangeRecord is not modify.");
            return;
        }
        for (L3vpnInstance vrfRcd : (vrfChangeRecord.getModifies())) {
            // The change-record entry may be a different object from the decoded one; vrfMap
            // returns the decoded instance, which carries the key-ref interfaces needed below.
            L3vpnInstance vrf = vrfMap.get(vrfRcd);
            if (null == vrf || !vrf.isDeployed()) {
                continue;
            }
            // Nothing to mark when the VPN has no bound interfaces or no referenced Interface
            // objects.
            if (CollectionUtils.isEmpty(vrf.getL3vpnIfs()) || CollectionUtils
                .isEmpty(vrf.getKeyRefMos(Interface.class))) {
                continue;
            }
            try {
                // 构建接口映射
                Map<Interface, Interface> ifm2ifmMap = new HashMap<Interface, Interface>();
                // Identity map so markIpAddressConfiguration can find the decoded interface equal
                // to a key-only one.
                for (Interface inf : vrf.getKeyRefMos(Interface.class)) {
                    ifm2ifmMap.put(inf, inf);
                }
                // 从数据库里把vrf接口查出来
                Collection<L3vpnIf> dbL3vpnIfs = DaoFactory.getInstance().getDefaultDao(null)
                    .queryByKey(L3vpnIf.class, vrf.getL3vpnIfs(), false);
                // 收集未变更的vrf接口对应的ifm
                Collection<Interface> ifms = new ArrayList<Interface>(dbL3vpnIfs.size());
                Map<Interface, L3vpnIf> ifm2vrfIfMap = new HashMap<Interface, L3vpnIf>();
                for (L3vpnIf vrfIf : dbL3vpnIfs) {
                    if (null != vrfIfChangeRecord && vrfIfChangeRecord.isChanged(vrfIf)) {
                        // L3VPNIf对象有变更，跳过
                        continue;
                    }
                    // Key-only interface (device, VR, name) mapped back to its binding for
                    // markIpAddressConfiguration.
                    Interface ifm = new Interface();
                    // 构建ifm
                    AsnTranslatorUtil.copyDevAndVrId(vrfIf, ifm);
                    ifm.setIfName(vrfIf.getIfName());
                    ifm2vrfIfMap.put(ifm, vrfIf);
                    ifms.add(ifm);
                }
                // 标记IP地址配置
                Utility.INSTANCE.getIfService().markIpAddressConfiguration(context, ifms, ifm2vrfIfMap, ifm2ifmMap);
            } catch (VMFException e) {
                logger.error("decode error", e);
            }
        }
        // 接口被删除时，IsCircuit的删除推迟到入库联动处理
        IMOChangeRecord<Interface> ifmChangeRecord = context.getChangeRecord(Interface.class);
        IMOChangeRecord<IsCircuit> iscircuitChangeRecord = context.getChangeRecord(IsCircuit.class);
        List<IsCircuit> toCancelDeletes = new ArrayList<>();
        // Builds each circuit's interface key; if that interface is deleted in this transaction
        // the circuit goes into postDeleteIsCircuits and its delete is cancelled. Cancelling
        // happens in a second loop so the delete set is not changed while it is iterated.
        for (IsCircuit isCircuit : iscircuitChangeRecord.getDeletes()) {
            Interface ifmKey = new Interface();
            AsnTranslatorUtil.copyDevAndVrId(isCircuit, ifmKey);
            ifmKey.setIfName(isCircuit.getIfName());
            if (ifmChangeRecord.isDeleted(ifmKey)) {
                postDeleteIsCircuits.add(isCircuit);
                toCancelDeletes.add(isCircuit);
            }
        }
        for (IsCircuit toCancelDelete : toCancelDeletes) {
            iscircuitChangeRecord.cancelDelete(toCancelDelete);
        }
    }

    /**
     * Rewrites every IS-IS interface reference in the request whose serial number is in the map.
     */
    private void processISISRouteSap(QAsnIsisInstanceList isisAsns, Map<String, QAsnUniResID> serialNum2SapKey) {
        for (Object isisOb : isisAsns) {
            QAsnIsisInstance isisAsn = (QAsnIsisInstance) isisOb;
            for (Object ob : isisAsn.isisCtpList) {
                QAsnIsisCtp isisCtp = (QAsnIsisCtp) ob;
                setSapUniResID(serialNum2SapKey, isisCtp.l3vpnCtpKey);
            }
        }
    }

    /**
     * Rewrites the interface references of every OSPF area in the request.
     */
    private void processOSPFRouteSap(QAsnOspfInstanceList ospfAsns, Map<String, QAsnUniResID> serialNum2SapKey) {
        for (Object ospfOb : ospfAsns) {
            QAsnOspfInstance ospfAsn = (QAsnOspfInstance) ospfOb;
            for (Object arOb : ospfAsn.areaList) {
                QAsnArea ar = (QAsnArea) arOb;
                setSapUniResID(serialNum2SapKey, ar.ospfCtpList);
            }
        }
    }

    /**
     * For peers, both the IPv4 and the IPv6 unicast connect-interface references are rewritten
     * when present; for peer groups only the IPv4 one is, and groups without IPv4 unicast data are
     * skipped.
     */
    private void processBgpRouteSap(QAsnBgpInstanceList bgpAsns, Map<String, QAsnUniResID> serialNum2SapKey) {
        for (Object bgpOb : bgpAsns) {
            QAsnBgpInstance bgpAsn = (QAsnBgpInstance) bgpOb;
            for (Object peerOb : bgpAsn.bgpPeerList) {
                QAsnBgpPeer peer = (QAsnBgpPeer) peerOb;
                if (peer.poPeerIpv4Unicast != null
                    && peer.poPeerIpv4Unicast.peerPgIpv4Unicast.poConnIf != null) {
                    setSapUniResID(serialNum2SapKey, peer.poPeerIpv4Unicast.peerPgIpv4Unicast.poConnIf);
                }
                if (peer.poPeerIpv6Unicast != null
                    && peer.poPeerIpv6Unicast.peerPgIpv6Unicast.poConnIf != null) {
                    setSapUniResID(serialNum2SapKey, peer.poPeerIpv6Unicast.peerPgIpv6Unicast.poConnIf);
                }
            }
            for (Object pgOb : bgpAsn.bgpPgList) {
                QAsnBgpPg pg = (QAsnBgpPg) pgOb;
                if (pg.poPgIpv4Unicast == null) {
                    continue;
                }
                setSapUniResID(serialNum2SapKey, pg.poPgIpv4Unicast.peerPgIpv4Unicast.poConnIf);
            }
        }
    }

    @Override
    protected void encode(QAsnModifyL3vpnRsp rsp, IAsnTranslationContext asnTranslatorContext) {
        // Deploy statuses are revised before encoding so the encoded VPNs show the final status.
        Utility.reviseDeployStatus(asnTranslatorContext, L3vpnInstance.class);
        QAsnRoutingInstanceTranslator translator = new QAsnRoutingInstanceTranslator();
        // Starts as success and becomes 1090646033 when any VPN fails or the interface IP sync
        // throws.
        rsp.result.result = 0;
        Context cxt = asnTranslatorContext.getTransactionContext();
        // OSPF hello and dead intervals are read back from devices and stored before the reply is
        // built.
        patchQAsnOspfCtpInterval(cxt);
        IMOChangeRecord<L3vpnInstance> rcd = cxt.getChangeRecord(L3vpnInstance.class);
        OperResult operResult = asnTranslatorContext.getTransactionContext().getOperResult();
        // Each VPN's error is chained through checks of the VPN itself, its BgpVrfs and peers, its
        // interfaces and static routes, its BGP peers and groups, then its DHCP relay configs;
        // each step keeps the error passed in unless its own rule replaces it.
        for (L3vpnInstance vpn : rcd.getModifies()) {
            ErrorInfo err = AsnTranslatorUtil.getMoWithRefOperResult(vpn, operResult);
            err = getBgpVrfErrorInfo(operResult, vpn, err);
            err = getIfAndRouteErrorInfo(operResult, vpn, err);
            err = getBgpVrf1ErrorInfo(operResult, vpn, err);
            err = getDhcpRelayErrorInfo(operResult, vpn, err);
            // A failed VPN has the tunnel policies created for its address families removed again.
            if (!isSuccess(err)) {
                rsp.result.result = 1090646033;
                deleteTnlPolicyIfExist(vpn, asnTranslatorContext);
            }
            try {
                QAsnRoutingInstance asn = (QAsnRoutingInstance) translator.encode(vpn, asnTranslatorContext);
                // Any non-null error info, whatever its code, is copied into the VPN's entry and
                // marks that entry as failed.
                if (null != err) {
                    asn.poOperResult.isSuccess = false;
                    asn.poOperResult.retCode = err.getErrorCode();
                    asn.poOperResult.reason = AsnUtil.getBytes(err.getErrorMessage());
                }
                // Encoding errors are only logged, so that VPN is left out of the reply list while
                // the others are still added.
                rsp.l3vpnList.add(asn);
            } catch (VMFException e) {
                logger.error("encode error", e);
            }
        }
        if (specialAction != null) {
            specialAction.configL3vpnIfIp(rsp.l3vpnList, asnTranslatorContext, this.getOperType(), rsp.result);
        }
        // Runs after every VPN's error is known, because it syncs IPs only for VPNs that
        // succeeded.
        dealIpv4Address(rsp, cxt);

        // Delete-masked tunnel policies are undeployed only after the reply is built; failures are
        // logged and do not change the result.
        for (L3vpnInstance vpn : rcd.getModifies()) {
            Collection<TunnelPolicy> deleteTunnelPolicys = vpn2DeleteTunnelPolicy.get(vpn);
            if (deleteTunnelPolicys != null) {
                for (TunnelPolicy policy : vpn2DeleteTunnelPolicy.get(vpn)) {
                    try {
                        Utility.INSTANCE.unDeployMo(policy, TunnelPolicy.class);
                    } catch (VMFException e) {
                        logger.error("delete policy error.", e);
                    }
                }
            }
        }
    }

    /**
     * For each address family with a non-empty tunnel-policy name, removes any tunnel policy
     * created in this transaction whose name equals that name or the family's EVPN tunnel policy.
     * An EVPN name match is checked only when the family's own tunnel-policy name is set.
     */
    private void deleteTnlPolicyIfExist(L3vpnInstance vpn, IAsnTranslationContext asnTranslatorContext) {
        if(CollectionUtils.isEmpty(vpn.getVpnInstAFs())){
            return;
        }
        for (VpnInstAF vpnInstAF : vpn.getVpnInstAFs()) {
            Set<TunnelPolicy> creates = asnTranslatorContext.getTransactionContext().getChangeRecord(TunnelPolicy.class).getCreates();
            for (TunnelPolicy tunnelPolicy : creates) {
                if(!StringUtils.isEmpty(vpnInstAF.getTnlPolicyName())
                    && (vpnInstAF.getTnlPolicyName().equals(tunnelPolicy.getTnlPolicyName()) ||
                    Objects.equals(vpnInstAF.getEvpnTnlPolicy(), tunnelPolicy.getTnlPolicyName()))){
                    deleteTunnelPolicy(tunnelPolicy);
                }
            }
        }
    }

    /**
     * Undeploys the policy only when it has a name and MplsService reports that it can be deleted;
     * errors are logged only.
     */
    private void deleteTunnelPolicy(TunnelPolicy policy){
        MplsService mplsService = Activator.getService(MplsService.class);
        if (policy != null && !StringUtils.isEmpty(policy.getTnlPolicyName())) {
            try {
                if(mplsService.isTunnelPolicyCanDelete(policy)){
                    Utility.INSTANCE.unDeployMo(policy, TunnelPolicy.class);
                }
            } catch (VMFException e) {
                logger.error("delete policy error.", e);
            }
        }
    }

    /**
     * Returns the error of the first failing DHCP relay config when the incoming error counts as
     * success or carries code 1107499884; otherwise, or when all configs succeed, the incoming
     * error is returned unchanged. For example, an incoming 1107499884 plus a failing relay config
     * returns the relay's error.
     */
    private ErrorInfo getDhcpRelayErrorInfo(OperResult operResult, L3vpnInstance vpn, ErrorInfo err) {
        List<DhcpRelayVpnCfg> dhcpRelayVpnCfgList = vpn.getKeyRefMos(DhcpRelayVpnCfg.class);
        if (!CollectionUtils.isEmpty(dhcpRelayVpnCfgList)) {
            for (DhcpRelayVpnCfg dhcpRelayVpn : dhcpRelayVpnCfgList) {
                ErrorInfo dhcpRelayVpnError = AsnTranslatorUtil.getMoWithRefOperResult(dhcpRelayVpn, operResult);
                if ((isSuccess(err) && !isSuccess(dhcpRelayVpnError))
                    || ((null != err && 1107499884 ==
                    err.getErrorCode()) && !isSuccess(dhcpRelayVpnError))) {
                    return dhcpRelayVpnError;
                }
            }
        }
        return err;
    }

    /**
     * Uses the same replacement rule as the DHCP check, first over every BgpVrf's peers and then
     * over its peer groups, returning at the first failing one.
     */
    private ErrorInfo getBgpVrf1ErrorInfo(OperResult operResult, L3vpnInstance vpn, ErrorInfo err) {
        List<BgpVrf> bgpVrfList = vpn.getKeyRefMos(BgpVrf.class);
        if (!CollectionUtils.isEmpty(bgpVrfList)) {
            for (BgpVrf bgpVrf : bgpVrfList) {
                if (!CollectionUtils.isEmpty(bgpVrf.getBgpPeers())) {
                    for (BgpPeer bgpPeer : bgpVrf.getBgpPeers()) {
                        ErrorInfo peerError = AsnTranslatorUtil.getMoWithRefOperResult(bgpPeer, operResult);
                        if ((isSuccess(err) && !isSuccess(peerError))
                            || ((null != err && 1107499884 ==
                            err.getErrorCode()) && !isSuccess(peerError))) {
                            return peerError;
                        }
                    }
                }
                if (!CollectionUtils.isEmpty(bgpVrf.getBgpPeerGroups())) {
                    for (BgpPeerGroup bgpGroup : bgpVrf.getBgpPeerGroups()) {
                        ErrorInfo groupError = AsnTranslatorUtil.getMoWithRefOperResult(bgpGroup, operResult);
                        if ((isSuccess(err) && !isSuccess(groupError))
                            || ((null != err && 1107499884 ==
                            err.getErrorCode()) && !isSuccess(groupError))) {
                            return groupError;
                        }
                    }
                }
            }
        }
        return err;
    }

    /**
     * Uses the same rule over the VPN's referenced interfaces first and its static routes second,
     * so an interface failure wins over a route failure.
     */
    private ErrorInfo getIfAndRouteErrorInfo(OperResult operResult, L3vpnInstance vpn, ErrorInfo err) {
        List<Interface> ifList = vpn.getKeyRefMos(Interface.class);
        if (!CollectionUtils.isEmpty(ifList)) {
            for (Interface ifm : ifList) {
                ErrorInfo ifError = AsnTranslatorUtil.getMoWithRefOperResult(ifm, operResult);
                if ((isSuccess(err) && !isSuccess(ifError))
                    || ((null != err && 1107499884 ==
                    err.getErrorCode()) && !isSuccess(ifError))) {
                    return ifError;
                }
            }
        }
        List<SrRoute> srRouteList = vpn.getKeyRefMos(SrRoute.class);
        if (!CollectionUtils.isEmpty(srRouteList)) {
            for (SrRoute srRoute : srRouteList) {
                ErrorInfo srRouteError = AsnTranslatorUtil.getMoWithRefOperResult(srRoute, operResult);
                if ((isSuccess(err) && !isSuccess(srRouteError))
                    || ((null != err && 1107499884 ==
                    err.getErrorCode()) && !isSuccess(srRouteError))) {
                    return srRouteError;
                }
            }
        }
        return err;
    }

    /**
     * A stricter rule than the other checks: a BgpVrf's or peer's error replaces the incoming one
     * only when the incoming one counts as success, so an incoming 1107499884 is kept here. Each
     * BgpVrf is checked before its peers.
     */
    private ErrorInfo getBgpVrfErrorInfo(OperResult operResult, L3vpnInstance vpn, ErrorInfo err) {
        List<BgpVrf> bgpList = vpn.getKeyRefMos(BgpVrf.class);
        if (!CollectionUtils.isEmpty(bgpList)) {
            for (BgpVrf bgp : bgpList) {
                ErrorInfo bgpError = AsnTranslatorUtil.getMoWithRefOperResult(bgp, operResult);
                if (isSuccess(err) && !isSuccess(bgpError)) {
                    return bgpError;
                }
                if (!CollectionUtils.isEmpty(bgp.getBgpPeers())) {
                    for (BgpPeer peer : bgp.getBgpPeers()) {
                        ErrorInfo peerError = AsnTranslatorUtil.getMoWithRefOperResult(peer, operResult);
                        if (isSuccess(err) && !isSuccess(peerError)) {
                            return peerError;
                        }
                    }
                }
            }
        }
        return err;
    }

    /**
     * Collects the L3vpnIfs deleted on devices or in the database (the set merges duplicates),
     * rebuilds each one's VPN key, and asks the interface service to re-sync IP addresses for the
     * interfaces whose VPN succeeded.
     */
    private void dealIpv4Address(QAsnModifyL3vpnRsp rsp, Context cxt) {
        Collection<Interface> reviseIpAddressIfms = new ArrayList<>();
        Set<L3vpnIf> deleteIf = new HashSet<>();
        Set<L3vpnIf> deleteDevIf = cxt.getChangeRecord(L3vpnIf.class).getDeletes();
        Set<L3vpnIf> deleteDBIf = new HashSet<>();
        if (cxt.getDBChangeRecord(L3vpnIf.class) != null) {
            deleteDBIf.addAll(cxt.getDBChangeRecord(L3vpnIf.class).getDeletes());
        }
        deleteIf.addAll(deleteDevIf);
        deleteIf.addAll(deleteDBIf);
        for (L3vpnIf l3vpnIf : deleteIf) {
            L3vpnInstance vpn = new L3vpnInstance();
            AsnTranslatorUtil.copyDevAndVrId(l3vpnIf, vpn);
            vpn.setVrfName(l3vpnIf.getVrfName());
            ErrorInfo err = AsnTranslatorUtil.getMoWithRefOperResult(vpn, cxt.getOperResult());
            if (isSuccess(err)) {
                Interface iInterface = new Interface();
                AsnTranslatorUtil.copyDevAndVrId(l3vpnIf, iInterface);
                iInterface.setIfName(l3vpnIf.getIfName());
                reviseIpAddressIfms.add(iInterface);
            }
        }
        try {
            // Only a BeansException is caught; it marks the whole reply as failed.
            Activator.getInterfaceService().syncIfIPAddr(reviseIpAddressIfms);
        } catch (BeansException e) {
            logger.error("encode error", e);
            rsp.result.result = 1090646033;
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnModifyL3vpnReq req) {
        return req.poBestEffort;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnModifyL3vpnReq req) {
        return req.poTaskFlg;
    }

    @Override
    protected void service(IAsnTranslationContext asnTranslatorContext) {
        // The base deployment runs first; the unnumbered-interface handling below works on its
        // results.
        super.service(asnTranslatorContext);
        Context ctx = asnTranslatorContext.getTransactionContext();
        Set<Interface> ifms = new HashSet<Interface>();
        ifms.addAll(ctx.getChangeRecord(Interface.class).getModifies());
        ifms.addAll(ctx.getChangeRecord(Interface.class).getCreates());
        // 加入新绑定和解绑的L3vpnIf对应的接口
        Set<L3vpnIf> boundIfs = new HashSet<>();
        boundIfs.addAll(ctx.getChangeRecord(L3vpnIf.class).getCreates());
        boundIfs.addAll(ctx.getChangeRecord(L3vpnIf.class).getDeletes());
        if (!CollectionUtils.isEmpty(boundIfs)) {
            for (L3vpnIf vpnIf : boundIfs) {
                Interface inf = new Interface();
                inf.setDevID(vpnIf.getDevID());
                inf.setVrID(vpnIf.getVrID());
                inf.setIfName(vpnIf.getIfName());
                ifms.add(inf);
            }
        }
        // Drops unnumbered candidates whose interface did not change in any of these ways.
        Iterator<Interface> iter = unNumberIfs.iterator();
        // After the loop this holds the last element visited, whether or not it was removed, or
        // null when unNumberIfs was empty, and is passed on as such.
        Interface ifm = null;
        while (iter.hasNext()) {
            ifm = iter.next();
            if (!ifms.contains(ifm)) {
                iter.remove();
            }
        }
        Activator.getInterfaceService().processUnNumIf(unNumberIfs, asnTranslatorContext);
        // 需要对解绑接口的MO对象做处理
        Utility.INSTANCE.unBoundUnNumberIfFromVrf(ctx, ifms, ifm);
    }

    /**
     * Read by processPeerGroupDeleteBeforeDB: a peer created in this transaction that has an entry
     * here has its create and delete cancelled and gets a modify for each listed property item.
     */
    private final Map<BgpPeer, Collection<PropertyChangeItem>> existPeer2ChangedItems = new ConcurrentHashMap<>(new HashMap<BgpPeer, Collection<PropertyChangeItem>>());
    /**
     * Same role for peer address families in processPeerGroupDeleteBeforeDB.
     */
    private final Map<PeerAF, Collection<PropertyChangeItem>> existPeerAF2ChangedItems = new ConcurrentHashMap<>(new HashMap<PeerAF, Collection<PropertyChangeItem>>());

    /**
     * Removes from the given collection, through its iterator, every property whose value on the
     * MO is null or an empty collection, and returns that same collection. For example, a
     * peer-group AF with only routeLimit set leaves ["routeLimit"].
     */
    private Collection<String> modifyChangedPropertyNames(Collection<String> changeAttrNames, Object mo) {
        Iterator<String> itor = changeAttrNames.iterator();
        while (itor.hasNext()) {
            String propertyName = itor.next();
            // 过滤掉值为空的属性
            Object propertyValue = ReflectHelper.getInstance().getPropertyValue(mo, propertyName);
            boolean isCollection = propertyValue instanceof Collection;
            if ((isCollection && CollectionUtils.isEmpty((Collection<?>) propertyValue)) || null == propertyValue) {
                itor.remove();
            }
        }
        return changeAttrNames;
    }

    /**
     * Peer-group AFs whose create processGroupAndGroupAFCreate turned into a modify;
     * processGroupAndGroupAFCreateBeforeDB later turns those missing from the database back into
     * creates.
     */
    private final List<PeerGroupAF> peerGroupAFChangeList = new LinkedList<PeerGroupAF>();
    /**
     * Peer AFs converted the same way by processPeerAndPeerAFCreate and checked again in
     * processPeerAndPeerAFCreateBeforeDB.
     */
    private final List<PeerAF> peerAFChangeList = new LinkedList<PeerAF>();

    /**
     * Non-static so it can read postDeleteIsCircuits. Before the database write it adds the
     * deferred circuit deletes back into the total context, but only when that context has
     * Interface deletes.
     */
    class IsCircuitDeleteDBLinkageHandler implements IDBLinkageHandler {
        @Override
        public void handler(NestingContext transaction) {
            Context context = transaction.getTotalContext();
            if (null == context || null == context.getChangeRecord(Interface.class)
                || !context.getChangeRecord(Interface.class).hasDelete()) {
                return;
            }
            IMOChangeRecord<IsCircuit> isCircuitChangeRecord = context.getChangeRecord(IsCircuit.class);
            for (IsCircuit isCircuit : postDeleteIsCircuits) {
                isCircuitChangeRecord.addDelete(isCircuit);
            }
        }
    }

    /**
     * For each static route deleted in the total context that was also created there, and that
     * this nested transaction creates but does not delete, adds a delete to the nested
     * transaction's record. For example, a route both created and deleted in one request that was
     * sent only as a create to a device also gets a delete in that device's transaction.
     */
    static class SrRouteDeleteDBLinkageHandler implements IDBLinkageHandler {
        public void handler(NestingContext transaction) {
            Context context = transaction.getTotalContext();
            if (null == context || null == context.getChangeRecord(SrRoute.class)
                || !context.getChangeRecord(SrRoute.class).hasDelete()) {
                return;
            }
            IMOChangeRecord<SrRoute> srRouteChangeRecord = context.getChangeRecord(SrRoute.class);
            IMOChangeRecord<SrRoute> srRouteDevChangeRecord = transaction.getChangeRecord(SrRoute.class);
            Set<SrRoute> creates = srRouteChangeRecord.getCreates();
            Set<SrRoute> deletes = srRouteChangeRecord.getDeletes();
            Set<SrRoute> devCreates = srRouteDevChangeRecord.getCreates();
            Set<SrRoute> devDeletes = srRouteDevChangeRecord.getDeletes();
            Iterator<SrRoute> iterator = deletes.iterator();
            while (iterator.hasNext()) {
                SrRoute srRoute = iterator.next();
                if (devCreates.contains(srRoute) && !devDeletes.contains(srRoute) && creates.contains(srRoute)) {
                    srRouteDevChangeRecord.addDelete(srRoute);
                }
            }
        }
    }

    /**
     * Runs the three BGP reshaping steps before the database write, in a fixed order: restore
     * known peers as modifies, then check group AFs, then peer AFs against the database.
     */
    class BgpChangeDBLinkageHandler implements IDBLinkageHandler {
        @Override
        public void handler(NestingContext transaction) {
            Context context = transaction.getTotalContext();
            processPeerGroupDeleteBeforeDB(context);
            processGroupAndGroupAFCreateBeforeDB(context);
            processPeerAndPeerAFCreateBeforeDB(context);
        }

    }

    class ModifyVrfCompositeService extends DefaultCompositeService<L3vpnInstance> {

        public ModifyVrfCompositeService(Class<L3vpnInstance> moClazz) {
            super(moClazz);
        }

        protected boolean autoSetDeafultValue() {
            return false;
        }

        @Override
        protected <T extends VmfMO> List<NestingContext> composeModifyNestingContext(List<T> mos, Context context) {
            processPeerGroupDelete(context);
            processGroupAndGroupAFCreate(context);
            processPeerAndPeerAFCreate(context);
            // 将静态arp加入临时事务
            Utility.INSTANCE.addStaticArpToTempContext4Modify(context);
            return super.composeModifyNestingContext(mos, context);
        }

        protected String getOperDescription() {
            return "ModifyL3vpnTask";
        }

        protected boolean isConflictWithFullSync() {
            return true;
        }

        /**
         * 在临时事务对象的改变记录中加入接口对象
         */
        @Override
        protected List<L3vpnInstance> sendConfig(List<NestingContext> nestingContexts, List<L3vpnInstance> mos,
            EOperationType operType, Context context) {
            // Does nothing extra unless the transaction both modifies a VPN and creates an
            // L3vpnIf. For deployed VPNs with bindings, each binding is either newly created or
            // kept with a modified interface; the matching interfaces have their IPs saved and
            // cleared, newly bound interfaces join the temporary context, and a restore handler is
            // added when any IP was saved.
            IMOChangeRecord<L3vpnInstance> vrfChangeRecord = context.getChangeRecord(L3vpnInstance.class);
            IMOChangeRecord<L3vpnIf> vrfIfChangeRecord = context.getChangeRecord(L3vpnIf.class);
            if (vrfChangeRecord == null || !vrfChangeRecord.hasModify() || vrfIfChangeRecord == null ||
                !vrfIfChangeRecord.hasCreate()) {
                return super.sendConfig(nestingContexts, mos, operType, context);
            }
            Collection<L3vpnIf> toCreateVrfIfs = new ArrayList<L3vpnIf>();
            Collection<L3vpnIf> toModifyVrfIfs = new ArrayList<L3vpnIf>();
            Map<Interface, L3vpnIf> ifm2VrfIfMap = new HashMap<>();
            for (L3vpnInstance vrf : vrfChangeRecord.getModifies()) {
                if (!vrf.isDeployed() || CollectionUtils.isEmpty(vrf.getL3vpnIfs())) {
                    continue;
                }
                // The temporary key (device, VR, interface name) maps back to the binding for the
                // later lookup in addNewInterfaceToTempContext.
                for (L3vpnIf vrfIf : vrf.getL3vpnIfs()) {
                    Interface temp = new Interface();
                    AsnTranslatorUtil.copyDevAndVrId(vrfIf, temp);
                    temp.setIfName(vrfIf.getIfName());
                    ifm2VrfIfMap.put(temp, vrfIf);
                    if (vrfIfChangeRecord.isCreated(vrfIf)) {
                        toCreateVrfIfs.add(vrfIf);
                    } else {
                        // An existing binding counts only when its interface is itself modified in
                        // this transaction.
                        IMOChangeRecord<Interface> ifChangeRecord = context.getChangeRecord(Interface.class);
                        if (null != ifChangeRecord && null != ifChangeRecord.getModifies() &&
                            ifChangeRecord.getModifies().contains(temp)) {
                            toModifyVrfIfs.add(vrfIf);
                        }
                    }
                }
            }
            Map<Interface, Collection<Ipv4Address>> ifMo2Address = new HashMap<>();
            Map<Interface, Collection<Ipv6Address>> ifMo2Ipv6Address = new HashMap<>();
            // New bindings are handled before kept bindings; both fill the same two address maps.
            addNewInterfaceToTempContext(context, ifMo2Address, ifMo2Ipv6Address, toCreateVrfIfs, ifm2VrfIfMap);
            modifyInterfaceToTempContext(context, ifMo2Address, ifMo2Ipv6Address, toModifyVrfIfs);

            // 将新绑定vrf的接口加入临时事务
            addInterfaceToTempContextByVrfIf(context, toCreateVrfIfs);
            if (!ifMo2Address.isEmpty() || !ifMo2Ipv6Address.isEmpty()) {
                // 失败后需要将接口的IP回滚上去
                context.addDBLinkageHandler(new DeployL3vpnTask.RestoreIPV4ForInterfaceDBLinkageHandler(ifMo2Address,
                    ifMo2Ipv6Address));
            }
            return super.sendConfig(nestingContexts, mos, operType, context);
        }

        /**
         * Each newly bound interface joins the temporary context as a key-only Interface (device,
         * VR, name).
         */
        private void addInterfaceToTempContextByVrfIf(Context context, Collection<L3vpnIf> toCreateVrfIfs) {
            for (L3vpnIf vrfIf : toCreateVrfIfs) {
                Interface tempIfMo = new Interface();
                tempIfMo.setDevID(vrfIf.getDevID());
                tempIfMo.setVrID(vrfIf.getVrID());
                tempIfMo.setIfName(vrfIf.getIfName());
                Utility.INSTANCE.addInterfaceToTempContext4Modify(context, tempIfMo);
            }
        }

        /**
         * Handles created interfaces that match new bindings, then also modified interfaces
         * carrying IPv4 addresses whose binding is created in this transaction; both groups go
         * through the same save-and-clear of addresses. An early return when either input is empty
         * skips both steps.
         */
        private void addNewInterfaceToTempContext(Context context, Map<Interface, Collection<Ipv4Address>> ifMo2Address,
            Map<Interface, Collection<Ipv6Address>> ifMo2Ipv6Address, Collection<L3vpnIf> toCreateVrfIfs, Map<Interface, L3vpnIf> ifm2VrfIfMap) {
            IMOChangeRecord<Interface> ifChangeRecord = context.getChangeRecord(Interface.class);
            if (null == ifChangeRecord || CollectionUtils.isEmpty(toCreateVrfIfs)) {
                logger.error("ifChangeRecord or toCreateVrfIfs is null.");
                return;
            }
            List<Interface> ifs = getConcernedInterfaces(ifChangeRecord.getCreates(), toCreateVrfIfs);
            dealWithInterfaceIps(context, ifMo2Address, ifMo2Ipv6Address, toCreateVrfIfs, ifs);
            IMOChangeRecord<L3vpnIf> vrfIfChangeRecord = context.getChangeRecord(L3vpnIf.class);
            Set<L3vpnIf> toModifyVrfIf = new HashSet<>();
            for (Interface ifMo : ifChangeRecord.getModifies()) {
                if (!CollectionUtils.isEmpty(ifMo.getIpv4Addresss()) && vrfIfChangeRecord.isCreated(ifm2VrfIfMap.get(ifMo))) {
                    toModifyVrfIf.add(ifm2VrfIfMap.get(ifMo));
                }
            }
            modifyInterfaceToTempContext(context, ifMo2Address, ifMo2Ipv6Address, toModifyVrfIf);
        }

        /**
         * Saves and clears addresses for modified interfaces that match the given bindings; does
         * nothing when there is no Interface record or no bindings.
         */
        private void modifyInterfaceToTempContext(Context context, Map<Interface, Collection<Ipv4Address>> ifMo2Address,
            Map<Interface, Collection<Ipv6Address>> ifMo2Ipv6Address, Collection<L3vpnIf> toModifyVrfIfs) {
            IMOChangeRecord<Interface> ifChangeRecord = context.getChangeRecord(Interface.class);
            if (null == ifChangeRecord || CollectionUtils.isEmpty(toModifyVrfIfs)) {
                logger.error("ifChangeRecord or toModifyVrfIfs is null.");
                return;
            }
            List<Interface> ifs = getConcernedInterfaces(ifChangeRecord.getModifies(), toModifyVrfIfs);
            dealWithInterfaceIps(context, ifMo2Address, ifMo2Ipv6Address, toModifyVrfIfs, ifs);
        }

        /**
         * For each interface with any address, the IPv4 list, then the IPv6 list, is copied into
         * the map, the interface is added to the temporary context, and its list is then emptied.
         * The copy is taken before clearing, so the restore handler still has the original
         * addresses; an interface with neither family is skipped.
         */
        private void dealWithInterfaceIps(Context context, Map<Interface, Collection<Ipv4Address>> ifMo2Address,
            Map<Interface, Collection<Ipv6Address>> ifMo2Ipv6Address, Collection<L3vpnIf> toCreateVrfIfs, List<Interface> ifs) {
            for (Interface ifMo : ifs) {
                if (CollectionUtils.isEmpty(ifMo.getIpv4Addresss()) && CollectionUtils.isEmpty(ifMo.getIpv6Addresss())) {
                    continue;
                }
                if (!CollectionUtils.isEmpty(ifMo.getIpv4Addresss())) {
                    ifMo2Address.put(ifMo, new ArrayList(ifMo.getIpv4Addresss()));
                    Utility.INSTANCE.addInterfaceToTempContext4Modify(context, ifMo, toCreateVrfIfs);
                    ifMo.setIpv4Addresss(new ArrayList<Ipv4Address>());
                }
                if (!CollectionUtils.isEmpty(ifMo.getIpv6Addresss())) {
                    ifMo2Ipv6Address.put(ifMo, new ArrayList(ifMo.getIpv6Addresss()));
                    Utility.INSTANCE.addInterfaceToTempContext4ModifyForIpv6(context, ifMo, toCreateVrfIfs);
                    ifMo.setIpv6Addresss(new ArrayList<Ipv6Address>());
                }
            }
        }

        /**
         * 通知子系统资源变更
         */
        @Override
        protected void reportMoConfigChanges(List<L3vpnInstance> mos, Context context) {
            // A null or empty list is replaced with a new one, and every modified VPN whose deploy
            // status is 0 is appended before the base report and the static-FRR report run.
            if (CollectionUtils.isEmpty(mos)) {
                mos = new ArrayList<>();
            }
            Set<L3vpnInstance> vrfModified = context.getChangeRecord(L3vpnInstance.class).getModifies();
            for (L3vpnInstance vpn : vrfModified) {
                if (vpn.getDeployStatus().intValue() == 0) {
                    mos.add(vpn);
                }
            }
            super.reportMoConfigChanges(mos, context);
            //修改vrf的staticFrrs时，上报subscribe层
            reportStaticFrrConfigChanges(mos, context);
        }

        /**
         * Builds a separate context holding the static FRR creates and deletes of VPNs whose
         * staticFrrs property was modified, and publishes it. If any such VPN has a non-zero error
         * code the method returns at once, so nothing is published, even for VPNs handled earlier.
         */
        private void reportStaticFrrConfigChanges(List<L3vpnInstance> mos, Context context) {
            if (CollectionUtils.isEmpty(mos)) {
                logger.error("mos is empty.");
                return;
            }
            // 构造临时事务
            Context reportContext = new Context();
            reportContext.setTaskFlag(context.getTaskFlag());
            // 封装修改成功的数据
            for (L3vpnInstance mo : mos) {
                IMOChangeRecord<L3vpnInstance> l3vpnChange =
                    (IMOChangeRecord<L3vpnInstance>) context.getAllChanges().get(L3vpnInstance.class);
                IMOChangeRecord<StaticFrr> staticFrrChange =
                    (IMOChangeRecord<StaticFrr>) context.getAllChanges().get(StaticFrr.class);
                if (!l3vpnChange.isModified(mo, "staticFrrs")) {
                    continue;
                }
                if (0 != context.getMoErrorCode(mo)) {
                    return;
                }
                if (null == staticFrrChange) {
                    logger.info("moClass not changeRecord is null. moClass={}", mo.getClass());
                    continue;
                }
                if (null == mo.getStaticFrrs()) {
                    logger.info("mo.getStaticFrrs() is null. moClass={}", mo.getClass());
                    continue;
                }
                // Only FRR entries created or deleted in this transaction are reported; entries
                // that were neither are ignored.
                for (StaticFrr frr : mo.getStaticFrrs()) {
                    IMOChangeRecord<StaticFrr> successMoChangeRecord = reportContext.addChangeRecord(StaticFrr.class);
                    if (staticFrrChange.isCreated(frr)) {
                        successMoChangeRecord.addCreate(frr);
                        continue;
                    }
                    if (staticFrrChange.isDeleted(frr)) {
                        successMoChangeRecord.addDelete(frr);
                    }
                }
            }
            // 上报subscriber层
            MOChangePublisher.getInstance().notifyChanges(reportContext);
        }

        /**
         * 查询设备上新建IPv4地址所在的接口，地址缺失时重新下发IPv4地址
         */
        @Override
        protected void syncDevMoInfos(List<L3vpnInstance> mos, Context context) {
            // After the base sync, IPv4 addresses created in this transaction are read back from
            // devices without failures; each returned interface that has no IPv4 address gets its
            // remembered address sent again.
            super.syncDevMoInfos(mos, context);
            Set<Ipv4Address> ipv4s = context.getChangeRecord(Ipv4Address.class).getCreates();
            if (CollectionUtils.isEmpty(ipv4s)) {
                return;
            }
            QuerySchemaTranslatorContext queryContext = null;
            IMOService pollService = new DefaultMOService();
            Map<Interface, Ipv4Address> ifmIp = new HashMap<>();
            Map<Integer, QuerySchemaTranslatorContext> devIDConMap = new HashMap<>();
            Set<Integer> failedDevIds = getFailedDevIds(context);
            setQueryParams(ipv4s, devIDConMap, pollService, ifmIp, failedDevIds);

            // A poll failure is only logged; whatever results the query contexts hold are still
            // read.
            try {
                pollService.poll();
            } catch (VMFException e) {
                logger.error("query ipv4 address error.", e);
            }
            Collection<Interface> queryResult = new ArrayList<>();
            for (int tmpDevID : devIDConMap.keySet()) {
                queryContext = pollService.getQueryContext(tmpDevID);
                queryResult.addAll(queryContext.getQueryResult(Interface.class));
            }
            if (CollectionUtils.isEmpty(queryResult)) {
                return;
            }
            Set<Interface> interfaces = new HashSet<>();
            for (Interface ifm : queryResult) {
                // Interfaces that already have an IPv4 address on the device are left alone.
                if (!CollectionUtils.isEmpty(ifm.getIpv4Addresss())) {
                    // 该ipv4已下发,不需要重复下发
                    continue;
                }
                logger.warn("ipv4 not exists for Interface {}.", ifm);
                interfaces.add(ifm);
            }
            configIpv4ForInterface(interfaces, ifmIp, context);
        }

        // 获取下发有错误的设备ID
        public Set<Integer> getFailedDevIds(Context context) {
            // For each non-zero error in the result map, collects the device ids of every MO whose
            // error equals it. For example, MOs on devices 5 and 7 sharing one failed error give
            // {5, 7}. With no failures an empty set is returned.
            if (null != context && null != context.getOperResult() &&
                !CollectionUtils.isEmpty(context.getOperResult().getAllMoOperResults())
                && context.getOperResult().hasFailed()) {
                Set<Integer> failedDevIds = new HashSet<>();
                Iterator<ErrorInfo> result = context.getOperResult().getAllMoOperResults().values().iterator();
                while (result.hasNext()) {
                    ErrorInfo errorInfo = result.next();
                    if (null != errorInfo && 0 != errorInfo.getErrorCode()) {
                        failedDevIds.addAll(context.getOperResult().getAllMoOperResults().entrySet().stream()
                            .filter(keyEntry -> Objects.equals(keyEntry.getValue(), errorInfo)).map(Map.Entry::getKey)
                            .map(MO::getDevID).collect(Collectors.toSet()));
                    }
                }
                return failedDevIds;
            }
            return new HashSet<>();
        }

        /**
         * For each interface with a remembered address, adds that single address and records an
         * Interface modify of ipv4Addresss in a device nesting context registered as a deploy job.
         * After deploying, every non-zero error is copied onto the interface in the main context.
         */
        private void configIpv4ForInterface(Set<Interface> interfaces, Map<Interface, Ipv4Address> ifmIp,
            Context context) {
            if (CollectionUtils.isEmpty(interfaces)) {
                return;
            }
            if (CollectionUtils.isEmpty(ifmIp)) {
                logger.warn("ipv4 not configs for ifms {}.", interfaces);
            }
            IMOService deployService = new DefaultMOService();
            Map<Integer, NestingContext> devIdMap = new HashMap<>();
            for (Interface ifm : interfaces) {
                Ipv4Address ip = ifmIp.get(ifm);
                if (null == ip) {
                    continue;
                }
                // Interfaces with no remembered address were skipped above, so only those with one
                // are sent.
                ifm.addIpv4Addresss(Arrays.asList(ip));
                NestingContext ctx = devIdMap.get(ifm.getDevID());
                if (null == ctx) {
                    ctx = new NestingContext(ifm.getDevID(), false);
                    ctx.addFeatureMoType(FeatureName.IFM, Interface.class);
                    deployService.addDeployJob(ctx);
                }
                ctx.addChangeRecord(Interface.class).addModify(ifm, Arrays.asList("ipv4Addresss"));
            }
            try {
                deployService.deploy();
            } catch (VMFException e) {
                logger.error("config ipv4 address error.", e);
            }

            for (Interface ifm : interfaces) {
                ErrorInfo err = deployService.getErrorInfo(ifm);
                if (err.getErrorCode() == 0) {
                    continue;
                }
                context.addMoOperResult(ifm, err);
            }
        }
    }

    /**
     * Skips addresses on failed devices; for the rest builds a key-only interface (device and
     * name) mapped to its address, a later address on the same interface replacing an earlier one.
     * Each device gets one query context on its first address, and every interface is queried for
     * ipv4Addresss.
     */
    private void setQueryParams(Set<Ipv4Address> ipv4s, Map<Integer, QuerySchemaTranslatorContext> devIDConMap,
                                IMOService pollService, Map<Interface, Ipv4Address> ifmIp, Set<Integer> failedDevIds) {
        for (Ipv4Address ipv4 : ipv4s) {
            if (failedDevIds.contains(ipv4.getDevID())) {
                continue;
            }
            Interface ifm = new Interface();
            ifm.setDevID(ipv4.getDevID());
            ifm.setIfName(ipv4.getIfName());
            ifmIp.put(ifm, ipv4);
            QuerySchemaTranslatorContext queryContext = devIDConMap.get(ifm.getDevID());
            if (queryContext == null) {
                queryContext = new QuerySchemaTranslatorContext(ifm.getDevID());
                devIDConMap.put(ifm.getDevID(), queryContext);
                pollService.addQueryJob(queryContext);
            }
            queryContext.addQueryAttributes(ifm.getFeatureName(), ifm, Arrays.asList("ipv4Addresss"));
        }
    }

    /**
     * AreaInterfaces whose networkType changed are grouped by device, their hello and dead
     * intervals are queried from the devices, and the values found are merged into the database.
     */
    private void patchQAsnOspfCtpInterval(Context cxt) {
        IMOChangeRecord<AreaInterface> changeRecord = cxt.getChangeRecord(AreaInterface.class);
        Collection<AreaInterface> areaModifies = changeRecord.getPropertyChangedMO("networkType");
        IMOService pollService = new DefaultMOService();
        Map<Integer, Collection<AreaInterface>> map = new HashMap<>();
        areaModifies.stream().forEach(mo -> {
            Integer devID = mo.getDevID();
            // The first interface for a device creates a new list; later ones append to it.
            if (null != map.get(devID) && !CollectionUtils.isEmpty(map.get(devID))) {
                map.get(devID).add(mo);
            } else {
                List<AreaInterface> mos = new ArrayList<AreaInterface>();
                mos.add(mo);
                map.put(devID, mos);
            }
        });
        queryOspfCtpParams(pollService, map);
        try {
            pollService.poll();
        } catch (VMFException e) {
            logger.error("GetOspfCtpInterval failed.", e);
        }
        getPatchResult(map, pollService);
    }

    /**
     * query ospfCtpinterval for devIDs
     */
    private void queryOspfCtpParams(IMOService pollService, Map<Integer, Collection<AreaInterface>> map) {
        // Each AreaInterface is queried through a key-only OspfSite, Area, AreaInterface chain, so
        // the device returns the nested interface with its hello and dead intervals.
        for (Map.Entry<Integer, Collection<AreaInterface>> entry : map.entrySet()) {
            Integer devID = entry.getKey();
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devID);
            Collection<AreaInterface> areaInterfaces = entry.getValue();
            for (AreaInterface mo : areaInterfaces) {
                AreaInterface queryArea = new AreaInterface();
                queryArea.setDevID(devID);
                queryArea.setProcessId(mo.getProcessId());
                queryArea.setAreaId(mo.getAreaId());
                queryArea.setIfName(mo.getIfName());
                Area area = new Area();
                area.setDevID(devID);
                area.setProcessId(mo.getProcessId());
                area.setAreaId(mo.getAreaId());
                area.addAreaInterfaces(Arrays.asList(queryArea));
                OspfSite ospfSite = new OspfSite();
                ospfSite.setDevID(devID);
                ospfSite.setProcessId(mo.getProcessId());
                ospfSite.addAreas(Arrays.asList(area));
                queryContext.addQueryAttributes(FeatureName.OSPFV2, ospfSite, Arrays.asList("areas"));
                queryContext.addQueryAttributes(FeatureName.OSPFV2, area, Arrays.asList("areaInterfaces"));
                queryContext.addQueryAttributes(FeatureName.OSPFV2, queryArea,
                    Arrays.asList("helloInterval", "deadInterval"));
            }
            pollService.addQueryJob(queryContext);
        }
    }

    /**
     * merge ospfCtpInterval for devIDs
     */
    private void getPatchResult(Map<Integer, Collection<AreaInterface>> map, IMOService pollService) {
        // Devices whose query returned no AreaInterfaces are skipped; for the others each changed
        // interface equal to a returned one takes its two intervals and gets one modify per
        // property.
        if (map.isEmpty()) {
            return;
        }
        Context dbContext = new Context();
        for (Map.Entry<Integer, Collection<AreaInterface>> entry : map.entrySet()) {
            Integer devID = entry.getKey();
            QuerySchemaTranslatorContext querydContext = pollService.getQueryContext(devID);
            Collection<AreaInterface> areaInterfaces = querydContext.getQueryResult(AreaInterface.class);
            if (CollectionUtils.isEmpty(areaInterfaces)) {
                continue;
            }
            Collection<AreaInterface> areaModifies = entry.getValue();
            if (!CollectionUtils.isEmpty(areaModifies)) {
                for (AreaInterface areaDb : areaModifies) {
                    for (AreaInterface areaInterface : areaInterfaces) {
                        if (areaDb.equals(areaInterface)) {
                            areaDb.setHelloInterval(areaInterface.getHelloInterval());
                            areaDb.setDeadInterval(areaInterface.getDeadInterval());
                            dbContext.addChangeRecord(AreaInterface.class).addModify(areaDb,
                                new PropertyChangeItem("helloInterval"));
                            dbContext.addChangeRecord(AreaInterface.class).addModify(areaDb,
                                new PropertyChangeItem("deadInterval"));
                        }
                    }
                }
            }
            try {
                DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, dbContext).merge(false, AreaInterface.class);
            } catch (VMFException e) {
                logger.error("Update helloInterval and deadInterval to vmfdb failed.", e);
            }
        }
    }

    // 按设备ID和接口名筛选出与vrf接口对应的接口
    private List<Interface> getConcernedInterfaces(Collection<Interface> ifms, Collection<L3vpnIf> vrfIfs) {
        List<String> keyList = vrfIfs.stream()
            .map(l3vpnIf -> String.join("_", String.valueOf(l3vpnIf.getDevID()), l3vpnIf.getIfName()))
            .collect(Collectors.toList());
        return ifms.stream()
            .filter(ifm -> keyList.contains(String.join("_", String.valueOf(ifm.getDevID()), ifm.getIfName())))
            .collect(Collectors.toList());
    }

    /**
     * Only acts when the transaction creates both peer groups and peer-group AFs. Each AF whose
     * group name, VRF name and device match a created group has its create cancelled, is
     * remembered in peerGroupAFChangeList, and, if it has non-empty properties, is recorded as a
     * modify of just those.
     */
    private void processGroupAndGroupAFCreate(Context context) {
        IMOChangeRecord<PeerGroupAF> pgAfRcd = context.getChangeRecord(PeerGroupAF.class);
        IMOChangeRecord<BgpPeerGroup> pgRcd = context.getChangeRecord(BgpPeerGroup.class);
        if (null == pgAfRcd || null == pgRcd || pgAfRcd.getCreates().isEmpty() || pgRcd.getCreates().isEmpty()) {
            logger.error("pgAfRcd or pgRcd is null.");
            return;
        }
        List<PeerGroupAF> toCancelCreates = new LinkedList<PeerGroupAF>();
        for (PeerGroupAF pgAf : pgAfRcd.getCreates()) {
            for (BgpPeerGroup pg : pgRcd.getCreates()) {
                if (pgAf.getGroupName().equals(pg.getGroupName()) && pgAf.getVrfName().equals(pg.getVrfName())
                    && pgAf.getDevID().equals(pg.getDevID())) {
                    toCancelCreates.add(pgAf);
                    peerGroupAFChangeList.add(pgAf);
                    break;
                }
            }
        }
        for (PeerGroupAF pgAf : toCancelCreates) {
            pgAfRcd.cancelCreate(pgAf);
            Collection<String> pgAfPropertyNames =
                CommonUtil.genList("allowAsLoopEnable", "allowAsLoopLimit", "exportAcl6NameOrNum", "exportAclNameOrNum",
                    "exportAsPathFilter", "exportPrefFiltName", "exportPref6FiltName", "exportRtPolicyName",
                    "importAclNameOrNum","importAcl6NameOrNum", "importAsPathFilter", "importPrefFiltName",
                    "importPref6FiltName", "importRtPolicyName", "nextHopConfigure", "preferredValue", "publicAsOnly",
                    "reflectClient", "routeLimit", "routeLimitIdleTimeout", "routeLimitPercent", "routeLimitType",
                    "substituteAsEnable", "upeEnable", "advertiseCommunity", "labelRouteCapability",
                    "defaultRouteAdvertise", "keepAllRoutes");
            Collection<String> changeAttrNames = modifyChangedPropertyNames(pgAfPropertyNames, pgAf);
            if (!CollectionUtils.isEmpty(changeAttrNames)) {
                pgAfRcd.addModify(pgAf, changeAttrNames);
            }
        }
    }

    /**
     * Same conversion for peer AFs, matched to a created peer by remote address against the peer
     * address, plus VRF name and device; the property list is longer and includes runtime
     * counters, which are dropped when null.
     */
    private void processPeerAndPeerAFCreate(Context context) {
        IMOChangeRecord<PeerAF> peerAfRcd = context.getChangeRecord(PeerAF.class);
        IMOChangeRecord<BgpPeer> peerRcd = context.getChangeRecord(BgpPeer.class);
        if (null == peerAfRcd || null == peerRcd || peerAfRcd.getCreates().isEmpty() || peerRcd.getCreates().isEmpty()) {
            logger.error("peerAfRcd or peerRcd is null or it's not creates.");
            return;
        }
        List<PeerAF> toCancelCreates = new LinkedList<PeerAF>();
        for (PeerAF peerAf : peerAfRcd.getCreates()) {
            for (BgpPeer peer : peerRcd.getCreates()) {
                if (peerAf.getRemoteAddress().equals(peer.getPeerAddr()) && peerAf.getVrfName().equals(peer.getVrfName())
                    && peerAf.getDevID().equals(peer.getDevID())) {
                    toCancelCreates.add(peerAf);
                    peerAFChangeList.add(peerAf);
                    break;
                }
            }
        }
        for (PeerAF peerAf : toCancelCreates) {
            peerAfRcd.cancelCreate(peerAf);
            Collection<String> peerAfPropertyNames =
                CommonUtil.genList("allowAsLoopEnable", "allowAsLoopLimit", "bgpCurState", "exportAclNameOrNum",
                    "exportAcl6NameOrNum", "exportAsPathFilter", "exportAsPathNameOrNum", "exportPrefFiltName",
                    "exportPref6FiltName", "exportRtPolicyName", "importAclNameOrNum", "importAcl6NameOrNum",
                    "importAsPathFilter", "importAsPathNameOrNum", "importPrefFiltName", "importPref6FiltName",
                    "importRtPolicyName", "messageReceived", "messageSent", "nextHopConfigure", "peerGroupName",
                    "preferredValue", "publicAsOnly", "reflectClient", "remoteAddress", "revUpdateCount", "routeLimit",
                    "routeLimitIdleTimeout", "routeLimitPercent", "routeLimitType", "sentUpdateCount",
                    "substituteAsEnable", "upeEnable", "advertiseCommunity", "advertiseExtCommunity",
                    "labelRouteCapability", "defOriginates", "expMode", "soostring", "defaultRtAdvEnable",
                    "acceptPrefixEnable", "keepAllRoutes");
            Collection<String> changeAttrNames = modifyChangedPropertyNames(peerAfPropertyNames, peerAf);
            if (!CollectionUtils.isEmpty(changeAttrNames)) {
                peerAfRcd.addModify(peerAf, changeAttrNames);
            }
        }

    }

    /**
     * Cancels every BgpPeer modify in the context. The modifies are copied first so the record's
     * set is not changed while it is iterated.
     */
    private void processPeerGroupDeleteNew(BgpPeerGroup peerGroup, Context context) throws VMFException {

        // 获取BgpPeer相关的changerecord
        IMOChangeRecord<BgpPeer> peerRcd = context.getChangeRecord(BgpPeer.class);
        if (null == peerRcd || CollectionUtils.isEmpty(peerRcd.getModifies())) {
            return;
        }
        Collection<BgpPeer> bgpPeers = new ArrayList<BgpPeer>(peerRcd.getModifies().size());
        for (BgpPeer bgpPeer : peerRcd.getModifies()) {
            bgpPeers.add(bgpPeer);
        }
        for (BgpPeer bgpPeer : bgpPeers) {
            peerRcd.cancelModify(bgpPeer);
        }
    }

    /**
     * For each deleted peer group whose BgpVrf is not also deleted, cancels the peer modifies; an
     * error is recorded against that group. After the first call cancels them all, later calls
     * find no modifies and return at once.
     */
    private void processPeerGroupDelete(Context context) {
        // 获取BgpPeerGroup相关的changerecord
        IMOChangeRecord<BgpPeerGroup> groupChangeRecord = context.getChangeRecord(BgpPeerGroup.class);
        if (null == groupChangeRecord || CollectionUtils.isEmpty(groupChangeRecord.getDeletes())) {
            logger.error("processPeerGroupDelete failed.");
            return;
        }
        // 获取BgpVrf相关的changerecord
        IMOChangeRecord<BgpVrf> bgpVrfChangeRecord = context.addChangeRecord(BgpVrf.class);
        for (BgpPeerGroup gr : groupChangeRecord.getDeletes()) {
            BgpVrf vrfKey = new BgpVrf();
            vrfKey.setDevID(gr.getDevID());
            vrfKey.setVrID(gr.getVrID());
            vrfKey.setVrfName(gr.getVrfName());
            if (bgpVrfChangeRecord.isDeleted(vrfKey)) {
                continue;
            } // Peergroup's bgp vrf delete.
            try {
                processPeerGroupDeleteNew(gr, context);
            } catch (VMFException e) {
                logger.error("processPeerGroupDelete exception", e);
                context.addMoOperResult(gr, e.getErrorCode());
            }
        }

    }

    /**
     * Peers created in this transaction that have an entry in existPeer2ChangedItems have their
     * create and delete cancelled and become modifies of the stored property items; peer AFs are
     * handled the same way through existPeerAF2ChangedItems.
     */
    private void processPeerGroupDeleteBeforeDB(Context context) {
        if (null == context || null == context.getChangeRecord(BgpPeer.class)
            || !context.getChangeRecord(BgpPeer.class).hasCreate()) {
            return;
        }
        IMOChangeRecord<BgpPeer> peerChangeRecord = context.getChangeRecord(BgpPeer.class);
        Collection<BgpPeer> toCancel = new LinkedList<BgpPeer>();
        for (BgpPeer peer : peerChangeRecord.getCreates()) {
            Collection<PropertyChangeItem> changedItem = existPeer2ChangedItems.get(peer);
            if (changedItem == null) {
                continue;
            }
            toCancel.add(peer);
        }
        for (BgpPeer peer : toCancel) {
            peerChangeRecord.cancelCreate(peer);
            peerChangeRecord.cancelDelete(peer);
            for (PropertyChangeItem item : existPeer2ChangedItems.get(peer)) {
                peerChangeRecord.addModify(peer, item);
            }
        }

        IMOChangeRecord<PeerAF> peerAFChangeRecord = context.getChangeRecord(PeerAF.class);
        Collection<PeerAF> toCancel1 = new LinkedList<PeerAF>();
        for (PeerAF peerAF : peerAFChangeRecord.getCreates()) {
            Collection<PropertyChangeItem> changedItem = existPeerAF2ChangedItems.get(peerAF);
            if (changedItem == null) {
                continue;
            }
            toCancel1.add(peerAF);
        }
        for (PeerAF peerAF : toCancel1) {
            peerAFChangeRecord.cancelCreate(peerAF);
            peerAFChangeRecord.cancelDelete(peerAF);
            for (PropertyChangeItem item : existPeerAF2ChangedItems.get(peerAF)) {
                peerAFChangeRecord.addModify(peerAF, item);
            }
        }
    }

    /**
     * Runs only when peers are created and peer AFs are modified. Peer AFs that
     * processPeerAndPeerAFCreate turned into modifies are looked up in the database; each one
     * still modified but not found there goes back to a create. If the query fails, every such AF
     * goes back.
     */
    private void processPeerAndPeerAFCreateBeforeDB(Context context) {
        if (null == context || null == context.getChangeRecord(BgpPeer.class)
            || null == context.getChangeRecord(PeerAF.class) || !context.getChangeRecord(BgpPeer.class).hasCreate()
            || !context.getChangeRecord(PeerAF.class).hasModify()) {
            return;
        }

        IMOChangeRecord<PeerAF> peerAFRcd = context.getChangeRecord(PeerAF.class);
        Collection<PeerAF> conditions = new ArrayList<PeerAF>();
        conditions.addAll(peerAFChangeList);
        Collection<PeerAF> peerAfList = null;
        List<PeerAF> toCancelModifies = new LinkedList<PeerAF>();
        try {
            peerAfList = DaoFactory.getInstance().getDefaultDao(null).queryByKey(PeerAF.class, conditions, false);
        } catch (VMFException e) {
            logger.error("handlePeerAF query failed!", e);
        }
        for (PeerAF peerAf : peerAFRcd.getModifies()) {
            if (peerAFChangeList.contains(peerAf)) {
                if (CollectionUtils.isEmpty(peerAfList) || !peerAfList.contains(peerAf)) {
                    toCancelModifies.add(peerAf);
                }
            }
        }
        for (PeerAF peerAf : toCancelModifies) {
            peerAFRcd.cancelModify(peerAf);
            peerAFRcd.addCreate(peerAf);
        }

    }

    /**
     * The same database check for peer-group AFs converted by processGroupAndGroupAFCreate: those
     * not found become creates again, and all of them do when the query fails.
     */
    private void processGroupAndGroupAFCreateBeforeDB(Context context) {
        if (null == context || null == context.getChangeRecord(BgpPeerGroup.class)
            || null == context.getChangeRecord(PeerGroupAF.class)
            || !context.getChangeRecord(BgpPeerGroup.class).hasCreate()
            || !context.getChangeRecord(PeerGroupAF.class).hasModify()) {
            return;
        }

        IMOChangeRecord<PeerGroupAF> peerGroupAFRcd = context.getChangeRecord(PeerGroupAF.class);
        Collection<PeerGroupAF> conditions = new ArrayList<PeerGroupAF>();
        conditions.addAll(peerGroupAFChangeList);
        Collection<PeerGroupAF> groupAFList = null;
        List<PeerGroupAF> toCancelModifies = new LinkedList<PeerGroupAF>();
        try {
            groupAFList = DaoFactory.getInstance().getDefaultDao(null).queryByKey(PeerGroupAF.class, conditions, false);
        } catch (VMFException e) {
            logger.error("handlePeerGroupAF query failed!", e);
        }
        for (PeerGroupAF peerGroupAf : peerGroupAFRcd.getModifies()) {
            if (peerGroupAFChangeList.contains(peerGroupAf)) {
                if (CollectionUtils.isEmpty(groupAFList) || !groupAFList.contains(peerGroupAf)) {
                    toCancelModifies.add(peerGroupAf);
                }
            }
        }
        for (PeerGroupAF pgAf : toCancelModifies) {
            peerGroupAFRcd.cancelModify(pgAf);
            peerGroupAFRcd.addCreate(pgAf);
        }
    }

    private void processSap(QAsnRoutingInstance vrfAsn, Map<String, QAsnUniResID> serialNum2SapKey, L3vpnInstance vrf,
        IAsnTranslationContext asnTranslatorContext) throws VMFException {
        InterfaceFdnParser ifFdnParser = new InterfaceFdnParser();
        // SAPs are processed only when isModifyProperty reports mask value 32 on the VPN's oper
        // mask; otherwise the serial map stays empty for this VPN.
        if (!AsnTranslatorUtil.isModifyProperty(asnTranslatorContext, vrfAsn.poOperMask, 32)) {
            return;
        }
        // 获取qos扩展点
        IQosService qosSrv = ExtendPointServiceMgr.getInstance().getExtendPoitService(IQosService.class);
        for (Object asn : vrfAsn.sapList) {
            QAsnSAP sapAsn = (QAsnSAP) asn;

            Interface mainMo = ifFdnParser.getIndexMo(StringUtil.globalString(sapAsn.mainPortFdn));
            // With autopick set, a sub-interface is allocated on the main port and its name,
            // index, FDN and sub-interface number are written back into the SAP.
            if (sapAsn.autopickSapID == 1) {
                Interface subSapMo = Utility.INSTANCE.getIfService()
                    .allocSubIf(Arrays.asList(mainMo), asnTranslatorContext).iterator().next();
                mainMo.setIfName(subSapMo.getIfName());
                mainMo.setIfIndex(subSapMo.getIfIndex());
                sapAsn.ctpKey.strFDN = StringUtil.globalByte(ifFdnParser.getFdn(subSapMo));
                sapAsn.subIFNo = Integer.valueOf(subSapMo.getIfNumber());
            }

            // 是否跨设备，除了静态vpn和5g静态vpn，其他跨设备均报错
            if (!VpnInstAF.VRF_L3VPN_TYPE.STATIC.equals(vrfAsn.poL3vpnType)
                && !VpnInstAF.VRF_L3VPN_TYPE.STATIC_5G.equals(vrfAsn.poL3vpnType)
                && sapAsn.ctpKey.neID != vrf.getDevID().intValue()) {
                getLogger().debug("decode sap different devID {}, sap {}:", vrf.getDevID(),
                    StringUtil.globalString(sapAsn.ctpKey.strFDN));
                // The VPN gets error 555799289 and this SAP is skipped; the remaining SAPs are
                // still processed.
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.setErrorCode(555799289);
                asnTranslatorContext.getTransactionContext().addMoOperResult(vrf, errorInfo);
                continue;
            }

            Interface ifMo = Utility.INSTANCE.decodeSap(sapAsn, asnTranslatorContext);
            if (null == ifMo) {
                logger.debug("decode sap error, sap:" + StringUtil.globalString(sapAsn.ctpKey.strFDN));
                continue;
            }
            // The SAP's FDN is replaced with the decoded interface's FDN, so the serial-number map
            // below and later steps use the same reference.
            sapAsn.ctpKey.strFDN = StringUtil.globalByte(ifFdnParser.getFdn(ifMo));

            // 记录接口对象是否有unnumber接口，以供下发后删除无效unnumber
            processUnNumberIf(ifMo, asnTranslatorContext);

            // Only SAPs with a serial number can be referenced by route, PIM, DGMP and FRR
            // entries; the map stores the interface's resolved resource id under that serial.
            if (null != sapAsn.ctpKey.poSerialNum) {
                ifMo.setSerialNum(StringUtil.globalString(sapAsn.ctpKey.poSerialNum));
                serialNum2SapKey.put(StringUtil.globalString(sapAsn.ctpKey.poSerialNum),
                    ifFdnParser.getUniResID(ifMo));
            }

            Collection<NdIfTable> ndList = ifMo.getKeyRefMos(NdIfTable.class);
            if (ndList.isEmpty()) {
                logger.info("ndList is empty.");
            }
            // These six kinds of key-ref are moved from the interface to the VPN, so the VPN
            // carries them and the interface does not.
            vrf.addKeyRefMos(ifMo.getKeyRefMos(DhcpRelayIfCfg.class));
            vrf.addKeyRefMos(ifMo.getKeyRefMos(DhcpOpt82Intf.class));
            vrf.addKeyRefMos(ifMo.getKeyRefMos(DhcpIntfOpt82Formate.class));
            vrf.addKeyRefMos(ifMo.getKeyRefMos(ArpInterface.class));
            vrf.addKeyRefMos(ifMo.getKeyRefMos(SecArpCarValue.class));
            vrf.addKeyRefMos(ifMo.getKeyRefMos(NdIfTable.class));
            ifMo.removeKeyRefMos(DhcpRelayIfCfg.class);
            ifMo.removeKeyRefMos(DhcpOpt82Intf.class);
            ifMo.removeKeyRefMos(DhcpIntfOpt82Formate.class);
            ifMo.removeKeyRefMos(ArpInterface.class);
            ifMo.removeKeyRefMos(SecArpCarValue.class);
            ifMo.removeKeyRefMos(NdIfTable.class);
            vrf.addKeyRefMo(ifMo);
            new QAsnSapTranslator().decodeServiceInterface(asnTranslatorContext, vrf, ifMo, sapAsn);
            new QAsnSapTranslator().decodePoRateLimit(asnTranslatorContext, vrf, ifMo, sapAsn);
            new QAsnSapTranslator().decodeDrDegradeDelay(asnTranslatorContext, vrf, ifMo, sapAsn);
            new QAsnSapTranslator().decodeDrTrackPw(asnTranslatorContext, vrf, ifMo, sapAsn);
            new QAsnSapTranslator().decodeDrIfCost(asnTranslatorContext, vrf, ifMo, sapAsn);

            // The VPN is marked as changing l3vpnIfs for every decoded SAP, whatever its own mask.
            asnTranslatorContext.getTransactionContext().addChangeRecord(L3vpnInstance.class).addModify(vrf,
                new PropertyChangeItem("l3vpnIfs"));

            // A key-only binding built from the VPN's key and the interface name; it is added to
            // the VPN's bindings only when an equal one is not already there.
            L3vpnIf boundIf = new L3vpnIf();
            Utility.INSTANCE.setChildMoKeyByParentMo(boundIf, vrf);
            boundIf.setIfName(ifMo.getIfName());
            Collection<L3vpnIf> existVrfIfs = vrf.getL3vpnIfs();
            if (CollectionUtils.isEmpty(existVrfIfs)) {
                vrf.addL3vpnIfs(Arrays.asList(boundIf));
            } else {
                if (!existVrfIfs.contains(boundIf)) {
                    vrf.addL3vpnIfs(Arrays.asList(boundIf));
                } else {
                    logger.debug("ModifyL3vpn processSap vrf if is exist:" + boundIf.getIfName());
                }
            }

            // Mask value 1 creates the binding and marks the interface deploy status 0, mask value
            // 2 deletes it, and any other mask only passes the SAP to the QoS modify hook.
            if (AsnTranslatorUtil.isModifyProperty(asnTranslatorContext, sapAsn.poOperMask, 1)) {
                ifMo.setDeployStatus(0);
                boundIf.setDeployStatus(sapAsn.deployStatus);
                asnTranslatorContext.getTransactionContext().addChangeRecord(L3vpnIf.class).addCreate(boundIf);
                asnTranslatorContext.getTransactionContext().addChangeRecord(L3vpnInstance.class).addModify(vrf,
                    new PropertyChangeItem("l3vpnIfs"));
                if (null != qosSrv) {
                    qosSrv.decodeNewL3vpnUniQos(vrf, ifMo, sapAsn, asnTranslatorContext);
                }
            } else if (AsnTranslatorUtil.isModifyProperty(asnTranslatorContext, sapAsn.poOperMask, 2)) {
                boundIf.setDeployStatus(sapAsn.deployStatus);
                asnTranslatorContext.getTransactionContext().addChangeRecord(L3vpnIf.class).addDelete(boundIf);
                asnTranslatorContext.getTransactionContext().addChangeRecord(L3vpnInstance.class).addModify(vrf,
                    new PropertyChangeItem("l3vpnIfs"));
                if (null != qosSrv) {
                    qosSrv.decodeDelL3vpnUniQos(vrf, boundIf, asnTranslatorContext);
                }
                // 接口类型为dot1q terminator，需要将该子接口删除
                Collection<EthSubIf> ethSubIfs = ifMo.getKeyRefMos(EthSubIf.class);
                if (!CollectionUtils.isEmpty(ethSubIfs)) {
                    IMOChangeRecord<EthSubIf> ethDBRecord =
                        asnTranslatorContext.getTransactionContext().addDBChangeRecord(EthSubIf.class);
                    // Sub-interfaces of an unbound interface are removed from the database record;
                    // when the device record has any deletes, the device deletes of these
                    // sub-interfaces are cancelled.
                    ethDBRecord.addDelete(ethSubIfs);
                    IMOChangeRecord<EthSubIf> ethDevRecord =
                        asnTranslatorContext.getTransactionContext().addChangeRecord(EthSubIf.class);
                    Collection<EthSubIf> ethSubIfDev = ethDevRecord.getDeletes();
                    if (!CollectionUtils.isEmpty(ethSubIfDev)) {
                        for (EthSubIf delEth : ethSubIfs) {
                            ethDevRecord.cancelDelete(delEth);
                        }
                    }
                }
                IVrfSapService service =
                    ExtendPointServiceMgr.getInstance().getExtendPoitService(IVrfSapService.class);
                // 删除vrf依赖接口的内部数据
                service.deleteVrfDatasByVPNAndIfm(asnTranslatorContext.getTransactionContext(), vrf, ifMo);
            } else {
                if (null != qosSrv) {
                    qosSrv.decodeModifyL3vpnUniQos(vrf, ifMo, sapAsn, asnTranslatorContext);
                }
                logger.debug("ignore oper-mask of sap " + sapAsn.poOperMask);
            }

            if (null != Utility.INSTANCE.getIfService()) {
                Utility.INSTANCE.getIfService().processVclusterIf(ifMo, sapAsn, asnTranslatorContext);
            }
        }
        // When the database record for sub-interfaces holds changes, the device record's
        // sub-interface creates and property modifies are copied into it, so the database write
        // matches what is sent to devices.
        IMOChangeRecord<EthSubIf> ethDBRecord = asnTranslatorContext.getTransactionContext()
            .getDBChangeRecord(EthSubIf.class);
        if (null == ethDBRecord || !ethDBRecord.hasChanges()) {
            return;
        }
        IMOChangeRecord<EthSubIf> ethDevRecord = asnTranslatorContext.getTransactionContext()
            .getChangeRecord(EthSubIf.class);
        if (null != ethDevRecord) {
            // 将设备侧子接口的创建和修改同步到数据库改变记录
            if (ethDevRecord.hasCreate()) {
                ethDBRecord.addCreate(ethDevRecord.getCreates());
            }
            if (ethDevRecord.hasModify()) {
                Map<EthSubIf, Map<String, PropertyChangeItem>> ethModifyMap = ethDevRecord.getModifiesDetails();
                for (Map.Entry<EthSubIf, Map<String, PropertyChangeItem>> ethSubIfModifyItem : ethModifyMap
                    .entrySet()) {
                    ethDBRecord.addModify(ethSubIfModifyItem.getKey(), ethSubIfModifyItem.getValue().keySet());
                }
            }
        }

    }

    /**
     * Stores a key-only snapshot of the interface with its IPv4 addresses and unnumbered name in
     * unNumberIfs. If the interface is created in this transaction and has an unnumbered name,
     * both fields are then cleared on the decoded MO; the snapshot is taken first, so it still
     * holds them.
     */
    private void processUnNumberIf(Interface ifMo, IAsnTranslationContext asnTranslatorContext) {
        if (null == ifMo || null == asnTranslatorContext) {
            return;
        }
        Context ctx = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<Interface> ifmRec = ctx.getChangeRecord(Interface.class);
        if (null == ifmRec) {
            return;
        }
        Interface ifm = new Interface();
        ifm.setDevID(ifMo.getDevID());
        ifm.setVrID(ifMo.getVrID());
        ifm.setIfName(ifMo.getIfName());
        ifm.setIpv4Addresss(ifMo.getIpv4Addresss());
        ifm.setUnNumIfName(ifMo.getUnNumIfName());
        unNumberIfs.add(ifm);

        Set<Interface> ifmCreates = ifmRec.getCreates();
        if (CollectionUtils.isEmpty(ifmCreates)) {
            return;
        }
        if (ifmCreates.contains(ifMo) && null != ifMo.getUnNumIfName()) {
            ifMo.setIpv4Addresss(null);
            ifMo.setUnNumIfName(null);
        }
    }

    /**
     * Each static route takes the VPN's name and has its out-interface reference rewritten through
     * the serial map.
     */
    private void processStaticRouteSap(QAsnRoutingInstance vrfAsn, Map<String, QAsnUniResID> serialNum2SapKey) {
        QAsnStaticRouteList staticRouteAsns = vrfAsn.staticRouteList;
        for (Object ob : staticRouteAsns) {
            QAsnStaticRoute staticRouteAsn = (QAsnStaticRoute) ob;
            // 注意，必须保证先处理sap，再处理路由
            staticRouteAsn.vrfName = vrfAsn.vrfName;
            setSapUniResID(serialNum2SapKey, staticRouteAsn.poOutIf);
        }
    }

    /**
     * Does nothing when there is no PIM info or no PIM-SM list; otherwise rewrites each PIM-SM
     * interface reference.
     */
    private void processPimInfoSap(QAsnL3VPNPIMInfo poPimInfo, Map<String, QAsnUniResID> serialNum2SapKey) {
        if (poPimInfo == null || poPimInfo.poPimSmList == null) {
            return;
        }
        for (Object poPimsmOj : poPimInfo.poPimSmList) {
            QasnPimSm poPimsm = (QasnPimSm) poPimsmOj;
            QAsnUniResID inter = poPimsm.poInterface;
            setSapUniResID(serialNum2SapKey, inter);
        }
    }

    /**
     * Does nothing for an empty list; otherwise rewrites each DGMP entry's interface reference.
     */
    private void processDgmpInfoSap(QAsnL3VPNDgmpInfoList dgmpInfos, Map<String, QAsnUniResID> serialNum2SapKey) {
        if (CollectionUtils.isEmpty(dgmpInfos)) {
            return;

        }

        for (Object dgmpInfoOj : dgmpInfos) {
            QAsnL3VPNDgmpInfo dgmpInfo = (QAsnL3VPNDgmpInfo) dgmpInfoOj;
            QAsnUniResID inter = dgmpInfo.poInterface;
            setSapUniResID(serialNum2SapKey, inter);
        }

    }

    /**
     * The IPv4 policy list is defaulted using the VPN's oper mask with value 1048576 and applied
     * to the first IPv4-unicast family; the IPv6 list uses the IPv6 block's mask with value 1 and
     * the first IPv6-unicast family. A list whose family is missing is ignored.
     */
    private void processTunnelPolicy(QAsnRoutingInstance vrfAsn, L3vpnInstance l3vpn,
        IAsnTranslationContext asnTranslatorContext, QAsnModifyL3vpnReq req) throws VMFException {
        if (vrfAsn.tnlPolicyList != null) {
            addTunnelPolicyMask(vrfAsn.tnlPolicyList, vrfAsn.poOperMask, 1048576);
            Optional<VpnInstAF> opt = Optional.ofNullable(l3vpn).map(L3vpnInstance::getVpnInstAFs)
                    .orElse(Collections.emptyList())
                    .stream().filter(Objects::nonNull)
                    .filter(af-> VpnInstAF.AF_TYPE_ENUM.IPV4UNI.equals(af.getAfType()))
                    .findFirst();
            if (opt.isPresent()) {
                VpnInstAF vpnInstAF = opt.get();
                Map<VpnInstAF, Boolean> addTnlPlyFlg = setTnlPlyFlag(vrfAsn.tnlPolicyList, vpnInstAF);
                processTnlPolicyList(vrfAsn.tnlPolicyList, asnTranslatorContext, addTnlPlyFlg, l3vpn, req);
            }
        }
        // 处理IPv6地址族下的隧道策略
        if (vrfAsn.poAfIpv6Unicast != null && vrfAsn.poAfIpv6Unicast.poTnlPolicyList != null) {
            QAsnRoutingInstIpv6Unicast ipv6 = vrfAsn.poAfIpv6Unicast;
            addTunnelPolicyMask(ipv6.poTnlPolicyList, ipv6.poOperMask, 1);
            Optional<VpnInstAF> opt = Optional.ofNullable(l3vpn).map(L3vpnInstance::getVpnInstAFs)
                    .orElse(Collections.emptyList())
                    .stream().filter(Objects::nonNull)
                    .filter(af-> VpnInstAF.AF_TYPE_ENUM.IPV6UNI.equals(af.getAfType()))
                    .findFirst();
            if (opt.isPresent()) {
                VpnInstAF vpnInstAF = opt.get();
                Map<VpnInstAF, Boolean> addTnlPlyFlg = setTnlPlyFlag(ipv6.poTnlPolicyList, vpnInstAF);
                processTnlPolicyList(ipv6.poTnlPolicyList, asnTranslatorContext, addTnlPlyFlg, l3vpn, req);
            }
        }
    }

    /**
     * Only when the given oper mask equals the family value exactly, every entry with no mask
     * whose type is not 1 is given mask 1, so it is handled as a create. For example, VPN mask
     * 1048576 with an unmasked type-2 entry gives that entry mask 1.
     */
    private void addTunnelPolicyMask(QAsnTunnelSelectionList tunnelAsnList, Integer poOperMask, int addFamilyMask) {
        if (null == poOperMask || addFamilyMask != poOperMask) {
            return;
        }
        for (Object asn : tunnelAsnList) {
            QAsnTunnelSelection policyAsn = (QAsnTunnelSelection) asn;
            if (policyAsn.poOperMask == null && policyAsn.type != 1) {
                policyAsn.poOperMask = 1;
            }
        }
    }

    /**
     * Entries with no mask and type 3 are skipped. Mask 1 decodes in the main context and deploys
     * at once, mask 2 goes to tunnelPolicyDel, and mask 8 is decoded in its own fresh context and
     * collected for postModifyTunnelPolicy; any other mask is logged.
     */
    private void processTnlPolicyList(QAsnTunnelSelectionList tnlPolicyList,
        IAsnTranslationContext asnTranslatorContext, Map<VpnInstAF, Boolean> addTnlPlyFlg, L3vpnInstance l3vpn,
            QAsnModifyL3vpnReq req) throws VMFException {
        IAsnTranslator<QAsnTunnelSelection, TunnelPolicy> translator = Utility.INSTANCE.getTunnelPolicyTranslator();
        // setTnlPlyFlag always builds a single-entry map, so this is the target address family.
        VpnInstAF vpnInstAF = addTnlPlyFlg.keySet().iterator().next();
        Map<TunnelPolicy, QAsnTunnelSelection> policy2Asn = new HashMap<>();
        Map<TunnelPolicy, AsnTranslationContext> policy2Context = new HashMap<>();
        for (Object asn : tnlPolicyList) {
            QAsnTunnelSelection policyAsn = (QAsnTunnelSelection) asn;
            if (policyAsn.poOperMask == null) {
                logger.info("operMask is null");
                continue;
            }
            if (policyAsn.type == 3) {
                logger.info("type is tunnel is PTN");
                continue;
            }
            switch (policyAsn.poOperMask) {
                case 1:
                    TunnelPolicy policy = (TunnelPolicy) translator.decode(policyAsn, asnTranslatorContext);
                    if (policy != null) {
                        modifyL3vpnTunnelPolicy(vpnInstAF, policyAsn, policy, addTnlPlyFlg);
                        Utility.INSTANCE.deployMo(policy, TunnelPolicy.class);
                    }
                    break;
                case 2:
                    tunnelPolicyDel(l3vpn, policyAsn, req, addTnlPlyFlg, asnTranslatorContext);
                    break;
                case 8:
                    AsnTranslationContext newAsnTranslationContext = new AsnTranslationContext();
                    newAsnTranslationContext.setOperType(this.getOperType());
                    Context context = new Context();
                    newAsnTranslationContext.setTransactionContext(context);
                    context.setTaskFlag(StringUtil.globalString(getAsnTaskFlag(req)));
                    TunnelPolicy policy2 = (TunnelPolicy) translator.decode(policyAsn, newAsnTranslationContext);
                    policy2Context.put(policy2, newAsnTranslationContext);
                    policy2Asn.put(policy2, policyAsn);
                    break;
                default:
                    logger.error("unsupport operMask {}", policyAsn.poOperMask);
            }
        }
        postModifyTunnelPolicy(addTnlPlyFlg, l3vpn, vpnInstAF, policy2Context, policy2Asn);
    }

    /**
     * Each collected policy is merged with its database copy, or with null when none exists. One
     * that exists but is not named on the VPN's stored address families throws 1107499878, which
     * decode records against the VPN. The family's policy name is then set and the policy is
     * deployed in its own context.
     */
    private void postModifyTunnelPolicy(Map<VpnInstAF, Boolean> addTnlPlyFlg, L3vpnInstance l3vpn, VpnInstAF vpnInstAF,
        Map<TunnelPolicy, AsnTranslationContext> policy2Context, Map<TunnelPolicy, QAsnTunnelSelection> policy2Asn)
        throws VMFException {
        MplsService mplsSrv = Activator.getService(MplsService.class);

        List<TunnelPolicy> queryMos = new ArrayList(policy2Asn.keySet());
        //查询已经存在的tunnelpolicy成员
        Collection<TunnelPolicy> tunnelPolicyDBs = L3vpnDao.newInstance().queryByKey(TunnelPolicy.class, queryMos, true);
        Collection<L3vpnInstance> l3vpnDBs = DaoFactory.getInstance().getDefaultDao(null)
            .queryByKey(L3vpnInstance.class, Collections.singletonList(l3vpn), true);
        Map<TunnelPolicy, TunnelPolicy> tunnelPolicyMap = tunnelPolicyDBs.stream()
            .collect(Collectors.toMap(policy1 -> policy1, policy1 -> policy1));

        for (TunnelPolicy policy : queryMos) {
            AsnTranslationContext newAsnTranslationContext = policy2Context.get(policy);
            TunnelPolicy dbMo = tunnelPolicyMap.get(policy);
            if(dbMo == null){
                mplsSrv.mergeTunnelPolicy(policy, null, newAsnTranslationContext);
            }else{
                if (!isVpnTunnelPolicy(l3vpnDBs, tunnelPolicyMap.get(policy))) {
                    logger.error("The tunnel-policy not belong to this vpn.tunnel-policy: {}",
                            tunnelPolicyDBs.iterator().next());
                    throw new VMFException(1107499878);
                }
                mplsSrv.mergeTunnelPolicy(policy, dbMo, newAsnTranslationContext);
            }
            modifyL3vpnTunnelPolicy(vpnInstAF, policy2Asn.get(policy), policy, addTnlPlyFlg);
            Utility.INSTANCE
                .deployMo(policy, TunnelPolicy.class, newAsnTranslationContext.getTransactionContext());
        }
    }

    /**
     * The flag is true only when the list holds both an entry with no mask and an entry with mask
     * 2. For example [null, 2] gives true, while [1, 2] gives false. When true,
     * modifyL3vpnTunnelPolicy and tunnelPolicyDel leave the family's policy names unchanged.
     */
    private Map<VpnInstAF, Boolean> setTnlPlyFlag(QAsnTunnelSelectionList tnlPolicyList, VpnInstAF vpnInstAF) {
        Map<VpnInstAF, Boolean> addTnlPlyFlg = new HashMap<>();
        boolean noOperMask = false;
        boolean delOperMask = false;
        for (Object asn : tnlPolicyList) {
            QAsnTunnelSelection policyAsn = (QAsnTunnelSelection) asn;
            if (policyAsn.poOperMask == null) {
                noOperMask = true;
                continue;
            }
            if (2 == policyAsn.poOperMask) {
                delOperMask = true;
            }
        }
        addTnlPlyFlg.put(vpnInstAF, false);
        if (noOperMask && delOperMask) {
            addTnlPlyFlg.put(vpnInstAF, true);
        }
        return addTnlPlyFlg;
    }

    /**
     * Decodes the policy in a fresh context and queues it in vpn2DeleteTunnelPolicy when it has a
     * name. Unless the flag is set, it clears the family's EVPN policy when the entry's EVPN field
     * is 1, or its plain policy name otherwise; in both cases the family and the VPN are recorded
     * as modified.
     */
    private void tunnelPolicyDel(L3vpnInstance l3vpn, QAsnTunnelSelection policyAsn, QAsnModifyL3vpnReq req,
        Map<VpnInstAF, Boolean> addTnlPlyFlg, IAsnTranslationContext asnTranslatorContext) throws VMFException {
        IAsnTranslator<QAsnTunnelSelection, TunnelPolicy> translator = Utility.INSTANCE.getTunnelPolicyTranslator();
        AsnTranslationContext newAsnTranslationContext = new AsnTranslationContext();
        newAsnTranslationContext.setOperType(this.getOperType());
        Context context = new Context();
        newAsnTranslationContext.setTransactionContext(context);
        context.setTaskFlag(StringUtil.globalString(getAsnTaskFlag(req)));
        TunnelPolicy policy = (TunnelPolicy) translator.decode(policyAsn, newAsnTranslationContext);
        if (policy != null && !StringUtil.isEmpty(policy.getTnlPolicyName())) {
            Collection<TunnelPolicy> policys = vpn2DeleteTunnelPolicy.get(l3vpn);
            if(policys == null){
                policys = new LinkedList<>();
                policys.add(policy);
                vpn2DeleteTunnelPolicy.put(l3vpn, policys);
            }else{
                policys.add(policy);
            }
        }
        Map.Entry<VpnInstAF, Boolean> vpnEntry = addTnlPlyFlg.entrySet().iterator().next();
        VpnInstAF vpnInstAF = vpnEntry.getKey();
        // 设置VPN地址族上的隧道策略名
        if (policy != null) {
            // The name is first set from the policy, then cleared below when the flag is false.
            modifyL3vpnTunnelPolicy(vpnInstAF, policyAsn, policy, addTnlPlyFlg);
        }
        if (Integer.valueOf(1).equals(policyAsn.poEvpn)) {
            if (!Boolean.TRUE.equals(addTnlPlyFlg.get(vpnInstAF))) {
                vpnInstAF.setEvpnTnlPolicy(null);
            }
            asnTranslatorContext.getTransactionContext().addChangeRecord(VpnInstAF.class).addModify(vpnInstAF,
                Collections.singletonList("evpnTnlPolicy"));
        } else {
            if (!Boolean.TRUE.equals(vpnEntry.getValue())) {
                logger.warn("setTnlPolicyName orig name:{}", vpnInstAF.getTnlPolicyName());
                vpnInstAF.setTnlPolicyName(null);
                logger.warn("setTnlPolicyName null");
            }
            asnTranslatorContext.getTransactionContext().addChangeRecord(VpnInstAF.class).addModify(vpnInstAF,
                Collections.singletonList("tnlPolicyName"));
        }
        asnTranslatorContext.getTransactionContext().addChangeRecord(L3vpnInstance.class).addModify(l3vpn,
            Collections.singletonList("vpnInstAFs"));
    }

    /**
     * When the family's flag is not true, sets the family's EVPN tunnel policy if the entry's EVPN
     * field is 1, or its plain tunnel policy otherwise, to the policy's name.
     */
    private void modifyL3vpnTunnelPolicy(VpnInstAF vpnInstAF, QAsnTunnelSelection policyAsn, TunnelPolicy policy,
        Map<VpnInstAF, Boolean> addTnlPlyFlg) {
        if (!Boolean.TRUE.equals(addTnlPlyFlg.get(vpnInstAF))) {
            if (Integer.valueOf(1).equals(policyAsn.poEvpn)) {
                vpnInstAF.setEvpnTnlPolicy(policy.getTnlPolicyName());
            } else {
                vpnInstAF.setTnlPolicyName(policy.getTnlPolicyName());
            }
            getLogger().warn("modifyL3vpnTunnelPolicy name:{}, af: {}, evpn: {}", policy.getTnlPolicyName(),
                vpnInstAF.getAfType(), policyAsn.poEvpn);
        }
    }

    /**
     * Checks only the first VPN returned from the database; true when any of its families names
     * the policy as its plain or EVPN tunnel policy, false when no VPN was found.
     */
    private boolean isVpnTunnelPolicy(Collection<L3vpnInstance> l3vpnDBs, TunnelPolicy tunnelPolicyDB) {
        if (CollectionUtils.isEmpty(l3vpnDBs)) {
            return false;
        }
        L3vpnInstance l3vpnDB = l3vpnDBs.iterator().next();
        for (VpnInstAF vpnInstAF : l3vpnDB.getVpnInstAFs()) {
            if (Objects.equals(vpnInstAF.getTnlPolicyName(), tunnelPolicyDB.getTnlPolicyName())
                || Objects.equals(vpnInstAF.getEvpnTnlPolicy(), tunnelPolicyDB.getTnlPolicyName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the reference's FDN and class with those resolved for its serial number; a
     * reference whose serial is not in the map is left unchanged, and a null reference is ignored.
     */
    private void setSapUniResID(Map<String, QAsnUniResID> serialNum2SapKey, QAsnUniResID ctpKey) {
        if (ctpKey == null) {
            return;
        }
        QAsnUniResID validCtpKey = serialNum2SapKey.get(StringUtil.globalString(ctpKey.poSerialNum));
        if (validCtpKey != null) {
            ctpKey.strFDN = validCtpKey.strFDN;
            ctpKey.strMOC = validCtpKey.strMOC;
        }
    }

    /**
     * Applies the serial-number rewrite to each OSPF interface entry of an area.
     */
    private void setSapUniResID(Map<String, QAsnUniResID> serialNum2SapKey, QAsnOspfCtpList ospfCtpList) {
        for (Object ob : ospfCtpList) {
            QAsnOspfCtp ospfCtp = (QAsnOspfCtp) ob;
            setSapUniResID(serialNum2SapKey, ospfCtp.l3vpnCtpKey);
        }
    }
}
