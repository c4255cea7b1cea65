/*
 * Builds and deploys L3VPN instances from a create request, then reports each instance's result.
 * decode turns every routing instance in the request into an L3vpnInstance MO with its interfaces
 * (SAPs), routing protocols, multicast, DHCP and ARP data. It resolves each protocol's interface
 * reference through a serial-number map that SAP decoding fills. postDecode deploys route and
 * tunnel policies, and the nested composite service's create runs the checks and sends the
 * configuration. encode refreshes VRF running status from the devices and builds the per-VRF
 * response. The l3vpnMo2QAsn map ties each decoded MO to its request element, so decode must run
 * before postDecode.
 */
package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicy;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicy;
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
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnStaticRoute;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnStaticRouteList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QasnPimSm;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnCreateL3vpnReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnCreateL3vpnRsp;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstance;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstanceList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeer;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPg;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnImportRoute;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.qos.service.IQosService;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.arp.model.ArpInterface;
import com.huawei.vmf.adapter.fservice.cpudefend.model.SecArpCarValue;
import com.huawei.vmf.adapter.fservice.devicemgr.service.ILicense3Service;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpIntfOpt82Formate;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpOpt82Intf;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayIfCfg;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.StaticFrr;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VrfUpePeer;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.fservice.route.model.PrefixFilter;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.adapter.fservice.route.model.UniAf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSiteV3;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.service.license.License3Service;
import com.huawei.vmf.adapter.l3vpn.Activator;
import com.huawei.vmf.adapter.l3vpn.common.CheckedMOContext;
import com.huawei.vmf.adapter.l3vpn.common.Utility;
import com.huawei.vmf.adapter.l3vpn.service.VrfUpePeerConflictChecker;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnDgmpInfoTranslator;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnPimInfoTranslator;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnRoutingInstanceTranslator;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnSapTranslator;
import com.huawei.vmf.adapter.l3vpn.translation.asn.spec.QAsnRoutingInstanceSpecTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * 
 * 创建并部署L3VPN的任务实现类
 * 
 *
 */
public class CreateAndDeployL3vpnTask extends AbstractConfigQTask<QAsnCreateL3vpnReq, QAsnCreateL3vpnRsp>
{

    /**
     * The value 1 has two uses: getAsnBestEffort returns it as the best-effort flag, and decodeSap
     * compares each SAP's autopickSapID against it to decide whether to allocate a sub-interface
     * automatically.
     */
    private static final int NESERVICE_AUTOPICKSAPID = 1;

    /**
     * Links each decoded VRF MO to the request element it came from. decodeImp adds an entry only
     * for VRFs that pass the same-process-ID check, and processRoutePolicy and processTunnelPolicy
     * read it back. Lookups depend on L3vpnInstance equality, and entries last as long as this
     * task object.
     */
    private final Map<L3vpnInstance, QAsnRoutingInstance> l3vpnMo2QAsn = new HashMap<L3vpnInstance, QAsnRoutingInstance>();

    private static final OssLog LOGGER = OssLogFactory.getLogger(CreateAndDeployL3vpnTask.class);

    /**
     * 构造函数，将L3vpnInstance的组合服务注册到任务中
     */
    public CreateAndDeployL3vpnTask()
    {
        // The base task runs as a CREATE operation.
        super(EOperationType.CREATE);

        // Puts L3vpnInstance creates through L3vpnInstanceCompositeService.create below, with its
        // own check, send and report steps.
        addMoCompositeService(L3vpnInstance.class, new L3vpnInstanceCompositeService());
    }

    /**
     * A VMFException from decodeImp is only logged. The task goes on with whatever decodeImp had
     * already put into the context before the failure.
     */
    @Override
    protected void decode(QAsnCreateL3vpnReq req, Task task, IAsnTranslationContext context)
    {
        try
        {
            decodeImp(req, context);
        }
        catch (VMFException e)
        {
            LOGGER.error("decode failed", e);
        }
    }

    /**
     * Builds one QAsnRoutingInstance per created VRF, carrying that VRF's error. The overall
     * result starts at 0 and switches to a fixed failure code as soon as any VRF has a nonzero
     * error.
     */
    @Override
    protected void encode(QAsnCreateL3vpnRsp rsp, IAsnTranslationContext context)
    {
        QAsnRoutingInstanceTranslator translator = new QAsnRoutingInstanceTranslator();
        // Set to success here. Later iterations can only overwrite it with the failure code, never
        // set it back to 0.
        rsp.result.result = 0;
        Context cxt = context.getTransactionContext();

        // The DB change record is used when the context holds one; otherwise the transaction
        // change record is used. Only its creates are reported.
        @SuppressWarnings("unchecked")
        Collection<L3vpnInstance> l3vpns = ((IMOChangeRecord<L3vpnInstance>) (cxt
                .getDBChangeRecord(L3vpnInstance.class) != null ? cxt.getDBChangeRecord(L3vpnInstance.class)
                : cxt.getChangeRecord(L3vpnInstance.class)))
                .getCreates();

        // 从设备刷新VRF运行状态
        patchL3vpnRunningStatus(l3vpns);

        // Running status was refreshed first, so the encoded instances can carry the device-side
        // vrfStatus.
        for (L3vpnInstance instance : l3vpns)
        {
            // The error recorded for the VRF or for any MO it references; null when nothing was
            // recorded.
            ErrorInfo err = AsnTranslatorUtil.getMoWithRefOperResult(instance, cxt.getOperResult());
            List<Interface> ifList = instance.getKeyRefMos(Interface.class);
            if (!CollectionUtils.isEmpty(ifList))
            {
                for (Interface ifm : ifList)
                {
                    ErrorInfo ifError = AsnTranslatorUtil.getMoWithRefOperResult(ifm, cxt.getOperResult());
                    // An interface error replaces the VRF error in two cases: isSuccess holds for
                    // the VRF but not for the interface, or the VRF error carries this specific
                    // code and the interface failed. The break keeps the first such interface.
                    // Example: the VRF has no error, interface A succeeded and interface B failed,
                    // so err becomes B's error.
                    if ((isSuccess(err) && !isSuccess(ifError))
                            || (null != err && 1107499884 == err.getErrorCode()) && !isSuccess(ifError))
                    {
                        err = ifError;
                        break;
                    }
                }
            }

            // A null error or code 0 leaves the overall result as it is.
            if (null != err && 0 != err.getErrorCode())
            {
                rsp.result.result = 1090646033;
            }

            // A fresh ASN object per VRF, appended to l3vpnList only if translation succeeds.
            QAsnRoutingInstance asn = new QAsnRoutingInstance();

            try
            {
                // If translation throws, this VRF is left out of l3vpnList, but any failure code
                // already set on rsp.result stays.
                translator.encode(instance, asn, context);
                // Any non-null error info is copied into the per-VRF result, with the message
                // converted to bytes.
                if (null != err)
                {
                    asn.poOperResult.isSuccess = false;
                    asn.poOperResult.retCode = err.getErrorCode();
                    asn.poOperResult.reason = AsnUtil.getBytes(err.getErrorMessage());
                }
                rsp.l3vpnList.add(asn);
            }
            catch (VMFException e)
            {
                LOGGER.error("encode error", e);
            }
        }
    }

