/*
 * Answers a query for the tunnels that carry a set of services, given as resource keys whose MOC
 * is VRF, PW or PWSW, and returns ASN records that link each tunnel to a service. executeTask
 * sorts the keys by kind, reads the offline device set, and then collects tunnels for VRFs and for
 * PWs into per-kind lists held as instance fields, which every collection helper appends to.
 * Tunnels known only by name travel as RsvpTeTunnel placeholders that carry their services as
 * key-ref MOs. Name lookups then replace each placeholder with the stored tunnel of the right
 * kind. Once collection ends, encodeTunnelSvrRelation translates each list to records and stamps
 * the signal type.
 */
package com.huawei.vmf.adapter.mpls.task.tnlcommon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnQuerySvrTunnelRelationReq;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnQuerySvrTunnelRelationRsp;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnTunnelSvrRelationInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.SRPolicyInfo;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.SrTeTunnelAcModel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrBeLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TpNexthop;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TpTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPwTunnelInfo;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchPw;
import com.huawei.vmf.adapter.fservice.pwe3.service.IPwe3Service;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpLspInfo;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import com.huawei.vmf.adapter.fservice.vpls.service.IVplsService;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelSvrRelationInfoSrTeACTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelSvrRelationInfoSrTeTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTunnelSvrRelationInfoBgpTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTunnelSvrRelationInfoLdpTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTunnelSvrRelationInfoSRPolicyTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTunnelSvrRelationInfoStaticTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTunnelSvrRelationInfoTeTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 查询隧道与vrf/pw关联关系,目前支持PW,VRF的映射
 *
 */
