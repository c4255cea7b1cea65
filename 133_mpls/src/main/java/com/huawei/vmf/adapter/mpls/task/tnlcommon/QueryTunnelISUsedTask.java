/*
 * Answers a request asking whether MPLS tunnels are still in use by services. executeTask splits
 * the request keys into RSVP-TE, static CR and SR-TE tunnels plus static LSPs. One handler per
 * kind then sorts each key into the response's success list (not in use) or fail list (in use),
 * and adds a readable error entry for every use it finds. When bestEffort equals 1, tunnel policy
 * references are first gathered into one map per kind, and the handlers consult those maps' key
 * sets; otherwise the handlers get null and skip the policy check. Usage checks cover APS
 * protection groups, VPN references, VPNs loaded from devices for static tunnels, and an optional
 * extension point.
 */
package com.huawei.vmf.adapter.mpls.task.tnlcommon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelISUsedReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelISUsedRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.service.IStackableTunnelService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.service.IVrfService;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticLspFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TnlRefPwInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TnlRefVpnInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchPw;
import com.huawei.vmf.adapter.fservice.pwe3.service.IPwe3Service;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import com.huawei.vmf.adapter.fservice.vpls.service.IVplsService;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.common.MplsAsnUtil;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * 查询tunnel是否被业务使用任务
 */