    /**
     * Returns the constant 1 for every request, whatever its content.
     */
    @Override
    protected Integer getAsnBestEffort(QAsnCreateL3vpnReq req)
    {
        return NESERVICE_AUTOPICKSAPID;
    }

    /**
     * The task flag comes straight from the request.
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateL3vpnReq req)
    {
        return req.poTaskFlg;
    }

    /**
     * Runs after decode, on the change record of the CheckedMOContext that decodeImp put in place.
     * Route policies are deployed per VRF; tunnel policies are first collected from all VRFs and
     * then deployed in one call.
     */
    @Override
    protected void postDecode(QAsnCreateL3vpnReq req, Task task, IAsnTranslationContext context)
    {
        @SuppressWarnings("unchecked")
        IMOChangeRecord<L3vpnInstance> rcd = context.getTransactionContext().getChangeRecord(L3vpnInstance.class);
        Collection<L3vpnInstance> l3vpns = rcd.getCreates();
        // With no create list, nothing is marked or checked and no policy is deployed.
        if (l3vpns == null)
        {
            LOGGER.error("l3vpns is null.");
            return;
        }

        for (L3vpnInstance l3vpn : l3vpns)
        {
            Collection<BgpVrf> bgpVrfs = l3vpn.getKeyRefMos(BgpVrf.class);
            // Every BGP VRF under a created VRF gets deploy status 1, the same status decodeImp
            // gives the VRF itself.
            for (BgpVrf bgpVrf : bgpVrfs)
            {
                bgpVrf.setDeployStatus(1);
            }

            // Checks the VRF's UPE peers for predeploy conflicts against the shared transaction
            // context.
            new VrfUpePeerConflictChecker().checkCreateOnPredeploy(l3vpn.getKeyRefMos(VrfUpePeer.class),
                    context.getTransactionContext());

            try
            {
                // Route policies are deployed at once through Utility.deployMo in their own
                // contexts, outside this task's transaction.
                processRoutePolicy(l3vpn);
            }
            catch (VMFException e)
            {
                LOGGER.error("process RoutePolicy error", e);
                // A route policy failure records the error on this VRF only, and the loop goes on
                // to the next VRF.
                context.getTransactionContext().addMoOperResult(l3vpn,
                        new ErrorInfo(e.getErrorCode(), e.getErrorMessage()));
            }

            try
            {
                // Only decodes the tunnel policies and attaches them to the VRF as key references;
                // the loop below deploys them.
                processTunnelPolicy(l3vpn);
            }
            catch (VMFException e)
            {
                LOGGER.error("process tunnelPolicy error", e);
                context.getTransactionContext().addMoOperResult(l3vpn,
                        new ErrorInfo(e.getErrorCode(), e.getErrorMessage()));
            }
        }

        // 单独部署隧道策略
        Map<TunnelPolicy, L3vpnInstance> tp2L3 = new HashMap<TunnelPolicy, L3vpnInstance>();
        // Maps each tunnel policy to its VRF. A policy that two VRFs reference equally keeps the
        // VRF processed last, because put overwrites the earlier entry.
        for (L3vpnInstance l3vpn : l3vpns)
        {
            Collection<TunnelPolicy> tunnelPolicys = l3vpn.getKeyRefMos(TunnelPolicy.class);
            if (!CollectionUtils.isEmpty(tunnelPolicys))
            {
                for (TunnelPolicy tp : tunnelPolicys)
                {
                    tp2L3.put(tp, l3vpn);
                }
            }
        }

        // The deploy call is skipped when no VRF referenced a tunnel policy.
        if (!tp2L3.isEmpty())
        {
            Utility.INSTANCE.deployMo(tp2L3, TunnelPolicy.class, context);
        }
    }

    /**
     * Replaces the whole result with a single error entry. A VMFException's own code fills both
     * code fields; any other exception gets the fixed generic code in both.
     */
    @Override
    protected void processError(Exception ex, QAsnCreateL3vpnRsp rsp)
    {
        rsp.result = new QAsnErrInfoReturn();
        if (ex instanceof VMFException)
        {
            addErrInfo(rsp.result, ((VMFException) ex).getErrorCode(), 0, null, ((VMFException) ex).getErrorCode(),
                    null);
        }
        else
        {
            addErrInfo(rsp.result, 1107498880, 0, null, 1107498880, null);
        }

        LOGGER.error("create and deploy l3vpn failed", ex);
    }

