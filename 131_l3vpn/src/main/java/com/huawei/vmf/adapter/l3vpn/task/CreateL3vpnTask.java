/*
 * Handles a create-L3VPN request as a predeploy task. Each routing instance in the request is
 * decoded into an L3vpnInstance with its interfaces, routes, protocol sites and attached objects.
 * VRFs that already exist, fail the license check or repeat a process ID are skipped. Serial
 * numbers of decoded SAPs resolve interface references elsewhere in the same request. postDecode
 * deploys route and tunnel policies using the request objects kept in l3vpnMo2QAsn, and encode
 * builds one response entry per created instance, folding failures of referenced objects into it.
 */
package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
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
import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.qos.service.IQosService;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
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
import com.huawei.vmf.adapter.fservice.l3vpn.model.ExVpnTarget;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.StaticFrr;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VrfUpePeer;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.fservice.nd.model.NdIfTable;
import com.huawei.vmf.adapter.fservice.route.model.PrefixFilter;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeer;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeerGroup;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSiteV3;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrBfdPara;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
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
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * postDecode only finds request data for instances that decodeImp placed in l3vpnMo2QAsn, so
 * decoding has to happen before postDecode for any policy to be deployed.
 */
public class CreateL3vpnTask extends AbstractConfigQTask<QAsnCreateL3vpnReq, QAsnCreateL3vpnRsp>
{
    
    private static final OssLog LOGGER = OssLogFactory.getLogger(CreateL3vpnTask.class);
    
    /**
     * AutopickSapID在NE中对应的值
     */
    private static final int NESERVICE_AUTOPICKSAPID = 1;
    
    /**
     * VRF name exist
     */
    private static final String VRF_NAME_EXIST = "VRF.name.exist";

    /**
     * Links each decoded instance to the request object it came from. decodeImp fills it only
     * after every decode check passes, and processRoutePolicy and processTunnelPolicy read it
     * during postDecode, returning without work for instances missing here. As an instance field
     * it carries this state from decoding into postDecode.
     */
    private final Map<L3vpnInstance, QAsnRoutingInstance> l3vpnMo2QAsn = new HashMap<L3vpnInstance, QAsnRoutingInstance>();

    public CreateL3vpnTask()
    {
        // Runs as a predeploy operation and registers the nested composite service, whose
        // predeploy runs the checks and sends the config for created L3vpnInstance objects.
        super(EOperationType.PREDEPLOY);
        addMoCompositeService(L3vpnInstance.class, new L3vpnInstanceCompositeService());
    }
    
    @Override
    protected void decode(QAsnCreateL3vpnReq req, Task task, IAsnTranslationContext context)
    {
        try
        {
            // A VMFException is only logged. Nothing decoded before the failure is undone here,
            // and the VRFs after the failing one are not decoded.
            decodeImp(req, context);
        }
        catch (VMFException e)
        {
            LOGGER.error("decode failed", e);
        }
    }
    