public class QuerySvrTunnelRelationTask extends
    AbstractQTask<QAsnQuerySvrTunnelRelationReq, QAsnQuerySvrTunnelRelationRsp>
{
    /**
     * MOC value that sends a service key to the VRF list in assortFdns; the PW and PWSW values are
     * compared inline there.
     */
    private static final String FDN_TYPE_VRF = "VRF";

    /**
     * When poIgnoreQueryTunnel equals this value, executeTask returns success without any lookup.
     * The same value is the default query flag when the field is null, so the flag passed down to
     * the DAO is 1 only when the request leaves the field unset.
     */
    private static final int NESERVICE_COMMONSERVICE_ISQUERYTUNNEL = 1;
    
    private static final int VPLS_PW_FDN_SPLIT_LENGTH = 6;

    /**
     * Cache of stored tunnels keyed by devID and tunnel name joined with "_", for example devID 12
     * and name Tunnel1 give "12_Tunnel1". loadTunnelsByNameToCache fills it and reviseTunnels
     * reads it. Keys are never removed, so a name queried once is not queried again by this task
     * instance.
     */
    private final Map<String, VmfMO> tunnelMap = new HashMap<>();

    private static final int BMS_ERROR_DEVOFFLINE_ERROR = 0x20703033;

    /**
     * Signal type codes that patchSignalType writes into each record; static tunnels are stamped
     * with this code rather than with SIGNAL_STATIC.
     */
    private static final int SIGNAL_STATIC_CR = 0x01;
    
    private static final int SIGNAL_STATIC = 0x02;

    private static final int SIGNAL_CR_LDP = 0x03;

    private static final int SIGNAL_RSVP = 0x04;

    private static final int SIGNAL_LDP = 0x05;

    private static final int SIGNAL_LDP_VIRTUAL = 0x06;

    private static final int SIGNAL_SRTE = 0x07;

    private static final int SIGNAL_BGP = 0x08;

    /**
     * Written by patchSignalType as the decimal string "12" in the serial number, since 0x0C is
     * 12.
     */
    private static final int SIGNAL_SRBE = 0x0C;

    private static final Logger LOGGER = LoggerFactory.getLogger(QuerySvrTunnelRelationTask.class);

    /**
     * Result lists filled during collection and read only by encodeTunnelSvrRelation. Each element
     * carries the services it serves as key-ref MOs, and the translators build the relation from
     * those refs.
     */
    private final List<SrTeTunnelAcModel> srTeACTunnels = new ArrayList<>();

    private final List<SrTeTunnel> srTeTunnels = new ArrayList<>();

    private final List<RsvpTeTunnel> rsvpTeTunnels = new ArrayList<RsvpTeTunnel>();

    private final List<LdpLsp> ldpTunnels = new ArrayList<LdpLsp>();

    private final List<StaticTunnel> staticTunnels = new ArrayList<StaticTunnel>();

    private final List<BgpLspInfo> bgpLspInfos = new ArrayList<BgpLspInfo>();

    private final List<SRPolicyInfo> srPolicyInfos = new ArrayList<>();

    /**
     * Filled by addVllPwTunnel and addSwitchVllPwTunnel with the VpwsPwTunnelInfo refs of each PW.
     */
    private final List<VpwsPwTunnelInfo> bgpTunnels = new ArrayList<VpwsPwTunnelInfo>();

    /**
     * SR-BE LSPs rebuilt as LdpLsp objects so the LDP translator can encode them; they are kept
     * apart from ldpTunnels so they receive the SR-BE signal type instead of the LDP one.
     */
    private final List<LdpLsp> srBeLsps = new ArrayList<LdpLsp>();

    /**
     * pw信息不一致标志位
     */
    private boolean pwNotConsistent = false;

    /**
     * Runs the whole query: sort keys, collect VRF tunnels, collect PW tunnels, then encode.
     * rsp.oResult.result is set on every path: 0 on success or when the query is skipped, a fixed
     * code when PW data is inconsistent, or the error code of a VMFException.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void executeTask(QAsnQuerySvrTunnelRelationReq req, QAsnQuerySvrTunnelRelationRsp rsp,
        Task task)
    {
        // 忽略查询隧道
        
        if (req.poIgnoreQueryTunnel != null && req.poIgnoreQueryTunnel == NESERVICE_COMMONSERVICE_ISQUERYTUNNEL)
        {
            // Success with an empty relation list; no keys are sorted and no DAO is called.
            rsp.oResult.result = 0;
            return;
        }

        // Non-null values other than 1 pass through unchanged to the PW tunnel loaders.
        int queryFlag = req.poIgnoreQueryTunnel == null
            ? NESERVICE_COMMONSERVICE_ISQUERYTUNNEL
            : req.poIgnoreQueryTunnel;
        
        // Filled by assortFdns according to the MOC of each service key; a key with an empty FDN
        // or an unknown MOC lands in none of them.
        Collection<String> vrfFdns = new LinkedList<>();
        
        Collection<String>  vsiPwFdns = new LinkedList<>();
        
        Collection<String>  pwe3PwFdns = new LinkedList<>();
        
        Collection<String>  pwe3SwitchPwFdns = new LinkedList<>();
        
        assortFdns(req, vrfFdns, vsiPwFdns, pwe3PwFdns, pwe3SwitchPwFdns);
        
        // Devices returned here are skipped by the VRF path (unless the platform is V8 PTN) and
        // passed as a set to the PW loaders. The map is empty when the query fails, so then no
        // device is skipped.
        Map<Integer, DevSysInfo> offlineDevMap = getOffLineDevIDs();
        
        LOGGER.info("offline devices are： {}", offlineDevMap.keySet().toString());
        
        Set<Integer> offlineDevSet = offlineDevMap.keySet();

        try
        {
            // VRF tunnels are collected before PW tunnels; both append to the same instance lists,
            // so records for VRFs come before records for PWs within each tunnel kind.
            addVrfRelationTnl(vrfFdns, offlineDevSet); 
            
            addTnl(vsiPwFdns, pwe3PwFdns, pwe3SwitchPwFdns, offlineDevSet, queryFlag);
            
            //存在PW信息不一致时,返回错误码
            if (pwNotConsistent)
            {
               // The inconsistency check runs during addTnl, so all tunnel collection is still
               // done, but nothing is encoded when the flag is set.
               rsp.oResult.result = 603980386;
               return; 
            }
            
            // Encoding runs only after both collection steps finished without an exception.
            encodeTunnelSvrRelation(rsp);
            
            rsp.oResult.result = 0;
        }
        catch (VMFException e)
        {
            getLogger().error("QAsnTunnelSvrRelationInfoTranslator encode failed!", e);

            // Any VMFException from a DAO or a translator in the steps above ends up here, and its
            // error code becomes the response result.
            rsp.oResult.result = e.getErrorCode();
        }

    }

    
    /**
     * 处理隧道信息
     *
     * @param rsp  接口返回对象
     * @throws VMFException 转换异常
     */
    private void encodeTunnelSvrRelation(QAsnQuerySvrTunnelRelationRsp rsp) throws VMFException
    {
        // One translation context, with a fresh transaction context, is shared by every translator
        // below.
        AsnTranslationContext context = new AsnTranslationContext();
        context.setTransactionContext(new Context());

        QAsnTunnelSvrRelationInfoTeTranslator teTranslator = new QAsnTunnelSvrRelationInfoTeTranslator();
        // filterDupSvc first splits each RSVP tunnel into one clone per distinct service, so each
        // encoded record links a single tunnel to a single service.
        Collection<QAsnTunnelSvrRelationInfo> teAsns = teTranslator.encode(filterDupSvc(rsvpTeTunnels),
            context);
        rsp.lstTunnelVrfRelationInfo.addAll(patchSignalType(teAsns, SIGNAL_RSVP));

        QAsnTunnelSvrRelationInfoLdpTranslator ldpTranslator = new QAsnTunnelSvrRelationInfoLdpTranslator();
        // LDP LSPs are encoded without filterDupSvc, so an LSP keeps all the VRFs and PWs attached
        // to it in one object.
        Collection<QAsnTunnelSvrRelationInfo> ldpAsns = ldpTranslator.encode(ldpTunnels, context);
        rsp.lstTunnelVrfRelationInfo.addAll(patchSignalType(ldpAsns, SIGNAL_LDP));

        // The LDP translator is reused because reviseSrBeTunnels stores SR-BE LSPs as LdpLsp
        // objects; only the stamped signal type differs.
        Collection<QAsnTunnelSvrRelationInfo> srBeAsns = ldpTranslator.encode(srBeLsps, context);
        rsp.lstTunnelVrfRelationInfo.addAll(patchSignalType(srBeAsns, SIGNAL_SRBE));
        
        QAsnTunnelSvrRelationInfoStaticTranslator staticTranslator = 
            new QAsnTunnelSvrRelationInfoStaticTranslator();
        Collection<QAsnTunnelSvrRelationInfo> staticAsns = staticTranslator.encode(
            filterDupSvc(staticTunnels), context);
        rsp.lstTunnelVrfRelationInfo.addAll(patchSignalType(staticAsns, SIGNAL_STATIC_CR));

        QAsnTunnelSvrRelationInfoSrTeACTranslator srTeACTranslator = 
            new QAsnTunnelSvrRelationInfoSrTeACTranslator();
        Collection<QAsnTunnelSvrRelationInfo> srTeACAsns = srTeACTranslator.encode(
            filterDupSvc(srTeACTunnels), context);
        // SR-TE AC records are not passed through patchSignalType, so they keep the signal type
        // the AC translator sets; the SR Policy records below are handled the same way.
        rsp.lstTunnelVrfRelationInfo.addAll(srTeACAsns);

        QAsnTunnelSvrRelationInfoSrTeTranslator srTeTranslator = new QAsnTunnelSvrRelationInfoSrTeTranslator();
        Collection<QAsnTunnelSvrRelationInfo> srTeAsns = srTeTranslator.encode(
            filterDupSvc(srTeTunnels), context);
        rsp.lstTunnelVrfRelationInfo.addAll(patchSignalType(srTeAsns, SIGNAL_SRTE));

        QAsnTunnelSvrRelationInfoBgpTranslator bgpTranslator = new QAsnTunnelSvrRelationInfoBgpTranslator();
        Collection<QAsnTunnelSvrRelationInfo> bgpLspAsns = bgpTranslator.encode(bgpLspInfos, context);
        rsp.lstTunnelVrfRelationInfo.addAll(patchSignalType(bgpLspAsns, SIGNAL_BGP));

        QAsnTunnelSvrRelationInfoSRPolicyTranslator srPolicyTranslator = new QAsnTunnelSvrRelationInfoSRPolicyTranslator();
        Collection<QAsnTunnelSvrRelationInfo> srPolicyAsns = srPolicyTranslator.encode(srPolicyInfos, context);
        rsp.lstTunnelVrfRelationInfo.addAll(srPolicyAsns);
    }

    /**
     * Collects tunnels for VRF keys. VRFs are loaded from the store, VRFs whose tunnel policy
     * binds named tunnels get those names as placeholders, and only VRFs that need a device query
     * are sent to loadVrfTunnel. The revise steps then turn the key refs of all these VRFs into
     * entries of the result lists.
     */
    private void addVrfRelationTnl(Collection<String> vrfFdns, Set<Integer> offlineDevSet) throws VMFException
    {
        if (!CollectionUtils.isEmpty(vrfFdns))
        {
            //解析FDN,获取VRF;
            Collection<L3vpnInstance> vrfs = parseVrfs(vrfFdns);
                                    
            // Holds only the policies found in the store, each mapped to its VRF; it is empty when
            // no VRF names a policy.
            Map<TunnelPolicy, L3vpnInstance> policyVrfMap = getPolicyVrfMapping(vrfs);
            
            Collection<L3vpnInstance> dynaVrfs = new ArrayList<>();
            
            //无隧道策略时查询全部vrf,否则只查询需动态查询的vrf
            if (policyVrfMap.isEmpty())
            {
                dynaVrfs.addAll(vrfs);
            }
            else 
            {
                // Besides returning the VRFs that need a device query, this call attaches an
                // RsvpTeTunnel placeholder for each bound tunnel name to the VRFs with binding
                // policies.
                Collection<L3vpnInstance> toQueryDevices = loadTunnelPolicyTunnel(policyVrfMap);
    
                for (L3vpnInstance vrf : vrfs)
                {
                    // Matching relies on equals of L3vpnInstance, since the returned VRFs come
                    // from the policy map rather than from this list.
                    if (toQueryDevices.contains(vrf))
                    {
                        dynaVrfs.add(vrf);
                    }
                }
            }
            Collection<L3vpnInstance> l3Instances = new ArrayList<L3vpnInstance>();
            if (!policyVrfMap.isEmpty())
            {
                // The policy VRFs are revised as well, so the tunnel placeholders attached by
                // loadTunnelPolicyTunnel reach the result lists even when the VRF is not queried
                // on the device.
                l3Instances.addAll(policyVrfMap.values());
            }
            
            // Offline devices are dropped from the device query only when MplsUtil.isV8PTN() is
            // false; on that platform every dynamic VRF is queried.
            if (!MplsUtil.isV8PTN() && !CollectionUtils.isEmpty(dynaVrfs))
            {
                Iterator<L3vpnInstance> iterator = dynaVrfs.iterator();
                
                while (iterator.hasNext())
                {
                    L3vpnInstance l3vpn = iterator.next();
                    
                    Integer devID = l3vpn.getDevID();
                    
                    if (offlineDevSet.contains(devID))
                    {
                        iterator.remove();
                    }
                }
            }
            
            //首先查询设备上VRF配置的隧道信息，包括RSVP/LDP隧道
            MplsDevDao devDao = MplsDevDao.newInstance();
            // Returns VRFs whose key refs hold the tunnels configured for them on the device.
            Collection<L3vpnInstance> l3InstanceDevs = devDao.loadVrfTunnel(dynaVrfs);
            if (!CollectionUtils.isEmpty(l3InstanceDevs))
            {
                l3Instances.addAll(l3InstanceDevs);
            }
            // 修正BGP LSP隧道
            reviseBgpLspTunnels(l3Instances);

            // 修正LDP隧道
            reviseLdpTunnels(l3Instances);
            
            //修正SR-BE隧道
            reviseSrBeTunnels(l3Instances);
    
            // 修正TE隧道
            reviseTeTunnels(getKefTeTunnels(l3Instances));
          
            //修正SRTE隧道
            reviseSrTeTunnels(getKefTeTunnels(l3Instances));

            // 修正SR Policy隧道
            reviseSRPolicies(l3Instances);
        }
    }

    /**
     * Collects tunnels for PW keys in three independent branches: VPWS PWs (UPE and SPE), switch
     * PWs, and VSI PWs. Each branch runs only when its FDN list is not empty and appends to the
     * shared result lists.
     */
    private void addTnl(Collection<String> vsiPwFdns, Collection<String> pwe3PwFdns, Collection<String> pwe3SwitchPwFdns, 
            Set<Integer> offlineDevSet, Integer queryFlag)   throws VMFException
    {
        MplsDevDao devDao = MplsDevDao.newInstance();
        
        IPwe3Service pwservice = Activator.getService(IPwe3Service.class);
        
        IVplsService vplsservice = (IVplsService) ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IVplsService.class);
        
        /*
         * PWE3的UPE 和 SPE分别处理
         * */
        if (!CollectionUtils.isEmpty(pwe3PwFdns))
        {
            Collection<VpwsInstance> vpwses = new ArrayList<>();
            Collection<VpwsSwitchInstance> vpwses3 = new ArrayList<>();
            
            // 校验PW信息是否一致
            pwNotConsistent = pwservice.verifyPwe3(pwe3PwFdns, vpwses, vpwses3);
            
            // The UPE and SPE passes both start from the same FDN list; each loader picks its own
            // instance type.
            addUpwTunnel(pwe3PwFdns, offlineDevSet, queryFlag, devDao,vpwses); 
                    
            addSpwTunnel(pwe3PwFdns, offlineDevSet, queryFlag, devDao,vpwses3); 
        }
        
        if (!CollectionUtils.isEmpty(pwe3SwitchPwFdns))
        {
            Collection<VpwsInstance> pws = new ArrayList<VpwsInstance>();
            Collection<VpwsSwitchInstance> vpwses = new ArrayList<VpwsSwitchInstance>();
            
            // 校验PW信息是否一致
            pwNotConsistent = pwservice.verifyPwe3(pwe3SwitchPwFdns, pws, vpwses) || pwNotConsistent;   
            
            // The next step reads the same vpwses collection that was passed to the loader.
            devDao.loadVpwsSwitchPwTunnel(vpwses, pwe3SwitchPwFdns, offlineDevSet, queryFlag);
            List<RsvpTeTunnel> tmpTeTunnelNames = new ArrayList<RsvpTeTunnel>();
            // For switch PWs only RSVP refs are gathered; reviseTunnels resolves each name and
            // sorts it into the RSVP, static, SR-TE AC or SR-TE list.
            addSwitchVllPwTunnel(vpwses, RsvpTeTunnel.class, tmpTeTunnelNames);
           
            reviseTunnels(tmpTeTunnelNames);
        }

        /*
         * VSI的PW处理
         * */
        if (!CollectionUtils.isEmpty(vsiPwFdns))
        {
            // This return skips only the VSI branch; tunnels gathered by the branches above stay
            // in the result lists.
            if (null == vplsservice)
            {
                getLogger().error("vplsservice is null.");
                return;
            }
            
            Map<String, VplsLdpPw> vsiPwMap = new HashMap<String, VplsLdpPw>();
            
            // 加载VsiPw及隧道的配置内容
            Collection<VplsInstance> vsis = vplsservice.loadVsiPwTunnel(vsiPwFdns, vsiPwMap);
            
            List<RsvpTeTunnel> tmpTeTunnelNames = new ArrayList<RsvpTeTunnel>();
            
            // RSVP refs go to a temporary list so they can be resolved by name; LDP, static and
            // SR-TE refs go straight into the result lists.
            vplsservice.addVsiPwTunnel(vsis, vsiPwMap, RsvpTeTunnel.class, tmpTeTunnelNames);
            vplsservice.addVsiPwTunnel(vsis, vsiPwMap, LdpLsp.class, ldpTunnels);  
            vplsservice.addVsiPwTunnel(vsis, vsiPwMap, StaticTunnel.class, staticTunnels);
            vplsservice.addVsiPwTunnel(vsis, vsiPwMap, SrTeTunnel.class, srTeTunnels);
            
            // 将隧道完整信息和隧道与服务关联关系添加到列表中一起处理
            reviseTunnels(tmpTeTunnelNames);
        }
        
    }

    /**
     * 修正按名称查询的隧道
     *
     * @throws VMFException 转换异常
     */
    private void reviseTunnels(Collection<RsvpTeTunnel> tunnelNames)
        throws VMFException
    {
        // The cache is filled with every name that is not yet cached before any lookup, so each
        // tunnel kind is queried once for the whole batch rather than once per name.
        loadTunnelsByNameToCache(new ArrayList<>(tunnelNames));
        for (RsvpTeTunnel tnl : tunnelNames)
        {
            VmfMO mo = tunnelMap.get(String.join("_", tnl.getDevID().toString(), tnl.getTunnelName()));
            if (mo == null)
            {
                getLogger().error("tunnel not found, devID={}, tunnelName={}", tnl.getDevID(), tnl.getTunnelName());
                continue;
            }
            // Each list of key refs is copied across, so a placeholder linked to a VRF and a PW
            // adds both to the stored tunnel.
            for (Map.Entry<Class<? extends VmfMO>, List<? extends VmfMO>> entry : tnl.getKeyRefMos().entrySet())
            {
                mo.addKeyRefMos(entry.getValue());
            }
            // The checks run in this order and the first match wins; a resolved object that
            // matches none of the four types is logged and not kept.
            if (mo instanceof RsvpTeTunnel) {
                this.rsvpTeTunnels.add((RsvpTeTunnel) mo);
            }
            else if (mo instanceof StaticTunnel)
            {
                this.staticTunnels.add((StaticTunnel) mo);
            }
            else if (mo instanceof SrTeTunnelAcModel)
            {
                this.srTeACTunnels.add((SrTeTunnelAcModel) mo);
            }
            else if (mo instanceof SrTeTunnel)
            {
                this.srTeTunnels.add((SrTeTunnel) mo);
            }
            else{
                getLogger().error("mo instanceof null");
            }
        }
    }

    /**
     * Looks up the uncached names as RSVP, static, SR-TE and SR-TE AC tunnels, in that order, and
     * puts every hit under its devID_name key. A later query overwrites an earlier one that uses
     * the same key, so if devID 5 has both an RSVP tunnel and an SR-TE tunnel named T1, the key
     * "5_T1" ends up holding the SR-TE tunnel.
     */
    private void loadTunnelsByNameToCache(List<RsvpTeTunnel> tunnelNames) throws VMFException{
        List<RsvpTeTunnel> queryTunnels = tunnelNames.stream()
                .filter(tnl -> !tunnelMap.containsKey(String.join("_", tnl.getDevID().toString(), tnl.getTunnelName())))
                .collect(Collectors.toList());
        MplsDao.queryRsvpTunnelByNames(queryTunnels, false).forEach(tnl -> {
            VmfMO mo = tunnelMap.put(String.join("_", tnl.getDevID().toString(), tnl.getTunnelName()), tnl);
        });
        
        // Each name is rewritten as a StaticTunnel probe carrying only the device ID and the
        // tunnel name, which is what the static lookup matches on.
        List<StaticTunnel> staticTunnelss = queryTunnels.stream().map(tnl -> {
            StaticTunnel staticTunnel = new StaticTunnel();
            staticTunnel.setDevID(tnl.getDevID());
            staticTunnel.setTunnelName(tnl.getTunnelName());
            return staticTunnel;
        }).collect(Collectors.toList());
        MplsDao.queryStaticTunnelByNames(staticTunnelss, false).forEach(tnl -> {
            VmfMO mo = tunnelMap.put(String.join("_", tnl.getDevID().toString(), tnl.getTunnelName()), tnl);
        });
        List<SrTeTunnel> srTeTunnelss  = queryTunnels.stream().map(tnl -> {
            SrTeTunnel srTeTunnel = new SrTeTunnel();
            srTeTunnel.setDevID(tnl.getDevID());
            srTeTunnel.setTunnelName(tnl.getTunnelName());
            return srTeTunnel;
        }).collect(Collectors.toList());
        MplsDao.querySrTeTunnelByNames(srTeTunnelss, false).forEach(tnl -> {
            VmfMO mo = tunnelMap.put(String.join("_", tnl.getDevID().toString(), tnl.getTunnelName()), tnl);
        });
        // SR-TE AC models are matched and cached by their symTunnelName instead of a tunnel name.
        List<SrTeTunnelAcModel> srTeTunnelAcModels  = queryTunnels.stream().map(tnl -> {
            SrTeTunnelAcModel srTeTunnelAcModel = new SrTeTunnelAcModel();
            srTeTunnelAcModel.setDevID(tnl.getDevID());
            srTeTunnelAcModel.setSymTunnelName(tnl.getTunnelName());
            return srTeTunnelAcModel;
        }).collect(Collectors.toList());
        MplsDao.querySrTeTunnelAcModelByNames(srTeTunnelAcModels, false).forEach(tnl -> {
            VmfMO mo = tunnelMap.put(String.join("_", tnl.getDevID().toString(), tnl.getSymTunnelName()), tnl);
        });
    }


    /**
     * Loads the VPWS PWs with their tunnel refs and sorts each kind of ref into its list, tagging
     * every tunnel with its PW. RSVP refs are resolved by name twice: reviseTeTunnels keeps the
     * RSVP, static and AC results, and reviseSrTeTunnels keeps the SR-TE results.
     */
    private void addUpwTunnel(Collection<String> pwe3PwFdns, Set<Integer> offlineDevSet, Integer queryFlag, 
        MplsDevDao devDao, Collection<VpwsInstance> vpwses) throws VMFException
    {
        Collection<VpwsInstance> pwInstances = devDao.loadVpwsPwTunnel(vpwses, pwe3PwFdns, offlineDevSet, queryFlag);
                  
        List<RsvpTeTunnel> tmpTeTunnelNames = new ArrayList<RsvpTeTunnel>();
        
        addVllPwTunnel(pwInstances, RsvpTeTunnel.class, tmpTeTunnelNames);
        addVllPwTunnel(pwInstances, LdpLsp.class, ldpTunnels);
        addVllPwTunnel(pwInstances, StaticTunnel.class, staticTunnels);
        addVllPwTunnel(pwInstances, SrTeTunnel.class, srTeTunnels);
        addVllPwTunnel(pwInstances, VpwsPwTunnelInfo.class, bgpTunnels);
      
        reviseTeTunnels(tmpTeTunnelNames);
        //查询SRTE顺便修正SR-TE隧道
        reviseSrTeTunnels(tmpTeTunnelNames);
    }

    /**
     * Same flow as addUpwTunnel, applied to the switch instances and their switch PWs.
     */
    private void addSpwTunnel(Collection<String> pwe3PwFdns,
                    Set<Integer> offlineDevSet, Integer queryFlag, 
            MplsDevDao devDao, Collection<VpwsSwitchInstance> vpwses) throws VMFException
    {
        Collection<VpwsSwitchInstance> pwSwitchInstances = devDao.loadVpwsSwitchPwTunnel(vpwses, 
            pwe3PwFdns, offlineDevSet, queryFlag);
        List<RsvpTeTunnel> tmpTeTunnelNames = new ArrayList<RsvpTeTunnel>();
        
        addSwitchVllPwTunnel(pwSwitchInstances, RsvpTeTunnel.class, tmpTeTunnelNames);
        addSwitchVllPwTunnel(pwSwitchInstances, LdpLsp.class, ldpTunnels);
        addSwitchVllPwTunnel(pwSwitchInstances, StaticTunnel.class, staticTunnels);
        addSwitchVllPwTunnel(pwSwitchInstances, SrTeTunnel.class, srTeTunnels);
        addSwitchVllPwTunnel(pwSwitchInstances, VpwsPwTunnelInfo.class, bgpTunnels);
      
        reviseTeTunnels(tmpTeTunnelNames);
        //查询SRTE顺便修正SR-TE隧道
        reviseSrTeTunnels(tmpTeTunnelNames);
    }
    
    /**
     * 修正VRF关联的LDP隧道
     * @param l3Instances L3vpnInstance集合
     */
    private void reviseLdpTunnels(Collection<L3vpnInstance> l3Instances) {
        if (CollectionUtils.isEmpty(l3Instances)) {
            return;
        }
        for (L3vpnInstance l3vpnInstance : l3Instances) {
            for (LdpLsp ldpLsp : l3vpnInstance.getKeyRefMos(LdpLsp.class)) {
                if (ldpTunnels.contains(ldpLsp)) {
                    continue;
                }
                ldpLsp.addKeyRefMo(l3vpnInstance);
                ldpTunnels.add(ldpLsp);
            }
        }
    }

    /**
     * 修正SR-BE隧道
     * @param l3Instances L3vpnInstance集合
     */
    private void reviseSrBeTunnels(Collection<L3vpnInstance> l3Instances) {
        if (CollectionUtils.isEmpty(l3Instances)) {
            return;
        }
        for (L3vpnInstance l3vpnInstance : l3Instances) {
            for (SrBeLsp srBe : l3vpnInstance.getKeyRefMos(SrBeLsp.class)) {
                LdpLsp ldpLsp = new LdpLsp();
                AsnTranslatorUtil.copyDevAndVrId(srBe, ldpLsp);
                ldpLsp.setNextHop(srBe.getNextHop());
                ldpLsp.setLspAddr(srBe.getNextHop());
                if (srBeLsps.contains(ldpLsp)) {
                    continue;
                }
                ldpLsp.addKeyRefMo(l3vpnInstance);
                srBeLsps.add(ldpLsp);
            }
        }
    }

    /**
     * Links each BGP LSP to its VRF and appends it; there is no duplicate check here, so a BGP LSP
     * referenced by two VRFs is appended once for each.
     */
    private void reviseBgpLspTunnels(Collection<L3vpnInstance> l3Instances) {
        if (CollectionUtils.isEmpty(l3Instances)) {
            return;
        }
        for (L3vpnInstance l3vpnInstance : l3Instances) {
            for (BgpLspInfo bgpLspInfo : l3vpnInstance.getKeyRefMos(BgpLspInfo.class)) {
                bgpLspInfo.addKeyRefMo(l3vpnInstance);
                bgpLspInfos.add(bgpLspInfo);
            }
        }
    }

    /**
     * Links each SR Policy to its VRF and appends it without a duplicate check, logging each
     * policy color as it goes.
     */
    private void reviseSRPolicies(Collection<L3vpnInstance> l3Instances) {
        if (CollectionUtils.isEmpty(l3Instances)) {
            return;
        }
        for (L3vpnInstance l3vpnInstance : l3Instances) {
            for (SRPolicyInfo srPolicyInfo : l3vpnInstance.getKeyRefMos(SRPolicyInfo.class)) {
                getLogger().info("reviseSRPolicies srPolicyInfo:{}",
                        srPolicyInfo.getColor());
                srPolicyInfo.addKeyRefMo(l3vpnInstance);
                srPolicyInfos.add(srPolicyInfo);
            }
        }
    }

    /**
     * Generic over the ref type: for each switch PW, every key ref of class clazz gets the PW as a
     * back ref and is appended to tunnels. Instances without PWs and PWs without such refs are
     * skipped; an empty instance collection is logged and nothing is added.
     */
    private <T extends VmfMO> void addSwitchVllPwTunnel(Collection<VpwsSwitchInstance> vpwses, Class<T> clazz,
            List<T> tunnels)
    {
        if (CollectionUtils.isEmpty(vpwses))
        {
            getLogger().error("vpwses is empty.");
            return;
        }
        for (VpwsSwitchInstance vpws : vpwses)
        {
            if (CollectionUtils.isEmpty(vpws.getVpwsSwitchPws()))
            {
                continue;
            }
            for (VpwsSwitchPw pw : vpws.getVpwsSwitchPws())
            {
                Collection<T> keyrefs = pw.getKeyRefMos(clazz);
                if (CollectionUtils.isEmpty(keyrefs))
                {
                    continue;
                }
                for (T tunnel : keyrefs)
                {
                    tunnel.addKeyRefMo(pw);
                    tunnels.add(tunnel);
                }
            }
        }
    }
    
    /**
     * Same walk as addSwitchVllPwTunnel, over VPWS instances and their PWs.
     */
    private <T extends VmfMO> void addVllPwTunnel(Collection<VpwsInstance> vpwses, Class<T> clazz, List<T> tunnels)
    {
        if (CollectionUtils.isEmpty(vpwses))
        {
            getLogger().error("vpwses is empty.");
            return;
        }
        for (VpwsInstance vpws : vpwses)
        {
            if (CollectionUtils.isEmpty(vpws.getVpwsPws()))
            {
                continue;
            }
            for (VpwsPw pw : vpws.getVpwsPws())
            {
                Collection<T> keyrefs = pw.getKeyRefMos(clazz);
                if (CollectionUtils.isEmpty(keyrefs))
                {
                    continue;
                }
                for (T tunnel : keyrefs)
                {
                    tunnel.addKeyRefMo(pw);
                    tunnels.add(tunnel);
                }
            }
        }
    }

    /**
     * Sorts the request's service keys into four FDN lists by MOC. A PW key goes to the VSI list
     * when the VPLS service reports it as a VPLS PW, and to the VPWS list otherwise. Keys with an
     * empty FDN are logged and skipped, and any other MOC is only logged at debug level.
     */
    private void assortFdns(QAsnQuerySvrTunnelRelationReq req, Collection<String> vrfFdns,
            Collection<String> vsiPwFdns, Collection<String> pwe3PwFdns, Collection<String> pwe3SwitchPwFdns)
    {
        for (Object resIdObj : req.lstServiceKey)
        {
            QAsnUniResID resId = (QAsnUniResID) resIdObj;
            String moc = StringUtil.globalString(resId.strMOC);
            String fdn = StringUtil.globalString(resId.strFDN);
            
            if (StringUtil.isEmpty(fdn))
            {
                getLogger().error("fdn is empty.");
                continue;
            }
            
            if (FDN_TYPE_VRF.equals(moc))
            {
                vrfFdns.add(fdn);
            }
            else if ("PWSW".equals(moc))
            {
                pwe3SwitchPwFdns.add(fdn);
            }
            else if ("PW".equals(moc))
            {
                IVplsService service = (IVplsService) ExtendPointServiceMgr.getInstance()
                    .getExtendPoitService(IVplsService.class);
                
                if (null == service)
                {
                    getLogger().error("service is null.");
                    return;
                }
                
                if (service.isVplsPw(fdn))
                {
                    vsiPwFdns.add(fdn);
                }
                else
                {
                    pwe3PwFdns.add(fdn);
                }
            }
            else
            {
                // 其他类型不处理
                LOGGER.debug("resId is {}, moc is {}.", resId, moc);
            }
        }
    }

    /**
     * Copies only the identifying fields of a tunnel, with no key refs, so filterDupSvc can attach
     * exactly one service to each copy. The AC model is tested before the plain SR-TE type. Any
     * other type gives null, and the caller drops it.
     */
    @SuppressWarnings("unchecked")
    private <V extends VmfMO> V cloneTunnel(V srcTunnel)
    {
        if (srcTunnel instanceof StaticTunnel)
        {
            StaticTunnel src = (StaticTunnel) srcTunnel;
            StaticTunnel dest = new StaticTunnel();
            AsnTranslatorUtil.copyDevAndVrId(src, dest);
            dest.setTunnelName(src.getTunnelName());
            dest.setTunnelId(src.getTunnelId());
            dest.setDirection(src.getDirection());
            dest.setLsrRole(src.getLsrRole());
            dest.setIngressLsrId(src.getIngressLsrId());
            dest.setEgressLsrId(src.getEgressLsrId());
            return (V) dest;
        }
        else if (srcTunnel instanceof RsvpTeTunnel)
        {
            RsvpTeTunnel src = (RsvpTeTunnel) srcTunnel;
            RsvpTeTunnel dest = new RsvpTeTunnel();
            AsnTranslatorUtil.copyDevAndVrId(src, dest);
            dest.setTunnelName(src.getTunnelName());
            dest.setMplsTunnelIndex(src.getMplsTunnelIndex());
            dest.setMplsTunnelIngressLSRId(src.getMplsTunnelIngressLSRId());
            dest.setMplsTunnelEgressLSRId(src.getMplsTunnelEgressLSRId());
            return (V) dest;
        }
        else if (srcTunnel instanceof SrTeTunnelAcModel)
        {
            SrTeTunnelAcModel src = (SrTeTunnelAcModel) srcTunnel;
            SrTeTunnelAcModel dest = new SrTeTunnelAcModel();
            AsnTranslatorUtil.copyDevAndVrId(src, dest);
            dest.setSymTunnelName(src.getSymTunnelName());
            dest.setDevID(src.getDevID());
            dest.setTnlName(src.getTnlName());
            return (V) dest;
        }
        else if (srcTunnel instanceof SrTeTunnel)
        {
            SrTeTunnel src = (SrTeTunnel) srcTunnel;
            SrTeTunnel dest = new SrTeTunnel();
            AsnTranslatorUtil.copyDevAndVrId(src, dest);
            dest.setTunnelName(src.getTunnelName());
            return (V) dest;
        }
        return null;
    }

    /**
     * Keeps only the device ID, VR ID and name, which is all the name lookups need, and leaves out
     * the source's key refs.
     */
    private RsvpTeTunnel copyTunnel(RsvpTeTunnel tunnel)
    {
        RsvpTeTunnel newTunnel = new RsvpTeTunnel();
        AsnTranslatorUtil.copyDevAndVrId(tunnel, newTunnel);
        newTunnel.setTunnelName(tunnel.getTunnelName());
        return newTunnel;
    }

    /**
     * Groups tunnels by equality, joins all their services into one set, then returns one clone
     * per tunnel and service. Example: tunnel T listed twice, with services {A} and {A, B}, gives
     * the set {A, B} and two clones, T to A and T to B. Output order follows HashMap iteration,
     * not input order, and tunnels without any key refs are dropped.
     */
    private <V extends VmfMO> Collection<V> filterDupSvc(Collection<V> staticTunnels)
    {
        if (CollectionUtils.isEmpty(staticTunnels))
        {
            return Collections.emptyList();
        }

        Map<V, Set<VmfMO>> tunnelToSvc = new HashMap<>();
        for (V staticTunnel : staticTunnels)
        {
            Map<Class<? extends VmfMO>, List<? extends VmfMO>> keyRefs = staticTunnel.getKeyRefMos();
            if (CollectionUtils.isEmpty(keyRefs))
            {
                continue;
            }

            for (Map.Entry<Class<? extends VmfMO>, List<? extends VmfMO>> keyRefEn : keyRefs.entrySet())
            {
                if (CollectionUtils.isEmpty(keyRefEn.getValue()))
                {
                    continue;
                }

                // The set is created only once a non-empty ref list is seen, so a tunnel with only
                // empty ref lists never enters the map.
                Set<VmfMO> svcs = tunnelToSvc.get(staticTunnel);
                if (svcs == null)
                {
                    svcs = new HashSet<>();
                    tunnelToSvc.put(staticTunnel, svcs);
                }

                @SuppressWarnings("unchecked")
                List<VmfMO> svc = (List<VmfMO>) keyRefEn.getValue();
                svcs.addAll(svc);
            }
        }

        Collection<V> ret = new ArrayList<>();
        for (Map.Entry<V, Set<VmfMO>> entry : tunnelToSvc.entrySet())
        {
            Set<VmfMO> svcs = entry.getValue();
            if (CollectionUtils.isEmpty(svcs))
            {
                continue;
            }

            for (VmfMO svc : svcs)
            {
                // A fresh clone is made for each service so that no two output records share a
                // tunnel object.
                V newTunnel = cloneTunnel(entry.getKey());
                if (newTunnel == null)
                {
                    continue;
                }

                newTunnel.addKeyRefMo(svc);
                ret.add(newTunnel);
            }
        }

        return ret;
    }

    /**
     * Turns the RSVP, static and SR-TE refs of each MO into RsvpTeTunnel placeholders carrying the
     * device ID, VR ID and name, each linked back to the MO. The name lookups that follow decide
     * which real tunnel kind each placeholder resolves to.
     */
    private <T extends VmfMO> Collection<RsvpTeTunnel> getKefTeTunnels(Collection<T> mos)
    {
        if (CollectionUtils.isEmpty(mos))
        {
            return Collections.emptyList();
        }

        List<RsvpTeTunnel> resultList = new ArrayList<RsvpTeTunnel>();
        for (T mo : mos)
        {
            // RSVP TE隧道复制后关联到服务
            Collection<RsvpTeTunnel> tunnels = mo.getKeyRefMos(RsvpTeTunnel.class);
            if (!CollectionUtils.isEmpty(tunnels))
            {
                for (RsvpTeTunnel tunnel : tunnels)
                {
                    RsvpTeTunnel newTunnel = copyTunnel(tunnel);
                    newTunnel.addKeyRefMo(mo);
                    resultList.add(newTunnel);
                }
            }

            // 静态隧道按名称转换为TE隧道,后续按名称查询
            Collection<StaticTunnel> staticTunnels = mo.getKeyRefMos(StaticTunnel.class);
            for (StaticTunnel tunnel : staticTunnels)
            {
                RsvpTeTunnel newTunnel = new RsvpTeTunnel();
                newTunnel.setDevID(tunnel.getDevID());
                newTunnel.setVrID(tunnel.getVrID());
                newTunnel.setTunnelName(tunnel.getTunnelName());
                newTunnel.addKeyRefMo(mo);
                resultList.add(newTunnel);
            }
            // SR-TE隧道按名称转换为TE隧道,后续按名称查询
            Collection<SrTeTunnel> srteTunnels = mo.getKeyRefMos(SrTeTunnel.class);
            for (SrTeTunnel tunnel : srteTunnels)
            {
                RsvpTeTunnel newTunnel = new RsvpTeTunnel();
                newTunnel.setDevID(tunnel.getDevID());
                newTunnel.setVrID(tunnel.getVrID());
                newTunnel.setTunnelName(tunnel.getTunnelName());
                newTunnel.addKeyRefMo(mo);
                resultList.add(newTunnel);
            }
        }

        return resultList;
    }

    /**
     * Builds index VRFs from the FDNs and then reads the stored VRFs that match on devID, vrID and
     * vrfName. If the read throws, the parsed index objects are returned instead, so later steps
     * work without stored fields such as the address families.
     */
    private Collection<L3vpnInstance> parseVrfs(Collection<String> vrfFdns)  
    {
        L3vpnInstanceFdnParser fdnParser = new L3vpnInstanceFdnParser();
        final Collection<L3vpnInstance> vrfs = new ArrayList<>(vrfFdns.size());

        for (String fdn : vrfFdns)
        {
            vrfs.add(fdnParser.getIndexMo(fdn));
        }
        String[] fieldNames =
        { "devID", "vrID", "vrfName" };
        Collection<L3vpnInstance> dbVrfs = null;
        
        try
        {
            dbVrfs = MplsDao.newInstance().queryByFields(L3vpnInstance.class, fieldNames, vrfs, true);
        }
        catch (VMFException e)
        {
            getLogger().error("QuerySvrTunnelRelationTask query VpwsPw failed!", e);
        }
        
        return (dbVrfs == null) ? vrfs : dbVrfs;
    }

    /**
     * Looks up each placeholder by name, one DAO call per entry, moves its services onto the
     * stored tunnel and keeps the result when it is an RSVP, static or SR-TE AC tunnel. A missing
     * tunnel is logged and skipped without failing the task.
     */
    private void reviseTeTunnels(Collection<RsvpTeTunnel> teTunnelNames) throws VMFException
    {
        for (RsvpTeTunnel te : teTunnelNames)
        {
            VmfMO mo = MplsDao.queryTunnelByName(te, te.getTunnelName(), false);
            if (mo == null)
            {
                getLogger().error("query TETunnel failed, tunnelName is {}, devId is {}",
                    te.getTunnelName(), te.getDevID());
                continue;
            }

            for (Map.Entry<Class<? extends VmfMO>, List<? extends VmfMO>> entry :
                te.getKeyRefMos().entrySet())
            {
                mo.addKeyRefMos(entry.getValue());
            }

            if (mo instanceof RsvpTeTunnel)
            {
                this.rsvpTeTunnels.add((RsvpTeTunnel) mo);
            }
            else if (mo instanceof StaticTunnel)
            {
                this.staticTunnels.add((StaticTunnel) mo);
            }
            else if (mo instanceof SrTeTunnelAcModel)
            {
                this.srTeACTunnels.add((SrTeTunnelAcModel) mo);
            }
        }
    }

    /**
     * 查询SRTE
     * @param teTunnelNames 待修正的TE隧道
     * @throws VMFException 转换异常 异常信息
     */
    private void reviseSrTeTunnels(Collection<RsvpTeTunnel> teTunnelNames) throws VMFException
    {
        // Same lookup as reviseTeTunnels, but only SR-TE results are kept; other types are left
        // for the TE pass.
        for (RsvpTeTunnel te : teTunnelNames)
        {
            VmfMO mo = MplsDao.queryTunnelByName(te, te.getTunnelName(), false);
            if (mo == null)
            {
                getLogger().error("reviseSrTeTunnels query TETunnel failed, tunnelName is {},devId:{}",
                        te.getTunnelName(), te.getDevID());
                continue;
            }

            for (Map.Entry<Class<? extends VmfMO>, List<? extends VmfMO>> entry : te.getKeyRefMos().entrySet())
            {
                mo.addKeyRefMos(entry.getValue());
            }

            if (mo instanceof SrTeTunnel)
            {
                this.srTeTunnels.add((SrTeTunnel) mo);
            }
        }
    }

    /**
     * Reads every device whose operStatus is 3 and keys it by device ID. The result is empty when
     * no device matches or when the query throws, so a lookup failure never stops the main query.
     */
    private Map<Integer,DevSysInfo> getOffLineDevIDs()
    {
        try
        {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            DevSysInfo condition = new DevSysInfo();
            condition.setOperStatus(3);
            Collection<DevSysInfo> offLineDevInfo = dao.queryByFields(DevSysInfo.class,new String[] { "operStatus" },
                    Collections.singletonList(condition), false);

            if (CollectionUtils.isEmpty(offLineDevInfo))
            {
                LOGGER.info("this is no device.");
                return Collections.emptyMap();
            }
            Map<Integer, DevSysInfo> offlineDevIds = new HashMap<Integer, DevSysInfo>();
            for (DevSysInfo devSysInfo : offLineDevInfo)
            {
                offlineDevIds.put(devSysInfo.getDevID(), devSysInfo);
            }
            return offlineDevIds;
        }
        catch (VMFException e)
        {
            LOGGER.info("getAllDevices ex.", e);
            return Collections.emptyMap();
        }
    }

    /**
     * Builds a TunnelPolicy probe for each address family that names a policy, preferring
     * tnlPolicyName over the EVPN policy name, and remembers the VRF under the device ID and
     * policy name. The map keeps the last VRF put for a key. Only policies found in the store
     * enter the result, so a VRF whose policy is not stored is absent from it.
     */
    private Map<TunnelPolicy, L3vpnInstance> getPolicyVrfMapping(Collection<L3vpnInstance> vrfs)
        throws VMFException
    {
        Map<String, L3vpnInstance> policyVrfMap = new HashMap<String, L3vpnInstance>();  
 
        
        Collection<TunnelPolicy> tunnelPolicys = new ArrayList<TunnelPolicy>();
        
        Map<TunnelPolicy, L3vpnInstance>  resultMap = new HashMap<>();
        
        for (L3vpnInstance vrf : vrfs)
        {
            if (vrf.getVpnInstAFs() == null) {
                continue;
            }
            for (VpnInstAF af : vrf.getVpnInstAFs())
            {   
                if ((null == af.getTnlPolicyName()) && (null == af.getEvpnTnlPolicy()))
                {
                    continue;
                }
                
                
                TunnelPolicy tunnelPolicy = new TunnelPolicy();
                
                AsnTranslatorUtil.copyDevAndVrId(vrf, tunnelPolicy);
            
                if (null != af.getTnlPolicyName())
                {
                    tunnelPolicy.setTnlPolicyName(af.getTnlPolicyName());
                }
                else
                {
                    tunnelPolicy.setTnlPolicyName(af.getEvpnTnlPolicy());

                }
                
                tunnelPolicys.add(tunnelPolicy);
 
 
                policyVrfMap.put(CommonUtil.composeTmpKey(new Object[] {tunnelPolicy.getDevID(), 
                    tunnelPolicy.getTnlPolicyName()}), vrf);
                
            }  
        }
        
        if (CollectionUtils.isEmpty(tunnelPolicys))
        {
            return resultMap;
        }
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        
        // queryByKey returns the stored policies, including type and next hops, which isDynaVrf
        // and loadTunnelPolicyTunnel read.
        Collection<TunnelPolicy> dbPolicys = dao.queryByKey(TunnelPolicy.class, tunnelPolicys, true);
        
        if (CollectionUtils.isEmpty(dbPolicys))
        {
            return resultMap;
        }

        for (TunnelPolicy tnlpolicy : dbPolicys)
        {   
            // Uses the same composed key as above, since the stored policy objects differ from the
            // probes.
            L3vpnInstance vrf = policyVrfMap.get(CommonUtil.composeTmpKey(new Object[] {tnlpolicy.getDevID(), 
                tnlpolicy.getTnlPolicyName()}));
            
            resultMap.put(tnlpolicy, vrf);
        }
        
        return resultMap;
                          
    }

    /**
     * Splits the policy VRFs: a dynamic policy sends its VRF to the device query. For a binding
     * policy, each bound tunnel name is attached to the VRF as an RsvpTeTunnel placeholder, which
     * getKefTeTunnels later turns into a name lookup. Nexthops with no tunnels are skipped.
     */
    private Collection<L3vpnInstance> loadTunnelPolicyTunnel(Map<TunnelPolicy, L3vpnInstance> policyVrfMap)
    {
        Collection<L3vpnInstance> dynaVrfs = new ArrayList<L3vpnInstance>();

        for (Map.Entry<TunnelPolicy, L3vpnInstance> entry : policyVrfMap.entrySet())
        {
            TunnelPolicy tnlpolicy = entry.getKey();
            if (isDynaVrf(tnlpolicy))
            {
                dynaVrfs.add(entry.getValue());
                continue;
            }

            for (TpNexthop nextHop : tnlpolicy.getTpNexthops())
            {
                if (CollectionUtils.isEmpty(nextHop.getTpTunnels()))
                {
                    continue;
                }
                for (TpTunnel tpTunnel : nextHop.getTpTunnels())
                {
                    L3vpnInstance vrf = entry.getValue();
                    RsvpTeTunnel teTunnel = new RsvpTeTunnel();
                    AsnTranslatorUtil.copyDevAndVrId(vrf, teTunnel);
                    teTunnel.setTunnelName(tpTunnel.getTunnelName());
                    vrf.addKeyRefMo(teTunnel);
                }
            }
        }

        return dynaVrfs;
    }

    /**
     * Returns true, meaning the VRF must be queried on the device, when the policy is not a
     * binding policy or has no next hops, when its V6 type is select-seq, or when any next hop
     * with tunnels has downSwitch set to TRUE. A null downSwitch counts as off, so a binding
     * policy whose next hops all have null downSwitch returns false.
     */
    private boolean isDynaVrf(TunnelPolicy tnlpolicy)
    {
        // 非绑定策略或无下一跳时按动态处理
        if (!TunnelPolicy.TNL_POLICY_TYPE_ENUM.TNL_BINDING.equals(tnlpolicy.getTnlPolicyType())
            || CollectionUtils.isEmpty(tnlpolicy.getTpNexthops()))
        {
            return true;
        }

        // 包含优先级策略不处理
        if (TunnelPolicy.TNL_POLICY_TYPE_V6_ENUM.TNL_SELECT_SEQ.equals(tnlpolicy.getTnlPolicyTypeV6()))
        {
            return true;
        }

        for (TpNexthop nextHop : tnlpolicy.getTpNexthops())
        {
            if (CollectionUtils.isEmpty(nextHop.getTpTunnels()))
            {
                continue;
            }
            // 关闭downSwitch 使用首选的隧道,全配下的值可能是null
            if (Boolean.TRUE.equals(nextHop.getDownSwitch()))
            {
                return true;
            }
        }

        return false;
    }
    
    /**
     * 补采集的信令类型
     *
     * @param mos 从设备查询并返回的对象
     * @param iType 信令的类型
     * @return 修改后的 信息
     */
    private Collection<QAsnTunnelSvrRelationInfo> patchSignalType(
            Collection<QAsnTunnelSvrRelationInfo> mos, int iType)
    {
        if (CollectionUtils.isEmpty(mos))
        {
            return mos;
        }

        for (QAsnTunnelSvrRelationInfo mo : mos)
        {
            mo.oTunnelKey.poSerialNum =  StringUtil.globalByte(String.valueOf(iType));
            mo.iSignalType = iType;
        }

        return mos;
    }

}
