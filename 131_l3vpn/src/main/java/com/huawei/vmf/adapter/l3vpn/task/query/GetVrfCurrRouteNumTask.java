/*
 * For each VRF key in the request, resolves the key to an L3vpnInstance and runs a separate device
 * poll for that VRF. The poll fetches the routing tables of the VRF's IPv4 unicast address family
 * and the route limit from the RM feature. The current and maximum route counts are written into
 * one QAsnVrfCurrRouteNum, which is appended to the response. The result code starts at 0; a
 * VMFException stops the loop, is logged, and its error code becomes the result, while entries
 * added before it stay in the response.
 */
package com.huawei.vmf.adapter.l3vpn.task.query;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnVrfCurrRouteNum;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetVrfCurrRouteNumReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetVrfCurrRouteNumRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.route.model.UniAf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeerGroup;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Collection;
import java.util.Collections;

import org.springframework.util.CollectionUtils;

/**
 * Description: GetVrfCurrRouteNumTask  <br>
 */
public class GetVrfCurrRouteNumTask extends AbstractQTask<QAsnGetVrfCurrRouteNumReq, QAsnGetVrfCurrRouteNumRsp>
{
    private static final OssLog LOGGER = OssLogFactory.getLogger(GetVrfCurrRouteNumTask.class);

    @Override
    protected void executeTask(QAsnGetVrfCurrRouteNumReq req, QAsnGetVrfCurrRouteNumRsp rsp,
            Task task)
    {
        L3vpnInstanceFdnParser parser = new L3vpnInstanceFdnParser();
        // 初始化
        rsp.result.result = 0;
        try
        {
            // Entries are added in request order, one per key; an empty key list leaves the result
            // at 0 with no entries.
            for (Object ob : req.vrfKeyList)
            {
                QAsnUniResID vrfKey = (QAsnUniResID) ob;
                QAsnVrfCurrRouteNum vrfCurrRoute = new QAsnVrfCurrRouteNum();
                vrfCurrRoute.vrfKey = vrfKey;
                // The parsed object is cast to L3vpnInstance, and each key triggers its own poll,
                // so N keys mean N device queries.
                addCurrRouteFromDev((L3vpnInstance) parser.getIndexMo(vrfKey), vrfCurrRoute);
                rsp.vrfCurrRouteNum.add(vrfCurrRoute);
            }
        }
        catch (VMFException e)
        {
            LOGGER.error("GetVrfCurrRouteNumReq failed {}", e);
            rsp.result.result = e.getErrorCode();
        }
    }

    /**
     * 从查询结果中统计IPv4单播地址族的当前路由数
     * @return 当前路由数
     */
    private int encodeCurrRouteResult(IMOService pollService, int iDevID)
    {
        int currRoute = 0;
        // This looks up, by device ID, the context that addCurrRouteFromDev registered; it holds
        // results only after pollService.poll() has run.
        QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(iDevID);
        Collection<L3vpnInstance> vrfs = queryContext.getQueryResult(L3vpnInstance.class);
        if (CollectionUtils.isEmpty(vrfs))
        {
            return currRoute;
        }
        for (L3vpnInstance vrf:vrfs)
        {
            // An instance with no address families ends the scan at once and returns the count
            // found so far, which is 0 for the first instance.
            if (CollectionUtils.isEmpty(vrf.getVpnInstAFs()))
            {
                return currRoute;
            }
            for (VpnInstAF vpnAf : vrf.getVpnInstAFs())
            {
                if (!BgpPeerGroup.AF_TYPE_ENUM.IPV4UNI.equals(vpnAf.getAfType()))
                {
                    continue;
                }
                // The count is overwritten, not summed, so the last IPv4 unicast family visited
                // wins; for example, 12 routing-table entries give a count of 12.
                currRoute = vpnAf.getRoutingTables().size();
            }
        }
        return currRoute;
    }

    /**
     * Reads the route limit of the IPv4 unicast UniAf from the polled RM results. It returns 0
     * when no UniAf came back, and the last matching entry wins when there are several.
     */
    private int encodeMaxRouteResult(IMOService pollService, int iDevID)
    {
        int maxRoute = 0;
        QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(iDevID);
        Collection<UniAf> uniAfs = queryContext.getQueryResult(UniAf.class);
        if (CollectionUtils.isEmpty(uniAfs))
        {
            return maxRoute;
        }
        for (UniAf uniAf: uniAfs)
        {
            if (!BgpPeerGroup.AF_TYPE_ENUM.IPV4UNI.equals(uniAf.getAfType()))
            {
                continue;
            }
            // A null route limit is reported as 0.
            maxRoute = uniAf.getRouteLimitNum() == null ? 0 : uniAf.getRouteLimitNum().intValue();
        }
        return maxRoute;
    }

    /**
     * 从设备查询VRF的当前路由数和最大路由数
     * @param l3vpn 需要查询的Mo
     * @param vrfCurrRoute 查询结果，由调用者传入
     * @throws VMFException 查询异常
     */
    private void addCurrRouteFromDev(L3vpnInstance l3vpn, QAsnVrfCurrRouteNum vrfCurrRoute) throws VMFException
    {
        // step 1. 创建查询对象IMOService，该对象持有所有待查询对象的引用
        IMOService pollService = new DefaultMOService();
        // step 2.1 创建QuerySchemaTranslatorContext对象，待查询对象注册到该对象后由pollService统一查询
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(l3vpn.getDevID());
        // step 2.2 将queryContext注册给pollService
        pollService.addQueryJob(queryContext);
        // step 3.1 将L3vpn注册到QuerySchemaTranslatorContext中
        queryContext.addQueryAttributes(FeatureName.L3VPN,
                l3vpn,
                Collections.singletonList("vpnInstAFs"));
        // A probe address family keyed by the VRF's device, VR and name, fixed to IPv4 unicast, so
        // that the poll fetches its routingTables. It is also attached under l3vpn so that the
        // parent's vpnInstAFs result carries this child.
        VpnInstAF vpnInstAF = new VpnInstAF();
        vpnInstAF.setDevID(l3vpn.getDevID());
        vpnInstAF.setVrID(l3vpn.getVrID());
        vpnInstAF.setVrfName(l3vpn.getVrfName());
        vpnInstAF.setAfType(BgpPeerGroup.AF_TYPE_ENUM.IPV4UNI);
        l3vpn.addVpnInstAFs(Collections.singletonList(vpnInstAF));
        queryContext.addQueryAttributes(FeatureName.L3VPN,
                vpnInstAF,
                Collections.singletonList("routingTables"));
        // A UniAf with the same key is registered under the RM feature for routeLimitNum. Every
        // registration must happen before poll, because the encode methods only read what that
        // poll returned.
        UniAf uniAf = new UniAf();
        uniAf.setDevID(l3vpn.getDevID());
        uniAf.setVrID(l3vpn.getVrID());
        uniAf.setVrfName(l3vpn.getVrfName());
        uniAf.setAfType(BgpPeerGroup.AF_TYPE_ENUM.IPV4UNI);
        queryContext.addQueryAttributes(FeatureName.RM, uniAf, Collections.singletonList("routeLimitNum"));
        // step 4. 由pollService发起查询
        pollService.poll();
        // 查询完成后回填当前路由数
        vrfCurrRoute.currRouteNum = encodeCurrRouteResult(pollService, l3vpn.getDevID());
        // 查询完成后回填最大路由数
        vrfCurrRoute.maxRouteNum = encodeMaxRouteResult(pollService, l3vpn.getDevID());
    }
}
