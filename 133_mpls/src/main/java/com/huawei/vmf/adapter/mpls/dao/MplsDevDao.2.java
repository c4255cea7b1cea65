package com.huawei.vmf.adapter.mpls.dao;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.extendpoint.mpls.dao.IStaticTunnelDaoExtPoint;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.Lsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelPathConstraint;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTnlLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnelPathConstraint;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpLsp;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPwTunnelInfo;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public final class MplsDevDao
{

    /**
     * 记录日志专用。
     */
    private Logger logger = RunLogger.getLogger(getClass());

    /**
     * 加载信令隧道的Lsp， 因为需要截取两层，所以要做特殊代码。
     *
     * @param tunnels
     * @throws VMFException
     */
    public void loadTunneLsps(Collection<RsvpTeTunnel> tunnels) throws VMFException
    {
        if (CollectionUtils.isEmpty(tunnels))
        {
            return;
        }
        Map<Integer, List<RsvpTeTunnel>> tunnelDevMap = groupVmfMOByDevId(tunnels);

        IMOService pollService = new DefaultMOService();
        Collection<String> queryTunnelFields = Arrays.asList("lsps", "workingLspId",  "rsvpTeTunnelPathConstraint");
        Collection<String> queryConstraintFields = Arrays.asList("primaryLspId", "hotStandbyLspId", "ordinaryLspId", "bestEffortLspId");

        for (Entry<Integer, List<RsvpTeTunnel>> entry : tunnelDevMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (RsvpTeTunnel tunnel : entry.getValue())
            {
                // This is a query template, not the caller's object. It carries only the key
                // fields plus a single empty Lsp and constraint, so the poll fills the nested list
                // and constraint one level down. The results are copied back onto the source
                // tunnels after polling.
                RsvpTeTunnel newTunnel = new RsvpTeTunnel();
                AsnTranslatorUtil.copyDevAndVrId(tunnel, newTunnel);
                newTunnel.setTunnelName(tunnel.getTunnelName());

                Lsp lsp = new Lsp();
                newTunnel.addLsps(Arrays.asList(lsp));

                RsvpTeTunnelPathConstraint constraint = new RsvpTeTunnelPathConstraint();
                newTunnel.setRsvpTeTunnelPathConstraint(constraint);

                queryContext.addQueryAttributes(FeatureName.MPLS, newTunnel, queryTunnelFields);
                // The constraint is registered as a separate query target with its own field list.
                // Listing "rsvpTeTunnelPathConstraint" on the tunnel alone would not select its
                // LSP ID fields.
                queryContext.addQueryAttributes(FeatureName.MPLS, constraint, queryConstraintFields);
            }
            // Each device gets one query context, and all of them are sent together by the single
            // poll below.
            pollService.addQueryJob(queryContext);
        }

        pollService.poll();

        Map<String, RsvpTeTunnel> tunnelMap = new HashMap<String, RsvpTeTunnel>();
        for (RsvpTeTunnel mo : tunnels)
        {
            // Source tunnels are indexed by device, VR and tunnel name so each polled result can
            // be written back onto the caller's object. Two input tunnels with the same three
            // values collide, and only the last one put here receives results.
            String key = CommonUtil.composeTmpKey(mo.getDevID(), mo.getVrID(), mo.getTunnelName());
            tunnelMap.put(key, mo);
        }

        for (Entry<Integer, List<RsvpTeTunnel>> entry : tunnelDevMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());
            Collection<RsvpTeTunnel> tunnelResults = queryContext.getQueryResult(RsvpTeTunnel.class);

            if (CollectionUtils.isEmpty(tunnelResults))
            {
                continue;
            }

            for (RsvpTeTunnel tunnel : tunnelResults)
            {
                Collection<Lsp> lsps = tunnel.getLsps();
                if (CollectionUtils.isEmpty(lsps))
                {
                    continue;
                }
                //对lsps去重
                Map<String, Lsp> lspMap = new HashMap<String, Lsp>();
                Iterator<Lsp> iter = lsps.iterator();
                while (iter.hasNext())
                {
                    Lsp lsp = iter.next();
                    // Entries without a device ID are dropped before the key is built, so they
                    // never reach the source tunnel.
                    if (lsp.getDevID() == null)
                    {
                        iter.remove();//去除空值
                        continue;
                    }
                    // Two LSPs count as duplicates when device, VR, session ID, ingress and egress
                    // LSR IDs and tunnel instance all match. The first one seen is kept and later
                    // ones are removed from the polled collection in place.
                    String lspKey = CommonUtil.composeTmpKey(lsp.getDevID(), lsp.getVrID(),
                        lsp.getMplsSessionID(), lsp.getMplsTunnelIngressLSRId(), lsp.getMplsTunnelEgressLSRId(), 
                        lsp.getMplsTunnelInstance());
                    if (null != lspMap.get(lspKey))
                    {
                        iter.remove();
                        continue;
                    }
                    lspMap.put(lspKey, lsp);
                }

                String key = CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName());
                // This lookup assumes every polled result matches an input tunnel by device, VR
                // and name. A result with no match returns null here and the next line throws a
                // NullPointerException.
                RsvpTeTunnel srcTunnel = tunnelMap.get(key);
                // The source tunnel receives the de-duplicated collection from the poll result
                // itself, not a copy.
                srcTunnel.setLsps(lsps);
                srcTunnel.setWorkingLspId(tunnel.getWorkingLspId());

                RsvpTeTunnelPathConstraint srcConstraint = srcTunnel.getRsvpTeTunnelPathConstraint();
                // A source tunnel that arrives without a path constraint gets one built from its
                // own device, VR and tunnel name. The four LSP IDs then always have somewhere to
                // land.
                if (srcConstraint == null)
                {
                    srcConstraint = new RsvpTeTunnelPathConstraint();
                    AsnTranslatorUtil.copyDevAndVrId(srcTunnel, srcConstraint);
                    srcConstraint.setTunnelName(srcTunnel.getTunnelName());
                    srcTunnel.setRsvpTeTunnelPathConstraint(srcConstraint);
                }
                // This dereference assumes the poll always returns the constraint object
                // registered in the query template. A result without one throws here.
                RsvpTeTunnelPathConstraint constraint = tunnel.getRsvpTeTunnelPathConstraint();
                srcConstraint.setPrimaryLspId(constraint.getPrimaryLspId());
                srcConstraint.setBestEffortLspId(constraint.getBestEffortLspId());
                srcConstraint.setOrdinaryLspId(constraint.getOrdinaryLspId());
                srcConstraint.setHotStandbyLspId(constraint.getHotStandbyLspId());
            }
        }
    }

    
    
    /**
     * 加载SR隧道的Lsp， 因为需要截取两层，所以要做特殊代码。
     *
     * @param tunnels
     * @throws VMFException
     */
    public void loadSrteTunneLsps(Collection<SrTeTunnel> tunnels) throws VMFException
    {
        if (CollectionUtils.isEmpty(tunnels))
        {
            return;
        }
        Map<Integer, List<SrTeTunnel>> tunnelDevMap = groupVmfMOByDevId(tunnels);

        IMOService pollService = new DefaultMOService();
        Collection<String> queryTunnelFields =
            Arrays.asList("srTeTnlLsps", "workingLspId", "workingLspType", "srTeTunnelPathConstraint");
        Collection<String> queryConstraintFields =
            Arrays.asList("primaryLspId", "hotStandbyLspId", "ordinaryLspId", "bestEffortLspId");


        for (Entry<Integer, List<SrTeTunnel>> entry : tunnelDevMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (SrTeTunnel tunnel : entry.getValue())
            {
                SrTeTunnel newTunnel = new SrTeTunnel();
                AsnTranslatorUtil.copyDevAndVrId(tunnel, newTunnel);
                newTunnel.setTunnelName(tunnel.getTunnelName());

                SrTeTnlLsp lsp = new SrTeTnlLsp();
                newTunnel.addSrTeTnlLsps(Collections.singletonList(lsp));

                SrTeTunnelPathConstraint constraint = new SrTeTunnelPathConstraint();
                newTunnel.setSrTeTunnelPathConstraint(constraint);

                queryContext.addQueryAttributes(FeatureName.MPLS, newTunnel, queryTunnelFields);
                queryContext.addQueryAttributes(FeatureName.MPLS, constraint, queryConstraintFields);
            }
            pollService.addQueryJob(queryContext);
        }

        pollService.poll();

        Map<String, SrTeTunnel> tunnelMap = new HashMap<String, SrTeTunnel>();
        for (SrTeTunnel mo : tunnels)
        {
            String key = CommonUtil.composeTmpKey(mo.getDevID(), mo.getVrID(), mo.getTunnelName());
            tunnelMap.put(key, mo);
        }

        for (Entry<Integer, List<SrTeTunnel>> entry : tunnelDevMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());
            Collection<SrTeTunnel> tunnelResults = queryContext.getQueryResult(SrTeTunnel.class);

            if (CollectionUtils.isEmpty(tunnelResults))
            {
                continue;
            }

            for (SrTeTunnel tunnel : tunnelResults)
            {
                Collection<SrTeTnlLsp> lsps = tunnel.getSrTeTnlLsps();
                if (CollectionUtils.isEmpty(lsps))
                {
                    continue;
                }
                //对lsps去重
                Map<String, SrTeTnlLsp> lspMap = new HashMap<String, SrTeTnlLsp>();
                Iterator<SrTeTnlLsp> iter = lsps.iterator();
                while (iter.hasNext())
                {
                    SrTeTnlLsp lsp = iter.next();
                    if (lsp.getDevID() == null)
                    {
                        iter.remove();//去除空值
                        continue;
                    }
                    // For SR-TE LSPs, the duplicate key uses tunnel name and LSP ID in place of
                    // tunnel instance.
                    String lspKey = CommonUtil.composeTmpKey(lsp.getDevID(), lsp.getVrID(),
                        lsp.getMplsSessionID(), lsp.getMplsTunnelIngressLSRId(), lsp.getMplsTunnelEgressLSRId(), lsp.getTunnelName(), lsp.getLspId());
                    if (null != lspMap.get(lspKey))
                    {
                        iter.remove();
                        continue;
                    }
                    lspMap.put(lspKey, lsp);
                }

                String key = CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName());
                // As with RSVP-TE, a polled tunnel with no matching input key leaves srcTunnel
                // null, and the next line throws.
                SrTeTunnel srcTunnel = tunnelMap.get(key);
                srcTunnel.setSrTeTnlLsps(lsps);
                srcTunnel.setWorkingLspId(tunnel.getWorkingLspId());

                SrTeTunnelPathConstraint srcConstraint = srcTunnel.getSrTeTunnelPathConstraint();
                if (srcConstraint == null)
                {
                    srcConstraint = new SrTeTunnelPathConstraint();
                    AsnTranslatorUtil.copyDevAndVrId(srcTunnel, srcConstraint);
                    srcConstraint.setTunnelName(srcTunnel.getTunnelName());
                    srcTunnel.setSrTeTunnelPathConstraint(srcConstraint);
                }
                // This line assumes the polled result carries the constraint registered in the
                // query template.
                SrTeTunnelPathConstraint constraint = tunnel.getSrTeTunnelPathConstraint();
                srcConstraint.setPrimaryLspId(constraint.getPrimaryLspId());
                srcConstraint.setBestEffortLspId(constraint.getBestEffortLspId());
                srcConstraint.setOrdinaryLspId(constraint.getOrdinaryLspId());
                srcConstraint.setHotStandbyLspId(constraint.getHotStandbyLspId());
            }
        }
    }
    
    /**
     * 加载隧道的绑定VPN
     * 
     * @param tunnels
     *            要查询的隧道
     * @param queryType
     *            查询类型
     * @param queryTunnelFlag
     *            查询隧道的标记
     * @throws VMFException
     *             MO采集异常
     */
    public void loadTunnelVPN(Collection<RsvpTeTunnel> tunnels, int queryType, String queryTunnelFlag)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(tunnels))//如果要查询的隧道为空则直接返回
        {
            return;
        }

        IMOService pollService = new DefaultMOService();
        Map<Integer, List<RsvpTeTunnel>> tunnelDevMap = groupVmfMOByDevId(tunnels);
        
        // 隧道下面绑定VRF和VLL的查询
        loadTunnelVPNBqc(queryType, pollService, tunnelDevMap);

        pollService.poll();

        Map<String, RsvpTeTunnel> tunnelMap = new HashMap<String, RsvpTeTunnel>();//先把查询的tunnel分离到HashMap
        for (RsvpTeTunnel tunnel : tunnels)
        {
            String key = CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName());
            tunnelMap.put(key, tunnel);
        }
        // 查询VSI的数据需要依赖于上面两个查询的结果才能查，外加用总查询上下文的集合查
        Collection<RsvpTeTunnel> conditions = new ArrayList<RsvpTeTunnel>();
        for (Entry<Integer, List<RsvpTeTunnel>> entry : tunnelDevMap.entrySet())//遍历绑定vrf查询返回的结果
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());
            Collection<RsvpTeTunnel> resultTunnels = queryContext.getQueryResult(RsvpTeTunnel.class);
            if (CollectionUtils.isEmpty(resultTunnels))
            {
                continue;
            }
           
            conditions.addAll(resultTunnels);//VSI总的查询集合外层先缓存一份,所有的VRF和VLL的查询都放了进去
            // 处理每一隧道所的VRF和VLL
            for (RsvpTeTunnel resultTunnel : resultTunnels)
            {
                String key = CommonUtil.composeTmpKey(resultTunnel.getDevID(), resultTunnel.getVrID(), resultTunnel.getTunnelName());
                // srcTunnel may be null when a result matches no input tunnel. The VRF and VLL
                // handlers receive whatever this lookup returns.
                RsvpTeTunnel srcTunnel = tunnelMap.get(key);
                // VRF结果处理
                loadTunnelVPNDealVrfResult(resultTunnel, srcTunnel, queryType);

                // VLL结果处理
                loadTunnelVPNDealVllResult(resultTunnel, srcTunnel, queryType);
            }
        }

        //绑定VSI查询
        loadTunnelVPNDealVsiResult(conditions, tunnels, queryType, queryTunnelFlag);
    }
    
    
    /**
     * 加载SR隧道的绑定VPN
     * @param tunnels
     * @param queryType
     * @param queryTunnelFlag
     * @throws VMFException
     */
    public void loadSrTeTunnelVPN(Collection<SrTeTunnel> tunnels, int queryType, String queryTunnelFlag)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(tunnels))//如果要查询的隧道为空则直接返回
        {
            return;
        }

        IMOService pollService = new DefaultMOService();
        Map<Integer, List<SrTeTunnel>> tunnelDevMap = groupVmfMOByDevId(tunnels);
        
        // 隧道下面绑定VRF和VLL的查询
        loadSrTeTnlVPNBqc(queryType, pollService, tunnelDevMap);

        pollService.poll();

        Map<String, SrTeTunnel> tunnelMap = new HashMap<String, SrTeTunnel>();//先把查询的tunnel分离到HashMap
        for (SrTeTunnel tunnel : tunnels)
        {
            String key = CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName());
            tunnelMap.put(key, tunnel);
        }
        // 查询VSI的数据需要依赖于上面两个查询的结果才能查，外加用总查询上下文的集合查
        Collection<SrTeTunnel> conditions = new ArrayList<SrTeTunnel>();
        for (Entry<Integer, List<SrTeTunnel>> entry : tunnelDevMap.entrySet())//遍历绑定vrf查询返回的结果
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());
            Collection<SrTeTunnel> resultTunnels = queryContext.getQueryResult(SrTeTunnel.class);
            if (CollectionUtils.isEmpty(resultTunnels))
            {
                continue;
            }
           
            conditions.addAll(resultTunnels);//VSI总的查询集合外层先缓存一份,所有的VRF和VLL的查询都放了进去
            // 处理每一隧道所的VRF和VLL
            for (SrTeTunnel resultTunnel : resultTunnels)
            {
                String key = CommonUtil.composeTmpKey(resultTunnel.getDevID(), resultTunnel.getVrID(), resultTunnel.getTunnelName());
                // Same key matching as the RSVP-TE variant. srcTunnel is null when no input tunnel
                // matches.
                SrTeTunnel srcTunnel = tunnelMap.get(key);
                // VRF结果处理
                loadTunnelVPNDealVrfResult(resultTunnel, srcTunnel, queryType);

                // VLL结果处理
                loadTunnelVPNDealVllResult(resultTunnel, srcTunnel, queryType);
            }
        }

        //绑定VSI查询
        loadSrTeTunnelVPNDealVsiResult(conditions, tunnels, queryType, queryTunnelFlag);
    }

    /**
     * 加载VpwsInstance关联的VpwsPw绑定的隧道.
     * 
     * @param vpwses
     * @throws VMFException
     */
    public Collection<VpwsInstance> loadVpwsPwTunnel(Collection<VpwsInstance> vpwses,
            Collection<String> pwe3PwFdns, Set<Integer> offlineDevSet, Integer queryFlag) throws VMFException
    {
        if (CollectionUtils.isEmpty(vpwses))
        {
            return null;
        }
        
        // When a static-tunnel extension point is registered, only the first PW of the first
        // instance decides which path to take. That PW is read from key-referenced MOs first, then
        // from getVpwsPws.
        IStaticTunnelDaoExtPoint extPoint = (IStaticTunnelDaoExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(IStaticTunnelDaoExtPoint.class);
        
        if (null != extPoint) //存在静态扩展点
        {
            VpwsPw pw = null;
            try
            {
                VpwsInstance vpwsInstance = vpwses.iterator().next();
                Collection<VpwsPw> vpwsPws = vpwsInstance.getKeyRefMos(VpwsPw.class);
                if(vpwsPws.isEmpty() && vpwsInstance.getVpwsPws()!=null){
                	vpwsPws = vpwsInstance.getVpwsPws();
                }
                pw = vpwsPws.iterator().next();
            }
            catch (Exception e)
            {
            	// Any failure while picking that first PW, such as an empty collection, is logged,
            	// and the method returns null instead of throwing.
            	logger.error("Some unexcepted exception occuers.",e);
                return null;
            }
            // A PW with a receive label that is missing or -1 goes through the dynamic load below.
            // Any other label hands the whole batch to the extension point, and its result is
            // returned in place of vpwses.
            if (pw == null || pw.getReceiveLabel() == null || pw.getReceiveLabel() == -1)
            {
                loadVpwsTnl(vpwses, offlineDevSet, queryFlag);
            }
            else
            {
                return extPoint.loadVpwsPwTunnel(vpwses, pwe3PwFdns);
            }
        }
        else
        {
        	loadVpwsTnl(vpwses, offlineDevSet, queryFlag);
        }
        
        return vpwses;
    }
    
    public void loadVpwsTnl(Collection<VpwsInstance> vpwses,
            Set<Integer> offlineDevSet, Integer queryFlag) throws VMFException
    {
        IMOService pollService = new DefaultMOService();
        
        // Unboxing a null queryFlag here throws a NullPointerException. With flag 2 nothing is
        // queued, so the poll finds no contexts and the matching loop below only logs warnings.
        if (2 != queryFlag)// 查询标记为2时不做动态查询
        {
            loadVpwsPwTunnelBqc(vpwses, pollService, offlineDevSet);
        }
        
        pollService.poll();
        
        //先将vpwspws进行去重
        for(VpwsInstance vpwsInst:vpwses){
        	Collection<VpwsPw> vpwspws = vpwsInst.getVpwsPws();
        	Iterator<VpwsPw> iter = vpwspws.iterator();
        	// Duplicates are found through equals and hashCode of VpwsPw. The first occurrence is
        	// kept, and later equal ones are removed from the instance's own collection.
        	Set<VpwsPw> set = new HashSet<VpwsPw>();
        	while (iter.hasNext()) { 
        		VpwsPw vpwsPw = iter.next();
        		if(set.contains(vpwsPw)){
        			iter.remove();
        		}else{
        			set.add(vpwsPw);
        		}
        	}
        }
        
        for(VpwsInstance vpwsInst : vpwses)
        {
        	// No query context for an instance's device means nothing was polled for it. The
        	// instance keeps its PWs without tunnel info.
        	if(pollService.getQueryContext(vpwsInst.getDevID())!= null)
        	{
        		Collection<VpwsPw> vpwspwDevs = pollService.getQueryContext(vpwsInst.getDevID())
                        .getQueryResult(VpwsPw.class);
        		if (CollectionUtils.isEmpty(vpwspwDevs))
        		{
        			continue;
        		}
        		Collection<VpwsPw> vpwspws = vpwsInst.getVpwsPws();
        		for(VpwsPw pwInst : vpwspws)  // 遍历看看这个vpwspw是否在vpwspwDevs中存在
        		{
        			addTunnelInfoToVpwsPw(pwInst,vpwspwDevs);
        		}
        	}else
            {
                logger.warn("The DevId of vpwsInst is null");
            }
        }
        
        for (VpwsInstance vpws : vpwses)
        { 
        	Collection<VpwsPw> pws = vpws.getVpwsPws();
        	if (CollectionUtils.isEmpty(pws))
        		continue;
           	for (VpwsPw pw : pws)
        	{
        		Collection<VpwsPwTunnelInfo> infos = pw.getVpwsPwTunnelInfos();
        		// The encapsulation type is copied onto a PW only when the PW has a role and at
        		// least one tunnel info. Every other PW falls back to tunnel-policy loading below.
        		if (pw.getPwRole() != null && !CollectionUtils.isEmpty(infos))
        		{
        			pw.setPwType(vpws.getEncapsulateType());
        			Iterator<VpwsPwTunnelInfo> iter = infos.iterator();
        			while (iter.hasNext()) {
        				VpwsPwTunnelInfo info = iter.next();
        				if (info==null)
        				{
        					continue;
        				}
        				// An info without a device ID is removed. If the PW names a tunnel policy,
        				// the tunnels are loaded through that policy instead. This runs once per
        				// such info, so several empty infos on one PW repeat the same policy load.
        				if(info.getDevID() == null)
        				{
        					iter.remove();
        					if(null != pw.getTnlPolicyName() && !pw.getTnlPolicyName().isEmpty()){
        						TunnelPolicy tunnelPolicy = new TunnelPolicy();
        						tunnelPolicy.setDevID(pw.getDevID());
        						tunnelPolicy.setVrID(pw.getVrID());
        						tunnelPolicy.setTnlPolicyName(pw.getTnlPolicyName());
        						MplsDao.newInstance().loadTunnelsByTunnelPolicy(tunnelPolicy, pw);
        					}
        					continue;
        				}
        				// Each tunnel type is turned into a key reference on the PW: LDP becomes
        				// an LdpLsp addressed by the public next hop, TE becomes an RsvpTeTunnel
        				// by name, and BGP becomes a clone of the info itself. Any other type is
        				// only logged.
        				if (VpwsPwTunnelInfo.TUNNEL_TYPE_ENUM.LDP.equals(info.getTunnelType()))
        				{
        					LdpLsp lsp = new LdpLsp();
        					AsnTranslatorUtil.copyDevAndVrId(info, lsp);
        					lsp.setLspAddr(info.getPublicNextHop());
        					pw.addKeyRefMo(lsp);
        				}
        				else if (VpwsPwTunnelInfo.TUNNEL_TYPE_ENUM.TE.equals(info.getTunnelType()))
        				{
        					RsvpTeTunnel tunnel = new RsvpTeTunnel();
        					AsnTranslatorUtil.copyDevAndVrId(info, tunnel);
        					tunnel.setTunnelName(info.getTunnelName());
        					pw.addKeyRefMo(tunnel);
        				}
        				else if (VpwsPwTunnelInfo.TUNNEL_TYPE_ENUM.BGP.equals(info.getTunnelType()))
        				{
        					pw.addKeyRefMo((VpwsPwTunnelInfo) info.clone());
        				}
        				else
        				{
        					logger.debug("The device not supoort load VpwsPw Tunnel now");
        				}
        			}
        		}
        		else
        		{
        			if(null != pw.getTnlPolicyName() && !pw.getTnlPolicyName().isEmpty()){
        				TunnelPolicy tunnelPolicy = new TunnelPolicy();
        				tunnelPolicy.setDevID(pw.getDevID());
        				tunnelPolicy.setVrID(pw.getVrID());
        				tunnelPolicy.setTnlPolicyName(pw.getTnlPolicyName());
        				MplsDao.newInstance().loadTunnelsByTunnelPolicy(tunnelPolicy, pw);
        			}
        		}

        	}
        }
    }

}
