package com.huawei.vmf.adapter.mpls.dao;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsStaticLabelSeg;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnelAdv;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnelPathConstraint;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SwitchPwInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.srte.StaticPwInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.L3vpnInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpPwInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingPayload;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.VplsLdpPwInfo;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchPw;
import com.huawei.vmf.adapter.fservice.pwe3.service.IPwe3Service;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import com.huawei.vmf.adapter.mpls.Activator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * MPLS模块设备操作类<br/>
 * 
 */
public final class MplsDevDao
{
    
    private Logger logger = RunLogger.getLogger(this.getClass());
    
    /**
     * 从设备上加载SR-TE隧道的ADV状态
     * @param srTeTunnels
     * @param srTeTunnelFields
     * @param srTeTunnelAdvFields
     * @param srTeTunnelPathConstraintFields
     * @param moOperResult
     * @throws VMFException
     */
    public void loadTunneSrTeTunnelAdvs(Collection<SrTeTunnel> srTeTunnels,
            Collection<String> srTeTunnelFields, Collection<String> srTeTunnelAdvFields,
            Collection<String> srTeTunnelPathConstraintFields,
            Map<VmfMO, ErrorInfo> moOperResult) throws VMFException
    {
        // Empty or null input returns before any device query is made.
        if (CollectionUtils.isEmpty(srTeTunnels))
        {
            return;
        }
        // Queries are grouped per device because each query context is bound to one device ID.
        Map<Integer, List<SrTeTunnel>> tunnelDevMap = groupVmfMOByDevId(srTeTunnels);
        IMOService pollService = new DefaultMOService();
        for (Map.Entry<Integer, List<SrTeTunnel>> entry : tunnelDevMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (SrTeTunnel tunnel : entry.getValue())
            {
                // A fresh tunnel carrying only its identity is queried, so the caller's object is
                // not changed by the query setup; the ADV and path-constraint children get the
                // same device and name so the device returns them under this tunnel.
                SrTeTunnel newTunnel = new SrTeTunnel();
                AsnTranslatorUtil.copyDevAndVrId(tunnel, newTunnel);
                newTunnel.setDevID(tunnel.getDevID());
                newTunnel.setTunnelName(tunnel.getTunnelName());
                SrTeTunnelAdv srTeTunnelAdv = new SrTeTunnelAdv();
                srTeTunnelAdv.setDevID(tunnel.getDevID());
                srTeTunnelAdv.setTunnelName(tunnel.getTunnelName());
                newTunnel.setSrTeTunnelAdv(srTeTunnelAdv);
                SrTeTunnelPathConstraint srTeTunnelPathConstraint = new SrTeTunnelPathConstraint();
                srTeTunnelPathConstraint.setDevID(tunnel.getDevID());
                srTeTunnelPathConstraint.setTunnelName(tunnel.getTunnelName());
                newTunnel.setSrTeTunnelPathConstraint(srTeTunnelPathConstraint);
                queryContext.addQueryAttributes(FeatureName.MPLS, newTunnel, srTeTunnelFields);
                queryContext.addQueryAttributes(FeatureName.MPLS, srTeTunnelAdv, srTeTunnelAdvFields);
                queryContext.addQueryAttributes(FeatureName.MPLS, srTeTunnelPathConstraint, srTeTunnelPathConstraintFields);
            }
            pollService.addQueryJob(queryContext);
        }
        // Poll errors are thrown here before the results are copied back, so on failure the input
        // tunnels are left unchanged.
        pollService.poll();
        // Per-object errors are merged only when the caller passes a map; a null map drops them.
        if (null != moOperResult)
        {
            moOperResult.putAll(pollService.getAllErrorInfos());
        }
        
        // Tunnels are indexed by devID, vrID and name so query results, which are new objects, can
        // be written back into the caller's instances; a duplicate key keeps only the last input
        // tunnel.
        Map<String, SrTeTunnel> tunnelMap = new HashMap<String, SrTeTunnel>();
        for (SrTeTunnel mo : srTeTunnels)
        {
            String key = CommonUtil.composeTmpKey(mo.getDevID(), mo.getVrID(),mo.getTunnelName());
            tunnelMap.put(key, mo);
        }
        for (Map.Entry<Integer, List<SrTeTunnel>> entry : tunnelDevMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());
            Collection<SrTeTunnel> tunnelResults = queryContext.getQueryResult(SrTeTunnel.class);
            if (CollectionUtils.isEmpty(tunnelResults))
            {
                continue;
            }
            for (SrTeTunnel tunnel : tunnelResults)
            {
                // Keys are built the same way as the map above, so a tunnel whose name or VR ID
                // comes back from the device in a different form finds no entry.
                String key = CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(),tunnel.getTunnelName());
                SrTeTunnel srcTunnel = tunnelMap.get(key);
                // The key is rebuilt from the device result's devID, vrID and tunnelName and must
                // match a key built from the input tunnels; a result with no matching input gives
                // a null srcTunnel here and this line throws.
                srcTunnel.setOperStatus(tunnel.getOperStatus());
                srcTunnel.setAdminStatus(tunnel.getAdminStatus());
                srcTunnel.setTunnelState(tunnel.getTunnelState());
                srcTunnel.setSrTeTunnelAdv(tunnel.getSrTeTunnelAdv());
                srcTunnel.setSrTeTunnelPathConstraint(tunnel.getSrTeTunnelPathConstraint());
            }
        }
    }
    
    /**
     * 从设备上加载ring下的路由
     * @param ringPayloads
     * @return list
     */
    public Collection<RingPayload> loadRingPayload(Set<RingPayload> ringPayloads)
    {
        if (CollectionUtils.isEmpty(ringPayloads))
        {
            return Collections.emptyList();
        }
        
        Collection<MplsRing> rings = new ArrayList<MplsRing>();
        for (RingPayload payload : ringPayloads)
        {
            MplsRing ring = new MplsRing();
            AsnTranslatorUtil.copyDevAndVrId(payload, ring);
            ring.setRingId(payload.getRingId());
            // Several payloads can share one ring; contains depends on MplsRing equality, and the
            // ring is queried once per device and ring ID.
            if (!rings.contains(ring))
            {
                rings.add(ring);
            }
        }
        // This list is never empty here when the input was non-empty, since each payload adds or
        // matches a ring.
        if (CollectionUtils.isEmpty(rings))
        {
            return Collections.emptyList();
        }
        
        Map<Integer, List<MplsRing>> ringPayloadDevMap = groupVmfMOByDevId(rings);
        IMOService pollService = new DefaultMOService();
        for (Map.Entry<Integer, List<MplsRing>> entry : ringPayloadDevMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (MplsRing ring : entry.getValue())
            {
                queryContext.addQueryAttributes(FeatureName.MPLS, ring, Arrays.asList("ringPayloads"));
            }
            pollService.addQueryJob(queryContext);
        }
        // A failed poll is only logged at debug level, and whatever results the contexts already
        // hold are still collected, so the method can return a partial or empty list instead of
        // throwing.
        try
        {
            pollService.poll();
        }
        catch (VMFException e)
        {
            logger.debug("MplsDevDao.loadRingPayload query ring payLoad from device error");
        }
        
        Collection<RingPayload> devPayloadList = new ArrayList<RingPayload>();
        for (Map.Entry<Integer, List<MplsRing>> entry : ringPayloadDevMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());
            Collection<MplsRing> devRings = queryContext.getQueryResult(MplsRing.class);
            if (CollectionUtils.isEmpty(devRings))
            {
                continue;
            }
            for (MplsRing ring : devRings)
            {
                if (CollectionUtils.isEmpty(ring.getRingPayloads()))
                {
                    continue;
                }
                devPayloadList.addAll(ring.getRingPayloads());
            }
        }
        // The returned payloads come from the device, not from the input set, and may include
        // payloads of a ring that were not asked for.
        return devPayloadList;
    }
    
    /**
     * 从设备上加载sr-te隧道的vpn信息 1:vrf->l3vpninstance 2:vsi->vplsldppw 3:vll->vpws
     * pwldppw/staticpwinfos/switchpw
     * @param srTeTunnels SrTeTunnel
     * @param queryType QueryVPNType
     */
    public void loadSrTeTunnelVPNFromDev(Collection<SrTeTunnel> srTeTunnels, int queryType)
            throws VMFException
    {
        // The queryType picks the VPN kinds: 0 all, 1 vrf, 2 vsi, 3 vll; any other value queries
        // no VPN fields.
        if (CollectionUtils.isEmpty(srTeTunnels))
        {
            return;
        }
        IMOService pollService = new DefaultMOService();
        Map<Integer, List<SrTeTunnel>> tunnelDevMap = groupVmfMOByDevId(srTeTunnels);
        loadSrTeTunnelVPNBqc(queryType, pollService, tunnelDevMap);
        pollService.poll();
        
        Map<String, SrTeTunnel> tunnelMap = new HashMap<String, SrTeTunnel>();
        for (SrTeTunnel tunnel : srTeTunnels)
        {
            String key = CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(),
                    tunnel.getTunnelName());
            tunnelMap.put(key, tunnel);
        }
        for (Map.Entry<Integer, List<SrTeTunnel>> entry : tunnelDevMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());
            
            Collection<SrTeTunnel> resultTunnels = queryContext.getQueryResult(SrTeTunnel.class);
            if (CollectionUtils.isEmpty(resultTunnels))
            {
                continue;
            }
            
            for (SrTeTunnel resultTunnel : resultTunnels)
            {
                String key = CommonUtil.composeTmpKey(resultTunnel.getDevID(),
                        resultTunnel.getVrID(), resultTunnel.getTunnelName());
                // srcTunnel is null when the device returns a tunnel not in the input; the
                // handlers below then fail on the first accepted entry.
                SrTeTunnel srcTunnel = tunnelMap.get(key);
                // All three handlers run for every result and each checks queryType itself, so
                // only the kinds that were queried are filled in.
                loadTunnelVPNDealVrfResult(resultTunnel, srcTunnel, queryType);
                loadTunnelVPNDealVsiResult(resultTunnel, srcTunnel, queryType);
                loadTunnelVPNDealVllResult(resultTunnel, srcTunnel, queryType);
            }
        }
        
    }

    private void loadTunnelVPNDealVllResult(SrTeTunnel resultTunnel, SrTeTunnel srcTunnel,
            int queryType)
    {
        // The PWE3 service is looked up once per tunnel result and used to fill in PW type and
        // labels from the stored VPWS instance.
        IPwe3Service service = Activator.getService(IPwe3Service.class);
        
        // 0:全部 3:vll
        if (queryType == 0 || queryType == 3)
        {
            if (!CollectionUtils.isEmpty(resultTunnel.getLdpPwInfos()))
            {
                for (com.huawei.vmf.adapter.fservice.mpls.model.srte.LdpPwInfo info : resultTunnel.getLdpPwInfos())
                {
                    if (info.getPwId() == null)
                    {
                        continue;
                    }
                    // The LDP PW info is attached to the tunnel even when no matching VPWS PW is
                    // found; only the key reference is skipped.
                    srcTunnel.addLdpPwInfos(Arrays.asList(info));
                    VpwsPw pw = new VpwsPw();
                    AsnTranslatorUtil.copyDevAndVrId(info, pw);
                    pw.setPwId(info.getPwId());
                    //查找vpws实例数据
                    VpwsPw tmpVpwsPw = getVpwsPwForTunnel(info.getDevID(),info.getInterfaceName(),info.getPwId(),service);
                    if(null == tmpVpwsPw){
                        continue;
                    }
                    pw.setPwType(tmpVpwsPw.getPwType());
                    srcTunnel.addKeyRefMo(pw);
                }
            }
            if (!CollectionUtils.isEmpty(resultTunnel.getStaticPwInfos()))
            {
                for (StaticPwInfo info : resultTunnel.getStaticPwInfos())
                {
                    if (info.getPwId() == null)
                    {
                        continue;
                    }
                    // The static PW is matched by its role, and PW ID, labels and peer IP are
                    // taken from the stored VPWS PW rather than from the device entry.
                    srcTunnel.addStaticPwInfos(Arrays.asList(info));
                    VpwsPw pw = new VpwsPw();
                    AsnTranslatorUtil.copyDevAndVrId(info, pw);
                    pw.setPwRole(info.getPwRole());
                    //查找vpws实例数据
                    VpwsPw tmpVpwsPw = getVpwsPwForTunnel(info.getDevID(),info.getInterfaceName(),info.getPwRole(),service);
                    if(null == tmpVpwsPw){
                        continue;
                    }
                    pw.setPwType(tmpVpwsPw.getPwType());
                    pw.setPwId(tmpVpwsPw.getPwId());
                    pw.setTransmitLabel(tmpVpwsPw.getTransmitLabel());
                    pw.setReceiveLabel(tmpVpwsPw.getReceiveLabel());
                    pw.setPeerIp(tmpVpwsPw.getPeerIp());
                    srcTunnel.addKeyRefMo(pw);
                }
            }
            if (!CollectionUtils.isEmpty(resultTunnel.getSwitchPwInfos()))
            {
                for (com.huawei.vmf.adapter.fservice.mpls.model.srte.SwitchPwInfo info : resultTunnel.getSwitchPwInfos())
                {
                    if (info.getPwId() == null)
                    {
                        continue;
                    }
                    // The switch PW reference is built only from device data, with no service
                    // lookup, and the encapsulation type becomes the PW type.
                    VpwsSwitchPw pw = new VpwsSwitchPw();
                    AsnTranslatorUtil.copyDevAndVrId(info, pw);
                    pw.setPwId(info.getPwId());
                    pw.setPeerIp(info.getPeerIp());
                    pw.setPwType(info.getEncapsulateType());
                    srcTunnel.addSwitchPwInfos(Arrays.asList(info));
                    srcTunnel.addKeyRefMo(pw);
                }
            }
        }
    }
    
    /**
     * Returns the first PW whose role equals pwRole in the first VPWS instance on the interface;
     * null when there is no instance, no PWs, no match, or the lookup throws, which is logged
     * instead of passed on.
     */
    private VpwsPw getVpwsPwForTunnel(Integer devID,String interfaceName,Integer pwRole,IPwe3Service service)
    {
        VpwsPw tmpVpwsPw = null;
        try
        {
            Collection<VpwsInstance> vpwsInstances = service.getVpwsInstances(devID,
                    interfaceName);
            if(null == vpwsInstances || 0 == vpwsInstances.size()){
                return null;
            }
            // Only the first instance is checked; any other instances on the same interface are
            // ignored.
            VpwsInstance vpwsInstance = vpwsInstances.iterator().next();

            Collection<VpwsPw> vpwsPws = vpwsInstance.getVpwsPws();
            if(null == vpwsPws || 0 == vpwsPws.size()){
                return null;
            }
            for (VpwsPw tmpPw : vpwsPws)
            {
                //查找role的PW
                if(Objects.equals(tmpPw.getPwRole(),pwRole)){
                    tmpVpwsPw = tmpPw;
                    break;
                }
            }
        }
        catch (VMFException e)
        {
            logger.error("getVpwsInstances error,devID=" + devID + ",interfaceName=" + interfaceName,
                    e);
        }
        return tmpVpwsPw;
    }

    @SuppressWarnings("unchecked")
    private void loadTunnelVPNDealVsiResult(SrTeTunnel resultTunnel, SrTeTunnel srcTunnel,
            int queryType)
    {
        // 0:全部 2:vsi
        if ((queryType == 0 || queryType == 2)
                && !CollectionUtils.isEmpty(resultTunnel.getVplsLdpPwInfos()))
        {
            for (com.huawei.vmf.adapter.fservice.mpls.model.srte.VplsLdpPwInfo info : resultTunnel.getVplsLdpPwInfos())
            {
                // Entries without a negotiation PW ID are skipped, so they are neither attached
                // nor referenced.
                if (info.getNegotiationPwId() == null)
                {
                    continue;
                }
                VplsLdpPw pw = new VplsLdpPw();
                AsnTranslatorUtil.copyDevAndVrId(info, pw);
                pw.setNegotiationPwId(info.getNegotiationPwId());
                pw.setPeerIp(info.getPeerIp());
                // The VSI name from the device becomes the instance name of the referenced VPLS
                // PW.
                pw.setInstanceName(info.getVsiName());
                srcTunnel.addVplsLdpPwInfos(Arrays.asList(info));
                srcTunnel.addKeyRefMo(pw);
            }
        }
    }
    
    @SuppressWarnings("unchecked")
    private void loadTunnelVPNDealVrfResult(SrTeTunnel resultTunnel, SrTeTunnel srcTunnel,
            int queryType)
    {
        // 0:全部 1:vrf
        if ((queryType == 0 || queryType == 1)
                && !CollectionUtils.isEmpty(resultTunnel.getL3vpnInfos()))
        {
            for (com.huawei.vmf.adapter.fservice.mpls.model.srte.L3vpnInfo info : resultTunnel.getL3vpnInfos())
            {
                // VRF entries with an empty name are skipped, so only named VRFs are attached and
                // referenced.
                if (StringUtil.isEmpty(info.getVrfName()))
                {
                    continue;
                }
                L3vpnInstance l3vpn = new L3vpnInstance();
                AsnTranslatorUtil.copyDevAndVrId(info, l3vpn);
                l3vpn.setVrfName(info.getVrfName());
                srcTunnel.addL3vpnInfos(Arrays.asList(info));
                srcTunnel.addKeyRefMo(l3vpn);
            }
        }
    }
    
    /**
     * Builds one query job per device asking only for the VPN fields that match queryType; for
     * example queryType 3 asks for ldpPwInfos, switchPwInfos and staticPwInfos.
     */
    private void loadSrTeTunnelVPNBqc(int queryType, IMOService pollService,
            Map<Integer, List<SrTeTunnel>> tunnelDevMap)
    {
        List<String> queryTunnelVpnFields = new ArrayList<String>();
        if (queryType == 0 || queryType == 1)
        {
            queryTunnelVpnFields.add("l3vpnInfos");
        }
        if (queryType == 0 || queryType == 2)
        {
            queryTunnelVpnFields.add("vplsLdpPwInfos");
        }
        if (queryType == 0 || queryType == 3)
        {
            queryTunnelVpnFields.add("ldpPwInfos");
            queryTunnelVpnFields.add("switchPwInfos");
            queryTunnelVpnFields.add("staticPwInfos");
        }
        
        for (Map.Entry<Integer, List<SrTeTunnel>> entry : tunnelDevMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
                    entry.getKey());
            for (SrTeTunnel tunnel : entry.getValue())
            {
                SrTeTunnel temp = new SrTeTunnel();
                AsnTranslatorUtil.copyDevAndVrId(tunnel, temp);
                temp.setTunnelName(tunnel.getTunnelName());
                // The extension adds filter conditions for the query type to the query tunnel
                // before the fields are added.
                MplsDevDaoExt.getInstance().buildLoadVpnTunnelCondition(temp,queryType);
                queryContext.addQueryAttributes(FeatureName.MPLS, temp, queryTunnelVpnFields);
            }
            pollService.addQueryJob(queryContext);
        }
    }
    
    /**
     * Collects static label segment results per device into resultMoMap and appends to any list
     * already there; devices with no results get no entry.
     */
    private static class MplsDevQueryResultMapHandler implements QueryResultMapHandler<MplsStaticLabelSeg,Integer,MplsStaticLabelSeg>{
        @Override
        public void buildQueryResult(IMOService pollService,
                Map<Integer, List<MplsStaticLabelSeg>> moMap,
                Map<Integer, List<MplsStaticLabelSeg>> resultMoMap)
        {
            for (Integer devId : moMap.keySet())
            {
                QuerySchemaTranslatorContext queryContext = pollService
                        .getQueryContext(devId);
                Collection<MplsStaticLabelSeg> devLabelSegs = queryContext.getQueryResult(MplsStaticLabelSeg.class);
                if (CollectionUtils.isEmpty(devLabelSegs))
                {
                    continue;
                }
                if(!resultMoMap.containsKey(devId)){
                    resultMoMap.put(devId, new ArrayList<MplsStaticLabelSeg>());
                }
                resultMoMap.get(devId).addAll(devLabelSegs);
            }
        }
    }
    
    // 构造查询参数
    interface QueryContextHandler<SRC extends VmfMO>
    {
        void buildQueryContext(IMOService pollService,
                Map<Integer, List<SRC>> moMap);
    }
    
    // 组装同步数据
    interface QueryResultMapHandler<SRC extends VmfMO,RSTK,RSTV>
    {
        void buildQueryResult(IMOService pollService,
                Map<Integer, List<SRC>> moMap,
                Map<RSTK, List<RSTV>> resultMoMap);
    }
    
    // 组装同步数据
    interface QueryResultListHandler<SRC extends VmfMO,RST>
    {
        void buildQueryResult(IMOService pollService,
                Map<Integer, List<SRC>> moMap,
                List<RST> resultList);
    }
    
}