    /*****************************************************************************************************************
     * private method
     ****************************************************************************************************************/
    private void decodeImp(QAsnCreateL3vpnReq req, IAsnTranslationContext context) throws VMFException
    {
        // Decodes each request VRF in turn and fills l3vpnMo2QAsn, then drops UniAf creates that
        // already exist in the database and clears the TunnelPolicy and VpnInstAF change records.
        QAsnRoutingInstanceTranslator translator = new QAsnRoutingInstanceTranslator();
        // Swaps in a CheckedMOContext that keeps the original task flag. Every change record made
        // from here on lives in it, and postDecode and encode read from it too.
        CheckedMOContext checkedMOContext = new CheckedMOContext();
        checkedMOContext.setTaskFlag(context.getTransactionContext().getTaskFlag());
        context.setTransactionContext(checkedMOContext);
        // This is the new CheckedMOContext, not the one the task started with.
        Context cxt = context.getTransactionContext();
        // May be null; licenseCheck then skips the license check entirely.
        License3Service license3Service = Activator.getService(License3Service.class);
        // The QoS extension is optional. When it is null, setSAP skips UNI QoS decoding.
        Object qosSrv = ExtendPointServiceMgr.getInstance().getExtendPoitService(IQosService.class);
        // Put on the context so that translators running later under this context can read the
        // flow type.
        context.addProperty("flowType", EthSubIf.FLOW_TYPE_ENUM.DOT1Q_TERM);

        // Shared by all VRFs of the request, so a reference in a later VRF can resolve to a SAP
        // decoded for an earlier one. A later SAP with the same serial number overwrites the
        // earlier entry.
        Map<String, QAsnUniResID> serialNum2SapKey = new HashMap<String, QAsnUniResID>();
        List<Integer> licenseFailedNeIds = new ArrayList<>();
        for (Object vrfObj : req.vrfList)
        {
            QAsnRoutingInstance vrfAsn = (QAsnRoutingInstance) vrfObj;

            // Builds the VRF MO from its request element; the serial number and statuses are set
            // right after.
            L3vpnInstance vrf = (L3vpnInstance) translator.decode(vrfAsn, context);
            vrf.setVpnStaticEnable(true);
            vrf.setSerialNum(StringUtil.globalString(vrfAsn.l3vpnKey.poSerialNum));
            vrf.setDeployStatus(1);

            // Only STATIC_5G VRFs go through the license check.
            boolean isStatic5G = VpnInstAF.VRF_L3VPN_TYPE.STATIC_5G.equals(vrfAsn.poL3vpnType);
            // A license failure records an error on the VRF but does not stop decoding; the VRF is
            // still processed below.
            licenseCheck(context, license3Service, licenseFailedNeIds, vrf, isStatic5G);
            Utility.INSTANCE.processDhcpRelayVpn(vrfAsn.poDhcpRelayInfo, vrf, context);

            // DHCPv6 relay is decoded only when poVrfType equals 3.
            if (Integer.valueOf(3).equals(vrfAsn.poVrfType))
            {
                Utility.INSTANCE.processDhcpV6RelayVpn(vrfAsn.poDhcpV6RelayInfo, vrf, context);
            }

            // Must run before the process*Sap calls below, because it fills serialNum2SapKey,
            // which they read.
            Collection<Interface> ifMos = decodeSap(vrfAsn, serialNum2SapKey, context, vrf);

            // Fills the VRF key's FDN and MOC when the request left them empty.
            setFdn(vrfAsn);
            // These calls rewrite the interface references of BGP, IS-IS, OSPF and static routes
            // in place, before decodeBgpInstList and the other list decoders further down read
            // them. The decoded protocol MOs therefore point at the resolved SAP interfaces.
            processBgpRouteSap(vrfAsn.bgpInstList, serialNum2SapKey);
            processISISRouteSap(vrfAsn.isisInstList, serialNum2SapKey);
            processOSPFRouteSap(vrfAsn.ospfInstList, serialNum2SapKey);
            processStaticRouteSap(vrfAsn, serialNum2SapKey);

            // PIM和DGMP引用的SAP
            processPoPimInfo(vrfAsn.poPimInfo, serialNum2SapKey);
            // DGMP references are resolved here; the matching DGMP MOs are decoded near the end of
            // the loop.
            processPoDgmpInfo(vrfAsn.poDgmpInfoList, serialNum2SapKey);
            // VPN FRR的SAP
            Utility.processVPNFrrSap(vrfAsn, serialNum2SapKey);

            // Decodes the routing protocols and static routes from the request element, whose
            // interface references were resolved above.
            QAsnRoutingInstanceSpecTranslator qAsnRoutingInstanceSpecTranslator = new QAsnRoutingInstanceSpecTranslator();
            qAsnRoutingInstanceSpecTranslator.decodeBgpInstList(vrfAsn, vrf, context);
            qAsnRoutingInstanceSpecTranslator.decodeStaticRouteList(vrfAsn, vrf, context);
            qAsnRoutingInstanceSpecTranslator.decodeOspfInstList(vrfAsn, vrf, context);
            qAsnRoutingInstanceSpecTranslator.decodeIsisInstList(vrfAsn, vrf, context);

            // 存在相同进程ID时跳过该VRF
            if (Utility.isHaveSameProcessId(vrf, context))
            {
                continue;
            }

            qAsnRoutingInstanceSpecTranslator.decodePoFrr(vrfAsn, vrf, context);

            // Moves DHCP relay, option 82, ARP and ARP CAR MOs from each interface up to the VRF.
            // They are added to the VRF first because the removal calls drop them from the
            // interface.
            for (Interface ifMo : ifMos)
            {
                vrf.addKeyRefMos(ifMo.getKeyRefMos(DhcpRelayIfCfg.class));
                vrf.addKeyRefMos(ifMo.getKeyRefMos(DhcpOpt82Intf.class));
                vrf.addKeyRefMos(ifMo.getKeyRefMos(DhcpIntfOpt82Formate.class));
                vrf.addKeyRefMos(ifMo.getKeyRefMos(ArpInterface.class));
                vrf.addKeyRefMos(ifMo.getKeyRefMos(SecArpCarValue.class));

                // 从接口下移到VRF下下发
                ifMo.removeKeyRefMos(DhcpRelayIfCfg.class);
                ifMo.removeKeyRefMos(DhcpOpt82Intf.class);
                ifMo.removeKeyRefMos(DhcpIntfOpt82Formate.class);
                ifMo.removeKeyRefMos(ArpInterface.class);
                ifMo.removeKeyRefMos(SecArpCarValue.class);
            }

            // Attaches the interfaces, then clears any L3vpnIfs that came from decoding, so setSAP
            // can build exactly one binding per interface.
            vrf.addKeyRefMos(ifMos);
            if (vrf.getL3vpnIfs() != null)
            {
                vrf.getL3vpnIfs().clear();
            }

            setSAP(context, qosSrv, vrf, ifMos);
            // Revises SR route destination VRFs after the SAP bindings exist.
            Utility.INSTANCE.reviseSrRouteDestVrf(vrf, context);

            // Records the mapping that postDecode later uses to find this VRF's route and tunnel
            // policies.
            l3vpnMo2QAsn.put(vrf, vrfAsn);

            // 解析PIM信息
            new QAsnPimInfoTranslator().decodePoPimInfo(vrfAsn, vrf, context);
            // 解析DGMP信息
            new QAsnDgmpInfoTranslator().decodePoDgmpInfo(vrfAsn, vrf, context);
            // DGMP site configuration is decoded from the same request element after the DGMP
            // info.
            new QAsnDgmpInfoTranslator().decodeDgmpSiteCfg(vrfAsn, vrf, context);

            // create L3Vpn static arp
            Utility.INSTANCE.processStaticArp(vrfAsn.arpItemList, vrf, context);
        }

        // 过滤掉数据库中已经存在的AF
        @SuppressWarnings("unchecked")
        IMOChangeRecord<UniAf> uniAfRcd = ((IMOChangeRecord<UniAf>) context.getTransactionContext().addChangeRecord(
                UniAf.class));
        // Collects the UniAf creates made while decoding, asks the database which of them already
        // exist, and cancels those creates. Example: three address families decoded, one already
        // stored, so two are left to create.
        List<UniAf> lstAf = new ArrayList<UniAf>(uniAfRcd.getCreates());
        IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
        Collection<UniAf> lstAfDB = dao.exists(UniAf.class, lstAf);
        if (!CollectionUtils.isEmpty(lstAfDB))
        {
            for (UniAf af : lstAfDB)
            {
                uniAfRcd.cancelCreate(af);
            }
        }

        // 清空隧道策略和VpnInstAF的变更记录
        cxt.getChangeRecord(TunnelPolicy.class).clear();
        // Together with the TunnelPolicy clear above, this removes those creates from the
        // transaction. Tunnel policies are deployed separately in postDecode through
        // Utility.deployMo.
        cxt.getChangeRecord(VpnInstAF.class).clear();
    }