    @Override
    protected void encode(QAsnCreateL3vpnRsp rsp, IAsnTranslationContext context)
    {
        QAsnRoutingInstanceTranslator translator = new QAsnRoutingInstanceTranslator();
        
        // Starts at 0 and becomes 1090646033 as soon as any instance ends with a non-zero error
        // code; later instances do not reset it.
        rsp.result.result = 0;
        Context cxt = (Context)context.getTransactionContext();
        // Prefers the creates of the DB change record when one exists for L3vpnInstance and
        // otherwise falls back to the transaction change record.
        Collection<L3vpnInstance> l3vpns = cxt.getDBChangeRecord(L3vpnInstance.class) != null ? cxt.getDBChangeRecord(L3vpnInstance.class)
                .getCreates() : cxt.getChangeRecord(L3vpnInstance.class).getCreates();
        for (L3vpnInstance instance : l3vpns)
        {
            // err starts as the instance's own result. The loops below may replace it with the
            // failing result of a referenced interface, static route, BGP peer or peer group, but
            // only when the instance counts as successful per isSuccess, or its code is
            // 1107499884, and the referenced object does not count as successful.
            ErrorInfo err = AsnTranslatorUtil.getMoWithRefOperResult(instance, cxt.getOperResult());
            List<Interface> ifList = instance.getKeyRefMos(Interface.class);
            if (!CollectionUtils.isEmpty(ifList))
            {

                for (Interface ifm : ifList)
                {

                    ErrorInfo ifError = AsnTranslatorUtil.getMoWithRefOperResult(ifm, cxt.getOperResult());

                    if ((isSuccess(err) && !isSuccess(ifError))
                            || (null != err && 1107499884 == err.getErrorCode() && !isSuccess(ifError)))
                    {
                        err = ifError;
                        break;
                    }

                }
            }

            // Static routes use the same replacement rule, tested against whatever err holds after
            // the interface loop.
            List<SrRoute> srRouteList = instance.getKeyRefMos(SrRoute.class);
            if (!CollectionUtils.isEmpty(srRouteList))
            {
                for (SrRoute srRoute : srRouteList)
                {
                    ErrorInfo srRouteError = AsnTranslatorUtil.getMoWithRefOperResult(srRoute, cxt.getOperResult());
                    if ((isSuccess(err) && !isSuccess(srRouteError))
                            || (null != err && 1107499884 == err.getErrorCode() && !isSuccess(srRouteError)))
                    {
                        err = srRouteError;
                        break;
                    }
                }
            }

            // Peers are checked before peer groups for each BgpVrf. A break leaves only the inner
            // loop, so the peer-group loop and later BgpVrf entries still test their results
            // against the updated err.
            List<BgpVrf> bgpVrfList = instance.getKeyRefMos(BgpVrf.class);
            if (!CollectionUtils.isEmpty(bgpVrfList))
            {
                for (BgpVrf bgpVrf : bgpVrfList)
                {
                    if (!CollectionUtils.isEmpty(bgpVrf.getBgpPeers()))
                    {
                        for (BgpPeer bgpPeer : bgpVrf.getBgpPeers())
                        {
                            ErrorInfo peerError = AsnTranslatorUtil.getMoWithRefOperResult(bgpPeer, cxt.getOperResult());
                            if ((isSuccess(err) && !isSuccess(peerError))
                                    || (null != err && 1107499884 == err.getErrorCode() && !isSuccess(peerError)))
                            {
                                err = peerError;
                                break;
                            }
                        }
                    }

                    if (!CollectionUtils.isEmpty(bgpVrf.getBgpPeerGroups()))
                    {
                        for (BgpPeerGroup bgpGroup : bgpVrf.getBgpPeerGroups())
                        {
                            ErrorInfo groupError = AsnTranslatorUtil.getMoWithRefOperResult(bgpGroup, cxt.getOperResult());
                            if ((isSuccess(err) && !isSuccess(groupError))
                                    || (null != err && 1107499884 == err.getErrorCode() && !isSuccess(groupError)))
                            {
                                err = groupError;
                                break;
                            }
                        }
                    }
                }
            }
            
            // Any non-zero code marks the whole response as failed; a null err leaves the result
            // unchanged.
            if (null != err && 0 != err.getErrorCode())
            {
                rsp.result.result = 1090646033;
            }
            
            // A non-null err overwrites the operation result after encoding, replacing whatever
            // the translator filled in. A VMFException from encoding is logged and only this
            // instance is left out of l3vpnList.
            QAsnRoutingInstance asn = new QAsnRoutingInstance();
            try
            {
                translator.encode(instance, asn, context);
                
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

    @Override
    protected Integer getAsnBestEffort(QAsnCreateL3vpnReq req)
    {
        // Returns 1 for every request.
        return 1;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateL3vpnReq req)
    {
        // Taken as-is from the request; decodeImp copies the transaction context's task flag into
        // the CheckedMOContext it installs.
        return req.poTaskFlg;
    }
 
    /**
     * For every created L3vpnInstance this resets BGP VRF deploy status, checks VrfUpePeer
     * conflicts, deploys route policies and decodes tunnel policies. Afterwards all collected
     * tunnel policies are deployed in one call.
     */
    @Override
    protected void postDecode(QAsnCreateL3vpnReq req, Task task, IAsnTranslationContext context)
    {
        // A null creates collection is logged and ends postDecode with nothing deployed.
        IMOChangeRecord<L3vpnInstance> rcd = context.getTransactionContext().getChangeRecord(L3vpnInstance.class);
        Collection<L3vpnInstance> l3vpns = rcd.getCreates();
        if (l3vpns == null)
        {
            LOGGER.error("l3vpns is null.");
            return;
        }

        for (L3vpnInstance l3vpn : l3vpns)
        {
            Collection<BgpVrf> bgpVrfs = l3vpn.getKeyRefMos(BgpVrf.class);
            // Every BgpVrf referenced by a created VRF is reset to deploy status 0 before the
            // policies are handled.
            for (BgpVrf bgpVrf : bgpVrfs)
            {
                bgpVrf.setDeployStatus(0);
            }
            /*
             *  处理vrfUpePeer
             */
            new VrfUpePeerConflictChecker().checkCreateOnPredeploy(l3vpn.getKeyRefMos(VrfUpePeer.class),
                    context.getTransactionContext());
            // Route and tunnel policies are tried separately. A route-policy failure still lets
            // the same VRF's tunnel policies be decoded, and either failure lets the loop continue
            // with the next VRF.
            try
            {
                processRoutePolicy(l3vpn);
            }
            catch (VMFException e)
            {
                LOGGER.error("process RoutePolicy error", e);
                // A route-policy failure is recorded only on the current VRF, as is the
                // tunnel-policy failure below.
                context.getTransactionContext().addMoOperResult(l3vpn,
                        new ErrorInfo(e.getErrorCode(), e.getErrorMessage()));
            }

            /*
             *  处理TunnelPolicy
             */
            try
            {
                processTunnelPolicy(l3vpn);
            }
            catch (VMFException e)
            {
                LOGGER.error("process tunnelPolicy error", e);
                context.getTransactionContext().addMoOperResult(l3vpn,
                        new ErrorInfo(e.getErrorCode(), e.getErrorMessage()));
            }
        }

        // Tunnel policies decoded in processTunnelPolicy were attached to their VRF as key-ref
        // MOs. Here each one is paired with its owning VRF for a single deployment call. A policy
        // object referenced by two VRFs maps to the later one, since put replaces the earlier
        // entry.
        Map<TunnelPolicy, L3vpnInstance> tp2L3 = new HashMap<TunnelPolicy, L3vpnInstance>();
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

        // Utility.deployMo is skipped when no created VRF carries a tunnel policy.
        if (!tp2L3.isEmpty())
        {
            Utility.INSTANCE.deployMo(tp2L3, TunnelPolicy.class, context);
        }
    }

    /**
     * Decodes the routing instances of the request in order. A check that returns true has already
     * recorded its error on the VRF and makes the loop skip the remaining steps for it. Steps
     * further down depend on data that earlier steps put on the VRF or into the context.
     */
    private void decodeImp(QAsnCreateL3vpnReq req, IAsnTranslationContext context) throws VMFException
    {
        QAsnRoutingInstanceTranslator translator = new QAsnRoutingInstanceTranslator();
        CheckedMOContext checkedMOContext = new CheckedMOContext();
        // Replaces the transaction context with a CheckedMOContext carrying the same task flag.
        // The cast on the next line and every helper called below work on this new context.
        checkedMOContext.setTaskFlag(context.getTransactionContext().getTaskFlag());
        context.setTransactionContext(checkedMOContext);
        Context cxt = (Context)context.getTransactionContext();
        // Either service may be absent. A null License3Service skips the check in
        // checkLicenseAccess, and a null IQosService skips QoS decoding in fillSAPToInterface.
        License3Service license3Service = Activator.getService(License3Service.class);
        IQosService qosSrv = ((IQosService)ExtendPointServiceMgr.getInstance().getExtendPoitService(IQosService.class));
        // Set once before any VRF is decoded, so it is present for every translator called below.
        context.addProperty("flowType", EthSubIf.FLOW_TYPE_ENUM.DOT1Q_TERM);
        
        // Shared by all VRFs of the request. decodeSap adds the UniResID of each SAP that has a
        // serial number, and informationBackfill later resolves references through it. A reference
        // in a later VRF can therefore match a SAP from an earlier one, and a repeated serial
        // number keeps the last SAP's key. SAP decoding has to come before the backfill for this
        // to work.
        Map<String, QAsnUniResID> serialNum2SapKey = new HashMap<String, QAsnUniResID>();
        
        //decode VRF L3VPNInstance
        for (Object ins : req.vrfList)
        {
            QAsnRoutingInstance vrfAsn = (QAsnRoutingInstance)ins;
            // The instance is decoded before the duplicate check because that check needs the
            // decoded VRF name and device ID.
            L3vpnInstance vrf = translator.decode(vrfAsn, context);

            //检查VRF是否已经存在
            if (checkVrfRepeat(context, vrf))
                continue;

            // 校验License
            if (checkLicenseAccess(context, license3Service, vrfAsn, vrf))
                continue;

            //记录serialNum到MO的指针
            vrf.setSerialNum(StringUtil.globalString(vrfAsn.l3vpnKey.poSerialNum));
            // Every decoded VRF starts with deploy status 0, as do the L3vpnIf bindings made in
            // fillSAPToInterface and the BGP VRFs in postDecode.
            vrf.setDeployStatus(0);

            // 解析唯一Dhcp三层VPN实例关联, for ipv4
            Utility.INSTANCE.processDhcpRelayVpn(vrfAsn.poDhcpRelayInfo, vrf, context);
            // for ipv6
            Utility.INSTANCE.processDhcpV6RelayVpn(vrfAsn.poDhcpV6RelayInfo, vrf, context);

            // decode SAP and L3VPNIf
            Collection<Interface> ifMos = decodeSap(vrfAsn, serialNum2SapKey, context, vrf);

            //补全VRF的FDN
            setFdn(vrfAsn);

            //回填子对象信息
            if (informationBackfill(context, serialNum2SapKey, vrfAsn, vrf))
                continue;

            // Reached only when informationBackfill found no repeated process ID. A VRF skipped
            // there already had its SAPs and DHCP relay decoded, but it is not added to
            // l3vpnMo2QAsn, so postDecode deploys no policies for it.
            associatDhcpAndVpn(vrf, ifMos);

            //为deployment做准备
            //去掉BFD，deploy时要单独下发
            List<SrRoute> srRoutes = vrf.getKeyRefMos(SrRoute.class);
            for (SrRoute srRoute : srRoutes)
            {
                //BFD保存起来以便deploy用
                vrf.addKeyRefMos(srRoute.getKeyRefMos(SrBfdPara.class));
                //BFD和SrRoute decouple
                srRoute.removeKeyRefMos(SrBfdPara.class);
            }
            
            // Interfaces become key-ref MOs of the VRF. Any existing L3vpnIfs are emptied so that
            // fillSAPToInterface leaves exactly one binding per decoded interface.
            vrf.addKeyRefMos(ifMos);
            if (vrf.getL3vpnIfs() != null)
            {
                vrf.getL3vpnIfs().clear();
            }
            fillSAPToInterface(context, qosSrv, vrf, ifMos);

            Utility.INSTANCE.reviseSrRouteDestVrf(vrf, context);
            // Recorded only for VRFs that passed every check above; postDecode relies on this
            // entry to find the policies to deploy.
            l3vpnMo2QAsn.put(vrf, vrfAsn);

            //PIM解码
            new QAsnPimInfoTranslator().decodePoPimInfo(vrfAsn, vrf, context);
            //Dgmp解码
            new QAsnDgmpInfoTranslator().decodePoDgmpInfo(vrfAsn, vrf, context);
            //SITE解码
            new QAsnDgmpInfoTranslator().decodeDgmpSiteCfg(vrfAsn, vrf, context);
            //Static ARP
            Utility.INSTANCE.processStaticArp(vrfAsn.arpItemList, vrf, context);
        }
        //clear tunpolicy,prevent changerecord from deploy
        cxt.getChangeRecord(TunnelPolicy.class).clear();       
    }

    /**
     * Queries the default DAO for an L3vpnInstance with the same VRF name and device ID. A hit
     * records error 1107499880 on the new VRF, with the message looked up under the VRF_NAME_EXIST
     * resource key, and returns true so that decodeImp skips the VRF. An empty result returns
     * false.
     */
    private boolean checkVrfRepeat(IAsnTranslationContext context, L3vpnInstance vrf) throws VMFException
    {
        L3vpnInstance queryVrf = new L3vpnInstance();
        queryVrf.setVrfName(vrf.getVrfName());
        queryVrf.setDevID(vrf.getDevID());
        Collection<L3vpnInstance> vrfs = DaoFactory.getInstance()
                .getDefaultDao(null)
                .queryByKey(L3vpnInstance.class, Arrays.asList(new L3vpnInstance[]{queryVrf}), false);
        if (!CollectionUtils.isEmpty(vrfs))
        {
            String errMessage = VMFResourceManger.getResString(VRF_NAME_EXIST);
            context.getTransactionContext().addMoOperResult(vrf,
                    new ErrorInfo(1107499880, errMessage));
            return true;
        }
        return false;
    }

    /**
     * Writes SAP FDN and MOC into the interface references of the request that carry a known
     * serial number, then decodes the BGP, static route, OSPF and IS-IS lists onto the VRF. The
     * references have to be resolved before those decodes read them. Returns true, skipping FRR
     * decoding, when Utility.isHaveSameProcessId reports a repeated process ID.
     */
    private boolean informationBackfill(IAsnTranslationContext context, Map<String, QAsnUniResID> serialNum2SapKey,
            QAsnRoutingInstance vrfAsn, L3vpnInstance vrf) throws VMFException
    {
        //将serialNum对应的SAP的UniResID填入
        processBgpRouteSap(vrfAsn.bgpInstList, serialNum2SapKey);
        processISISRouteSap(vrfAsn.isisInstList, serialNum2SapKey);
        processOSPFRouteSap(vrfAsn.ospfInstList, serialNum2SapKey);
        
        // Static routes also get the VRF name copied in from the request instance.
        processStaticRouteSap(vrfAsn, serialNum2SapKey);
        processPoPimInfo(vrfAsn.poPimInfo, serialNum2SapKey);
        processPoDgmpInfo(vrfAsn.poDgmpInfoList, serialNum2SapKey);
        Utility.processVPNFrrSap(vrfAsn, serialNum2SapKey);

        //填充bgp/static/ospf/isis/frr实例name
        QAsnRoutingInstanceSpecTranslator qAsnRoutingInstanceSpecTranslator = new QAsnRoutingInstanceSpecTranslator();
        qAsnRoutingInstanceSpecTranslator.decodeBgpInstList(vrfAsn, vrf, context);
        qAsnRoutingInstanceSpecTranslator.decodeStaticRouteList(vrfAsn, vrf, context);
        qAsnRoutingInstanceSpecTranslator.decodeOspfInstList(vrfAsn, vrf, context);
        qAsnRoutingInstanceSpecTranslator.decodeIsisInstList(vrfAsn, vrf, context);
        
        if (Utility.isHaveSameProcessId(vrf, context))
        {
            return true; 
        }
        
        //解码FRR
        qAsnRoutingInstanceSpecTranslator.decodePoFrr(vrfAsn, vrf, context);
        return false;
    }

    /**
     * Only EVPN VRFs and static 5G VRFs need the service automation license. A VRF counts as EVPN
     * when any ExVpnTarget of any address family has the EVPN extended address family. Returns
     * true after recording an error on the VRF when the license is missing or cannot be applied.
     * Returns false when the service is null or the VRF needs no license.
     */
    private boolean checkLicenseAccess(IAsnTranslationContext context, ILicense3Service license3Service,
            QAsnRoutingInstance vrfAsn, L3vpnInstance vrf)
    {
        if (license3Service != null)
        {
            boolean isEvpn = false;
            boolean isStatic5G = false;
            isStatic5G = VpnInstAF.VRF_L3VPN_TYPE.STATIC_5G.equals(vrfAsn.poL3vpnType);
            if (null != vrf.getVpnInstAFs())
            {
                for (VpnInstAF vpnInstAF : vrf.getVpnInstAFs())
                {
                    Collection<ExVpnTarget> exVpnTargets = vpnInstAF.getExVpnTargets();
                    if (null != exVpnTargets)
                    {
                        for (ExVpnTarget exVpnTarget : exVpnTargets)
                        {
                            int extAddrFamily = exVpnTarget.getExtAddrFamily();
                            if (extAddrFamily == ExVpnTarget.EXT_ADDR_FAMILY_ENUM.EVPN.intValue())
                            {
                                isEvpn = true;
                                // This leaves only the inner loop. The flag stays set, so scanning
                                // the remaining address families cannot change the outcome.
                                break;
                            }
                        }
                    }
                }
            }
            
            if (isEvpn || isStatic5G)
            {
                // The license is checked before it is applied, and a failed check returns before
                // any apply is attempted.
                Integer neId = vrf.getDevID();
                // check
                if (!license3Service.checkServiceAutomationLicense(neId))
                {
                    LOGGER.error("checkServiceAutomationLicense license failed neid is{}, errorcode is {} ",
                            neId,
                            Integer.valueOf(1092091525));
                    context.getTransactionContext().addMoOperResult(
                            vrf,
                            new ErrorInfo(1092091525,
                                    "NE has not Service Automation License , neid is " + neId));
                    return true;
                }
                // apply
                boolean applyResult = license3Service.applyServiceAutomationLicense(neId);
                if (!applyResult)
                {
                    LOGGER.error("applyServiceAutomationLicense failed neid is {}, errorcode is {}",
                            neId,
                            Integer.valueOf(1092091334));
                    context.getTransactionContext().addMoOperResult(
                            vrf,
                            new ErrorInfo(1092091334, "NE apply Service Automation License failed neid is " + neId));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Moves DHCP relay, option 82, ARP, ARP CAR and ND objects from each interface onto the VRF.
     * Each type is added to the VRF before it is removed from the interface. An interface without
     * ND entries is only logged and is still processed.
     */
    private void associatDhcpAndVpn(L3vpnInstance vrf, Collection<Interface> ifMos)
    {
        //关联DHCP和VPN
        for (Interface ifMo : ifMos)
        {
            Collection<NdIfTable> ndList = ifMo.getKeyRefMos(NdIfTable.class);
            if (ndList.isEmpty())
            {
                LOGGER.info("createL3vpn, after decodeSap, ndList is empty.");
            }
            vrf.addKeyRefMos(ifMo.getKeyRefMos(DhcpRelayIfCfg.class));
            vrf.addKeyRefMos(ifMo.getKeyRefMos(DhcpOpt82Intf.class));
            vrf.addKeyRefMos(ifMo.getKeyRefMos(DhcpIntfOpt82Formate.class));
            vrf.addKeyRefMos(ifMo.getKeyRefMos(ArpInterface.class));
            vrf.addKeyRefMos(ifMo.getKeyRefMos(SecArpCarValue.class));
            vrf.addKeyRefMos(ifMo.getKeyRefMos(NdIfTable.class));
            //interface下的这些对象已转到vrf下，从interface上去掉
            ifMo.removeKeyRefMos(DhcpRelayIfCfg.class);
            ifMo.removeKeyRefMos(DhcpOpt82Intf.class);
            ifMo.removeKeyRefMos(DhcpIntfOpt82Formate.class);
            ifMo.removeKeyRefMos(ArpInterface.class);
            ifMo.removeKeyRefMos(SecArpCarValue.class);
            ifMo.removeKeyRefMos(NdIfTable.class);
        }
    }

    /**
     * Creates one L3vpnIf per interface, tied to the VRF's device and name with deploy status 0.
     * The QoS decoder receives the QAsnSAP that decodeSap stored as a context property under the
     * same interface name. When the interface has IPv4 addresses, the first one returned by the
     * collection's iterator supplies the binding's address and mask. Otherwise the binding is
     * added without them being set.
     */
    private void fillSAPToInterface(IAsnTranslationContext context, IQosService qosSrv, L3vpnInstance vrf,
            Collection<Interface> ifMos) throws VMFException
    {
        //将interface下的sap的L3vpnIfkey填入l3vpnIf
        for (Interface ifMo : ifMos)
        {
            L3vpnIf bindIf = new L3vpnIf();
            Utility.INSTANCE.setMoDevID(vrf, bindIf);
            bindIf.setVrfName(vrf.getVrfName());
            bindIf.setIfName(ifMo.getIfName());
            bindIf.setDeployStatus(0);
            vrf.addL3vpnIfs(Arrays.asList(new L3vpnIf[]{bindIf}));
            
            if (null != qosSrv)
            {
                qosSrv.decodeNewL3vpnUniQos(vrf, ifMo, (QAsnSAP)context.getProperty(bindIf.getIfName()), context);
            }

            if (CollectionUtils.isEmpty(ifMo.getIpv4Addresss()))
            {
                continue;
            }
            Ipv4Address ip = ifMo.getIpv4Addresss().iterator().next();
            bindIf.setIpv4Addr(ip.getIpAddr());
            bindIf.setSubnetMask(ip.getSubnetMask());
        }
    }
    
    /**
     * Turns each SAP of the instance into an Interface MO and returns them in request order. SAPs
     * for which Utility.decodeSap returns null are left out. The main port MO is resolved from
     * mainPortFdn.
     */
    private Collection<Interface> decodeSap(QAsnRoutingInstance instanceAsn,
            Map<String, QAsnUniResID> serialNum2SapKey, IAsnTranslationContext context, L3vpnInstance vrf)
            throws VMFException
    {
        InterfaceFdnParser ifFdnParser = new InterfaceFdnParser();
        //deocde sub interface
        Collection<Interface> ret = new ArrayList<Interface>(instanceAsn.sapList.size());
        for (Object sap : instanceAsn.sapList)
        {
            QAsnSAP sapAsn = (QAsnSAP)sap;
            Interface mainMo = ifFdnParser.getIndexMo(StringUtil.globalString(sapAsn.mainPortFdn));
            // An autopickSapID equal to NESERVICE_AUTOPICKSAPID means a sub-interface is allocated
            // on the main port, and the first allocated one is taken. Its name, index, FDN and
            // number are written into the main port MO and into the SAP before decoding, so the
            // decode below receives the allocated values instead of the request's.
            if (sapAsn.autopickSapID == NESERVICE_AUTOPICKSAPID)
            {
                Interface subSapMo = Utility.INSTANCE.getIfService()
                        .allocSubIf(Arrays.asList(new Interface[]{mainMo}), context)
                        .iterator()
                        .next();
                mainMo.setIfName(subSapMo.getIfName());
                mainMo.setIfIndex(subSapMo.getIfIndex());
                sapAsn.ctpKey.strFDN = StringUtil.globalByte(ifFdnParser.getFdn(subSapMo));
                sapAsn.subIFNo = Integer.valueOf(subSapMo.getIfNumber());
            }
            Interface mo = Utility.INSTANCE.decodeSap(sapAsn, context);
            if (mo == null)
                continue;
            // Only SAPs with a serial number can be referenced from other parts of the request.
            // The stored key is the decoded interface's UniResID, not the ctpKey from the request.
            if (sapAsn.ctpKey.poSerialNum != null)
            {
                String serialNum = StringUtil.globalString(sapAsn.ctpKey.poSerialNum);
                serialNum2SapKey.put(serialNum, ifFdnParser.getUniResID(mo));
            }
            // A ctpKey missing its FDN or MOC is replaced with the key derived from the decoded
            // interface.
            if (!isValidFdn(sapAsn.ctpKey))
            {
                sapAsn.ctpKey = new InterfaceFdnParser().getUniResID(mo);
            }
            new QAsnSapTranslator().decodeServiceInterface(context, vrf, mo, sapAsn);
            new QAsnSapTranslator().decodePoRateLimit(context, vrf, mo, sapAsn);
            new QAsnSapTranslator().decodeDrDegradeDelay(context, vrf, mo, sapAsn);
            new QAsnSapTranslator().decodeDrTrackPw(context, vrf, mo, sapAsn);
            new QAsnSapTranslator().decodeDrIfCost(context, vrf, mo, sapAsn);
            // Stored so that fillSAPToInterface can pass this SAP to the QoS decoder. Interfaces
            // with the same name overwrite each other's entry.
            context.addProperty(mo.getIfName(), sapAsn);
            ret.add(mo);
            
        }
        // Called once on the full list, after every SAP has been decoded.
        Utility.INSTANCE.patchUnNumIf(ret);
        return ret;
    }
    
    /**
     * True only when both FDN and MOC are non-empty. decodeSap and setFdn rebuild any key that
     * fails this test.
     */
    private boolean isValidFdn(QAsnUniResID fdn)
    {
        return !StringUtil.isEmpty(StringUtil.globalString(fdn.strFDN)) && !StringUtil.isEmpty(StringUtil.globalString(fdn.strMOC));
    }
    
    /**
     * Resolves the connected-interface references of BGP peers for IPv4 and IPv6 unicast, but of
     * peer groups for IPv4 unicast only. A peer group without IPv4 unicast settings is skipped.
     */
    private void processBgpRouteSap(QAsnBgpInstanceList bgpAsns, Map<String, QAsnUniResID> serialNum2SapKey)
    {
        for (Object bgpOb : bgpAsns)
        {
            QAsnBgpInstance bgpAsn = (QAsnBgpInstance)bgpOb;
            for (Object peerOb : bgpAsn.bgpPeerList)
            {
                QAsnBgpPeer peer = (QAsnBgpPeer)peerOb;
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
            for (Object pgOb : bgpAsn.bgpPgList)
            {
                QAsnBgpPg pg = (QAsnBgpPg)pgOb;
                if (pg.poPgIpv4Unicast == null)
                    continue;
                setSapUniResID(serialNum2SapKey, pg.poPgIpv4Unicast.peerPgIpv4Unicast.poConnIf);
            }
        }
    }
    
    /**
     * Resolves the l3vpnCtpKey of each IS-IS CTP in every IS-IS instance.
     */
    private void processISISRouteSap(QAsnIsisInstanceList isisAsns, Map<String, QAsnUniResID> serialNum2SapKey)
    {
        for (Object isisOb : isisAsns)
        {
            QAsnIsisInstance isisAsn = (QAsnIsisInstance)isisOb;
            for (Object ob : isisAsn.isisCtpList)
            {
                QAsnIsisCtp isisCtp = (QAsnIsisCtp)ob;
                setSapUniResID(serialNum2SapKey, isisCtp.l3vpnCtpKey);
            }
        }
    }

    /**
     * Walks every area of every OSPF instance and resolves its CTP list through the list overload
     * of setSapUniResID.
     */
    private void processOSPFRouteSap(QAsnOspfInstanceList ospfAsns, Map<String, QAsnUniResID> serialNum2SapKey)
    {
        //查找serialNum对应的SAP
        for (Object ospfOb : ospfAsns)
        {
            QAsnOspfInstance ospfAsn = (QAsnOspfInstance)ospfOb;
            for (Object arOb : ospfAsn.areaList)
            {
                QAsnArea ar = (QAsnArea)arOb;
                setSapUniResID(serialNum2SapKey, ar.ospfCtpList);
            }
        }
    }

    /**
     * A missing PIM block or PIM-SM list returns without changes; otherwise each PIM-SM interface
     * reference is resolved.
     */
    private void processPoPimInfo(QAsnL3VPNPIMInfo poPimInfo, Map<String, QAsnUniResID> serialNum2SapKey)
    {
        if (poPimInfo == null || poPimInfo.poPimSmList == null)
        {
            return;
        }
        QAsnUniResID inter;
        for (Object poPimsmOj : poPimInfo.poPimSmList)
        {
            QasnPimSm poPimsm = (QasnPimSm)poPimsmOj;
            inter = (QAsnUniResID)poPimsm.poInterface;
            setSapUniResID(serialNum2SapKey, inter);
        }
    }

    /**
     * A null or empty DGMP list returns at once; otherwise each entry's interface reference is
     * resolved.
     */
    private void processPoDgmpInfo(QAsnL3VPNDgmpInfoList dgmpInfos, Map<String, QAsnUniResID> serialNum2SapKey)
    {
        if (CollectionUtils.isEmpty(dgmpInfos))
        {
            return;
        }

        QAsnUniResID inter;
        for (Object dgmpInfoOj : dgmpInfos)
        {
            QAsnL3VPNDgmpInfo dgmpInfo = (QAsnL3VPNDgmpInfo)dgmpInfoOj;
            inter = dgmpInfo.poInterface;
            setSapUniResID(serialNum2SapKey, inter);
        }
    }
    
    /**
     * Finds the request object for a created VRF and deploys the route policies referenced by BGP
     * import routes and by the IPv4 unicast VPN FRR settings. A VRF missing from l3vpnMo2QAsn is
     * ignored. The first VMFException ends the method, so later policies of the same VRF are not
     * deployed.
     */
    private void processRoutePolicy(L3vpnInstance instance)
            throws VMFException
    {
        QAsnRoutingInstance qasn = l3vpnMo2QAsn.get(instance);
        if(null == qasn)
        {
            return;
        }
        if (qasn.bgpInstList != null)
        {
            for (Object bgpAsn : qasn.bgpInstList)
            {
                QAsnBgpInstance bgp = (QAsnBgpInstance) bgpAsn;
                processRoutePolicy(bgp);
            }
        }
        
        if (qasn.poAfIpv4Unicast != null
                && qasn.poAfIpv4Unicast.poVpnFrrRoutePolicy != null)
        {
            processRoutePolicy(qasn.poAfIpv4Unicast.poVpnFrrRoutePolicy);
        }
    }

    /**
     * Without IPv4 unicast settings the BGP instance has nothing to deploy. Import routes without
     * a route policy are skipped.
     */
    private void processRoutePolicy(QAsnBgpInstance bgp)
            throws VMFException
    {
        if(bgp.poAfIpv4Unicast == null)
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
     * Only operation bits 0 and 1 are handled; a missing bit or any other value returns without
     * deploying anything.
     */
    private void processRoutePolicy(QAsnRoutePolicy policyAsn) throws VMFException
    {
        if(policyAsn.poOperBit == null)
        {
            return;
        }
        
        //只处理操作位0和1
        if(policyAsn.poOperBit.intValue() != 0 && 
                policyAsn.poOperBit.intValue() != 1)
        {
            return;
        }
        
        // Decoding uses a fresh translation context with its own Context and the CREATE operation,
        // kept apart from the task's transaction.
        IAsnTranslator<QAsnRoutePolicy, RoutePolicy> translator = Activator.getAsnTranslator(QAsnRoutePolicy.class, RoutePolicy.class);
        IAsnTranslationContext context = new AsnTranslationContext();
        context.setTransactionContext(new Context());
        context.setOperType(EOperationType.CREATE);
        RoutePolicy routePolicy = translator.decode(policyAsn, context);
        
        // When the policy references prefix filters, the first one in the list is deployed before
        // the route policy itself.
        if(!CollectionUtils.isEmpty(routePolicy.getKeyRefMos(PrefixFilter.class)))
        {
            //deploy前缀列表
            Utility.INSTANCE.deployMo(routePolicy.getKeyRefMos(PrefixFilter.class).get(0),PrefixFilter.class);
        }
        //deploy 路由策略
        Utility.INSTANCE.deployMo(routePolicy,RoutePolicy.class);
    }
    
    /**
     * Each static route of the request gets the VRF name, and its out-interface reference is
     * resolved. setSapUniResID ignores a null out-interface.
     */
    private void processStaticRouteSap(QAsnRoutingInstance vrfAsn, Map<String, QAsnUniResID> serialNum2SapKey)
    {
        QAsnStaticRouteList staticRouteAsns = vrfAsn.staticRouteList;
        //查找outIf
        for (Object ob : staticRouteAsns)
        {
            QAsnStaticRoute staticRouteAsn = (QAsnStaticRoute)ob;
            //填入VRF名称
            staticRouteAsn.vrfName = vrfAsn.vrfName;
            setSapUniResID(serialNum2SapKey, staticRouteAsn.poOutIf);
        }
    }
    
    /**
     * Decodes tunnel policies from the instance's tunnel policy list and from its IPv6 unicast
     * list, sharing one fresh CREATE translation context between both. The decoded policies are
     * attached to the VRF rather than deployed here; postDecode deploys them. A VRF missing from
     * l3vpnMo2QAsn gets none.
     */
    private void processTunnelPolicy(L3vpnInstance l3vpn) throws VMFException{
        IAsnTranslator<QAsnTnlPolicy, TunnelPolicy> translator = Activator.getAsnTranslator(QAsnTnlPolicy.class, TunnelPolicy.class);
        IAsnTranslationContext context = new AsnTranslationContext();
        context.setTransactionContext(new Context());
        context.setOperType(EOperationType.CREATE);
        QAsnRoutingInstance qasn = l3vpnMo2QAsn.get(l3vpn);
        if(null == qasn)
        {
            return;
        }
        if (qasn.tnlPolicyList != null)
        {
            processTnlPolicyList(qasn.tnlPolicyList, translator, context, l3vpn);
        }

        if (qasn.poAfIpv6Unicast != null
                && qasn.poAfIpv6Unicast.poTnlPolicyList != null)
        {
            processTnlPolicyList(qasn.poAfIpv6Unicast.poTnlPolicyList, translator, context, l3vpn);
        }
    }
    
    /**
     * Selections without policy attributes are skipped. A decode failure propagates and stops the
     * remaining selections.
     */
    private void processTnlPolicyList(QAsnTunnelSelectionList tnlPolicyList,
            IAsnTranslator<QAsnTnlPolicy, TunnelPolicy> translator,
            IAsnTranslationContext context,L3vpnInstance l3vpn) throws VMFException
    {
        for (Object tunnelPolicyAsn : tnlPolicyList)
        {
            QAsnTunnelSelection tunnelSelection = (QAsnTunnelSelection) tunnelPolicyAsn;
            if (tunnelSelection.poTnlPolicyAttr == null)
            {
                continue;
            }

            TunnelPolicy policy = translator.decode(tunnelSelection.poTnlPolicyAttr, context);
            //加进去供postDecode下发用
            l3vpn.addKeyRefMo(policy);
        }
    }
    
    /**
     * A key that already has FDN and MOC is left untouched. Otherwise a temporary L3vpnInstance is
     * built from the key's NE ID, the request's VR ID (0 when absent) and the VRF name. The FDN
     * and MOC from its parser-generated key are copied into the request key in place, keeping the
     * key's other fields.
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
        mo.setVrID((instanceAsn.poVrID == null) ? Integer.valueOf(0) : instanceAsn.poVrID);
        mo.setVrfName(StringUtil.globalString(instanceAsn.vrfName));
        QAsnUniResID newFdnAsn = new L3vpnInstanceFdnParser().getUniResID(mo);
        fdnAsn.strFDN = newFdnAsn.strFDN;
        fdnAsn.strMOC = newFdnAsn.strMOC;
    }
    
    /**
     * Resolves the l3vpnCtpKey of every OSPF CTP in the list.
     */
    private void setSapUniResID(Map<String, QAsnUniResID> serialNum2SapKey, QAsnOspfCtpList ospfCtpList)
    {
        for (Object ob : ospfCtpList)
        {
            QAsnOspfCtp ospfCtp = (QAsnOspfCtp)ob;
            setSapUniResID(serialNum2SapKey, ospfCtp.l3vpnCtpKey);
        }
        
    }

    /**
     * Null references are ignored. A reference whose serial number matches a decoded SAP takes
     * that SAP's FDN and MOC, and an unmatched one keeps what the request sent. For example, a
     * static route out-interface with serial number "3" takes the FDN of the SAP whose ctpKey also
     * carried "3".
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
            ctpKey.strFDN = (validCtpKey.strFDN);
            ctpKey.strMOC = validCtpKey.strMOC;
        }
    }
    
    /**
     * Composite service for L3vpnInstance that returns false from autoSetDeafultValue and true
     * from isConflictWithFullSync, and overrides predeploy and change reporting.
     */
    private static class L3vpnInstanceCompositeService extends DefaultCompositeService<L3vpnInstance>
    {
        
        public L3vpnInstanceCompositeService()
        {
            super(L3vpnInstance.class);
        }
        
        protected boolean autoSetDeafultValue()
        {
            return false;
        }
        
        protected boolean isConflictWithFullSync()
        {
            return true;
        }
        
        /**
         * Works on a copy of the created instances and runs the capability, parameter, MO conflict
         * and key-ref conflict checks in that order, then composes nesting contexts and sends the
         * config. Only the instances that sendConfig returns as successful are reported.
         */
        public void predeploy(Context context)
        {
            List<L3vpnInstance> mos = new ArrayList<L3vpnInstance>(context.getChangeRecord(getMoClass()).getCreates());
            checkDevCapability(mos, context);
            checkParams(mos, context);

            checkPredeployMoConflict(mos, context);

            checkPredeployKeyRefMos(mos, context);

            List<NestingContext> nestingContexts = composePredeployNestingContext(mos, context);

            List<L3vpnInstance> operSuccessMos = sendConfig(nestingContexts, mos, EOperationType.PREDEPLOY, context);

            reportMoConfigChanges(operSuccessMos, context);
        }
        
        /**
         * Collects the IS-IS, OSPF and OSPFv3 sites that these VPNs reference and that are newly
         * created in this transaction, keyed by class. The key-ref conflict check then runs on
         * them with an empty set of already checked MOs. Nothing is checked when there are no VPNs
         * or no such sites.
         */
        private void checkPredeployKeyRefMos(List<L3vpnInstance> vpnInts, Context context)
        {   
            if (CollectionUtils.isEmpty(vpnInts))
            {
                LOGGER.error("vpnInts is empty.");
                return;
            }
            
            Map<Class<?>, Collection<VmfMO>> toCheckedKeyRefMos = new HashMap<Class<?>, Collection<VmfMO>>();
            // 校验IsIs
            setToCheckedKeyRefMoIsIs(vpnInts, context, toCheckedKeyRefMos);
            
            // 校验OSPF
            setToCheckedKeyRefMoOspfs(vpnInts, context, toCheckedKeyRefMos);
            
            // 校验OSPFV3
            setToCheckedKeyRefMoOspfV3s(vpnInts, context, toCheckedKeyRefMos);
            
            if (CollectionUtils.isEmpty(toCheckedKeyRefMos))
            {
                LOGGER.error("toCheckedKeyRefMos is empty.");
                return;
            }
            
            Set<Object> checkedMos = new HashSet<Object>();
            checkKeyRefMoConflict4PreDeploy(toCheckedKeyRefMos, context, checkedMos, EOperationType.PREDEPLOY);         
        }
        
        @Override
        protected void reportMoConfigChanges(List<L3vpnInstance> mos, Context context)
        {
            // The base report runs first; static FRR creations are published afterwards in a
            // separate notification.
            super.reportMoConfigChanges(mos, context);
            
            reportStaticFrrConfigChanges(mos, context);
        }
        
        /**
         * Builds a separate Context with the same task flag, holding only the StaticFrr objects
         * that the change record marks as created and that belong to changed VRFs, then publishes
         * it through MOChangePublisher. VRFs without FRRs, or a transaction without a StaticFrr
         * change record, add nothing.
         */
        private void reportStaticFrrConfigChanges(List<L3vpnInstance> mos, Context context)
        {
            if (CollectionUtils.isEmpty(mos))
            {
                LOGGER.error("mos is empty.");
                return;
            }
            
            Context reportContext = new Context();
            reportContext.setTaskFlag(context.getTaskFlag());
            for (L3vpnInstance mo : mos)
            {
                IMOChangeRecord<L3vpnInstance> l3vpnChange = (IMOChangeRecord<L3vpnInstance>)context.getAllChanges()
                        .get(L3vpnInstance.class);
                IMOChangeRecord<StaticFrr> staticFrrChange = (IMOChangeRecord<StaticFrr>)context.getAllChanges()
                        .get(StaticFrr.class);
                
                if (!l3vpnChange.isChanged(mo))
                {
                    continue;
                }
                
                if (0 != context.getMoErrorCode(mo))
                {
                    return;
                }
                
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
                    IMOChangeRecord<StaticFrr> successMoChangeRecord = reportContext.addChangeRecord(StaticFrr.class);
                    if (staticFrrChange.isCreated(frr))
                    {
                        successMoChangeRecord.addCreate(frr);
                    }
                }
            }
            
            MOChangePublisher.getInstance().notifyChanges(reportContext);
        }
        
        /**
         * An IsSite entry goes into the map only when the transaction created IS-IS sites and at
         * least one of them is referenced by these VPNs. The HashSet keeps a site shared by
         * several VPNs only once.
         */
        private void setToCheckedKeyRefMoIsIs(List<L3vpnInstance> vpnInts, Context context, Map<Class<?>, Collection<VmfMO>> toCheckedKeyRefMos)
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
         * Uses the same selection as for IS-IS, applied to OSPF sites.
         */
        private void setToCheckedKeyRefMoOspfs(List<L3vpnInstance> vpnInts, Context context, Map<Class<?>, Collection<VmfMO>> toCheckedKeyRefMos)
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
        
        /**
         * Uses the same selection for OSPFv3 sites; the log text for a missing record is the same
         * as in the OSPF variant.
         */
        private void setToCheckedKeyRefMoOspfV3s(List<L3vpnInstance> vpnInts, Context context, Map<Class<?>, Collection<VmfMO>> toCheckedKeyRefMos)
        {
            IMOChangeRecord<OspfSiteV3> ospfV3Recode = context.getChangeRecord(OspfSiteV3.class);
            if (null == ospfV3Recode || CollectionUtils.isEmpty(ospfV3Recode.getCreates()))
            {
                LOGGER.error("ospfRecode is null.");
                return;
            }
            Collection<VmfMO> createOspfV3s = new HashSet<VmfMO>();
            for (L3vpnInstance vpn : vpnInts)
            {
                Collection<OspfSiteV3> ospfKefRefs = vpn.getKeyRefMos(OspfSiteV3.class);
                if (CollectionUtils.isEmpty(ospfKefRefs))
                {
                    continue;
                }
                for (OspfSiteV3 ospfV3 : ospfKefRefs)
                {
                    if (ospfV3Recode.isCreated(ospfV3))
                    {
                        createOspfV3s.add(ospfV3);
                    }
                }
            }
            if (!CollectionUtils.isEmpty(createOspfV3s))
            {
                toCheckedKeyRefMos.put(OspfSiteV3.class, createOspfV3s);
            }
        }
    }
    
}