public class QueryTunnelISUsedTask extends
        AbstractQTask<QAsnQueryTunnelISUsedReq, QAsnQueryTunnelISUsedRsp>
{
    private static final String NE_NAME = "NE.Name";

    private static final String IFM_NAME = "Interface.Name";

    private static final Integer VALUE_FOUR = 4;

    /**
     * RsvpTe tunnel被tunnel policy使用
     */
    private static final String TPL_RSVPTE_USEDBY_TUNNELPOLICIES =
        "MPLS.RsvpTe.UsedByTunnelPolicy";

    /**
     * SRTe tunnel被tunnel policy使用
     */
    private static final String TPL_SRTE_USEDBY_TUNNELPOLICIES =
        "MPLS.SrTe.UsedByTunnelPolicy";

    /**
     * StaticCR tunnel被tunnel policy使用
     */
    private static final String TPL_STATICCR_USEDBY_TUNNELPOLICIES =
        "MPLS.StaticCr.UsedByTunnelPolicy";

    /**
     * RsvpTe tunnel被APS保护组使用
     */
    private static final String TPL_RSVPTE_USEDBY_PROTECTIONS =
        "MPLS.RsvpTe.UsedByProtection";

    /**
     * SRTe tunnel被APS保护组使用
     */
    private static final String TPL_SRTE_USEDBY_PROTECTIONS =
        "MPLS.SrTe.UsedByProtection";

    /**
     * StaticCR tunnel被APS保护组使用
     */
    private static final String TPL_STATICCR_USEDBY_PROTECTIONS =
        "MPLS.StaticCr.UsedByProtection";

    /**
     * RsvpTe tunnel被vpls使用
     */
    private static final String TPL_RSVPTE_USEDBY_VPLS =
        "MPLS.RsvpTe.UsedByVpls";

    /**
     * SrTe tunnel被vpls使用
     */
    private static final String TPL_SRTE_USEDBY_VPLS = "MPLS.SrTe.UsedByVpls";

    /**
     * RsvpTe tunnel被etree使用
     */
    private static final String TPL_RSVPTE_USEDBY_ETREE = "MPLS.RsvpTe.UsedByEtree";
    
    /**
     * StaticCr tunnel被etree使用
     */
    private static final String TPL_STATICCR_USEDBY_ETREE = "MPLS.StaticCr.UsedByEtree";

    /**
     * StaticCr tunnel被vpls使用
     */
    private static final String TPL_STATICCR_USEDBY_VPLS = "MPLS.StaticCr.UsedByVpls";

    /**
     * RsvpTe tunnel被l3vpn使用
     */
    private static final String TPL_RSVPTE_USEDBY_L3VPN =
        "MPLS.RsvpTe.UsedByL3vpn";

    /**
     * SrTe tunnel被l3vpn使用
     */
    private static final String TPL_SRTE_USEDBY_L3VPN = "MPLS.SrTe.UsedByL3vpn";

    /**
     * StaticCr tunnel被l3vpn使用
     */
    private static final String TPL_STATICCR_USEDBY_L3VPN =
        "MPLS.StaticCr.UsedByL3vpn";

    /**
     * RsvpTe tunnel被pwe3使用
     */
    private static final String TPL_RSVPTE_USEDBY_PWE3 =
        "MPLS.RsvpTe.UsedByPwe3";

    /**
     * SRTe tunnel被pwe3使用
     */
    private static final String TPL_SRTE_USEDBY_PWE3 = "MPLS.SrTe.UsedByPwe3";

    /**
     * StaticCr tunnel被pwe3使用
     */
    private static final String TPL_STATICCR_USEDBY_PWE3 =
        "MPLS.StaticCr.UsedByPwe3";

    /**
     * 用于设备负载得到的tnl被pwe使用
     */
    private static final String TPL_STATICCR_USEDBY_PWE3_ON_DEVICES =
        "MPLS.StaticCr.UsedByPwe3OnDev";

    /**
     * 用于设备负载得到的tnl被l3vpn使用
     */
    private static final String TPL_STATICCR_USEDBY_L3VPN_ON_DEVICES =
        "MPLS.StaticCr.UsedByL3vpnOnDev";

    /**
     * bestEffort value that turns on the tunnel policy check. It is compared with Objects.equals,
     * so a null bestEffort or any other value takes the path without policies.
     */
    private static final int IS_QUERY_USED_BY_TUNNELPOLICY = 1;

    /**
     * Most policy names listed per tunnel in one error text. addKeyrefTunnelAndTunnelPolicy
     * appends "..." as a fourth entry and ignores later names, so a tunnel used by five policies
     * is reported as [p1, p2, p3, ...].
     */
    private static final int POLICY_NUM_IN_DESC = 3;

    /**
     * 任务执行方法
     * 
     * @param req
     *            请求
     * @param rsp
     *            响应
     * @param task
     *            任务
     */
    @Override
    protected void executeTask(QAsnQueryTunnelISUsedReq req,
            QAsnQueryTunnelISUsedRsp rsp, Task task)
    {
        // 把FDN转换为nbi实例
        List<StaticTunnel> staticFdnTunnels = new ArrayList<StaticTunnel>();
        // The three lists are filled in place by parseAllTunnelKeys, which sorts each request key
        // by tunnel kind.
        List<RsvpTeTunnel> rsvpTeFdnTunnels = new ArrayList<RsvpTeTunnel>();
        List<SrTeTunnel> srteFdnTunnels = new ArrayList<SrTeTunnel>();
        
        // FDN转换为nbi Tunnel
        MplsAsnUtil.parseAllTunnelKeys(req.lstTunnelKey, rsvpTeFdnTunnels,
                staticFdnTunnels, srteFdnTunnels);
        // The same request key list is parsed a second time, here for static LSP keys; these are
        // handled after all tunnel kinds in both modes.
        List<StaticLsp> staticLsps = new ArrayList<StaticLsp>();

        // 查询指定隧道是否被使用，staticlsp的FDN转换为nbi实例
        MplsAsnUtil.parseStaticLspKeys(req.lstTunnelKey, staticLsps);

        // Only VMFException is caught. Keys already added to the success or fail list before the
        // failure stay in the response beside the error result.
        try
        {
        	// bestEffort selects whether tunnel policy references count as use; both branches then
        	// fall through to the static LSP step and the result code.
        	if (Objects.equals(req.bestEffort,
        			IS_QUERY_USED_BY_TUNNELPOLICY)){
        		getLogger().info("bestEffort is equals IS_QUERY_USED_BY_TUNNELPOLICY.");
        		
        		// The policy queries below add error entries, so the list is created first;
        		// without it addErrInfoToList would replace the whole oResult holder.
        		if (rsp.oResult.errList == null){
                    rsp.oResult.errList = new QAsnErrInfoList();
                }
        		
        		// All three policy maps are built before any handler runs, so policy error entries
        		// come first in errList. Each query catches its own exceptions and returns
        		// whatever it gathered, so a failed policy lookup does not abort the task.
        		Map<RsvpTeTunnel, List<String>> rsvpTeTunnelPolicyMap = 
        			queryRsvpTeTunnelAndPolicy(rsvpTeFdnTunnels, rsp);
        		Map<StaticTunnel, List<String>> staticTunnelPolicyMap = 
        			queryStaticTunnelAndPolicy(staticFdnTunnels, rsp);
        		Map<SrTeTunnel, List<String>> srTeTunnelPolicyMap = 
            		querySrTeTunnelAndPolicy(srteFdnTunnels, rsp);
                
                // A tunnel found as a key of its map is put in the fail list by the handler, even
                // when it has no protection or VPN use.
                dealRsvpTeTunnelWithTunnelPolicy(rsvpTeFdnTunnels, rsp, rsvpTeTunnelPolicyMap);
                dealStaticTunnelWithTunnelPolicy(staticFdnTunnels, rsp, staticTunnelPolicyMap);
                dealSrTeTunnelWithTunnelPolicy(srteFdnTunnels, rsp, srTeTunnelPolicyMap);
        		
        	} else{
        		// Without policy mode each handler is called through a wrapper that passes a null
        		// map, which disables the policy check.
        		getLogger().info("bestEffort is not equals IS_QUERY_USED_BY_TUNNELPOLICY.");
        		dealRsvpTeTunnel(rsvpTeFdnTunnels, rsp);
                dealStaticCRTunnel(staticFdnTunnels, rsp);
                dealSrTeTunnel(srteFdnTunnels, rsp);
        	}
            
            // Static LSPs are reported as success in both modes, with no usage check.
            dealStaticLsp(staticLsps, rsp);
            // The code is derived only from the two lists. No failures gives 0; failures plus at
            // least one success give the partial-success code; failures alone give the all-failed
            // code. Example: two used tunnels and one free one give partial success.
            rsp.oResult.result = 0;
            if (rsp.lstFailTunnelKey.size() > 0)
            {
                if (rsp.lstSucTunnelKey.size() > 0)
                {
                    // 部分成功
                    rsp.oResult.result = 1107499879;
                }
                else
                {
                    // 全部失败
                    rsp.oResult.result = 1107499878;
                }
            }
        }
        catch (VMFException e)
        {
            // The exception is turned into an error result on oResult, replacing the success code
            // if it had already been set.
            getLogger().error("QueryTunnelISUsed failed!", e);
            AsnTranslatorUtil.addRspResultError(rsp.oResult, e);
        }
    }

    /**
     * StaticLsp一定成功
     * 
     * @param staticLsps staticLsps
     * @param rsp rsp
     */
    private void dealStaticLsp(List<StaticLsp> staticLsps,
            QAsnQueryTunnelISUsedRsp rsp)
    {
        // Each static LSP is turned back into its resource ID and added to the success list,
        // without any lookup.
        IFdnParser<StaticLsp> staticLspFdnParser = (IFdnParser) new StaticLspFdnParser();

        Iterator<StaticLsp> iter = staticLsps.iterator();
        while (iter.hasNext())
        {
            StaticLsp staticLsp = iter.next();
            QAsnUniResID resId = staticLspFdnParser.getUniResID(staticLsp);
            rsp.lstSucTunnelKey.add(resId);
        }
    }

    /**
     * 处理SRTe隧道
     * 
     * @param srTeFdnTunnels srTeFdnTunnels
     * @param rsp rsp
     * @throws VMFException VMFException
     */
    private void dealSrTeTunnel(List<SrTeTunnel> srTeFdnTunnels, QAsnQueryTunnelISUsedRsp rsp) throws VMFException {
        // A null map makes isNeedCheckPolicy false in the handler, so isUsedByPolicy never marks
        // an SR-TE tunnel as used on this path.
        dealSrTeTunnelWithTunnelPolicy(srTeFdnTunnels, rsp, null);
    }

    /**
     * 处理RSVPTE隧道
     * 
     * @param rsvpTeFdnTunnels rsvpTeFdnTunnels
     * @param rsp rsp
     * @throws VMFException VMFException
     */
    private void dealRsvpTeTunnel(List<RsvpTeTunnel> rsvpTeFdnTunnels,
            QAsnQueryTunnelISUsedRsp rsp) throws VMFException
    {
        // The null map disables the policy check; protection and VPN checks still run.
        dealRsvpTeTunnelWithTunnelPolicy(rsvpTeFdnTunnels, rsp, null);
    }

    /**
     * 处理StaticCR隧道
     * 
     * @param staticFdnTunnels staticFdnTunnels
     * @param rsp rsp
     * @throws VMFException VMFException
     */
    private void dealStaticCRTunnel(List<StaticTunnel> staticFdnTunnels,
            QAsnQueryTunnelISUsedRsp rsp) throws VMFException{
    	// The null map disables the policy check; the other four static tunnel checks still run.
    	dealStaticTunnelWithTunnelPolicy(staticFdnTunnels, rsp, null);
    }

    /**
     * 处理SRTe隧道
     * 
     * @param srTeFdnTunnels srTeFdnTunnels
     * @param rsp rsp
     * @throws VMFException VMFException
     */
    private void dealSrTeTunnelWithTunnelPolicy(Collection<SrTeTunnel> srTeFdnTunnels,
            QAsnQueryTunnelISUsedRsp rsp, Map<SrTeTunnel, List<String>> srTeTunnelPolicyMap) throws VMFException
    {
    	getLogger().warn("dealSrTeTunnelWithTunnelPolicy.");
    	
    	// With no SR-TE keys in the request nothing is added to either list.
    	if (CollectionUtils.isEmpty(srTeFdnTunnels)){
    		getLogger().warn("srTeFdnTunnels is empty");
    		return;
    	}
    	
        // The ROUTER-type parser only converts tunnels back into resource IDs for the response
        // lists.
        IFdnParser<SrTeTunnel> srTeTunnelParser =
            new SRTeTunnelFdnParser(SRTeTunnelFdnParser.SBI_TYPE.ROUTER);
        MplsDao dao = MplsDao.newInstance();
        // Looks up the stored SR-TE tunnels for the requested keys. If none are found, every
        // requested key counts as unused and goes to the success list. If only some are found, the
        // loop below reports only the found ones.
        Collection<SrTeTunnel> tunnels = dao.queryByKey(SrTeTunnel.class,
                srTeFdnTunnels,false);
        if (CollectionUtils.isEmpty(tunnels))
        {
            for (SrTeTunnel tunnel : srTeFdnTunnels)
            {
                QAsnUniResID resId = srTeTunnelParser.getUniResID(tunnel);
                rsp.lstSucTunnelKey.add(resId);
            }
            return;
        }
        // Device VPN data is loaded for the found tunnels before the usage loop runs.
        MplsDevDao.newInstance().loadSrTeTunnelVPNFromDev(tunnels, 0);
        
        // With a null map, the set is an empty placeholder and isNeedCheckPolicy is false, so
        // isUsedByPolicy returns false for every tunnel.
        boolean isNeedCheckPolicy = srTeTunnelPolicyMap != null;
        Set<SrTeTunnel> tunnelsUsedByPolicy = (srTeTunnelPolicyMap != null ? srTeTunnelPolicyMap.keySet()
        		: (Set<SrTeTunnel>)Collections.EMPTY_SET);
        for (SrTeTunnel tunnel : tunnels)
        {
        	QAsnUniResID resId = srTeTunnelParser.getUniResID(tunnel);
            // isUsedByVpn runs first and adds its own error entries. The policy test only reads
            // the set, because its error entries were already added in querySrTeTunnelAndPolicy.
            // SR-TE tunnels are not checked against protection groups.
            if (isUsedByVpn(tunnel, rsp)
                    || isUsedByPolicy(isNeedCheckPolicy, tunnel, tunnelsUsedByPolicy))
            {
                rsp.lstFailTunnelKey.add(resId);
            }
            else 
            {
                rsp.lstSucTunnelKey.add(resId);
            }
        }
    }

    /**
     * 处理RSVPTE隧道
     * 
     * @param rsvpTeFdnTunnels rsvpTeFdnTunnels
     * @param rsp rsp
     * @throws VMFException VMFException
     */
    private void dealRsvpTeTunnelWithTunnelPolicy(Collection<RsvpTeTunnel> rsvpTeFdnTunnels,
            QAsnQueryTunnelISUsedRsp rsp, Map<RsvpTeTunnel, List<String>> rsvpTeTunnelPolicyMap) throws VMFException
    {
    	getLogger().warn("dealRsvpTeTunnelWithTunnelPolicy.");
    	
    	if (CollectionUtils.isEmpty(rsvpTeFdnTunnels)){
    		getLogger().warn("rsvpTeFdnTunnels is empty");
    		return;
    	}
    	
        // The raw cast lets the RSVP-TE parser serve as a typed parser for building response IDs.
        IFdnParser<RsvpTeTunnel> rsvpTeTunnelParser = (IFdnParser) new RsvpTeTunnelFdnParser();
        MplsDao dao = MplsDao.newInstance();
        // If no stored tunnels match, every requested key goes to the success list. Otherwise only
        // tunnels that were found are reported, below.
        Collection<RsvpTeTunnel> tunnels = dao.queryByKey(RsvpTeTunnel.class,
                rsvpTeFdnTunnels,false);
        if (CollectionUtils.isEmpty(tunnels))
        {
            for (RsvpTeTunnel tunnel : rsvpTeFdnTunnels)
            {
                QAsnUniResID resId = rsvpTeTunnelParser.getUniResID(tunnel);
                rsp.lstSucTunnelKey.add(resId);
            }
            return;
        }
        // 未部署的隧道直接视为未被使用，并从待查列表中移除
        Iterator<RsvpTeTunnel> iter = tunnels.iterator();
        // iter.remove() needs a modifiable collection from queryByKey. Removed, undeployed tunnels
        // are reported here and are left out of loadTunnelVPN and the usage loop.
        while (iter.hasNext())
        {
            RsvpTeTunnel tunnel = iter.next();
            if (!tunnel.isDeployed())
            {
                QAsnUniResID resId = rsvpTeTunnelParser.getUniResID(tunnel);
                rsp.lstSucTunnelKey.add(resId);
                iter.remove();
            }
        }
        // Device VPN data is loaded only for the deployed tunnels that remain, before any usage
        // check.
        MplsDevDao.newInstance().loadTunnelVPN(tunnels, 0,
                "QUERY_TUNNEL_IS_USED");
        
        boolean isNeedCheckPolicy = rsvpTeTunnelPolicyMap != null;
        Set<RsvpTeTunnel> tunnelsUsedByPolicy = (rsvpTeTunnelPolicyMap != null ? rsvpTeTunnelPolicyMap.keySet()
        		: (Set<RsvpTeTunnel>)Collections.EMPTY_SET);
        for (RsvpTeTunnel tunnel : tunnels)
        {
        	QAsnUniResID resId = rsvpTeTunnelParser.getUniResID(tunnel);
            // || short-circuits. A tunnel in a protection group gets only protection error
            // entries, because the VPN check that would add more is skipped. The policy entry,
            // added earlier, is kept either way.
            if (isUsedByProtection(tunnel, rsp)
                    || isUsedByVpn(tunnel, rsp)
                    || isUsedByPolicy(isNeedCheckPolicy, tunnel, tunnelsUsedByPolicy))
            {
                rsp.lstFailTunnelKey.add(resId);
            }
            else 
            {
                rsp.lstSucTunnelKey.add(resId);
            }
        }
    }

    /**
     * 处理StaticCR隧道
     * 
     * @param staticFdnTunnels staticFdnTunnels
     * @param rsp rsp
     * @throws VMFException VMFException
     */
    private void dealStaticTunnelWithTunnelPolicy(Collection<StaticTunnel> staticFdnTunnels,
            QAsnQueryTunnelISUsedRsp rsp, Map<StaticTunnel, List<String>> staticTunnelPolicyMap) throws VMFException
    {
    	getLogger().warn("dealStaticTunnelWithTunnelPolicy begin.");
    	
    	// With no static tunnel keys nothing is added to either list.
    	if (CollectionUtils.isEmpty(staticFdnTunnels)){
    		getLogger().warn("staticFdnTunnels is empty");
    		return;
    	}
    	
    	// Works on the requested keys directly, with no database lookup, so every requested static
    	// tunnel ends up in exactly one of the two lists unless an exception is thrown.
    	MplsDevDao.newInstance().loadStaticTunnelVPNFromDev(staticFdnTunnels, 0);
    	
    	IFdnParser<StaticTunnel> staticTunnelParser = MplsUtil.getStaticTunnelFdnParser();
    	
    	boolean isNeedCheckPolicy = staticTunnelPolicyMap != null;
        Set<StaticTunnel> tunnelsUsedByPolicy = (staticTunnelPolicyMap != null ? staticTunnelPolicyMap.keySet()
        		: (Set<StaticTunnel>)Collections.EMPTY_SET);
        
        QAsnUniResID resId;
        
    	// The stackable tunnel extension point may be absent; when it is null, the inner tunnel
    	// check is skipped.
    	IStackableTunnelService expoint = (IStackableTunnelService) ExtendPointServiceMgr.getInstance().getExtendPoitService(IStackableTunnelService.class);
    	
    	for (StaticTunnel staticTunnel : staticFdnTunnels){
    		// Checks run in order: protection, stored VPN references, VPNs seen on the device,
    		// policy, then inner tunnels. The first true stops the rest, so only that check's
    		// error entries are added.
    		if(isUsedByProtection(staticTunnel, rsp)
    		        || isUsedByVpn(staticTunnel, rsp)
                    || isTunnelUsedByVPNOnDev(staticTunnel, rsp)
                    || isUsedByPolicy(isNeedCheckPolicy, staticTunnel, tunnelsUsedByPolicy)
                    || (expoint != null && expoint.isUsedByInnerTunnel(staticTunnel, rsp))){
        		// The resource ID is built the same way in both branches; only the target list
        		// differs.
        		resId = staticTunnelParser.getUniResID(staticTunnel);
                rsp.lstFailTunnelKey.add(resId);
    		}
            else 
            {
                resId = staticTunnelParser.getUniResID(staticTunnel);
                rsp.lstSucTunnelKey.add(resId);
            }
    	}
    	
    }
    
    /**
     * 判断tnl是否被设备上的vpn使用
     * 
     * @param tnl tnl
     * @param rsp rsp
     * @return boolean
     */
    private boolean isTunnelUsedByVPNOnDev(StaticTunnel tnl, QAsnQueryTunnelISUsedRsp rsp)
    {
        // A PW reference counts only when it has a PW ID and a non-empty peer IP. The first such
        // PW adds one error and returns, so further PWs and any VRF references on the tunnel are
        // not reported.
        if (!CollectionUtils.isEmpty(tnl.getTnlRefPwInfos()))
        {
            for (TnlRefPwInfo pw : tnl.getTnlRefPwInfos())
            {
                if (pw.getPwId() != null && !StringUtil.isEmpty(pw.getPeerIp()))
                {
                    String errMassage =
                        getErrMessage(
                                TPL_STATICCR_USEDBY_PWE3_ON_DEVICES,
                                tnl.getTunnelName(),
                                pw.getInstanceName());
                    addErrInfoToList(rsp, tnl, errMassage);
                    getLogger().error(
                            "tnl devid {} name {} is used by pwid {}, peer {}",
                            tnl.getDevID(),
                            tnl.getTunnelName(),
                            pw.getPwId(),
                            pw.getPeerIp());
                    return true;
                }
            }
        }

        // Reached only when no PW reference qualified. The first VRF reference with a non-empty
        // name adds one error and returns true.
        if (!CollectionUtils.isEmpty(tnl.getTnlRefVpnInfos()))
        {
            for (TnlRefVpnInfo vrf : tnl.getTnlRefVpnInfos())
            {
                if (!StringUtil.isEmpty(vrf.getVrfName()))
                {
                    String errMassage =
                        getErrMessage(
                                TPL_STATICCR_USEDBY_L3VPN_ON_DEVICES,
                                tnl.getTunnelName(),
                                vrf.getVrfName());
                    addErrInfoToList(rsp, tnl, errMassage);
                    getLogger().error(
                            "tnl devid {} name {} is used by vpn {}",
                            tnl.getDevID(),
                            tnl.getTunnelName(),
                            vrf.getVrfName());
                    return true;
                }
            }
        }
        // Neither a qualifying PW nor a named VRF was found among the device references.
        return false;
    }

    /**
     * 判断隧道是否被APS保护组使用
     * 
     * @param tunnel tunnel
     * @param rsp rsp
     * @return boolean
     */
    private boolean isUsedByProtection(RsvpTeTunnel tunnel, QAsnQueryTunnelISUsedRsp rsp) throws VMFException
    {
        // One condition object carries the tunnel name as both working and protection name. Each
        // query below selects its own field set from it, so the same object serves both lookups.
        PtnTunnelGroup tunnelgroup = new PtnTunnelGroup();
        tunnelgroup.setDevID(tunnel.getDevID());
        tunnelgroup.setVrID(tunnel.getVrID());
        tunnelgroup.setWorkTnlName(tunnel.getTunnelName());
        tunnelgroup.setProtTnlName(tunnel.getTunnelName());
        List<PtnTunnelGroup> conditions = Arrays.asList(tunnelgroup);
        
        String[] workingTunnelFieldNames = new String[] { "devID", "vrID", "workTnlName" };
        Collection<PtnTunnelGroup> workingTunnelGroups = MplsDao.newInstance().queryByFields(
                PtnTunnelGroup.class, workingTunnelFieldNames, conditions, false);
        // A match as working tunnel adds one error per group and returns at once, so the
        // protection-side query is not run.
        if (!CollectionUtils.isEmpty(workingTunnelGroups)){
        	for (PtnTunnelGroup workingTunnel : workingTunnelGroups){
        		String errMassage =
                    getErrMessage(
                    		TPL_RSVPTE_USEDBY_PROTECTIONS,
                            tunnel.getTunnelName(),
                            workingTunnel.getWorkTnlName());
                addErrInfoToList(rsp, tunnel, errMassage);
        	}
        	return true;
        }
        
        // Reached only when the tunnel is not a working tunnel in any group; each group using it
        // as protection tunnel adds one error.
        String[] protectTunnelFieldNames = new String[] { "devID", "vrID", "protTnlName" };
        Collection<PtnTunnelGroup> protectTunnelGroups = MplsDao.newInstance().queryByFields(
                PtnTunnelGroup.class, protectTunnelFieldNames, conditions, false);
        if (!CollectionUtils.isEmpty(protectTunnelGroups)){
        	for (PtnTunnelGroup protectTunnel : protectTunnelGroups){
        		String errMassage =
                    getErrMessage(
                    		TPL_RSVPTE_USEDBY_PROTECTIONS,
                            tunnel.getTunnelName(),
                            protectTunnel.getProtTnlName());
                addErrInfoToList(rsp, tunnel, errMassage);
        	}
        }
        
        // Called by the RSVP-TE handler ahead of the VPN and policy checks.
        return !CollectionUtils.isEmpty(protectTunnelGroups);
    }

    /**
     * 判断隧道是否被APS保护组使用
     * 
     * @param tunnel tunnel
     * @param rsp rsp
     * @return boolean
     */
    private boolean isUsedByProtection(StaticTunnel tunnel,
            QAsnQueryTunnelISUsedRsp rsp) throws VMFException
    {
        // The device and VR IDs are copied from the tunnel so both queries stay within the same
        // device and VR.
        PtnTunnelGroup aps = new PtnTunnelGroup();
        AsnTranslatorUtil.copyDevAndVrId(tunnel, aps);
        aps.setWorkTnlName(tunnel.getTunnelName());
        Collection<PtnTunnelGroup> groups = MplsDao.newInstance().queryByFields(
                PtnTunnelGroup.class, new String[]{"devID", "vrID","workTnlName"},
                Arrays.asList(aps), false);
        // Any group using the tunnel as working tunnel adds one error and ends the check;
        // protection-side use is then not queried.
        if (!CollectionUtils.isEmpty(groups)){
            for (PtnTunnelGroup group : groups){
                String errMassage = getErrMessage(
                        TPL_STATICCR_USEDBY_PROTECTIONS, 
                        tunnel.getTunnelName(),
                        group.getWorkTnlName());
                addErrInfoToList(rsp, tunnel, errMassage);
            }
            return true;
        }
        
        // protTnlName is set only now, after the working query has run; the second query filters
        // by it, with devID and vrID.
        aps.setProtTnlName(tunnel.getTunnelName());
        Collection<PtnTunnelGroup> protectGroups =
                MplsDao.newInstance().queryByFields(PtnTunnelGroup.class,
                        new String[] { "devID", "vrID", "protTnlName" },
                        Arrays.asList(aps), false);
        if (!CollectionUtils.isEmpty(protectGroups)){
            for (PtnTunnelGroup protectGroup : protectGroups){
                String errMassage = getErrMessage(TPL_STATICCR_USEDBY_PROTECTIONS,
                        tunnel.getTunnelName(),
                        protectGroup.getProtTnlName());
                addErrInfoToList(rsp, tunnel, errMassage);
            }
            return true;
        }
        return false;
    }

    /**
     * 判断查询软件设定的隧道是否被业务使用
     * 
     * @param tunnel tunnel
     * @param rsp rsp
     * @return boolean
     * @throws VMFException VMFException
     */
    @SuppressWarnings("rawtypes")
    private boolean isUsedByVpn(SrTeTunnel tunnel, QAsnQueryTunnelISUsedRsp rsp)
            throws VMFException
    {
        // Reads stored references of four kinds. Every kind is checked, and each referencing
        // object adds its own error entry, unlike the static tunnel version, which stops at the
        // first kind found.
        Collection<L3vpnInstance> vrfs = tunnel
                .getKeyRefMos(L3vpnInstance.class);
        Collection<VplsLdpPw> vplsLdpPws = tunnel
                .getKeyRefMos(VplsLdpPw.class);
        Collection<VpwsPw> vpwsPws = tunnel.getKeyRefMos(VpwsPw.class);
        Collection<VpwsSwitchPw> vpwsSwitchPws = tunnel
                .getKeyRefMos(VpwsSwitchPw.class);
        if (!CollectionUtils.isEmpty(vrfs))
        {
            for (L3vpnInstance vrf : vrfs)
            {
                String errMassage = getErrMessage(TPL_SRTE_USEDBY_L3VPN,
                        tunnel.getTunnelName(), vrf.getVrfName());
                addErrInfoToList(rsp, tunnel, errMassage);
            }
        }
        if (!CollectionUtils.isEmpty(vplsLdpPws))
        {
            for (VplsLdpPw vplsLdpPw : vplsLdpPws)
            {
                String errMassage = getErrMessage(TPL_SRTE_USEDBY_VPLS,
                        tunnel.getTunnelName(), vplsLdpPw.getInstanceName());
                addErrInfoToList(rsp, tunnel, errMassage);
            }
        }
        if (!CollectionUtils.isEmpty(vpwsPws))
        {
            for (VpwsPw vpwsPw : vpwsPws)
            {
                String errMassage = getErrMessage(TPL_SRTE_USEDBY_PWE3,
                        tunnel.getTunnelName(), vpwsPw.getInstanceName());
                addErrInfoToList(rsp, tunnel, errMassage);
            }
        }
        if (!CollectionUtils.isEmpty(vpwsSwitchPws))
        {
            for (VpwsSwitchPw vpwsSwitchPw : vpwsSwitchPws)
            {
                // Switch PWs are reported with the same PWE3 template as plain VPWS PWs.
                String errMassage = getErrMessage(TPL_SRTE_USEDBY_PWE3,
                        tunnel.getTunnelName(), vpwsSwitchPw.getInstanceName());
                addErrInfoToList(rsp, tunnel, errMassage);
            }
        }
        // True when any of the four kinds has at least one reference; the entries for all of them
        // have already been added.
        return (!CollectionUtils.isEmpty(vrfs)
                || !CollectionUtils.isEmpty(vplsLdpPws)
                || !CollectionUtils.isEmpty(vpwsPws) || !CollectionUtils
                    .isEmpty(vpwsSwitchPws));
    }

    /**
     * 判断查询软件设定的隧道是否被业务使用
     * 
     * @param tunnel tunnel
     * @param rsp rsp
     * @return boolean
     * @throws VMFException VMFException
     */
    @SuppressWarnings("rawtypes")
    private boolean isUsedByVpn(RsvpTeTunnel tunnel, QAsnQueryTunnelISUsedRsp rsp)
            throws VMFException
    {
        // Same four reference kinds as the SR-TE version, with RSVP-TE templates; VPLS PWs are
        // further split into E-Tree and VPLS.
        Collection<L3vpnInstance> vrfs = tunnel
                .getKeyRefMos(L3vpnInstance.class);
        Collection<VplsLdpPw> vplsLdpPws = tunnel
                .getKeyRefMos(VplsLdpPw.class);
        Collection<VpwsPw> vpwsPws = tunnel.getKeyRefMos(VpwsPw.class);
        Collection<VpwsSwitchPw> vpwsSwitchPws = tunnel
                .getKeyRefMos(VpwsSwitchPw.class);
        if (!CollectionUtils.isEmpty(vrfs))
        {
            for (L3vpnInstance vrf : vrfs)
            {
                String errMassage = getErrMessage(TPL_RSVPTE_USEDBY_L3VPN,
                        tunnel.getTunnelName(), vrf.getVrfName());
                addErrInfoToList(rsp, tunnel, errMassage);
            }
        }
        if (!CollectionUtils.isEmpty(vplsLdpPws))
        {
            for (VplsLdpPw vplsLdpPw : vplsLdpPws)
            {
                String errMassage = null;
                // A non-null logic interface type marks the PW as E-Tree and selects the E-Tree
                // template; otherwise the VPLS template is used.
                if (vplsLdpPw.getLogicIFType() != null)
                {
                    errMassage = getErrMessage(TPL_RSVPTE_USEDBY_ETREE,
                            tunnel.getTunnelName(), vplsLdpPw.getInstanceName());
                }
                else
                {
                    errMassage = getErrMessage(TPL_RSVPTE_USEDBY_VPLS,
                            tunnel.getTunnelName(), vplsLdpPw.getInstanceName());
                }
                addErrInfoToList(rsp, tunnel, errMassage);
            }
        }
        if (!CollectionUtils.isEmpty(vpwsPws))
        {
            for (VpwsPw vpwsPw : vpwsPws)
            {
                // Unlike the SR-TE version, PWE3 errors here name the PW ID instead of the
                // instance name.
                String errMassage = getErrMessage(TPL_RSVPTE_USEDBY_PWE3,
                        tunnel.getTunnelName(), vpwsPw.getPwId().toString());
                addErrInfoToList(rsp, tunnel, errMassage);
            }
        }
        if (!CollectionUtils.isEmpty(vpwsSwitchPws))
        {
            for (VpwsSwitchPw vpwsSwitchPw : vpwsSwitchPws)
            {
                String errMassage = getErrMessage(TPL_RSVPTE_USEDBY_PWE3,
                        tunnel.getTunnelName(), vpwsSwitchPw.getPwId()
                                .toString());
                addErrInfoToList(rsp, tunnel, errMassage);
            }
        }
        return (!CollectionUtils.isEmpty(vrfs)
                || !CollectionUtils.isEmpty(vplsLdpPws)
                || !CollectionUtils.isEmpty(vpwsPws) || !CollectionUtils
                    .isEmpty(vpwsSwitchPws));
    }

    /**
     * 判断隧道是否被业务使用
     * 
     * @param tunnel tunnel
     * @param rsp rsp
     * @return boolean
     * @throws VMFException VMFException
     */
    private boolean isUsedByVpn(StaticTunnel tunnel, QAsnQueryTunnelISUsedRsp rsp)
            throws VMFException {
        // Asks the VPLS, VRF and PWE3 services in turn. The first non-empty map decides, so a
        // tunnel used by both VPLS and L3VPN reports only its VPLS use.
        IVplsService vplsService = (IVplsService) Activator
                .getService(IVplsService.class);
        Map<StaticTunnel, Collection<VmfMO>> vplsMap = vplsService
                .getVpnByTunnelKey(Arrays.asList(tunnel));
        if (!CollectionUtils.isEmpty(vplsMap)) {
            for (Map.Entry<StaticTunnel, Collection<VmfMO>> entry : vplsMap
                    .entrySet()) {
            	List<String> vplsList = new ArrayList<String>();
            	List<String> etreeList = new ArrayList<String>();
                for (VmfMO mo : entry.getValue()) {
                    // Every object from the VPLS service is cast to VplsLdpPw. A non-null logic
                    // interface type sends its name to the E-Tree list, otherwise to the VPLS
                    // list.
                    VplsLdpPw vplsLdpPw = (VplsLdpPw) mo;
                    if (vplsLdpPw.getLogicIFType()!=null){
                    	etreeList.add(vplsLdpPw.getInstanceName());
                    } else {
                    	vplsList.add(vplsLdpPw.getInstanceName());
                    }
                }
                // Names are grouped into one message per category, for example [vsi1, vsi2] from
                // List.toString, and an empty category adds no message.
                if (vplsList.size() != 0){
                	String vplsErrMassage = getErrMessage(
                			TPL_STATICCR_USEDBY_VPLS,
                			entry.getKey().getTunnelName(),
                			vplsList.toString());
                	addErrInfoToList(rsp, entry.getKey(), vplsErrMassage);
                }
                if (etreeList.size() != 0){
                	String etreeErrMassage = getErrMessage(
                			TPL_STATICCR_USEDBY_ETREE,
                			entry.getKey().getTunnelName(),
                			etreeList.toString());
                	addErrInfoToList(rsp, entry.getKey(), etreeErrMassage);
                }
            }
            // Returns true whenever the VPLS map has entries, even when no message was added for
            // them.
            return true;
        }

        IVrfService vrfService = (IVrfService) Activator
                .getService(IVrfService.class);
        Map<StaticTunnel, Collection<VmfMO>> vrfMap = vrfService
                .getVpnByTunnelKey(Arrays.asList(tunnel));
        if (!CollectionUtils.isEmpty(vrfMap)) {
            for (Map.Entry<StaticTunnel, Collection<VmfMO>> entry : vrfMap
                    .entrySet()) {
                // One message per map entry lists the names of all VRFs, for example [vrfA, vrfB].
                List<String> list = new ArrayList<String>(entry.getValue()
                        .size());
                for (VmfMO mo : entry.getValue()) {
                    L3vpnInstance l3vpnInstance = (L3vpnInstance) mo;
                    list.add(l3vpnInstance.getVrfName());
                }
                String errMassage = getErrMessage(
                        TPL_STATICCR_USEDBY_L3VPN, entry.getKey()
                                .getTunnelName(), list.toString());
                addErrInfoToList(rsp, entry.getKey(), errMassage);
            }
            return true;
        }

        IPwe3Service pwe3Service = (IPwe3Service) Activator
                .getService(IPwe3Service.class);
        Map<StaticTunnel, Collection<VmfMO>> pwe3Map = pwe3Service
                .getVpnByTunnelKey(Arrays.asList(tunnel));
        if (!CollectionUtils.isEmpty(pwe3Map)) {
            for (Map.Entry<StaticTunnel, Collection<VmfMO>> entry : pwe3Map
                    .entrySet()) {
                List<String> list = new ArrayList<String>(entry.getValue()
                        .size());
                for (VmfMO mo : entry.getValue()) {
                    // Only VpwsPw and VpwsSwitchPw objects contribute names. Other types are left
                    // out, but a message is still added for the entry.
                    if (mo instanceof VpwsPw) {
                        VpwsPw vpwsPw = (VpwsPw) mo;
                        list.add(vpwsPw.getInstanceName());
                    }
                    if (mo instanceof VpwsSwitchPw) {
                        VpwsSwitchPw vpwsSwitchPw = (VpwsSwitchPw) mo;
                        list.add(vpwsSwitchPw.getInstanceName());
                    }
                }
                String errMassage = getErrMessage(TPL_STATICCR_USEDBY_PWE3,
                        entry.getKey().getTunnelName(), list.toString());
                addErrInfoToList(rsp, entry.getKey(), errMassage);
            }
            // Reached only when neither VPLS nor L3VPN use was found.
            return true;
        }
        return false;
    }
    
    /**
     * True only in policy mode and when the tunnel is a key of the policy map. The lookup relies
     * on the tunnel model's equals and hashCode matching between the handler's tunnels and the
     * policy references.
     */
    private boolean isUsedByPolicy(boolean isNeedCheckPolicy, 
    		SrTeTunnel tunnel, Set<SrTeTunnel> tunnelsUsedByPolicy){
    	return isNeedCheckPolicy && tunnelsUsedByPolicy.contains(tunnel);
    }
    
    /**
     * Same rule for RSVP-TE tunnels; the handler's tunnels come from the DAO query.
     */
    private boolean isUsedByPolicy(boolean isNeedCheckPolicy, 
    		RsvpTeTunnel tunnel, Set<RsvpTeTunnel> tunnelsUsedByPolicy){
    	return isNeedCheckPolicy && tunnelsUsedByPolicy.contains(tunnel);
    }
    
    /**
     * Same rule for static tunnels; the handler's tunnels are the requested keys themselves.
     */
    private boolean isUsedByPolicy(boolean isNeedCheckPolicy, 
    		StaticTunnel tunnel, Set<StaticTunnel> tunnelsUsedByPolicy){
    	return isNeedCheckPolicy && tunnelsUsedByPolicy.contains(tunnel);
    }
    
    //RsvpTe
    private void addKeyrefTunnelAndTunnelPolicy(Map<RsvpTeTunnel, List<String>> tunnelRefTunnelPolicies, 
    		RsvpTeTunnel tunnel, String tunnelPolicyName){
    	// Creates the tunnel's list on first use. The size checks then cap it: names are added
    	// while the size is 0 to 2, size 3 gets "...", and from size 4 on calls do nothing.
    	List<String> myEntryValue = tunnelRefTunnelPolicies.get(tunnel);
    	if(null == myEntryValue){
    		myEntryValue = new ArrayList<String>();
    		tunnelRefTunnelPolicies.put(tunnel, myEntryValue);
    	}
    	if(myEntryValue.size() == POLICY_NUM_IN_DESC) {
            myEntryValue.add("...");
            return ;
        } else if(myEntryValue.size() > POLICY_NUM_IN_DESC) {
            return ; 
        }
    	myEntryValue.add(tunnelPolicyName);
    }
    
  //SrTe
    private void addKeyrefTunnelAndTunnelPolicy(Map<SrTeTunnel, List<String>> tunnelRefTunnelPolicies, 
    		SrTeTunnel tunnel, String tunnelPolicyName)
    {
        // Same capping as the RSVP-TE variant: three names, then "...", then nothing more.
        List<String> myEntryValue = tunnelRefTunnelPolicies.get(tunnel);
        if (null == myEntryValue)
        {
            myEntryValue = new ArrayList<String>();
            tunnelRefTunnelPolicies.put(tunnel, myEntryValue);
        }
        if (myEntryValue.size() == POLICY_NUM_IN_DESC)
        {
            myEntryValue.add("...");
            return;
        }
        else if (myEntryValue.size() > POLICY_NUM_IN_DESC)
        {
            return;
        }
        myEntryValue.add(tunnelPolicyName);
    }
    
  //StaticTunnel
    private void addKeyrefTunnelAndTunnelPolicy(Map<StaticTunnel, List<String>> tunnelRefTunnelPolicies, 
    		StaticTunnel tunnel, String tunnelPolicyName){
    	// Same capping for static tunnels: three names, then "...", then nothing more.
    	List<String> myEntryValue = tunnelRefTunnelPolicies.get(tunnel);
    	if(null == myEntryValue){
    		myEntryValue = new ArrayList<String>();
    		tunnelRefTunnelPolicies.put(tunnel, myEntryValue);
    	}
    	if(myEntryValue.size() == POLICY_NUM_IN_DESC) {
            myEntryValue.add("...");
            return ;
        } else if(myEntryValue.size() > POLICY_NUM_IN_DESC) {
            return ; 
        }
    	myEntryValue.add(tunnelPolicyName);
    }
    
    
    /**
     * Looks up the template by resource key and fills it with String.format. The tunnel name is
     * the first argument and the second string is the second. Callers pass policy lists, VPN, PW
     * and group names or bracketed lists as that second string.
     */
    private String getErrMessage(String tpl, String tunnelName,
            String tunnelPolicies) {
        String errTemplate = VMFResourceManger.getResString(tpl);
        return String.format(errTemplate, tunnelName, tunnelPolicies);
    }

    /**
     * Builds one error entry for an object. objName is the UTF-8 FDN and is set only when the FDN
     * is not empty; the description is always set.
     */
    private void addErrInfoToList(QAsnQueryTunnelISUsedRsp rsp, VmfMO mo,
            String errMsg) {
        QAsnErrInfo errInfo = new QAsnErrInfo();
        if (!StringUtil.isEmpty(mo.getFdn())) {
            errInfo.objName = mo.getFdn().getBytes(StandardCharsets.UTF_8);
        }
        errInfo.strOperDesc = errMsg.getBytes(StandardCharsets.UTF_8);
        // When the error list is missing, oResult itself is replaced by a new holder, so fields
        // already set on the old holder are not carried over. executeTask creates the list in
        // advance only in policy mode.
        if (rsp.oResult.errList == null) {
            rsp.oResult = new QAsnErrInfoReturn();
            rsp.oResult.errList = new QAsnErrInfoList();
        }
        rsp.oResult.errList.add(errInfo);
    }
 

    /**
     * Collects, for the requested SR-TE tunnels, the names of the tunnel policies that reference
     * them, and adds one error entry per tunnel found. The returned map's key set drives the
     * policy check in dealSrTeTunnelWithTunnelPolicy.
     */
    private Map<SrTeTunnel, List<String>> querySrTeTunnelAndPolicy(Collection<SrTeTunnel> mos, QAsnQueryTunnelISUsedRsp rsp)
    {
        Map<SrTeTunnel, List<String>> tunnelRefTunnelPolicies = new HashMap<SrTeTunnel, List<String>>();
        try {
            // The HashSet collapses duplicate requested keys and gives fast membership tests
            // against each policy's references.
            Set<SrTeTunnel> tempMoSet = new HashSet<SrTeTunnel>(mos);
            Map<String, TunnelPolicy> tps = MplsDao.newInstance().queryTnlPolicyBySrTeTunnel(tempMoSet);
            // A policy may also reference tunnels outside the request; only requested ones are
            // recorded.
            for (TunnelPolicy tp : tps.values()) {
                List<SrTeTunnel> srTeTunnels = tp.getKeyRefMos(SrTeTunnel.class);
                if (CollectionUtils.isEmpty(srTeTunnels)) {
                    continue;
                }
                for (SrTeTunnel srTeTunnel : srTeTunnels) {
                    if (tempMoSet.contains(srTeTunnel)) {
                    	addKeyrefTunnelAndTunnelPolicy(tunnelRefTunnelPolicies, srTeTunnel, tp.getTnlPolicyName());
                    }
                }
            }
            // Error entries are added after all policies are scanned, so each tunnel gets one
            // message listing its capped policy names, for example [tp1, tp2].
            for(Map.Entry<SrTeTunnel, List<String>> entry : tunnelRefTunnelPolicies.entrySet()){
	            String errMassage = getErrMessage(
	            		TPL_SRTE_USEDBY_TUNNELPOLICIES,
	            		entry.getKey().getTunnelName(),
	            		entry.getValue().toString());
	            addErrInfoToList(rsp, entry.getKey(), errMassage);
            }

        } catch (VMFException e) {
            // Failures are logged and not rethrown. The map returned holds whatever was gathered,
            // so tunnels not yet recorded count as not used by any policy.
            getLogger().error("QueryTunnelISUsedTask querySrTeTunnelAndPolicy VMFException : {}", e.getMessage());
        } catch (Exception e) {
            getLogger().error("QueryTunnelISUsedTask querySrTeTunnelAndPolicy Exception : {}", e.getMessage());
        }
        return tunnelRefTunnelPolicies;
    }
    
    
    /**
     * Same steps as the SR-TE query, but policies are fetched with queryTnlPolicyByTunnel and
     * reported with the RSVP-TE policy template.
     */
    private Map<RsvpTeTunnel, List<String>> queryRsvpTeTunnelAndPolicy(Collection<RsvpTeTunnel> mos, QAsnQueryTunnelISUsedRsp rsp)
    {
        Map<RsvpTeTunnel, List<String>> tunnelRefTunnelPolicies = new HashMap<RsvpTeTunnel, List<String>>();
        try {
            Set<RsvpTeTunnel> tempMoSet = new HashSet<RsvpTeTunnel>(mos);
            Map<String, TunnelPolicy> tps = MplsDao.newInstance().queryTnlPolicyByTunnel(tempMoSet);
            for (TunnelPolicy tp : tps.values()) {
                List<RsvpTeTunnel> rsvpTeTunnels = tp.getKeyRefMos(RsvpTeTunnel.class);
                if (CollectionUtils.isEmpty(rsvpTeTunnels)) {
                    continue;
                }
                for (RsvpTeTunnel rsvpTeTunnel : rsvpTeTunnels) {
                    if (tempMoSet.contains(rsvpTeTunnel)) {
                    	addKeyrefTunnelAndTunnelPolicy(tunnelRefTunnelPolicies, rsvpTeTunnel, tp.getTnlPolicyName());
                    }
                }
            }
            for(Map.Entry<RsvpTeTunnel, List<String>> entry : tunnelRefTunnelPolicies.entrySet()){
	            String errMassage = getErrMessage(
	            		TPL_RSVPTE_USEDBY_TUNNELPOLICIES,
	            		entry.getKey().getTunnelName(),
	            		entry.getValue().toString());
	            addErrInfoToList(rsp, entry.getKey(), errMassage);
            }

        } catch (VMFException e) {
            // Exceptions end the scan early; tunnels recorded so far keep their policy errors and
            // fail status, the rest are judged without policy use.
            getLogger().error("QueryTunnelISUsedTask queryRsvpTeTunnelAndPolicy VMFException : {}", e.getMessage());
        } catch (Exception e) {
            getLogger().error("QueryTunnelISUsedTask queryRsvpTeTunnelAndPolicy Exception : {}", e.getMessage());
        }
        return tunnelRefTunnelPolicies;
    }
    
    
    
    /**
     * Same steps for static tunnels, using queryTnlPolicyByStaticTunnel and the static CR policy
     * template. The key set is checked against the requested static tunnels in
     * dealStaticTunnelWithTunnelPolicy.
     */
    private Map<StaticTunnel, List<String>> queryStaticTunnelAndPolicy(Collection<StaticTunnel> mos, QAsnQueryTunnelISUsedRsp rsp)
    {
        Map<StaticTunnel, List<String>> tunnelRefTunnelPolicies = new HashMap<StaticTunnel, List<String>>();
        try {
            Set<StaticTunnel> tempMoSet = new HashSet<StaticTunnel>(mos);
            Map<String, TunnelPolicy> tps = MplsDao.newInstance().queryTnlPolicyByStaticTunnel(tempMoSet);
            for (TunnelPolicy tp : tps.values()) {
                List<StaticTunnel> tunnels = tp.getKeyRefMos(StaticTunnel.class);
                if (CollectionUtils.isEmpty(tunnels)) {
                    continue;
                }
                for (StaticTunnel tunnel : tunnels) {
                    if (tempMoSet.contains(tunnel)) {
                    	addKeyrefTunnelAndTunnelPolicy(tunnelRefTunnelPolicies, tunnel, tp.getTnlPolicyName());
                    }
                }
            }
            for(Map.Entry<StaticTunnel, List<String>> entry : tunnelRefTunnelPolicies.entrySet()){
	            String errMassage = getErrMessage(
	            		TPL_STATICCR_USEDBY_TUNNELPOLICIES,
	            		entry.getKey().getTunnelName(),
	            		entry.getValue().toString());
	            addErrInfoToList(rsp, entry.getKey(), errMassage);
            }

        } catch (VMFException e) {
            // Exceptions are logged and not rethrown; the partly filled map is returned so the
            // handler still runs.
            getLogger().error("QueryTunnelISUsedTask queryStaticTunnelAndPolicy VMFException : {}", e.getMessage());
        } catch (Exception e) {
            getLogger().error("QueryTunnelISUsedTask queryStaticTunnelAndPolicy Exception : {}", e.getMessage());
        }
        return tunnelRefTunnelPolicies;
    }
    
    
}