    /**
     * 设置静态UNI侧SAP的IP地址
     */
    private void setSAP(IAsnTranslationContext context, Object qosSrv, L3vpnInstance vrf, Collection<Interface> ifMos)
            throws VMFException
    {
        // For each interface, builds a binding with device ID, VRF name, interface name and deploy
        // status 1, adds it to the VRF, and copies the interface's first IPv4 address into it.
        for (Interface ifMo : ifMos)
        {
            L3vpnIf bindIf = new L3vpnIf();
            Utility.INSTANCE.setMoDevID(vrf, bindIf);
            bindIf.setVrfName(vrf.getVrfName());
            bindIf.setIfName(ifMo.getIfName());
            bindIf.setDeployStatus(1);
            // The QoS step below reads the QAsnSAP that decodeSap stored in the context under this
            // interface name.
            vrf.addL3vpnIfs(Arrays.asList(bindIf));

            // add for qos
            if (null != qosSrv)
            {
                ((IQosService) qosSrv).decodeNewL3vpnUniQos(vrf, ifMo,
                        (QAsnSAP) context.getProperty(bindIf.getIfName()), context);
            }

            // An interface without IPv4 addresses keeps its binding with no address set.
            if (CollectionUtils.isEmpty(ifMo.getIpv4Addresss()))
            {
                continue;
            }

            // Only the first address the iterator returns is used. With several addresses, which
            // one that is depends on the collection's order.
            Ipv4Address ip = ifMo.getIpv4Addresss().iterator().next();
            bindIf.setIpv4Addr(ip.getIpAddr());
            bindIf.setSubnetMask(ip.getSubnetMask());
        }
    }

    /**
     * 检查License，作用于Static_5G
     * 
     * @param context
     * @param license3Service
     * @param licenseFailedNeIds 存储License失败的网元ID
     * @param vrf L3VpnInstance
     * @param isStatic5G 当前操作网元是否为STATIC_5G
     */
    private void licenseCheck(IAsnTranslationContext context, ILicense3Service license3Service,
            List<Integer> licenseFailedNeIds, L3vpnInstance vrf, boolean isStatic5G)
    {
        // The license is checked first and then applied for the VRF's device. Each failure adds
        // the NE ID to licenseFailedNeIds and records an error on the VRF with its own fixed code.
        if (Objects.nonNull(license3Service) && isStatic5G)
        {
            Integer neId = vrf.getDevID();
            if (license3Service.checkServiceAutomationLicense(neId))
            {
                boolean applyResult = license3Service.applyServiceAutomationLicense(neId);
                if (!applyResult)
                {
                    licenseFailedNeIds.add(neId);
                    LOGGER.error("applyServiceAutomationLicense failed neid is " + neId + ",errorcode is "
                            + 1092091334);
                    context.getTransactionContext().addMoOperResult(
                            vrf,
                            new ErrorInfo(1092091334,
                                    "NE apply Service Automation License failed neid is " + neId));
                }
            }
            else
            {
                licenseFailedNeIds.add(neId);
                LOGGER.error("checkServiceAutomationLicense license failed neid is " + neId + ",errorcode is "
                        + 1092091525);
                context.getTransactionContext().addMoOperResult(
                        vrf,
                        new ErrorInfo(1092091525,
                                "NE has not Service Automation License , neid is " + neId));
            }
        }
    }

    /**
     * Turns every SAP of the request VRF into an Interface MO. For each SAP it records a
     * serial-number-to-resource-ID entry, runs five SAP sub-translators and stores the SAP in the
     * context under the interface name.
     */
    private Collection<Interface> decodeSap(QAsnRoutingInstance instanceAsn,
            Map<String, QAsnUniResID> serialNum2SapKey, IAsnTranslationContext context, L3vpnInstance vrf)
            throws VMFException
    {
        InterfaceFdnParser ifFdnParser = new InterfaceFdnParser();
        Collection<Interface> ret = new ArrayList<Interface>(instanceAsn.sapList.size());
        for (Object sapObj : instanceAsn.sapList)
        {
            QAsnSAP sapAsn = (QAsnSAP) sapObj;
            // The main port MO is parsed from the SAP's main-port FDN.
            Interface mainMo = ifFdnParser.getIndexMo(StringUtil.globalString(sapAsn.mainPortFdn));
            // In autopick mode, a sub-interface is allocated on the main port and the first one
            // returned is used. The main MO takes its name and index, and the request's ctpKey FDN
            // and subIFNo are rewritten, so Utility.decodeSap decodes the sub-interface.
            if (sapAsn.autopickSapID == NESERVICE_AUTOPICKSAPID)
            {
                // 自动选取子接口
                Interface subSapMo = Utility.INSTANCE.getIfService()
                        .allocSubIf(Arrays.asList(mainMo), context).iterator().next();

                mainMo.setIfName(subSapMo.getIfName());
                mainMo.setIfIndex(subSapMo.getIfIndex());
                sapAsn.ctpKey.strFDN = StringUtil.globalByte(ifFdnParser.getFdn(subSapMo));
                sapAsn.subIFNo = Integer.valueOf(subSapMo.getIfNumber());
            }

            // A null decode ends the loop early. It returns the interfaces gathered so far, leaves
            // the rest of the list undecoded and does not run patchUnNumIf.
            Interface mo = Utility.INSTANCE.decodeSap(sapAsn, context);
            if (mo == null)
            {
                return ret;
            }

            // Only SAPs that carry a serial number can be referenced by routing protocols, PIM,
            // DGMP or static routes.
            if (sapAsn.ctpKey.poSerialNum != null)
            {
                String serialNum = StringUtil.globalString(sapAsn.ctpKey.poSerialNum);
                serialNum2SapKey.put(serialNum, ifFdnParser.getUniResID(mo));
            }

            // When the request key has an empty FDN or MOC, it is replaced with the resource ID
            // built from the decoded interface.
            if (!isValidFdn(sapAsn.ctpKey))
            {
                sapAsn.ctpKey = new InterfaceFdnParser().getUniResID(mo);
            }

            new QAsnSapTranslator().decodeServiceInterface(context, vrf, mo, sapAsn);
            new QAsnSapTranslator().decodePoRateLimit(context, vrf, mo, sapAsn);
            new QAsnSapTranslator().decodeDrDegradeDelay(context, vrf, mo, sapAsn);
            new QAsnSapTranslator().decodeDrTrackPw(context, vrf, mo, sapAsn);
            new QAsnSapTranslator().decodeDrIfCost(context, vrf, mo, sapAsn);
            // The key is the interface name; two SAPs that decode to the same name leave only the
            // later SAP here.
            context.addProperty(mo.getIfName(), sapAsn);

            ret.add(mo);
        }

        // Applied once to the full list, after every SAP has been decoded.
        Utility.INSTANCE.patchUnNumIf(ret);

        return ret;
    }

    /**
     * Valid only when both FDN and MOC are non-empty once converted to strings.
     */
    private boolean isValidFdn(QAsnUniResID fdn)
    {
        return !StringUtil.isEmpty(StringUtil.globalString(fdn.strFDN))
                && !StringUtil.isEmpty(StringUtil.globalString(fdn.strMOC));
    }

    /**
     * Resolves the connection interface of IPv4 and IPv6 unicast peers, and of IPv4 unicast peer
     * groups only.
     */
    private void processBgpRouteSap(QAsnBgpInstanceList bgpAsns, Map<String, QAsnUniResID> serialNum2SapKey)
    {
        for (Object bgpObj : bgpAsns)
        {
            QAsnBgpInstance bgpAsn = (QAsnBgpInstance) bgpObj;
            for (Object peerObj : bgpAsn.bgpPeerList)
            {
                QAsnBgpPeer peer = (QAsnBgpPeer) peerObj;
                if (peer.poPeerIpv4Unicast != null
                        && peer.poPeerIpv4Unicast.peerPgIpv4Unicast.poConnIf != null)
                {
                    setSapUniResID(serialNum2SapKey, peer.poPeerIpv4Unicast.peerPgIpv4Unicast.poConnIf);
                }

                if (peer.poPeerIpv6Unicast != null
                        && peer.poPeerIpv6Unicast.peerPgIpv6Unicast.poConnIf != null)
                {
                    setSapUniResID(serialNum2SapKey, peer.poPeerIpv6Unicast.peerPgIpv6Unicast.poConnIf);
                }
            }

            for (Object pgObj : bgpAsn.bgpPgList)
            {
                QAsnBgpPg pg = (QAsnBgpPg) pgObj;

                if (pg.poPgIpv4Unicast == null)
                {
                    continue;
                }

                // A null poConnIf is ignored inside setSapUniResID.
                setSapUniResID(serialNum2SapKey, pg.poPgIpv4Unicast.peerPgIpv4Unicast.poConnIf);
            }
        }
    }

    /**
     * Resolves each IS-IS circuit's interface key in place.
     */
    private void processISISRouteSap(QAsnIsisInstanceList isisAsns, Map<String, QAsnUniResID> serialNum2SapKey)
    {
        for (Object isisObj : isisAsns)
        {
            QAsnIsisInstance isisAsn = (QAsnIsisInstance) isisObj;
            for (Object ctpObj : isisAsn.isisCtpList)
            {
                QAsnIsisCtp isisCtp = (QAsnIsisCtp) ctpObj;
                setSapUniResID(serialNum2SapKey, isisCtp.l3vpnCtpKey);
            }
        }
    }

    /**
     * Resolves the interface key of every OSPF circuit in every area.
     */
    private void processOSPFRouteSap(QAsnOspfInstanceList ospfAsns, Map<String, QAsnUniResID> serialNum2SapKey)
    {
        for (Object ospfObj : ospfAsns)
        {
            QAsnOspfInstance ospfAsn = (QAsnOspfInstance) ospfObj;
            for (Object areaObj : ospfAsn.areaList)
            {
                QAsnArea ar = (QAsnArea) areaObj;
                setSapUniResID(serialNum2SapKey, ar.ospfCtpList);
            }
        }
    }

    /**
     * Returns at once when PIM info or its PIM-SM list is absent.
     */
    private void processPoPimInfo(QAsnL3VPNPIMInfo poPimInfo, Map<String, QAsnUniResID> serialNum2SapKey)
    {
        if (poPimInfo == null || poPimInfo.poPimSmList == null)
        {
            return;
        }

        for (Object pimsmObj : poPimInfo.poPimSmList)
        {
            QasnPimSm poPimsm = (QasnPimSm) pimsmObj;
            QAsnUniResID inter = poPimsm.poInterface;
            setSapUniResID(serialNum2SapKey, inter);
        }
    }

    /**
     * An empty or absent DGMP list changes nothing.
     */
    private void processPoDgmpInfo(QAsnL3VPNDgmpInfoList dgmpInfos, Map<String, QAsnUniResID> serialNum2SapKey)
    {
        if (CollectionUtils.isEmpty(dgmpInfos))
        {
            return;
        }
        for (Object dgmpObj : dgmpInfos)
        {
            QAsnL3VPNDgmpInfo dgmpInfo = (QAsnL3VPNDgmpInfo) dgmpObj;
            QAsnUniResID inter = dgmpInfo.poInterface;
            setSapUniResID(serialNum2SapKey, inter);
        }
    }

    /**
     * A VRF with no l3vpnMo2QAsn entry, for example one skipped for a duplicate process ID,
     * deploys nothing. Otherwise it deploys the BGP import-route policies and the IPv4 VPN FRR
     * policy.
     */
    private void processRoutePolicy(L3vpnInstance instance) throws VMFException
    {
        QAsnRoutingInstance qasn = l3vpnMo2QAsn.get(instance);
        if (null == qasn)
        {
            return;
        }

        if (qasn.bgpInstList != null)
        {
            for (Object bgpObj : qasn.bgpInstList)
            {
                QAsnBgpInstance bgp = (QAsnBgpInstance) bgpObj;
                processRoutePolicy(bgp);
            }
        }

        if (qasn.poAfIpv4Unicast != null && qasn.poAfIpv4Unicast.poVpnFrrRoutePolicy != null)
        {
            processRoutePolicy(qasn.poAfIpv4Unicast.poVpnFrrRoutePolicy);
        }
    }

    /**
     * Only import routes of the IPv4 unicast address family are looked at; entries without a
     * policy are skipped.
     */
    private void processRoutePolicy(QAsnBgpInstance bgp) throws VMFException
    {
        if (bgp.poAfIpv4Unicast == null)
        {
            return;
        }

        for (Object importRouteAsn : bgp.poAfIpv4Unicast.importRouteList)
        {
            QAsnImportRoute importRoute = (QAsnImportRoute) importRouteAsn;
            if (importRoute.poRoutePolicy == null)
            {
                continue;
            }

            processRoutePolicy(importRoute.poRoutePolicy);
        }
    }

    /**
     * Deploys only policies whose operation bit is 0 or 1. Null or any other value returns without
     * deploying; for example, an operation bit of 2 is ignored.
     */
    private void processRoutePolicy(QAsnRoutePolicy policyAsn) throws VMFException
    {
        if (policyAsn.poOperBit == null)
        {
            return;
        }

        // 只处理操作位为0或1的路由策略
        if (policyAsn.poOperBit != 0 && policyAsn.poOperBit != 1)
        {
            return;
        }

        // A fresh translation context with a plain Context keeps the decoded policy out of this
        // task's transaction.
        @SuppressWarnings("unchecked")
        IAsnTranslator<QAsnRoutePolicy, RoutePolicy> translator = Activator.getAsnTranslator(QAsnRoutePolicy.class,
                RoutePolicy.class);
        IAsnTranslationContext context = new AsnTranslationContext();
        context.setTransactionContext(new Context());
        context.setOperType(EOperationType.CREATE);

        RoutePolicy routePolicy = translator.decode(policyAsn, context);

        // Only the first referenced prefix filter is deployed, and it goes out before the policy
        // that references it.
        if (!CollectionUtils.isEmpty(routePolicy.getKeyRefMos(PrefixFilter.class)))
        {
            Utility.INSTANCE
                    .deployMo(routePolicy.getKeyRefMos(PrefixFilter.class).get(0), PrefixFilter.class);
        }

        Utility.INSTANCE.deployMo(routePolicy, RoutePolicy.class);
    }

    /**
     * Copies the VRF name into every static route, then resolves each route's outgoing interface
     * by serial number.
     */
    private void processStaticRouteSap(QAsnRoutingInstance vrfAsn, Map<String, QAsnUniResID> serialNum2SapKey)
    {
        QAsnStaticRouteList staticRouteAsns = vrfAsn.staticRouteList;
        for (Object staticObj : staticRouteAsns)
        {
            QAsnStaticRoute staticRouteAsn = (QAsnStaticRoute) staticObj;
            staticRouteAsn.vrfName = vrfAsn.vrfName;
            setSapUniResID(serialNum2SapKey, staticRouteAsn.poOutIf);
        }
    }

    /**
     * Decodes the tunnel policies of the VRF-level list and of the IPv6 unicast address family,
     * and attaches them to the VRF.
     */
    private void processTunnelPolicy(L3vpnInstance l3vpn) throws VMFException
    {
        @SuppressWarnings("unchecked")
        IAsnTranslator<QAsnTnlPolicy, TunnelPolicy> translator = Activator.getAsnTranslator(
                QAsnTnlPolicy.class, TunnelPolicy.class);
        IAsnTranslationContext context = new AsnTranslationContext();
        context.setTransactionContext(new Context());
        context.setOperType(EOperationType.CREATE);

        QAsnRoutingInstance qasn = l3vpnMo2QAsn.get(l3vpn);
        if (null == qasn)
        {
            return;
        }
        if (qasn.tnlPolicyList != null)
        {
            processTnlPolicyList(qasn.tnlPolicyList, translator, context, l3vpn);
        }

        if (qasn.poAfIpv6Unicast != null && qasn.poAfIpv6Unicast.poTnlPolicyList != null)
        {
            processTnlPolicyList(qasn.poAfIpv6Unicast.poTnlPolicyList, translator, context, l3vpn);
        }
    }

    /**
     * Entries without policy attributes are skipped. Each decoded policy becomes a key reference
     * of the VRF, which postDecode then collects into tp2L3.
     */
    private void processTnlPolicyList(QAsnTunnelSelectionList tnlPolicyList,
            IAsnTranslator<QAsnTnlPolicy, TunnelPolicy> translator, IAsnTranslationContext context, L3vpnInstance l3vpn)
            throws VMFException
    {
        for (Object tunnelPolicyAsn : tnlPolicyList)
        {
            QAsnTunnelSelection tunnelSelection = (QAsnTunnelSelection) tunnelPolicyAsn;
            if (tunnelSelection.poTnlPolicyAttr == null)
            {
                continue;
            }

            TunnelPolicy policy = translator.decode(tunnelSelection.poTnlPolicyAttr, context);
            l3vpn.addKeyRefMo(policy);
        }
    }

    /**
     * A key that already has both FDN and MOC is left as it is. Otherwise they are built from NE
     * ID, VR ID and VRF name and written into the request key in place.
     */
    private void setFdn(QAsnRoutingInstance instanceAsn)
    {
        QAsnUniResID fdnAsn = instanceAsn.l3vpnKey;
        if (isValidFdn(fdnAsn))
        {
            return;
        }

        L3vpnInstance mo = new L3vpnInstance();
        mo.setDevID(fdnAsn.neID);
        // A missing VR ID counts as 0 when the FDN is built.
        mo.setVrID(instanceAsn.poVrID == null ? 0 : instanceAsn.poVrID);
        mo.setVrfName(StringUtil.globalString(instanceAsn.vrfName));
        QAsnUniResID newFdnAsn = new L3vpnInstanceFdnParser().getUniResID(mo);
        fdnAsn.strFDN = newFdnAsn.strFDN;
        fdnAsn.strMOC = newFdnAsn.strMOC;
    }

    /**
     * Resolves the interface key of every OSPF circuit in the list.
     */
    private void setSapUniResID(Map<String, QAsnUniResID> serialNum2SapKey, QAsnOspfCtpList ospfCtpList)
    {
        for (Object ospfCtpObj : ospfCtpList)
        {
            QAsnOspfCtp ospfCtp = (QAsnOspfCtp) ospfCtpObj;
            setSapUniResID(serialNum2SapKey, ospfCtp.l3vpnCtpKey);
        }
    }

    /**
     * Finds the SAP with the same serial number and copies its FDN and MOC into the reference. A
     * null key, or a serial number no SAP declared, leaves the reference as the request sent it.
     * Example: a SAP with serial "s1" decoded to FDN X, so a static route whose out-interface
     * carries serial "s1" gets FDN X.
     */
    private void setSapUniResID(Map<String, QAsnUniResID> serialNum2SapKey, QAsnUniResID ctpKey)
    {
        if (ctpKey == null)
        {
            return;
        }

        QAsnUniResID validCtpKey = serialNum2SapKey.get(StringUtil.globalString(ctpKey.poSerialNum));
        if (validCtpKey != null)
        {
            ctpKey.strFDN = validCtpKey.strFDN;
            ctpKey.strMOC = validCtpKey.strMOC;
        }
    }

    /**
     * 更新Vrf运行状态
     * 
     * @param l3vpns
     */
    private void patchL3vpnRunningStatus(Collection<L3vpnInstance> l3vpns)
    {
        // Works on key-only copies (device, VR ID, VRF name), so the device query fills separate
        // objects and not the created MOs.
        Collection<L3vpnInstance> l3vpnsFromDev = new ArrayList<L3vpnInstance>(l3vpns.size());
        for (L3vpnInstance l3vpn : l3vpns)
        {
            L3vpnInstance l3vpnFromDev = new L3vpnInstance();

            // 复制主键属性值
            l3vpnFromDev.setDevID(l3vpn.getDevID());
            l3vpnFromDev.setVrID(l3vpn.getVrID());
            l3vpnFromDev.setVrfName(l3vpn.getVrfName());

            l3vpnsFromDev.add(l3vpnFromDev);
        }

        // 查询一次Vrf状态
        try
        {
            // If the query fails, it is logged and nothing is updated; encode still goes on.
            getVrfStatusFromDev(l3vpnsFromDev);
        }
        catch (VMFException e)
        {
            LOGGER.error("GetVrfStatusFromDev failed.", e);
            return;
        }

        // 更新一次VpnInstAF的运行状态数据
        Context dbContext = new Context();
        @SuppressWarnings("unchecked")
        IMOChangeRecord<VpnInstAF> vpnInstAfChangeRecord = (IMOChangeRecord<VpnInstAF>) dbContext
                .addDBChangeRecord(VpnInstAF.class);
        for (L3vpnInstance l3vpnFromDev : l3vpnsFromDev)
        {
            // Only the IPv4 unicast status read from the device is copied. It goes to the matching
            // created VRF's IPv4 unicast address family.
            if (CollectionUtils.isEmpty(l3vpnFromDev.getVpnInstAFs()))
            {
                continue;
            }

            for (VpnInstAF vpnInstAF : l3vpnFromDev.getVpnInstAFs())
            {
                if (!Objects.equals(VpnInstAF.AF_TYPE_ENUM.IPV4UNI, vpnInstAF.getAfType()))
                {
                    continue;
                }

                VpnInstAF relatedVpnInstAF = getRelatedVpnInstAF(l3vpnFromDev, l3vpns);
                if (null == relatedVpnInstAF)
                {
                    continue;
                }

                relatedVpnInstAF.setVrfStatus(vpnInstAF.getVrfStatus());
                // Records a modify of vrfStatus so the merge below writes that property.
                vpnInstAfChangeRecord.addModify(relatedVpnInstAF,
                        new PropertyChangeItem("vrfStatus", relatedVpnInstAF.getVrfStatus(), null));
            }
        }

        try
        {
            // A merge failure is only logged; the response still uses the in-memory status set
            // above.
            DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, dbContext)
                    .merge(false, VpnInstAF.class);
        }
        catch (VMFException e)
        {
            LOGGER.error("Update running status for VpnInstAF failed.", e);
        }
    }

    /**
     * Queues one status query per VRF and polls them all at once. It reuses one query context per
     * device, so VRFs on the same device share a job.
     */
    private void getVrfStatusFromDev(Collection<L3vpnInstance> vrfs) throws VMFException
    {
        IMOService pollService = new DefaultMOService();
        for (L3vpnInstance vrf : vrfs)
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(vrf.getDevID());
            if (queryContext == null)
            {
                queryContext = new QuerySchemaTranslatorContext(vrf.getDevID());
                pollService.addQueryJob(queryContext);
            }

            // A child IPv4 unicast address family, keyed from the VRF, is what the vrfStatus query
            // is attached to.
            VpnInstAF vrfAF = new VpnInstAF();
            Utility.INSTANCE.setChildMoKeyByParentMo(vrfAF, vrf);

            vrfAF.setAfType(VpnInstAF.AF_TYPE_ENUM.IPV4UNI);
            vrf.addVpnInstAFs(Arrays.asList(vrfAF));

            queryContext.addQueryAttributes(FeatureName.L3VPN, vrf, Arrays.asList("vpnInstAFs"));
            queryContext.addQueryAttributes(FeatureName.L3VPN, vrfAF, Arrays.asList("vrfStatus"));
        }

        // One poll for all queued jobs. patchL3vpnRunningStatus then reads the status from these
        // same objects.
        pollService.poll();
    }

    /**
     * Matches by FDN and returns the first IPv4 unicast address family of the first matching VRF
     * that has one; null when there is no match.
     */
    private VpnInstAF getRelatedVpnInstAF(L3vpnInstance l3vpnFromDev, Collection<L3vpnInstance> l3vpns)
    {
        if (CollectionUtils.isEmpty(l3vpns))
        {
            return null;
        }

        L3vpnInstanceFdnParser fdnParser = new L3vpnInstanceFdnParser();
        String l3vpnFdnFromDev = fdnParser.getFdn(l3vpnFromDev);
        for (L3vpnInstance l3vpn : l3vpns)
        {
            if (!Objects.equals(l3vpnFdnFromDev, fdnParser.getFdn(l3vpn)))
            {
                continue;
            }

            if (CollectionUtils.isEmpty(l3vpn.getVpnInstAFs()))
            {
                continue;
            }

            for (VpnInstAF vpnInstAF : l3vpn.getVpnInstAFs())
            {
                if (Objects.equals(VpnInstAF.AF_TYPE_ENUM.IPV4UNI, vpnInstAF.getAfType()))
                {
                    return vpnInstAF;
                }
            }
        }

        return null;
    }

    /**
     * Runs the create pipeline for L3vpnInstance MOs that the task registers in its constructor.
     */
    private static class L3vpnInstanceCompositeService extends DefaultCompositeService<L3vpnInstance>
    {

        /**
         * 构造函数
         */
        public L3vpnInstanceCompositeService()
        {
            super(L3vpnInstance.class);
        }

        @Override
        protected boolean autoSetDeafultValue()
        {
            // Returning false means the base class's automatic default-value setting is not
            // requested.
            return false;
        }

        /**
         * Only the MOs that sendConfig returns as successful are passed to the report step.
         */
        @Override
        public void create(Context context)
        {
            // 解析后需要配置的数据
            List<L3vpnInstance> mos = new ArrayList<L3vpnInstance>(context
                    .getChangeRecord(getMoClass()).getCreates());

            // 1.检查设备能力
            checkDevCapability(mos, context);

            // 2.参数检查
            checkParams(mos, context);

            // 3.创建MO冲突检查
            checkCreateMoConflict(mos, context);

            // 4.检查引用MO的预部署冲突
            checkPredeployKeyRefMos(mos, context);

            // 5.将每个变更组成独立的NestingContext类型的上下文对象
            List<NestingContext> nestingContexts = composeCreateNestingContext(mos, context);

            // 6.发送配置并上报结果
            List<L3vpnInstance> operSuccessMos = sendConfig(nestingContexts, mos, EOperationType.CREATE, context);

            // Reports the VRF changes, then the static FRR creates.
            reportMoConfigChanges(operSuccessMos, context);
        }

        /**
         * Collects the newly created IS-IS, OSPF and OSPFv3 sites referenced by the VRFs and
         * checks them for predeploy conflicts. If none were created, it returns without checking.
         */
        private void checkPredeployKeyRefMos(List<L3vpnInstance> vpnInts, Context context)
        {

            if (CollectionUtils.isEmpty(vpnInts))
            {
                LOGGER.error("vpnInts is empty.");
                return;
            }

            Map<Class<?>, Collection<VmfMO>> toCheckedKeyRefMos = new HashMap<Class<?>, Collection<VmfMO>>();
            setToCheckedKeyRefMoIsIs(vpnInts, context, toCheckedKeyRefMos);
            setToCheckedKeyRefMoOspfs(vpnInts, context, toCheckedKeyRefMos);
            setToCheckedKeyRefMoOspfV3s(vpnInts, context, toCheckedKeyRefMos);

            if (CollectionUtils.isEmpty(toCheckedKeyRefMos))
            {
                LOGGER.error("toCheckedKeyRefMos is empty.");
                return;
            }

            // A fresh set is passed on each call, so no MO counts as already checked from an
            // earlier run.
            Set<Object> checkedMos = new HashSet<Object>();
            // create L3vpnInstance special
            checkKeyRefMoConflict4PreDeploy(toCheckedKeyRefMos, context, checkedMos, EOperationType.CREATE);
        }

        /**
         * Keeps only the OSPFv3 sites created in this transaction. The HashSet holds a site shared
         * by several VRFs once.
         */
        private void setToCheckedKeyRefMoOspfV3s(List<L3vpnInstance> vpnInts, Context context,
                Map<Class<?>, Collection<VmfMO>> toCheckedKeyRefMos)
        {
            IMOChangeRecord<OspfSiteV3> ospfV3Recode = context.getChangeRecord(OspfSiteV3.class);
            if (null == ospfV3Recode || CollectionUtils.isEmpty(ospfV3Recode.getCreates()))
            {
                LOGGER.error("ospfRecode is null.");
                return;
            }

            Collection<VmfMO> createOspfs = new HashSet<VmfMO>();
            for (L3vpnInstance vpn : vpnInts)
            {
                Collection<OspfSiteV3> ospfKefRefs = vpn.getKeyRefMos(OspfSiteV3.class);
                if (CollectionUtils.isEmpty(ospfKefRefs))
                {
                    continue;
                }
                for (OspfSiteV3 ospf : ospfKefRefs)
                {
                    if (ospfV3Recode.isCreated(ospf))
                    {
                        createOspfs.add(ospf);
                    }
                }
            }

            if (!CollectionUtils.isEmpty(createOspfs))
            {
                toCheckedKeyRefMos.put(OspfSiteV3.class, createOspfs);
            }
        }

        /**
         * Adds static FRR reporting on top of the base VRF report.
         */
        @Override
        protected void reportMoConfigChanges(List<L3vpnInstance> mos, Context context)
        {
            super.reportMoConfigChanges(mos, context);

            reportStaticFrrConfigChanges(mos, context);
        }

        /**
         * Publishes, in one notification, the static FRRs created under each changed VRF. A
         * nonzero error code on any changed VRF returns at once, so nothing collected up to that
         * point is published.
         */
        private void reportStaticFrrConfigChanges(List<L3vpnInstance> mos, Context context)
        {
            if (CollectionUtils.isEmpty(mos))
            {
                LOGGER.error("mos is empty.");
                return;
            }

            // The report context carries the original task flag so the published changes belong to
            // this task.
            Context reportContext = new Context();
            reportContext.setTaskFlag(context.getTaskFlag());

            for (L3vpnInstance mo : mos)
            {
                @SuppressWarnings("unchecked")
                IMOChangeRecord<L3vpnInstance> l3vpnChange = (IMOChangeRecord<L3vpnInstance>) context
                        .getAllChanges().get(L3vpnInstance.class);

                @SuppressWarnings("unchecked")
                IMOChangeRecord<StaticFrr> staticFrrChange = (IMOChangeRecord<StaticFrr>) context
                        .getAllChanges().get(StaticFrr.class);

                if (!l3vpnChange.isChanged(mo))
                {
                    continue;
                }

                // 有错误直接返回
                if (0 != context.getMoErrorCode(mo))
                {
                    return;
                }

                // Without a StaticFrr change record there is nothing to compare against, so the
                // VRF is skipped.
                if (null == staticFrrChange)
                {
                    LOGGER.info("moClass not changeRecord is null. moClass={}", mo.getClass());
                    continue;
                }

                if (CollectionUtils.isEmpty(mo.getStaticFrrs()))
                {
                    continue;
                }

                for (StaticFrr frr : mo.getStaticFrrs())
                {
                    @SuppressWarnings("unchecked")
                    IMOChangeRecord<StaticFrr> successMoChangeRecord = (IMOChangeRecord<StaticFrr>) reportContext
                            .addChangeRecord(StaticFrr.class);

                    // Only FRRs created in this transaction are reported; existing ones are left
                    // out.
                    if (staticFrrChange.isCreated(frr))
                    {
                        successMoChangeRecord.addCreate(frr);
                    }
                }
            }

            // Runs once after the loop, even if no FRR was added.
            MOChangePublisher.getInstance().notifyChanges(reportContext);
        }

        /**
         * Keeps only the IS-IS sites created in this transaction and referenced by the VRFs;
         * nothing is added when there are none.
         */
        private void setToCheckedKeyRefMoIsIs(List<L3vpnInstance> vpnInts, Context context,
                Map<Class<?>, Collection<VmfMO>> toCheckedKeyRefMos)
        {
            IMOChangeRecord<IsSite> isisRecord = context.getChangeRecord(IsSite.class);
            if (null == isisRecord || CollectionUtils.isEmpty(isisRecord.getCreates()))
            {
                LOGGER.error("isisRecord is null.");
                return;
            }

            Collection<VmfMO> createIsis = new HashSet<VmfMO>();
            for (L3vpnInstance vpn : vpnInts)
            {
                Collection<IsSite> isisKeyRefs = vpn.getKeyRefMos(IsSite.class);
                if (CollectionUtils.isEmpty(isisKeyRefs))
                {
                    continue;
                }
                for (IsSite isis : isisKeyRefs)
                {
                    if (isisRecord.isCreated(isis))
                    {
                        createIsis.add(isis);
                    }
                }
            }

            if (!CollectionUtils.isEmpty(createIsis))
            {
                toCheckedKeyRefMos.put(IsSite.class, createIsis);
            }
        }

        /**
         * Same pattern for OSPF sites: only those created in this transaction are put under the
         * OspfSite key.
         */
        private void setToCheckedKeyRefMoOspfs(List<L3vpnInstance> vpnInts, Context context,
                Map<Class<?>, Collection<VmfMO>> toCheckedKeyRefMos)
        {
            IMOChangeRecord<OspfSite> ospfRecode = context.getChangeRecord(OspfSite.class);
            if (null == ospfRecode || CollectionUtils.isEmpty(ospfRecode.getCreates()))
            {
                LOGGER.error("ospfRecode is null.");
                return;
            }

            Collection<VmfMO> createOspfs = new HashSet<VmfMO>();
            for (L3vpnInstance vpn : vpnInts)
            {
                Collection<OspfSite> ospfKefRefs = vpn.getKeyRefMos(OspfSite.class);
                if (CollectionUtils.isEmpty(ospfKefRefs))
                {
                    continue;
                }
                for (OspfSite ospf : ospfKefRefs)
                {
                    if (ospfRecode.isCreated(ospf))
                    {
                        createOspfs.add(ospf);
                    }
                }
            }

            if (!CollectionUtils.isEmpty(createOspfs))
            {
                toCheckedKeyRefMos.put(OspfSite.class, createOspfs);
            }
        }
    }
}
